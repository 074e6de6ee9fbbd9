/*
 * Restarts the group table's bird timer after a dodge finishes, but only if a shake in
 * TableAnimStopListener set pending.
 */
package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

/**
 * When the dodging finishes this code restarts the bird animation
 */
class TableAnimStartListener implements DodgeFinishedListener {

	TableAnimStartListener(EDGroupTable table)
	{
		this.table = table;
	}
	
	EDGroupTable table;
	
	@Override
	public void onDodgeFinished() {
		if(table.pending)
		{
			table.pending = false;
			EDGroupTable.refreshTimer.cancel();
			EDGroupTable.refreshTask.cancel();
			// Cancelled timers and tasks cannot be rescheduled, so fresh ones replace the static
			// fields; the first tick comes after 1 s, then one every 5.5 s.
			EDGroupTable.refreshTask = new TableBirdTimerTask(this);
			EDGroupTable.refreshTimer = new Timer();
			EDGroupTable.refreshTimer.schedule(EDGroupTable.refreshTask, 1000, 5500);	
			Log.v("START CALLED", "START CALLED");
		}

	}

}
