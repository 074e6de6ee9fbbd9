/*
 * Orders Member objects by their "email" attribute with String.compareTo, so the order is
 * case-sensitive and by character code; the EDMembers reference is not used in compare.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.model.Member;

import java.util.Comparator;

class EmailComparator implements Comparator{
	final EDMembers members;
	EmailComparator(final EDMembers em) {
		members = em;
	}
	public int compare(Object a, Object b) {
		String o1 = ((Member) a).attributes.get("email");
		String o2 = ((Member) b).attributes.get("email");
		// Both members need an email value, because compareTo is called on the first one and takes
		// the second as its argument.
		return o1.compareTo(o2);
	}

}
