/*
 * SMS button handler. It opens an ACTION_VIEW intent for "sms:" plus the member's trimmed
 * telephone, for example " 12345 " becomes "sms:12345". EDMemberActions disables the button when
 * the number is blank.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.solvolia.engineroom.model.Member;

class MemberSmsClickListener implements View.OnClickListener{

	final EDMemberActions memberActions;
	final Member member;
	MemberSmsClickListener(EDMemberActions m, Member member){
		memberActions = m;
		this.member = member;
	}
	
	@Override
	public void onClick(View v) {
        memberActions.startActivity(new Intent(android.content.Intent.ACTION_VIEW,Uri.parse("sms:"+member.attributes.get("telephone").toString().trim())));		
	}

}
