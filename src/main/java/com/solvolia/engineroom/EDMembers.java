/*
 * Member list screen: it takes a list of Member objects, a header and an owner from the intent,
 * sorts the list by the stored "listorder" preference, and inflates one table row per member. Each
 * row has a checkbox, name, email and status, and stores its Member as the row's tag. memberCount
 * counts the rows, and selectedCount starts equal to it, so every member begins selected. onResume
 * and onPause handle the shake sensor, the wink player and a static Timer in the same way as the
 * other screens here.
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
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;
import com.solvolia.engineroom.model.Member;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;

public class EDMembers extends Activity {

	static Timer timer;
	ShakeDetector birdAnimator;
	MediaPlayer winkPlayer;
	static TimerTask timerTask;
	Button leftButton;
	Button rightButton;
	Button smsButton;
	Button emailButton;
	/**
	 * A raw list from the "members" extra; onCreate sorts it in place before building the rows.
	 */
	ArrayList members;
	Button questionButton;
	Boolean isSelectMode = false;
	LinearLayout sendOptions;
	ImageView infoImage;
	ImageView settingsImage;
	TableLayout membersTable;
	/**
	 * After the row loop this is set to memberCount, meaning all members start selected.
	 */
	int selectedCount = 0;
	int memberCount;
	Boolean isAllSelected = true;
	TextView topbarText;
	TextView bottomText;
	/**
	 * Sort key: "0" sorts by name, "1" by email, and any other value by phone.
	 */
	String sortOrder = "0";
	String owner = "";
	
	Boolean pending = false;
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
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
		this.setContentView(R.layout.memberscreen);
		
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		this.membersTable = (TableLayout) this.findViewById(R.id.groupMembers);
		
		this.rightButton = (Button) this.findViewById(R.id.rightBtn);
		sendOptions = (LinearLayout)this.findViewById(R.id.sendops);
		// Read under the "listorder" key, the same key EDSettings uses to place its selection
		// arrow.
		sortOrder = Settings.getOrderPref(this,"listorder","0",MODE_PRIVATE);
		owner = this.getIntent().getExtras().get("owner").toString();
		
		infoImage = (ImageView) findViewById(R.id.infoImage);
		settingsImage = (ImageView) findViewById(R.id.settings);
		infoImage.setOnClickListener(new OpenInfoClickListener(this));
		settingsImage.setOnClickListener(new MembersSettingsClickListener(this));
		
		Settings.attachNoOpTouchListener(settingsImage);
		
		rightButton.setVisibility(View.VISIBLE);
		leftButton = (Button) this.findViewById(R.id.leftBtn);
		leftButton.setVisibility(View.GONE);
		smsButton = (Button) findViewById(R.id.smsBTN);
		emailButton = (Button) findViewById(R.id.emailBTN);
		questionButton = (Button) findViewById(R.id.questionBTN);
		topbarText = (TextView) this.findViewById(R.id.topbarText);
		topbarText.setText(getIntent().getExtras().getString("header"));
		
		
		Settings.attachNoOpTouchListener(smsButton);
		Settings.attachNoOpTouchListener(emailButton);
		Settings.attachNoOpTouchListener(questionButton);
		
		smsButton.setOnClickListener(new SmsClickListener(this));
		emailButton.setOnClickListener(new SendEmailClickListener(this));
		questionButton.setOnClickListener(new SendEmailSubjectClickListener(this));
		
		
		Settings.attachNoOpTouchListener(rightButton);
		Settings.attachNoOpTouchListener(leftButton);
		this.members = (ArrayList) this.getIntent().getExtras().get("members");
		
		// Any value other than "0" or "1" falls through to phone order, for example "2" or an
		// unknown string.
		if(sortOrder.equals("0")){
			Collections.sort(members,new NameComparator(this));
		} else if(sortOrder.equals("1")){
			Collections.sort(members,new EmailComparator(this));
		} else {
			Collections.sort(members,new PhoneComparator(this));
		}
		
		for(Object object : members){
			
			Member member = (Member)object;
			
			TableRow row = (TableRow) this.getLayoutInflater().inflate(R.layout.tablerowmember, null);
			
			CheckBox checkBox = (CheckBox) row.findViewById(R.id.checkBoxSelected);
			TextView nameView = (TextView) row.findViewById(R.id.txtName);
			TextView emailView = (TextView) row.findViewById(R.id.txtEmail);
			TextView adminView = (TextView) row.findViewById(R.id.admintxt);
			
			// A blank name leaves the layout's default text in nameView.
			if(!member.attributes.get("membername").toString().trim().equals("")){
				nameView.setText(member.attributes.get("membername").toString().trim());
			}
			
			checkBox.setOnCheckedChangeListener(new SelectionChangedListener(this));
			
			// Members without an "email" key keep the layout defaults for email and status. A
			// member that has "email" must also carry "status", since it is read with toString().
			if(member.attributes.containsKey("email")){
				emailView.setText(member.attributes.get("email").toString().trim());
				adminView.setText(member.attributes.get("status").toString());
				// The status label is hidden only when the trimmed status is exactly "Member"; any
				// other status stays visible.
				if(member.attributes.get("status").toString().trim().equals("Member")){
					adminView.setVisibility(View.GONE);
				}
			} 
			row.setOnClickListener(new MemberClickListener(this));
			
			// memberCount rises once per row, so it equals the list size, for example 3 for three
			// members.
			memberCount++;
			row.setTag(member);
			Settings.attachNoOpTouchListener(row);
			
			this.membersTable.addView(row);
			DisplayMetrics metrics = new DisplayMetrics();
		    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
			birdAnimator = new ShakeDetector(this,(ImageView) findViewById(R.id.dodoBird),metrics);
			birdAnimator.setShakeListener(new MembersNoOpCancelListener(this));
			birdAnimator.setDodgeFinishedListener(new MembersNoOpRestartListener(this));
		}
		this.leftButton.setOnClickListener(new ToggleAllCheckListener(this));
		// With an empty list both counts are 0, yet the bottom text still reads "All selected".
		this.selectedCount = this.memberCount;
		
		bottomText = (TextView)this.findViewById(R.id.textBottom);
		bottomText.setText("All selected");
		// The text is set now but kept invisible.
		bottomText.setVisibility(View.INVISIBLE);
		this.rightButton.setOnClickListener(new SelectModeClickListener(this));
		
		DisplayMetrics metrics = new DisplayMetrics();
	    this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
		birdAnimator = new ShakeDetector(this,(ImageView) findViewById(R.id.dodoBird),metrics);
    	birdAnimator.setShakeListener(new MembersCancelListener(this));
    	birdAnimator.setDodgeFinishedListener(new MembersRestartListener(this));
		
		
	}

	@Override
	public void onPause(){
		birdAnimator.unregisterSensor();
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
		// A released MediaPlayer cannot be reused, so a new one replaces it on every resume.
		winkPlayer.release();
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		if(Settings.isWinkSoundEnabled(this)){
			winkPlayer.start();
		};
		 timer = new Timer();
		 timerTask = new MembersAnimTimerTask(this);
		 // The first run comes after 1 s, then every 5.4 s.
		 timer.schedule(timerTask, 1000, 5400);
		 
		super.onResume();
	}
	
}
