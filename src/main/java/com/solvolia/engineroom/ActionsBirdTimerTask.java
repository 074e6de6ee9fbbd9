package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

/**
 * Timer task which replays the bird animation and, if sounds
 * are enabled, plays the wink sound. runs on the timer thread
 */
class ActionsBirdTimerTask extends TimerTask {
	ActionsAnimStartListener parent;
	ActionsBirdTimerTask(ActionsAnimStartListener parent) { this.parent = parent;}
		
	/**
	 * Runs on the timer thread, so the animation is handed to the UI thread; animation and sound
	 * settings are checked separately on each tick, so either can change without restarting the
	 * timer.
	 */
	@Override
	public void run() {
		// check preferences
		if(Settings.areAnimationsEnabled(parent.actions)) 
		{
			parent.actions.runOnUiThread(() -> ((AnimationDrawable) parent.actions.findViewById(R.id.dodoBird).getBackground()).start());
		}
		
		// if turned on play winkPlayer
		 if(Settings.areSoundsEnabled(parent.actions))  parent.actions.winkPlayer.start();		
		
	}

}
