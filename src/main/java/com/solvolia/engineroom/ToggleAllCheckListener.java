package com.solvolia.engineroom;

import android.view.View;
import android.widget.CheckBox;

class ToggleAllCheckListener implements View.OnClickListener {
	
	final EDMembers members;
	
	ToggleAllCheckListener(final EDMembers em) {
		members = em;
	}

	public void onClick(View v) {
		
		// isAllSelected true means every row is checked, so a click clears all; otherwise it checks
		// all. Each row must contain checkBoxSelected.
		if (members.isAllSelected) {
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				final View row = members.membersTable.getChildAt(i);
				((CheckBox) row.findViewById(R.id.checkBoxSelected)).setChecked(false);
			}
			members.isAllSelected = false;
		}
		else {
			for (int i = 0; i < members.membersTable.getChildCount(); i++) {
				final View row = members.membersTable.getChildAt(i);
				((CheckBox) row.findViewById(R.id.checkBoxSelected)).setChecked(true);
			}
			members.isAllSelected = true;
		}
	}
}
