/*
 * Tests the bird animation that the screens share: the refresh timer's task plays it, a shake
 * makes the bird dodge and restarts each screen's timer task, and a resume swaps each screen's
 * wink player. The animation and wink-sound switches silence the timer. Sensor events are sent
 * straight to the registered listeners, and timer tasks are run by hand instead of waiting for
 * their timer.
 */
package com.solvolia.engineroom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Looper;

import com.solvolia.engineroom.Helpers.Settings;

import java.time.Duration;
import java.util.TimerTask;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowMediaPlayer;

public class BirdTest extends AppRun {

	void accelerate(float x) {
		final SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
		// z holds one gravity, as for a phone lying flat, and x adds the push; x = 3 g gives a
		// magnitude of about 3.16 g, past the 2.5 g threshold.
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder
				.newBuilder(sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), new float[] { x, 0, SensorManager.GRAVITY_EARTH })
				.build());
	}

	static boolean birdPlays(Activity screen) {
		// The bird's frames are an AnimationDrawable set as the view's background.
		return ((AnimationDrawable) screen.findViewById(R.id.dodoBird).getBackground()).isRunning();
	}

	@Test
	public void aShakeStopsTheTimerTheBirdDodgesAndANewTimerRuns() throws Exception {
		final EDGroupTable table = signIn("bo", "secret");
		final TimerTask ticking = EDGroupTable.refreshTask;
		// Runs the table's timer task once by hand instead of waiting for its timer.
		ticking.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(birdPlays(table));
		// One g sideways plus gravity gives about 1.41 g, below the threshold, so this is no
		// shake.
		accelerate(SensorManager.GRAVITY_EARTH);
		assertFalse(table.pending);
		accelerate(3 * SensorManager.GRAVITY_EARTH);
		assertTrue(table.pending);
		assertFalse("the shake cancelled the timer's task", ticking.cancel());
		// One second covers the half-second dodge and its end callback.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(0f, table.findViewById(R.id.dodoBird).getTranslationX(), 0f);
		assertFalse(table.pending);
		assertTrue(EDGroupTable.refreshTask instanceof TableBirdTimerTask);
	}

	@Test
	public void everyScreenRestartsItsTimerAfterTheDodge() throws Exception {
		final EDMembers members = openRowers();
		members.membersTable.getChildAt(0).performClick();
		next(members);
		launch(EDInfo.class, null);
		launch(EDSettings.class, null);
		accelerate(3 * SensorManager.GRAVITY_EARTH);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertTrue(EDGroupActions.refreshTask instanceof ActionsBirdTimerTask);
		assertTrue(EDMembers.timerTask instanceof MembersDodoBirdTask);
		assertTrue(EDMemberActions.timerTask instanceof DodoBirdAnimTask);
		assertTrue(EDInfo.timerTask instanceof BirdAnimationTask);
		assertTrue(EDSettings.timerTask instanceof SettingsDodoBirdTask);
		// After the login screen, screens holds the six screens in the order of these tasks.
		final TimerTask[] restarted = { EDGroupTable.refreshTask, EDGroupActions.refreshTask, EDMembers.timerTask,
				EDMemberActions.timerTask, EDInfo.timerTask, EDSettings.timerTask };
		for (int i = 0; i < restarted.length; i++) {
			// Each screen's bird is stopped before its task runs, so the later check sees that
			// task start it again.
			final Activity screen = screens.get(i + 1).get();
			((AnimationDrawable) screen.findViewById(R.id.dodoBird).getBackground()).stop();
			// The task runs on a separate thread, as a Timer would run it, and the bird starts
			// only once the main looper is idled.
			final Thread timerThread = new Thread(restarted[i]);
			timerThread.start();
			timerThread.join();
			assertFalse("the bird starts on the UI thread only", birdPlays(screen));
			shadowOf(Looper.getMainLooper()).idle();
			assertTrue(birdPlays(screen));
		}
	}

	@Test
	public void eachResumeReleasesTheScreensOldWinkPlayer() throws Exception {
		final EDMembers members = openRowers();
		members.membersTable.getChildAt(0).performClick();
		final EDMemberActions memberActions = (EDMemberActions) next(members);
		final EDInfo info = launch(EDInfo.class, null);
		final EDSettings settings = launch(EDSettings.class, null);
		final EDGroupTable table = (EDGroupTable) screens.get(1).get();
		final EDGroupActions group = (EDGroupActions) screens.get(2).get();
		// These players are captured before the pause and resume, so the test can check that each
		// one was released.
		final MediaPlayer[] old = { table.player, group.winkPlayer, members.winkPlayer, memberActions.winkPlayer,
				info.winkPlayer, settings.winkPlayer };
		for (ActivityController<?> screen : screens.subList(1, screens.size())) {
			// Each screen after the login screen goes through one pause and one resume.
			screen.pause().resume();
		}
		for (MediaPlayer player : old) {
			assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		}
		// Only the new player of the last screen resumed is checked for playing.
		assertTrue(settings.winkPlayer.isPlaying());
	}

	@Test
	public void withAnimationsAndSoundsOffTheTimerPlaysNothing() throws Exception {
		// The switches are stored as the exact string "false", the only value that isOn reads as
		// off.
		Settings.setAnimations(app, "false");
		Settings.setWinkSound(app, "false");
		final EDGroupTable table = signIn("bo", "secret");
		EDGroupTable.refreshTask.run();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(birdPlays(table));
		assertFalse(table.player.isPlaying());
	}
}
