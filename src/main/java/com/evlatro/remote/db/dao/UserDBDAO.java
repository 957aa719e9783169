/*
 * Reads and updates users in b_tyyh_yongh, and groups in b_tyyh_yonghz, over plain JDBC, and maps
 * result columns onto User and UserGroup beans. Every public method follows one pattern: get the
 * shared DBUtilConsole, borrow a Connection, run one PreparedStatement with bound values, map the
 * rows, print any exception, and give everything back through freeConnection in a finally block.
 * Each full-profile mapping calls getExpandInf, which borrows a second connection to turn the
 * user's linked extension properties into an XML string. Passwords are stored as Base64 text:
 * validUser and updateUserPassword encode them, and getUserPasswordByUserGH decodes them.
 */
package com.evlatro.remote.db.dao;

import com.evlatro.remote.dao.UserDAO;
import com.evlatro.remote.model.User;
import com.evlatro.remote.model.UserGroup;
import com.evlatro.remote.util.DBUtilConsole;
import com.oreilly.servlet.Base64Decoder;
import com.oreilly.servlet.Base64Encoder;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.dom4j.Document;
import org.dom4j.DocumentHelper;
import org.dom4j.Element;

/**
 * Holds no fields; every call fetches the DBUtilConsole through getInitDBUtilConsole, so all
 * shared state such as pooled connections lives there and not in this object.
 */
public class UserDBDAO implements UserDAO {

	public String deLoginName(String enLoginName, int enType) {
		String loginName = "";
		return loginName;
	}

	/**
	 * Looks up the active user whose f_vc_zhengsxx equals caInfo exactly. There are three
	 * outcomes: a filled User when a row matches, a blank User when none does, and null when any
	 * exception is thrown. Returning null on error sets this method apart from the other
	 * single-user lookups, which return whatever User they had built so far.
	 */
	public User getUserInfoByCA(String caInfo) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection con = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		User user = null;
		try {
			// Borrowed inside the try, so a failure here also reaches the catch and gives null,
			// and freeConnection then receives nulls.
			con = db.getConnection();
			// These aliases are the labels read during mapping below. JDBC matches column labels
			// without regard to case, so lowercase aliases such as aliasloginname and nativeplace
			// still answer getString("aliasLoginName") and getString("nativePlace").
			String sql = "select t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm as userName,t.f_nb_yonghxb as userSex,"
					+ "t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,"
					+ "t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_yonghsj as userMobile,t.f_vc_chuangjr as founder,"
					+ "t.f_vc_xiugr as updateMan,t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,"
					+ "t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark "
					+ ", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, "
					+ "t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime "
					+ ", t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 "
					+ "as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber "
					+ "from b_tyyh_yongh t "
					+ "where t.f_vc_zhengsxx=?" + " and t.f_nb_sfty = ?";
			pre = con.prepareStatement(sql);
			pre.setString(1, caInfo);
			// The state filter is bound as the string "0". Every lookup in this class repeats that
			// value, so changing the meaning of f_nb_sfty means touching each query.
			pre.setString(2, "0");
			rs = pre.executeQuery();
			// Created before the row check, so a miss returns an empty User rather than null.
			// Callers must test a mapped field, such as the user code, to tell a miss from a hit.
			user = new User();
			// Only the first row is read. If several active users share the same certificate text,
			// the rest are ignored, and which one wins depends on database order because the query
			// has no ORDER BY.
			if (rs.next()) {
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				// getInt returns 0 for SQL NULL, so a missing sex value arrives as Integer 0
				// rather than null. The same holds for orderCode, userType and both principal
				// flags.
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				// Mobile is the only text field normalised: NULL becomes "", while every other
				// string column carries SQL NULL through as Java null.
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					// java.sql.Date.toString yields the yyyy-mm-dd form, so any time of day held
					// in the column is dropped. When the column is NULL, insertTime is left unset
					// on the User.
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注
				// Runs one more query on a separately borrowed connection while this result set is
				// still open. The XML string it returns, or null if that query failed, is stored
				// as is.
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息
				user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名

				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
			}
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		} finally {
			// Receives whatever was assigned before a failure, including nulls. The return null in
			// the catch above still passes through here first, so resources are released on every
			// path.
			db.freeConnection(rs, pre, con);
		}
		return user;
	}

	/**
	 * Same column mapping, keyed on f_vc_yonghbh. Unlike getUserInfoByCA, exceptions are only
	 * printed. The caller gets null if the failure struck before the User was created, and a
	 * partly filled User if it struck during mapping.
	 */
	public User getUserInfoByUserCode(String userCode) {

		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		User user = null;
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,"
					+ "t.f_vc_yonghxm as userName,t.f_nb_yonghxb as userSex,t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,"
					+ "t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,"
					+ "t.f_vc_chuangjr as founder,t.f_vc_xiugr as updateMan,t.f_vc_yonghsj as userMobile,t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,"
					+ "t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,"
					+ "t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark, t.f_vc_aliasln as aliasLoginName, t.f_vc_degree as degree, "
					+ "t.f_vc_nation as nation, t.f_vc_birthday as birthday, t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, "
					+ "t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime, t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, "
					+ "t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, "
					+ "t.f_vc_zjno as credentialsnumber "
					+ "from b_tyyh_yongh t where t.f_vc_yonghbh=? and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, userCode);
			pre.setString(2, "0");
			rs = pre.executeQuery();
			// As in the CA lookup, a user code with no active row still comes back as a blank
			// User, not null.
			user = new User();
			if (rs.next()) {
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息
				// The alias is copied only when non-null, so a NULL column leaves the User's own
				// initial value in place. The CA, uid, email and group lookups copy it
				// unconditionally.
				if (rs.getString("aliasLoginName") != null) {
					user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名
				}
				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return user;
	}

	/**
	 * Returns true only when an active row matches loginName against either f_vc_yonghgh or
	 * f_vc_aliasln, and its stored password equals the encoded input. Every failure, including a
	 * lost connection, also reads as false, so a caller cannot tell a wrong password from a
	 * database error.
	 */
	public boolean validUser(String loginName, String loginPassword) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean flag = false;
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			// The same loginName is bound to both identifier placeholders. An alias therefore
			// signs in wherever the primary identifier would, and getUserInfoByUserGH resolves it
			// the same way.
			String sql = "select 1 from b_tyyh_yongh t "
					+ "where (t.f_vc_yonghgh = ? or t.f_vc_aliasln = ?)" + " and t.f_vc_yonghmm = ?"
					+ " and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, loginName);
			pre.setString(2, loginName);
			// The plain input is Base64-encoded so it can be compared with the stored text. For
			// example, "abc" is compared as "YWJj". updateUserPassword writes passwords in the
			// same form, which is what keeps the two in step.
			pre.setString(3, Base64Encoder.encode(loginPassword));
			pre.setString(4, "0");
			rs = pre.executeQuery();
			if (rs.next()) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return flag;
	}

	/**
	 * Checks only whether the exact certificate text exists among active rows. It uses the same
	 * matching rule as getUserInfoByCA, so true here means that lookup will find a row unless the
	 * data changes in between.
	 */
	public boolean validUserByCA(String caInfo) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean flag = false;
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select 1 from b_tyyh_yongh t where " + "t.f_vc_zhengsxx = ? and " + "t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, caInfo);
			pre.setString(2, "0");
			rs = pre.executeQuery();
			if (rs.next()) {
				flag = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return flag;
	}

	/**
	 * 读取用户在b_tyyh_kuozxxgl中关联的扩展属性，生成XML
	 * 
	 * @param userCode
	 *            用户的f_vc_yonghbh
	 * @return String 用户的属性
	 */
	private String getExpandInf(String userCode) {
		// Called from the row mappers with the user's f_vc_yonghbh. The connection is borrowed
		// before the try, and only SQLException is caught. Any other exception therefore leaves
		// this method after finally runs and lands in the caller's catch.
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String xmlStr = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		Connection conn = db.getConnection();
		try {
			StringBuffer sql = new StringBuffer();
			// epir is the link table that holds the per-user value. It is joined to b_tyyh_kuozxx
			// for each property's name and code, and to b_tyyh_yongh so the filter can use the
			// user code instead of the row id. A user with no linked properties yields no rows.
			sql.append("select epir.f_vc_guanglz as f_vc_guanglz, epi.f_vc_kuozmc as f_vc_kuozmc, epi.f_vc_kuozbh as f_vc_kuozbh")
					.append(" from  b_tyyh_kuozxxgl epir")
					.append(" inner join b_tyyh_kuozxx epi on epi.f_vc_kuozid = epir.fc_vc_kuozid")
					.append(" inner join b_tyyh_yongh tuser on tuser.f_vc_yonghid = epir.fc_vc_guanglid")
					.append(" where tuser.f_vc_yonghbh = ?");
			pre = conn.prepareStatement(sql.toString());
			pre.setString(1, userCode);
			rs = pre.executeQuery();
			// A fresh document is built on every call. With no rows the result is a root element
			// with no children, not null, so callers always get XML unless the query itself fails.
			Document doc = DocumentHelper.createDocument();
			Element root = doc.addElement("root");
			Element e = null;
			while (rs.next()) {
				// Each row becomes one property element with three attributes. For a row with name
				// A, code B and value C this is <property name="A" code="B" value="C"/>. Elements
				// follow the database's row order, since no ORDER BY is given.
				e = root.addElement("property");
				e.addAttribute("name", rs.getString("f_vc_kuozmc"))
						.addAttribute("code", rs.getString("f_vc_kuozbh"))
						.addAttribute("value", rs.getString("f_vc_guanglz"));
			}

			// Serialises the whole document, root and all property children, into one string for
			// User.setExpandInf.
			xmlStr = doc.asXML();

			// Returning inside the try still runs the finally block, so the connection, statement
			// and result set are released on success as well.
			return xmlStr;
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		// Reached only after a caught SQLException. xmlStr is assigned just before the early
		// return, so at this point it is still null.
		return xmlStr;
	}

	/**
	 * Full-profile lookup that accepts either f_vc_yonghgh or f_vc_aliasln, the same pair
	 * validUser checks, so any name that signs in resolves here. A miss gives a blank User; an
	 * error gives null or a partly filled User, as in getUserInfoByUserCode.
	 */
	public User getUserInfoByUserGH(String userGH) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		User user = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm "
					+ "as userName,t.f_nb_yonghxb as userSex,t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,t.f_vc_yonghdlm as userLoginame,"
					+ "t.f_vc_yonghzw as userDuty,t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_chuangjr as founder,"
					+ "t.f_vc_xiugr as updateMan,t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,t.f_vc_yonghsj as userMobile,t.f_vc_yongkjm as shortcutCode,"
					+ "t.f_vc_sfdwfzr as isUnitPrincipal,t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,"
					+ "t.f_vc_beiz as remark, t.f_vc_aliasln as aliasLoginName, t.f_vc_degree as degree, t.f_vc_nation as nation, "
					+ "t.f_vc_birthday as birthday, t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, "
					+ "t.f_vc_worktime as worktime, t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, "
					+ "t.f_vc_yonghsj3 as usermobile3, t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber "
					+ " from b_tyyh_yongh t " + "where (t.f_vc_yonghgh=? or t.f_vc_aliasln=?) "
					+ "and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			// One value feeds both placeholders. If one user's alias equals another user's
			// f_vc_yonghgh, both rows match and only the first returned is mapped.
			pre.setString(1, userGH);
			pre.setString(2, userGH);
			pre.setString(3, "0");
			rs = pre.executeQuery();
			user = new User();
			if (rs.next()) {
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注

				// Uses the user code just read from this row, not the userGH argument, because
				// extension properties are linked by f_vc_yonghbh.
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息

				// A NULL alias is skipped here rather than copied, which matches the lookup by
				// user code.
				if (rs.getString("aliasLoginName") != null) {
					user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名
				}

				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return user;
	}

	/**
	 * Lists active users linked to group groupId through b_tyyh_bmyhgl and b_tyyh_zuyonghgl. Only
	 * the user's f_nb_sfty is filtered; the group's own state is not checked. There is no
	 * DISTINCT, so a user reached through more than one link row appears once per path. The list
	 * is never null: an unknown group gives an empty list, and a failure mid-loop gives the users
	 * mapped so far.
	 */
	public List getUserByGroupID(String groupId) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		List list = new ArrayList();
		Connection conn = null;
		User user = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm as userName,t.f_nb_yonghxb as userSex,"
					+ "t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,"
					+ "t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_chuangjr as founder,t.f_vc_xiugr as updateMan,"
					+ "t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,t.f_vc_yonghsj as userMobile,t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,"
					+ "t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark "
					+ ", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, "
					+ "t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime, "
					+ "t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, "
					+ "t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber "
					+ "from b_tyyh_yongh t "
					+ "inner join b_tyyh_bmyhgl b on b.f_vc_yonghid=t.f_vc_yonghid "
					+ "inner join b_tyyh_zuyonghgl z on z.f_vc_yonghbmglid = b.f_vc_yonghbmglid "
					+ "inner join b_tyyh_yonghz yhz on yhz.f_vc_yonghzid = z.f_vc_yonghzid "
					+ "where yhz.f_vc_yonghzid=? and t.f_nb_sfty = ? ";
			pre = conn.prepareStatement(sql);
			pre.setString(1, groupId);
			pre.setString(2, "0");
			rs = pre.executeQuery();

			while (rs.next()) {
				// A new User is made for each row, so every list element is a separate object even
				// though one local variable holds them in turn.
				user = new User();
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注

				// Costs one extra query per member, so a group of n users takes n+1 queries and,
				// during each mapping, two borrowed connections at once.
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息

				user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名
				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
				list.add(user);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return list;
	}

	/**
	 * Returns the active groups whose owning row in b_tyyh_danw has f_vc_danwbm equal to unitCode.
	 * The join through f_vc_danwid lets callers pass the unit's code rather than its id. An
	 * unknown code or an error gives an empty list, never null.
	 */
	public List getGroupByUnitCode(String unitCode) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		List list = new ArrayList();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghzid as groupId,t.f_vc_zumc as groupName,t.f_vc_zums as groupDes,t.f_nb_shunxh as groupOrder,"
					+ "t.f_vc_chuangjrid as groupFounder,t.f_vc_xiugr as groupMender,t.f_vc_beiz as groupRemark,t.f_nb_sfty as groupState,"
					+ "t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime "
					+ "from b_tyyh_yonghz t inner join b_tyyh_danw b on t.f_vc_danwid=b.f_vc_danwid "
					+ "where b.f_vc_danwbm=? and t.f_nb_sfty=?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, unitCode);
			pre.setString(2, "0");
			rs = pre.executeQuery();
			while (rs.next()) {
				UserGroup group = new UserGroup();
				group.setId(rs.getString("groupId")); // 用户组编号
				group.setGroupName(rs.getString("groupName")); // 用户组名称
				group.setGroupDescription(rs.getString("groupDes")); // 用户组描述
				// getInt turns a NULL order into 0 before boxing, so every group gets a non-null
				// order value.
				group.setOrderCode(new Integer(rs.getInt("groupOrder"))); // 用户组顺序号
				group.setFounder(rs.getString("groupFounder")); // 用户组创建人
				group.setMender(rs.getString("groupMender")); // 用户组修改人
				group.setRemark(rs.getString("groupRemark")); // 用户组备注
				// Copied from the argument instead of read from the row. This is exact, because
				// the WHERE clause fixes every returned row to that unit code.
				group.setUnitCode(unitCode); // 用户组所属单位编号
				if (rs.getDate("insertTime") != null) {
					group.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					group.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				list.add(group);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return list;
	}

	/**
	 * Full-profile lookup keyed on the row id f_vc_yonghid. Its result rules match
	 * getUserInfoByUserCode: a blank User on a miss, and null or a partial User after an error.
	 */
	public User getUserInfoByUid(String uid) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		User user = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghid as userId,t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,"
					+ "t.f_vc_yonghxm as userName,t.f_nb_yonghxb as userSex,t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,"
					+ "t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,t.f_vc_yonghdh as userPhone,"
					+ "t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_chuangjr as founder,t.f_vc_xiugr as updateMan,"
					+ "t.f_vc_yonghsj as userMobile,t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,t.f_vc_yongkjm as shortcutCode,"
					+ "t.f_vc_sfdwfzr as isUnitPrincipal,t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,"
					+ "t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark "
					+ ", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday,"
					+ " t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime,"
					+ " t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3,"
					+ " t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber "
					+ "from b_tyyh_yongh t where t.f_vc_yonghid=? " + "and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, uid);
			pre.setString(2, "0");
			rs = pre.executeQuery();
			user = new User();
			if (rs.next()) {
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注

				// Extension properties are fetched by user code, not by the uid argument, because
				// getExpandInf filters on f_vc_yonghbh.
				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息

				user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名
				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return user;
	}

	/**
	 * Lighter form of getUserInfoByUid that returns only f_vc_yonghbh. The result is "" both when
	 * no active row has that id and when the query fails. It is null when the matched row's column
	 * is NULL.
	 */
	public String getUserCodeByUid(String uid) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String userCode = "";
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghbh as userCode " +
					"from b_tyyh_yongh t where t.f_vc_yonghid=? " + "and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, uid);
			pre.setString(2, "0");
			rs = pre.executeQuery();

			if (rs.next()) {
				// 用户编号
				userCode = rs.getString("userCode");
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return userCode;
	}

	/**
	 * Writes attValue into the single column named by attName, for the user whose f_vc_yonghbh
	 * equals sn, whatever that user's state. For example, attName "f_vc_beiz" builds "update
	 * b_tyyh_yongh set f_vc_beiz = ? where f_vc_yonghbh = ?". True means at least one row changed.
	 * A rejected name, a name the table lacks, no matching user and any failure all give false.
	 */
	public boolean setJsglOrg(String sn, String attName, String attValue) {
		boolean b = false;
		// 列名无法作为参数绑定，只接受由字母、数字和下划线组成的列名
		if (attName == null || !attName.matches("[A-Za-z0-9_]+")) {
			return b;
		}
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = new StringBuffer("update b_tyyh_yongh set ").append(attName)
					.append(" = ? where f_vc_yonghbh = ?").toString();
			pre = conn.prepareStatement(sql);
			pre.setString(1, attValue);
			pre.setString(2, sn);
			// executeUpdate returns the number of rows changed. Because no state filter is
			// applied, inactive users are updated too.
			int n = pre.executeUpdate();
			if (n > 0) {
				b = true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return b;
	}

	/**
	 * Returns the decoded plain password of the active user with this f_vc_yonghgh, reversing the
	 * encoding in updateUserPassword. Unlike validUser, it does not accept an alias. A miss or a
	 * failure gives "".
	 */
	public String getUserPasswordByUserGH(String userGH) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		String pwd = "";
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghmm from b_tyyh_yongh t "
					+ "where t.f_vc_yonghgh=? and t.f_nb_sfty=0";
			pre = conn.prepareStatement(sql);
			pre.setString(1, userGH);
			rs = pre.executeQuery();
			if (rs.next()) {
				pwd = rs.getString("f_vc_yonghmm");
				// Decoded before returning, so a stored "YWJj" reaches the caller as "abc".
				pwd = Base64Decoder.decode(pwd);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return pwd;
	}

	/**
	 * Removes the user row keyed by f_vc_yonghbh, whatever its state; the statement names only
	 * b_tyyh_yongh. Returns true when at least one row was deleted. Only SQLException is caught,
	 * so any runtime exception still propagates once the finally block has released the
	 * connection.
	 */
	public boolean deletePrincipal(String principalNameValue) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql = "delete from b_tyyh_yongh where f_vc_yonghbh=?";
		Connection conn = null;
		PreparedStatement pre = null;
		try {
			conn = db.getConnection();
			pre = conn.prepareStatement(sql);
			pre.setString(1, principalNameValue);
			int n = pre.executeUpdate();
			if (n > 0) {
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			// An update produces no result set, so null is passed in its place.
			db.freeConnection(null, pre, conn);
		}
		return b;
	}

	/**
	 * Overwrites the mobile, email and phone columns of the user whose f_vc_yonghgh equals sn.
	 * Here sn is matched against f_vc_yonghgh, whereas setJsglOrg and deletePrincipal match it
	 * against f_vc_yonghbh. All three columns are replaced on every call, so callers must pass the
	 * current values of fields that should stay the same. No state filter is applied.
	 */
	public boolean updateUser(String sn, String mobileValue, String mailValue, String telephoneValue) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql = "update b_tyyh_yongh t set t.f_vc_yonghsj=?," + "t.f_nb_yonghdzyj=?,t.f_vc_yonghdh=? "
				+ "where t.f_vc_yonghgh=?";
		Connection conn = null;
		PreparedStatement pre = null;
		try {
			conn = db.getConnection();
			pre = conn.prepareStatement(sql);
			pre.setString(1, mobileValue);
			pre.setString(2, mailValue);
			pre.setString(3, telephoneValue);
			pre.setString(4, sn);
			// True as soon as one row changes. If sn matches nothing, the call quietly returns
			// false without error.
			int n = pre.executeUpdate();
			if (n > 0) {
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(null, pre, conn);
		}
		return b;
	}

	/**
	 * The same update as the four-argument overload, plus f_vc_aliasln. validUser and
	 * getUserInfoByUserGH accept the alias as a login name, so changing it changes what the user
	 * signs in with. This method checks nothing against other users' identifiers;
	 * getUserByUserAliasLN can tell beforehand whether an alias is already held.
	 */
	public boolean updateUser(String sn, String mobileValue, String mailValue, String telephoneValue,
			String aliasLoginName) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql = "update b_tyyh_yongh t set t.f_vc_yonghsj=?," + "t.f_nb_yonghdzyj=?,t.f_vc_yonghdh=?,"
				+ "t.f_vc_aliasln=? " + "where t.f_vc_yonghgh=?";
		Connection conn = null;
		PreparedStatement pre = null;
		try {
			conn = db.getConnection();
			pre = conn.prepareStatement(sql);
			pre.setString(1, mobileValue);
			pre.setString(2, mailValue);
			pre.setString(3, telephoneValue);
			pre.setString(4, aliasLoginName);
			pre.setString(5, sn);
			int n = pre.executeUpdate();
			if (n > 0) {
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(null, pre, conn);
		}
		return b;
	}

	/**
	 * Full-profile lookup on exact text equality with f_nb_yonghdzyj. If several active users
	 * share an address, only the first row returned is mapped. Miss and error results follow
	 * getUserInfoByUserCode.
	 */
	public User getUserInfoByEmail(String email) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		User user = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghid as userId,t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm as userName,"
					+ "t.f_nb_yonghxb as userSex,t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,t.f_vc_yonghdlm as userLoginame,"
					+ "t.f_vc_yonghzw as userDuty,t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,"
					+ "t.f_vc_chuangjr as founder,t.f_vc_xiugr as updateMan,t.f_vc_yonghsj as userMobile,t.f_vc_yonghlx as userType,"
					+ "t.f_nb_sfty as statue,t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,t.f_vc_sfbmfzr as isDeptPrincipal,"
					+ "t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark "
					+ ", t.f_vc_aliasln as aliasloginname, t.f_vc_degree as degree, t.f_vc_nation as nation, t.f_vc_birthday as birthday, "
					+ "t.f_vc_nativeplace as nativeplace, t.f_vc_specialty as specialty, t.f_vc_schoolage as schoolage, t.f_vc_worktime as worktime, "
					+ "t.f_vc_joinpartage as jointhepartyage, t.f_vc_dutylevel as userdutylevel, t.f_vc_yonghsj2 as usermobile2, t.f_vc_yonghsj3 as usermobile3, "
					+ "t.f_vc_officeno as officenumber, t.f_vc_zjtype as credentialstype, t.f_vc_zjno as credentialsnumber "
					+ "from b_tyyh_yongh t where t.f_nb_yonghdzyj=? " + "and t.f_nb_sfty = ?";
			pre = conn.prepareStatement(sql);
			pre.setString(1, email);
			pre.setString(2, "0");
			rs = pre.executeQuery();
			user = new User();
			if (rs.next()) {
				user.setUserCode(rs.getString("userCode")); // 用户编号
				user.setUserGH(rs.getString("userGH")); // 用户工号
				user.setUserName(rs.getString("userName")); // 用户名称
				user.setUserSex(new Integer(rs.getInt("userSex"))); // 用户性别
				user.setUserPass(rs.getString("userPass")); // 用户密码
				String userMobile = rs.getString("userMobile");
				if (userMobile != null) { // 用户手机号码
					user.setMobile(userMobile);
				} else {
					user.setMobile("");
				}
				user.setCaCertificate(rs.getString("caCertificate")); // 用户CA证书信息
				user.setUserLoginame(rs.getString("userLoginame")); // 用户登陆名
				user.setUserDuty(rs.getString("userDuty")); // 用户职务
				user.setUserPhone(rs.getString("userPhone")); // 用户电话
				user.setUserEmail(rs.getString("userEmail")); // 用户电子邮件
				user.setOrderCode(rs.getInt("orderCode")); // 用户顺序号
				user.setFounder(rs.getString("founder")); // 用户创建人
				user.setUpdateMan(rs.getString("updateMan")); // 用户修改人
				user.setUserType(rs.getInt("userType")); // 用户类型
				user.setState(rs.getString("statue")); // 是否有效 0:有效 1:无效
				user.setShortcutCode(rs.getString("shortcutCode")); // 用户快捷键
				user.setIsUnitPrincipal(new Integer(rs.getInt("isUnitPrincipal"))); // 是否是单位负责人（0
																					// 否；1
																					// 是）
				user.setIsDeptPrincipal(new Integer(rs.getInt("isDeptPrincipal"))); // 是否是部门负责人（0
																					// 否；1
																					// 是）
				if (rs.getDate("insertTime") != null) {
					user.setInsertTime(rs.getDate("insertTime").toString()); // 用户生成时间
				}
				if (rs.getDate("updateTime") != null) {
					user.setUpdateTime(rs.getDate("updateTime").toString()); // 用户更新时间
				}
				user.setRemark(rs.getString("remark")); // 用户备注

				String info = getExpandInf(rs.getString("userCode"));
				user.setExpandInf(info); // 扩展信息

				user.setAliasLoginName(rs.getString("aliasLoginName")); // 别名登陆名
				user.setDegree(rs.getString("degree")); // 学位
				user.setNation(rs.getString("nation")); // 民族
				user.setBirthday(rs.getString("birthday")); // 出生日期
				user.setNativePlace(rs.getString("nativePlace")); // 籍贯
				user.setSpecialty(rs.getString("specialty")); // 专业
				user.setSchoolAge(rs.getString("schoolAge")); // 学年
				user.setWorkTime(rs.getString("workTime")); // 参加工作时间
				user.setJoinThePartyAge(rs.getString("joinThePartyAge")); // 入党时间
				user.setUserDutyLevel(rs.getString("userDutyLevel")); // 职务等级
				user.setUserMobile2(rs.getString("userMobile2")); // 第二个手机号码
				user.setUserMobile3(rs.getString("userMobile3")); // 第三个手机号码
				user.setOfficeNumber(rs.getString("officeNumber")); // 办公室号
				user.setCredentialsType(rs.getString("credentialsType")); // 证件类型
				user.setCredentialsNumber(rs.getString("credentialsNumber")); // 证件编号
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return user;
	}

	/**
	 * Stores pwd in the Base64 form that validUser compares against and getUserPasswordByUserGH
	 * decodes. It is keyed on f_vc_yonghgh only, so an alias cannot be used, and inactive users
	 * are updated too. True when at least one row changed.
	 */
	public boolean updateUserPassword(String userGh, String pwd) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		boolean b = false;
		String sql = "update b_tyyh_yongh t set t.f_vc_yonghmm=? where " + "t.f_vc_yonghgh=?";
		Connection conn = null;
		PreparedStatement pre = null;
		try {
			conn = db.getConnection();
			pre = conn.prepareStatement(sql);
			// Encoding at write time is what keeps this method, validUser and
			// getUserPasswordByUserGH consistent. Writing raw text here would make later sign-ins
			// fail and decoding return garbage.
			pre.setString(1, Base64Encoder.encode(pwd));
			pre.setString(2, userGh);
			int n = pre.executeUpdate();
			if (n > 0) {
				b = true;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		} finally {
			db.freeConnection(null, pre, conn);
		}
		return b;
	}

	/**
	 * Only whether a row exists matters; the selected columns are never read. The result is true
	 * when any row, active or not, has f_vc_aliasln equal to alias, so an alias held by an
	 * inactive user still reads as taken. A database error also yields false, just as a free alias
	 * does.
	 */
	public boolean getUserByUserAliasLN(String alias) {
		DBUtilConsole db = DBUtilConsole.getInitDBUtilConsole();
		Connection conn = null;
		PreparedStatement pre = null;
		ResultSet rs = null;
		try {
			conn = db.getConnection();
			String sql = "select t.f_vc_yonghgh as userGH,t.f_vc_yonghbh as userCode,t.f_vc_yonghxm as userName,t.f_nb_yonghxb as userSex,"
					+ "t.f_vc_yonghmm as userPass,t.f_vc_zhengsxx as caCertificate,t.f_vc_yonghdlm as userLoginame,t.f_vc_yonghzw as userDuty,"
					+ "t.f_vc_yonghdh as userPhone,t.f_nb_yonghdzyj as userEmail,t.f_nb_shunxh as orderCode,t.f_vc_chuangjr as founder,t.f_vc_xiugr as updateMan,"
					+ "t.f_vc_yonghlx as userType,t.f_nb_sfty as statue,t.f_vc_yonghsj as userMobile,t.f_vc_yongkjm as shortcutCode,t.f_vc_sfdwfzr as isUnitPrincipal,"
					+ "t.f_vc_sfbmfzr as isDeptPrincipal,t.f_dt_shengcsj as insertTime,t.f_dt_gengxsj as updateTime,t.f_vc_beiz as remark "
					+ "from b_tyyh_yongh t " + "where t.F_VC_ALIASLN=? ";
			pre = conn.prepareStatement(sql);
			pre.setString(1, alias);
			rs = pre.executeQuery();
			if (rs.next()) {
				// Returning from inside the try still runs the finally block, so the connection is
				// freed on the found, not-found and error paths alike.
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			db.freeConnection(rs, pre, conn);
		}
		return false;
	}
}
