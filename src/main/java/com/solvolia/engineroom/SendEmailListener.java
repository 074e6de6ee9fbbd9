/*
 * Closes the confirmation dialog, then opens an app chooser with a plain-text email addressed to
 * the group, built from its groupEmailName attribute.
 */
package com.solvolia.engineroom;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

/**
 * When the dialog is confirmed this composes an email
 * addressed to the group email address
 */
class SendEmailListener implements View.OnClickListener {
	final ShowEmailDialogListener parent;
	final Dialog dialog;
	SendEmailListener(ShowEmailDialogListener parent, Dialog dialog) 
	{ this.parent = parent; this.dialog = dialog;}

	public void onClick(View arg0) {
		dialog.dismiss();
		final Intent emailIntent = new Intent(android.content.Intent.ACTION_SEND);
		emailIntent.setType("plain/text");
		
		emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { 
				parent.actions.group.attributes.get("groupEmailName").toString().trim() + "@groups.example"});
		emailIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, "Q");
		emailIntent.putExtra(android.content.Intent.EXTRA_TEXT, "");
		parent.actions.startActivity(Intent.createChooser(emailIntent, "Send mail..."));

	}
	
}
