/*
 * Runs when OK is pressed on the SMS notice dialog: closes it and opens an SMS composer addressed
 * to each group member with a non-blank telephone.
 */
package com.solvolia.engineroom;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolia.engineroom.model.Member;

/**
 * When the user chooses OK from the sms dialog this is
 * the listener that starts the sms activity
 */
class SmsConfirmListener implements View.OnClickListener {
	SmsConfirmListener(SmsClickListener2 parent, Dialog dialog)
	{ this.parent = parent; this.dialog = dialog;}
	
	SmsClickListener2 parent;
	Dialog dialog;
	
	public void onClick(View arg0) {
		dialog.dismiss();
		StringBuilder numbers = new StringBuilder();
		for(Member mem : parent.actions.group.members)
		{
				
			if(!mem.attributes.get("telephone").toString().trim().equals(""))
				numbers.append(";" + mem.attributes.get("telephone").toString().trim());
				
		}
		
		// Each number was prefixed with ";", so dropping the first one turns ";111;222" into
		// "111;222"; with no numbers the address is empty.
		String recipients = numbers.toString().replaceFirst(";", "");
        Intent smsConfirm = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+recipients));
        parent.actions.startActivityForResult(smsConfirm, 0);
		
	}
	
}
