/*
 * Click handler for the group actions screen. It opens EDGroupInfo with the group under the "info"
 * extra and a right-slide transition.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class GroupInfoClickListener implements View.OnClickListener{

	final EDGroupActions groupActions;
	
	GroupInfoClickListener(EDGroupActions g){
		groupActions = g;
	}
	
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(groupActions, EDGroupInfo.class);
		myIntent.putExtra("info",groupActions.group);
		groupActions.startActivity(myIntent);
		// This must follow startActivity so that the slide applies to the transition just started.
		groupActions.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}

}
