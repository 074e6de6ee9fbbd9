/*
 * Handles taps on the member list by opening the settings screen with a slide-in transition.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

/**
 * Opens the settings screen from the member list, for a result so that a sign-out closes the list.
 */
class MembersSettingsClickListener implements View.OnClickListener {
	final EDMembers members;

	MembersSettingsClickListener(final EDMembers em) {
		members = em;
	}

	@Override
	public void onClick(View v) {
		members.startActivityForResult(new Intent(members, EDSettings.class), 0);
		// This must follow startActivityForResult so that it replaces the default transition of
		// the screen just started.
		members.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
