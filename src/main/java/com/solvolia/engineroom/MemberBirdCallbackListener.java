/*
 * Shake handler for EDMemberActions. It cancels the static timer and task and sets pending, so
 * MemberBirdRestartListener restarts them once the dodge finishes.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.Helpers.ShakeListener;

class MemberBirdCallbackListener implements ShakeListener {

	final EDMemberActions memberActions;
	MemberBirdCallbackListener(EDMemberActions m){
		memberActions = m;
	}
	
	@Override
	public void onShake() {
		EDMemberActions.timerTask.cancel();
		EDMemberActions.timer.cancel();
		memberActions.pending = true;
		
	}

}
