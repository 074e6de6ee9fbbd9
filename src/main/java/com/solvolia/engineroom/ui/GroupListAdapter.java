/*
 * Feeds the group list from a ContactData snapshot, with one two-line system row per group in the
 * order the groups were parsed. Rows are recycled through convertView, so each call resets both
 * texts and replaces the click listener. The public contactData field can be swapped for a new
 * snapshot; the list then needs notifyDataSetChanged to show the new rows.
 */
package com.solvolia.engineroom.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solvolia.engineroom.EDGroupActions;
import com.solvolia.engineroom.R;
import com.solvolia.engineroom.model.ContactData;
import com.solvolia.engineroom.model.Group;

/**
 * The group table's rows: each group's name and member count. A tap opens the group's actions
 * for a result, so that a sign-out further on comes back to the table.
 */
public class GroupListAdapter extends BaseAdapter {
	final LayoutInflater inflater;
	public ContactData contactData;
	final Context context;
	final Activity activity;

	public GroupListAdapter(LayoutInflater inflater, ContactData contactData, Context context, Activity activity) {
		this.inflater = inflater;
		this.contactData = contactData;
		this.context = context;
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return contactData.groups.size();
	}

	@Override
	public Object getItem(int position) {
		return contactData.groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the id, so ids do not stay stable when the data is swapped.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final View row = convertView != null ? convertView
				: inflater.inflate(android.R.layout.simple_list_item_2, parent, false);
		final Group group = (Group) getItem(position);
		((TextView) row.findViewById(android.R.id.text1)).setText(group.attributes.get("groupEmailName").trim());
		((TextView) row.findViewById(android.R.id.text2)).setText(group.members.size() + " members");
		row.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				final Intent intent = new Intent(context, EDGroupActions.class);
				// Group and its members must be Serializable to go into this extra.
				intent.putExtra("group", group);
				activity.startActivityForResult(intent, 0);
				// This is called right after the start so that the slide replaces the default
				// transition.
				activity.overridePendingTransition(R.anim.right_slide_in, R.anim.right_slide_out);
			}
		});
		return row;
	}
}
