/*
 * Info icon handler for the member actions screen. It opens EDInfo for a result with request code
 * 0, so a RESULT_OK coming back closes EDMemberActions too.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class MemberInfoClickListener implements View.OnClickListener{

	
	final EDMemberActions memberActions; 
	MemberInfoClickListener(EDMemberActions m){
		this.memberActions = m;
	}
	
	@Override
	public void onClick(View v) {
		Intent myIntent = new Intent(memberActions, EDInfo.class);
		memberActions.startActivityForResult(myIntent, 0);
		memberActions.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
		
	}

}
