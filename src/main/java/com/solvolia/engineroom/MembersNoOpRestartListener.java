/*
 * Dodge-finished listener for EDMembers that does nothing, so no timer restart happens when a
 * dodge ends.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

class MembersNoOpRestartListener implements DodgeFinishedListener {
	
	final EDMembers members;
	
	MembersNoOpRestartListener(final EDMembers em) {
		members = em;
	}
	
	@Override
	public void onDodgeFinished() {} 
}
