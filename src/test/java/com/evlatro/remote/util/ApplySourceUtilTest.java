/*
 * Writes a one-sheet Excel file of menus and functions, runs the menu import on it, and then
 * checks the resulting rows in the menu, function and menu-to-function link tables. Each
 * spreadsheet row can give a menu, a function with an operation under it, and a link between the
 * two. The helpers row and writeSheet are also used by OrganizationUtilTest.
 */
package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ApplySourceUtilTest {

	/**
	 * Menu rows whose parent menu code is empty are expected to be placed under this fixed id.
	 */
	private static final String ROOT_MENU = "402881a92c293f39012c29fe25380008";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	/** The first row that the query gives, as strings. */
	static String[] row(String sql, String value) throws Exception {
		// Opens a connection from the test database, binds the single parameter and fails the test
		// when no row comes back. Only the first row is read, with every column as a string.
		try (Connection c = TestDatabase.connect("jndi"); PreparedStatement ps = c.prepareStatement(sql)) {
			ps.setString(1, value);
			ResultSet rs = ps.executeQuery();
			assertTrue(sql + " " + value, rs.next());
			String[] row = new String[rs.getMetaData().getColumnCount()];
			for (int i = 0; i < row.length; i++) {
				row[i] = rs.getString(i + 1);
			}
			return row;
		}
	}

	/**
	 * Adds a sheet named "sheet" plus the index at that index position. Each cell is written as a
	 * text Label at column c and row r, so rows[0] becomes the header row.
	 */
	static void writeSheet(WritableWorkbook book, int index, String[][] rows) throws Exception {
		WritableSheet sheet = book.createSheet("sheet" + index, index);
		for (int r = 0; r < rows.length; r++) {
			for (int c = 0; c < rows[r].length; c++) {
				sheet.addCell(new Label(c, r, rows[r][c]));
			}
		}
	}

	@Test
	public void importsMenusFunctionsTheirOperationsAndLinks() throws Exception {
		File xls = tmp.newFile("menus.xls");
		WritableWorkbook book = Workbook.createWorkbook(xls);
		// The last row has no function number or path, so it should give a menu only.
		writeSheet(book, 0, new String[][] {
				{ "名称", "功能编号", "菜单编号", "功能路径", "功能父id", "菜单父编号" },
				{ "导入-公文", "9100000010", "imp01", "/imp/doc.do", "IMPROOT", "" },
				{ "导入-收文", "9100000020", "imp0101", "/imp/receive.do", "IMPROOT", "imp01" },
				{ "目录", "", "imp02", "", "", "" } });
		// The workbook has to be written and closed before the import opens the file. Until then
		// the file holds no readable sheet.
		book.write();
		book.close();

		new ApplySourceUtil().importMain(xls.getPath());

		String menuSql = "select f_vc_caidid, f_vc_caidmc, parent_id, f_vc_caidlj, f_nb_shunxh from b_tyyh_caid where f_vc_caidbm = ?";
		// The prefix up to the hyphen is dropped from the name, so "导入-公文" is stored as "公文". The
		// menu path is the root id, then "/", then the new menu's own id, and the order number is
		// 1.
		String[] top = row(menuSql, "imp01");
		assertEquals("公文", top[1]);
		assertEquals(ROOT_MENU, top[2]);
		assertEquals(ROOT_MENU + "/" + top[0], top[3]);
		assertEquals("1", top[4]);
		// The child row names imp01 as its parent menu code. Its parent id is therefore top's id,
		// and its path is top's path plus "/" plus its own id.
		String[] child = row(menuSql, "imp0101");
		assertEquals("收文", child[1]);
		assertEquals(top[0], child[2]);
		assertEquals(top[3] + "/" + child[0], child[3]);
		assertEquals("目录", row(menuSql, "imp02")[1]);

		String functionSql = "select f_vc_gongnid, f_nb_gongnlx, f_vc_gongnmc, f_vc_gongnlj, parent_id from b_tyyh_yingygn where f_vc_gongnbh = ?";
		String[] function = row(functionSql, "9100000020");
		assertEquals("1", function[1]);
		assertEquals("导入-收文", function[2]);
		assertEquals("/imp/receive.do", function[3]);
		assertEquals("IMPROOT", function[4]);
		// One more than the function number, 9100000020 + 1 = 9100000021, is expected to hold an
		// operation row of type 2 named "使用" whose parent is the function.
		String[] use = row(functionSql, "9100000021");
		assertEquals("2", use[1]);
		assertEquals("使用", use[2]);
		assertEquals(function[0], use[4]);

		// The link table ties the child menu's id to the function that was imported from the same
		// spreadsheet row.
		assertEquals(function[0], row("select f_vc_gongnid from b_tyyh_caidgngl where f_vc_caidid = ?", child[0])[0]);
	}
}
