/*
 * Saves the sounds setting through Settings.setSounds as the string "true" or "false" on every
 * change of the switch, including setChecked calls made in code.
 */
package com.solvolia.engineroom;

import android.widget.CompoundButton;

import com.solvolia.engineroom.Helpers.Settings;

class SecondaryToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final EDSettings settings;
	
	SecondaryToggleListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			Settings.setSounds(settings, "true");
		} else {
			Settings.setSounds(settings, "false");
		}
	}
}
