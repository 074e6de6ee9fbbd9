/*
 * Serializable so that a group can go into an intent extra, as GroupListAdapter does; its members
 * must stay serializable for that to work.
 */
package com.solvolia.engineroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * One group: its settings as attributes (groupEmailName, owner, ownerName, telephone,
 * subjectPrefix, ownDomain, groupInGroup, maxMembers, access, replyTo) and its members.
 */
public class Group implements Serializable {
	private static final long serialVersionUID = 1L;

	public HashMap<String, String> attributes = new HashMap<String, String>();
	public Vector<Member> members = new Vector<Member>();
}
