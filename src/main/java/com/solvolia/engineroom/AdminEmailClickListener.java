/*
 * Reuses EmailClickListener's chooser, addressed to the trimmed owner attribute of info's group.
 */
package com.solvolia.engineroom;

/**
 * Composes a mail to the group's owner from the group settings.
 */
class AdminEmailClickListener extends EmailClickListener {

	AdminEmailClickListener(final EDGroupInfo info) {
		super(info, info.groupInfo.attributes.get("owner").toString().trim());
	}
}
