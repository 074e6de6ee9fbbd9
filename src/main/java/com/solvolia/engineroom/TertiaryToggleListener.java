package com.solvolia.engineroom;

import android.widget.CompoundButton;

import com.solvolia.engineroom.Helpers.Settings;

class TertiaryToggleListener implements CompoundButton.OnCheckedChangeListener {
	
	final EDSettings settings;
	
	TertiaryToggleListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Writes the wink sound setting as the string "true" or "false".
		if(isChecked) {
			Settings.setWinkSound(settings, "true");
		} else {
			Settings.setWinkSound(settings, "false");
		}
	}
}
