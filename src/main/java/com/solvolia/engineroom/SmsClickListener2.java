package com.solvolia.engineroom;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.solvolia.engineroom.model.Member;

/**
 * A simple onclick listener for the sms icons. if not every member has
 * a telephone number a dialog prompt is displayed giving the owner a
 * chance to back out, otherwise the sms activity is started directly
 */
class SmsClickListener2 implements View.OnClickListener {
	SmsClickListener2(EDGroupActions actions)
	{
		this.actions = actions;
	}
	EDGroupActions actions;

	/**
	 * Prompts only when some members lack a phone number; otherwise opens the SMS app straight
	 * away.
	 */
	public void onClick(final View v) {
		// custom dialog
		final Dialog dialog = new Dialog(actions);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogquestion);

		final Button button = (Button) dialog.findViewById(R.id.btnOk);
		
		TextView text = (TextView) dialog.findViewById(R.id.noticeName);
		text.setText(R.string.smsnoticeallmembers);
		
		// Members without a number are left out of the message, so the owner confirms first.
		if((actions.memberWithPhone) < actions.memberTotal)
		{
			dialog.show();
			button.setOnClickListener(new SmsConfirmListener(this, dialog));
		}
		
		else
		{
			StringBuilder numbers = new StringBuilder();
			for(Member mem : actions.group.members)
			{
				if(!mem.attributes.get("telephone").toString().trim().equals(""))
					numbers.append(";" + mem.attributes.get("telephone").toString().trim());
					
			}
			
			// Drops the leading separator, so ";111;222" becomes "111;222". With no numbers the
			// URI is just "sms:".
			String recipients = numbers.toString().replaceFirst(";", "");
	        Intent smsConfirm = new Intent(Intent.ACTION_VIEW, Uri.parse("sms:"+recipients));
	        actions.startActivityForResult(smsConfirm, 0);
		
		}
		
		
	}
}
