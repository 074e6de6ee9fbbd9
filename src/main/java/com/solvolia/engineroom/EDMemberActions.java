/*
 * Action screen for one Member passed under the "member" extra. The email, SMS and call buttons
 * each get a listener bound to that member, and the top bar shows the member's email. Blank
 * attributes change the buttons: a blank email only grays the email button, while a blank
 * telephone both grays and disables SMS and call. A shake makes MemberBirdCallbackListener cancel
 * the static timer and set pending. When the bird's dodge ends, MemberBirdRestartListener builds a
 * new timer, so timer and timerTask can be replaced outside onResume.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;
import com.solvolia.engineroom.model.Member;

import java.util.Timer;
import java.util.TimerTask;

public class EDMemberActions extends Activity {
	/**
	 * This is set by MemberBirdCallbackListener on a shake and cleared by
	 * MemberBirdRestartListener when it restarts the timer, so only a dodge after a shake restarts
	 * it.
	 */
	Boolean pending = false;
	MediaPlayer winkPlayer;
	static Timer timer;
	ShakeDetector birdAnimator;
	static TimerTask timerTask;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		
		// This passes on a RESULT_OK from a child, such as EDInfo opened by the info icon with
		// request code 0, and then closes this screen as well.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.memberaction);
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		
		Bundle bundle = this.getIntent().getExtras();
		// The member must carry "email" and "telephone" attributes, because both are read below
		// with toString() and trim().
		Member member = (Member) bundle.get("member");
		
		TextView header = (TextView) findViewById(R.id.topbarText);
			
		RelativeLayout emailButton = (RelativeLayout) findViewById(R.id.btnEmail);
		((ImageView) emailButton.findViewById(R.id.imageView)).setImageResource(R.drawable.email_big);
		emailButton.setOnClickListener(new EmailClickListener(this,member));
		
		RelativeLayout smsButton = (RelativeLayout) findViewById(R.id.btnSMS);
		((ImageView) smsButton.findViewById(R.id.imageView)).setImageResource(R.drawable.sms_big);
		smsButton.setOnClickListener(new MemberSmsClickListener(this,member));
		TextView textSMS = (TextView) smsButton.findViewById(R.id.txtMemberText);
		textSMS.setText("Send Message");
		
		ImageView infoButton = (ImageView) findViewById(R.id.infoImage);
		infoButton.setOnClickListener(new MemberInfoClickListener(this));
		
		RelativeLayout callButton = (RelativeLayout) findViewById(R.id.btnCall);
		((ImageView) callButton.findViewById(R.id.imageView)).setImageResource(R.drawable.call_big);
		callButton.setOnClickListener(new CallClickListener(this,member));
		TextView textCall = (TextView) callButton.findViewById(R.id.txtMemberText);
		textCall.setText("Call");
		
		
		
		// Blank means empty after trimming, so "  " counts as blank. The email button stays
		// clickable and is only tinted.
		if(member.attributes.get("email").toString().trim().equals("")){
				
					Settings.tintGray(emailButton);
			
		} else {
			Settings.clearTint(emailButton);
		}
		// A blank telephone disables both SMS and call, so MemberSmsClickListener never gets an
		// empty number from a click.
		if(member.attributes.get("telephone").toString().trim().equals("")){

					smsButton.setEnabled(false);
					callButton.setEnabled(false);
					Settings.tintGray(callButton);
					Settings.tintGray(smsButton);
		} else {
			Settings.clearTint(callButton);
			Settings.clearTint(smsButton);
		}
		
		header.setText(member.attributes.get("email").trim());
		
		Settings.attachNoOpTouchListener(smsButton);
		Settings.attachNoOpTouchListener(callButton);
		Settings.attachNoOpTouchListener(emailButton);
		
		
		DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		birdAnimator = new ShakeDetector(this,(ImageView) findViewById(R.id.dodoBird),metrics);
    	birdAnimator.setShakeListener(new MemberBirdCallbackListener(this));
    	birdAnimator.setDodgeFinishedListener(new MemberBirdRestartListener(this));
        
        

	}

	@Override
	public void onPause(){
		birdAnimator.unregisterSensor();
		// The static fields are cancelled here, not a saved copy, because after a shake they may
		// hold the timer and task that MemberBirdRestartListener created.
		timerTask.cancel();
		timer.cancel();
		timer.purge();
		AnimationDrawable dodgeAnimation = (AnimationDrawable) this
				.findViewById(R.id.dodoBird).getBackground();
		dodgeAnimation.stop();
		super.onPause();
	}
	@Override
	public void onResume() {
		birdAnimator.registerSensor();
		winkPlayer.release();
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		if(Settings.isWinkSoundEnabled(this)){
			winkPlayer.start();
		};
		 timer = new Timer();
		 timerTask = new MembersAnimTask(this);
		 // The first task runs after 1 s and then every 5.4 s; after a shake, the restart listener
		 // uses 5.5 s instead.
		 timer.schedule(timerTask, 1000, 5400);
		super.onResume();
	}
	
	
}
