/*
 * Orders Member objects by their trimmed "telephone" attribute, so surrounding spaces do not
 * affect the order. The comparison is by character, not by number, so "10" sorts before "9".
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.model.Member;

import java.util.Comparator;

class PhoneComparator implements Comparator{

	final EDMembers members;
	
	PhoneComparator(final EDMembers em) {
		members = em;
	}
	
	@Override
	public int compare(Object a, Object b) {
		String phone1 = ((Member) a).attributes.get("telephone");
		String phone2 = ((Member) b).attributes.get("telephone").toString();
		return phone1.trim().compareTo(phone2.trim());
	}

}
