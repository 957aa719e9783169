/*
 * Runs AuthServiceImpl against the sample data for the menus, functions, operations, roles and
 * portlets of user04 in application 00010. codes turns a result list into readable strings in the
 * service's own order, and sorted does the same through a TreeSet when order does not matter. Two
 * tests change rows, which they remove again in finally.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.Auth;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Role;
import com.evlatro.remote.model.User;
import com.evlatro.remote.service.impl.AuthServiceImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

public class AuthServiceTest {

	private final AuthService service = new AuthServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/** Menus as "code=url", functions as "code=path", users by code. */
	private static List<String> codes(List list) {
		List<String> codes = new ArrayList<String>();
		for (Object o : list) {
			if (o instanceof Menu) {
				codes.add(((Menu) o).getMenuCode() + "=" + ((Menu) o).getAuthUrl());
			} else if (o instanceof Auth) {
				codes.add(((Auth) o).getAuthCode() + "=" + ((Auth) o).getFunctionPath());
			} else {
				codes.add(((User) o).getUserCode());
			}
		}
		return codes;
	}

	private static String sorted(List list) {
		return new TreeSet<String>(codes(list)).toString();
	}

	/**
	 * The type-1 functions granted to user04. Tests that also expect gn0101001 insert it at the
	 * front, which is its TreeSet place as well, because '0' sorts before '='.
	 */
	private static final String GRANTED_FUNCTIONS = "[gn0101=/doc/receive/register.do, gn0102=/doc/receive/query.do, "
			+ "gn0201=/doc/send/draft.do, gn0202=/doc/send/template.do, gn0301=/meeting/room.do]";

	@Test
	public void childMenusWithAndWithoutTheUsersGrants() {
		// Compared unsorted, so this fixes the service's order, m0102 before m0101; these parent
		// menus print an empty url.
		assertEquals("[m0102=, m0101=]", codes(service.findNextMenu("m01")).toString());
		List leaves = service.findNextMenu("m0101");
		assertEquals("[m010101=/doc/receive/register.do, m010102=/doc/receive/query.do]", codes(leaves).toString());
		// findNextMenu reports type 1 for this leaf, while getMenuByMenuCode below reports 0 for
		// the same code, so the two look-ups do not fill the type alike.
		assertEquals(1, ((Menu) leaves.get(0)).getMemuType());
		// the vehicle menus hold no function granted to the user
		assertEquals("[m0201=]", codes(service.findNextMenu("user04", "m02", new String[] { "*" }, "0")).toString());
	}

	@Test
	public void parentAndSingleMenu() {
		Menu parent = service.findParentMenu("m010101");
		assertEquals("m0101", parent.getMenuCode());
		assertEquals("收文管理", parent.getMenuName());
		assertEquals("2", parent.getOrderCode());
		// A top-level menu has no parent and gives null.
		assertNull(service.findParentMenu("m01"));

		Menu menu = service.getMenuByMenuCode("m010101");
		assertEquals("CD06", menu.getMenuId());
		assertEquals("收文登记", menu.getMenuName());
		assertEquals(0, menu.getMemuType());
		// Unlike findParentMenu, an unknown code gives an empty Menu, not null.
		assertNull(service.getMenuByMenuCode("nothing").getMenuCode());
	}

	@Test
	public void isExistDownMenus() {
		assertTrue(service.isExistDownMenus("user04", "m01", "00010"));
		assertFalse(service.isExistDownMenus("user04", "m010101", "00010"));
		assertFalse(service.isExistDownMenus("user06", "m01", "00010"));
	}

	@Test
	public void userMenusAreTheGrantedMenusAndTheirAncestorsInOrder() {
		String expected = "[m010101=/doc/receive/register.do, m010102=/doc/receive/query.do, m0101=null, "
				+ "m01020101=/doc/send/template.do, m010201=null, m0102=null, m020101=/meeting/room.do, m0201=null]";
		List menus = service.getUserMenu("user04", "00010", 0);
		assertEquals(expected, sorted(menus));
		// Each menu's order must not fall below the previous one's; orderCode is a String and is
		// parsed here, so a non-numeric order would fail the test.
		int last = 0;
		for (Object o : menus) {
			int order = Integer.parseInt(((Menu) o).getOrderCode());
			assertTrue(codes(menus).toString(), last <= order);
			last = order;
		}
		// getMenuListByUserCode returns the same menus but with empty urls for parents, hence the
		// replace of =null with =.
		assertEquals(expected.replace("=null", "="), sorted(service.getMenuListByUserCode("user04", "00010")));
	}

	@Test
	public void functions() {
		assertEquals("[gn0101=/doc/receive/register.do, gn0102=/doc/receive/query.do, gn0201=/doc/send/draft.do, "
				+ "gn0202=/doc/send/template.do]", sorted(service.getFunctions("user04", "gn00")));
		assertTrue(service.hasFunction("user04", "gn0101"));
		// role01's grant of gn0401 is not of grant type 1
		assertFalse(service.hasFunction("user04", "gn0401"));
		assertTrue(service.hasAuths("user04", "00010"));
		assertFalse(service.hasAuths("user06", "00010"));
		// getUserAuths adds the operation gn0101001 to the type-1 functions; its path prints as
		// null.
		assertEquals(GRANTED_FUNCTIONS.replace("[", "[gn0101001=null, "), sorted(service.getUserAuths("user04", "00010")));
		assertEquals("[gn0101]", service.getFuncCodeListByMenuCode("m010101").toString());
	}

	@Test
	public void downFunctionsOfAMenu() {
		List functions = service.getDownFunctions("user04", "m010101", "00010");
		assertEquals(1, functions.size());
		Menu function = (Menu) functions.get(0);
		assertEquals("gn0101", function.getMenuCode());
		assertEquals("收文登记", function.getMenuName());
		assertTrue(service.isExistDownFunctions("user04", "m010101", "00010"));
		// No granted function lies under m020201, so the check is false.
		assertFalse(service.isExistDownFunctions("user04", "m020201", "00010"));
	}

	@Test
	public void childrenOfADownFunction() throws Exception {
		// a menu under function GN06, and a menu that stands for GN06; both hold the granted gn0101001
		TestDatabase.execute("jndi",
				"insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc)"
						+ " values ('CD16', '登记使用', 'm01010101', 1, 'CD01/CD04/CD06/CD16', 'Y01', 'GN06', '0', '0')",
				"insert into b_tyyh_caid (f_vc_caidid, f_vc_caidmc, f_vc_caidbm, f_nb_shunxh, f_vc_caidlj, f_vc_yewid, parent_id, f_vc_caidlb, f_vc_sfsc)"
						+ " values ('GN06', '收文登记', 'm01010102', 2, 'CD01/CD04/CD06/GN06', 'Y01', 'CD06', '0', '0')",
				"insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG16', 'CD16', 'GN61')",
				"insert into b_tyyh_caidgngl (f_vc_caidgnglid, f_vc_caidid, f_vc_gongnid) values ('CG17', 'GN06', 'GN61')");
		// The try starts after the inserts, so a failed insert leaves nothing to remove; the
		// finally deletes the link rows before the menus they name.
		try {
			Menu function = (Menu) service.getDownFunctions("user04", "m010101", "00010").get(0);
			assertEquals("[m01010101=null]", codes(function.getChildrenMenu()).toString());
			assertEquals("[gn0101001=null]", codes(function.getChildrenFunction()).toString());
		} finally {
			TestDatabase.execute("jndi", "delete from b_tyyh_caidgngl where f_vc_caidgnglid in ('CG16', 'CG17')",
					"delete from b_tyyh_caid where f_vc_caidid in ('CD16', 'GN06')");
		}
	}

	@Test
	public void operationsOfAMenu() {
		// findAllOperate ignores grants; the per-user form below keeps only what the user holds
		// and gives an empty list for user05.
		assertEquals("[gn0101001=null, gn0101002=null]", sorted(service.findAllOperate("m010101")));
		assertEquals("[gn0101001=null]", codes(service.getOperateByMenuCodeAndUserCode("m010101", "user04")).toString());
		assertEquals("[]", codes(service.getOperateByMenuCodeAndUserCode("m010101", "user05")).toString());
	}

	@Test
	public void rolesTheirGrantsAndTheirUsers() {
		List roles = service.getRoleByUserCode("user04");
		assertEquals(1, roles.size());
		Role role = (Role) roles.get(0);
		assertEquals("role01", role.getRoleCode());
		assertEquals("办公管理员", role.getRoleName());
		assertEquals("bggl", role.getShortcutCode());
		assertEquals(GRANTED_FUNCTIONS.replace("[", "[gn0101001=null, "), sorted(service.getAuthByRole("role01", "00010")));
		// Only user04 holds gn0101001 under m010101.
		assertEquals("[user04]", codes(service.findUsers("m010101", new String[] { "gn0101001" })).toString());
	}

	@Test
	public void portletsAreTheGrantedFunctionsOfType1() {
		// Portlets are exactly the type-1 grants, without the operation gn0101001 that
		// getUserAuths adds.
		assertEquals(GRANTED_FUNCTIONS, sorted(service.findPortaletsByUserCode("user04", "00010")));
	}

	@Test
	public void menuFuncRunsThroughTheApplicationsMenus() {
		// Passes as long as the call throws nothing; its result is not checked.
		service.getMenuFuncR("00010", 0);
	}
}
