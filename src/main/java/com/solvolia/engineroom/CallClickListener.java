/*
 * Opens the phone dialer with one member's telephone attribute when the button is tapped;
 * ACTION_DIAL only fills in the number and places no call.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolia.engineroom.model.Member;

class CallClickListener implements View.OnClickListener {
	/**
	 * These are the screen that starts the dialer and the member whose number is used.
	 */
	final EDMemberActions memberActions;
	final Member member;

	CallClickListener(EDMemberActions m, Member member) {
		memberActions = m;
		this.member = member;
	}

	@Override
	public void onClick(View v) {
		// Opens the dialer on the trimmed number; EDMemberActions disables this button when it is blank.
		memberActions.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + member.attributes.get("telephone").toString().trim())));
	}
}
