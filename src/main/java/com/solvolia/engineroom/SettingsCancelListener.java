/*
 * On a shake, stops the static timer and task that EDSettings shares, and sets pending so that
 * SettingsRestartListener reschedules the animation after the dodge ends.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

class SettingsCancelListener implements ShakeListener {
	
	final EDSettings settings;
	
	SettingsCancelListener(final EDSettings o) {
		settings = o;
	}
	
	@Override
	public void onShake() {
		EDSettings.timerTask.cancel();
		EDSettings.timer.cancel();
		settings.pending = true;
	}
}
