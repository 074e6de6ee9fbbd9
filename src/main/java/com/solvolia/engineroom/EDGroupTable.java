/*
 * Entry screen listing the user's groups: the ContactData from the "user" extra supplies the title
 * email and feeds a GroupListAdapter shown in the list, with a swipe-to-refresh layout whose
 * listener receives this activity. It pairs a ShakeDetector on the bird image with a repeating
 * timer task and a wink sound, started on resume and stopped on pause. A RESULT_OK from a child
 * opens the login screen; the restarting flag then lets onDestroy tell that case apart from a
 * normal exit, which ends the process.
 */
package com.solvolia.engineroom;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solvolia.engineroom.Helpers.Settings;
import com.solvolia.engineroom.Helpers.ShakeDetector;
import com.solvolia.engineroom.model.ContactData;
import com.solvolia.engineroom.ui.GroupListAdapter;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

@SuppressLint("InlinedApi")
public class EDGroupTable extends Activity{
    ContactData user;
    private ShakeDetector birdAnimator;
    TextView titleView;
    String email = "";
    GroupListAdapter adapter;
    ImageView settingsButton;
    Boolean pending = false;
    LinearLayout leftLayout;
    LinearLayout rightLayout;
    /**
     * Static, so they hold only the timer made by the latest onResume of any instance; onPause
     * cancels that one.
     */
    static Timer refreshTimer;
    static TimerTask refreshTask;
    ImageView settingsTopButton;
    ListView listView;
    MediaPlayer player;
    boolean restarting = false;
    SwipeRefreshLayout refreshLayout;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent){
        // On RESULT_OK this screen is replaced by the login screen instead of just closing.
        if(resultCode == RESULT_OK){
            setResult(RESULT_OK);
            startActivity(new Intent(this, ERLogin.class));
            EDGroupTable.this.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
            // Set before finish so that onDestroy, which runs afterwards, skips killing the
            // process while the login screen starts.
            restarting = true;
            finish();
        }
    }
    @Override
    @TargetApi(17)
    public void onCreate(Bundle savedInstanceState) {
        // Requested before setContentView, as a window feature must be.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.entryscreen);
        Settings.getOrderPref(this, "update", new Date().toLocaleString(), MODE_PRIVATE);
        settingsTopButton = (ImageView)findViewById(R.id.settingss);
        // Created here so the first onResume has a player to release.
        player = MediaPlayer.create(EDGroupTable.this, R.raw.wink);
        leftLayout = (LinearLayout) this.findViewById(R.id.linLeft);
        leftLayout.setVisibility(View.GONE);
        rightLayout = (LinearLayout)this.findViewById(R.id.linRight);
        rightLayout.setVisibility(View.GONE);

        settingsTopButton.setOnClickListener(new OpenSettingsListener(EDGroupTable.this));
        titleView= (TextView) findViewById(R.id.topbarText);
        user = (ContactData) this.getIntent().getExtras().get("user");
        titleView.setText(user.userAttributes.get("email").toString().trim());
        // The title keeps the original case, while this field holds a trimmed, lowercased copy.
        email = user.userAttributes.get("email").toString().trim().toLowerCase();
        settingsButton = (ImageView) findViewById(R.id.settings);
        settingsButton.setOnClickListener(new OpenSettingsListener(this));
        listView = (ListView) findViewById(R.id.list);
        adapter = new GroupListAdapter(getLayoutInflater(), user, this, this);
        listView.setAdapter(adapter);
        refreshLayout = (SwipeRefreshLayout) this.findViewById(R.id.trending_swipe_refresh);
        refreshLayout.setColorSchemeResources(R.color.refresh_progress_1, R.color.refresh_progress_2, R.color.refresh_progress_3);
        refreshLayout.setOnRefreshListener(new RefreshListener(EDGroupTable.this));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        birdAnimator = new ShakeDetector(this, (ImageView)findViewById(R.id.dodoBird), displayMetrics);
        birdAnimator.setShakeListener(new TableAnimStopListener(EDGroupTable.this));
        birdAnimator.setDodgeFinishedListener(new TableAnimStartListener(EDGroupTable.this));

    }
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Unless the activity is being replaced by the login screen, end the whole process.
        if(!restarting){
            // Killing the process ends every activity and thread in the app's process, not just
            // this screen.
            android.os.Process.killProcess(android.os.Process.myPid());
        } else restarting = false;
    }
    @Override
    public void onPause(){
        birdAnimator.unregisterSensor();
        // Cancelling the task and timer, then purging, clears the schedule made in onResume; the
        // lifecycle runs onResume before onPause, so both fields are set here.
        refreshTask.cancel();
        refreshTimer.cancel();
        refreshTimer.purge();
        ImageView birdImage =(ImageView) findViewById(R.id.dodoBird);
        ((AnimationDrawable) birdImage.getBackground()).stop();
        super.onPause();
    }

    @Override
    public void onResume(){
        birdAnimator.registerSensor();
        // The previous player is released and replaced, so the wink plays from the start on each
        // resume.
        player.release();
        player = MediaPlayer.create(EDGroupTable.this, R.raw.wink);
        if(Settings.isWinkSoundEnabled(this))
            player.start();
        // A new Timer is needed because the one cancelled in onPause cannot take new tasks; the
        // first run comes after 1000 ms, then every 5400 ms.
        refreshTimer = new Timer();
        refreshTask = new TableAnimTimerTask(this);
        refreshTimer.schedule(refreshTask, 1000, 5400);
        super.onResume();
    }
}
