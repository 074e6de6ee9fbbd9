package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

/**
 * When the dodging finishes this code restarts the bird animation
 */
class InfoAnimStartListener implements DodgeFinishedListener {

	InfoAnimStartListener(EDInfo info)
	{
		this.info = info;
	}
	
	EDInfo info;
	
	@Override
	public void onDodgeFinished() {
		// Restarts only after a shake set pending; both are recreated because cancelled timers
		// cannot be rescheduled.
		if(info.pending)
		{
			info.pending = false;
			EDInfo.timer.cancel();
			EDInfo.timerTask.cancel();
			EDInfo.timerTask = new BirdAnimationTask(this);
			EDInfo.timer = new Timer();
			EDInfo.timer.schedule(EDInfo.timerTask, 1000, 5500);	
			Log.v("START CALLED", "START CALLED");
		}

	}

}
