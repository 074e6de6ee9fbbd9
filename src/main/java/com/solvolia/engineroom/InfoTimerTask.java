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
			InfoBirdAnimationRunnable runnable = new InfoBirdAnimationRunnable(this);
			info.runOnUiThread(runnable);
		};
		if(Settings.isWinSoundEnabled(info)){
			info.winkPlayer.start();
		};
	}

	
	
}
