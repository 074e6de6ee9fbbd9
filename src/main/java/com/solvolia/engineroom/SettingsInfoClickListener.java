/*
 * Click handler on EDSettings that opens EDInfo with request code 0, then overrides the transition
 * so the info screen slides in from the right.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class SettingsInfoClickListener implements View.OnClickListener {
	
	final EDSettings settings;
	
	SettingsInfoClickListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onClick(View v) {
		final Intent infoIntent = new Intent(settings, EDInfo.class);
		settings.startActivityForResult(infoIntent, 0);
		settings.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
