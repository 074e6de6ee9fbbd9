/*
 * Timer task scheduled by MembersRestartListener. Each tick starts the dodoBird animation on the
 * UI thread if animations are enabled, and plays winkPlayer if sounds are enabled, reaching
 * EDMembers through the listener.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class MembersDodoBirdTask extends TimerTask {
	
	final MembersRestartListener owner;
	
	MembersDodoBirdTask(final MembersRestartListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		
		if (Settings.areAnimationsEnabled(owner.members)) {
			// The animation touches a view, so it is posted to the UI thread rather than started
			// on the Timer thread.
			owner.members.runOnUiThread(() -> ((AnimationDrawable) owner.members.findViewById(R.id.dodoBird).getBackground()).start());
		}
		if (Settings.areSoundsEnabled(owner.members)) {
			owner.members.winkPlayer.start();
		}
	}
}
