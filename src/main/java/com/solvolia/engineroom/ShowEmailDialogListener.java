package com.solvolia.engineroom;

import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;

/**
 * A simple onClick listener which inflates and displays a dialog.
 * handles the touch events from the users actions menu 
 */
class ShowEmailDialogListener implements View.OnClickListener {
	ShowEmailDialogListener(EDGroupActions actions)
	{
		this.actions = actions;
	}
	EDGroupActions actions;
	/**
	 * Builds a fresh untitled dialog on every click; its OK button composes the group email.
	 */
	public void onClick(final View v) {
		// custom dialog
		final Dialog dialog = new Dialog(actions);
		// Window features must be requested before setContentView adds content.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialogquestion);
	
		final Button button = (Button) dialog.findViewById(R.id.btnOk);
		dialog.show();
		button.setOnClickListener(new SendEmailListener(this, dialog));
		
		

	}
}
