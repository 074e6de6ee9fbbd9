/*
 * Click handler on EDMembers that opens EDInfo with request code 0, using the default activity
 * transition because none is overridden.
 */
package com.solvolia.engineroom;

import android.content.Intent;
import android.view.View;

class OpenInfoClickListener implements View.OnClickListener {

	final EDMembers members;
	
	OpenInfoClickListener(final EDMembers o) {
		members = o;
	}
	
	@Override
	public void onClick(View v) {
		final Intent infoIntent = new Intent(members, EDInfo.class);
		members.startActivityForResult(infoIntent, 0);
	}
}
