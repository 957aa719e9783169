/*
 * Runs UnitServiceImpl against the sample data: a user's departments, a default unit, unit and
 * department details, unit trees, members, and the step and box drill-down from unit to department
 * to user. codes formats results in the service's order, and sorted goes through a TreeSet when
 * order does not matter. One test adds a link row and removes it in finally; another sets a
 * default unit and leaves it in place.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;
import com.evlatro.remote.service.impl.UnitServiceImpl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class UnitServiceTest {

	private final UnitService service = new UnitServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/** Each element as "code:name:parent" for units, "code:unit" for departments, "code:dept" for users. */
	private static List<String> codes(List list) {
		List<String> codes = new ArrayList<String>();
		for (Object o : list) {
			if (o instanceof Unit) {
				Unit u = (Unit) o;
				codes.add(u.getUnitCode() + ":" + u.getUnitFullName() + ":" + u.getParentCode());
			} else if (o instanceof Dept) {
				codes.add(((Dept) o).getDepCode() + ":" + ((Dept) o).getUnitCode());
			} else {
				// Anything other than Unit or Dept is cast to User, so another element type fails
				// with ClassCastException.
				codes.add(((User) o).getUserCode() + ":" + ((User) o).getDeptCode());
			}
		}
		return codes;
	}

	private static String sorted(List list) {
		return new TreeSet<String>(codes(list)).toString();
	}

	@Test
	public void departmentsOfAUser() {
		List deps = service.getUserDeps("user05");
		assertEquals("[10001:100, 11001:110]", sorted(deps));
		for (Object o : deps) {
			Dept d = (Dept) o;
			if ("10001".equals(d.getDepCode())) {
				assertEquals("025-1001", d.getTel());
				assertEquals("办公室", d.getDepFullName());
			}
		}
		// only the department in the application's own unit (100)
		assertEquals("[10001:100]", codes(service.getUserDeps("user05", "00010")).toString());
	}

	@Test
	public void everyDepartmentOfAUserInTheApplicationsUnit() throws Exception {
		// Links YH2 to BM2 so that user05 gains department 10002 in unit 100; the row is deleted
		// in finally for the other tests.
		TestDatabase.execute("jndi", "insert into b_tyyh_bmyhgl (f_vc_yonghbmglid, f_vc_yonghid, f_vc_bumid, f_vc_zhuangt, f_nb_shunxh)"
				+ " values ('GL9', 'YH2', 'BM2', '1', 3)");
		try {
			assertEquals("[10001:100, 10002:100]", sorted(service.getUserDeps("user05", "00010")));
		} finally {
			TestDatabase.execute("jndi", "delete from b_tyyh_bmyhgl where f_vc_yonghbmglid = 'GL9'");
		}
	}

	@Test
	public void defaultUnitOfAUser() {
		// Must read null before the set; the set is not undone, so a repeat within the same load
		// would fail here.
		assertNull(service.getUserDefaultUnit("user04", "00010"));
		assertTrue(service.setUserDefaultUnit("user04", "00010"));
		Unit unit = service.getUserDefaultUnit("user04", "00010");
		assertEquals("100", unit.getUnitCode());
		assertEquals("省气象局", unit.getUnitFullName());
	}

	@Test
	public void unitAndDepartmentInfo() {
		Unit self = service.getSelfUnitInfo("11001");
		// Wrapped in a singleton list only to reuse the formatting of codes.
		assertEquals("110:南京市气象局:100", codes(Collections.singletonList(self)).get(0));

		Dept dept = service.getDepInfo("10001");
		assertEquals("办公室", dept.getDepFullName());
		assertEquals("100", dept.getUnitCode());
		assertEquals(2, dept.getOrderCode());
		assertEquals("office@example.com", dept.getDepEmail());
		assertTrue(dept.getExpandInf(), dept.getExpandInf().contains("value=\"025-1009\""));

		Unit unit = service.getUnitInfo("100");
		assertEquals("省气象局", unit.getUnitFullName());
		assertEquals("省局", unit.getUnitShortName());
		// A root unit's parent code is an empty string, not null.
		assertEquals("", unit.getParentCode());
		assertEquals("DW1", unit.getUnitAllPath());
		assertEquals("025-1000", unit.getUnitTel());
		assertEquals("210000", unit.getUnitZip());
		assertEquals("南京市北京西路1号", unit.getUnitAddress());
		assertEquals(1, unit.getUnitType());
		assertEquals(1, unit.getIsEffective());
		assertEquals("2020-01-01", unit.getInsertTime());
		assertTrue(unit.getExpandInf(), unit.getExpandInf().contains("name=\"占地面积\" code=\"area\" value=\"5000\""));

		// getUpUnitInfo gives the parent of 111; for the root 100 it gives null below.
		assertEquals("110", service.getUpUnitInfo("111").getUnitCode());
	}

	@Test
	public void unknownOrInactiveCodesGiveNull() {
		// Every look-up here gives null rather than an empty bean, unlike getMenuByMenuCode in the
		// auth service.
		assertNull(service.getSelfUnitInfo("99999"));
		assertNull(service.getDepInfo("10003"));
		assertNull(service.getUnitInfo("130"));
		assertNull(service.getUpUnitInfo("100"));
	}

	@Test
	public void departmentsOfAUnit() {
		// Unsorted, so this fixes the service's order, 10002 before 10001.
		assertEquals("[10002:100, 10001:100]", codes(service.getDepsByUnitCode("100")).toString());
		assertEquals("[10001:100, 10002:100]", sorted(service.getDepsByUnitCode("100", "00010")));
		// Unit 200 with application 00010 gives an empty list, not null.
		assertEquals("[]", codes(service.getDepsByUnitCode("200", "00010")).toString());
	}

	@Test
	public void unitTrees() {
		// getAllUnits lists every descendant, 111 included, but not the unit passed in; with an
		// application code the names differ from the full names.
		assertEquals("[111:江宁区气象局:110, 120:苏州市气象局:100, 110:南京市气象局:100]",
				codes(service.getAllUnits("100")).toString());
		assertEquals("[111:江宁(办公):110, 120:苏州(办公):100, 110:南京(办公):100]",
				codes(service.getAllUnits("100", "00010")).toString());
		assertEquals("[111:江宁(办公):110]", codes(service.getAllUnits("110", "00010")).toString());

		// Both roots appear without an application code, only 100 with it, and its parent prints
		// as empty.
		assertEquals("[100, 200]", unitCodes(service.getOneLeverUnits()));
		assertEquals("[100:省局(办公):]", codes(service.getOneLeverUnits("00010")).toString());

		// getUnits gives direct children only, so 111 under 110 is missing here, unlike in
		// getAllUnits.
		assertEquals("[120:苏州市气象局:100, 110:南京市气象局:100]", codes(service.getUnits("100")).toString());
		assertEquals("[110:南京(办公):100, 120:苏州(办公):100]", sorted(service.getUnits("100", "00010")));
	}

	private static String unitCodes(List units) {
		List<String> codes = new ArrayList<String>();
		for (Object o : units) {
			codes.add(((Unit) o).getUnitCode());
		}
		return codes.toString();
	}

	@Test
	public void membersOfDepartmentsAndUnits() {
		List users = service.getUsersByDepCode("10001");
		// These look-ups leave deptCode null, while getUsersInfoByUnitCode fills it.
		assertEquals("[user04:null, user05:null]", codes(users).toString());
		assertEquals("张三", ((User) users.get(0)).getUserName());
		assertEquals("[user04:null, user05:null, user06:null]", sorted(service.getUsersByUnitCode("100")));
		assertEquals("[user05:11001]", codes(service.getUsersInfoByUnitCode("110")).toString());
	}

	@Test
	public void flowStepDrillDown() {
		// Each step narrows by the code of the level above: unit 100 gives unit 110, unit 110
		// gives department 11001, and that department gives user05.
		assertEquals("[110:南京市气象局:100]", codes(service.getUnitListByAuth("step01", "box01", "100")).toString());
		assertEquals("[11001:110]", codes(service.getDeptListByAuth("step01", "box01", "110")).toString());
		assertEquals("[user05:11001]", codes(service.getUserListByAuth("step01", "box01", "11001")).toString());
		// without a department the user is listed under each of the user's departments
		assertEquals("[user05:10001, user05:11001]", sorted(service.getUserListByAuth("step01", "box01", "")));
		// box02 gives nothing for the same step and unit.
		assertEquals("[]", codes(service.getUnitListByAuth("step01", "box02", "100")).toString());
	}
}
