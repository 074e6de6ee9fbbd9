/*
 * Timer task that, on each tick, starts the dodoBird frame animation when animations are enabled
 * and plays winkPlayer when sounds are enabled. It reads both settings and the view through
 * owner.memberActions.
 */
package com.solvolia.engineroom;

import android.graphics.drawable.AnimationDrawable;

import com.solvolia.engineroom.Helpers.Settings;

import java.util.TimerTask;

class DodoBirdAnimTask extends TimerTask {
	
	final MemberBirdRestartListener owner;
	
	DodoBirdAnimTask(final MemberBirdRestartListener owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		if (Settings.areAnimationsEnabled(owner.memberActions)) {
			// AnimationDrawable.start changes a view, so it is posted to the UI thread instead of
			// running on the Timer thread.
			owner.memberActions.runOnUiThread(() -> ((AnimationDrawable) owner.memberActions.findViewById(R.id.dodoBird).getBackground()).start());
		}
		if (Settings.areSoundsEnabled(owner.memberActions)) {
			owner.memberActions.winkPlayer.start();
		}
	}
}
