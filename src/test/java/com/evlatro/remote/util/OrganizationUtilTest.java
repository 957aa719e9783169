/*
 * Builds a workbook with a unit sheet and a department sheet that holds only its header, runs the
 * organization import, and checks the two unit rows that result, including their parent ids and
 * paths. The rows are deleted afterwards in every case.
 */
package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.evlatro.remote.TestDatabase;

import java.io.File;
import java.sql.Connection;
import java.sql.Statement;

import jxl.Workbook;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Units only: the department insert uses an Oracle table alias that H2 rejects (see README).
 */
public class OrganizationUtilTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	@Test
	public void importsUnitsWithTheirParentsAndPaths() throws Exception {
		File xls = tmp.newFile("units.xls");
		WritableWorkbook book = Workbook.createWorkbook(xls);
		// The second unit names the first one's code as its parent unit code, which is how the
		// parent link is expected to form.
		ApplySourceUtilTest.writeSheet(book, 0, new String[][] {
				{ "单位全称", "单位简写", "单位地址", "单位编码", "单位邮编", "单位电话", "隶属单位编码" },
				{ "导入气象局", "导入局", "地址一", "imp100", "210001", "025-0001", "" },
				{ "导入分局", "分局", "地址二", "imp110", "210002", "025-0002", "imp100" } });
		// Only a header row is given here, so no department is imported.
		ApplySourceUtilTest.writeSheet(book, 1, new String[][] { { "部门全称", "部门简称", "部门编码", "隶属单位编码" } });
		book.write();
		book.close();

		// The finally block runs the cleanup even when an assertion fails part way through.
		try {
			OrganizationUtil.impMain(xls.getPath());

			String sql = "select f_vc_danwid, f_vc_danwqc, f_vc_danwqc2, f_vc_danwdz, f_vc_danwyb, f_vc_danwdh, f_vc_fudwid,"
					+ " f_vc_danwqlj, f_vc_zhuangt from b_tyyh_danw where f_vc_danwbm = ?";
			String[] top = ApplySourceUtilTest.row(sql, "imp100");
			assertEquals("导入气象局", top[1]);
			assertEquals("导入局", top[2]);
			assertEquals("地址一", top[3]);
			assertEquals("210001", top[4]);
			assertEquals("025-0001", top[5]);
			// A unit with no parent code gets a null parent id, a path equal to its own id, and
			// state "1".
			assertNull(top[6]);
			assertEquals(top[0], top[7]);
			assertEquals("1", top[8]);
			String[] child = ApplySourceUtilTest.row(sql, "imp110");
			assertEquals("导入分局", child[1]);
			assertEquals(top[0], child[6]);
			// The child's path is the parent's id, then "/", then the child's own id.
			assertEquals(top[0] + "/" + child[0], child[7]);
		} finally {
			// the imported units would otherwise show up in the unit trees of the other tests
			try (Connection c = TestDatabase.connect("jndi"); Statement s = c.createStatement()) {
				s.execute("delete from b_tyyh_danw where f_vc_danwbm in ('imp100', 'imp110')");
			}
		}
	}
}
