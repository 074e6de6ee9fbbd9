package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class BirdAnimationTask extends TimerTask {
	
	final InfoAnimStartListener birdListener;
	
	BirdAnimationTask(InfoAnimStartListener listener){
		birdListener = listener;
	}
	
	/**
	 * Runs on the Timer thread, so the animation is handed to the UI thread. The wink here depends
	 * on areSoundsEnabled, while InfoTimerTask checks isWinkSoundEnabled.
	 */
	@Override
	public void run(){
		if(Settings.areAnimationsEnabled(birdListener.info)){
			AnimationDrawable dodgeAnimation = (AnimationDrawable) birdListener.info
					.findViewById(R.id.dodoBird).getBackground();
			birdListener.info.runOnUiThread(() -> dodgeAnimation.start());
		};
		if(Settings.areSoundsEnabled(birdListener.info)){
			birdListener.info.winkPlayer.start();
		};
	}
	
}
