/*
 * Periodic task that EDInfo schedules. When animations are on, it posts the bird animation to the
 * UI thread; when the wink sound is on, it starts winkPlayer from the timer thread.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class InfoTimerTask extends TimerTask {

	final EDInfo info;
	
	InfoTimerTask(EDInfo infoScreen){
		info = infoScreen;
	}
		
	@Override
	public void run() {
		if(Settings.areAnimationsEnabled(info)){
			info.runOnUiThread(new InfoBirdAnimationRunnable(this));
		};
		if(Settings.isWinkSoundEnabled(info)){
			info.winkPlayer.start();
		};
	}

	
	
}
