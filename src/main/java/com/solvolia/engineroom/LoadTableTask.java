/*
 * Fetches contact data off the UI thread using a username and password, then on the UI thread
 * hands it to the table's adapter and ends the refresh spinner.
 */
package com.solvolia.engineroom;

import android.content.Context;
import android.os.AsyncTask;

import com.solvolia.engineroom.model.ContactData;
import com.solvolia.engineroom.net.ContactFetcher;
import com.solvolia.engineroom.Helpers.Settings;

import java.util.Date;

/**
 * This loads the table data - fetches the contact data, hands it
 * to the adapter and stops the refresh indicator
 */
class LoadTableTask extends AsyncTask {
	EDGroupTable table;
	LoadTableTask(EDGroupTable table)
	{
		this.table = table;
	}
	
	/**
	 * Passed through to fetchContacts; RefreshListener sets it true for a swipe refresh.
	 */
	Boolean force = false;
	
	protected ContactData fetch(String... params)
	{
		return new ContactFetcher().fetchContacts(table, params[0], params[1],force);
	}
	
	protected void applyResult(ContactData data)
	{
		table.user = data;
		table.adapter.contactData = table.user;
        table.adapter.notifyDataSetChanged();
        table.refreshLayout.setRefreshing(false);
        
        // save date
        Settings.getOrderPref(table, "update",  new Date().toLocaleString(), Context.MODE_PRIVATE);

	}
	
	/**
	 * Expects at least two strings, username then password; the cast fails if the array is not a
	 * String[].
	 */
	protected Object doInBackground(Object[] arg0) {
		return this.fetch((String []) arg0);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		this.applyResult((ContactData) result);
	}
}
