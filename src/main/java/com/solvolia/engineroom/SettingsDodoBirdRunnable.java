/*
 * UI-thread runnable posted by SettingsAnimTimerTask that starts the AnimationDrawable used as the
 * dodoBird view's background on the EDSettings screen.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

class SettingsDodoBirdRunnable implements Runnable {
	
	final SettingsAnimTimerTask owner;
	
	SettingsDodoBirdRunnable(final SettingsAnimTimerTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		((AnimationDrawable) owner.settings.findViewById(R.id.dodoBird).getBackground()).start();
	}
}
