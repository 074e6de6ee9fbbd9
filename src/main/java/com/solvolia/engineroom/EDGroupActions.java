/*
 * Group action screen: it reads a Group from the launching intent's "group" extra, shows its name
 * and member count, and wires the email, question, message, members, info and settings controls to
 * listener objects that receive this activity. A ShakeDetector drives the bird image, with stop
 * and start listeners tied back to this activity. Each resume registers the sensor, restarts the
 * wink sound when enabled and starts a repeating timer task; each pause undoes those steps. A
 * RESULT_OK from a child screen closes this one with the same result.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;
import com.solvolia.engineroom.model.Group;
import com.solvolia.engineroom.model.Member;

import java.util.Timer;
import java.util.TimerTask;

public class EDGroupActions extends Activity {
	Group group;
	
	/**
	 * Filled once in onCreate: memberTotal counts every member, memberWithPhone only those whose
	 * trimmed telephone attribute is non-empty.
	 */
	int memberTotal =0;
	int memberWithPhone =0;
	
	TextView titleView;
	TextView memberCountView;
	ImageView infoImage;
	ImageView settingsImage;
	String owner = "";
	RelativeLayout emailButton;

	ShakeDetector birdAnimator;
    Boolean pending = false;
    RelativeLayout questionButton;
    RelativeLayout smsButton;
    RelativeLayout membersButton;
    MediaPlayer winkPlayer;
    public void onBackPressed(){
    // The slide transition is applied after the default back handling finishes the activity, so
    // leaving animates to the left.
    super.onBackPressed();
    EDGroupActions.this.overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        // When a child screen returns RESULT_OK, this one closes too and passes the same result
        // up.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
    // The title-bar feature must be requested before setContentView, so this line stays ahead of
    // the layout.
    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
    super.onCreate(savedInstanceState);
    setContentView(R.layout.groupactions);
    titleView= (TextView) findViewById(R.id.topbarText);
    titleView.setText(((Group)this.getIntent().getExtras().get("group")).attributes.get("groupEmailName").toString().trim());
    group = (Group)this.getIntent().getExtras().get("group");
    settingsImage = (ImageView) findViewById(R.id.settingsImg);
    settingsImage.setVisibility(View.VISIBLE);
    memberCountView = (TextView)findViewById(R.id.memNumbers);
    // A player is created here because onResume releases the current one before creating its
    // replacement.
    winkPlayer = MediaPlayer.create(EDGroupActions.this, R.raw.wink);
    owner = group.attributes.get("owner");
    settingsImage.setOnClickListener(new GroupInfoClickListener(EDGroupActions.this));
    emailButton = (RelativeLayout)findViewById(R.id.btnEmail);
    ((TextView)emailButton.findViewById(R.id.txtMemberText)).setText("Send eMail");
    ((ImageView)emailButton.findViewById(R.id.imageView)).setImageResource(R.drawable.email_big);
    emailButton.setOnClickListener(new EmailClickListener(EDGroupActions.this));
    infoImage = (ImageView)findViewById(R.id.infoImage);
    infoImage.setOnClickListener(new GroupInfoClickListener2(this));
    questionButton = (RelativeLayout)findViewById(R.id.btnQuestion);
    ((ImageView)questionButton.findViewById(R.id.imageView)).setImageResource(R.drawable.question_big);
    ((TextView)questionButton.findViewById(R.id.txtMemberText)).setText("Send Question");
    questionButton.setOnClickListener(new ShowEmailDialogListener(EDGroupActions.this));
    membersButton = (RelativeLayout)findViewById(R.id.membersGroup);
    membersButton.setOnClickListener(new OpenMembersListener(EDGroupActions.this));
    smsButton = (RelativeLayout)findViewById(R.id.btnSMS);
    ((ImageView)smsButton.findViewById(R.id.imageView)).setImageResource(R.drawable.sms_big);
    ((TextView)smsButton.findViewById(R.id.txtMemberText)).setText("Send Message");
    smsButton.setOnClickListener(new SmsClickListener2(EDGroupActions.this));
    TextView countTxt = (TextView)smsButton.findViewById(R.id.txtMemberNum);
    countTxt.setVisibility(View.GONE);
    // For example, five members of which three have a non-blank telephone give the text "3/5".
    for(Member member: group.members){
    ++memberTotal;
    if(!member.attributes.get("telephone").toString().trim().equals(""))
        ++memberWithPhone;
    }
    countTxt.setText(String.valueOf(memberWithPhone)+"/"+String.valueOf(memberTotal));
    memberCountView.setText(String.valueOf(memberTotal));
    Settings.attachNoOpTouchListener(smsButton);
	Settings.attachNoOpTouchListener(emailButton);
	Settings.attachNoOpTouchListener(questionButton);
	Settings.attachNoOpTouchListener(membersButton);
    DisplayMetrics displayMetrics = new DisplayMetrics();
    getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    // Metrics are read from the default display before the detector is built, since its
    // constructor takes them.
    birdAnimator = new ShakeDetector(this, (ImageView)findViewById(R.id.dodoBird), displayMetrics);
    birdAnimator.setShakeListener(new ActionsAnimStopListener(EDGroupActions.this));
    birdAnimator.setDodgeFinishedListener(new ActionsAnimStartListener(EDGroupActions.this));
    }
    @Override
    public void onResume(){
    	birdAnimator.registerSensor();
        // The old player is released and a new one is created on each resume, so the wink plays
        // from the start.
        winkPlayer.release();
        winkPlayer = MediaPlayer.create(EDGroupActions.this, R.raw.wink);
        if(Settings.isWinkSoundEnabled(this))
        	winkPlayer.start();
       	// A cancelled Timer cannot be scheduled again, so a fresh Timer and task are made on each
       	// resume; the task first runs after 1000 ms and then every 5400 ms.
       	refreshTimer = new Timer();							
       	refreshTask = new ActionsAnimTimerTask(this);
		refreshTimer.schedule(refreshTask, 1000, 5400);
    	super.onResume();

    }
    @Override
    public void onPause(){
    	birdAnimator.unregisterSensor();
    	// Both the task and its timer are cancelled, and purge drops cancelled tasks from the
    	// timer's queue.
    	refreshTask.cancel();
    	refreshTimer.cancel();
    		refreshTimer.purge();			
    	     	// The bird's background must be an AnimationDrawable; its frame animation is
    	     	// stopped while the screen is paused.
    	     	ImageView birdImage =(ImageView) findViewById(R.id.dodoBird);
    		((AnimationDrawable) birdImage.getBackground()).stop();
    	super.onPause();

    }
	/**
	 * Static, so these hold the timer of the most recently resumed instance of this activity
	 * rather than one per instance.
	 */
	static Timer refreshTimer;
	static TimerTask refreshTask;
    
}
