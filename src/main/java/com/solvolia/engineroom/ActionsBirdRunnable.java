package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

/**
 * a trivial runnable used to execute the bird animation from the UI
 * thread 
 */
class ActionsBirdRunnable implements Runnable {
	ActionsAnimTimerTask parent;
	ActionsBirdRunnable(ActionsAnimTimerTask parent) { this.parent = parent;}
	
	/**
	 * Posted via runOnUiThread; the dodoBird background must be an AnimationDrawable or the cast
	 * throws.
	 */
	@Override
	public void run() {
		((AnimationDrawable) parent.actions.findViewById(R.id.dodoBird).getBackground()).start();
	}

}
