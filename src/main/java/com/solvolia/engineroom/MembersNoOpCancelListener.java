/*
 * Shake listener for EDMembers that ignores shakes, leaving the timer and the pending flag
 * untouched.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

class MembersNoOpCancelListener implements ShakeListener {
	
	final EDMembers members;
	
	MembersNoOpCancelListener(final EDMembers em) {
		members = em;
	}
	
	@Override
	public void onShake() {}
}
