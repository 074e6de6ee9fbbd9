package com.solvolia.engineroom;

import android.view.View;
import android.view.animation.AnimationUtils;

class SelectModeClickListener implements View.OnClickListener {
	
	final EDMembers members;
	
	SelectModeClickListener(final EDMembers em) {
		members = em;
	}

	public void onClick(View v) {
		
		// isSelectAll true means select mode is on; each click flips it and the right button label
		// between "Select" and "Cancel".
		if (!members.isSelectAll) {
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).startAnimation(AnimationUtils.loadAnimation(members, R.anim.slideright));
				// 0, 4 and 8 are View.VISIBLE, View.INVISIBLE and View.GONE.
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).setVisibility(0);
			}
			members.bottomText.setVisibility(0);
			members.sendOptions.startAnimation(AnimationUtils.loadAnimation(members, R.anim.slidetop));
			members.sendOptions.setVisibility(0);
			members.leftButton.setVisibility(0);
			members.rightButton.setText("Cancel");
			members.isSelectAll = true;
		} else {
			// Leaving select mode uses GONE for the checkboxes, options and left button, but
			// INVISIBLE for the bottom text, which keeps its space.
			members.bottomText.setVisibility(4);
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).startAnimation(AnimationUtils.loadAnimation(members, R.anim.slideleft));
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).setVisibility(8);
			}
			members.sendOptions.startAnimation(AnimationUtils.loadAnimation(members, R.anim.slidetopreverse));
			members.sendOptions.setVisibility(8);
			members.leftButton.setVisibility(8);
			members.isSelectAll = false;
			members.rightButton.setText("Select");
		}
	}
}
