/*
 * Opens the SMS app addressed to every member's telephone number. It joins the trimmed numbers
 * with ';' into an "sms:" URI and starts an ACTION_VIEW intent with it.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolia.engineroom.model.Member;

import java.util.ArrayList;

class SmsClickListener implements View.OnClickListener {
	
	final EDMembers members;
	
	SmsClickListener(final EDMembers om) {
		members = om;
	}

	@Override
	public void onClick(View v) {
		
		final StringBuilder numbers = new StringBuilder();
		// Every entry in members.members is used, whatever the row checkboxes show, and members
		// without a number are skipped.
		for (Member member : (ArrayList<Member>) members.members) {
			final String phoneNumber = member.attributes.get("telephone").toString().trim();
			if (!phoneNumber.equals("")) {
				numbers.append(";" + phoneNumber);
			}
		}
		// Drops the leading ';': numbers 12 and 34 give ";12;34", then "12;34", and the URI
		// becomes "sms:12;34".
		final String numberString = numbers.toString().replaceFirst(";", "");
		final Intent share = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:" + numberString));
		members.startActivity(share);
	}
}
