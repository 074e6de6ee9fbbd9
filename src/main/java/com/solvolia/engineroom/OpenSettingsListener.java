/*
 * Opens EDSettings from the group table screen for a result under request code 0, and calls
 * overridePendingTransition right after so the slide animations replace the default.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class OpenSettingsListener implements View.OnClickListener {

	EDGroupTable table;
	OpenSettingsListener(EDGroupTable table)
	{
		this.table = table;
	}
	
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(table, EDSettings.class);
		table.startActivityForResult(intent,0);
		table.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		

	}

}
