/*
 * Handles taps on the settings rows. The three admin rows choose the list sort order, and any
 * other row is toggled through switchSelected. After the toggle, the animation, sound and
 * wink-sound rows each save their new selected state as "true" or "false".
 */
package com.solvolia.engineroom;

import android.view.View;

import com.solvolia.engineroom.Helpers.Settings;

class SettingsClickListener implements View.OnClickListener {
	
	final EDSettings settings;
	
	SettingsClickListener(final EDSettings o) {
		settings = o;
	}

	@Override
	public void onClick(final View v) {
		// Mobile stores "2", name stores "0" and email stores "1" under "listorder"; setSelected
		// marks the chosen row.
		if(v == settings.adminMobileRow) {
			Settings.putOrderPref(settings, "listorder", "2");
			settings.setSelected(v);
		} else if(v == settings.adminNameRow) {
			Settings.putOrderPref(settings, "listorder", "0");
			settings.setSelected(v);
		} else if(v == settings.adminEmailRow) {
			Settings.putOrderPref(settings, "listorder", "1");
			settings.setSelected(v);
		} else {
			// The checks below run after switchSelected, so they save the selected state it leaves
			// on the row.
			settings.switchSelected(v);
		}
		if(v == settings.animationRow) {
			if(v.isSelected()) {
				Settings.setAnimations(settings, "true");
			} else {
				Settings.setAnimations(settings, "false");
			}
		}
		if(v == settings.soundRow) {
			if(v.isSelected()) {
				Settings.setSounds(settings, "true");
			} else {
				Settings.setSounds(settings, "false");
			}
		}
		if(v == settings.winkSoundRow) {
			if(v.isSelected()) {
				Settings.setWinkSound(settings, "true");
			} else {
				Settings.setWinkSound(settings, "false");
			}
		}
	}
}
