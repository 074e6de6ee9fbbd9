package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

/**
 * a trivial runnable used to execute the bird animation from the UI
 * thread
 */
class TableBirdRunnable implements Runnable {
	TableAnimTimerTask parent;
	TableBirdRunnable(TableAnimTimerTask parent) { this.parent = parent;}
	
	/**
	 * Runs on the UI thread; the dodoBird background must be an AnimationDrawable or the cast
	 * throws.
	 */
	@Override
	public void run() {
		((AnimationDrawable) parent.table.findViewById(R.id.dodoBird).getBackground()).start();
	}

}
