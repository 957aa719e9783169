/*
 * Adds a favorite and lists favorite types through FavoriteServiceImpl, then checks the stored row
 * directly with JDBC on the center database.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.FavType;
import com.evlatro.remote.service.impl.FavoriteServiceImpl;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Favorites live in the center database.
 */
public class FavoriteServiceTest {

	private final FavoriteService service = new FavoriteServiceImpl();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	@Test
	public void addFavoriteStoresARow() throws Exception {
		// The arguments are name, GH, path and type id, as the query below reads them back.
		service.addFavorite("天气预报", "000005", "http://weather.example/", "FT3");
		try (Connection c = TestDatabase.connect("jndi_center");
				PreparedStatement ps = c.prepareStatement(
						"select fname, fpath, favtypeid, inserttime, id from b_zsk_fav where fusergh = ?")) {
			ps.setString(1, "000005");
			// Not in the try-with-resources; JDBC closes it along with its PreparedStatement.
			ResultSet rs = ps.executeQuery();
			assertTrue(rs.next());
			assertEquals("天气预报", rs.getString(1));
			assertEquals("http://weather.example/", rs.getString(2));
			assertEquals("FT3", rs.getString(3));
			assertNotNull(rs.getTimestamp(4));
			// The id is generated, so only its length is checked: 36, the length of a hyphenated
			// UUID string.
			assertEquals(36, rs.getString(5).length());
			// Expects exactly one row, so this assumes the sample data has no favorite for 000005
			// and that the test adds one only once per load.
			assertFalse(rs.next());
		}
	}

	@Test
	public void favoriteTypesOfAUser() {
		TreeSet<String> types = new TreeSet<String>();
		List<FavType> list = service.getAllUserFavType("000004");
		for (FavType t : list) {
			types.add(t.getId() + ":" + t.getFavTypeName() + ":" + t.getUserGh());
		}
		assertEquals("[FT1:常用:000004, FT2:工作:000004]", types.toString());
	}
}
