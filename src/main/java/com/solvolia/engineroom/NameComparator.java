/*
 * Orders Member objects by their "membername" attribute with String.compareTo, so uppercase sorts
 * before lowercase; each member needs that attribute, and the EDMembers field is unused here.
 */
package com.solvolia.engineroom;

import com.solvolia.engineroom.model.Member;

import java.util.Comparator;

class NameComparator implements Comparator{
	
	final EDMembers members;
	
	NameComparator(final EDMembers em) {
		members = em;
	}

	@Override
	public int compare(Object a, Object b) {
		String name1 = ((Member) a).attributes.get("membername");
		String name2 = ((Member) b).attributes.get("membername");
		return name1.compareTo(name2);
	}

}
