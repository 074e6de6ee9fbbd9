package com.solvolia.engineroom;

import android.util.Log;

import com.solvolia.engineroom.Helpers.DodgeFinishedListener;

import java.util.Timer;

class MemberBirdRestartListener implements DodgeFinishedListener{
	final EDMemberActions memberActions;
	
	MemberBirdRestartListener(EDMemberActions m){
		memberActions = m;
	}
	
	@Override
	public void onDodgeFinished() {
		// Restarts only after a shake has set pending. A new Timer is needed because a cancelled
		// one cannot schedule again. The interval is 5500 ms here, against 5400 ms in onResume.
		if(memberActions.pending){
			
			memberActions.pending = false;
			
			EDMemberActions.timer.cancel();
			EDMemberActions.timerTask.cancel();
			EDMemberActions.timerTask = new DodoBirdAnimTask(this);
			EDMemberActions.timer = new Timer();
			EDMemberActions.timer.schedule(EDMemberActions.timerTask, 1000, 5500);
			Log.v("START CALLED", "START CALLED");
		}
		
	}

}
