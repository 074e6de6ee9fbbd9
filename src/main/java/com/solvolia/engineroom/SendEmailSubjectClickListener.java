/*
 * Builds an email to the members whose row checkbox is checked. It gathers each checked row's
 * non-empty txtEmail text, joins the texts with ';' and splits them into the recipient array. It
 * then opens a chooser for an ACTION_SEND intent with the subject "Q" and an empty body.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

class SendEmailSubjectClickListener implements View.OnClickListener {
	
	final EDMembers members;
	
	SendEmailSubjectClickListener(final EDMembers em) {
		members = em;
	}

	public void onClick(View v) {
		
		String emailIds = "";
		// Rows are read straight from membersTable, so the recipients follow the checkboxes
		// currently shown, not the members list.
		for (int i = 0; i < members.membersTable.getChildCount(); i++) {
			if (((CheckBox) members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected)).isChecked()) {
				if (!((TextView) members.membersTable.getChildAt(i).findViewById(R.id.txtEmail)).getText().equals("")) {
					emailIds = emailIds + ";"
							+ ((TextView) members.membersTable.getChildAt(i).findViewById(R.id.txtEmail)).getText();
				}
			}
		}
		// Removes the leading ';': rows A and B give ";A;B", then "A;B", which is split into one
		// array element per address.
		emailIds = emailIds.replaceFirst(";", "");
		final Intent sendMail = new Intent(android.content.Intent.ACTION_SEND);
		sendMail.setType("plain/text");
		// With no qualifying rows, emailIds is "" and split yields one empty string, so the
		// recipient array holds one empty entry.
		sendMail.putExtra(android.content.Intent.EXTRA_EMAIL, emailIds.split(";"));
		sendMail.putExtra(android.content.Intent.EXTRA_SUBJECT, "Q");
		sendMail.putExtra(android.content.Intent.EXTRA_TEXT, "");
		// The chooser asks the user which app sends the message each time.
		members.startActivity(Intent.createChooser(sendMail, "Send mail..."));
	}
}
