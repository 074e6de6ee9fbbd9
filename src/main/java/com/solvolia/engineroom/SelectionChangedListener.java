/*
 * Keeps EDMembers.selectedCount in step with each row checkbox change, and updates the left button
 * label, the isAllSelected flag and the bottom status text from it.
 */
package com.solvolia.engineroom;

import android.widget.CompoundButton;

class SelectionChangedListener implements CompoundButton.OnCheckedChangeListener {
	
	final EDMembers members;
	
	SelectionChangedListener(final EDMembers em) {
		members = em;
	}

	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		if (isChecked) {
			members.selectedCount = members.selectedCount + 1;
			// With memberCount 3, checking the third box takes selectedCount from 2 to 3, so the
			// button reads "None", isAllSelected becomes true and the text says "All selected".
			if (members.selectedCount == members.memberCount) {
				members.leftButton.setText("None");
				members.isAllSelected = true;
			} else {
				members.leftButton.setText("All");
			}
		} else {
			members.selectedCount = members.selectedCount - 1;
			if (members.selectedCount != members.memberCount) {
				members.leftButton.setText("All");
				members.isAllSelected = false;
			}
		}
		// Unchecking one box then gives 2, so the button reads "All", isAllSelected is false and
		// the text says "2 / 3 Selected".
		if (members.selectedCount < members.memberCount) {
			members.bottomText.setText(String.format("%1$s / %2$s Selected", String.valueOf(members.selectedCount), String
					.valueOf(members.memberCount)));
		} else {
			members.bottomText.setText("All selected");
		}
	}
}
