/*
 * Checks ApplyServiceImpl against the sample data: the applications a user reaches, with and
 * without a menu type, and one application's fields by code.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.Apply;
import com.evlatro.remote.service.impl.ApplyServiceImpl;

import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class ApplyServiceTest {

	private final ApplyService service = new ApplyServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/**
	 * Reduces each Apply to code:name:order in a TreeSet, so assertions ignore the order the
	 * service returns and would not show a duplicate.
	 */
	private static String codes(List applies) {
		TreeSet<String> codes = new TreeSet<String>();
		for (Object o : applies) {
			Apply a = (Apply) o;
			codes.add(a.getApplyCode() + ":" + a.getApplyName() + ":" + a.getOrderCode());
		}
		return codes.toString();
	}

	@Test
	public void applicationsOfAUser() {
		List applies = service.getApplyByUserCode("user04");
		assertEquals("[00010:综合办公:2, 00020:档案管理:1]", codes(applies));
		// codes iterates the result, so this also shows that a user without grants gets an empty
		// list rather than null.
		assertEquals("[]", codes(service.getApplyByUserCode("user06")));
	}

	@Test
	public void applicationsOfAUserByMenuType() {
		assertEquals("[00010:综合办公:2, 00020:档案管理:1]", codes(service.getApplyByUserCode("user04", 0)));
		assertEquals("[]", codes(service.getApplyByUserCode("user04", 2)));
	}

	@Test
	public void applicationByCode() {
		Apply apply = service.getApplyByApplyCode("00010");
		assertEquals("综合办公", apply.getApplyName());
		assertEquals("http://oa.example/", apply.getApplyUrl());
		assertEquals("01", apply.getApplyCategoryCode());
		assertEquals("DW1", apply.getApplyOfUnit());
		assertEquals("/left.jsp", apply.getLeftURL());
		assertEquals("rightFrame", apply.getRightTarget());
		assertEquals("_blank", apply.getAppTarget());
		assertEquals("1", apply.getPortalet());
		// An unknown code gives null, not an empty Apply.
		assertNull(service.getApplyByApplyCode("99999"));
		// request header names that reach this method as codes never hit the database
		assertNull(service.getApplyByApplyCode("Host"));
	}

	@Test
	public void aBusinessWithoutAnOrderTakesOrder999() throws Exception {
		// Blanks the order of 00020 to check that it is read as 999, both in the list and in the
		// single look-up.
		TestDatabase.execute("jndi", "update b_tyyh_yewlb set f_nu_shunxh = null where f_vc_yewbm = '00020'");
		try {
			assertEquals("[00010:综合办公:2, 00020:档案管理:999]", codes(service.getApplyByUserCode("user04", 0)));
			assertEquals(Integer.valueOf(999), service.getApplyByApplyCode("00020").getOrderCode());
		} finally {
			// Restored in finally because the data is loaded once per JVM and the other tests here
			// expect order 1.
			TestDatabase.execute("jndi", "update b_tyyh_yewlb set f_nu_shunxh = 1 where f_vc_yewbm = '00020'");
		}
	}
}
