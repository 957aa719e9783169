package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlatro.remote.model.Apply;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * sort orders by ascending order code, with zero or missing codes and null elements last.
 */
public class OperationToolkitTest {

	private final OperationToolkit toolkit = new OperationToolkit();

	private static final int[] CODES = { 3, 0, 1, 2 };

	private static final String SORTED = "[1, 2, 3, 0]";

	@Test
	public void unitsSortByOrderCodeWithNullsLast() {
		List list = new ArrayList();
		list.add(null);
		for (int code : CODES) {
			Unit u = new Unit();
			u.setOrderCode(code);
			list.add(u);
		}
		toolkit.sort(list, OperationToolkit.UNIT_TYPE);
		assertNull(list.get(4));
		List<Integer> codes = new ArrayList<Integer>();
		for (Object o : list.subList(0, 4)) {
			codes.add(((Unit) o).getOrderCode());
		}
		assertEquals(SORTED, codes.toString());
	}

	@Test
	public void deptsSortByOrderCode() {
		List list = new ArrayList();
		for (int code : CODES) {
			Dept d = new Dept();
			d.setOrderCode(code);
			list.add(d);
		}
		toolkit.sort(list, OperationToolkit.DEPT_TYPE);
		List<Integer> codes = new ArrayList<Integer>();
		for (Object o : list) {
			codes.add(((Dept) o).getOrderCode());
		}
		assertEquals(SORTED, codes.toString());
	}

	@Test
	public void usersSortByOrderCode() {
		List list = new ArrayList();
		for (int code : CODES) {
			User u = new User();
			u.setOrderCode(code);
			list.add(u);
		}
		toolkit.sort(list, OperationToolkit.USER_TYPE);
		List<Integer> codes = new ArrayList<Integer>();
		for (Object o : list) {
			codes.add(((User) o).getOrderCode());
		}
		assertEquals(SORTED, codes.toString());
	}

	@Test
	public void menusSortByNumericOrderCodeWithMissingCodesLast() {
		List list = new ArrayList();
		for (String code : Arrays.asList("10", null, "9", "2")) {
			Menu m = new Menu();
			m.setOrderCode(code);
			list.add(m);
		}
		toolkit.sort(list, OperationToolkit.MENU_TYPE);
		List<String> codes = new ArrayList<String>();
		for (Object o : list) {
			codes.add(((Menu) o).getOrderCode());
		}
		assertEquals("[2, 9, 10, null]", codes.toString());
	}

	@Test
	public void appliesSortByOrderCodeWithMissingCodesLast() {
		List list = new ArrayList();
		for (Integer code : Arrays.asList(3, null, 1, 2)) {
			Apply a = new Apply();
			a.setOrderCode(code);
			list.add(a);
		}
		toolkit.sort(list, OperationToolkit.APPLY_TYPE);
		List<Integer> codes = new ArrayList<Integer>();
		for (Object o : list) {
			codes.add(((Apply) o).getOrderCode());
		}
		assertEquals("[1, 2, 3, null]", codes.toString());
	}
}
