package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

/**
 * 
 * A simple timer task (use with a Timer class to schedule periodic
 * execution of bird animation. checks that animations are enabled
 * before starting anim. also has code to play the sound
 *
 */
class TableAnimTimerTask extends TimerTask {
	EDGroupTable table;
	TableAnimTimerTask(EDGroupTable table)
	{
		this.table = table;
	}

	/**
	 * Runs on the timer thread, so the animation is handed to the UI thread; the sound starts
	 * here.
	 */
	@Override
	public void run() {
		if(Settings.areAnimationsEnabled(table))
		{
			table.runOnUiThread(new TableBirdRunnable(this));
		}
		
		// is sound enabled?
		if(Settings.isWinkSoundEnabled(table)) table.player.start();
	}

}
