package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

/**
 * 
 * A simple timer task (use with a Timer class to schedule periodic
 * execution of bird animation. checks that animations are enabled
 * before starting anim. also has code to play the wink sound
 *
 */
class ActionsAnimTimerTask extends TimerTask {
	EDGroupActions actions;
	ActionsAnimTimerTask(EDGroupActions actions)
	{
		this.actions = actions;
	}

	/**
	 * Runs on the timer thread, so the animation is posted to the UI thread; the sound starts from
	 * here directly.
	 */
	@Override
	public void run() {
		
		if(Settings.areAnimationsEnabled(actions))
		{
			actions.runOnUiThread(new ActionsBirdRunnable(this));
		}
		
		// is sound enabled?
		if(Settings.isWinkSoundEnabled(actions)) actions.winkPlayer.start();
	}

}
