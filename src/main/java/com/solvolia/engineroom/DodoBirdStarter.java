/*
 * Runnable that MembersAnimTask posts to the UI thread; it starts the AnimationDrawable used as
 * the dodoBird view's background in that task's activity.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

class DodoBirdStarter implements Runnable {
	
	final MembersAnimTask owner;
	
	DodoBirdStarter(final MembersAnimTask mat) {
		owner = mat;
	}

	@Override
	public void run() {
		((AnimationDrawable) owner.actions.findViewById(R.id.dodoBird).getBackground()).start();
	}
}
