package com.solvolia.engineroom;

import com.solvolia.engineroom.net.ContactFetcher;

/**
 * Handles the swipe to refresh code and data load 
 */
class RefreshListener implements android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener {

	RefreshListener(EDGroupTable table)
	{
		this.table = table;
	}
	
	EDGroupTable table;
	/**
	 * This calls the load method in force refresh mode
	 */
	@Override
	public void onRefresh() {
		
		// A new task each time, since an AsyncTask runs only once; force is set before execute
		// because the background fetch reads it.
		LoadTableTask task = new LoadTableTask(table);
		task.force = true;
		task.execute(new String[] {ContactFetcher.getSetting(table, "USERNAME", "")
				,ContactFetcher.getSetting(table, "PASSWORD", "")});
		
	}

}
