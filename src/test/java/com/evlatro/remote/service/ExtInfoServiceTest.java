/*
 * Reads and changes extended attributes through ExtInfoServiceImpl; the first argument picks the
 * kind of object ("1" unit, "2" department, "3" user, in the order of the first test's name) and
 * the second gives its code.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.ExtendInfo;
import com.evlatro.remote.service.impl.ExtInfoServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class ExtInfoServiceTest {

	private final ExtInfoService service = new ExtInfoServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/**
	 * Keeps the service's order and prints each attribute as name=value.
	 */
	private static String infos(List list) {
		List<String> infos = new ArrayList<String>();
		for (Object o : list) {
			infos.add(((ExtendInfo) o).getExtendInfoName() + "=" + ((ExtendInfo) o).getExtendInfoValue());
		}
		return infos.toString();
	}

	@Test
	public void extendedInfoOfAUnitADepartmentAndAUser() {
		assertEquals("[占地面积=5000]", infos(service.getExtInfo("1", "100")));
		assertEquals("[值班电话=025-1009]", infos(service.getExtInfo("2", "10001")));
		assertEquals("[爱好=篮球]", infos(service.getExtInfo("3", "user04")));
	}

	@Test
	public void updateExtInfoChangesTheValueOfThatObjectOnly() {
		// Changes user05's value for the rest of the run with no restore; user04 is checked to
		// show that the update touches one object only.
		assertTrue(service.updateExtInfo("3", "user05", "爱好", "象棋"));
		assertEquals("[爱好=象棋]", infos(service.getExtInfo("3", "user05")));
		assertEquals("[爱好=篮球]", infos(service.getExtInfo("3", "user04")));
		// no such attribute for users
		assertFalse(service.updateExtInfo("3", "user05", "占地面积", "1"));
	}
}
