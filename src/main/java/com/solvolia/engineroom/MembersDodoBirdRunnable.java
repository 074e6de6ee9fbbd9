/*
 * UI-thread runnable posted by MembersAnimTimerTask that starts the AnimationDrawable used as the
 * dodoBird view's background on the EDMembers screen.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

class MembersDodoBirdRunnable implements Runnable {
	
	final MembersAnimTimerTask owner;
	
	MembersDodoBirdRunnable(final MembersAnimTimerTask owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		((AnimationDrawable) owner.members.findViewById(R.id.dodoBird).getBackground()).start();
	}
}
