/*
 * Opens the help site's home page in a browser when the settings screen's web link is tapped.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class SettingsWebClickListener implements View.OnClickListener {

	final EDSettings settings;

	SettingsWebClickListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onClick(View v) {
		settings.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.help-pages.example/")));
	}
}
