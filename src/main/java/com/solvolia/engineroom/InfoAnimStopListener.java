package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

/**
 * When the device is shaken this code stops the animations
 */
class InfoAnimStopListener implements ShakeListener {

	InfoAnimStopListener(EDInfo info)
	{
		this.info = info;
	}
	
	EDInfo info;
	@Override
	public void onShake() {
		// Stops the shared static timer; pending marks that a restart is pending.
		EDInfo.timerTask.cancel();
		EDInfo.timer.cancel();
		info.pending= true;

	}

	
}
