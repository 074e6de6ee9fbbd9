/*
 * Calls ContactFetcher.refresh for the settings screen and then shows a short "Data refreshed"
 * toast; the toast appears once refresh returns and does not reflect its outcome.
 */
package com.solvolia.engineroom;

import android.view.View;
import android.widget.Toast;

import com.solvolia.engineroom.net.ContactFetcher;

class RefreshDataClickListener implements View.OnClickListener {

	final EDSettings settings;
	
	RefreshDataClickListener(final EDSettings o) {
		settings = o;
	}
	
	@Override
	public void onClick(View arg0) {
		ContactFetcher.refresh(settings);
		Toast.makeText(settings, "Data refreshed", Toast.LENGTH_SHORT).show();
	}
}
