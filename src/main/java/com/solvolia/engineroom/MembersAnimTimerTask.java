/*
 * Timer task for EDMembers. On each tick it posts a MembersDodoBirdRunnable to the UI thread when
 * animations are enabled, and starts winkPlayer directly on the timer thread when the wink sound
 * is on.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class MembersAnimTimerTask extends TimerTask {
	
	final EDMembers members;
	
	MembersAnimTimerTask(final EDMembers em) {
		members = em;
	}

	@Override
	public void run() {
		if(Settings.areAnimationsEnabled(members)) {
			members.runOnUiThread(new MembersDodoBirdRunnable(this));
		}
		if(Settings.isWinkSoundEnabled(members)) {
			members.winkPlayer.start();
		}
	}
}
