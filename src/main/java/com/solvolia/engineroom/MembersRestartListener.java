/*
 * When a dodge finishes after a shake has set pending, clears the flag and replaces the static
 * timer and task that EDMembers shares with a fresh MembersDodoBirdTask schedule.
 */
package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

class MembersRestartListener implements DodgeFinishedListener {

	final EDMembers members;
	
	MembersRestartListener(final EDMembers em) {
		members = em;
	}
	
	@Override
	public void onDodgeFinished() {
	
		if(members.pending) {
			members.pending = false;
			// A cancelled Timer or TimerTask cannot be scheduled again, so both are cancelled and
			// new instances are created.
			EDMembers.timer.cancel();
			EDMembers.timerTask.cancel();
			EDMembers.timerTask = new MembersDodoBirdTask(this);
			EDMembers.timer = new Timer();
			// The first tick comes after 1000 ms and then every 5500 ms, at 1 s, 6.5 s, 12 s and
			// so on.
			EDMembers.timer.schedule(EDMembers.timerTask, 1000, 5500);
			Log.v("START CALLED", "START CALLED");
		}
	}
}
