package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

/**
 * If the device is shaken on this screen we stop the animation
 */
class ActionsAnimStopListener implements ShakeListener {
	ActionsAnimStopListener(EDGroupActions actions)
	{
		this.actions = actions;
	}
	
	EDGroupActions actions;
	@Override
	public void onShake() {
		// Stops the shared static timer; setting pending lets the dodge-finished listener restart
		// it.
		EDGroupActions.refreshTask.cancel();
		EDGroupActions.refreshTimer.cancel();
		actions.pending = true;
	}

	
}
