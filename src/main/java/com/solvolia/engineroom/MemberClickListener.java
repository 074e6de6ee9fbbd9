/*
 * Opens EDMemberActions for the tapped row. The Member is taken from the view's tag and passed as
 * the "member" extra, with request code 0 and a right-slide transition.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

import com.solvolia.engineroom.model.Member;

class MemberClickListener implements View.OnClickListener {
	
	final EDMembers members;
	
	MemberClickListener(final EDMembers em) {
		members = em;
	}

	@Override
	public void onClick(View v) {
		
		// The row's tag must hold a Member; a tag of any other type fails this cast.
		final Member member = (Member) v.getTag();
		final Intent intent = new Intent(members, EDMemberActions.class);
		intent.putExtra("member", member);
		members.startActivityForResult(intent, 0);
		members.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
	}
}
