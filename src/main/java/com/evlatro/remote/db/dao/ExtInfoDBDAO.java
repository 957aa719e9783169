/*
 * Reads and updates extension attribute values held in b_tyyh_kuozxxgl, whose rows link an
 * extension definition in b_tyyh_kuozxx to an entity id. getExtInfo returns distinct name and
 * value pairs for an extension type. For types "1", "2" and "3" it narrows them by the code of a
 * row in b_tyyh_danw, b_tyyh_bum or b_tyyh_yongh. updateExtInfo first resolves the definition id
 * and the entity id through getExtendId and getGuanglId and then updates the value. Each of those
 * helpers opens and frees its own connection.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.ExtInfoDAO;
import com.evlatro.remote.model.ExtendInfo;
import com.evlatro.remote.util.DBUtilConsole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class ExtInfoDBDAO implements ExtInfoDAO{

	/**
	 * 根据类型和代码获取扩展信息
	 */
	public List getExtInfo(String type, String code) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// The derived table kz carries fc_vc_guanglid so that the type-specific joins below can
		// match it against an entity id.
		String sql =
				new StringBuffer("select distinct kz.f_vc_kuozmc,kz.f_vc_guanglz")
				.append(" from (select a.f_vc_kuozmc, b.f_vc_guanglz, b.fc_vc_guanglid")
				.append(" from b_tyyh_kuozxx a, b_tyyh_kuozxxgl b")
				.append(" where a.f_vc_kuozlx = ?")
				.append(" and a.f_vc_kuozid = b.fc_vc_kuozid) kz ").toString();
		// 类型为1、2、3时还需绑定机构/部门/人员代码
		boolean hasCode = false;
		// The types are mutually exclusive, so at most one join is appended. For example, type "2"
		// with code "D01" ends the SQL with "where e.f_vc_bumbm=?" and binds ("2", "D01"). Any
		// other type leaves only the type placeholder, ignores code and returns every value of
		// that type.
		if ("1".equals(type)) {
			sql = new StringBuffer(sql)
				.append(" inner join b_tyyh_danw d")
				.append(" on d.f_vc_danwid=kz.fc_vc_guanglid")
				.append(" where d.f_vc_danwbm=?").toString();
			hasCode = true;
		}
		if ("2".equals(type)) {
			sql = new StringBuffer(sql)
				.append(" inner join b_tyyh_bum e")
				.append(" on e.f_vc_bumid=kz.fc_vc_guanglid")
				.append(" where e.f_vc_bumbm=?").toString();
			hasCode = true;
		}
		if ("3".equals(type)) {
			sql = new StringBuffer(sql)
			.append(" inner join b_tyyh_yongh c ")
			.append(" on c.f_vc_yonghid=kz.fc_vc_guanglid")
			.append(" where c.f_vc_yonghbh=?").toString();
			hasCode = true;
		}
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		conn = db.getConnection();
		try {
			ps = conn.prepareStatement(sql);
			// The type placeholder is always first, because the base query is built before any
			// join is appended.
			ps.setString(1, type);
			if (hasCode) {
				ps.setString(2, code);
			}
			rs = ps.executeQuery();
			while (rs.next()) {
				ExtendInfo info = new ExtendInfo();
				info.setExtendInfoName(rs.getString("f_vc_kuozmc"));
				info.setExtendInfoValue(rs.getString("f_vc_guanglz"));
				list.add(info);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * 更改扩展信息
	 */
	public boolean updateExtInfo(String type,String code,String extName,String extValue) {
		boolean b = false;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Both keys are ids, not codes, so the two helpers translate the caller's extName and code
		// before binding.
		String sql = "update b_tyyh_kuozxxgl t set t.f_vc_guanglz=? where t.fc_vc_kuozid=? and t.fc_vc_guanglid=? ";
		Connection conn = null;
		PreparedStatement ps = null;
		conn = db.getConnection();
		try {
			ps = conn.prepareStatement(sql);
			ps.setString(1, extValue);
			// The update's connection is already open while each helper takes a second one from
			// the same db helper.
			ps.setString(2, getExtendId(type, extName));
			ps.setString(3, getGuanglId(type, code));
			// True when at least one row was changed; false when no row matched or a SQLException
			// occurred.
			b = ps.executeUpdate() > 0;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(null, ps, conn);
		}
		return b;
	}

	/**
	 * 根据类型和属性名获取扩展属性Id
	 * @param type
	 * @param extName
	 * @return
	 */
	private String getExtendId(String type, String extName) {
		// Takes the first definition matching type and name.
		String id = "";
		String sql = "select t.f_vc_kuozid as id from b_tyyh_kuozxx t where t.f_vc_kuozlx=? and t.f_vc_kuozmc=?";
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		conn = db.getConnection();
		try {
			ps = conn.prepareStatement(sql);
			ps.setString(1, type);
			ps.setString(2, extName);
			rs = ps.executeQuery();
			if (rs.next())
				id = rs.getString("id");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, ps, conn);
		}
		return id;
	}

	/**
	 * 根据类型和代码获取机构/部门/人员Id
	 * @param type
	 * @param code
	 * @return
	 */
	private String getGuanglId(String type, String code) {
		String id = "";
		String sql = "";
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		conn = db.getConnection();
		// Only the types "1", "2" and "3" pick a query, the same three that getExtInfo joins on.
		if ("1".equals(type)) {
			sql = "select t.f_vc_danwid as id from b_tyyh_danw t where t.f_vc_danwbm=?";
		}
		if ("2".equals(type)) {
			sql = "select t.f_vc_bumid as id from b_tyyh_bum t where t.f_vc_bumbm=?";
		}
		if ("3".equals(type)) {
			sql = "select t.f_vc_yonghid as id from b_tyyh_yongh t where t.f_vc_yonghbh=?";
		}
		try {
			ps = conn.prepareStatement(sql);
			ps.setString(1,code);
			rs = ps.executeQuery();
			if (rs.next())
				id = rs.getString("id");
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, ps, conn);
		}
		return id;
	}
}
