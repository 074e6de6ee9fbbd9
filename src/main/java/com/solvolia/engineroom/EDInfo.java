/*
 * Info screen: loads a help page into a web view, wires a settings button, titles the top bar and
 * attaches a ShakeDetector to the dodoBird image. onResume and onPause work as a pair. Resume
 * registers the sensor, rebuilds the wink player, plays it once if the wink sound is on, and
 * starts a Timer running InfoTimerTask. Pause undoes each of those steps. timer and timerTask are
 * static, so every EDInfo instance shares them, and BirdAnimationTask reaches winkPlayer through
 * its listener's info field.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;

import java.util.Timer;
import java.util.TimerTask;

public class EDInfo extends Activity {

	WebView webView;
	Button settingsButton;
	MediaPlayer winkPlayer;
	ShakeDetector birdAnimator;
	Boolean pending = false;
	static TimerTask timerTask;
	static Timer timer;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Any request code counts: a RESULT_OK from a child is passed on, and this screen closes
		// too, so one OK closes each screen in a chain that follows this pattern.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// This must come before setContentView, because window features cannot be requested once
		// content has been added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.info);
		webView = (WebView) findViewById(R.id.webView);
		webView.loadUrl("http://www.help-pages.example/iphonehelp.php");
		winkPlayer = MediaPlayer.create(this, R.raw.wink);

		
		settingsButton = (Button) findViewById(R.id.btnSettings);

		settingsButton.setOnClickListener(new OpenInfoSettingsListener(this));
		
		TextView header = (TextView) findViewById(R.id.topbarText);
		header.setText("Information");
		
		DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		birdAnimator = new ShakeDetector(this,(ImageView) findViewById(R.id.dodoBird),metrics);
    	birdAnimator.setShakeListener(new InfoAnimStopListener(this));
    	birdAnimator.setDodgeFinishedListener(new InfoAnimStartListener(this));
		

		
		
	}
	
	@Override
	public void onPause(){
		birdAnimator.unregisterSensor();
		// This relies on onResume having set timerTask and timer. A cancelled Timer cannot
		// schedule again, which is why onResume builds a new one.
		timerTask.cancel();
		timer.cancel();
		timer.purge();
		AnimationDrawable dodgeAnimation = (AnimationDrawable) this
				.findViewById(R.id.dodoBird).getBackground();
		dodgeAnimation.stop();
		super.onPause();
	}
	@Override
	public void onResume() {
		birdAnimator.registerSensor();
		// A released MediaPlayer cannot be reused, so a fresh one is made on every resume; the
		// first resume releases the player created in onCreate.
		winkPlayer.release();
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		if(Settings.isWinkSoundEnabled(this)){
			winkPlayer.start();
		};
		 timer = new Timer();
		 timerTask = new InfoTimerTask(this);
		 // The first run comes after 1 s, then every 5.4 s, for example at 1.0 s, 6.4 s and 11.8
		 // s.
		 timer.schedule(timerTask, 1000, 5400);
		super.onResume();
	}
	
	
}
