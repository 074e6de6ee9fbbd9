/*
 * Builds a send-mail intent for one address and shows it through a chooser, so the user picks the
 * mail app. The two short constructors derive the address and hand it to the general one. The
 * group constructor joins the group's trimmed email name with a fixed domain, and the member
 * constructor uses the member's trimmed email attribute. AdminEmailClickListener also calls the
 * general constructor, with the owner attribute.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.solvolia.engineroom.model.Member;

/**
 * Composes a mail with an empty subject: to the group's address from the group screen, or to the
 * member's address from the member screen.
 */
class EmailClickListener implements View.OnClickListener {

	final Activity activity;
	final String address;

	EmailClickListener(final EDGroupActions actions) {
		this(actions, actions.group.attributes.get("groupEmailName").toString().trim() + "@groups.example");
	}

	EmailClickListener(final EDMemberActions memberActions, final Member member) {
		this(memberActions, member.attributes.get("email").toString().trim());
	}

	EmailClickListener(final Activity a, final String to) {
		activity = a;
		address = to;
	}

	@Override
	public void onClick(View v) {
		final Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
		sendMail.setType("plain/text");
		// EXTRA_EMAIL takes an array of recipients, and here it always holds exactly one.
		sendMail.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { address });
		sendMail.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		sendMail.putExtra(android.content.Intent.EXTRA_TEXT, "");
		activity.startActivity(Intent.createChooser(sendMail, "Send mail..."));
	}
}
