/*
 * Click handler that opens EDInfo from EDGroupActions with request code 0, then overrides the
 * transition so the new screen slides in from the right.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class GroupInfoClickListener2 implements View.OnClickListener {
	
	final EDGroupActions actions;
	
	GroupInfoClickListener2(final EDGroupActions o) {
		actions = o;
	}

	@Override
	public void onClick(View v) {
		final Intent intent = new Intent(actions, EDInfo.class);
		actions.startActivityForResult(intent, 0);
		actions.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
