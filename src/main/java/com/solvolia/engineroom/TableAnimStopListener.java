package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

/**
 * When the device is shaken this code stops the animations
 */
class TableAnimStopListener implements ShakeListener {

	TableAnimStopListener(EDGroupTable table)
	{
		this.table = table;
	}
	
	EDGroupTable table;
	@Override
	public void onShake() {
		// Stops the shared static timer; pending tells the dodge-finished listener to restart it.
		EDGroupTable.refreshTask.cancel();
		EDGroupTable.refreshTimer.cancel();
		table.pending= true;

	}

	
}
