/*
 * Logs out from the settings screen. It blanks the saved password and username, sets RESULT_OK for
 * the activity that started EDSettings, clears the saved contact data, and closes the screen.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.view.View;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.net.ContactFetcher;

class LogoutClickListener implements View.OnClickListener {
	
	final EDSettings settings;
	
	LogoutClickListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onClick(View arg0) {
		// Clear stored credentials and cached data before leaving
		ContactFetcher.saveSetting(settings, "PASSWORD", "");
		ContactFetcher.saveSetting(settings, "USERNAME", "");
		// setResult has to run before finish so that the result is delivered to the caller.
		settings.setResult(Activity.RESULT_OK);
		Settings.saveContactData(settings, "");
		settings.finish();
	}
}
