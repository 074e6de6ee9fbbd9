package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

/**
 * Handles click of members button launches member activity
 * with members as extras
 */
class OpenMembersListener implements View.OnClickListener {

	EDGroupActions actions;
	OpenMembersListener(EDGroupActions actions)
	{
		this.actions = actions;
	}
	
	/**
	 * On click launch members activity and go
	 */
	public void onClick(View view) {
		Intent intent = new Intent(actions, EDMembers.class);
		// The extra keys are plain strings, so a rename here must match wherever they are read.
		intent.putExtra("members", actions.group.members);
		intent.putExtra("header", actions.titleView.getText());
		intent.putExtra("owner", actions.owner);
		actions.startActivityForResult(intent, 0);
		// Must follow startActivityForResult directly for the slide animation to apply.
		actions.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);	
	}

}
