/*
 * Saves the animation setting each time the switch changes, storing the string "true" when checked
 * and "false" when unchecked rather than a boolean.
 */
package com.solvolia.engineroom;

import android.widget.CompoundButton;

import com.solvolia.engineroom.Helpers.Settings;

class PrimaryToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final EDSettings settings;
	
	PrimaryToggleListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if(isChecked) {
			Settings.setAnimations(settings, "true");
		} else {
			Settings.setAnimations(settings, "false");
		}
	}
}
