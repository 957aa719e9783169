/*
 * Reads units, departments and users from the b_tyyh_* tables over JDBC and maps each row onto
 * Unit, Dept or User objects; setUserDefaultUnit is the only method that writes, updating a user's
 * f_vc_yingybm column. Every method takes its own connection from the DBUtilConsole singleton,
 * builds its SQL in a StringBuffer, binds any parameters by position and passes the result set,
 * statement and connection to freeConnection in a finally block. Most mapped objects also get an
 * XML string from getExpandInf, which runs a second query on a second connection for each row.
 * SQLExceptions are printed and swallowed, so callers see an empty or partly filled list, null, or
 * false.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.UnitDAO;
import com.evlatro.remote.model.Dept;
import com.evlatro.remote.model.Unit;
import com.evlatro.remote.model.User;
import com.evlatro.remote.util.DBUtilConsole;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Holds no fields: every piece of state, from the DBUtilConsole reference to the JDBC objects,
 * lives in local variables of the call that uses it, so calls share nothing through this class.
 */
public class UnitDBDAO implements UnitDAO{
	
    /**
     * Lists active units that have a b_tyyh_yingyzzjg row (alias appframe) tied to the
     * b_tyyh_yewlb row whose f_vc_yewbm equals applyCode, ordered by f_nb_danwxh. With a non-blank
     * unitCode it keeps only units below that unit in the frame. The full name is taken from
     * appframe.f_vc_jiedmc and the parent code from the parent frame node, so both follow the
     * frame of that apply code rather than the unit row's own f_vc_danwqc and f_vc_fudwid.
     */
    public List getAllUnits(String unitCode,String applyCode){
    	 // Created before the try so the same object can be returned on both the normal and the
    	 // failure path; callers therefore never receive null from this method.
    	 List list = new ArrayList();
    	 // Fetched before the try so the finally block can reach freeConnection; con, pre and rs
    	 // start as null and that call receives whichever of them were created before any failure.
    	 DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		 Connection con = null;
		 PreparedStatement pre = null;
		 ResultSet rs = null;
	
		 try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			
			// The correlated subquery in the select list holds the first placeholder: it finds the
			// unit code of the frame node named by appframe.f_vc_fujdid, limited to frames of the
			// same apply code. For a node with no f_vc_fujdid it finds no row and the column is
			// SQL NULL. The aliases f_vc_danwjc2 and f_vc_danwjc3 both read f_vc_danwjc, so all
			// three short names of a Unit built here carry the same value.
			sql.append("select distinct unit.f_vc_danwbm as f_vc_danwbm, appframe.f_vc_jiedmc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc as f_vc_danwjc2, unit.f_vc_danwjc as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
	           .append(", (select distinct parentunit.f_vc_danwbm from b_tyyh_danw parentunit")
	           .append("   inner join b_tyyh_yingyzzjg parentappframe on parentunit.f_vc_danwid = parentappframe.f_vc_jiedid")
	           .append("   inner join b_tyyh_yewlb tempapply on tempapply.f_vc_yewid = parentappframe.f_vc_yewid")
	           .append("   where parentappframe.f_vc_jiedid = appframe.f_vc_fujdid")
	           .append("   and tempapply.f_vc_yewbm = ?)")
	           .append("   as f_vc_fudwbm")
	           .append(", unit.f_vc_danwqlj as f_vc_danwqlj, unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
	           .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
	           .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
	           .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
	           .append(" from b_tyyh_danw unit")
	           .append(" inner join b_tyyh_yingyzzjg appframe on appframe.f_vc_jiedid = unit.f_vc_danwid")
	           .append(" inner join b_tyyh_yewlb apply on apply.f_vc_yewid = appframe.f_vc_yewid")
	           .append(" where unit.f_vc_zhuangt = '1'")
	           .append(" and apply.f_vc_yewbm = ?");
	         
	          // 指定了单位时，只查询该单位管辖范围内的单位
	          if(unitCode != null && !unitCode.trim().equals("")){
	        	  // Keeps a unit only when its frame path f_vc_jiedqlj begins with the frame path
	        	  // of a node whose unit has code unitCode; for example, if that node's path is P,
	        	  // a node whose path is P followed by more characters matches. This clause holds
	        	  // the third placeholder and exists only when this branch ran.
	        	  sql.append(" and exists")
	        	     .append(" (select 1 from b_tyyh_yingyzzjg tempappframe")
	        	     .append("  inner join b_tyyh_danw tempunit on tempunit.f_vc_danwid = tempappframe.f_vc_jiedid")
	        	     .append("  where appframe.f_vc_jiedqlj like tempappframe.f_vc_jiedqlj || '%'")
	        	     .append("  and tempunit.f_vc_danwbm = ?")
	        	     .append("  and tempunit.f_vc_danwid != unit.f_vc_danwid)");
	        	  //这里要排除掉该单位本身的信息
	          }
	         
	           // Appended after the optional EXISTS clause so the ORDER BY always ends the
	           // statement; f_nb_danwxh resolves to the selected unit column of that name.
	           sql.append(" order by f_nb_danwxh");
	         
	           pre = con.prepareStatement(sql.toString());
	           // Placeholders are numbered in text order: the select-list subquery comes first,
	           // then the WHERE test, so applyCode is bound twice at positions 1 and 2, and
	           // unitCode, when present, at 3. Moving any appended fragment means renumbering
	           // these calls.
	           pre.setString(1, applyCode);
	           pre.setString(2, applyCode);
	           // Repeats the blank test used while building the SQL; binding position 3 without
	           // the EXISTS clause, or leaving it unbound when the clause is present, makes the
	           // statement raise an SQLException.
	           if(unitCode != null && !unitCode.trim().equals("")){
	        	   pre.setString(3, unitCode);
	        	}
	           // The query runs once and the loop reads every row forward, building one Unit per
	           // row.
	           rs = pre.executeQuery();
	           while(rs.next()){
		           String selfUnitCode = rs.getString("f_vc_danwbm");
		           String unitFullName = rs.getString("f_vc_danwqc");
		           
		           String unitFullName2 = rs.getString("f_vc_danwqc2");
		           String unitFullName3 = rs.getString("f_vc_danwqc3");
		           
		           String unitShortName = rs.getString("f_vc_danwjc");
		           
		           String unitShortName2 = rs.getString("f_vc_danwjc2");
		           String unitShortName3 = rs.getString("f_vc_danwjc3");
		           
		           int unitType = rs.getInt("f_nb_danwlx");
		           String unitLinkman = rs.getString("f_vc_danwlxrid");
		           String unitTel = rs.getString("f_vc_danwdh");
		           String unitZip = rs.getString("f_vc_danwyb");
		           String unitAddress = rs.getString("f_vc_danwdz");
		           String parentCode = rs.getString("f_vc_fudwbm");
		           // A unit whose frame node has no parent gives SQL NULL here; it becomes "" so
		           // the parent code this method sets is never null.
		           if(parentCode == null)parentCode = "";
		           String unitAllPath = rs.getString("f_vc_danwqlj");
		           // getInt returns 0 for SQL NULL, so a unit with no f_nb_danwxh gets order 0.
		           int orderCode = rs.getInt("f_nb_danwxh");
		           String founder = rs.getString("f_vc_chuangjrid");
		           // getDate returns a java.sql.Date held in a java.util.Date variable; its
		           // toString used below gives the yyyy-mm-dd form, so no time of day from
		           // f_dt_shengcsj or f_dt_gengxsj reaches the Unit.
		           Date insertTime = rs.getDate("f_dt_shengcsj");
		           Date updateTime = rs.getDate("f_dt_gengxsj");
		           // f_vc_zhuangt is compared with the string '1' in the WHERE clause and read
		           // here with getInt, so every unit this query returns has isEffective equal to
		           // 1.
		           int isEffective = rs.getInt("f_vc_zhuangt");
		           String unitWebAddress = rs.getString("f_vc_danwwz");
		           String remark = rs.getString("f_vc_danwbz");
		           String email = rs.getString("f_vc_dzyj");
		           String updateMan = rs.getString("f_vc_xiugrid");
		           String unitArtificialPerson = rs.getString("f_vc_danwfrid");
		           String unitEnName = rs.getString("f_vc_danwywm");
		           
		           String unitOrgCode = rs.getString("f_vc_danworgcode");
		           String unitLocation = rs.getString("f_vc_location");
		           
		           String networkType = rs.getString("f_vc_networktype");
		           
		           Unit unit = new Unit();
		           unit.setUnitCode(selfUnitCode);
		           unit.setUnitFullName(unitFullName);
		           unit.setUnitFullName2(unitFullName2);
		           unit.setUnitFullName3(unitFullName3);
		           
		           unit.setUnitShortName(unitShortName);
		           unit.setUnitShortName2(unitShortName2);
		           unit.setUnitShortName3(unitShortName3);
		           
		           unit.setUnitType(unitType);
		           unit.setUnitLinkman(unitLinkman);
		           unit.setUnitTel(unitTel);
		           unit.setUnitZip(unitZip);
		           unit.setUnitAddress(unitAddress);
		           unit.setParentCode(parentCode);
		           unit.setUnitAllPath(unitAllPath);
		           unit.setOrderCode(orderCode);
		           unit.setFounder(founder);
		           // A NULL date column becomes a null string rather than calling toString on
		           // null.
		           unit.setInsertTime(insertTime == null?null:insertTime.toString());
		           unit.setUpdateTime(updateTime == null?null:updateTime.toString());
		           unit.setIsEffective(isEffective);
		           unit.setUnitWebAddress(unitWebAddress);
		           unit.setRemark(remark);
		           unit.setEmail(email);
		           unit.setUpdateMan(updateMan);
		           unit.setUnitArtificialPerson(unitArtificialPerson);
		           unit.setUnitEnName(unitEnName);
		           
		           unit.setUnitOrgCode(unitOrgCode);
		           unit.setUnitLocation(unitLocation);
		           unit.setNetworkType(networkType);
		           
		           // getExpandInf runs once per row while this method still holds con and rs open,
		           // so a list of N units costs N further getConnection calls and N further
		           // queries, one after another.
		           unit.setExpandInf(getExpandInf(selfUnitCode,"1"));
		           
		           list.add(unit);
	           }
	           // Returning inside the try still runs the finally block, so freeConnection is
	           // called before the caller receives the list.
	           return list;
		 }catch(SQLException e){
			// After a printed SQLException control falls through to the return below, handing back
			// whatever units were added before the failure, possibly none.
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists active units straight from b_tyyh_danw, with no frame or apply-code join, and looks up
     * each parent code through f_vc_fudwid. A null or blank unitCode returns every active unit;
     * otherwise only units whose f_vc_danwqlj begins with that unit's f_vc_danwqlj are kept,
     * sorted by f_nb_danwxh.
     */
    public List getAllUnits(String unitCode){
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		List list = new ArrayList();
    	Connection con = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// The parent code is a scalar subquery on f_vc_fudwid, so a unit with no parent, or
			// with a parent id that matches no row, yields SQL NULL, which the loop turns into "".
			// As in the apply-code overload, the aliases f_vc_danwjc2 and f_vc_danwjc3 both read
			// f_vc_danwjc.
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc as f_vc_danwjc2, unit.f_vc_danwjc as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit where parentunit.f_vc_danwid = unit.f_vc_fudwid) as f_vc_fudwbm")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj")
			   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" where unit.f_vc_zhuangt = '1'");
	         
			// The empty branch adds nothing and keeps every active unit; only the else branch
			// appends the path filter and its single placeholder.
			if(unitCode == null || unitCode.trim().equals("")){
		           // 无外网单位编码
		    }else{
		           // The right side of LIKE is a scalar subquery giving the given unit's path plus
		           // '%'. Evaluated for the given unit itself, the != test makes the subquery
		           // empty, LIKE compares with NULL and the row is dropped, so the given unit
		           // never appears in its own list. For a given path P, a unit with path P plus
		           // more characters is kept.
		           sql.append(" and unit.f_vc_danwqlj like")
		              .append(" (select tempunit.f_vc_danwqlj || '%' from b_tyyh_danw tempunit where tempunit.f_vc_danwbm = ? and tempunit.f_vc_danwid != unit.f_vc_danwid)");
		    }
	        sql.append(" order by unit.f_nb_danwxh");
	        pre = con.prepareStatement(sql.toString());
	          
	        // Mirrors the test at the SQL builder: the placeholder exists only when the else
	        // branch appended it, so it is bound only there, always at position 1.
	        if(unitCode == null || unitCode.trim().equals("")){
	           // 无外网单位编码
	        }else{
	           pre.setString(1, unitCode);
	        }
	        rs = pre.executeQuery();
	        // Each row is copied field by field into a fresh Unit, the same mapping as the
	        // apply-code overload except that the full name here comes from the unit row's own
	        // f_vc_danwqc.
	        while(rs.next()){
		           String selfUnitCode = rs.getString("f_vc_danwbm");
		           String unitFullName = rs.getString("f_vc_danwqc");
		           
		           String unitFullName2 = rs.getString("f_vc_danwqc2");
		           String unitFullName3 = rs.getString("f_vc_danwqc3");
		           
		           String unitShortName = rs.getString("f_vc_danwjc");
		           
		           String unitShortName2 = rs.getString("f_vc_danwjc2");
		           String unitShortName3 = rs.getString("f_vc_danwjc3");
		           
		           int unitType = rs.getInt("f_nb_danwlx");
		           String unitLinkman = rs.getString("f_vc_danwlxrid");
		           String unitTel = rs.getString("f_vc_danwdh");
		           String unitZip = rs.getString("f_vc_danwyb");
		           String unitAddress = rs.getString("f_vc_danwdz");
		           String parentCode = rs.getString("f_vc_fudwbm");
		           if(parentCode == null)parentCode = "";
		           String unitAllPath = rs.getString("f_vc_danwqlj");
		           int orderCode = rs.getInt("f_nb_danwxh");
		           String founder = rs.getString("f_vc_chuangjrid");
		           Date insertTime = rs.getDate("f_dt_shengcsj");
		           Date updateTime = rs.getDate("f_dt_gengxsj");
		           int isEffective = rs.getInt("f_vc_zhuangt");
		           String unitWebAddress = rs.getString("f_vc_danwwz");
		           String remark = rs.getString("f_vc_danwbz");
		           String email = rs.getString("f_vc_dzyj");
		           String updateMan = rs.getString("f_vc_xiugrid");
		           String unitArtificialPerson = rs.getString("f_vc_danwfrid");
		           String unitEnName = rs.getString("f_vc_danwywm");
		           
		           String unitOrgCode = rs.getString("f_vc_danworgcode");
		           String unitLocation = rs.getString("f_vc_location");
		           
		           String networkType = rs.getString("f_vc_networktype");
		           
		           Unit unit = new Unit();
		           unit.setUnitCode(selfUnitCode);
		           unit.setUnitFullName(unitFullName);
		           unit.setUnitFullName2(unitFullName2);
		           unit.setUnitFullName3(unitFullName3);
		           
		           unit.setUnitShortName(unitShortName);
		           unit.setUnitShortName2(unitShortName2);
		           unit.setUnitShortName3(unitShortName3);
		           
		           unit.setUnitType(unitType);
		           unit.setUnitLinkman(unitLinkman);
		           unit.setUnitTel(unitTel);
		           unit.setUnitZip(unitZip);
		           unit.setUnitAddress(unitAddress);
		           unit.setParentCode(parentCode);
		           unit.setUnitAllPath(unitAllPath);
		           unit.setOrderCode(orderCode);
		           unit.setFounder(founder);
		           unit.setInsertTime(insertTime == null?null:insertTime.toString());
		           unit.setUpdateTime(updateTime == null?null:updateTime.toString());
		           unit.setIsEffective(isEffective);
		           unit.setUnitWebAddress(unitWebAddress);
		           unit.setRemark(remark);
		           unit.setEmail(email);
		           unit.setUpdateMan(updateMan);
		           unit.setUnitArtificialPerson(unitArtificialPerson);
		           unit.setUnitEnName(unitEnName);
		           
		           unit.setUnitOrgCode(unitOrgCode);
		           unit.setUnitLocation(unitLocation);
		           unit.setNetworkType(networkType);
		           
		           // Model type "1" selects the unit branch of getExpandInf, which matches on
		           // f_vc_danwbm, so the unit's own code is passed.
		           unit.setExpandInf(getExpandInf(selfUnitCode,"1"));
		           
		           list.add(unit);
		           
	        }
	        // On success the list returns from inside the try; the finally block still releases
	        // the JDBC objects first.
	        return list;
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Looks up one active department by f_vc_bumbm, joined to b_tyyh_danw only to read its unit's
     * code. Returns null when no active row matches or an SQLException occurs; if several rows
     * match, only the first is mapped.
     */
    public Dept getDepInfo(String depCode){
    	Dept dept = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
    	Connection con = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// f_vc_danwbm is taken from the joined unit so the Dept can carry its owning unit's
			// code, which the department table reaches only through f_vc_danwid.
			sql.append("select dept.f_vc_bumbm as f_vc_bumbm, dept.f_vc_bumqc as f_vc_bumqc, dept.f_vc_bumjc as f_vc_bumjc, unit.f_vc_danwbm as f_vc_danwbm")
			   .append(", dept.f_vc_parentbumid as f_vc_parentbumid, dept.f_vc_bumqc2 as f_vc_bumqc2, dept.f_vc_bumjc2 as f_vc_bumjc2, dept.f_vc_bumqc3 as f_vc_bumqc3, dept.f_vc_bumjc3 as f_vc_bumjc3, dept.f_vc_bumemail as f_vc_bumemail")
			   .append(", dept.f_nb_shunxh as f_nb_shunxh, dept.f_vc_chuangjrid as f_vc_chuangjrid, dept.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", dept.f_dt_gengxsj as f_dt_gengxsj, dept.f_vc_zhuangt as f_vc_zhuangt, dept.f_vc_bumfzrid as f_vc_bumfzrid")
			   .append(", dept.f_vc_bumkjm as f_vc_bumkjm, dept.f_vc_xiugrid as f_vc_xiugrid")
			   .append(" from b_tyyh_bum dept")
			   .append(" inner join b_tyyh_danw unit on dept.f_vc_danwid = unit.f_vc_danwid")
			   .append(" where dept.f_vc_zhuangt = '1'")
			   .append(" and dept.f_vc_bumbm = ?");
			pre = con.prepareStatement(sql.toString());
			
			// depCode is both the only placeholder and the code set on the Dept below; the WHERE
			// clause makes the selected f_vc_bumbm equal to it, so it is not read back.
			pre.setString(1, depCode);
			rs = pre.executeQuery();
			if(rs.next()){
				String depFullName = rs.getString("f_vc_bumqc");
				String depShortName = rs.getString("f_vc_bumjc");
				String unitCode = rs.getString("f_vc_danwbm");
				int orderCode = rs.getInt("f_nb_shunxh");
				String founder = rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				// Always 1 for rows returned here, since the WHERE clause requires
				// dept.f_vc_zhuangt = '1'.
				int isEffective = rs.getInt("f_vc_zhuangt");
				String deptPrincipal = rs.getString("f_vc_bumfzrid");
				String shortcutCode = rs.getString("f_vc_bumkjm");
				String updateMan = rs.getString("f_vc_xiugrid");
				// Stored as parentDeptCode exactly as read from f_vc_parentbumid; unlike the unit
				// queries, there is no subquery to translate it into another row's code.
				String parentDeptCode = rs.getString("f_vc_parentbumid");
				String depFullName2 = rs.getString("f_vc_bumqc2");
				String depFullName3 = rs.getString("f_vc_bumqc3");
				String depShortName2 = rs.getString("f_vc_bumjc2");
				String depShortName3 = rs.getString("f_vc_bumjc3");
		           //当前部门的Email地址
				String depEmail = rs.getString("f_vc_bumemail");
				dept = new Dept();
				dept.setDepCode(depCode);
				dept.setDepFullName(depFullName);
				dept.setDepShortName(depShortName);
				dept.setUnitCode(unitCode);
				dept.setOrderCode(orderCode);
				dept.setFounder(founder);
				dept.setInsertTime(insertTime==null?null:insertTime.toString());
				dept.setUpdateTime(updateTime==null?null:updateTime.toString());
				dept.setIsEffective(isEffective);
				dept.setDeptPrincipal(deptPrincipal);
				dept.setShortcutCode(shortcutCode);
				dept.setUpdateMan(updateMan);
				dept.setParentDeptCode(parentDeptCode);
				dept.setDepFullName2(depFullName2);
				dept.setDepFullName3(depFullName3);
				dept.setDepShortName2(depShortName2);
				dept.setDepShortName3(depShortName3);
		           //当前部门的Email地址
				dept.setDepEmail(depEmail);
				// Model type "2" selects the department branch of getExpandInf, which matches on
				// f_vc_bumbm.
				dept.setExpandInf(this.getExpandInf(depCode, "2"));
			}
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		// Still null unless the if block reached the assignment of a new Dept.
		return dept;
    }
    
    /**
     * Lists active departments of the unit whose code is unitCode, but only if that unit has a
     * frame row tied to the apply code applyCode; otherwise the list is empty. No ORDER BY is
     * given, so row order is whatever the database returns.
     */
    public List getDepsByUnitCode(String unitCode,String applyCode){
    	List list = new ArrayList();
    	Connection con = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
    	PreparedStatement pre = null;
		ResultSet rs = null;
		try{
			con = db.getConnection();
		    StringBuffer sql = new StringBuffer();
		    // The joins lead from department to unit, to the unit's appframe rows and to the
		    // b_tyyh_yewlb row, so the apply code only decides whether rows come back; no
		    // frame-specific name is selected for the department.
		    sql.append("select dept.f_vc_bumbm as f_vc_bumbm, dept.f_vc_bumqc as f_vc_bumqc, dept.f_vc_bumjc as f_vc_bumjc")
		       .append(", dept.f_vc_parentbumid as f_vc_parentbumid,dept.f_vc_bumqc2 as f_vc_bumqc2, dept.f_vc_bumjc2 as f_vc_bumjc2, dept.f_vc_bumqc3 as f_vc_bumqc3, dept.f_vc_bumjc3 as f_vc_bumjc3, dept.f_vc_bumemail as f_vc_bumemail")
		       .append(", dept.f_nb_shunxh as f_nb_shunxh, dept.f_vc_chuangjrid as f_vc_chuangjrid, dept.f_dt_shengcsj as f_dt_shengcsj")
		       .append(", dept.f_dt_gengxsj as f_dt_gengxsj, dept.f_vc_zhuangt as f_vc_zhuangt, dept.f_vc_bumfzrid as f_vc_bumfzrid")
		       .append(", dept.f_vc_bumkjm as f_vc_bumkjm, dept.f_vc_xiugrid as f_vc_xiugrid")
		       .append(" from b_tyyh_bum dept")
		       .append(" inner join b_tyyh_danw unit on unit.f_vc_danwid = dept.f_vc_danwid")
		       .append(" inner join b_tyyh_yingyzzjg appframe on appframe.f_vc_jiedid = unit.f_vc_danwid")
		       .append(" inner join b_tyyh_yewlb apply on apply.f_vc_yewid = appframe.f_vc_yewid")
		       .append(" where dept.f_vc_zhuangt = '1'")
		       .append(" and unit.f_vc_danwbm = ?")
		       .append(" and apply.f_vc_yewbm = ?");
		    pre = con.prepareStatement(sql.toString());
		    // unitCode fills position 1 and applyCode position 2, matching the order in which the
		    // two WHERE tests were appended.
		    pre.setString(1, unitCode);
		    pre.setString(2, applyCode);
			rs = pre.executeQuery();
		    while(rs.next()){ 
		        String depCode = rs.getString("f_vc_bumbm");
		        String depFullName = rs.getString("f_vc_bumqc");
		        String depShortName = rs.getString("f_vc_bumjc");
		        int orderCode = rs.getInt("f_nb_shunxh");
		        String founder = rs.getString("f_vc_chuangjrid");
		        Date insertTime = rs.getDate("f_dt_shengcsj");
		        Date updateTime = rs.getDate("f_dt_gengxsj");
		        int isEffective = rs.getInt("f_vc_zhuangt");
		        String deptPrincipal = rs.getString("f_vc_bumfzrid");
		        String shortcutCode = rs.getString("f_vc_bumkjm");
		        String updateMan = rs.getString("f_vc_xiugrid");
		        String parentDeptCode = rs.getString("f_vc_parentbumid");
		        String depFullName2 = rs.getString("f_vc_bumqc2");
		        String depFullName3 = rs.getString("f_vc_bumqc3");
		        String depShortName2 = rs.getString("f_vc_bumjc2");
		        String depShortName3 = rs.getString("f_vc_bumjc3");
		        //当前部门的Email地址
		        String depEmail = rs.getString("f_vc_bumemail");
		        
		        Dept dept = new Dept();
		        dept.setDepCode(depCode);
		        dept.setDepFullName(depFullName);
		        dept.setDepShortName(depShortName);
		        // Taken from the parameter rather than the row, since this query selects no unit
		        // code and the WHERE clause pins it to unitCode.
		        dept.setUnitCode(unitCode);
		        dept.setOrderCode(orderCode);
		        dept.setFounder(founder);
		        dept.setInsertTime(insertTime==null?null:insertTime.toString());
		        dept.setUpdateTime(updateTime==null?null:updateTime.toString());
		        dept.setIsEffective(isEffective);
		        dept.setDeptPrincipal(deptPrincipal);
		        dept.setShortcutCode(shortcutCode);
		        dept.setUpdateMan(updateMan);
		        dept.setParentDeptCode(parentDeptCode);
		        dept.setDepFullName2(depFullName2);
		        dept.setDepFullName3(depFullName3);
		        dept.setDepShortName2(depShortName2);
		        dept.setDepShortName3(depShortName3);
		        //当前部门的Email地址
		        dept.setDepEmail(depEmail);
		        // Each department's extension XML costs one more connection and query while this
		        // result set stays open.
		        dept.setExpandInf(getExpandInf(depCode,"2"));
				
		        list.add(dept);
		    }
		    return list;
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Same mapping as the two-argument overload without the frame and apply-code joins, and sorted
     * by f_nb_shunxh. f_vc_danwbm is selected, but the Dept takes unitCode from the parameter,
     * which the WHERE clause makes equal.
     */
    public List getDepsByUnitCode(String unitCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
		ResultSet rs = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select dept.f_vc_bumbm as f_vc_bumbm, dept.f_vc_bumqc as f_vc_bumqc, dept.f_vc_bumjc as f_vc_bumjc, unit.f_vc_danwbm as f_vc_danwbm")
			   .append(", dept.f_vc_parentbumid as f_vc_parentbumid, dept.f_vc_bumqc2 as f_vc_bumqc2, dept.f_vc_bumjc2 as f_vc_bumjc2, dept.f_vc_bumqc3 as f_vc_bumqc3, dept.f_vc_bumjc3 as f_vc_bumjc3, dept.f_vc_bumemail as f_vc_bumemail")
			   .append(", dept.f_nb_shunxh as f_nb_shunxh, dept.f_vc_chuangjrid as f_vc_chuangjrid, dept.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", dept.f_dt_gengxsj as f_dt_gengxsj, dept.f_vc_zhuangt as f_vc_zhuangt, dept.f_vc_bumfzrid as f_vc_bumfzrid")
			   .append(", dept.f_vc_bumkjm as f_vc_bumkjm, dept.f_vc_xiugrid as f_vc_xiugrid")
			   .append(" from b_tyyh_bum dept")
			   .append(" inner join b_tyyh_danw unit on dept.f_vc_danwid = unit.f_vc_danwid")
			   .append(" where dept.f_vc_zhuangt = '1'")
			   .append(" and unit.f_vc_danwbm = ? order by dept.f_nb_shunxh");
			// A single placeholder, bound to unitCode; the ORDER BY follows it in the same
			// appended fragment.
			pre = con.prepareStatement(sql.toString());
			pre.setString(1, unitCode);
			rs = pre.executeQuery();
			while(rs.next()){
				String depCode = rs.getString("f_vc_bumbm");
				String depFullName = rs.getString("f_vc_bumqc");
				String depShortName = rs.getString("f_vc_bumjc");
				int orderCode =  rs.getInt("f_nb_shunxh");
				String founder =  rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				int isEffective =  rs.getInt("f_vc_zhuangt");
				String deptPrincipal =  rs.getString("f_vc_bumfzrid");
				String shortcutCode =  rs.getString("f_vc_bumkjm");
				String updateMan =  rs.getString("f_vc_xiugrid");
				String parentDeptCode =  rs.getString("f_vc_parentbumid");
				String depFullName2 = rs.getString("f_vc_bumqc2");
				String depFullName3 = rs.getString("f_vc_bumqc3");
				String depShortName2 = rs.getString("f_vc_bumjc2");
				String depShortName3 = rs.getString("f_vc_bumjc3");
		           //当前部门的Email地址
				String depEmail = rs.getString("f_vc_bumemail");
				Dept dept =  new Dept();
				dept.setDepCode(depCode);
				dept.setDepFullName(depFullName);
				dept.setDepShortName(depShortName);
				dept.setUnitCode(unitCode);
				dept.setOrderCode(orderCode);
				dept.setFounder(founder);
				dept.setInsertTime(insertTime==null?null:insertTime.toString());
				dept.setUpdateTime(updateTime==null?null:updateTime.toString());
				dept.setIsEffective(isEffective);
				dept.setDeptPrincipal(deptPrincipal);
				dept.setShortcutCode(shortcutCode);
				dept.setUpdateMan(updateMan);
				dept.setParentDeptCode(parentDeptCode);
				dept.setDepFullName2(depFullName2);
		        dept.setDepFullName3(depFullName3);
		        dept.setDepShortName2(depShortName2);
		        dept.setDepShortName3(depShortName3);
		        //当前部门的Email地址
		        dept.setDepEmail(depEmail);
		        dept.setExpandInf(getExpandInf(depCode,"2"));
				
				list.add(dept);
			}
			return list;
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists active units whose f_vc_fudwid is null or the empty string, sorted by f_nb_danwxh.
     * Unlike the other unit queries it selects no parent code, so setParentCode is never called
     * here, and the short-name 2 and 3 fields come from their own columns f_vc_danwjc2 and
     * f_vc_danwjc3.
     */
    public List getOneLeverUnits(){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole(); 
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select distinct unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz, unit.f_vc_danwqlj as f_vc_danwqlj")
			   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit ")
			   .append(" where unit.f_vc_zhuangt = '1'")
			   .append(" and (unit.f_vc_fudwid is null or unit.f_vc_fudwid = '') order by unit.f_nb_danwxh");
			
			
			// The SQL has no placeholders, so the statement runs without any binding.
			pre = con.prepareStatement(sql.toString());
			rs = pre.executeQuery();
	           
	        while(rs.next()){
	        	String unitCode = rs.getString("f_vc_danwbm");
	        	String unitFullName = rs.getString("f_vc_danwqc");
	        	
	        	String unitFullName2 = rs.getString("f_vc_danwqc2");
	        	String unitFullName3 = rs.getString("f_vc_danwqc3");
	        	
	        	String unitShortName = rs.getString("f_vc_danwjc");
	        	
	        	String unitShortName2 = rs.getString("f_vc_danwjc2");
	        	String unitShortName3 = rs.getString("f_vc_danwjc3");
	        	
	        	int unitType = rs.getInt("f_nb_danwlx");
	        	String unitLinkman = rs.getString("f_vc_danwlxrid");
	        	String unitTel = rs.getString("f_vc_danwdh");
	        	String unitZip = rs.getString("f_vc_danwyb");
	        	String unitAddress = rs.getString("f_vc_danwdz");
	        	// f_vc_danwqlj is copied as is; the two-argument getAllUnits overloads match other
	        	// units against this value with LIKE.
	        	String unitAllPath = rs.getString("f_vc_danwqlj");
	        	int orderCode = rs.getInt("f_nb_danwxh");
	        	String founder = rs.getString("f_vc_chuangjrid");
	        	Date insertTime = rs.getDate("f_dt_shengcsj");
	        	Date updateTime = rs.getDate("f_dt_gengxsj");
	        	int isEffective = rs.getInt("f_vc_zhuangt");
	        	String unitWebAddress = rs.getString("f_vc_danwwz");
	        	String remark = rs.getString("f_vc_danwbz");
	        	String email = rs.getString("f_vc_dzyj");
	        	String updateMan = rs.getString("f_vc_xiugrid");
	        	String unitArtificialPerson = rs.getString("f_vc_danwfrid");
	        	String unitEnName = rs.getString("f_vc_danwywm");
	        	
	        	String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype"); 
	        	
	        	Unit unit = new Unit();
	        	unit.setUnitCode(unitCode);
	        	unit.setUnitFullName(unitFullName);
	        	unit.setUnitFullName2(unitFullName2);
	        	unit.setUnitFullName3(unitFullName3);
	        	
		        unit.setUnitShortName(unitShortName);
		        unit.setUnitShortName2(unitShortName2);
		        unit.setUnitShortName3(unitShortName3);
		        
	        	unit.setUnitType(unitType);
	        	unit.setUnitLinkman(unitLinkman);
	        	unit.setUnitTel(unitTel);
	        	unit.setUnitZip(unitZip);
	        	unit.setUnitAddress(unitAddress);
	        	unit.setUnitAllPath(unitAllPath);
	        	unit.setOrderCode(orderCode);
	        	unit.setFounder(founder);
	        	unit.setInsertTime(insertTime==null?null:insertTime.toString());
	        	unit.setUpdateTime(updateTime==null?null:updateTime.toString());
	        	unit.setIsEffective(isEffective);
	        	unit.setUnitWebAddress(unitWebAddress);
	        	unit.setRemark(remark);
	        	unit.setEmail(email);
	        	unit.setUpdateMan(updateMan);
	        	unit.setUnitArtificialPerson(unitArtificialPerson);
	        	unit.setUnitEnName(unitEnName);
	        	
	        	unit.setUnitOrgCode(unitOrgCode);
	            unit.setUnitLocation(unitLocation);
	             
	            unit.setNetworkType(networkType);
	        	
	            unit.setExpandInf(getExpandInf(unitCode, "1"));
	        	
	        	list.add(unit);
	        }
			return list;
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists units that are top nodes in the frame of applyCode: active units whose appframe row
     * for that apply code has an f_vc_fujdid that is null after trimming. As in
     * getAllUnits(unitCode, applyCode), the full name comes from appframe.f_vc_jiedmc. No ORDER BY
     * is given.
     */
    public List getOneLeverUnits(String applyCode){
    	 List list = new ArrayList();
    	 Connection con = null;
    	 PreparedStatement pre = null;
    	 ResultSet rs = null;
    	 
		 DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole(); 
		
		 try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// The parent subquery here carries no apply-code placeholder and is keyed on
			// appframe.f_vc_fujdid, the same value the WHERE clause requires to be blank.
			sql.append("select distinct unit.f_vc_danwbm as f_vc_danwbm, appframe.f_vc_jiedmc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc as f_vc_danwjc2, unit.f_vc_danwjc as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit inner join b_tyyh_yingyzzjg parentappframe on parentunit.f_vc_danwid = parentappframe.f_vc_jiedid where parentappframe.f_vc_jiedid = appframe.f_vc_fujdid ) as f_vc_fudwbm")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj, unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" inner join b_tyyh_yingyzzjg appframe on appframe.f_vc_jiedid = unit.f_vc_danwid")
			   .append(" inner join b_tyyh_yewlb apply on apply.f_vc_yewid = appframe.f_vc_yewid")
			   .append(" where unit.f_vc_zhuangt = '1'")
			   .append("   and (rtrim(ltrim(appframe.f_vc_fujdid)) is null)")
			   .append(" and apply.f_vc_yewbm = ?");
			
			pre = con.prepareStatement(sql.toString());
			// Only one placeholder, the apply code in the WHERE clause, because this select-list
			// subquery has none.
			pre.setString(1, applyCode);
			rs = pre.executeQuery();
	        while(rs.next()){
	        	String unitCode = rs.getString("f_vc_danwbm");
	        	String unitFullName = rs.getString("f_vc_danwqc");
	        	
	        	String unitFullName2 = rs.getString("f_vc_danwqc2");
	        	String unitFullName3 = rs.getString("f_vc_danwqc3");
	        	
	        	String unitShortName = rs.getString("f_vc_danwjc");
	        	
	        	String unitShortName2 = rs.getString("f_vc_danwjc2");
	        	String unitShortName3 = rs.getString("f_vc_danwjc3");
	        	
	        	int unitType = rs.getInt("f_nb_danwlx");
	        	String unitLinkman = rs.getString("f_vc_danwlxrid");
	        	String unitTel = rs.getString("f_vc_danwdh");
	        	String unitZip = rs.getString("f_vc_danwyb");
	        	String unitAddress = rs.getString("f_vc_danwdz");
	        	String parentCode = rs.getString("f_vc_fudwbm");
	        	// When the subquery finds no parent, the NULL becomes ""; with the WHERE clause
	        	// demanding a blank f_vc_fujdid, that is the expected outcome for these rows.
	        	if(parentCode == null)parentCode = "";
	        	String unitAllPath = rs.getString("f_vc_danwqlj");
	        	int orderCode = rs.getInt("f_nb_danwxh");
	        	String founder = rs.getString("f_vc_chuangjrid");
	        	Date insertTime = rs.getDate("f_dt_shengcsj");
	        	Date updateTime = rs.getDate("f_dt_gengxsj");
	        	int isEffective = rs.getInt("f_vc_zhuangt");
	        	String unitWebAddress = rs.getString("f_vc_danwwz");
	        	String remark = rs.getString("f_vc_danwbz");
	        	String email = rs.getString("f_vc_dzyj");
	        	String updateMan = rs.getString("f_vc_xiugrid");
	        	String unitArtificialPerson = rs.getString("f_vc_danwfrid");
	        	String unitEnName = rs.getString("f_vc_danwywm");
	        	
	        	String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype"); 
	        	
	        	Unit unit = new Unit();
	        	unit.setUnitCode(unitCode);
	        	unit.setUnitFullName(unitFullName);
	        	unit.setUnitFullName2(unitFullName2);
	        	unit.setUnitFullName3(unitFullName3);
	        	
		        unit.setUnitShortName(unitShortName);
		        unit.setUnitShortName2(unitShortName2);
		        unit.setUnitShortName3(unitShortName3);
		        
	        	unit.setUnitType(unitType);
	        	unit.setUnitLinkman(unitLinkman);
	        	unit.setUnitTel(unitTel);
	        	unit.setUnitZip(unitZip);
	        	unit.setUnitAddress(unitAddress);
	        	unit.setParentCode(parentCode);
	        	unit.setUnitAllPath(unitAllPath);
	        	unit.setOrderCode(orderCode);
	        	unit.setFounder(founder);
	        	unit.setInsertTime(insertTime==null?null:insertTime.toString());
	        	unit.setUpdateTime(updateTime==null?null:updateTime.toString());
	        	unit.setIsEffective(isEffective);
	        	unit.setUnitWebAddress(unitWebAddress);
	        	unit.setRemark(remark);
	        	unit.setEmail(email);
	        	unit.setUpdateMan(updateMan);
	        	unit.setUnitArtificialPerson(unitArtificialPerson);
	        	unit.setUnitEnName(unitEnName);
	        	
	        	unit.setUnitOrgCode(unitOrgCode);
		        unit.setUnitLocation(unitLocation);
		         
		        unit.setNetworkType(networkType);
	        	
	        	// Extension data is looked up by the unit code, independent of which apply code
	        	// selected the unit.
	        	unit.setExpandInf(getExpandInf(unitCode, "1"));
	        	
	        	list.add(unit);
	        }
	        return list;
		 }catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Returns the active unit that owns the department whose f_vc_bumbm is depCode, with the
     * parent code looked up from f_vc_fudwid. Returns null when the department code matches
     * nothing, the unit is not active, or an SQLException occurs; only the unit's f_vc_zhuangt is
     * tested.
     */
    public Unit getSelfUnitInfo(String depCode){    
    	Unit unit = null;
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole(); 
		
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit where parentunit.f_vc_danwid = unit.f_vc_fudwid) as f_vc_fudwbm")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj, unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" inner join b_tyyh_bum dept on dept.f_vc_danwid = unit.f_vc_danwid")
			   .append(" where unit.f_vc_zhuangt = '1'")
			   .append(" and dept.f_vc_bumbm = ?");
			
			pre = con.prepareStatement(sql.toString());
			// depCode is the only placeholder, compared with dept.f_vc_bumbm.
			pre.setString(1, depCode);
			rs = pre.executeQuery();
			// Only the first row is mapped, even if several match.
			if(rs.next()){
				String unitCode = rs.getString("f_vc_danwbm");
				String unitFullName = rs.getString("f_vc_danwqc");
				
				String unitFullName2 = rs.getString("f_vc_danwqc2");
		        String unitFullName3 = rs.getString("f_vc_danwqc3");
		        
				String unitShortName = rs.getString("f_vc_danwjc");
				
				String unitShortName2 = rs.getString("f_vc_danwjc2");
		        String unitShortName3 = rs.getString("f_vc_danwjc3");
		        
				int unitType = rs.getInt("f_nb_danwlx");
				String unitLinkman = rs.getString("f_vc_danwlxrid");
				String unitTel = rs.getString("f_vc_danwdh");
				String unitZip = rs.getString("f_vc_danwyb");
				String unitAddress = rs.getString("f_vc_danwdz");
				String parentCode = rs.getString("f_vc_fudwbm");
				// A unit with no parent, or whose f_vc_fudwid matches no unit row, gets "" as its
				// parent code.
				if(parentCode == null)parentCode = "";
				String unitAllPath = rs.getString("f_vc_danwqlj");
				int orderCode = rs.getInt("f_nb_danwxh");
				String founder = rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				int isEffective = rs.getInt("f_vc_zhuangt");
				String unitWebAddress = rs.getString("f_vc_danwwz");
				String remark = rs.getString("f_vc_danwbz");
				String email = rs.getString("f_vc_dzyj");
				String updateMan = rs.getString("f_vc_xiugrid");
				String unitArtificialPerson = rs.getString("f_vc_danwfrid");
				String unitEnName = rs.getString("f_vc_danwywm");
				
				String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype");
				
				unit = new Unit();
				unit.setUnitCode(unitCode);
				unit.setUnitFullName(unitFullName);
				unit.setUnitFullName2(unitFullName2);
		        unit.setUnitFullName3(unitFullName3);
		        
				unit.setUnitShortName(unitShortName);
				unit.setUnitShortName2(unitShortName2);
		        unit.setUnitShortName3(unitShortName3);
		        
				unit.setUnitType(unitType);
				unit.setUnitLinkman(unitLinkman);
				unit.setUnitTel(unitTel);
				unit.setUnitZip(unitZip);
				unit.setUnitAddress(unitAddress);
				unit.setParentCode(parentCode);
				unit.setUnitAllPath(unitAllPath);
				unit.setOrderCode(orderCode);
				unit.setFounder(founder);
				unit.setInsertTime(insertTime==null?null:insertTime.toString());
				unit.setUpdateTime(updateTime==null?null:updateTime.toString());
				unit.setIsEffective(isEffective);
				unit.setUnitWebAddress(unitWebAddress);
				unit.setRemark(remark);
				unit.setEmail(email);
				unit.setUpdateMan(updateMan);
				unit.setUnitArtificialPerson(unitArtificialPerson);
				unit.setUnitEnName(unitEnName);
				
				unit.setUnitOrgCode(unitOrgCode);
		        unit.setUnitLocation(unitLocation);
		         
		        unit.setNetworkType(networkType);
				
				unit.setExpandInf(getExpandInf(unitCode,"1"));
				
			}
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return unit;
    }
    
    /**
     * Fetches one active unit by f_vc_danwbm and maps it like the other single-unit lookups;
     * returns null when nothing matches or an SQLException occurs.
     */
    public Unit getUnitInfo(String unitCode){
    	Unit unit = null;
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole(); 
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit where parentunit.f_vc_danwid = unit.f_vc_fudwid) as f_vc_fudwbm")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj")
			   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" where unit.f_vc_zhuangt = '1'")
			   .append(" and unit.f_vc_danwbm = ?");
			
			pre = con.prepareStatement(sql.toString());
			pre.setString(1, unitCode);
			rs = pre.executeQuery();
			if(rs.next()){
				String unitFullName = rs.getString("f_vc_danwqc");
				
				String unitFullName2 = rs.getString("f_vc_danwqc2");
		        String unitFullName3 = rs.getString("f_vc_danwqc3");
		        
				String unitShortName = rs.getString("f_vc_danwjc");
				
				String unitShortName2 = rs.getString("f_vc_danwjc2");
		        String unitShortName3 = rs.getString("f_vc_danwjc3");
		        
				int unitType = rs.getInt("f_nb_danwlx");
				String unitLinkman = rs.getString("f_vc_danwlxrid");
				String unitTel = rs.getString("f_vc_danwdh");
				String unitZip = rs.getString("f_vc_danwyb");
				String unitAddress = rs.getString("f_vc_danwdz");
				String parentCode = rs.getString("f_vc_fudwbm");
				if(parentCode == null)parentCode = "";
				String unitAllPath = rs.getString("f_vc_danwqlj");
				int orderCode = rs.getInt("f_nb_danwxh");
				String founder = rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				int isEffective = rs.getInt("f_vc_zhuangt");
				String unitWebAddress = rs.getString("f_vc_danwwz");
				String remark = rs.getString("f_vc_danwbz");
				String email = rs.getString("f_vc_dzyj");
				String updateMan = rs.getString("f_vc_xiugrid");
				String unitArtificialPerson = rs.getString("f_vc_danwfrid");
				String unitEnName = rs.getString("f_vc_danwywm");
				
				String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype");
				
				unit = new Unit();
				// Set from the parameter; f_vc_danwbm is selected but not read back, since the
				// WHERE clause makes the two equal.
				unit.setUnitCode(unitCode);
				unit.setUnitFullName(unitFullName);
				unit.setUnitFullName2(unitFullName2);
		        unit.setUnitFullName3(unitFullName3);
		        
				unit.setUnitShortName(unitShortName);
				unit.setUnitShortName2(unitShortName2);
		        unit.setUnitShortName3(unitShortName3);
		        
				unit.setUnitType(unitType);
				unit.setUnitLinkman(unitLinkman);
				unit.setUnitTel(unitTel);
				unit.setUnitZip(unitZip);
				unit.setUnitAddress(unitAddress);
				unit.setParentCode(parentCode);
				unit.setUnitAllPath(unitAllPath);
				unit.setOrderCode(orderCode);
				unit.setFounder(founder);
				unit.setInsertTime(insertTime==null?null:insertTime.toString());
				unit.setUpdateTime(updateTime==null?null:updateTime.toString());
				unit.setIsEffective(isEffective);
				unit.setUnitWebAddress(unitWebAddress);
				unit.setRemark(remark);
				unit.setEmail(email);
				unit.setUpdateMan(updateMan);
				unit.setUnitArtificialPerson(unitArtificialPerson);
				unit.setUnitEnName(unitEnName);
				
				unit.setUnitOrgCode(unitOrgCode);
		        unit.setUnitLocation(unitLocation);
		         
		        unit.setNetworkType(networkType);
				
				unit.setExpandInf(getExpandInf(unitCode,"1"));
				
			}
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return unit;
    }
    
    /**
     * Lists the direct children of unitCode within the frame of applyCode: active units whose
     * appframe row for that apply code has an f_vc_fujdid pointing at a frame node whose unit has
     * code unitCode. The query uses neither ORDER BY nor DISTINCT.
     */
    public List getUnits(String unitCode,String applyCode){
    	 List list = new ArrayList();
    	 Connection con = null;
    	 PreparedStatement pre = null;
    	 ResultSet rs = null;
		 DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole(); 
		
		
		 try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// This select has no parent-code column; the EXISTS clause already ties every row to
			// its parent, so the loop uses the unitCode argument as the parent code. Short names 2
			// and 3 are read from f_vc_danwjc, as in the other frame queries.
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, appframe.f_vc_jiedmc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc as f_vc_danwjc2, unit.f_vc_danwjc as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj, unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" inner join b_tyyh_yingyzzjg appframe on appframe.f_vc_jiedid = unit.f_vc_danwid")
			   .append(" inner join b_tyyh_yewlb apply on apply.f_vc_yewid = appframe.f_vc_yewid")
			   .append(" where unit.f_vc_zhuangt = '1'")       
			   .append(" and apply.f_vc_yewbm = ?")
			   .append(" and exists")
			   .append(" (select 1 from b_tyyh_yingyzzjg parentappframe")
			   .append("   inner join b_tyyh_danw parentunit on parentunit.f_vc_danwid = parentappframe.f_vc_jiedid")
			   .append("   where parentappframe.f_vc_jiedid = appframe.f_vc_fujdid")
			   .append("   and parentunit.f_vc_danwbm = ?)");
	         
			 pre = con.prepareStatement(sql.toString());
			 // Binding follows text order: applyCode in the main WHERE clause first, then unitCode
			 // inside the EXISTS subquery.
			 pre.setString(1, applyCode);
			 pre.setString(2, unitCode);
	         rs = pre.executeQuery();
	         while(rs.next()){
	        	String s_unitCode = rs.getString("f_vc_danwbm");
	    		String unitFullName = rs.getString("f_vc_danwqc");
	    		
	    		String unitFullName2 = rs.getString("f_vc_danwqc2");
	            String unitFullName3 = rs.getString("f_vc_danwqc3");
	            
	    		String unitShortName = rs.getString("f_vc_danwjc");
	    		
	    		String unitShortName2 = rs.getString("f_vc_danwjc2");
	            String unitShortName3 = rs.getString("f_vc_danwjc3");
	            
	    		int unitType = rs.getInt("f_nb_danwlx");
	    		String unitLinkman = rs.getString("f_vc_danwlxrid");
	    		String unitTel = rs.getString("f_vc_danwdh");
	    		String unitZip = rs.getString("f_vc_danwyb");
	    		String unitAddress = rs.getString("f_vc_danwdz");
	    		// Every returned unit's frame parent is the unit coded unitCode, so the argument
	    		// is used directly and no NULL check is needed.
	    		String parentCode = unitCode;
	    		String unitAllPath = rs.getString("f_vc_danwqlj");
	    		int orderCode = rs.getInt("f_nb_danwxh");
	    		String founder = rs.getString("f_vc_chuangjrid");
	    		Date insertTime = rs.getDate("f_dt_shengcsj");
	    		Date updateTime = rs.getDate("f_dt_gengxsj");
	    		int isEffective = rs.getInt("f_vc_zhuangt");
	    		String unitWebAddress = rs.getString("f_vc_danwwz");
	    		String remark = rs.getString("f_vc_danwbz");
	    		String email = rs.getString("f_vc_dzyj");
	    		String updateMan = rs.getString("f_vc_xiugrid");
	    		String unitArtificialPerson = rs.getString("f_vc_danwfrid");
	    		String unitEnName = rs.getString("f_vc_danwywm");
	    		
	    		String unitOrgCode = rs.getString("f_vc_danworgcode");
	            String unitLocation = rs.getString("f_vc_location");
	             
	            String networkType = rs.getString("f_vc_networktype"); 
	    		
	    		Unit unit = new Unit();
	    		unit.setUnitCode(s_unitCode);
	    		unit.setUnitFullName(unitFullName);
	    		unit.setUnitFullName2(unitFullName2);
	            unit.setUnitFullName3(unitFullName3);
	            
	    		unit.setUnitShortName(unitShortName);
	    		unit.setUnitShortName2(unitShortName2);
	            unit.setUnitShortName3(unitShortName3);
	            
	    		unit.setUnitType(unitType);
	    		unit.setUnitLinkman(unitLinkman);
	    		unit.setUnitTel(unitTel);
	    		unit.setUnitZip(unitZip);
	    		unit.setUnitAddress(unitAddress);
	    		unit.setParentCode(parentCode);
	    		unit.setUnitAllPath(unitAllPath);
	    		unit.setOrderCode(orderCode);
	    		unit.setFounder(founder);
	    		unit.setInsertTime(insertTime==null?null:insertTime.toString());
	    		unit.setUpdateTime(updateTime==null?null:updateTime.toString());
	    		unit.setIsEffective(isEffective);
	    		unit.setUnitWebAddress(unitWebAddress);
	    		unit.setRemark(remark);
	    		unit.setEmail(email);
	    		unit.setUpdateMan(updateMan);
	    		unit.setUnitArtificialPerson(unitArtificialPerson);
	    		unit.setUnitEnName(unitEnName);
	    		
	    		unit.setUnitOrgCode(unitOrgCode);
	            unit.setUnitLocation(unitLocation);
	             
	            unit.setNetworkType(networkType);
	            
	            // s_unitCode is the child's own code, kept separate from the unitCode argument,
	            // which here names the parent.
	            unit.setExpandInf(getExpandInf(s_unitCode,"1"));
	           
	            list.add(unit);
	         }
		return list;
		 }catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists active direct children of unitCode by f_vc_fudwid, joining the parent row both to
     * filter on its code and to select that code, sorted by f_nb_danwxh.
     */
    public List getUnits(String unitCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz, parentunit.f_vc_danwbm as f_vc_fudwbm, unit.f_vc_danwqlj as f_vc_danwqlj")
			   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" inner join b_tyyh_danw parentunit on unit.f_vc_fudwid = parentunit.f_vc_danwid")
			   .append(" where unit.f_vc_zhuangt = '1'")
		       .append(" and parentunit.f_vc_danwbm = ? order by unit.f_nb_danwxh");
		    pre = con.prepareStatement(sql.toString());
			pre.setString(1, unitCode);
	         
			rs = pre.executeQuery();
	        while(rs.next()){
	           String selfUnitCode = rs.getString("f_vc_danwbm");
	           String unitFullName = rs.getString("f_vc_danwqc");
	           
	           String unitFullName2 = rs.getString("f_vc_danwqc2");
	           String unitFullName3 = rs.getString("f_vc_danwqc3");
	           
	           String unitShortName = rs.getString("f_vc_danwjc");
	           
	           String unitShortName2 = rs.getString("f_vc_danwjc2");
	           String unitShortName3 = rs.getString("f_vc_danwjc3");
	           
	           int unitType = rs.getInt("f_nb_danwlx");
	           String unitLinkman = rs.getString("f_vc_danwlxrid");
	           String unitTel = rs.getString("f_vc_danwdh");
	           String unitZip = rs.getString("f_vc_danwyb");
	           String unitAddress = rs.getString("f_vc_danwdz");
	           // Comes from the inner-joined parent row whose code equals the bound argument, so
	           // for rows of this query the NULL check below never changes the value.
	           String parentCode = rs.getString("f_vc_fudwbm");
	           if(parentCode == null)parentCode = "";
	           String unitAllPath = rs.getString("f_vc_danwqlj");
	           int orderCode = rs.getInt("f_nb_danwxh");
	           String founder = rs.getString("f_vc_chuangjrid");
	           Date insertTime = rs.getDate("f_dt_shengcsj");
	           Date updateTime = rs.getDate("f_dt_gengxsj");
	           int isEffective = rs.getInt("f_vc_zhuangt");
	           String unitWebAddress = rs.getString("f_vc_danwwz");
	           String remark = rs.getString("f_vc_danwbz");
	           String email = rs.getString("f_vc_dzyj");
	           String updateMan = rs.getString("f_vc_xiugrid");
	           String unitArtificialPerson = rs.getString("f_vc_danwfrid");
	           String unitEnName = rs.getString("f_vc_danwywm");
	           
	           String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype");
	           
	           Unit unit = new Unit();
	           unit.setUnitCode(selfUnitCode);
	           unit.setUnitFullName(unitFullName);
	           unit.setUnitFullName2(unitFullName2);
	           unit.setUnitFullName3(unitFullName3);
	           
	           unit.setUnitShortName(unitShortName);
	           unit.setUnitShortName2(unitShortName2);
	           unit.setUnitShortName3(unitShortName3);
	           
	           unit.setUnitType(unitType);
	           unit.setUnitLinkman(unitLinkman);
	           unit.setUnitTel(unitTel);
	           unit.setUnitZip(unitZip);
	           unit.setUnitAddress(unitAddress);
	           unit.setParentCode(parentCode);
	           unit.setUnitAllPath(unitAllPath);
	           unit.setOrderCode(orderCode);
	           unit.setFounder(founder);
	           unit.setInsertTime(insertTime==null?null:insertTime.toString());
	           unit.setUpdateTime(updateTime==null?null:updateTime.toString());
	           unit.setIsEffective(isEffective);
	           unit.setUnitWebAddress(unitWebAddress);
	           unit.setRemark(remark);
	           unit.setEmail(email);
	           unit.setUpdateMan(updateMan);
	           unit.setUnitArtificialPerson(unitArtificialPerson);
	           unit.setUnitEnName(unitEnName);
	           
	           unit.setUnitOrgCode(unitOrgCode);
		       unit.setUnitLocation(unitLocation);
		         
		       unit.setNetworkType(networkType);
	           
	           unit.setExpandInf(getExpandInf(selfUnitCode,"1"));
	           
	           list.add(unit);
	        }
	        return list;
		}catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Returns the active parent of the unit whose code is unitCode: childunit is the given unit
     * and unit is the row that childunit's f_vc_fudwid points to. A top-level unit, an inactive
     * parent, an unknown code or an SQLException all give null.
     */
    public Unit getUpUnitInfo(String unitCode){
    	Unit unit = null;
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
			   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
			   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
			   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
			   .append(", unit.f_vc_danwdz as f_vc_danwdz")
			   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit where parentunit.f_vc_danwid = unit.f_vc_fudwid) as f_vc_fudwbm")
			   .append(", unit.f_vc_danwqlj as f_vc_danwqlj")
			   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
			   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
			   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
			   .append(" from b_tyyh_danw unit")
			   .append(" inner join b_tyyh_danw childunit on unit.f_vc_danwid = childunit.f_vc_fudwid")
			   .append(" where unit.f_vc_zhuangt = '1'")
			   .append(" and childunit.f_vc_danwbm = ?");
			
			pre = con.prepareStatement(sql.toString());
			// The argument binds to childunit.f_vc_danwbm, so it names the child whose parent is
			// wanted, not the row returned.
			pre.setString(1, unitCode);		
			rs = pre.executeQuery();
			if(rs.next()){
		        String selfUnitCode = rs.getString("f_vc_danwbm");
		        String unitFullName = rs.getString("f_vc_danwqc");
		        
		        String unitFullName2 = rs.getString("f_vc_danwqc2");
	            String unitFullName3 = rs.getString("f_vc_danwqc3");
	            
		        String unitShortName = rs.getString("f_vc_danwjc");
		        
		        String unitShortName2 = rs.getString("f_vc_danwjc2");
	            String unitShortName3 = rs.getString("f_vc_danwjc3");
	            
		        int unitType = rs.getInt("f_nb_danwlx");
		        String unitLinkman = rs.getString("f_vc_danwlxrid");
		        String unitTel = rs.getString("f_vc_danwdh");
		        String unitZip = rs.getString("f_vc_danwyb");
		        String unitAddress = rs.getString("f_vc_danwdz");
		        // This is the grandparent's code, read from the returned parent's own f_vc_fudwid;
		        // it is "" when the parent has no parent.
		        String parentCode = rs.getString("f_vc_fudwbm");
		        if(parentCode == null)parentCode = "";
		        String unitAllPath = rs.getString("f_vc_danwqlj");
		        int orderCode = rs.getInt("f_nb_danwxh");
		        String founder = rs.getString("f_vc_chuangjrid");
		        Date insertTime = rs.getDate("f_dt_shengcsj");
		        Date updateTime = rs.getDate("f_dt_gengxsj");
		        int isEffective = rs.getInt("f_vc_zhuangt");
		        String unitWebAddress = rs.getString("f_vc_danwwz");
		        String remark = rs.getString("f_vc_danwbz");
		        String email = rs.getString("f_vc_dzyj");
		        String updateMan = rs.getString("f_vc_xiugrid");
		        String unitArtificialPerson = rs.getString("f_vc_danwfrid");
		        String unitEnName = rs.getString("f_vc_danwywm");
		        
		        String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype");
		        
				unit = new Unit();
				unit.setUnitCode(selfUnitCode);
				unit.setUnitFullName(unitFullName);
				unit.setUnitFullName2(unitFullName2);
		        unit.setUnitFullName3(unitFullName3);
		        
		        unit.setUnitShortName(unitShortName);
		        unit.setUnitShortName2(unitShortName2);
		        unit.setUnitShortName3(unitShortName3);
		        
		        unit.setUnitType(unitType);
		        unit.setUnitLinkman(unitLinkman);
		        unit.setUnitTel(unitTel);
		        unit.setUnitZip(unitZip);
		        unit.setUnitAddress(unitAddress);
		        unit.setParentCode(parentCode);
		        unit.setUnitAllPath(unitAllPath);
		        unit.setOrderCode(orderCode);
		        unit.setFounder(founder);
		        unit.setInsertTime(insertTime==null?null:insertTime.toString());
		        unit.setUpdateTime(updateTime==null?null:updateTime.toString());
		        unit.setIsEffective(isEffective);
		        unit.setUnitWebAddress(unitWebAddress);
		        unit.setRemark(remark);
		        unit.setEmail(email);
		        unit.setUpdateMan(updateMan);
		        unit.setUnitArtificialPerson(unitArtificialPerson);
		        unit.setUnitEnName(unitEnName);
		         
		        unit.setUnitOrgCode(unitOrgCode);
		        unit.setUnitLocation(unitLocation);
		         
		        unit.setNetworkType(networkType);
		         
		        // The extension XML belongs to the returned parent, keyed by its own code
		        // selfUnitCode rather than by the argument.
		        unit.setExpandInf(getExpandInf(selfUnitCode,"1"));
			}
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return unit;
    }
    
    /**
     * Finds the active unit of a department the user is linked to, limited to user-department
     * links whose f_vc_yingybm equals applyCode; setUserDefaultUnit writes that column. The user
     * is matched on f_vc_yonghbh. If several links qualify, only the first row is mapped, and with
     * no ORDER BY the database decides which one comes first.
     */
    public Unit getUserDefaultUnit(String userCode,String applyCode){
    	Unit unit = null;
        Connection con = null;
        PreparedStatement pre = null;
        ResultSet rs = null;
        DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
        try{
        	con = db.getConnection();
        	StringBuffer sql = new StringBuffer();
        	// The chain goes unit, department, b_tyyh_bmyhgl link, user, and then b_tyyh_yewlb
        	// joined on the link's f_vc_yingybm, so the apply code filters links, not units or
        	// frames.
        	sql.append("select unit.f_vc_danwbm as f_vc_danwbm, unit.f_vc_danwqc as f_vc_danwqc, unit.f_vc_danwqc2 as f_vc_danwqc2, unit.f_vc_danwqc3 as f_vc_danwqc3")
        	   .append(", unit.f_vc_danworgcode as f_vc_danworgcode, unit.f_vc_location as f_vc_location, unit.f_vc_networktype as f_vc_networktype")
        	   .append(", unit.f_vc_danwjc as f_vc_danwjc, unit.f_vc_danwjc2 as f_vc_danwjc2, unit.f_vc_danwjc3 as f_vc_danwjc3, unit.f_nb_danwlx as f_nb_danwlx")
        	   .append(", unit.f_vc_danwlxrid as f_vc_danwlxrid, unit.f_vc_danwdh as f_vc_danwdh, unit.f_vc_danwyb as f_vc_danwyb")
        	   .append(", unit.f_vc_danwdz as f_vc_danwdz")
        	   .append(", (select parentunit.f_vc_danwbm from b_tyyh_danw parentunit where parentunit.f_vc_danwid = unit.f_vc_fudwid) as f_vc_fudwbm")
        	   .append(", unit.f_vc_danwqlj as f_vc_danwqlj")
        	   .append(", unit.f_nb_danwxh as f_nb_danwxh, unit.f_vc_chuangjrid as f_vc_chuangjrid, unit.f_dt_shengcsj as f_dt_shengcsj")
        	   .append(", unit.f_dt_gengxsj as f_dt_gengxsj, unit.f_vc_zhuangt as f_vc_zhuangt, unit.f_vc_danwwz as f_vc_danwwz")
        	   .append(", unit.f_vc_danwbz as f_vc_danwbz, unit.f_vc_dzyj as f_vc_dzyj, unit.f_vc_xiugrid as f_vc_xiugrid")
        	   .append(", unit.f_vc_danwfrid as f_vc_danwfrid, unit.f_vc_danwywm as f_vc_danwywm")
        	   .append(" from b_tyyh_danw unit")
        	   .append(" inner join b_tyyh_bum dept on dept.f_vc_danwid = unit.f_vc_danwid")
        	   .append(" inner join b_tyyh_bmyhgl deptuser on deptuser.f_vc_bumid = dept.f_vc_bumid")
        	   .append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = deptuser.f_vc_yonghid")
        	   .append(" inner join b_tyyh_yewlb apply on apply.f_vc_yewbm = deptuser.f_vc_yingybm")
        	   .append(" where unit.f_vc_zhuangt = '1'")
        	   .append(" and tuser.f_vc_yonghbh = ?")
        	   .append(" and apply.f_vc_yewbm = ?");
        	
        	pre = con.prepareStatement(sql.toString());
        	// userCode first and applyCode second, in the order the two WHERE tests were appended.
        	pre.setString(1, userCode);
        	pre.setString(2, applyCode);
        	rs = pre.executeQuery();
        	if(rs.next()){
        		String unitCode = rs.getString("f_vc_danwbm");
        		String unitFullName = rs.getString("f_vc_danwqc");
        		
        		String unitFullName2 = rs.getString("f_vc_danwqc2");
                String unitFullName3 = rs.getString("f_vc_danwqc3");
                
        		String unitShortName = rs.getString("f_vc_danwjc");
        		
        		String unitShortName2 = rs.getString("f_vc_danwjc2");
                String unitShortName3 = rs.getString("f_vc_danwjc3");
                
        		int unitType = rs.getInt("f_nb_danwlx");
        		String unitLinkman = rs.getString("f_vc_danwlxrid");
        		String unitTel = rs.getString("f_vc_danwdh");
        		String unitZip = rs.getString("f_vc_danwyb");
        		String unitAddress = rs.getString("f_vc_danwdz");
        		String parentCode = rs.getString("f_vc_fudwbm");
        		if(parentCode == null)parentCode = "";
        		String unitAllPath = rs.getString("f_vc_danwqlj");
        		int orderCode = rs.getInt("f_nb_danwxh");
        		String founder = rs.getString("f_vc_chuangjrid");
        		Date insertTime = rs.getDate("f_dt_shengcsj");
        		Date updateTime = rs.getDate("f_dt_gengxsj");
        		int isEffective = rs.getInt("f_vc_zhuangt");
        		String unitWebAddress = rs.getString("f_vc_danwwz");
        		String remark = rs.getString("f_vc_danwbz");
        		String email = rs.getString("f_vc_dzyj");
        		String updateMan = rs.getString("f_vc_xiugrid");
        		String unitArtificialPerson = rs.getString("f_vc_danwfrid");
        		String unitEnName = rs.getString("f_vc_danwywm");
        		
        		String unitOrgCode = rs.getString("f_vc_danworgcode");
		        String unitLocation = rs.getString("f_vc_location");
		         
		        String networkType = rs.getString("f_vc_networktype");
        		
        		unit = new Unit();
        		unit.setUnitCode(unitCode);
        		unit.setUnitFullName(unitFullName);
        		unit.setUnitFullName2(unitFullName2);
                unit.setUnitFullName3(unitFullName3);
                
        		unit.setUnitShortName(unitShortName);
        		unit.setUnitShortName2(unitShortName2);
                unit.setUnitShortName3(unitShortName3);
                
        		unit.setUnitType(unitType);
        		unit.setUnitLinkman(unitLinkman);
        		unit.setUnitTel(unitTel);
        		unit.setUnitZip(unitZip);
        		unit.setUnitAddress(unitAddress);
        		unit.setParentCode(parentCode);
        		unit.setUnitAllPath(unitAllPath);
        		unit.setOrderCode(orderCode);
        		unit.setFounder(founder);
        		unit.setInsertTime(insertTime==null?null:insertTime.toString());
        		unit.setUpdateTime(updateTime==null?null:updateTime.toString());
        		unit.setIsEffective(isEffective);
        		unit.setUnitWebAddress(unitWebAddress);
        		unit.setRemark(remark);
        		unit.setEmail(email);
        		unit.setUpdateMan(updateMan);
        		unit.setUnitArtificialPerson(unitArtificialPerson);
        		unit.setUnitEnName(unitEnName);
        		
        		unit.setUnitOrgCode(unitOrgCode);
		        unit.setUnitLocation(unitLocation);
		         
		        unit.setNetworkType(networkType);
        		
        		// Only reached when a row was found; otherwise unit stays null and no extension
        		// query runs.
        		unit.setExpandInf(getExpandInf(unitCode,"1"));
        	}
        }catch(SQLException e){
        	e.printStackTrace();
        }finally{
        	db.freeConnection(rs, pre, con);;
        }
        return unit;
    }
    
    /**
     * Lists active departments the user is linked to, limited to departments whose unit has a
     * b_tyyh_yewlb row with matching f_vc_danwid and an f_vc_yewbm equal to applyCode. Here the
     * apply code is reached through the unit, not through the frame table or the link's
     * f_vc_yingybm as in the other apply-code queries.
     */
    public List getUserDeps(String userCode,String applyCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select dept.f_vc_bumbm as f_vc_bumbm, dept.f_vc_bumqc as f_vc_bumqc, dept.f_vc_bumjc as f_vc_bumjc, unit.f_vc_danwbm as f_vc_danwbm")
			   .append(", dept.f_vc_parentbumid as f_vc_parentbumid, dept.f_vc_bumqc2 as f_vc_bumqc2, dept.f_vc_bumjc2 as f_vc_bumjc2, dept.f_vc_bumqc3 as f_vc_bumqc3, dept.f_vc_bumjc3 as f_vc_bumjc3, dept.f_vc_bumemail as f_vc_bumemail")
			   .append(", dept.f_nb_shunxh as f_nb_shunxh, dept.f_vc_chuangjrid as f_vc_chuangjrid, dept.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", dept.f_dt_gengxsj as f_dt_gengxsj, dept.f_vc_zhuangt as f_vc_zhuangt, dept.f_vc_bumfzrid as f_vc_bumfzrid")
			   .append(", dept.f_vc_bumkjm as f_vc_bumkjm, dept.f_vc_xiugrid as f_vc_xiugrid")
			   .append(" from b_tyyh_bum dept")
			   .append(" inner join b_tyyh_danw unit on dept.f_vc_danwid = unit.f_vc_danwid")
			   .append(" inner join b_tyyh_yewlb apply on apply.f_vc_danwid = unit.f_vc_danwid")
			   .append(" inner join b_tyyh_bmyhgl deptuser on deptuser.f_vc_bumid = dept.f_vc_bumid")
			   .append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = deptuser.f_vc_yonghid")
			   .append(" where dept.f_vc_zhuangt = '1'")
			   .append(" and tuser.f_vc_yonghbh = ?")
			   .append(" and apply.f_vc_yewbm = ?");
			
			pre = con.prepareStatement(sql.toString());
			// userCode binds the user test and applyCode the apply test, in the order they were
			// appended.
			pre.setString(1, userCode);
			pre.setString(2, applyCode);
			rs = pre.executeQuery();
			// No return sits inside this try, so the normal path and the SQLException path both
			// reach the single return after the finally block.
			while(rs.next()){
				String depCode = rs.getString("f_vc_bumbm");
				String depFullName = rs.getString("f_vc_bumqc");
				String depShortName = rs.getString("f_vc_bumjc");
				String unitCode = rs.getString("f_vc_danwbm");
				int orderCode = rs.getInt("f_nb_shunxh");
				String founder = rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				int isEffective = rs.getInt("f_vc_zhuangt");
				String deptPrincipal = rs.getString("f_vc_bumfzrid");
				String shortcutCode = rs.getString("f_vc_bumkjm");
				String updateMan = rs.getString("f_vc_xiugrid");
				String parentDeptCode = rs.getString("f_vc_parentbumid");
				String depFullName2 = rs.getString("f_vc_bumqc2");
		        String depFullName3 = rs.getString("f_vc_bumqc3");
		        String depShortName2 = rs.getString("f_vc_bumjc2");
		        String depShortName3 = rs.getString("f_vc_bumjc3");
		        //当前部门的Email地址
		        String depEmail = rs.getString("f_vc_bumemail");
				
				Dept dept = new Dept();
				dept.setDepCode(depCode);
				dept.setDepFullName(depFullName);
				dept.setDepShortName(depShortName);
				dept.setUnitCode(unitCode);
				dept.setOrderCode(orderCode);
				dept.setFounder(founder);
				dept.setInsertTime(insertTime==null?null:insertTime.toString());
				dept.setUpdateTime(updateTime==null?null:updateTime.toString());
				dept.setIsEffective(isEffective);
				dept.setDeptPrincipal(deptPrincipal);
				dept.setShortcutCode(shortcutCode);
				dept.setUpdateMan(updateMan);
				dept.setParentDeptCode(parentDeptCode);
				dept.setDepFullName2(depFullName2);
		        dept.setDepFullName3(depFullName3);
		        dept.setDepShortName2(depShortName2);
		        dept.setDepShortName3(depShortName3);
		        //当前部门的Email地址
		        dept.setDepEmail(depEmail);
				
				// Each department's extension XML is fetched by its own code while the outer rows
				// are still being read.
				dept.setExpandInf(getExpandInf(depCode,"2"));
				
				list.add(dept);
			}
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists every active department the user is linked to through b_tyyh_bmyhgl, across all units,
     * with no ordering. It is the only department query here that also selects f_vc_bumlxdh and
     * sets the Dept telephone.
     */
    public List getUserDeps(String userCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select dept.f_vc_bumbm as f_vc_bumbm, dept.f_vc_bumqc as f_vc_bumqc, dept.f_vc_bumjc as f_vc_bumjc, unit.f_vc_danwbm as f_vc_danwbm")
			   .append(", dept.f_vc_parentbumid as f_vc_parentbumid, dept.f_vc_bumqc2 as f_vc_bumqc2, dept.f_vc_bumjc2 as f_vc_bumjc2, dept.f_vc_bumqc3 as f_vc_bumqc3, dept.f_vc_bumjc3 as f_vc_bumjc3, dept.f_vc_bumemail as f_vc_bumemail")
			   .append(", dept.f_nb_shunxh as f_nb_shunxh, dept.f_vc_chuangjrid as f_vc_chuangjrid, dept.f_dt_shengcsj as f_dt_shengcsj")
			   .append(", dept.f_dt_gengxsj as f_dt_gengxsj, dept.f_vc_zhuangt as f_vc_zhuangt, dept.f_vc_bumfzrid as f_vc_bumfzrid")
			   .append(", dept.f_vc_bumkjm as f_vc_bumkjm, dept.f_vc_xiugrid as f_vc_xiugrid, dept.f_vc_bumlxdh as f_vc_bumlxdh")
			   .append(" from b_tyyh_bum dept")
			   .append(" inner join b_tyyh_danw unit on dept.f_vc_danwid = unit.f_vc_danwid")
			   .append(" inner join b_tyyh_bmyhgl deptuser on dept.f_vc_bumid = deptuser.f_vc_bumid")
			   .append(" inner join b_tyyh_yongh tuser on deptuser.f_vc_yonghid = tuser.f_vc_yonghid")
			   .append(" where dept.f_vc_zhuangt = '1'")
			   .append(" and tuser.f_vc_yonghbh = ?");

			pre = con.prepareStatement(sql.toString());
			// A single placeholder, matched against the user's f_vc_yonghbh rather than the
			// internal f_vc_yonghid used in the joins.
			pre.setString(1, userCode);
			
			rs = pre.executeQuery();
			while(rs.next()){
				String depCode = rs.getString("f_vc_bumbm");
				String depFullName = rs.getString("f_vc_bumqc");
				String depShortName = rs.getString("f_vc_bumjc");
				String unitCode = rs.getString("f_vc_danwbm");
				int orderCode = rs.getInt("f_nb_shunxh");
				String founder = rs.getString("f_vc_chuangjrid");
				Date insertTime = rs.getDate("f_dt_shengcsj");
				Date updateTime = rs.getDate("f_dt_gengxsj");
				int isEffective = rs.getInt("f_vc_zhuangt");
				String deptPrincipal = rs.getString("f_vc_bumfzrid");
				String shortcutCode = rs.getString("f_vc_bumkjm");
				String updateMan = rs.getString("f_vc_xiugrid");
				String parentDeptCode = rs.getString("f_vc_parentbumid");
				String depFullName2 = rs.getString("f_vc_bumqc2");
		        String depFullName3 = rs.getString("f_vc_bumqc3");
		        String depShortName2 = rs.getString("f_vc_bumjc2");
		        String depShortName3 = rs.getString("f_vc_bumjc3");
		        //当前部门的Email地址
		        String depEmail = rs.getString("f_vc_bumemail");
		        // Read only by this method; the other department queries never select f_vc_bumlxdh
		        // or call setTel.
		        String tel = rs.getString("f_vc_bumlxdh");
				
				Dept dept = new Dept();
				dept.setDepCode(depCode);
				dept.setDepFullName(depFullName);
				dept.setDepShortName(depShortName);
				dept.setUnitCode(unitCode);
				dept.setOrderCode(orderCode);
				dept.setFounder(founder);
				dept.setInsertTime(insertTime==null?null:insertTime.toString());
				dept.setUpdateTime(updateTime==null?null:updateTime.toString());
				dept.setIsEffective(isEffective);
				dept.setDeptPrincipal(deptPrincipal);
				dept.setShortcutCode(shortcutCode);
				dept.setUpdateMan(updateMan);
				dept.setParentDeptCode(parentDeptCode);
				dept.setDepFullName2(depFullName2);
		        dept.setDepFullName3(depFullName3);
		        dept.setDepShortName2(depShortName2);
		        dept.setDepShortName3(depShortName3);
		        //当前部门的Email地址
		        dept.setDepEmail(depEmail);
		        dept.setTel(tel);
				
				dept.setExpandInf(getExpandInf(depCode,"2"));
				
				list.add(dept);
			}
			return list;
		}catch (SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Lists active users linked to the department whose code is depCode, keeping only rows whose
     * f_nb_sfty is '0'. The list is ordered by the link row's f_nb_shunxh, while the orderCode
     * stored on each User comes from the user row's own f_nb_shunxh, so the two can disagree.
     */
    public List getUsersByDepCode(String depCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
    	try{
    		con = db.getConnection();
    		StringBuffer sql = new StringBuffer();
    		// The extra profile columns have lower-case aliases such as aliasloginname, while the
    		// loop reads them as aliasLoginName and similar; column labels passed to ResultSet
    		// getters are case-insensitive in JDBC, so the two spellings match.
    		sql.append("select t.f_vc_yonghbh as userCode, t.f_vc_yonghgh as userGh, t.f_vc_yonghxm as userName, t.f_nb_yonghxb as userSex")
    		   .append(", t.f_vc_yonghmm as userPass, t.f_vc_zhengsxx as caCertificate, t.f_vc_yonghdlm as userLoginame")
    		   .append(", t.f_vc_yonghzw as userDuty, t.f_vc_yonghdh as userPhone, t.f_nb_yonghdzyj as userEmail")
    		   .append(", t.f_nb_shunxh as orderCode, t.f_vc_chuangjr as founder, t.f_vc_xiugr as updateMan")
    		   .append(", t.f_vc_yonghlx as userType, t.f_vc_zhuangt as statue, t.f_vc_yongkjm as shortcutCode")
    		   .append(", t.f_vc_sfdwfzr as isUnitPrincipal, t.f_vc_sfbmfzr as isDeptPrincipal, t.f_dt_shengcsj as insertTime")
    		   .append(", t.f_dt_gengxsj as updateTime, t.f_vc_beiz as remark")
    		   .append(", t.f_vc_yonghsj as userMobile")
    		   
    		   .append(", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime")
    		   .append(", t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber")
    		   
    		   .append(" from b_tyyh_yongh t")
    		   .append(" inner join b_tyyh_bmyhgl deptuser on deptuser.f_vc_yonghid = t.f_vc_yonghid")
    		   .append(" inner join b_tyyh_bum dept on dept.f_vc_bumid = deptuser.f_vc_bumid")
    		   .append(" where t.f_vc_zhuangt = '1' and t.f_nb_sfty='0'")
    		   .append(" and dept.f_vc_bumbm = ? order by deptuser.f_nb_shunxh");
    		pre = con.prepareStatement(sql.toString());
    		pre.setString(1, depCode);
    		rs = pre.executeQuery();
    		while(rs.next()){
				// Both dates are converted further down with toString, giving yyyy-mm-dd text, or
				// null when the column is NULL.
				Date insertTime = rs.getDate("insertTime");
				Date updateTime = rs.getDate("updateTime");
    			User user = new User();
    			String userCode = rs.getString("userCode");
    			user.setUserCode(userCode);
    			user.setUserGH(rs.getString("userGh"));
    			user.setUserName(rs.getString("userName"));
    			// getInt gives 0 for SQL NULL, so a missing f_nb_yonghxb is stored as Integer 0
    			// rather than null; the two principal flags below behave the same way.
    			user.setUserSex(new Integer(rs.getInt("userSex")));
    			user.setUserPass(rs.getString("userPass"));
    			user.setCaCertificate(rs.getString("caCertificate"));
    			user.setUserLoginame(rs.getString("userLoginame"));
    			user.setUserDuty(rs.getString("userDuty"));
    			user.setUserPhone(rs.getString("userPhone"));
    			user.setUserEmail(rs.getString("userEmail"));
    			String userMobile = rs.getString("userMobile");
    			// Mobile is the one field defaulted to "" when the column is NULL; every other
    			// string field is passed to its setter exactly as read.
    			if(userMobile != null){
    				user.setMobile(userMobile);
    			}else{
    				user.setMobile("");
    			}
    			// The user row's own order value, not the link order that sorts this list.
    			user.setOrderCode(rs.getInt("orderCode"));
    			user.setFounder(rs.getString("founder"));
    			user.setUpdateMan(rs.getString("updateMan"));
    			user.setUserType(rs.getInt("userType"));
    			user.setState(rs.getString("statue"));
    			user.setShortcutCode(rs.getString("shortcutCode"));
    			user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal")));
    			user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal")));
    			user.setInsertTime(insertTime==null?null:insertTime.toString());
    			user.setUpdateTime(updateTime==null?null:updateTime.toString());
    			user.setRemark(rs.getString("remark"));
    	
    			user.setAliasLoginName(rs.getString("aliasLoginName"));
    			user.setDegree(rs.getString("degree"));
    			user.setNation(rs.getString("nation"));
    			user.setBirthday(rs.getString("birthday"));
    			user.setNativePlace(rs.getString("nativePlace"));
    			user.setSpecialty(rs.getString("specialty"));
    			user.setSchoolAge(rs.getString("schoolAge"));
    			user.setWorkTime(rs.getString("workTime"));
    			user.setJoinThePartyAge(rs.getString("joinThePartyAge"));
    			user.setUserDutyLevel(rs.getString("userDutyLevel"));
    			user.setUserMobile2(rs.getString("userMobile2"));
    			user.setUserMobile3(rs.getString("userMobile3"));
    			user.setOfficeNumber(rs.getString("officeNumber"));
    			user.setCredentialsType(rs.getString("credentialsType"));
    			user.setCredentialsNumber(rs.getString("credentialsNumber"));
    			
    			// Model type "3" makes getExpandInf match b_tyyh_yongh on f_vc_yonghbh, so the
    			// user code is passed rather than the internal f_vc_yonghid.
    			user.setExpandInf(getExpandInf(userCode,"3"));
    			
    			list.add(user);
    		}
    		return list;
    	}catch(SQLException e){
    		e.printStackTrace();
    	}finally{
    		db.freeConnection(rs, pre, con);
    	}
    	return list;
    }
    
    /**
     * Lists active users linked to any department of the unit whose code is unitCode. Unlike
     * getUsersByDepCode there is no f_nb_sfty test and no ORDER BY, and a user linked to two
     * departments of the unit comes back twice, each time as a separate User.
     */
    public List getUsersByUnitCode(String unitCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// Same columns and aliases as getUsersByDepCode; the join chain continues from the
			// department to b_tyyh_danw so the WHERE clause can test the unit code.
			sql.append("select t.f_vc_yonghbh as userCode,t.f_vc_yonghgh as userGh, t.f_vc_yonghxm as userName, t.f_nb_yonghxb as userSex")
			   .append(", t.f_vc_yonghmm as userPass, t.f_vc_zhengsxx as caCertificate, t.f_vc_yonghdlm as userLoginame")
			   .append(", t.f_vc_yonghzw as userDuty, t.f_vc_yonghdh as userPhone, t.f_nb_yonghdzyj as userEmail")
			   .append(", t.f_nb_shunxh as orderCode, t.f_vc_chuangjr as founder, t.f_vc_xiugr as updateMan")
			   .append(", t.f_vc_yonghlx as userType, t.f_vc_zhuangt as statue, t.f_vc_yongkjm as shortcutCode")
			   .append(", t.f_vc_sfdwfzr as isUnitPrincipal, t.f_vc_sfbmfzr as isDeptPrincipal, t.f_dt_shengcsj as insertTime")
			   .append(", t.f_dt_gengxsj as updateTime, t.f_vc_beiz as remark")
			   .append(", t.f_vc_yonghsj as userMobile")
			   
			   .append(", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime")
			   .append(", t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber")
			   
			   .append(" from b_tyyh_yongh t")
			   .append(" inner join b_tyyh_bmyhgl deptuser on deptuser.f_vc_yonghid = t.f_vc_yonghid")
			   .append(" inner join b_tyyh_bum dept on dept.f_vc_bumid = deptuser.f_vc_bumid")
			   .append(" inner join b_tyyh_danw unit on unit.f_vc_danwid = dept.f_vc_danwid")
			   .append(" where t.f_vc_zhuangt = '1'")
			   .append(" and unit.f_vc_danwbm = ?");
			pre = con.prepareStatement(sql.toString());
			pre.setString(1, unitCode);
			rs = pre.executeQuery();
			while(rs.next()){
				Date insertTime = rs.getDate("insertTime");
				Date updateTime = rs.getDate("updateTime");
				User user = new User();
				String userCode = rs.getString("userCode");
				user.setUserCode(userCode);
				user.setUserGH(rs.getString("userGh"));
				String userMobile = rs.getString("userMobile");
				// A NULL mobile column becomes "", matching the other user queries in this class.
				if(userMobile != null){
					user.setMobile(userMobile);
				}else{
					user.setMobile("");
				}
				user.setUserName(rs.getString("userName"));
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
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal")));
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal")));
				user.setInsertTime(insertTime==null?null:insertTime.toString());
				user.setUpdateTime(updateTime==null?null:updateTime.toString());
				user.setRemark(rs.getString("remark"));
				
				user.setAliasLoginName(rs.getString("aliasLoginName"));
				user.setDegree(rs.getString("degree"));
				user.setNation(rs.getString("nation"));
				user.setBirthday(rs.getString("birthday"));
				user.setNativePlace(rs.getString("nativePlace"));
				user.setSpecialty(rs.getString("specialty"));
				user.setSchoolAge(rs.getString("schoolAge"));
				user.setWorkTime(rs.getString("workTime"));
				user.setJoinThePartyAge(rs.getString("joinThePartyAge"));
				user.setUserDutyLevel(rs.getString("userDutyLevel"));
				user.setUserMobile2(rs.getString("userMobile2"));
    			user.setUserMobile3(rs.getString("userMobile3"));
    			user.setOfficeNumber(rs.getString("officeNumber"));
    			user.setCredentialsType(rs.getString("credentialsType"));
    			user.setCredentialsNumber(rs.getString("credentialsNumber"));
				
				// Extension data is looked up per row, so a user appearing twice is also queried
				// twice.
				user.setExpandInf(getExpandInf(userCode,"3"));
				
				list.add(user);
			}
			return list;
		}catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Runs the same query and mapping as getUsersByUnitCode with one more column, the department
     * code, so a user returned once per department can be told apart by deptCode.
     */
    public List getUsersInfoByUnitCode(String unitCode){
    	List list = new ArrayList();
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select t.f_vc_yonghbh as userCode,t.f_vc_yonghgh as userGh, t.f_vc_yonghxm as userName, t.f_nb_yonghxb as userSex")
			   .append(", t.f_vc_yonghmm as userPass, t.f_vc_zhengsxx as caCertificate, t.f_vc_yonghdlm as userLoginame")
			   .append(", t.f_vc_yonghzw as userDuty, t.f_vc_yonghdh as userPhone, t.f_nb_yonghdzyj as userEmail")
			   .append(", t.f_nb_shunxh as orderCode, t.f_vc_chuangjr as founder, t.f_vc_xiugr as updateMan")
			   .append(", t.f_vc_yonghlx as userType, t.f_vc_zhuangt as statue, t.f_vc_yongkjm as shortcutCode")
			   .append(", t.f_vc_sfdwfzr as isUnitPrincipal, t.f_vc_sfbmfzr as isDeptPrincipal, t.f_dt_shengcsj as insertTime")
			   .append(", t.f_dt_gengxsj as updateTime, t.f_vc_beiz as remark")
			   .append(", t.f_vc_yonghsj as userMobile, dept.f_vc_bumbm as deptCode")
			   
			   .append(", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime")
			   .append(", t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber")
			   
			   .append(" from b_tyyh_yongh t")
			   .append(" inner join b_tyyh_bmyhgl deptuser on deptuser.f_vc_yonghid = t.f_vc_yonghid")
			   .append(" inner join b_tyyh_bum dept on dept.f_vc_bumid = deptuser.f_vc_bumid")
			   .append(" inner join b_tyyh_danw unit on unit.f_vc_danwid = dept.f_vc_danwid")
			   .append(" where t.f_vc_zhuangt = '1'")
			   .append(" and unit.f_vc_danwbm = ?");
			pre = con.prepareStatement(sql.toString());
			pre.setString(1, unitCode);
			rs = pre.executeQuery();
	           
			while(rs.next()){
				Date insertTime = rs.getDate("insertTime");
				Date updateTime = rs.getDate("updateTime");
				User user = new User();
				String userCode = rs.getString("userCode");
				user.setUserCode(userCode);
				user.setUserGH(rs.getString("userGh"));
				String userMobile = rs.getString("userMobile");
				if(userMobile != null){
					user.setMobile(userMobile);
				}else{
					user.setMobile("");
				}
				user.setUserName(rs.getString("userName"));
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
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal")));
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal")));
				user.setInsertTime(insertTime==null?null:insertTime.toString());
				user.setUpdateTime(updateTime==null?null:updateTime.toString());
				user.setRemark(rs.getString("remark"));
				
				user.setAliasLoginName(rs.getString("aliasLoginName"));
				user.setDegree(rs.getString("degree"));
				user.setNation(rs.getString("nation"));
				user.setBirthday(rs.getString("birthday"));
				user.setNativePlace(rs.getString("nativePlace"));
				user.setSpecialty(rs.getString("specialty"));
				user.setSchoolAge(rs.getString("schoolAge"));
				user.setWorkTime(rs.getString("workTime"));
				user.setJoinThePartyAge(rs.getString("joinThePartyAge"));
				user.setUserDutyLevel(rs.getString("userDutyLevel"));
				user.setUserMobile2(rs.getString("userMobile2"));
    			user.setUserMobile3(rs.getString("userMobile3"));
    			user.setOfficeNumber(rs.getString("officeNumber"));
    			user.setCredentialsType(rs.getString("credentialsType"));
    			user.setCredentialsNumber(rs.getString("credentialsNumber"));
				
				user.setExpandInf(getExpandInf(userCode,"3"));
				
				// setDeptCode is skipped when the column is NULL; since b_tyyh_bum is
				// inner-joined, that happens only when the department row's f_vc_bumbm itself is
				// NULL.
				if(rs.getString("deptCode") != null){
					user.setDeptCode(rs.getString("deptCode"));
				}
				list.add(user);
			}
			return list;
		}catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);
		}
		return list;
    }
    
    /**
     * Writes applyCode into f_vc_yingybm on every b_tyyh_bmyhgl row of the user whose f_vc_yonghbh
     * is userCode, which is the column getUserDefaultUnit joins on. All of the user's links are
     * updated at once rather than one chosen department.
     */
    public boolean setUserDefaultUnit(String userCode,String applyCode){
    	// Stays false unless executeUpdate reports at least one changed row, so an unknown user
    	// and a caught SQLException both give false.
    	boolean flag = false;
    	Connection con = null;
    	PreparedStatement pre = null;
    	ResultSet rs = null;
    	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			con = db.getConnection();
			StringBuffer sql = new StringBuffer();
			// The EXISTS subquery joins back on f_vc_yonghbmglid so a link row is updated only
			// when its user has the given f_vc_yonghbh; that code lives in b_tyyh_yongh, not in
			// the link table.
			sql.append("update b_tyyh_bmyhgl deptuser set deptuser.f_vc_yingybm = ?").append(" where exists")
			   .append(" (select 1 from b_tyyh_bmyhgl tempdeptuser")
			   .append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = tempdeptuser.f_vc_yonghid")
			   .append(" where tempdeptuser.f_vc_yonghbmglid = deptuser.f_vc_yonghbmglid")
			   .append(" and tuser.f_vc_yonghbh = ?)");
			pre = con.prepareStatement(sql.toString());
			// applyCode fills the SET placeholder, which comes first in the text, and userCode the
			// one inside EXISTS.
			pre.setString(1, applyCode);
			pre.setString(2, userCode);
			// executeUpdate returns the number of rows changed; a user with three links gives 3,
			// which still yields just true.
			int r = pre.executeUpdate();
			if(r > 0){
				flag = true;
			}
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, pre, con);;
		}
		return flag;
    }
    
    /**
     * Builds an XML string of the extension values attached to one unit, department or user.
     * modelType "1", "2" or "3" chooses the table that b_tyyh_kuozxxgl.fc_vc_guanglid is joined to
     * and the code column that must equal modelCode. Each matching row becomes a property element
     * under root whose name, code and value attributes come from f_vc_kuozmc, f_vc_kuozbh and
     * f_vc_guanglz.
     */
    private String getExpandInf(String modelCode,String modelType){
	  	 // Stays null only when an SQLException interrupts the method before asXML runs.
	  	 String xmlStr = null;
	  	 PreparedStatement pre = null;
	  	 ResultSet rs = null;
	  	 Connection conn = null;
	  	// Takes its own connection: callers pass only codes, not their connection, and their
	  	// result sets are still open while this runs.
	  	DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		try{
			conn = db.getConnection();
			StringBuffer sql = new StringBuffer();
			sql.append("select epir.f_vc_guanglz as f_vc_guanglz, epi.f_vc_kuozmc as f_vc_kuozmc, epi.f_vc_kuozbh as f_vc_kuozbh")
			   .append(" from  b_tyyh_kuozxxgl epir")
			   .append(" inner join b_tyyh_kuozxx epi on epi.f_vc_kuozid = epir.fc_vc_kuozid");
	       
			// trim() lets a value such as " 1" select the unit branch just as "1" does.
			if(modelType.trim().equals("1")){
	    	  	sql.append(" inner join b_tyyh_danw unit on unit.f_vc_danwid = epir.fc_vc_guanglid")
	    	  	   .append(" where unit.f_vc_danwbm = ?");
	       }else if(modelType.trim().equals("2")){
	    	  	sql.append(" inner join b_tyyh_bum dept on dept.f_vc_bumid = epir.fc_vc_guanglid")
				   .append(" where dept.f_vc_bumbm = ?");
	       }else if(modelType.trim().equals("3")){
	    	  	sql.append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = epir.fc_vc_guanglid")
				   .append(" where tuser.f_vc_yonghbh = ?");
	       }
	       
	       pre = conn.prepareStatement(sql.toString());
	       // Each of the three branches ends in exactly one placeholder, so modelCode binds at
	       // position 1.
	       pre.setString(1, modelCode);
	       rs = pre.executeQuery();
	       // The document is built even when no rows match, giving a root element with no property
	       // children rather than null.
	       Document doc = DocumentHelper.createDocument();
	       Element root = doc.addElement("root");
	       Element e = null;
	       while(rs.next()){
	    	   e = root.addElement("property");
	    	   // Rows become property elements in result-set order; there is no ORDER BY, so that
	    	   // order comes from the database.
	    	   e.addAttribute("name", rs.getString("f_vc_kuozmc")).addAttribute("code", rs.getString("f_vc_kuozbh"))
	    	   .addAttribute("value", rs.getString("f_vc_guanglz"));
	       }
	       
	       // asXML serialises the whole document, and callers store the result on the model
	       // through setExpandInf.
	       xmlStr = doc.asXML();
	       return xmlStr;
		}catch(SQLException e){
			e.printStackTrace();
		}finally{
			// freeConnection runs before control returns to the caller's loop, on both the success
			// path and the SQLException path.
			db.freeConnection(rs, pre, conn);
		}
		return xmlStr;
	 }
    
    /**
     * 查询用户所在单位及所属单位
     */
	public List getUnitListByAuth(String stepId, String mailboxId, String unitCode) {
		
		PreparedStatement ps = null;
        ResultSet rs = null;
        Connection conn = null;
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
        List list = new ArrayList();
		// The inner query collects distinct f_vc_danwid values (GROUP BY) of units owning a
		// department with a user link whose role holds a function with f_vc_shouqlx = 1 and an
		// f_vc_gongnlj containing both stepId and mailboxId as substrings. Those ids join to g for
		// the unit columns and to h, g's parent, for ParentCode; because h is an inner join, a
		// unit whose f_vc_fudwid matches no row is left out.
		String sql = new StringBuffer()
				.append( "select g.f_vc_danwid,\n")
				.append( "       g.f_vc_danwbm,\n")
				.append( "       g.f_vc_danwqc,\n")
				.append( "       g.f_vc_danwjc,\n")
				.append( "       g.f_vc_danwqlj,\n")
				.append( "       g.f_nb_danwxh,\n")
				.append( "       g.f_vc_danwqlj,\n")
				.append( "       h.f_vc_danwbm ParentCode ,\n rank() over (partition by g.f_vc_fudwid order by g.f_nb_danwxh) ")
				.append( " from (select e.f_vc_danwid\n")
				.append( "          from b_tyyh_yingygn   a,\n")
				.append( "               b_tyyh_juesgngl  b,\n")
				.append( "               b_tyyh_yonghjsgl c,\n")
				.append( "               b_tyyh_bmyhgl    d,\n")
				.append( "               b_tyyh_bum       e,\n")
				.append( "               b_tyyh_danw      f\n")
				.append( "         where b.f_vc_shouqlx = 1 and a.f_vc_gongnlj like '%' || ? || '%'\n")
				.append( "           and a.f_vc_gongnlj like '%' || ? || '%'\n")
				.append( "           and a.f_vc_gongnid = b.f_vc_gongnid\n")
				.append( "           and b.f_vc_juesid = c.f_vc_juesid\n")
				.append( "           and c.f_vc_yonghbmglid = d.f_vc_yonghbmglid\n")
				.append( "           and d.f_vc_bumid = e.f_vc_bumid\n")
				.append( "           and e.f_vc_danwid = f.f_vc_danwid\n")
				.append( "         group by e.f_vc_danwid) dw\n")
				.append( " inner join b_tyyh_danw g\n")
				.append( "    on dw.f_vc_danwid = g.f_vc_danwid\n")
				.append( " inner join b_tyyh_danw h\n")
				.append( "    on h.f_vc_danwid = g.f_vc_fudwid").toString();
		
		// With a unit code, only units whose parent is that unit remain and an ORDER BY
		// f_nb_danwxh is added; without one, no ORDER BY is appended. The filter is appended last,
		// so its placeholder is the third.
		if(unitCode != null && !"".equals(unitCode.trim())){
			sql = new StringBuffer(sql).append(" where exists (select 1 from b_tyyh_danw j where j.f_vc_danwbm = ? and g.f_vc_fudwid = j.f_vc_danwid) order by g.f_nb_danwxh").toString();
		}
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			// Each LIKE pattern is built in SQL as '%' || ? || '%', so a % or _ inside stepId or
			// mailboxId acts as a wildcard rather than a literal character.
			ps.setString(1, stepId);
			ps.setString(2, mailboxId);
			// Same blank test as when the SQL was built, so the third placeholder is bound exactly
			// when it exists.
			if(unitCode != null && !"".equals(unitCode.trim())){
				ps.setString(3, unitCode);
			}
			rs = ps.executeQuery();
			while(rs.next()){
				// Only code, full name and parent code are set; no other Unit setter is called and
				// no extension XML is fetched.
				Unit unit = new Unit();
				unit.setUnitCode(rs.getString("f_vc_danwbm"));
				unit.setUnitFullName(rs.getString("f_vc_danwqc"));
				unit.setParentCode(rs.getString("ParentCode"));
				
				list.add(unit);
			}
			// Rows added before an SQLException stay in the list that is returned after the catch.
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
	/**
	 * 查询用户所在单位的所有部门
	 */
	public List getDeptListByAuth(String stepId,String mailboxId,String unitCode) {
		 PreparedStatement ps = null;
         ResultSet rs = null;
         Connection conn = null;
		 DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
         List list = new ArrayList();
         // The inner query collects distinct f_vc_bumid values of department-user links whose role
         // holds a matching function, using the same two LIKE tests as getUnitListByAuth. Each id
         // joins to its b_tyyh_bum row e and that department's unit h, whose code is selected as
         // f_vc_danwbm.
         String sql = new StringBuffer()
         		.append("select e.f_vc_bumid,\n")
         		.append("       e.f_vc_bumbm,\n")
         		.append("       e.f_vc_bumqc,\n")
         		.append("       e.f_vc_bumjc,\n")
         		.append("       rank() over (partition by e.f_vc_danwid order by e.f_nb_shunxh),\n")
         		.append("       h.f_vc_danwbm f_vc_danwbm\n")
         		.append("  from (select d.f_vc_bumid\n")
         		.append("          from b_tyyh_yingygn   a,\n")
         		.append("               b_tyyh_juesgngl  b,\n")
         		.append("               b_tyyh_yonghjsgl c,\n")
         		.append("               b_tyyh_bmyhgl    d\n")
         		.append("         where b.f_vc_shouqlx = 1 and a.f_vc_gongnlj like '%' || ? || '%'\n")
         		.append("           and a.f_vc_gongnlj like '%' || ? || '%'\n")
         		.append("           and a.f_vc_gongnid = b.f_vc_gongnid\n")
         		.append("           and b.f_vc_juesid = c.f_vc_juesid\n")
         		.append("           and c.f_vc_yonghbmglid = d.f_vc_yonghbmglid\n")
         		.append("         group by d.f_vc_bumid) bm\n")
         		.append(" inner join b_tyyh_bum e\n")
         		.append("   on e.f_vc_bumid=bm.f_vc_bumid\n")
         		.append(" inner join b_tyyh_danw h\n")
         		.append("    on h.f_vc_danwid =e.f_vc_danwid\n").toString();
         
         // With a unit code, only departments of that unit remain; in neither case is an ORDER BY
         // appended, so the rank() expression in the select list does not order the returned rows.
         if(unitCode != null && !"".equals(unitCode.trim())){
        	 sql = new StringBuffer(sql).append(" where exists (select 1 from b_tyyh_danw j where j.f_vc_danwbm = ? and e.f_vc_danwid = j.f_vc_danwid)").toString();
         }
		try {
			conn = db.getConnection();
			ps =  conn.prepareStatement(sql);
			// stepId and mailboxId fill the two LIKE placeholders in that order; both patterns
			// test the same column, so a function path must contain both values.
			ps.setString(1, stepId);
			ps.setString(2, mailboxId);
			if(unitCode != null && !"".equals(unitCode.trim())){
				ps.setString(3, unitCode);
			}
	        rs = ps.executeQuery();
	        while(rs.next()){
		           // Maps the department code, full name and owning unit code only.
		           Dept dept = new Dept();
		           dept.setDepCode(rs.getString("f_vc_bumbm"));
		           dept.setDepFullName(rs.getString("f_vc_bumqc"));
		           dept.setUnitCode(rs.getString("f_vc_danwbm"));
		           list.add(dept);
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
	 * 查询所有部门的用户
	 */
	public List getUserListByAuth(String stepId,String mailboxId,String deptCode) {
		 PreparedStatement ps = null;
         ResultSet rs = null;
         Connection conn = null;
		 DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
         List list = new ArrayList();
         // yh holds distinct ids of users with at least one link whose role holds a matching
         // function. Joining f back to b_tyyh_bmyhgl then brings in every department link of each
         // such user, not only the matching ones, so a user linked to two departments gives two
         // rows, each carrying that department's f_vc_bumbm from h.
         String sql = new StringBuffer()
         	.append("select g.f_vc_yonghid,\n")
         	.append("       g.f_vc_yonghgh,\n")
         	.append("       g.f_vc_yonghbh,\n")
         	.append("       g.f_vc_yonghxm, rank() over(partition by f.f_vc_bumid order by f.f_nb_shunxh),\n")
         	.append("       h.f_vc_bumbm\n")
         	.append("  from (select e.f_vc_yonghid\n")
         	.append("          from b_tyyh_yingygn   a,\n")
         	.append("               b_tyyh_juesgngl  b,\n")
         	.append("               b_tyyh_yonghjsgl c,\n")
         	.append("               b_tyyh_bmyhgl    d,\n")
         	.append("               b_tyyh_yongh     e\n")
         	.append("         where b.f_vc_shouqlx = 1 and a.f_vc_gongnlj like '%' || ? || '%'\n")
         	.append("           and a.f_vc_gongnlj like '%' || ? || '%'\n")
         	.append("           and a.f_vc_gongnid = b.f_vc_gongnid\n")
         	.append("           and b.f_vc_juesid = c.f_vc_juesid\n")
         	.append("           and c.f_vc_yonghbmglid = d.f_vc_yonghbmglid\n")
         	.append("           and e.f_vc_yonghid = d.f_vc_yonghid\n")
         	.append("         group by e.f_vc_yonghid) yh\n")
         	.append(" inner join b_tyyh_bmyhgl f\n")
         	.append("    on f.f_vc_yonghid = yh.f_vc_yonghid\n")
         	.append(" inner join b_tyyh_yongh g\n")
         	.append("    on g.f_vc_yonghid = yh.f_vc_yonghid\n")
         	.append("inner join b_tyyh_bum h on f.f_vc_bumid=h.f_vc_bumid\n").toString();
         
         // The optional filter is an EXISTS on b_tyyh_bum that keeps rows whose department code
         // equals deptCode; as in getDeptListByAuth, no ORDER BY is appended.
         if(deptCode != null && !"".equals(deptCode.trim())){
        	 sql = new StringBuffer(sql).append(" where exists (select 1 from b_tyyh_bum j where j.f_vc_bumbm = ? and h.f_vc_bumbm = j.f_vc_bumbm)").toString();
         }
		try {
			conn = db.getConnection();
			ps = conn.prepareStatement(sql);
			ps.setString(1, stepId);
			ps.setString(2, mailboxId);
			// Repeats the blank test from the SQL builder so position 3 is bound only when the
			// EXISTS clause was appended.
			if(deptCode != null && !"".equals(deptCode.trim())){
				ps.setString(3, deptCode);
			}
			rs = ps.executeQuery();
			while(rs.next()){
				// Each row becomes a User carrying the user code, f_vc_yonghgh, name and that
				// row's department code; f_vc_yonghid is selected but not stored.
				User user = new User();
				user.setUserCode(rs.getString("f_vc_yonghbh"));
				user.setUserGH(rs.getString("f_vc_yonghgh"));
				user.setUserName(rs.getString("f_vc_yonghxm"));
				user.setDeptCode(rs.getString("f_vc_bumbm"));
				list.add(user);
			}
			return list;
		} catch (SQLException e) {
			e.printStackTrace();
		}finally{
			db.freeConnection(rs, ps, conn);
		}
		return list;
	}
}
