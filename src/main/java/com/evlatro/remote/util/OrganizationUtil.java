/*
 * Imports units and departments from a two-sheet spreadsheet into b_tyyh_danw and b_tyyh_bum.
 * impMain reads units from sheet 0 first, giving each a random id and filling two in-memory maps
 * from unit code to id and to path, then reads departments from sheet 1 and resolves their unit
 * codes through the same id map. Parents and owning units therefore resolve only when they appear
 * earlier in the same run. Each insert method borrows its own connection from DBUtilConsole and
 * prints any SQL error instead of returning it, so a failed row does not stop the loop.
 */
package com.evlatro.remote.util;

import java.io.File;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jxl.Sheet;
import jxl.Workbook;

import org.doomdark.uuid.UUIDGenerator;

public class OrganizationUtil {
	
	public static String getUUID() {
		UUIDGenerator generator = UUIDGenerator.getInstance();

		org.doomdark.uuid.UUID primaryKey = generator.generateRandomBasedUUID();
		String temp = primaryKey.toString();
		temp = temp.replaceAll("-", "");

		System.out.println(temp);

		return temp;
	}

	public static Timestamp getTimestamp() {
		Date d = new Date();
		Timestamp t = new Timestamp(d.getTime());

		return t;
	}
	public static void imp_B_tyyh_danw(String f_vc_danwid,String f_vc_danwbm,String f_vc_danwqc,String f_vc_danwqc2,
			String f_vc_danwqlj, String f_vc_fudwid,String f_vc_danwdh,String f_vc_danwdz,String f_vc_danwyb) {
		
		String sql="insert into b_tyyh_danw (f_vc_danwid,f_vc_danwbm,f_vc_danwqc,f_vc_danwqc2,f_vc_danwqlj," +
				"f_vc_danwdh,f_vc_danwdz,f_dt_shengcsj,f_dt_gengxsj,f_vc_fudwid,f_vc_zhuangt,f_vc_danwyb) " +
				"values(?,?,?,?,?,?,?,?,?,?,?,?)";
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn=db.getConnection();
			ps=conn.prepareStatement(sql);
			// Values are bound in the SQL column order, not the method's parameter order, so the
			// parent unit id goes to position 10 and the fixed status 1 to position 11.
			ps.setString(1, f_vc_danwid);
			ps.setString(2, f_vc_danwbm);
			ps.setString(3, f_vc_danwqc);
			ps.setString(4, f_vc_danwqc2);
			ps.setString(5, f_vc_danwqlj);
			ps.setString(6, f_vc_danwdh);
			ps.setString(7, f_vc_danwdz);
			ps.setTimestamp(8, getTimestamp());
			ps.setTimestamp(9, getTimestamp());
		    ps.setString(10, f_vc_fudwid);
		    ps.setString(11, "1");
		    ps.setString(12, f_vc_danwyb);
		    ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(null, ps, conn);
		}
		
	}
	
	public static void imp_B_tyyh_bum(String f_vc_bumid,String f_vc_bumbm,String f_vc_bumqc,
										String f_vc_bumjc,String f_vc_danwid){
		
		String sql="insert into b_tyyh_bum t (f_vc_bumid,f_vc_bumbm,f_vc_bumqc,f_vc_bumjc,f_vc_zhuangt,f_dt_shengcsj,f_dt_gengxsj,f_vc_danwid) " +
				"values(?,?,?,?,?,?,?,?)";
		
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;
		try {
			conn = db.getConnection();
			ps=conn.prepareStatement(sql);
			ps.setString(1, f_vc_bumid);
			ps.setString(2, f_vc_bumbm);
			ps.setString(3, f_vc_bumqc);
			ps.setString(4, f_vc_bumjc);
			// Each department is inserted with status 1 and both timestamps taken at insert time.
			ps.setString(5, "1");
			ps.setTimestamp(6, getTimestamp());
			ps.setTimestamp(7, getTimestamp());
			ps.setString(8, f_vc_danwid);
			ps.executeUpdate();
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(null, ps, conn);
		}
	}
	
	public static void impMain(String url){
		File dir=new File(url);
		Map dwidmap=new HashMap();
		Map dwqljmap=new HashMap();
		Workbook book=null;
		try {
			book=Workbook.getWorkbook(dir);
			
			/** 导入单位信息*/
			/* excel 从零开始算 excel单位信息
			 * 0单位全称 1单位全称简写 2单位地址 3单位编码 4单位邮编 5单位电话 6隶属单位编码
			 */
			
			Sheet dwsheet=book.getSheet(0);
			for(int rownum=1;rownum<dwsheet.getRows();rownum++){
				String f_vc_danwid=getUUID();
				String f_vc_danwbm=dwsheet.getCell(3, rownum).getContents();
				String f_vc_danwqc=dwsheet.getCell(0, rownum).getContents();
				String f_vc_danwqc2=dwsheet.getCell(1, rownum).getContents();
				// A unit's path starts as its own id and gets its parent's path prefixed when the
				// parent was seen earlier, e.g. unit A without parent gets idA, and unit B naming
				// A's code as parent gets idA/idB with parent id idA.
				String f_vc_danwqlj=f_vc_danwid;
				String f_vc_fudwbm=dwsheet.getCell(6, rownum).getContents();
				String f_vc_danwdh=dwsheet.getCell(5, rownum).getContents();
				String f_vc_danwdz=dwsheet.getCell(2, rownum).getContents();
				String f_vc_danwyb=dwsheet.getCell(4, rownum).getContents();
				String f_vc_fudwid="";
				
				// The own code is stored before the parent lookup, so a row naming its own code as
				// parent gets itself as parent; an unknown parent code leaves f_vc_fudwid empty.
				dwidmap.put(f_vc_danwbm, f_vc_danwid);
				if(dwidmap.get(f_vc_fudwbm)!=null)
						f_vc_fudwid=dwidmap.get(f_vc_fudwbm).toString();
				if(dwqljmap.get(f_vc_fudwbm)!=null)
						f_vc_danwqlj=new StringBuffer(dwqljmap.get(f_vc_fudwbm).toString()).append("/").append(f_vc_danwqlj).toString();
				dwqljmap.put(f_vc_danwbm, f_vc_danwqlj);
				
				imp_B_tyyh_danw(f_vc_danwid, f_vc_danwbm, f_vc_danwqc, f_vc_danwqc2, f_vc_danwqlj, f_vc_fudwid, f_vc_danwdh, f_vc_danwdz, f_vc_danwyb);
			}
			
			/**导入部门信息*/
			/*0部门全称 1部门简称 2部门编码 3隶属单位编码
			 */
			Sheet bmsheet=book.getSheet(1);
			for(int rownum=1;rownum<bmsheet.getRows();rownum++){
				String f_vc_bumid=getUUID();
				String f_vc_bumqc=bmsheet.getCell(0, rownum).getContents();
				String f_vc_bumjc=bmsheet.getCell(1, rownum).getContents();
				String f_vc_bumbm=bmsheet.getCell(2, rownum).getContents();
				String f_vc_danbm=bmsheet.getCell(3, rownum).getContents();
				String f_vc_danwid="";
				
				// A department whose unit code did not appear on sheet 0 in this run is inserted
				// with an empty unit id.
				if(dwidmap.get(f_vc_danbm)!=null)
						f_vc_danwid=dwidmap.get(f_vc_danbm).toString();
				
				imp_B_tyyh_bum(f_vc_bumid, f_vc_bumbm, f_vc_bumqc, f_vc_bumjc, f_vc_danwid);
			}
		} catch (Exception e) {
			// Any exception not handled inside the insert methods ends the import at that row, and
			// the finally block still closes the workbook.
			e.printStackTrace();
		} finally {
			if(book!=null)
				book.close();
		}
	}

	public static void main(String[] args) {
		// Runs the import against a fixed spreadsheet path on the local drive.
		OrganizationUtil.impMain("d:/气象局数据导入.xls");

	}
}
