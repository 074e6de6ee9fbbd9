/*
 * On a shake, stops the static timer and task that EDMembers shares, and sets pending.
 * MembersRestartListener checks that flag and reschedules the animation once the dodge finishes.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

class MembersCancelListener implements ShakeListener {

	final EDMembers members;
	
	MembersCancelListener(final EDMembers em) {
		members = em;
	}
	
	@Override
	public void onShake() {
		EDMembers.timerTask.cancel();
		EDMembers.timer.cancel();
		members.pending = true;
	}
}
