/*
 * Restarts the actions screen's bird timer once a dodge finishes, but only when a shake stopped it
 * and set pending.
 */
package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

/**
 * When the dodging finishes this code restarts the bird animation
 */
class ActionsAnimStartListener implements DodgeFinishedListener {

	ActionsAnimStartListener(EDGroupActions actions)
	{
		this.actions = actions;
	}
	
	EDGroupActions actions;
	
	@Override
	public void onDodgeFinished() {
		if(actions.pending)
		{
			actions.pending = false;
			EDGroupActions.refreshTimer.cancel();
			EDGroupActions.refreshTask.cancel();
			// Both are recreated because a cancelled Timer or TimerTask cannot be scheduled again.
			EDGroupActions.refreshTask = new ActionsBirdTimerTask(this);
			EDGroupActions.refreshTimer = new Timer();
			// The first run comes after 1 s, then one every 5.5 s.
			EDGroupActions.refreshTimer.schedule(EDGroupActions.refreshTask, 1000, 5500);	
			Log.v("START CALLED", "START CALLED");
		}

	}

}
