/*
 * Toggles the members list between browse mode and select mode, with members.isSelectMode deciding
 * the branch on each click. Entering select mode slides each row's checkbox in and shows the count
 * text, the send-options panel and the left button. Leaving reverses all of this with the opposite
 * animations.
 */
package com.solvolia.engineroom;

import android.view.View;
import android.view.animation.AnimationUtils;

class SelectModeClickListener implements View.OnClickListener {
	
	final EDMembers members;
	
	SelectModeClickListener(final EDMembers em) {
		members = em;
	}

	public void onClick(View v) {
		
		// Each click flips select mode and the right button label
		// between "Select" and "Cancel".
		if (!members.isSelectMode) {
			// Only rows present in membersTable now are updated; each one must contain
			// checkBoxSelected, or findViewById returns null here.
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).startAnimation(AnimationUtils.loadAnimation(members, R.anim.slideright));
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).setVisibility(View.VISIBLE);
			}
			// bottomText is only made visible here; its count text is set by the selection
			// listener.
			members.bottomText.setVisibility(View.VISIBLE);
			members.sendOptions.startAnimation(AnimationUtils.loadAnimation(members, R.anim.slidetop));
			members.sendOptions.setVisibility(View.VISIBLE);
			members.leftButton.setVisibility(View.VISIBLE);
			members.rightButton.setText("Cancel");
			members.isSelectMode = true;
		} else {
			// bottomText becomes INVISIBLE, so it keeps its layout space, while the checkboxes,
			// sendOptions and leftButton below become GONE and give theirs up.
			members.bottomText.setVisibility(View.INVISIBLE);
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).startAnimation(AnimationUtils.loadAnimation(members, R.anim.slideleft));
				members.membersTable.getChildAt(i).findViewById(R.id.checkBoxSelected).setVisibility(View.GONE);
			}
			// The animation starts before the panel is hidden, and the isSelectMode flip below
			// decides the next click's branch.
			members.sendOptions.startAnimation(AnimationUtils.loadAnimation(members, R.anim.slidetopreverse));
			members.sendOptions.setVisibility(View.GONE);
			members.leftButton.setVisibility(View.GONE);
			members.isSelectMode = false;
			members.rightButton.setText("Select");
		}
	}
}
