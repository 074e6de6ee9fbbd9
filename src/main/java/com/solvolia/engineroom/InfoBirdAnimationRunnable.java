package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

class InfoBirdAnimationRunnable implements Runnable {

	final InfoTimerTask task;
		
	InfoBirdAnimationRunnable(InfoTimerTask infoTask){
		task = infoTask;
	}
		
	@Override
	public void run(){
		AnimationDrawable dodgeAnimation = (AnimationDrawable) ((ImageView) task.info
				.findViewById(R.id.dodoBird)).getBackground();
		dodgeAnimation.start();
	}

	
	
}
