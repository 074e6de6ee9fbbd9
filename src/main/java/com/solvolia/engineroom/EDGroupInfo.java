/*
 * Read-only settings page for one group: it takes the Group from the "info" extra and fills text
 * fields and selection marks from its attribute map. Blank prefix and domain show "None", the
 * group-in-group number maps to an enabled label, and the access and reply-to values each turn on
 * exactly one of their marks.
 */
package com.solvolia.engineroom;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solvolia.engineroom.model.Group;

public class EDGroupInfo extends Activity {
    Group groupInfo;
    TextView adminNameView;
    TextView adminPhoneView;
    TextView adminEmailView;
    TextView adminNumView;
    TextView prefixView;
    TextView domainView;
    TextView groupInGroupView;
    public void onBackPressed(){
    	super.onBackPressed();
    	EDGroupInfo.this.overridePendingTransition(R.anim.left_slide_in, R.anim.left_slide_out);
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
	    this.requestWindowFeature(Window.FEATURE_NO_TITLE);
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.groupinfo);
	    TextView titleView= (TextView) findViewById(R.id.topbarText);
	    titleView.setText("Group Settings");
		// The size is in scaled pixels (sp), so it follows the user's font-size setting.
		titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		titleView.setTextColor(Color.parseColor("#6D90CA"));
	    groupInfo = (Group)this.getIntent().getExtras().get("info");
	    adminNameView = (TextView)findViewById(R.id.adminName);
	    adminPhoneView = (TextView)findViewById(R.id.adminPhone);
	    adminEmailView = (TextView)findViewById(R.id.adminEmail);

	    adminNumView = (TextView)findViewById(R.id.adminNum);
	    prefixView = (TextView)findViewById(R.id.prefix);
	    domainView = (TextView)findViewById(R.id.domain);
	    groupInGroupView =(TextView)findViewById(R.id.groupinGroup);
	    adminNameView.setText(groupInfo.attributes.get("ownerName").trim());
	    adminPhoneView.setText(groupInfo.attributes.get("telephone").trim());
	    adminEmailView.setText(groupInfo.attributes.get("owner").trim());
	    String prefix = groupInfo.attributes.get("subjectPrefix").toString().trim();
	    String domain = groupInfo.attributes.get("ownDomain").toString().trim();
	    // The value must parse as an integer; 0 shows "Not Enabled" and any other number shows
	    // "Enabled".
	    Integer groupInGroup = Integer.parseInt(groupInfo.attributes.get("groupInGroup").toString().trim());
	    if(prefix.equals(""))
	        prefixView.setText("None");
	    else prefixView.setText(prefix);
	    if(domain.equals(""))
	        domainView.setText("None");
	    else domainView.setText(domain);
	    if(groupInGroup == 0)
	        groupInGroupView.setText("Not Enabled");
	    else
	        groupInGroupView.setText("Enabled");
	    // For example, 12 members and a maxMembers of " 50 " give "12 of 50".
	    adminNumView.setText(groupInfo.members.size()+" of "+groupInfo.attributes.get("maxMembers").trim());
	    // Matching ignores case and surrounding spaces: "Everyone" marks everyone, "Only Group
	    // Members" marks the group, and any other value marks the admin/editor choice.
	    if(groupInfo.attributes.get("access").toString().toLowerCase().trim().equals("everyone"))
	        this.findViewById(R.id.imgSelectEveryone).setVisibility(View.VISIBLE);
	    else if(groupInfo.attributes.get("access").toString().toLowerCase().trim().equals("only group members"))
	        this.findViewById(R.id.imgSelectGroup).setVisibility(View.VISIBLE);
	    else
	        this.findViewById(R.id.imgSelectAdminEditor).setVisibility(View.VISIBLE);
	    // Only a replyTo of "group" (any case, trimmed) marks the group reply; every other value
	    // marks the sender.
	    if(groupInfo.attributes.get("replyTo").toString().toLowerCase().trim().equals("group"))
	        this.findViewById(R.id.imgReplySelectGroup).setVisibility(View.VISIBLE);
	    else this.findViewById(R.id.imgSelectSender).setVisibility(View.VISIBLE);
	    adminEmailView.setOnClickListener(new AdminEmailClickListener(this));
    }
}
