/*
 * Imports function, menu and menu-to-function link records from the first sheet of a spreadsheet
 * into three tables. importMain reads each data row, generates random keys with getUUID, and calls
 * the three insert methods. Each insert method borrows a connection from the DBUtilConsole
 * singleton, runs one insert and releases it. Two maps shared across rows, menu code to generated
 * menu id and menu code to menu path, let a row resolve its parent menu, so a parent must appear
 * on an earlier row than its children. Insert failures are printed and surface only as boolean
 * results, which gate the dependent inserts.
 */
package com.evlatro.remote.util;

import java.io.File;
import java.io.IOException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;
import jxl.read.biff.BiffException;

import org.doomdark.uuid.UUIDGenerator;

public class ApplySourceUtil {
	/**
	 * Returns a random-based UUID as 32 hex characters with the hyphens removed, and echoes it to
	 * standard output.
	 */
	public String getUUID() {
		UUIDGenerator generator = UUIDGenerator.getInstance();

		org.doomdark.uuid.UUID primaryKey = generator.generateRandomBasedUUID();
		String temp = primaryKey.toString();
		temp = temp.replaceAll("-", "");

		System.out.println(temp);

		return temp;
	}

	/**
	 * Callers fetch this once per timestamp column, so creation and update times of one record can
	 * differ by a few milliseconds.
	 */
	public static Timestamp getTimestamp() {
		Date d = new Date();
		Timestamp t = new Timestamp(d.getTime());

		return t;
	}

	/**
	 * 导入应用功能表
	 * 
	 * @param f_vc_gongnbh
	 * @param f_vc_gongnlj
	 * @param f_nu_shunxh
	 */
	public boolean importB_tyyh_yingygn(String f_vc_gongnid, int f_nb_gongnlx,
			String f_vc_gongnmc, String f_vc_gongnbh, String f_vc_gongnlj,
			int f_nu_shunxh, String parent_id) {

		String sql = "insert into b_tyyh_yingygn"
				+ "(f_vc_gongnid,"
				+ "f_nb_gongnlx,"
				+ "f_vc_gongnmc,"
				+ "f_vc_gongnbh,"
				+ "f_vc_gongnlj,"
				+ "f_vc_gongnq,"
				+ "f_dt_shengcsj,"
				+ "f_dt_gengxsj,"
				+ "f_nu_shunxh,"
				+ "parent_id,"
				+ "f_vc_yewid," + "f_vc_danwid)"
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?)";
		// b turns true only when executeUpdate returns without SQLException; any SQL failure is
		// printed and yields false, and the finally block releases the statement and connection
		// either way.
		boolean b = false;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, f_vc_gongnid);
			ps.setInt(2, f_nb_gongnlx);
			ps.setString(3, f_vc_gongnmc);
			ps.setString(4, f_vc_gongnbh);
			ps.setString(5, f_vc_gongnlj);
			ps.setString(6, "");
			ps.setTimestamp(7, getTimestamp());
			ps.setTimestamp(8, getTimestamp());
			ps.setInt(9, f_nu_shunxh);
			ps.setString(10, parent_id);
		
			// The last two columns get fixed ids; importB_tyyh_caid writes the same two values to
			// its own f_vc_yewid and f_vc_danwid columns.
			ps.setString(11, "402881a92c293f39012c29f61b3d0001");
			ps.setString(12, "90000000000000000000000000000001");
			ps.executeUpdate();
			b = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(null, ps, conn);
		}
		return b;
	}

	/**
	 * 导入采单表
	 * 
	 * @param f_vc_caidid
	 * @param f_vc_caidmc
	 * @param f_vc_caidbm
	 * @param f_nb_shunxh
	 * @param f_vc_caidlj
	 * @param parent_id
	 */
	public boolean importB_tyyh_caid(String f_vc_caidid, String f_vc_caidmc,
			String f_vc_caidbm, int f_nb_shunxh, String f_vc_caidlj,
			String parent_id) {
		String sql = "insert into b_tyyh_caid"
				+ "(f_vc_caidid,"
				+ "f_vc_caidmc,"
				+ "f_vc_caidbm,"
				+ "f_nb_shunxh,"
				+ "f_vc_sfsc,"
				+ "f_vc_caidlj,"
				+ "parent_id,"
				+ "f_vc_danwid,"
				+ "f_vc_yewid," + "f_dt_shengcsj," + "f_dt_gengxsj,f_vc_caidlb)"
				+ " values(?,?,?,?,?,?,?,?,?,?,?,?)";
		boolean b = false;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, f_vc_caidid);
			ps.setString(2, f_vc_caidmc);
			ps.setString(3, f_vc_caidbm);
			ps.setInt(4, f_nb_shunxh);
			// f_vc_sfsc is fixed at 1 and f_vc_caidlb at 0; like the other inserts, this returns
			// true only if executeUpdate completes.
			ps.setInt(5, 1);
			ps.setString(6, f_vc_caidlj);
			ps.setString(7, parent_id);
			ps.setString(8, "90000000000000000000000000000001");
			ps.setString(9, "402881a92c293f39012c29f61b3d0001");
			ps.setTimestamp(10, getTimestamp());
			ps.setTimestamp(11, getTimestamp());
			ps.setInt(12, 0);
			ps.executeUpdate();

			b = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(null, ps, conn);
		}
		return b;
	}

	/**
	 * 导入采单功能关联表
	 * 
	 * @param f_vc_caidgnglid
	 * @param f_vc_caidid
	 * @param f_vc_gongnid
	 */
	public boolean importB_tyyh_caidgngl(String f_vc_caidgnglid,
			String f_vc_caidid, String f_vc_gongnid) {
		String sql = "insert into b_tyyh_caidgngl"
				+ "(f_vc_caidgnglid,"
				+ "f_vc_caidid,"
				+ "f_vc_gongnid," + "f_dt_shengcsj,"
				+ "f_dt_gengxsj)" + "values(?,?,?,?,?)";
		boolean b = false;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;

		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, f_vc_caidgnglid);
			ps.setString(2, f_vc_caidid);
			ps.setString(3, f_vc_gongnid);
			ps.setTimestamp(4, getTimestamp());
			ps.setTimestamp(5, getTimestamp());
			ps.executeUpdate();
			b = true;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(null, ps, conn);
		}
		
		return b;
	}

	public void importMain(String url) {

		File dir = new File(url);
		Workbook book = null;

		try {
			book = Workbook.getWorkbook(dir);
			Sheet sheet = book.getSheet(0);
			Map cdidmap = new HashMap();
			Map cdljmap = new HashMap();

			/*
			 * 0名称 1功能编号 2采单编号 3功能路径 4功能父id 5采单父编号
			 */

			for (int rownum = 1; rownum < sheet.getRows(); rownum++) {
				String name = sheet.getCell(0, rownum).getContents();
				String gnbh = sheet.getCell(1, rownum).getContents();
				String cdbh = sheet.getCell(2, rownum).getContents();
				String gnlj = sheet.getCell(3, rownum).getContents();
				String gnfid = sheet.getCell(4, rownum).getContents();
				String cdfid = sheet.getCell(5, rownum).getContents();
				// cdfbh keeps the raw parent menu code, because cdfid is overwritten below with
				// the resolved parent id.
				String cdfbh = cdfid;
				String gnid = getUUID();
				String cdid = getUUID();
				String cdgnglid = getUUID();
				String czid = getUUID();
				// Registered before the parent lookups, so any later row can name this row's menu
				// code as its parent.
				cdidmap.put(cdbh, cdid);
				boolean b1 = false;
				boolean b2 = false;

				
				// 导入应用功能表
				if (gnfid != null && !"".equals(gnfid.trim())) {
					b1 = importB_tyyh_yingygn(gnid, 1, name, gnbh, gnlj,
							rownum, gnfid);
					if (b1) {
						// The child operation's code is the first 9 characters of gnbh plus 1,
						// e.g. 0101020305 gives 0101020301; gnbh needs at least 9 characters,
						// otherwise StringIndexOutOfBoundsException propagates out of importMain
						// and ends the import.
						String czbh = new StringBuffer(gnbh.substring(0, 9))
								.append(1).toString();
						importB_tyyh_yingygn(czid, 2, "使用", czbh, "",
								rownum, gnid);
					}
				}

				// 导入采单信息
				String defaultcdfid = "402881a92c293f39012c29fe25380008";
				String cdmc = name;
				String cdqlj = new StringBuffer(defaultcdfid).append("/")
						.append(cdid).toString();
				// Menu name drops everything up to the first hyphen when that hyphen is past index
				// 0, e.g. Admin-Users becomes Users.
				if (name != null && !"".equals(name) && name.indexOf("-") > 0) {
					cdmc = name.substring(name.indexOf("-") + 1, name.length());
				}
				// Path is the parent's stored path plus this id when the parent code was seen on
				// an earlier row, otherwise defaultcdfid/cdid.
				if (cdfid != null && !"".equals(cdfid.trim())
						&& cdljmap.get(cdfid) != null) {
					cdqlj = new StringBuffer(cdljmap.get(cdfid).toString())
							.append("/").append(cdid).toString();

				}
				cdljmap.put(cdbh, cdqlj);
				if (cdfid != null && !"".equals(cdfid.trim())
						&& cdljmap.get(cdfid) != null) {
					// Same test as the path branch, so blank or unknown parent codes hang the menu
					// under defaultcdfid; since cdbh was just stored, a row naming its own code as
					// parent gets itself as parent.
					cdfid = (String) cdidmap.get(cdfid);
				} else {
					cdfid = defaultcdfid;
				}
				if (cdmc != null && !"".equals(cdmc.trim())) {
					// The sequence number is the spreadsheet row index, as for the function
					// insert.
					b2 = importB_tyyh_caid(cdid, cdmc, cdbh, rownum, cdqlj,
							cdfid);
				}

				// 导入采单功能关联表
				if (b1 && b2 && cdfbh != null && !"".equals(cdfbh.trim())) {
					importB_tyyh_caidgngl(cdgnglid, cdid, gnid);
				}
			}
		} catch (BiffException e) {

			e.printStackTrace();
		} catch (IOException e) {

			e.printStackTrace();
		} finally {
			// Runs for every exit path, so the workbook is closed once it was opened.
			if (book != null) {
				book.close();
			}
		}
	}

	public static void main(String[] args) {
		// Runs the import against a fixed spreadsheet path on the local drive.
		ApplySourceUtil apply = new ApplySourceUtil();

		apply.importMain("d://气象局流程注册2.xls");

	}
}
