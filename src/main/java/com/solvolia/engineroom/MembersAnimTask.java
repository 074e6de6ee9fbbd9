/*
 * Timer task for EDMemberActions. On each tick it posts a DodoBirdStarter to the UI thread when
 * animations are enabled, and plays winkPlayer from the timer thread when the wink sound setting
 * is on.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class MembersAnimTask extends TimerTask {
	
	final EDMemberActions actions;
	
	MembersAnimTask(final EDMemberActions ema) {
		actions = ema;
	}

	@Override
	public void run() {
		if(Settings.areAnimationsEnabled(actions)) {
			actions.runOnUiThread(new DodoBirdStarter(this));
		}
		if(Settings.isWinkSoundEnabled(actions)) {
			actions.winkPlayer.start();
		}
	}
}
