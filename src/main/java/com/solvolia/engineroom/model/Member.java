/*
 * A serializable attribute map filled from one member element; it travels inside its Group's
 * members list.
 */
package com.solvolia.engineroom.model;

import java.io.Serializable;
import java.util.HashMap;

/**
 * One group member: membername, email, telephone and status.
 */
public class Member implements Serializable {
	private static final long serialVersionUID = 1L;

	public HashMap<String, String> attributes = new HashMap<String, String>();
}
