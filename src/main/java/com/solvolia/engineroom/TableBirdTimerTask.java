package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

/**
 * Timer task which replays the bird animation and, if sounds
 * are enabled, plays the sound. runs on the timer thread
 */
class TableBirdTimerTask extends TimerTask {
	TableAnimStartListener parent;
	TableBirdTimerTask(TableAnimStartListener parent) { this.parent = parent;}
		
	/**
	 * Runs on the timer thread, so the animation is handed to the UI thread; the settings are read
	 * again on each tick, so toggling either takes effect without a restart.
	 */
	@Override
	public void run() {
		// check preferences
		if(Settings.areAnimationsEnabled(parent.table)) 
		{
			parent.table.runOnUiThread(() -> ((AnimationDrawable) parent.table.findViewById(R.id.dodoBird).getBackground()).start());
		}
		
		// if turned on play player
		 if(Settings.areSoundsEnabled(parent.table))  parent.table.player.start();		
		
	}

}
