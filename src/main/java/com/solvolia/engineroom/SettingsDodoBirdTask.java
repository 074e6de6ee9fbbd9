/*
 * Timer task scheduled by SettingsRestartListener. Each tick starts the dodoBird animation on the
 * UI thread if animations are enabled, and plays winkPlayer if sounds are enabled, reaching
 * EDSettings through the listener.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class SettingsDodoBirdTask extends TimerTask {
	
	final SettingsRestartListener owner;
	
	SettingsDodoBirdTask(final SettingsRestartListener owner) {
		this.owner = owner;
	}
	
	@Override
	public void run() {
		if (Settings.areAnimationsEnabled(owner.settings)) {
			// The view's animation must start on the UI thread, so it is posted there instead of
			// running on the Timer thread.
			owner.settings.runOnUiThread(() -> ((AnimationDrawable) owner.settings.findViewById(R.id.dodoBird).getBackground()).start());
		}
		if (Settings.areSoundsEnabled(owner.settings)) {
			owner.settings.winkPlayer.start();
		}
	}
}
