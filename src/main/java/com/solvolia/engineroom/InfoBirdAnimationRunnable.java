/*
 * Runnable that InfoTimerTask posts to the UI thread. It starts the dodoBird background, which
 * must be an AnimationDrawable, or the cast fails.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

class InfoBirdAnimationRunnable implements Runnable {

	final InfoTimerTask task;
		
	InfoBirdAnimationRunnable(InfoTimerTask infoTask){
		task = infoTask;
	}
		
	@Override
	public void run(){
		AnimationDrawable dodgeAnimation = (AnimationDrawable) task.info
				.findViewById(R.id.dodoBird).getBackground();
		dodgeAnimation.start();
	}

	
	
}
