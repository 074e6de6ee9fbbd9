/*
 * Timer task for EDSettings. Each tick posts a SettingsDodoBirdRunnable to the UI thread when
 * animations are enabled, and starts winkPlayer on the timer thread when the wink sound is on.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class SettingsAnimTimerTask extends TimerTask {
	
	final EDSettings settings;
	
	SettingsAnimTimerTask(final EDSettings es) {
		settings = es;
	}

	@Override
	public void run() {
		if(Settings.areAnimationsEnabled(settings)) {
			settings.runOnUiThread(new SettingsDodoBirdRunnable(this));
		}
		if(Settings.isWinkSoundEnabled(settings)) {
			settings.winkPlayer.start();
		}
	}
}
