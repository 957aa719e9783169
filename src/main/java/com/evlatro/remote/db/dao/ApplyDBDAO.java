/*
 * Reads application records from the b_tyyh_yewlb tables over JDBC and maps each row into an
 * Apply. Every method takes a connection from the shared db helper, runs one prepared query,
 * copies columns into Apply setters and frees the result set, statement and connection in its
 * finally block. The two-argument lookups keep only applications a status-1 user is granted
 * through role, function and department links for one menu category. The one-argument lookup and
 * getApplyByApplyCode also fill the target, left and right URL and portalet fields. On
 * SQLException the stack trace is printed and the rows built so far, or null for the single
 * lookup, are returned.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.ApplyDAO;
import com.evlatro.remote.model.Apply;
import com.evlatro.remote.util.DBUtilConsole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no per-call state besides the db helper, so all methods share only that object.
 */
public class ApplyDBDAO implements ApplyDAO{

	/**
	 * Obtained once when the DAO is created; every method gets and frees its own connection
	 * through it.
	 */
	private DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();

	/**
	 * A null or blank order defaults to 999, as in the one-argument getApplyByUserCode.
	 */
	private static Integer orderOf(String applyOrder) {
		// A null or blank value gives 999. A non-blank value goes to Integer.parseInt untrimmed:
		// "7" gives 7, while " 7" or "7.0" throws NumberFormatException. That exception is not a
		// SQLException, so it leaves the calling method after the finally block has freed the
		// connection.
		return new Integer(applyOrder==null || "".equals(applyOrder.trim()) ? 999 : Integer.parseInt(applyOrder));
	}
	
	/* （非 Javadoc）
	 * <p>Title: getApplyByUserCode</p>
	 * <p>Description:  根据用户代码取得首页、应用系统、个人门户的页面信息</p>
	 * @param userCode
	 * @param menuType 页面类型（1：首页，2：应用系统，3：个人门户）
	 * @return
	 */
	public List getApplyByUserCode(String userCode, int menuType) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		
		// The first placeholder binds z.f_vc_caidlb to the menu type and the second binds
		// e.f_vc_yonghbh to the user code. The chain of inner joins runs from application to
		// function, role-function (f_vc_shouqlx = 1), user-role, department-user and user.
		// distinct keeps an application once when a user reaches it through several roles,
		// functions or departments.
		String sql = "select distinct t.f_vc_yewmc as applyName,"
				   + "t.f_vc_yewbm as applyCode,"
				   + "t.f_vc_fangwdz as applyUrl,"
				   + "t.dm_ywlb as applyCateCode,"
				   + "t.f_nu_shunxh as applyOrder,"
				   + "t.f_vc_danwid as unitId"
				   + " from b_tyyh_yewlb t"
				   + " inner join b_tyyh_caid z"
				   + " on z.f_vc_yewid = t.f_vc_yewid"
				   + " and z.f_vc_caidlb = ?"
				   + " inner join b_tyyh_yingygn a"
				   + " on a.f_vc_yewid = t.f_vc_yewid"
				   + " inner join b_tyyh_juesgngl b"
				   + " on b.f_vc_shouqlx = 1"
				   + " and b.f_vc_gongnid = a.f_vc_gongnid"
				   + " inner join b_tyyh_yonghjsgl c"
				   + " on c.f_vc_juesid = b.f_vc_juesid"
				   + " inner join b_tyyh_bmyhgl d"
				   + " on d.f_vc_yonghbmglid = c.f_vc_yonghbmglid"
				   + " inner join b_tyyh_yongh e"
				   + " on e.f_vc_zhuangt = 1"
				   + " and e.f_vc_yonghid = d.f_vc_yonghid"
				   + " and e.f_vc_yonghbh = ?"
				   + " and t.f_nb_zhuangt = 1";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// Bound as an int; the String overload binds the same placeholder with setString.
			ps.setInt(1,menuType);
			ps.setString(2,userCode);
			rs = ps.executeQuery();
			// Rows are added in the order the database returns them; the query has no order by, so
			// callers must sort by orderCode themselves.
			while(rs.next()){
				Apply apply = new Apply();
				apply.setApplyCategoryCode(rs.getString("applyCateCode"));
				apply.setApplyCode(rs.getString("applyCode"));
				apply.setApplyName(rs.getString("applyName"));
				apply.setApplyOfUnit(rs.getString("unitId"));
				apply.setApplyUrl(rs.getString("applyUrl"));
				apply.setOrderCode(orderOf(rs.getString("applyOrder")));
				list.add(apply);
			}
			// This return runs the finally block before leaving. The return after the catch is
			// reached only after a SQLException, with any rows added before the failure.
			return list;
		} catch(SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs,ps,conn);
		}
		return list;
	}
	
	/**
	 * Same query and mapping as the int overload, but menuType is bound as a string. It is not
	 * declared in ApplyDAO, so callers need an ApplyDBDAO reference to reach it.
	 */
	public List getApplyByUserCode(String userCode, String menuType) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		
		String sql = "select distinct t.f_vc_yewmc as applyName,"
				   + "t.f_vc_yewbm as applyCode,"
				   + "t.f_vc_fangwdz as applyUrl,"
				   + "t.dm_ywlb as applyCateCode,"
				   + "t.f_nu_shunxh as applyOrder,"
				   + "t.f_vc_danwid as unitId"
				   + " from b_tyyh_yewlb t"
				   + " inner join b_tyyh_caid z"
				   + " on z.f_vc_yewid = t.f_vc_yewid"
				   + " and z.f_vc_caidlb = ?"
				   + " inner join b_tyyh_yingygn a"
				   + " on a.f_vc_yewid = t.f_vc_yewid"
				   + " inner join b_tyyh_juesgngl b"
				   + " on b.f_vc_shouqlx = 1"
				   + " and b.f_vc_gongnid = a.f_vc_gongnid"
				   + " inner join b_tyyh_yonghjsgl c"
				   + " on c.f_vc_juesid = b.f_vc_juesid"
				   + " inner join b_tyyh_bmyhgl d"
				   + " on d.f_vc_yonghbmglid = c.f_vc_yonghbmglid"
				   + " inner join b_tyyh_yongh e"
				   + " on e.f_vc_zhuangt = 1"
				   + " and e.f_vc_yonghid = d.f_vc_yonghid"
				   + " and e.f_vc_yonghbh = ?"
				   + " and t.f_nb_zhuangt = 1";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// The database has to accept or convert the string value when comparing it with
			// z.f_vc_caidlb.
			ps.setString(1,menuType);
			ps.setString(2,userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Apply apply = new Apply();
				apply.setApplyCategoryCode(rs.getString("applyCateCode"));
				apply.setApplyCode(rs.getString("applyCode"));
				apply.setApplyName(rs.getString("applyName"));
				apply.setApplyOfUnit(rs.getString("unitId"));
				apply.setApplyUrl(rs.getString("applyUrl"));
				apply.setOrderCode(orderOf(rs.getString("applyOrder")));
				list.add(apply);
			}
			return list;
		} catch(SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs,ps,conn);
		}
		return list;
	}
	/* （非 Javadoc）
	 * <p>Title: getApplyByUserCode</p>
	 * <p>Description: 根据用户代码取得权限信息</p>
	 * @param userCode
	 * @return
	 */
	public List getApplyByUserCode(String userCode) {
		// The query finds application ids through nested IN subqueries: user code to user id, to
		// department-user link, to role, to role-functions with f_vc_shouqlx = 1, and then to
		// applications. Unlike the two-argument query, it filters on neither t.f_nb_zhuangt nor
		// the user status, and it has no menu category condition. Because IN already removes
		// repeats, each application appears once.
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		/**
		 * 取得用户的全部应用岗位列表
		 */
		String sql = "select t.f_vc_yewmc     as applyName,\n" + 
		       "       t.f_vc_yewbm     as applyCode,\n" + 
		       "       t.f_vc_fangwdz   as applyUrl,\n" + 
		       "       t.dm_ywlb        as applyCateCode,\n" + 
		       "       t.f_nu_shunxh    as applyOrder,\n" + 
		       "       t.f_vc_danwid    as unitId,\n" + 
		       "       t.f_vc_zbdz      as leftUrl,\n" + 
		       "       t.f_vc_zbxswz    as leftTarget,\n" + 
		       "       t.f_vc_ybdz      as rightUrl,\n" + 
		       "       t.f_vc_ybxswz    as rightTarget,\n" + 
		       "       t.f_vc_yingyxswz as applyTarget,\n" + 
		       "       t.f_vc_sfdbdh    as portalet\n" + 
		       "  from b_Tyyh_Yewlb t\n" + 
		       " where t.f_vc_yewid in\n" + 
		       "       (select distinct (a.f_vc_yewid)\n" + 
		       "          from b_tyyh_yingygn a, B_tyyh_juesgngl b\n" + 
		       "         where a.f_vc_gongnid = b.f_Vc_Gongnid\n" + 
		       "           and b.f_Vc_Shouqlx = 1\n" + 
		       "           and b.f_vc_juesid in\n" + 
		       "               (select t.f_vc_juesid\n" + 
		       "                  from B_TYYH_YONGHJSGL t\n" + 
		       "                 where t.f_vc_yonghbmglid in\n" + 
		       "                       (select t.f_vc_yonghbmglid\n" + 
		       "                          from b_tyyh_bmyhgl t\n" + 
		       "                         where t.f_vc_yonghid in\n" + 
		       "                               (select F_VC_YONGHID\n" + 
		       "                                  from B_TYYH_YONGH t\n" + 
		       "                                 where t.f_vc_yonghbh = ?))))";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1,userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Apply apply = new Apply();
				apply.setApplyCategoryCode(rs.getString("applyCateCode"));
				apply.setApplyCode(rs.getString("applyCode"));
				apply.setApplyName(rs.getString("applyName"));
				apply.setApplyOfUnit(rs.getString("unitId"));
				apply.setApplyUrl(rs.getString("applyUrl"));
				String applyOrder = rs.getString("applyOrder");
				// Same rule as orderOf, written inline.
				if(applyOrder==null || "".equals(applyOrder.trim())){
					apply.setOrderCode(new Integer(999));
				}else{
					apply.setOrderCode(new Integer(Integer.parseInt(applyOrder)));
				}
				// These six extra columns are filled only here and in getApplyByApplyCode.
				apply.setAppTarget(rs.getString("applyTarget"));
				apply.setLeftURL(rs.getString("leftUrl"));
				apply.setLeftTarget(rs.getString("leftTarget"));
				apply.setRightURL(rs.getString("rightUrl"));
				apply.setRightTarget(rs.getString("rightTarget"));
				apply.setPortalet(rs.getString("portalet"));
				list.add(apply);
			}
			return list;
		} catch(SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs,ps,conn);
		}
		return list;
	}
	/**
	 * Returns the active application with the given code, or null.
	 */
	public Apply getApplyByApplyCode(String applyCode) {
		// 判断applycode，剔除portal本身url请求部分
		Map<String, String> t = new HashMap<String, String>();
		t.put("$WSPR","$WSPR");
		t.put("$WSRH","$WSRH");
		t.put("_WS_HAPRT_WLMVERSION","_WS_HAPRT_WLMVERSION");
		t.put("$WSRA","$WSRA");
		t.put("Cookie","Cookie");
		t.put("iv_server_name","iv_server_name");
		t.put("$WSSP","$WSSP");
		t.put("wps.markup","wps.markup");
		t.put("$WSIS","$WSIS");
		t.put("com.ibm.portal.feature.usermanagement","com.ibm.portal.feature.usermanagement");
		t.put("com.ibm.portal.feature.contextpassing","com.ibm.portal.feature.contextpassing");
		t.put("Keep-Alive","Keep-Alive");
		t.put("com.ibm.portal.feature.taskmanager","com.ibm.portal.feature.taskmanager");
		t.put("User-Agent","User-Agent");
		t.put("Host","Host");
		t.put("Accept-Language","Accept-Language");
		t.put("Accept-Charset","Accept-Charset");
		t.put("$WSSC","$WSSC");
		t.put("Via","Via");
		t.put("com.ibm.portal.feature.dynamicui","com.ibm.portal.feature.dynamicui");
		t.put("Accept","Accept");
		t.put("com.ibm.portal.feature.model","com.ibm.portal.feature.model");
		t.put("$WSSN","$WSSN");
		t.put("sn","sn");
		t.put("iv-creds","iv-creds");
		t.put("iv-user","iv-user");
		t.put("Referer","Referer");
		t.put("com.ibm.portal.feature.propertybroker","com.ibm.portal.feature.propertybroker");
		t.put("Surrogate-Capability","Surrogate-Capability");
		// The lookup matches the whole code, case-sensitively, against the map keys. For example
		// "Host" returns null without touching the database, while "host" goes on to the query. A
		// null applyCode gets null from HashMap.get and so is queried.
		if(t.get(applyCode) != null){
			return null;
		} 
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Apply apply = null;
		// Only rows with t.f_nb_zhuangt = 1 are eligible, so an inactive application gives null,
		// just as an unknown code does.
		String sql = "select t.f_vc_yewmc   as applyName,\n" + 
		       "       t.f_vc_yewbm   as applyCode,\n" + 
		       "       t.f_vc_fangwdz as applyUrl,\n" + 
		       "       t.dm_ywlb      as applyCateCode,\n" + 
		       "       t.f_nu_shunxh  as applyOrder,\n" + 
		       "       t.f_vc_danwid  as unitId,\n" + 
		       "       t.f_vc_zbdz as leftUrl,\n" + 
		       "       t.f_vc_zbxswz as leftTarget,\n" + 
		       "       t.f_vc_ybdz as rightUrl,\n" + 
		       "       t.f_vc_ybxswz as rightTarget,\n" + 
		       "       t.f_vc_yingyxswz as applyTarget,\n" + 
		       "       t.f_vc_sfdbdh as portalet\n" + 
		       "  from b_tyyh_yewlb t\n" + 
		       " where t.f_vc_yewbm = ?   and t.f_nb_zhuangt = 1";
		
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1,applyCode);
			rs = ps.executeQuery();
			// If several active rows share the code, only the first one returned is used.
			if(rs.next()){
				apply = new Apply();
				apply.setApplyCategoryCode(rs.getString("applyCateCode"));
				apply.setApplyCode(rs.getString("applyCode"));
				apply.setApplyName(rs.getString("applyName"));
				apply.setApplyOfUnit(rs.getString("unitId"));
				apply.setApplyUrl(rs.getString("applyUrl"));
				apply.setOrderCode(orderOf(rs.getString("applyOrder")));
				apply.setAppTarget(rs.getString("applyTarget"));
				apply.setLeftURL(rs.getString("leftUrl"));
				apply.setLeftTarget(rs.getString("leftTarget"));
				apply.setRightURL(rs.getString("rightUrl"));
				apply.setRightTarget(rs.getString("rightTarget"));
				apply.setPortalet(rs.getString("portalet"));
			}
		} catch(SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs,ps,conn);
		}
		// Null when the code is in the skip map, no row matched, or the query failed.
		return apply;
	}

}
