/*
 * Walks one user's menu tree for the application code "00010" through the auth service, first the
 * top menus and then the children of each level. The user code is taken from the work number
 * lookup first. Each menu is shown as its name and link, and a menu with no link shows null.
 */
package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.service.AuthService;
import com.evlatro.remote.service.impl.AuthServiceImpl;
import com.evlatro.remote.service.impl.UserServiceImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * TestMain prints a user's menu tree, through the services as TestMain calls them.
 */
public class TestMainTest {

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	private static List<String> names(List menus) {
		List<String> names = new ArrayList<String>();
		for (Object o : menus) {
			Menu m = (Menu) o;
			names.add(m.getMenuName() + "=" + m.getAuthUrl());
		}
		return names;
	}

	@Test
	public void menuTreeOfTheUserWithWorkNumber000004() {
		// The auth service is keyed by user code, so the work number is first turned into that
		// code.
		String userCode = new UserServiceImpl().getUserInfoByUserGH("000004").getUserCode();
		assertEquals("user04", userCode);
		AuthService auth = new AuthServiceImpl();

		// The top menus are compared as sets, so their order is not checked here.
		List top = auth.findTopMenu(userCode, "00010", new String[] { "*" }, "0");
		assertEquals(new HashSet<String>(Arrays.asList("公文管理=null", "行政事务=null")),
				new HashSet<String>(names(top)));

		// Lower levels are compared through the list's string form, so the order of the child
		// menus is checked.
		assertEquals("[发文管理=null, 收文管理=null]", names(auth.getDownMenus(userCode, "m01", "00010")).toString());
		assertEquals("[收文登记=/doc/receive/register.do, 收文查询=/doc/receive/query.do]",
				names(auth.getDownMenus(userCode, "m0101", "00010")).toString());
		assertEquals("[发文拟稿=/doc/send/draft.do]", names(auth.getDownMenus(userCode, "m0102", "00010")).toString());
		assertEquals("[拟稿模板=/doc/send/template.do]",
				names(auth.getDownMenus(userCode, "m010201", "00010")).toString());
		// the vehicle menu holds nothing granted to this user
		assertEquals("[会议管理=null]", names(auth.getDownMenus(userCode, "m02", "00010")).toString());
	}
}
