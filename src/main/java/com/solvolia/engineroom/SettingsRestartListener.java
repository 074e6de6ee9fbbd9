/*
 * When a dodge finishes while pending is set, clears the flag and replaces the static timer and
 * task that EDSettings shares with a fresh SettingsDodoBirdTask schedule.
 */
package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

class SettingsRestartListener implements DodgeFinishedListener {
	
	final EDSettings settings;
	
	SettingsRestartListener(final EDSettings o) {
		settings = o;
	}
	
	@Override
	public void onDodgeFinished() {
		if(settings.pending) {
			settings.pending = false;
			// A cancelled Timer or TimerTask cannot be reused, so both are cancelled and new ones
			// are built.
			EDSettings.timer.cancel();
			EDSettings.timerTask.cancel();
			EDSettings.timerTask = new SettingsDodoBirdTask(this);
			EDSettings.timer = new Timer();
			// The first tick comes after 1000 ms and then every 5500 ms, at 1 s, 6.5 s, 12 s and
			// so on.
			EDSettings.timer.schedule(EDSettings.timerTask, 1000, 5500);
			Log.v("START CALLED", "START CALLED");
		}
	}
}
