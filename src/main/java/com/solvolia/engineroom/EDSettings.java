/*
 * Settings screen: three switches show the current animation, sound and wink-sound preferences.
 * Three admin rows choose the member sort order, and two further rows refresh data and sign out.
 * The sort row that matches the stored "listorder" value gets the selection arrow through
 * setSelected, which records the visible arrow in selectedArrow. As on the other screens, onResume
 * registers the shake sensor, rebuilds the wink player and starts a static Timer, and onPause
 * stops each of them.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TableRow;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;

import java.util.Timer;
import java.util.TimerTask;

public class EDSettings extends Activity {
	ImageView webButton;
	ImageView infoButton;
	Boolean pending = false;
	/**
	 * The arrow setSelected last showed; it is null until the first call.
	 */
	ImageView selectedArrow;
	RelativeLayout refreshRow;
	RelativeLayout logoutRow;
	TableRow adminEmailRow;
	TableRow adminNameRow;
	TableRow adminMobileRow;
	MediaPlayer winkPlayer;
	TableRow animationRow;
	TableRow soundRow;
	TableRow winkSoundRow;
	ShakeDetector birdAnimator;
	static Timer timer;
	static TimerTask timerTask;
	/**
	 * Built during construction with this activity. One instance is shared by the name, email and
	 * mobile rows.
	 */
	View.OnClickListener rowClickListener = new SettingsClickListener(this);
	
	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.settings);
        
        webButton = (ImageView) findViewById(R.id.btnWeb);
        webButton.setOnClickListener(new SettingsWebClickListener(this));
        infoButton = (ImageView) findViewById(R.id.btnInfo);
        infoButton.setOnClickListener(new SettingsInfoClickListener(this));
        refreshRow = (RelativeLayout) findViewById(R.id.btnRefresh);
        logoutRow = (RelativeLayout) findViewById(R.id.btnLogout);
        winkPlayer = MediaPlayer.create(this, R.raw.wink);
        
        TextView refreshText = (TextView) refreshRow.findViewById(R.id.txtMemberText);
        refreshText.setText("Refresh Data");
        
        TextView logoutText = (TextView) logoutRow.findViewById(R.id.txtMemberText);
        logoutText.setText("Sign Out");
        
        Switch switch1 = (Switch) findViewById(R.id.switch1);
        Switch switch2 = (Switch) findViewById(R.id.switch2);
        Switch switch3 = (Switch) findViewById(R.id.switch3);
        
        switch1.setOnCheckedChangeListener(new PrimaryToggleListener(this));
        switch2.setOnCheckedChangeListener(new SecondaryToggleListener(this));
        switch3.setOnCheckedChangeListener(new TertiaryToggleListener(this));
        
        
        
        this.adminEmailRow = (TableRow) findViewById(R.id.tableRowAdminEmail);
        this.adminNameRow = (TableRow) findViewById(R.id.tableRowAdminName);
        this.adminMobileRow = (TableRow) findViewById(R.id.tableRowAdminMobile);
        this.animationRow  = (TableRow) findViewById(R.id.playAnimationRow);
        this.soundRow = (TableRow) findViewById(R.id.playSoundRow);
        this.winkSoundRow = (TableRow) findViewById(R.id.playWinkSound);
        
        adminMobileRow.setOnClickListener(rowClickListener);
        adminEmailRow.setOnClickListener(rowClickListener);
        adminNameRow.setOnClickListener(rowClickListener);
        
        // The listeners are attached above, so setChecked calls them whenever a stored value
        // differs from the switch's current state.
        switch1.setChecked(Settings.areAnimationsEnabled(this));
        switch2.setChecked(Settings.areSoundsEnabled(this));
        switch3.setChecked(Settings.isWinkSoundEnabled(this));
        
        refreshRow.setOnClickListener(new RefreshDataClickListener(this));
        
        logoutRow.setOnClickListener(new LogoutClickListener(this));
        
        String order = Settings.getOrderPref(this, "listorder", "0", MODE_PRIVATE);
        
		// This mirrors the sort in EDMembers: "0" maps to the name row, "1" to the email row, and
		// any other value to the mobile row.
		if(order.equals("0")){
			setSelected(adminNameRow);
		} else if(order.equals("1")){
			setSelected(adminEmailRow);
		} else {
			setSelected(adminMobileRow);
		}
		
		Settings.attachNoOpTouchListener(refreshRow);
        Settings.attachNoOpTouchListener(logoutRow);
        Settings.attachNoOpTouchListener(adminNameRow);
        Settings.attachNoOpTouchListener(adminEmailRow);
        Settings.attachNoOpTouchListener(adminMobileRow);
        
        DisplayMetrics metrics = new DisplayMetrics();
        this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
    	
		birdAnimator = new ShakeDetector(this,(ImageView) findViewById(R.id.dodoBird),metrics);
    	birdAnimator.setShakeListener(new SettingsCancelListener(this));
    	birdAnimator.setDodgeFinishedListener(new SettingsRestartListener(this));
		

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
		// A released MediaPlayer cannot be reused, so each resume creates a new one; the first
		// resume releases the player from onCreate.
		winkPlayer.release();
		winkPlayer = MediaPlayer.create(this, R.raw.wink);
		if(Settings.isWinkSoundEnabled(this)){
			winkPlayer.start();
		};
		 timer = new Timer();
		 timerTask = new SettingsAnimTimerTask(this);
		 // The first run comes after 1 s, then every 5.4 s.
		 timer.schedule(timerTask, 1000, 5400);
		super.onResume();
	}
	
	/**
	 * Shows v's arrow, hides the arrow shown before and remembers v's, so at most one sort row
	 * shows an arrow. The first call finds selectedArrow null and hides nothing.
	 */
	public void setSelected(View v){
		
		ImageView nextArrow = (ImageView) v.findViewById(R.id.selectedArrow);
		nextArrow.setVisibility(View.VISIBLE);
		if(this.selectedArrow != null){
			this.selectedArrow.setVisibility(View.GONE);
		}
		this.selectedArrow = nextArrow;
	}
	
	/**
	 * Toggles v's arrow together with v's selected state, for example from visible and selected to
	 * hidden and unselected. It leaves selectedArrow unchanged.
	 */
	public void switchSelected(View v){
		ImageView nextArrow = (ImageView) v.findViewById(R.id.selectedArrow);
		if(nextArrow.getVisibility() == View.VISIBLE){
			nextArrow.setVisibility(View.GONE);
			v.setSelected(false);
		} else {
			nextArrow.setVisibility(View.VISIBLE);
			v.setSelected(true);
		}
		
	}
	
}
