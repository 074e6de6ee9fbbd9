/*
 * A plain serializable holder that ContactFetcher.parse fills; both collections start empty, never
 * null.
 */
package com.solvolia.engineroom.model;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Vector;

/**
 * What the contact server answers for a signed-in user: the user's attributes (email) and groups.
 */
public class ContactData implements Serializable {
	private static final long serialVersionUID = 1L;

	public HashMap<String, String> userAttributes = new HashMap<String, String>();
	/**
	 * Groups keep the order in which their elements appear in the server's answer.
	 */
	public Vector<Group> groups = new Vector<Group>();
}
