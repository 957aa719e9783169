/*
 * Sorts lists of organisation entities and directory entries in place by a numeric order code.
 * Both comparators apply one rule: null elements go last, an order code of 0 counts as unset and
 * also goes last, and set codes sort ascending. Because Collections.sort is stable, elements that
 * compare equal keep their input order. The comparators are inner classes, so they are built from
 * a toolkit instance, as sort and sortUser do.
 */
package com.evlatro.remote.util;

import com.evlatro.remote.model.Apply;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;
import com.sense.works.ldap.LdapEntry;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class OperationToolkit {
	public static final int UNIT_TYPE = 1;

	public static final int DEPT_TYPE = 2;

	public static final int USER_TYPE = 3;

	public static final int MENU_TYPE = 4;

	public static final int APPLY_TYPE = 5;

	/**
	 * type picks the entity class by the constants above; every element must be of that class or
	 * compare throws ClassCastException, while lists of zero or one element return untouched.
	 */
	public void sort(List list, int type) {
		if (list == null || list.size() <= 1)
			return;
		UDUMAComparator comparator = new UDUMAComparator(type);
		Collections.sort(list, comparator);
	}

	public void sortUser(List list) {
		if (list == null || list.size() <= 1)
			return;
		UserComparator comparator = new UserComparator();
		Collections.sort(list, comparator);
	}

	public class UserComparator implements Comparator {
		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object,java.lang.Object)
		 */
		public int compare(Object o1, Object o2) {
			if (o1 == null && o2 == null)
				return 0;
			if (o1 == null && o2 != null)
				return 1;
			if (o1 != null && o2 == null)
				return -1;
			int orderCode1 = 0;
			int orderCode2 = 0;
			LdapEntry user1 = (LdapEntry) o1;
			LdapEntry user2 = (LdapEntry) o2;
			// Codes are read only when both entries carry jsglsortnum; if either lacks it, both
			// stay 0 and the pair compares equal, and a non-numeric value makes parseInt throw
			// NumberFormatException.
			if (user1.getAttribute("jsglsortnum") != null && user2.getAttribute("jsglsortnum") != null) {
				orderCode1 = user1.getAttribute("jsglsortnum").getValue() == null ? 0 : Integer.parseInt(user1
						.getAttribute("jsglsortnum").getValue());
				orderCode2 = user2.getAttribute("jsglsortnum").getValue() == null ? 0 : Integer.parseInt(user2
						.getAttribute("jsglsortnum").getValue());
			}
			// Unset codes sink to the end, e.g. codes 3, 0, 1 sort as 1, 3, 0.
			if (orderCode1 == 0 && orderCode2 == 0)
				return 0;
			if (orderCode1 == 0 && orderCode2 != 0)
				return 1;
			if (orderCode1 != 0 && orderCode2 == 0)
				return -1;
			if (orderCode1 < orderCode2)
				return -1;
			else
				return orderCode1 == orderCode2 ? 0 : 1;
		}
	}

	public class UDUMAComparator implements Comparator {

		private int type = 0;

		public UDUMAComparator() {
			super();
		}

		public UDUMAComparator(int type) {
			this.type = type;
		}

		/*
		 * (non-Javadoc)
		 * 
		 * @see java.util.Comparator#compare(java.lang.Object,java.lang.Object)
		 */
		public int compare(Object o1, Object o2) {
			if (o1 == null && o2 == null)
				return 0;
			if (o1 == null && o2 != null)
				return 1;
			if (o1 != null && o2 == null)
				return -1;
			int orderCode1 = 0;
			int orderCode2 = 0;
			// An unknown type leaves both codes 0, so every pair compares equal and the stable
			// sort keeps the list as given.
			switch (type) {
			case UNIT_TYPE:
				Unit unit1 = (Unit) o1;
				Unit unit2 = (Unit) o2;
				orderCode1 = unit1.getOrderCode();
				orderCode2 = unit2.getOrderCode();
				break;
			case DEPT_TYPE:
				Dept dept1 = (Dept) o1;
				Dept dept2 = (Dept) o2;
				orderCode1 = dept1.getOrderCode();
				orderCode2 = dept2.getOrderCode();
				break;
			case USER_TYPE:
				User user1 = (User) o1;
				User user2 = (User) o2;
				orderCode1 = user1.getOrderCode();
				orderCode2 = user2.getOrderCode();
				break;
			case MENU_TYPE:
				Menu menu1 = (Menu) o1;
				Menu menu2 = (Menu) o2;
				// Menu order codes are strings parsed to int, so a non-numeric code throws
				// NumberFormatException, while a null code stays 0 and counts as unset.
				if (menu1.getOrderCode() != null)
					orderCode1 = Integer.parseInt(menu1.getOrderCode());
				if (menu2.getOrderCode() != null)
					orderCode2 = Integer.parseInt(menu2.getOrderCode());
				break;
			case APPLY_TYPE:
				Apply apply1 = (Apply) o1;
				Apply apply2 = (Apply) o2;
				// A null Apply order code counts as 0, i.e. unset.
				orderCode1 = apply1.getOrderCode() == null ? 0 : apply1.getOrderCode().intValue();
				orderCode2 = apply2.getOrderCode() == null ? 0 : apply2.getOrderCode().intValue();
				break;
			default:
				break;
			}
			if (orderCode1 == 0 && orderCode2 == 0)
				return 0;
			if (orderCode1 == 0 && orderCode2 != 0)
				return 1;
			if (orderCode1 != 0 && orderCode2 == 0)
				return -1;
			if (orderCode1 < orderCode2)
				return -1;
			else
				return orderCode1 == orderCode2 ? 0 : 1;

		}

	}

}
