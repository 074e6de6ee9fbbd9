/*
 * Opens EDSettings from the info screen for a result under request code 0, and calls
 * overridePendingTransition right after so the slide animations are used.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class OpenInfoSettingsListener implements View.OnClickListener {

	EDInfo info;
	OpenInfoSettingsListener(EDInfo info)
	{
		this.info = info;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(info, EDSettings.class);
		info.startActivityForResult(intent,0);
		info.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		

	}

}
