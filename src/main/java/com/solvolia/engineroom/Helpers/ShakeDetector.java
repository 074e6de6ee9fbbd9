/*
 * Turns accelerometer readings into shake events and plays a dodge animation on a bird image in
 * reply. Each reading is scaled to multiples of gravity, and its magnitude is compared with the
 * threshold. A strong enough reading calls the shake listener and starts the dodge, and the
 * animation's end calls the dodge-finished listener. Both listeners must be set before a shake can
 * arrive, since both are called without a check. Readings flow only between registerSensor and
 * unregisterSensor.
 */
package com.solvolia.engineroom.Helpers;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.util.DisplayMetrics;
import android.widget.ImageView;

/**
 * Listens to the accelerometer while registered. A shake tells the shake listener, and the bird
 * dodges aside and back; when it is back the dodge-finished listener is told.
 */
public class ShakeDetector implements SensorEventListener {
	/**
	 * A shake is an acceleration of this many times gravity or more.
	 */
	static final float SHAKE_THRESHOLD = 2.5f;

	final SensorManager sensorManager;
	final ObjectAnimator dodge;
	ShakeListener shakeListener;
	DodgeFinishedListener dodgeFinishedListener;

	public ShakeDetector(Activity activity, ImageView birdImage, DisplayMetrics displayMetrics) {
		sensorManager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
		// The bird jumps a quarter of the screen's width to the left, then comes back.
		dodge = ObjectAnimator.ofFloat(birdImage, "translationX", 0f, -displayMetrics.widthPixels / 4f);
		// The bird moves out for 250 ms and, with one reversed repeat, back for 250 ms, so a dodge
		// lasts about half a second and shakes during that time are ignored.
		dodge.setDuration(250);
		dodge.setRepeatCount(1);
		dodge.setRepeatMode(ObjectAnimator.REVERSE);
		dodge.addListener(new AnimatorListenerAdapter() {
			@Override
			public void onAnimationEnd(Animator animation) {
				dodgeFinishedListener.onDodgeFinished();
			}
		});
	}

	public void setShakeListener(ShakeListener listener) {
		shakeListener = listener;
	}

	public void setDodgeFinishedListener(DodgeFinishedListener listener) {
		dodgeFinishedListener = listener;
	}

	public void registerSensor() {
		// Readings arrive at the UI rate until unregisterSensor removes this listener.
		sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_UI);
	}

	public void unregisterSensor() {
		sensorManager.unregisterListener(this);
	}

	@Override
	public void onSensorChanged(SensorEvent event) {
		// Example: a phone lying still reads about (0, 0, 9.81), a magnitude of 1 g; adding a 3 g
		// push on x gives sqrt(9 + 1), about 3.16, which is above 2.5.
		final float x = event.values[0] / SensorManager.GRAVITY_EARTH;
		final float y = event.values[1] / SensorManager.GRAVITY_EARTH;
		final float z = event.values[2] / SensorManager.GRAVITY_EARTH;
		// One shake gives many readings; those that come while the bird dodges are the same shake.
		if (Math.sqrt(x * x + y * y + z * z) < SHAKE_THRESHOLD || dodge.isRunning()) {
			return;
		}
		shakeListener.onShake();
		dodge.start();
	}

	@Override
	public void onAccuracyChanged(Sensor sensor, int accuracy) {
	}
}
