/*
 * Reads a menu-and-function permission model from relational tables over JDBC and maps the rows to
 * Menu, Auth, Role and User objects. Most public methods borrow a connection from the shared
 * DBUtilConsole instance, bind their arguments to one prepared query, and free the result set,
 * statement and connection in finally. Several of them then call helpers that borrow more
 * connections while the first is still held. The user-menu methods join an application's menu
 * listing with getUserAuthMenuFunctionR and match menu ids against '/'-separated id paths. They
 * then deduplicate with filterSameMenu and sort with OperationToolkit. Every SQLException is
 * printed and swallowed, so callers see empty lists, false, null or partly filled results.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.AuthDAO;
import com.evlatro.remote.model.Auth;
import com.evlatro.remote.model.Menu;
import com.evlatro.remote.model.Role;
import com.evlatro.remote.model.User;
import com.evlatro.remote.util.DBUtilConsole;
import com.evlatro.remote.util.OperationToolkit;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Holds no instance state, so separate instances share only the static map below and the
 * DBUtilConsole instance.
 */
public class AuthDBDAO implements AuthDAO {
	/**
	 * Maps a function code to a list of Menu objects: the menus on the paths of every menu linked
	 * to that function. Only getMenuFuncR writes it, and it replaces the whole map on each call.
	 * Being a static plain HashMap, it is shared by every instance and by every thread without any
	 * locking.
	 */
	private static Map MENU_FUNC_R_MAP ;
	/**
	 * Returns the menus directly under menuCode in applyCode that the user may reach. These are
	 * either granted entries or their ancestors. Results are deduplicated by id and sorted by
	 * OperationToolkit with MENU_TYPE.
	 */
	public List getDownMenus(String userCode,String menuCode,String applyCode){
		List list = new ArrayList();
		Connection conn = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		PreparedStatement ps = null;
		ResultSet rs = null;
		// Lists every menu of the application except those whose path equals their own id, joined
		// to the parent row to get the parent's code. The inner join drops menus whose parent_id
		// has no matching row. The inner order by does not fix the order of the outer result, so
		// ordering comes only from the sort at the end.
		String sql = "select c.f_vc_caidid,\n"+
			"       c.f_vc_caidmc,\n"+
			"       c.f_vc_caidbm,\n"+
			"       c.f_nb_shunxh,\n"+
			"       c.f_vc_caidlj,\n"+
			"       c.f_vc_yewid,\n"+
			"       c.f_vc_caidms,\n"+
			"       c.f_vc_beiz,\n"+
			"       d.f_vc_caidbm as parentMenuCode\n"+
   		  "  from (select a.f_vc_caidid,\n"+
			"               a.f_vc_caidmc,\n"+
			"               a.f_vc_caidbm,\n"+
			"               a.f_nb_shunxh,\n"+
			"               a.f_vc_caidlj,\n"+
			"               a.f_vc_yewid,\n"+
			"               a.parent_id,\n"+
			"               a.f_vc_caidms,\n"+
			"               a.f_vc_beiz\n"+
			"          from b_tyyh_caid a, b_tyyh_yewlb b\n"+
			"         where b.f_vc_yewbm =? \n"+
			"           and a.f_vc_caidid != a.f_vc_caidlj\n"+
		     "           and a.f_vc_yewid = b.f_vc_yewid\n"+
			"         order by a.f_nb_shunxh) c\n"+
			" inner join b_tyyh_caid d\n"+
			"    on c.parent_id = d.f_vc_caidid";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			rs = ps.executeQuery();
			// Fetched once, after the main query has run, and scanned for every row. It borrows a
			// second connection while this one is still held.
			Collection authList = getUserAuthMenuFunctionR(userCode, applyCode);
			while(rs.next()){
				Menu menu =new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setParentMenuCode(rs.getString("parentMenuCode"));
				menu.setOrderCode(rs.getString("f_nb_shunxh"));
				menu.setMenuBz(rs.getString("f_vc_beiz"));
				menu.setMenuMs(rs.getString("f_vc_caidms"));
				String allPath = rs.getString("f_vc_caidlj");
				menu.setAllPath(allPath);
				menu.setMemuType(0);
				// temp has three possible values. It is the granted entry itself (type 1, carrying
				// its function path) when one has this id. It is a fresh empty Menu of type 0 when
				// the id only occurs in some entry's path. It is null when the user has no grant
				// at or below this menu.
				Menu temp = compareMenuIdToAllPathNoSameMenuId(menu.getMenuId(), authList);
				// Only children of menuCode pass, and menuCode must not be null once temp is
				// non-null. A type-0 match adds the row's own Menu, which has no authUrl; a type-1
				// match adds the granted entry instead. Example: granted entry 9 has path 1/4/9
				// and menuCode is menu 4's code. Menu 9 is added as the granted entry, while a
				// sibling 8 with nothing granted beneath it gets null and is skipped.
				if(temp!=null&&temp.getMemuType()==0&& menuCode.equals(menu.getParentMenuCode())){
					list.add(menu);
				}else if(temp!=null&&temp.getMemuType()==1&& menuCode.equals(menu.getParentMenuCode())){
					list.add(temp);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		// Runs even after an SQLException, so a failed query gives a sorted empty or partial list
		// rather than an error.
		List filterList = filterSameMenu(list);
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(filterList,OperationToolkit.MENU_TYPE);
		return filterList;
	}

	/**
	 * Returns true when the user (status 1, reached through a b_tyyh_bmyhgl row) holds an active
	 * role with grant type 1 on a function linked to any menu whose path contains menuId. No
	 * application filter is applied. The match is textual, so menuId 4 also matches a path 14/7.
	 * Returns false when no row exists or the query fails.
	 */
	private boolean checkIsHasAuth(String menuId,String userCode){
		PreparedStatement ps = null;
		Connection conn = null;
		ResultSet rs =null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql = "select 1 from b_tyyh_yonghjsgl a, b_tyyh_jues b,b_tyyh_juesgngl c, b_tyyh_yingygn d,b_tyyh_caid e,b_tyyh_caidgngl f,b_tyyh_yewlb g where a.f_vc_juesid = b.f_vc_juesid and b.f_nb_zhuangtai = 1 "+
			" and c.f_vc_juesid = b.f_vc_juesid and d.f_vc_gongnid = c.f_vc_gongnid and e.f_vc_caidid = f.f_vc_caidid "+
		    " and f.f_vc_gongnid = d.f_vc_gongnid and g.f_vc_yewid = d.F_VC_YEWID and c.f_vc_shouqlx = 1 and exists (select 1 from b_tyyh_bmyhgl z, b_tyyh_yongh y "+
		    " where a.f_vc_yonghbmglid = z.f_vc_yonghbmglid and z.f_vc_yonghid = y.f_vc_yonghid and y.F_VC_YONGHBH = ? and y.f_vc_zhuangt = 1) and e.f_vc_caidlj like ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, userCode);
			// Wraps menuId in % wildcards for the like test, e.g. 4 becomes %4%.
			ps.setString(2, new StringBuffer("%").append(menuId).append("%").toString());
			rs = ps.executeQuery();
			if(rs.next()){
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return b;
		
	}
	
	/**
	 * Returns the function path from the first row linking a function to menuId, in whatever order
	 * the database returns rows. The result is an empty string when no function is linked or the
	 * query fails, and null when the stored path is null. No user or grant check is made.
	 */
	private String getFunctionUrl(String menuId){
		String sql ="select b.f_vc_gongnlj from b_tyyh_caidgngl a,b_tyyh_yingygn b where a.f_vc_gongnid=b.f_vc_gongnid and a.f_vc_caidid=?" ;
		Connection conn =null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String url = "";
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuId);
			rs = ps.executeQuery();
			if(rs.next()){
				url = rs.getString("f_vc_gongnlj");
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return url;
	}
	
	/**
	 * Lists the functions whose parent function carries the code functionCode and that the active
	 * user holds through an active role with grant type 1. Distinct applies to all six selected
	 * columns, but only four are mapped, so rows that differ only in parent_id or f_vc_gongnq give
	 * Auth objects with the same fields.
	 */
	public List getFunctions(String userCode,String functionCode){
		Connection conn = null;
		PreparedStatement ps = null;
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		ResultSet rs = null;
		List list = new ArrayList();
		String sql= "select distinct d.f_vc_gongnmc,d.parent_id,d.f_vc_gongnbh,d.f_nb_gongnlx,d.f_vc_gongnq,d.f_vc_gongnlj from "
			+"b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d where "
			+"a.f_vc_juesid=b.f_vc_juesid and b.f_nb_zhuangtai=1  "
			+"and c.f_vc_juesid=b.f_vc_juesid "
			+"and d.f_vc_gongnid=c.f_vc_gongnid "
			+"and c.f_vc_shouqlx=1 "
			+"and exists (select 1 from b_tyyh_yingygn z where z.f_vc_gongnid = d.parent_id and z.f_vc_gongnbh = ?) "
			+"and a.f_vc_yonghbmglid in "
			+"(select z.f_vc_yonghbmglid from b_tyyh_bmyhgl z,b_tyyh_yongh y where z.f_vc_yonghid=y.f_vc_yonghid and y.F_VC_YONGHBH=? and y.f_vc_zhuangt=1)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// Bind order follows the placeholders: functionCode fills the exists subquery and
			// userCode the user subquery.
			ps.setString(1, functionCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				list.add(auth);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	
	/**
	 * Lists every function of the application coded applyCode that the active user holds through
	 * an active role with grant type 1, mapped the same way as in getFunctions.
	 */
	public List getUserAuths(String userCode,String applyCode){
		Connection conn = null;
		PreparedStatement ps = null;
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		ResultSet rs = null;
		List list = new ArrayList();
		String sql= "select distinct d.f_vc_gongnmc,d.parent_id,d.f_vc_gongnbh,"
				   +"d.f_nb_gongnlx,d.f_vc_gongnq,d.f_vc_gongnlj from b_tyyh_yonghjsgl a,"
				   +"b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d,b_tyyh_yewlb g where "
				   +"a.f_vc_juesid=b.f_vc_juesid and b.f_nb_zhuangtai=1  "
				   +"and c.f_vc_juesid=b.f_vc_juesid and d.f_vc_gongnid=c.f_vc_gongnid "
				   +"and g.f_vc_yewid=d.F_VC_YEWID and g.f_vc_yewbm=? and c.f_vc_shouqlx=1 "
				   +"and a.f_vc_yonghbmglid in "
				   +"(select z.f_vc_yonghbmglid from b_tyyh_bmyhgl z,b_tyyh_yongh y "
				   +"where z.f_vc_yonghid=y.f_vc_yonghid "
				   +"and y.F_VC_YONGHBH=? and y.f_vc_zhuangt=1)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				list.add(auth);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * For one menu category (f_vc_caidlb, bound as an int), returns the menus lying on the path of
	 * some granted entry, followed by the granted entries themselves, deduplicated by id and
	 * sorted with MENU_TYPE.
	 */
	public List getUserMenu(String userCode, String applyCode, int menuType) {
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		ResultSet rs = null;
		String sql = "select c.f_vc_caidid,\n"+
			"       c.f_vc_caidmc,\n"+
			"       c.f_vc_caidbm,\n"+
			"       c.f_nb_shunxh,\n"+
			"       c.f_vc_caidlj,\n"+
			"       c.f_vc_yewid,\n"
			+ "       d.f_vc_caidbm as parentMenuCode\n"+
			"  from (select a.f_vc_caidid,\n"+
			"               a.f_vc_caidmc,\n"+
			"               a.f_vc_caidbm,\n"+
			"               a.f_nb_shunxh,\n"+
			"               a.f_vc_caidlj,\n"+
			"               a.f_vc_yewid,\n"+
			"               a.parent_id\n"+
			"          from b_tyyh_caid a, b_tyyh_yewlb b\n"+
			"         where b.f_vc_yewbm = ? and a.f_vc_caidlb=?\n"+
			"           and a.f_vc_caidid != a.f_vc_caidlj\n"+
			"           and a.f_vc_yewid = b.f_vc_yewid\n"+
			"         order by a.f_nb_shunxh) c\n"+
			" inner join b_tyyh_caid d\n"+
			"    on c.parent_id = d.f_vc_caidid";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setInt(2, menuType);
			rs = ps.executeQuery();
			// authList is not limited to menuType, so granted entries from other categories still
			// reach the result through the addAll below.
			Collection authList = getUserAuthMenuFunctionR(userCode, applyCode);
			while(rs.next()){
				Menu menu =new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setParentMenuCode(rs.getString("parentMenuCode"));
				menu.setOrderCode(rs.getString("f_nb_shunxh"));
				String allPath = rs.getString("f_vc_caidlj");
				menu.setAllPath(allPath);
				menu.setMemuType(0);
				// Keeps the row only if it lies on another granted entry's path. A granted entry
				// that is nobody's ancestor reaches the result only through the appended authList.
				boolean b = compareMenuIdToAllPath(menu.getMenuId(), authList);
				if(!b){
					continue;
				}
				list.add(menu);
			}
			// Appended after the ancestors. When an id is both an ancestor and a granted entry,
			// filterSameMenu keeps the ancestor copy, which has type 0 and no authUrl. Example:
			// with entries 4 (path 1/4) and 9 (path 1/4/9), row 4 is an ancestor of 9, so menu 4
			// comes out with type 0.
			list.addAll(authList);
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		List filterList = filterSameMenu(list);
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(filterList,OperationToolkit.MENU_TYPE);
		return filterList;
	}
	
	/**
	 * Returns the menus whose parent_id equals menuId in applyCode, with type -1 and the granting
	 * function's path as authUrl. Like the other queries of this class it requires an active role
	 * and user (status 1), and f_vc_sfsc = 0.
	 */
	public List childrenMenu(String userCode,String menuId,String applyCode){
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		Connection conn = null;
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		// Gives one row per distinct pair of menu and function path, ordered by f_nb_shunxh. A
		// child linked to two granted functions with different paths therefore yields two Menu
		// objects with the same id.
		String sql="select  distinct e.f_vc_caidmc, e.f_vc_caidid,e.f_nb_shunxh,e.f_vc_caidbm,e.parent_id,"
			+"d.f_vc_gongnlj from b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d,"
			+"b_tyyh_caid e,b_tyyh_caidgngl f,b_tyyh_yewlb g "
			+"where a.f_vc_juesid=b.f_vc_juesid  "
			+"and b.f_nb_zhuangtai=1    "
			+"and c.f_vc_juesid=b.f_vc_juesid    "
			+"and d.f_vc_gongnid=c.f_vc_gongnid    "
			+"and e.f_vc_caidid=f.f_vc_caidid    "
			+"and f.f_vc_gongnid=d.f_vc_gongnid    "
			+"and g.f_vc_yewid=d.F_VC_YEWID  "
			+"and g.f_vc_yewbm=? "
			+"and c.f_vc_shouqlx=1  "
			+"and e.f_vc_sfsc=0  "
			+"and e.parent_id=? "
			+"and exists     "
			+"(select 1 from b_tyyh_bmyhgl z,b_tyyh_yongh y "
			+"where a.f_vc_yonghbmglid =z.f_vc_yonghbmglid and z.f_vc_yonghid=y.f_vc_yonghid and y.F_VC_YONGHBH=? "
			+"and y.f_vc_zhuangt=1) order by e.f_nb_shunxh";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// The placeholders are applyCode, menuId (matched against parent_id) and userCode, in
			// that order.
			ps.setString(1, applyCode);
			ps.setString(2, menuId);
			ps.setString(3, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				menu.setAuthUrl(rs.getString("f_vc_gongnlj"));
				list.add(menu);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * Returns the functions linked to the menu with id menuId as Menu objects of type 1. Their id,
	 * code and name come from the function. The same filters as childrenMenu apply.
	 */
	public List childrenFunction(String userCode,String menuId,String applyCode){
		PreparedStatement ps = null;
		ResultSet rs =null;
		List list = new ArrayList();
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		Connection conn =null;
		// Joins from the function side but filters on the menu id, so every granted function
		// linked to that menu becomes a row, ordered by the function's f_nu_shunxh.
		String sql ="select  distinct d.f_vc_gongnmc,d.f_vc_gongnid,d.f_vc_gongnbh,d.f_vc_gongnlj,"
			+"d.parent_id,d.f_nu_shunxh from b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,"
			+"b_tyyh_yingygn d,b_tyyh_caid e,b_tyyh_caidgngl f,b_tyyh_yewlb g "
			+"where a.f_vc_juesid=b.f_vc_juesid  "
			+"and b.f_nb_zhuangtai=1    "
			+"and c.f_vc_juesid=b.f_vc_juesid    "
			+"and d.f_vc_gongnid=c.f_vc_gongnid    "
			+"and e.f_vc_caidid=f.f_vc_caidid    "
			+"and f.f_vc_gongnid=d.f_vc_gongnid    "
			+"and g.f_vc_yewid=d.F_VC_YEWID  "
			+"and g.f_vc_yewbm=? "
			+"and c.f_vc_shouqlx=1  "
			+"and e.f_vc_sfsc=0  "
			+"and e.f_vc_caidid=? "
			+"and exists     "
			+"(select 1 from b_tyyh_bmyhgl z,b_tyyh_yongh y "
			+"where a.f_vc_yonghbmglid =z.f_vc_yonghbmglid and z.f_vc_yonghid=y.f_vc_yonghid and y.F_VC_YONGHBH=? "
			+"and y.f_vc_zhuangt=1) order by d.f_nu_shunxh";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setString(2, menuId);
			ps.setString(3, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				// The function's id and code are stored in the menu fields, so callers can tell
				// these objects apart from real menus only by type 1.
				menu.setMenuId(rs.getString("f_vc_gongnid"));
				menu.setMenuCode(rs.getString("f_vc_gongnbh"));
				menu.setMenuName(rs.getString("f_vc_gongnmc"));
				menu.setAuthUrl(rs.getString("f_vc_gongnlj"));
				menu.setMemuType(1);
				list.add(menu);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * Returns true as soon as a first row exists, meaning the active user holds at least one
	 * function of the application through an active role with grant type 1. Returns false when
	 * there are no rows or the query fails.
	 */
	public boolean hasAuths(String userCode,String applyCode){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql="select d.f_vc_gongnq from b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d,b_tyyh_yewlb g "
			+ "where a.f_vc_juesid=b.f_vc_juesid and b.f_nb_zhuangtai=1  "
			+ "and c.f_vc_juesid=b.f_vc_juesid "
			+ "and d.f_vc_gongnid=c.f_vc_gongnid "
			+ "and  g.f_vc_yewid=d.F_VC_YEWID and g.f_vc_yewbm=? "
			+ "and c.f_vc_shouqlx=1 "
			+ "and a.f_vc_yonghbmglid in "
			+ "(select z.f_vc_yonghbmglid from b_tyyh_bmyhgl z,b_tyyh_yongh y where z.f_vc_yonghid=y.f_vc_yonghid "
			+ "and y.F_VC_YONGHBH=? and y.f_vc_zhuangt=1)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			if(rs.next()){
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return b;
	}
	
	/**
	 * Checks one function code across all applications for the active user with an active role and
	 * grant type 1. Only existence is tested, so none of the selected columns are read.
	 */
	public boolean hasFunction(String userCode,String functionCode){
		Connection conn =null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		boolean b = false;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql ="select distinct d.f_vc_gongnmc,d.parent_id,d.f_vc_gongnbh,d.f_nb_gongnlx,d.f_vc_gongnq,d.f_vc_gongnlj from "+
			"b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d where "+
			"a.f_vc_juesid=b.f_vc_juesid and b.f_nb_zhuangtai=1  "+
			"and c.f_vc_juesid=b.f_vc_juesid "+ 
			"and d.f_vc_gongnid=c.f_vc_gongnid "+
			"and c.f_vc_shouqlx=1 and d.f_vc_gongnbh = ? "+
			"and a.f_vc_yonghbmglid in "+
			"(select z.f_vc_yonghbmglid from b_tyyh_bmyhgl z,b_tyyh_yongh y where z.f_vc_yonghid=y.f_vc_yonghid and y.F_VC_YONGHBH=? and y.f_vc_zhuangt=1)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, functionCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			if(rs.next()){
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return b;
	}
	
	/**
	 * Lists the functions of the application granted (type 1) to the role with code roleCode. Both
	 * the role status and the application status f_nb_zhuangt must be 1. No user is involved and
	 * no distinct is used.
	 */
	public List getAuthByRole(String roleCode,String applyCode){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql="select c.f_vc_gongnbh,c.f_vc_gongnmc,c.f_nb_gongnlx,c.f_vc_kuaijm,c.f_vc_gongnlj,c.f_nu_shunxh from"
			+" b_tyyh_juesgngl a,b_tyyh_jues b,b_tyyh_yingygn c,b_tyyh_yewlb d where a.f_vc_juesid=b.f_vc_juesid and "
			+"a.f_vc_gongnid=c.f_vc_gongnid and a.f_vc_shouqlx=1 and b.f_nb_zhuangtai=1 and d.f_nb_zhuangt=1 and "
			+"b.f_vc_juesbm=? and d.f_vc_yewid=c.f_vc_yewid and d.f_vc_yewbm=?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, roleCode);
			ps.setString(2, applyCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				list.add(auth);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * Lists the active roles of the active user, reached through link rows whose own status
	 * f_vc_zhuangt is 1. There is no distinct, so a role attached through two such link rows is
	 * returned twice.
	 */
	public List getRoleByUserCode(String userCode){
		Connection conn = null;
		PreparedStatement ps =null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select c.f_vc_juesmc,c.f_vc_jueslx,c.f_vc_kuaijm,c.f_vc_juesbm from b_tyyh_yonghjsgl a,"
			+"b_tyyh_yongh b,b_tyyh_jues c,b_tyyh_bmyhgl d where a.f_vc_juesid=c.f_vc_juesid and a.f_vc_yonghbmglid=d.f_vc_yonghbmglid "
			+"and b.f_vc_yonghid=d.f_vc_yonghid and b.f_vc_zhuangt=1 and d.f_vc_zhuangt=1 and c.f_nb_zhuangtai=1 and b.f_vc_yonghbh=?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Role roleModel = new Role();
				roleModel.setRoleCode(rs.getString("f_vc_juesbm"));
				roleModel.setRoleName(rs.getString("f_vc_juesmc"));
				roleModel.setRoleType(rs.getString("f_vc_jueslx"));
				roleModel.setShortcutCode(rs.getString("f_vc_kuaijm"));
				list.add(roleModel);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	
	/**
	 * Lists the child functions of the function linked to the menu coded menuCode, with no user or
	 * grant check. The parent is found by a scalar subquery compared with =. If the menu links to
	 * more than one function, the database raises an error, which is caught here and yields an
	 * empty list. If it links to none, the result is also empty.
	 */
	public List findAllOperate(String menuCode){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_gongnid,t.f_nb_gongnlx,t.f_vc_gongnmc,"
			+ "t.f_vc_gongnbh,t.f_vc_gongnlj,t.f_vc_gongnq,"
			+ "t.parent_id from b_tyyh_yingygn t "
			+ "where t.parent_id=("
			+ "select c.f_vc_gongnid from "
			+ "b_tyyh_caidgngl a,b_tyyh_caid b,"
			+ "b_tyyh_yingygn c where "
			+"a.f_vc_caidid=b.f_vc_caidid and "
			+ "a.f_vc_gongnid=c.f_vc_gongnid "
			+ "and b.f_vc_caidbm=?)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				list.add(auth);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * condition must hold at least one element. condition[0] is matched against j.f_vc_gongnbh and
	 * menuCode against h.f_vc_caidbm. A user is listed when a role grants that function and the
	 * function's parent is linked to that menu. No status column is checked.
	 */
	public List findUsers(String menuCode,String[] condition){
		Connection conn = null;
		PreparedStatement ps =null;
		ResultSet rs =null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		
		// Returns one distinct row per user. The joins require the user, through some link row and
		// role, to hold a type-1 grant on the function coded condition[0], and that function's
		// parent must be linked to the menu coded menuCode.
		String sql = "select distinct t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm as userName,"+
				"t.f_nb_yonghxb as userSex,t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,"+
				"t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,t.f_vc_yonghdh as userPhone,"+
				"t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_chuangjr as founder,"+
				"t.f_vc_xiugr as updateMan,t.f_vc_yonghlx as userType,t.f_vc_zhuangt as statue,"+
				"t.f_vc_yonghsj as userMobile,t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,"+
				"t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,"+
				"t.f_vc_beiz as remark"+
				" from b_tyyh_yongh t"
				+ " inner join b_tyyh_bmyhgl b on b.f_vc_yonghid = t.f_vc_yonghid"
				+ " inner join b_tyyh_yonghjsgl c on b.f_vc_yonghbmglid = c.f_vc_yonghbmglid"
				+ " inner join b_tyyh_jues k on c.f_vc_juesid = k.f_vc_juesid"
				+ " inner join b_tyyh_juesgngl e on k.f_vc_juesid = e.f_vc_juesid and e.f_vc_shouqlx = 1"
				+ " inner join b_tyyh_yingygn j on e.f_vc_gongnid = j.f_vc_gongnid and j.f_vc_gongnbh = ?"
				+ " inner join b_tyyh_caidgngl g on j.parent_id = g.f_vc_gongnid"
				+ " inner join b_tyyh_caid h on g.f_vc_caidid = h.f_vc_caidid and h.f_vc_caidbm = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// Throws ArrayIndexOutOfBoundsException when condition is empty; it is not caught
			// here. Elements after the first are ignored.
			ps.setString(1, condition[0]);
			ps.setString(2, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				User user = new User();
				user.setUserCode(rs.getString("userCode"));
				user.setUserGH(rs.getString("userGH"));
				user.setUserName(rs.getString("userName"));
				// getInt returns 0 for an SQL NULL, so a missing sex, order code, type or
				// principal flag becomes 0.
				user.setUserSex(new Integer(rs.getInt("userSex")));
				user.setUserPass(rs.getString("userPass"));
				user.setCaCertificate(rs.getString("caCertificate"));
				user.setUserLoginame(rs.getString("userLoginame"));
				user.setUserDuty(rs.getString("userDuty"));
				user.setUserPhone(rs.getString("userPhone"));
				user.setUserEmail(rs.getString("userEmail"));
				user.setOrderCode(rs.getInt("orderCode"));
				user.setFounder(rs.getString("founder"));
				user.setUpdateMan(rs.getString("updateMan"));
				user.setUserType(rs.getInt("userType"));
				user.setState(rs.getString("statue"));
				user.setShortcutCode(rs.getString("shortcutCode"));
				// Mobile is set to an empty string when the column is null, so this field is never
				// null.
				String userMobile = rs.getString("userMobile");
				if(userMobile!=null){
					user.setMobile(userMobile);
				}else{
					user.setMobile("");
				}
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal")));
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal")));
				// java.sql.Date.toString formats the value as yyyy-mm-dd and drops any time part.
				// A null date leaves the field unset.
				if(rs.getDate("insertTime")!=null){
					user.setInsertTime(rs.getDate("insertTime").toString());
				}
				if(rs.getDate("updateTime")!=null){
					user.setUpdateTime(rs.getDate("updateTime").toString());
				}
				user.setRemark(rs.getString("remark"));
				
				// Runs one extra query per user, on a separate connection, while this result set
				// is still open.
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info);
				list.add(user);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		
		return list;
	}

	/**
	 * Builds an XML string with a root element and one property element per extension value of the
	 * user, carrying name, code and value attributes from the joined tables. No rows give an empty
	 * root element; an SQLException gives null.
	 */
	private String getExpandInf(String userCode) {
		String xmlStr = null;
		Connection conn = null;
		PreparedStatement pre = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select epir.f_vc_guanglz as f_vc_guanglz, epi.f_vc_kuozmc as f_vc_kuozmc, epi.f_vc_kuozbh as f_vc_kuozbh")
			.append(" from  b_tyyh_kuozxxgl epir")
			.append(" inner join b_tyyh_kuozxx epi on epi.f_vc_kuozid = epir.fc_vc_kuozid")
			.append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = epir.fc_vc_guanglid")
			.append(" where tuser.f_vc_yonghbh = ?");
			
			pre = conn.prepareStatement(sql.toString());
			pre.setString(1, userCode);
			rs = pre.executeQuery();
			Document doc = DocumentHelper.createDocument();
			Element root = doc.addElement("root");
			Element e = null;
			while(rs.next()){
				e = root.addElement("property");
				e.addAttribute("name", rs.getString("f_vc_kuozmc"))
				.addAttribute("code", rs.getString("f_vc_kuozbh"))
				.addAttribute("value", rs.getString("f_vc_guanglz"));
			}
			// The return inside try still passes through finally, so the resources are freed
			// before the string is handed back.
			xmlStr = doc.asXML();
				return xmlStr;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, conn);
		}
		return xmlStr;
	}
	/**
	 * Returns the parent of the menu coded menuCode. It returns null when that menu has no parent
	 * row, the code is unknown, or the query fails. Only the first row is read.
	 */
	public Menu findParentMenu(String menuCode){
		Connection conn =null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Menu menu = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_caidid as menuId, t.f_vc_caidmc as menuName,"
			+ "t.f_vc_caidbm as menuCode,t.f_vc_caidms menuDes,"
			+ "t.f_nb_shunxh as menuOrder,"
			+ "t.f_vc_caidlj as menuPath,"
			+ "t.f_vc_chuangjrid as founder,"
			+ "t.f_vc_xiugr as updateMan,"
			+ "t.f_vc_beiz as remark,"
			+ "t.f_vc_danwid as unitId,"
			+ "t.parent_id as parentId,"
			+ "t.f_vc_yewid as applyId,t.f_dt_shengcsj as insertTime,"
			+ "t.f_dt_gengxsj as updateTime,t.f_vc_caidlb as menuType"
			+ " from b_tyyh_caid t "
			+ "where exists(select a.parent_id from b_tyyh_caid a where a.f_vc_caidbm = ? "+
			"and a.parent_id = t.f_vc_caidid)";
        try {
			conn =db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			if(rs.next()){
				menu =new Menu();
				menu.setMenuId(rs.getString("menuId"));
				menu.setMenuCode(rs.getString("menuCode"));
				// Integer.parseInt throws NumberFormatException for a null or non-numeric
				// category. That exception is not caught here and reaches the caller.
				menu.setMemuType(Integer.parseInt(rs.getString("menuType")));
				menu.setMenuName(rs.getString("menuName"));
				menu.setOrderCode(rs.getString("menuOrder"));
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return menu;
	}
	
	public List findPortaletsByUserCode(String userCode,String applyCode){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql ="select distinct d.f_vc_gongnmc,d.parent_id,d.f_vc_gongnbh,d.f_nb_gongnlx,"
			+"d.f_vc_gongnq,d.f_vc_gongnlj from b_tyyh_yonghjsgl a,b_tyyh_jues b,"
			+"b_tyyh_juesgngl c,b_tyyh_yingygn d,b_tyyh_yewlb g "
			+"where a.f_vc_juesid=b.f_vc_juesid "
			+"and b.f_nb_zhuangtai=1  "
			+"and c.f_vc_juesid=b.f_vc_juesid "
			+"and d.f_vc_gongnid=c.f_vc_gongnid "
			+"and g.f_vc_yewid=d.F_VC_YEWID "
			+"and g.f_vc_yewbm=? "
			+"and c.f_vc_shouqlx=1 "
			+" and d.f_nb_gongnlx=1  "
			+"and a.f_vc_yonghbmglid in "
			+"(select z.f_vc_yonghbmglid from b_tyyh_bmyhgl z,b_tyyh_yongh y "
			+"where z.f_vc_yonghid=y.f_vc_yonghid "
			+"and y.F_VC_YONGHBH=? "
			+"and y.f_vc_zhuangt=1)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				list.add(auth);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	
	/**
	 * Looks up a menu by its code with no user or application check.
	 */
	public Menu getMenuByMenuCode(String menuCode){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Menu menu =null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql ="select t.f_vc_caidid as menuId, t.f_vc_caidmc as menuName,t.f_vc_caidbm as menuCode,"+ 
		"t.f_vc_caidms menuDes,t.f_nb_shunxh as menuOrder,"+ 
		"t.f_vc_caidlj as menuPath,t.f_vc_chuangjrid as founder,"+ 
		"t.f_vc_xiugr as updateMan,t.f_vc_beiz as remark,"+ 
		"t.f_vc_danwid as unitId,t.parent_id as parentId,"+ 
		"t.f_vc_yewid as applyId,t.f_dt_shengcsj as insertTime,"+ 
		"t.f_dt_gengxsj as updateTime,t.f_vc_caidlb as menuType"+ 
		" from b_tyyh_caid t where t.f_vc_caidbm = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			
			// Created before the loop, so an unknown code returns an empty Menu rather than null.
			// Null comes back only when the connection or query fails before this point.
			menu = new Menu();
			// Each row overwrites the same object, so when several menus share the code the last
			// row wins.
			while(rs.next()){
				menu.setMenuId(rs.getString("menuId"));
				menu.setMenuCode(rs.getString("menuCode"));
				menu.setMemuType(Integer.parseInt(rs.getString("menuType")));
				menu.setMenuName(rs.getString("menuName"));
				menu.setOrderCode(rs.getString("menuOrder"));
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return menu;
	}

	/**
	 * 根据菜单编码和用户编码获取操作列表
	 */
	public List getOperateByMenuCodeAndUserCode(String menuCode, String userCode) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Finds every function whose parent is a type-1 function linked to the menu coded
		// menuCode. The user filter is applied per row afterwards.
		String sql = "select z.f_vc_gongnid,z.f_vc_gongnmc,z.f_vc_gongnbh,z.f_vc_gongnlj,z.f_vc_gongnq,z.f_nb_gongnlx from b_tyyh_yingygn z"
			+ " where z.parent_id in (select c.f_vc_gongnid from b_tyyh_caidgngl a"
			+ ",b_tyyh_caid b,b_tyyh_yingygn c where a.f_vc_caidid=b.f_vc_caidid"
			+ " and a.f_vc_gongnid=c.f_vc_gongnid and c.f_nb_gongnlx=1 and b.f_vc_caidbm=?)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Auth auth = new Auth();
				auth.setAuthCode(rs.getString("f_vc_gongnbh"));
				auth.setAuthName(rs.getString("f_vc_gongnmc"));
				auth.setAuthType(rs.getInt("f_nb_gongnlx"));
				auth.setFunctionPath(rs.getString("f_vc_gongnlj"));
				// Runs one isHasDownAuth query per row, each on its own connection. The Auth is
				// built before the check and dropped when the check fails.
				if(isHasDownAuth(rs.getString("f_vc_gongnid"),userCode)){
					list.add(auth);
				}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * 判断下级权限是否有权限
	 */
	private boolean isHasDownAuth(String authId, String userCode) {
		PreparedStatement ps = null;
		ResultSet rs =null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		Connection conn =null;
		// True when some role attached to any of the user's link rows has a type-1 grant on authId
		// and that function has type 2. Unlike the other grant queries, it checks neither user nor
		// role status.
		String sql = "select h.f_vc_gongnid,h.f_vc_gongnmc,h.f_vc_gongnbh,h.f_vc_gongnlj,h.f_vc_gongnq from b_tyyh_yonghjsgl d,"
			+ "b_tyyh_juesgngl g,b_tyyh_yingygn h where d.f_vc_juesid=g.f_vc_juesid "
			+ "and h.f_vc_gongnid=g.f_vc_gongnid and g.f_vc_shouqlx=1 and h.f_nb_gongnlx=2 and "
			+ "d.f_vc_yonghbmglid in (select e.f_vc_yonghbmglid from  b_tyyh_bmyhgl e,b_tyyh_yongh f where e.f_vc_yonghid=f.f_vc_yonghid and f.f_vc_yonghbh=? ) "
			+ "and h.f_vc_gongnid=?";
		
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, userCode);
			ps.setString(2, authId);
			rs = ps.executeQuery();
			if(rs.next()){
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return b;
	}
	/**
	 * Lists the direct children of the menu coded menuCode, ordered by f_nb_shunxh, with no user
	 * check. Each child gets the path of its first linked function as authUrl, with type 1 when
	 * that path is non-empty and -1 otherwise.
	 */
	public List findNextMenu(String menuCode){
		Connection conn = null;
		PreparedStatement ps = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();	
		ResultSet rs = null;
		List list = new ArrayList();
		// The = subquery fails, and the list comes back empty, when more than one menu has the
		// code menuCode.
		String sql = "select t.f_vc_caidid,t.f_vc_caidmc,t.f_vc_caidbm,t.parent_id from b_tyyh_caid t "+
					 "where t.parent_id=(select k.f_vc_caidid from b_tyyh_caid k where k.f_vc_caidbm=?) order by t.f_nb_shunxh";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				// Runs one getFunctionUrl query per child on a separate connection.
				menu.setAuthUrl(getFunctionUrl(menu.getMenuId()));
				if(menu.getAuthUrl()!=null&&!"".equals(menu.getAuthUrl())){
					menu.setMemuType(1);
				}
				list.add(menu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	/**
	 * Lists the functions linked to the menu coded menuCode that the active user holds through an
	 * active role with grant type 1, as type-1 Menu objects ordered by f_nu_shunxh.
	 */
	public List getDownFunctions(String userCode, String menuCode, String applyCode) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db =DBUtilConsole.getInitDBUtilConsole();
		String sql = "select  distinct d.f_vc_gongnmc,d.f_vc_gongnid,d.f_vc_gongnbh,d.f_vc_gongnlj,"
			+"d.parent_id,d.f_nu_shunxh from b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,"
			+"b_tyyh_yingygn d,b_tyyh_caid e,b_tyyh_caidgngl f,b_tyyh_yewlb g "
			+"where a.f_vc_juesid=b.f_vc_juesid  "
			+"and b.f_nb_zhuangtai=1    "
			+"and c.f_vc_juesid=b.f_vc_juesid    "
			+"and d.f_vc_gongnid=c.f_vc_gongnid    "
			+"and e.f_vc_caidid=f.f_vc_caidid    "
			+"and f.f_vc_gongnid=d.f_vc_gongnid    "
			+"and g.f_vc_yewid=d.F_VC_YEWID  "
			+"and g.f_vc_yewbm=? "
			+"and c.f_vc_shouqlx=1  "
			+"and e.f_vc_caidbm=? "
			+"and exists     "
			+"(select 1 from b_tyyh_bmyhgl z,b_tyyh_yongh y "
			+"where a.f_vc_yonghbmglid =z.f_vc_yonghbmglid and z.f_vc_yonghid=y.f_vc_yonghid and y.f_vc_yonghbh=? "
			+"and y.f_vc_zhuangt=1) order by d.f_nu_shunxh";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setString(2, menuCode);
			ps.setString(3, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_gongnid"));
				menu.setMenuCode(rs.getString("f_vc_gongnbh"));
				menu.setMenuName(rs.getString("f_vc_gongnmc"));
				menu.setMemuType(1);
				// Passes the function id as menuId. childrenMenu therefore looks for menus whose
				// parent_id is that id, and childrenFunction looks for the menu with that id. Each
				// call is a further query on its own connection.
				List childrenMenu = this.childrenMenu(userCode, menu.getMenuId(), applyCode);
				// Children lists are set only when non-empty, so otherwise the Menu keeps whatever
				// default it has.
				if(childrenMenu!=null&&childrenMenu.size()>0){
					menu.setChildrenMenu(childrenMenu);
				}
				List childrenFunction = this.childrenFunction(userCode, menu.getMenuId(), applyCode);
				if(childrenFunction!=null&&childrenFunction.size()>0){
					menu.setChildrenFunction(childrenFunction);
				}
				list.add(menu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * Uses the same child query and typing as the one-argument findNextMenu, but without ordering.
	 * Each child is kept only when checkIsHasAuth finds a grant for the user on a menu whose path
	 * contains the child's id.
	 */
	public List findNextMenu(String userCode, String menuCode, String[] condition, String menuType) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_caidid,t.f_vc_caidmc,t.f_vc_caidbm,t.parent_id from b_tyyh_caid t";
		sql+=" where t.parent_id=(select k.f_vc_caidid from b_tyyh_caid k where k.f_vc_caidbm=?)";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				menu.setAuthUrl(this.getFunctionUrl(menu.getMenuId()));
				if(menu.getAuthUrl()!=null&&!"".equals(menu.getAuthUrl())){
					menu.setMemuType(1);
				}
				// Adds a further query per child, on its own connection. Because the match is on
				// path text, a grant on any descendant keeps the child.
				if(checkIsHasAuth(menu.getMenuId(), userCode)){
					list.add(menu);
				}
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * Returns the menus whose id is the first path segment of a qualifying menu: one in category
	 * menuType and application applyCode, linked to a function the active user holds through an
	 * active role with grant type 1. Example: a qualifying menu with path 10/25/31 contributes
	 * menu 10.
	 */
	public List findTopMenu(String userCode, String applyCode, String[] condition, String menuType) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_caidid,t.f_vc_caidmc,t.f_vc_caidbm,t.f_nb_shunxh,t.parent_id from b_tyyh_caid t" 
		      +" where t.f_vc_caidid in "
			+"(select distinct substr(e.f_vc_caidlj, 1, instr(f_vc_caidlj, '/') - 1) caidid "
			+"from b_tyyh_yonghjsgl a,b_tyyh_jues b,b_tyyh_juesgngl c,b_tyyh_yingygn d,b_tyyh_caid e,"
			+"b_tyyh_caidgngl f, b_tyyh_yewlb g  where a.f_vc_juesid = b.f_vc_juesid  and b.f_nb_zhuangtai = 1 "
			+"and c.f_vc_juesid = b.f_vc_juesid  and d.f_vc_gongnid = c.f_vc_gongnid "
			+"and e.f_vc_caidid = f.f_vc_caidid  and f.f_vc_gongnid = d.f_vc_gongnid  "
			+"and g.f_vc_yewid = d.F_VC_YEWID and e.f_vc_caidlb = ? and g.f_vc_yewbm = ? "
			 +"and c.f_vc_shouqlx = 1"
			 +"  and exists (select 1 from b_tyyh_bmyhgl z, b_tyyh_yongh y "
		     +"where a.f_vc_yonghbmglid = z.f_vc_yonghbmglid "
			 +"and z.f_vc_yonghid = y.f_vc_yonghid and y.F_VC_YONGHBH = ? and y.f_vc_zhuangt = 1))";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// menuType is bound as a string against f_vc_caidlb, while getUserMenu binds the same
			// column with setInt.
			ps.setString(1, menuType);
			ps.setString(2, applyCode);
			ps.setString(3, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				// parentMenuCode receives the raw parent_id here, not a menu code as in
				// getUserMenu.
				menu.setParentMenuCode(rs.getString("parent_id"));
				list.add(menu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * Runs the full getDownFunctions, including its per-row child queries, only to test whether
	 * the list is non-empty. A failed query reads as false.
	 */
	public boolean isExistDownFunctions(String userCode, String menuCode, String applyCode) {
		List list = this.getDownFunctions(userCode, menuCode, applyCode);
		if(list!=null&&list.size()>0){
			return true;
		}
		return false;
	}
	
	/**
	 * 判断下级是否有菜单
	 */
	public boolean isExistDownMenus(String userCode, String menuCode, String applyCode) {
		
		// True when getDownMenus finds at least one visible child. Because that method swallows
		// errors, false also covers a failed query.
		List list = this.getDownMenus(userCode, menuCode, applyCode);
		if(list!=null&&list.size()>0){
			return true;
		}
		return false;
	}


	/**
	 * 取所有的菜单列表
	 */
	private List getAllMenus(String applyCode, int menuType) {
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Selects every menu of the application in category menuType, with no user check. Each
		// Menu keeps type -1, the raw parent_id as its parent code, and its path.
		String sql = "select t.f_vc_caidid,t.f_vc_caidmc,t.f_vc_caidbm,"+
			"t.f_nb_shunxh,t.parent_id,t.f_vc_caidlj from b_tyyh_caid t "+
			"where exists(select a.f_vc_yewid from b_tyyh_yewlb a where a.f_vc_yewbm = ? and a.f_vc_yewid = t.f_vc_yewid)" +
			" and t.f_vc_caidlb = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setInt(2, menuType);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				menu.setParentMenuCode(rs.getString("parent_id"));
				menu.setAllPath(rs.getString("f_vc_caidlj"));
				
				list.add(menu);
			}
			
			// Returning inside try still runs finally, so resources are freed on both exit paths.
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * Rebuilds MENU_FUNC_R_MAP in two passes. The first loads the application's menus of category
	 * menuType and the function codes linked to each. The second, for every such code, appends the
	 * menus on that menu's path. Example: menu 9 with path 1/4/9, linked to functions F1 and F2,
	 * puts menus 1, 4 and 9 under both F1 and F2. A second menu linked to F1 appends its own
	 * path's menus after them, repeats included.
	 */
	public void getMenuFuncR(String applyCode,int menuType){
		// Replaced before any query runs, so the map is empty until this call finishes filling it.
		// A failed query leaves it empty or partial.
		MENU_FUNC_R_MAP = new HashMap();
		List menuList = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Map m = new HashMap();
		
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_caidid,t.f_vc_caidmc,t.f_vc_caidbm,"+
		"t.f_nb_shunxh,t.parent_id,t.f_vc_caidlj from b_tyyh_caid t "+
		"where exists(select a.f_vc_yewid from b_tyyh_yewlb a where a.f_vc_yewbm = ? and a.f_vc_yewid = t.f_vc_yewid)" +
		" and t.f_vc_caidlb = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			ps.setInt(2, menuType);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				List l = new ArrayList();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setMemuType(-1);
				menu.setParentMenuCode(rs.getString("parent_id"));
				menu.setAllPath(rs.getString("f_vc_caidlj"));
				menuList.add(menu);
				// The helper borrows its own connection from DBUtilConsole, so each menu costs one
				// more connection while this result set is open.
				l = this.getFuncCodeListByMenuCode(menu.getMenuCode(), conn);
				if(l!=null&&l.size()>0){
					m.put(menu.getMenuCode(), l);
				}
				
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		// The second pass runs after this connection is freed. getMenuByAllPath opens one
		// connection per menu and runs one query per path segment.
		Iterator iterator = menuList.iterator();
		while(iterator.hasNext()){
			Menu menu = (Menu)iterator.next();
			List l = (List) m.get(menu.getMenuCode());
			if(l!=null&&l.size()>0){
				for(int i=0;i<l.size();i++){
					List temp = new ArrayList();
				    // An existing list is taken from the map and extended in place; a new list is
				    // created only the first time a code appears.
				    if(MENU_FUNC_R_MAP.get(l.get(i))!=null){
				    	temp =(List) MENU_FUNC_R_MAP.get(l.get(i));
						
				    }
					temp.addAll(this.getMenuByAllPath(menu.getAllPath()));
					MENU_FUNC_R_MAP.put(l.get(i), temp);
					
				}
			}
		}
	}

	/**
	 * 根据用户编码和应用模块编码获取菜单列表
	 */
	public List getMenuListByUserCode(String userCode, String applyCode) {
		// Returns every ancestor menu of a granted entry in applyCode with an empty authUrl,
		// followed by the granted entries. The result is deduplicated by id and sorted with MENU_TYPE.
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String allPath = "";
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select c.f_vc_caidid,\n"+
		       "       c.f_vc_caidmc,\n"+
		       "       c.f_vc_caidbm,\n"+
		       "       c.f_nb_shunxh,\n"+
		       "       c.f_vc_caidlj,\n"+
		       "       c.f_vc_yewid,\n"+
		       "       d.f_vc_caidbm as parentMenuCode\n"+
		     "  from (select a.f_vc_caidid,\n"+
		       "               a.f_vc_caidmc,\n"+
		       "               a.f_vc_caidbm,\n"+
		       "               a.f_nb_shunxh,\n"+
		       "               a.f_vc_caidlj,\n"+
		       "               a.f_vc_yewid,\n"+
		       "               a.parent_id\n"+
		       "          from b_tyyh_caid a, b_tyyh_yewlb b\n"+
		       "         where b.f_vc_yewbm = ?\n"+
		       "           and a.f_vc_caidid != a.f_vc_caidlj\n"+
		           "           and a.f_vc_yewid = b.f_vc_yewid\n"+
		       "         order by a.f_nb_shunxh) c\n"+
		    " inner join b_tyyh_caid d\n"+
		    "    on c.parent_id = d.f_vc_caidid";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, applyCode);
			rs = ps.executeQuery();
			// Fetched before the loop and reused for every row. It opens a second connection while
			// this one is still held.
			Collection authList = getUserAuthMenuFunctionR(userCode, applyCode);
			while(rs.next()){
				Menu menu =new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setParentMenuCode(rs.getString("parentMenuCode"));
				menu.setOrderCode(rs.getString("f_nb_shunxh"));
				allPath = rs.getString("f_vc_caidlj");
				menu.setAllPath(allPath);
				menu.setMemuType(0);
				// The empty authUrl marks these rows as ancestors. The granted entries appended
				// later carry their function path instead.
				menu.setAuthUrl("");
				boolean b = compareMenuIdToAllPath(menu.getMenuId(), authList);
				if(!b){
					continue;
				}
				list.add(menu);
			}
			// Ancestors come first, so when a granted entry also lies on another entry's path,
			// filterSameMenu keeps its ancestor copy with the empty authUrl.
			list.addAll(authList);
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		List filterList = filterSameMenu(list);
		OperationToolkit operationToolkit = new OperationToolkit();
		operationToolkit.sort(filterList,OperationToolkit.MENU_TYPE);
		return filterList;
	}
	
	
	/**
	 * Scans the granted entries. An entry whose id equals menuId ends the scan and is returned
	 * with its type set to 1, which changes the object held in authMenu. Otherwise, an entry whose
	 * path contains menuId as text sets the result to a new empty Menu of type 0, and the scan
	 * goes on, so a later exact match still wins. Returns null when neither happens. A null path
	 * on a non-matching entry throws NullPointerException. Example: menuId 4 against entries 9
	 * (path 1/4/9) then 4 returns entry 4.
	 */
	private Menu compareMenuIdToAllPathNoSameMenuId(String menuId,Collection authMenu){
		String allPath = null;
		Menu cmenu = null;
		Iterator iterator = authMenu.iterator();
		while(iterator.hasNext()){
			Menu menu = (Menu)iterator.next();
			allPath = menu.getAllPath();
			if(menuId.equals(menu.getMenuId())){
				cmenu = menu;
				cmenu.setMemuType(1);
				break;
			}else{
				if(allPath.indexOf(menuId)>=0){
					 cmenu = new Menu();
					cmenu.setMemuType(0);
				}
				continue;	
			}
		}
		return cmenu;
	}
	
	
	/**
	 * True when some entry other than menuId itself has menuId in its path, so a granted entry
	 * counts only as an ancestor of other entries. The scan does not stop at the first hit.
	 * Example: menuId 4 with entries 4 (path 1/4) and 9 (path 1/4/9) is true through entry 9; with
	 * entry 4 alone it is false.
	 */
	private boolean compareMenuIdToAllPath(String menuId,Collection authMenu){
		String allPath = null;
		boolean b =false;
		Iterator iterator = authMenu.iterator();
		while(iterator.hasNext()){
			Menu menu = (Menu)iterator.next();
			allPath = menu.getAllPath();
			if(allPath.indexOf(menuId)>=0&&!menuId.equals(menu.getMenuId())){
				b=true;
			}else{
				continue;	
			}
		}
		return b;
	}


	/**
	 * Returns one type-1 Menu per pair of a menu and a function linked to it. The menu must be
	 * linked to some type-1 function of the application that one of the user's roles holds with
	 * grant type 1. Each Menu carries that function's path as authUrl and its parent's code from a
	 * self-join, and results are ordered by the menu's f_nb_shunxh. No user or role status is
	 * checked here.
	 */
	private Collection getUserAuthMenuFunctionR(String userCode, String applyCode) {
		Collection list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Read from the inside out: h keeps type-1 grants on the application's type-1 functions, g
		// the roles on the user's link rows, j their granted function ids, and k and l the menus
		// linked to them. q joins those menus back through r to w, so every function linked to a
		// menu is paired with it, granted or not. The final inner join on parent_id drops menus
		// without a parent row. The same menu appears once per linked function.
		String sql = "select s.f_vc_caidid,\n"+
		"       s.f_vc_caidbm,\n"+
		"       s.f_vc_caidmc,\n"+
		"       s.f_vc_caidlj,\n"+
		"       j.f_vc_caidbm as parentMenuCode,\n"+
		"       s.f_vc_gongnmc,\n"+
		"       s.f_vc_gongnlj,\n"+
		"       s.f_vc_gongnbh,\n"+
		"       s.f_nb_shunxh\n"+
		"  from (select q.f_vc_caidid,\n"+
		"               q.f_vc_caidbm,\n"+
		"               q.f_vc_caidmc,\n"+
		"               q.f_vc_caidlj,\n"+
		"               q.parent_id,\n"+
		"               q.f_nb_shunxh,\n"+
		"               w.f_vc_gongnmc,\n"+
		"               w.f_vc_gongnlj,\n"+
		"               w.f_vc_gongnbh,\n"+
		"               w.f_nu_shunxh\n"+
		"          from b_tyyh_yingygn w,\n"+
		"               (select *\n"+
		"                  from (select distinct l.f_vc_caidid,\n"+
		"                                        l.f_vc_caidmc,\n"+
		"                                        l.f_vc_caidlj,\n"+
		"                                        l.parent_id,\n"+
		"                                        l.f_vc_caidbm,\n"+
		"                                        l.f_nb_shunxh\n"+
		"                          from (select h.f_vc_gongnid\n"+
		"                                  from (select *\n"+
		"                                          from b_tyyh_juesgngl f\n"+
		"                                         where f.f_vc_shouqlx = '1'\n"+
		"                                           and exists\n"+
		"                                         (select d.f_vc_gongnid,\n"+
		"                                                       d.f_vc_gongnlj\n"+
		"                                                  from b_tyyh_yingygn d,\n"+
		"                                                       b_tyyh_yewlb   e\n"+
		"                                                 where e.f_vc_yewbm = ?\n"+
		"                                                   and d.f_nb_gongnlx = '1'\n"+
		"                                                   and d.f_vc_yewid =\n"+
		"                                                       e.f_vc_yewid\n"+
		"                                                   and f.f_vc_gongnid =\n"+
		"                                                       d.f_vc_gongnid)) h\n"+
		"                                 inner join (select *\n"+
		"                                              from (select c.f_vc_juesid\n"+
		"                                                      from b_tyyh_yonghjsgl c\n"+
		"                                                     where exists\n"+
		"                                                     (select b.f_vc_yonghbmglid\n"+
		"                                                              from b_tyyh_yongh  a,\n"+
		"                                                                   b_tyyh_bmyhgl b\n"+
		"                                                             where a.f_vc_yonghid =\n"+
		"                                                                   b.f_vc_yonghid\n"+
		"                                                               and a.f_vc_yonghbh =?\n"+
		"                                                               and c.f_vc_yonghbmglid =\n"+
		"                                                                   b.f_vc_yonghbmglid))) g\n"+
		"                                    on h.f_vc_juesid = g.f_vc_juesid) j\n"+
		"                         inner join b_tyyh_caidgngl k\n"+
		"                            on j.f_vc_gongnid = k.f_vc_gongnid\n"+
		"                         inner join b_tyyh_caid l\n"+
		"                            on k.f_vc_caidid = l.f_vc_caidid)) q,\n"+
		"               b_tyyh_caidgngl r\n"+
		"         where w.f_vc_gongnid = r.f_vc_gongnid\n"+
		"           and r.f_vc_caidid = q.f_vc_caidid) s\n"+
		" inner join b_tyyh_caid j\n"+
		"    on s.parent_id = j.f_vc_caidid  order by s.f_nb_shunxh";
		
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// applyCode fills the function filter and userCode the user lookup, matching the
			// placeholder order.
			ps.setString(1, applyCode);
			ps.setString(2, userCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setParentMenuCode(rs.getString("parentMenuCode"));
				menu.setOrderCode(rs.getString("f_nb_shunxh"));
				String allPath = rs.getString("f_vc_caidlj");
				menu.setAllPath(allPath);
				menu.setMemuType(1);
				menu.setAuthUrl(rs.getString("f_vc_gongnlj"));
				list.add(menu);
			}
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	

	
	/**
	 * Keeps the first Menu for each id in list order and drops later ones; null or empty input
	 * gives an empty list. listT.contains is a linear scan, so the cost grows with the square of
	 * the list size. A menu with a null id is kept like any other, once.
	 */
	private List filterSameMenu(List finalMenuList){
		List filterList = new ArrayList();
		if(finalMenuList!=null&&finalMenuList.size()>0){
			List listT = new ArrayList();
			int size = finalMenuList.size();
			for(int i=0;i<size;i++){
				Menu menu = (Menu) finalMenuList.get(i);
				String menuId = menu.getMenuId();
				if(!listT.contains(menuId)){
					listT.add(menuId);
					filterList.add(menu);
				}
			}
			return filterList;
		}else{
			return filterList;
		}
	}

	/**
	 * 根据菜单编码获取功能编码列表
	 * @param menuCode
	 */
	public List getFuncCodeListByMenuCode(String menuCode){
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		String functionCode = "";
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Returns the code of every function linked to the menu coded menuCode, with no user,
		// grant or application filter. A code reached through several link rows is listed each
		// time.
		String sql = "select t.f_vc_gongnbh from "
			+ "b_tyyh_yingygn t "
			+ "inner join b_tyyh_caidgngl a on a.f_vc_gongnid = t.f_vc_gongnid "
			+ "inner join b_tyyh_caid b on b.f_vc_caidid = a.f_vc_caidid and b.f_vc_caidbm = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				functionCode = rs.getString("f_vc_gongnbh");
				list.add(functionCode);
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	/**
	 * Runs the same query as the public overload. It borrows its own connection from DBUtilConsole
	 * and frees it in finally.
	 */
	private List getFuncCodeListByMenuCode(String menuCode,Connection con) {
		List list = new ArrayList();
		PreparedStatement ps = null;
		ResultSet rs = null;
		String functionCode = "";
		Connection conn = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql = "select t.f_vc_gongnbh from "
			+ "b_tyyh_yingygn t "
			+ "inner join b_tyyh_caidgngl a on a.f_vc_gongnid = t.f_vc_gongnid "
			+ "inner join b_tyyh_caid b on b.f_vc_caidid = a.f_vc_caidid and b.f_vc_caidbm = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, menuCode);
			rs = ps.executeQuery();
			while(rs.next()){
				functionCode = rs.getString("f_vc_gongnbh");
				list.add(functionCode);
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	
	/**
	 * 根据全路径获取菜单列表
	 * @param allPath
	 */
	private List getMenuByAllPath(String allPath){
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		Menu menu =null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// String.split takes a regular expression and drops trailing empty strings, so 1/4/9/
		// gives three ids. A leading slash gives an empty first id that matches no row. A null
		// allPath throws NullPointerException here, outside the try.
		String[] array = allPath.split("/");
		String sql ="select t.f_vc_caidid as menuId, t.f_vc_caidmc as menuName,t.f_vc_caidbm as menuCode,"+ 
		"t.f_vc_caidms menuDes,t.f_nb_shunxh as menuOrder,"+ 
		"t.f_vc_caidlj as menuPath,t.f_vc_chuangjrid as founder,"+ 
		"t.f_vc_xiugr as updateMan,t.f_vc_beiz as remark,"+ 
		"t.f_vc_danwid as unitId,t.parent_id as parentId,"+ 
		"t.f_vc_yewid as applyId,t.f_dt_shengcsj as insertTime,"+ 
		"t.f_dt_gengxsj as updateTime,t.f_vc_caidlb as menuType"+ 
		" from b_tyyh_caid t where t.f_vc_caidid = ?";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			if(array!=null&&array.length>0){
				for(int i=0;i<array.length;i++){
					// The same prepared statement is rebound and rerun for each segment. A segment
					// with no matching row still creates a Menu, but nothing is added.
					ps.setString(1, array[i]);
					
					rs = ps.executeQuery();
					menu = new Menu();
					// Menus are added in path order, e.g. 1/4/9 yields menus 1, 4 and 9. A
					// non-numeric category makes parseInt throw, and that is not caught here.
					while(rs.next()){
						menu.setMenuId(rs.getString("menuId"));
						menu.setMenuCode(rs.getString("menuCode"));
						menu.setMemuType(Integer.parseInt(rs.getString("menuType")));
						menu.setMenuName(rs.getString("menuName"));
						menu.setOrderCode(rs.getString("menuOrder"));
						menu.setParentMenuCode(rs.getString("parentId"));
						menu.setAllPath(rs.getString("menuPath"));
						list.add(menu);
					}
				}
				return list;
			}else{
				return list;
			}
			
			
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}

	/**
	 * 判断是否存在下一级菜单
	 * @param parentMenuCode
	 */
	public boolean getNextDownMenu(String parentMenuCode) {
		boolean b = false;
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String sql ="select 1 from b_tyyh_caid a where a.parent_id = (select t.f_vc_caidid from b_tyyh_caid t where t.f_vc_caidbm = ?) ";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, parentMenuCode);
			rs = ps.executeQuery();
			if(rs.next()){
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return b;
	}

	/**
	 * 获取所有有权限的菜单列表
	 * @param userCode
	 * @param applyCode
	 */
	public List getAllAuthMenus(String userCode, String applyCode) {
		Connection conn = null;
		PreparedStatement ps = null;
		ResultSet rs = null;
		List list = new ArrayList();
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		// Distinct covers all six selected columns; the parentheses only group the first one. A
		// menu linked to two granted functions with different paths therefore appears twice. Rows
		// are ordered by menu code.
		String sql = "select distinct( h.f_vc_caidid),h.f_vc_caidlj,h.f_vc_caidmc,h.f_vc_caidbm,h.parent_id,f.f_vc_gongnlj from b_tyyh_yongh a "+ 
		"inner join b_tyyh_bmyhgl b on a.f_vc_yonghbh = ? and a.f_vc_zhuangt = 1 and a.f_vc_yonghid = b.f_vc_yonghid "+  
		"inner join b_tyyh_yonghjsgl c on b.f_vc_yonghbmglid = c.f_vc_yonghbmglid "+ 
		"inner join b_tyyh_jues d on d.f_nb_zhuangtai = 1 and c.f_vc_juesid = d.f_vc_juesid "+ 
		"inner join b_tyyh_juesgngl e on e.f_vc_shouqlx = 1 and d.f_vc_juesid = e.f_vc_juesid "+ 
		"inner join b_tyyh_yingygn f on e.f_vc_gongnid = f.f_vc_gongnid "+
		"inner join b_tyyh_caidgngl g on f.f_vc_gongnid = g.f_vc_gongnid "+ 
		"inner join b_tyyh_caid h on g.f_vc_caidid = h.f_vc_caidid "+ 
		"inner join b_tyyh_yewlb j on h.f_vc_yewid = j.f_vc_yewid and j.f_vc_yewbm = ? order by h.f_vc_caidbm";
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, userCode);
			ps.setString(2, applyCode);
			rs = ps.executeQuery();
			while(rs.next()){
				Menu menu = new Menu();
				menu.setMenuId(rs.getString("f_vc_caidid"));
				menu.setMenuCode(rs.getString("f_vc_caidbm"));
				menu.setMenuName(rs.getString("f_vc_caidmc"));
				menu.setAllPath(rs.getString("f_vc_caidlj"));
				menu.setMemuType(-1);
				menu.setAuthUrl(rs.getString("f_vc_gongnlj"));
				
				// Type becomes 1 only when the function path is non-empty and otherwise stays -1.
				// parentMenuCode then receives the raw parent_id.
				if(rs.getString("f_vc_gongnlj")!=null&&!"".equals(rs.getString("f_vc_gongnlj"))){
					menu.setMemuType(1);
				}
				menu.setParentMenuCode(rs.getString("parent_id"));
				list.add(menu);
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	
	}

}
