/*
 * Exercises the user service against the shared test database, covering login by work number and
 * password or by certificate, the lookups by user code, work number, alias, uid and email, the
 * updates of contact data, column and password, the group queries and deletion. Several tests
 * write rows, but each writer touches its own user or columns: user09 gets contact data, an alias,
 * an office number and a password, and user08 is deleted. The tests therefore give the same
 * results in any order.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.User;
import com.evlatro.remote.model.UserGroup;
import com.evlatro.remote.service.impl.UserServiceImpl;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

public class UserServiceTest {

	/**
	 * JUnit makes a new test instance for each test method, so every test gets its own service
	 * object. The database behind the service is shared across all the tests.
	 */
	private final UserService service = new UserServiceImpl();

	/**
	 * Runs once before any test in the class, so the rows that one test changes stay changed for
	 * the tests that follow.
	 */
	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/**
	 * The service returns raw lists, so each element is cast to User here. An element of any other
	 * type fails the test with a ClassCastException.
	 */
	private static List<String> userCodes(List users) {
		List<String> codes = new ArrayList<String>();
		for (Object o : users) {
			codes.add(((User) o).getUserCode());
		}
		return codes;
	}

	@Test
	public void validUserChecksTheBase64StoredPassword() {
		// Login is keyed by the work number, not by the user code, and the password is passed in
		// as plain text.
		assertTrue(service.validUser("000004", "pass04"));
		assertFalse(service.validUser("000004", "pass05"));
		// a disabled user cannot log in
		assertFalse(service.validUser("000007", "pass07"));
	}

	@Test
	public void certificateLogin() {
		// A certificate id that maps to no user fails validation, while a known one resolves to
		// the full user.
		assertTrue(service.validUserByCA("CA-USER04"));
		assertFalse(service.validUserByCA("CA-UNKNOWN"));
		User user = service.getUserInfoByCA("CA-USER04");
		assertEquals("user04", user.getUserCode());
		assertEquals("张三", user.getUserName());
	}

	@Test
	public void userInfoByUserCode() {
		User user = service.getUserInfoByUserCode("user04");
		assertEquals("000004", user.getUserGH());
		assertEquals("张三", user.getUserName());
		assertEquals(Integer.valueOf(1), user.getUserSex());
		assertEquals("zhangsan@example.com", user.getUserEmail());
		assertEquals("13900000004", user.getMobile());
		assertEquals("025-8004", user.getUserPhone());
		assertEquals(1, user.getOrderCode());
		assertEquals("0", user.getState());
		assertEquals(Integer.valueOf(1), user.getIsDeptPrincipal());
		assertEquals("zs", user.getAliasLoginName());
		assertEquals("硕士", user.getDegree());
		assertEquals("2020-02-01", user.getInsertTime());
		// The second argument is the whole extension text, so a failure message shows what was
		// actually stored.
		assertTrue(user.getExpandInf(), user.getExpandInf().contains("name=\"爱好\" code=\"hobby\" value=\"篮球\""));
	}

	@Test
	public void lookUpsByWorkNumberAliasUidAndEmail() {
		assertEquals("user04", service.getUserInfoByUserGH("000004").getUserCode());
		// The work number lookup also accepts the alias login name, so "zs" finds the same user as
		// "000004".
		assertEquals("user04", service.getUserInfoByUserGH("zs").getUserCode());
		assertEquals("user04", service.getUserInfoByUid("YH1").getUserCode());
		assertEquals("user04", service.getUserInfoByEmail("zhangsan@example.com").getUserCode());
		assertEquals("user04", service.getUserCodeByUid("YH1"));
		assertTrue(service.getUserByUserAliasLN("zs"));
		assertFalse(service.getUserByUserAliasLN("nobody"));
	}

	@Test
	public void unknownOrDisabledUsersGiveAnEmptyUser() {
		// A miss gives an empty User object rather than null, so the code field is checked for
		// null. The disabled user 000007 is treated as a miss in the same way.
		assertNull(service.getUserInfoByUserCode("nobody").getUserCode());
		assertNull(service.getUserInfoByUserGH("000007").getUserCode());
		assertNull(service.getUserInfoByUid("nobody").getUserCode());
		// Unlike the User lookups, a missing uid gives an empty string and not null.
		assertEquals("", service.getUserCodeByUid("nobody"));
	}

	@Test
	public void updateUserWithFourAndFiveArguments() {
		assertTrue(service.updateUser("000009", "13800000009", "sunba@example.com", "025-8009"));
		User user = service.getUserInfoByUserGH("000009");
		assertEquals("13800000009", user.getMobile());
		assertEquals("sunba@example.com", user.getUserEmail());
		assertEquals("025-8009", user.getUserPhone());

		// The five-argument form also sets the alias login name, so the next lookup by "sunba"
		// only finds the user if that write took effect.
		assertTrue(service.updateUser("000009", "13800000019", "sb@example.com", "025-8019", "sunba"));
		user = service.getUserInfoByUserGH("sunba");
		assertEquals("user09", user.getUserCode());
		assertEquals("13800000019", user.getMobile());
		assertEquals("sb@example.com", user.getUserEmail());
		assertEquals("025-8019", user.getUserPhone());
		// An unknown work number updates no row and returns false.
		assertFalse(service.updateUser("nobody", "1", "2", "3"));
	}

	@Test
	public void setJsglOrgWritesTheNamedColumnAndRefusesOtherNames() {
		assertTrue(service.setJsglOrg("user09", "f_vc_officeno", "A-301"));
		assertEquals("A-301", service.getUserInfoByUserCode("user09").getOfficeNumber());
		// A column name carrying extra SQL text is refused. The assertion after it shows that the
		// office number is still the value written before.
		assertFalse(service.setJsglOrg("user09", "f_vc_officeno = 'x', f_vc_yonghmm", "x"));
		assertEquals("A-301", service.getUserInfoByUserCode("user09").getOfficeNumber());
	}

	@Test
	public void passwordRoundTrip() {
		// The stored password comes back as the plain text it was set from.
		assertEquals("pass05", service.getUserPasswordByUserGH("000005"));
		assertTrue(service.updateUserPassword("000009", "secret9"));
		assertEquals("secret9", service.getUserPasswordByUserGH("000009"));
		assertTrue(service.validUser("000009", "secret9"));
	}

	@Test
	public void groupsOfAUnitAndTheirUsers() {
		List groups = service.getGroupByUnitCode("100");
		assertEquals(1, groups.size());
		UserGroup group = (UserGroup) groups.get(0);
		assertEquals("ZU1", group.getId());
		assertEquals("值班组", group.getGroupName());
		assertEquals("节假日值班", group.getGroupDescription());
		assertEquals("100", group.getUnitCode());
		// The list is compared through its string form, so the order user04 before user05 is part
		// of what this test expects.
		assertEquals("[user04, user05]", userCodes(service.getUserByGroupID("ZU1")).toString());
	}

	@Test
	public void deletePrincipalRemovesTheUser() {
		assertEquals("user08", service.getUserInfoByUserCode("user08").getUserCode());
		// The first delete returns true and removes the row. A second delete finds nothing and
		// returns false.
		assertTrue(service.deletePrincipal("user08"));
		assertNull(service.getUserInfoByUserCode("user08").getUserCode());
		assertFalse(service.deletePrincipal("user08"));
	}
}
