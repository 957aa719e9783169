/*
 * Checks that the toolkit's sort orders units, departments, users, menus and applies by their
 * order code, and that sortUser orders LDAP entries by their jsglsortnum attribute. Each case
 * builds a shuffled list, sorts it in place and compares the codes in their string form.
 */
package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;

import com.evlatro.remote.model.Apply;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;
import com.sense.works.ldap.LdapAttribute;
import com.sense.works.ldap.LdapEntry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Function;

import org.junit.Test;

/**
 * sort and sortUser order by ascending order code, with zero or missing codes and null elements last.
 */
public class OperationToolkitTest {

	/**
	 * Sorts the list in place with the chosen type selector, then maps each element to its code. A
	 * null element shows as "none", and the string form of the codes is compared with the expected
	 * text.
	 */
	private static void assertSorted(int type, List list, Function<Object, Object> code, String expected) {
		new OperationToolkit().sort(list, type);
		List<Object> codes = new ArrayList<Object>();
		for (Object o : list) {
			codes.add(o == null ? "none" : code.apply(o));
		}
		assertEquals(expected, codes.toString());
	}

	@Test
	public void unitsSortByOrderCodeWithNullsLast() {
		List list = new ArrayList();
		list.add(null);
		// The null comes first and a zero code sits among the others. The expected result puts
		// positive codes ascending, then 0, then the null element.
		for (int code : new int[] { 3, 0, 1, 2 }) {
			Unit u = new Unit();
			u.setOrderCode(code);
			list.add(u);
		}
		assertSorted(OperationToolkit.UNIT_TYPE, list, o -> ((Unit) o).getOrderCode(), "[1, 2, 3, 0, none]");
	}

	@Test
	public void deptsSortByOrderCode() {
		List list = new ArrayList();
		for (int code : new int[] { 3, 0, 1, 2 }) {
			Dept d = new Dept();
			d.setOrderCode(code);
			list.add(d);
		}
		assertSorted(OperationToolkit.DEPT_TYPE, list, o -> ((Dept) o).getOrderCode(), "[1, 2, 3, 0]");
	}

	@Test
	public void usersSortByOrderCode() {
		List list = new ArrayList();
		for (int code : new int[] { 3, 0, 1, 2 }) {
			User u = new User();
			u.setOrderCode(code);
			list.add(u);
		}
		assertSorted(OperationToolkit.USER_TYPE, list, o -> ((User) o).getOrderCode(), "[1, 2, 3, 0]");
	}

	@Test
	public void menusSortByNumericOrderCodeWithMissingCodesLast() {
		List list = new ArrayList();
		// The codes are strings, yet "10" must come after "9". A plain text comparison would put
		// "10" before "2".
		for (String code : new String[] { "10", null, "9", "2" }) {
			Menu m = new Menu();
			m.setOrderCode(code);
			list.add(m);
		}
		assertSorted(OperationToolkit.MENU_TYPE, list, o -> ((Menu) o).getOrderCode(), "[2, 9, 10, null]");
	}

	@Test
	public void appliesSortByOrderCodeWithMissingCodesLast() {
		List list = new ArrayList();
		// The element with a null Integer code is expected last, after 1, 2 and 3.
		for (Integer code : new Integer[] { 3, null, 1, 2 }) {
			Apply a = new Apply();
			a.setOrderCode(code);
			list.add(a);
		}
		assertSorted(OperationToolkit.APPLY_TYPE, list, o -> ((Apply) o).getOrderCode(), "[1, 2, 3, null]");
	}

	@Test
	public void sortUserOrdersEntriesByJsglsortnum() {
		List list = new ArrayList();
		for (String code : new String[] { "3", "1", "2", "5", "4" }) {
			// Each entry holds just the one attribute that sortUser reads. No type selector is
			// passed for entries.
			list.add(new LdapEntry(Collections.singletonMap("jsglsortnum", new LdapAttribute(code))));
		}
		new OperationToolkit().sortUser(list);
		List<String> codes = new ArrayList<String>();
		for (Object o : list) {
			codes.add(((LdapEntry) o).getAttribute("jsglsortnum").getValue());
		}
		assertEquals("[1, 2, 3, 4, 5]", codes.toString());
	}
}
