package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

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
		((AnimationDrawable) ((ImageView) parent.table.findViewById(R.id.dodoBird)).getBackground()).start();
	}

}
