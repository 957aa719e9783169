/*
 * Carries a user's identity, contact, personnel and bookkeeping fields between the data layer and
 * the services as mutable properties. Every getter returns exactly what its setter stored, with no
 * copying, checking or conversion. The bean therefore holds whatever form the reader of the row
 * chose, such as dates and times kept as Strings.
 */
package com.evlatro.remote.model;

/**
 * Plain bean for one row of b_tyyh_yongh as the DAOs read it. userSex and the two principal
 * flags are Integer objects, while orderCode and userType are ints that read as 0 until set.
 */
public class User {

	/**
	 * The code the services take as a user's key, such as user04 in the tests; UnitServiceTest
	 * tells users apart by it.
	 */
	private String userCode;
	/**
	 * Kept apart from userCode: the entrust and favorite look-ups in the tests take values of this
	 * kind, such as 000004, rather than codes like user04.
	 */
	private String userGH;
	private String userName;
	/**
	 * An Integer, so it can be null when unset; unboxing it into an int while it is null throws
	 * NullPointerException.
	 */
	private Integer userSex;
	/**
	 * Stored and returned as the same String; nothing in this bean hashes, masks or copies it.
	 */
	private String userPass;
	private String caCertificate;
	private String userLoginame;
	private String userDuty;
	private String userPhone;
	private String userEmail;
	private String mobile;
	/**
	 * Reads 0 when no value was set, the same as an explicit order of 0, so a sort on it alone
	 * cannot put unordered users last.
	 */
	private int orderCode;
	private String founder;
	private String updateMan;
	/**
	 * Primitive like orderCode, so 0 stands for both unset and a stored 0.
	 */
	private int userType;
	private String state;
	private String shortcutCode;
	/**
	 * Like userSex, null here means unset; compare with equals or check for null first, because
	 * comparing it against an int literal unboxes it and throws on null.
	 */
	private Integer isUnitPrincipal;
	private Integer isDeptPrincipal;
	/**
	 * Times and dates here and in birthday and workTime are plain Strings, so their format is
	 * whatever the reader stored, and nothing here parses or validates them.
	 */
	private String insertTime;
	private String updateTime;
	private String remark;
	/**
	 * Held as one raw String; any structure inside it is left to callers to parse.
	 */
	private String expandInf;
	/**
	 * Filled only by some look-ups. In UnitServiceTest, getUsersByDepCode and getUsersByUnitCode
	 * leave it null, while getUsersInfoByUnitCode and getUserListByAuth set it, and
	 * getUserListByAuth returns one bean per department for a user who has two.
	 */
	private String deptCode;
	private String aliasLoginName;
	private String degree;
	private String nation;
	private String birthday;
	private String nativePlace;
	private String specialty;
	private String schoolAge;
	private String workTime;
	private String joinThePartyAge;
	private String userDutyLevel;
	private String userMobile2;
	private String userMobile3;
	private String officeNumber;
	private String credentialsType;
	private String credentialsNumber;

	public String getUserCode() {
		return userCode;
	}
	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}
	public String getUserGH() {
		return userGH;
	}
	public void setUserGH(String userGH) {
		this.userGH = userGH;
	}
	public String getUserName() {
		return userName;
	}
	public void setUserName(String userName) {
		this.userName = userName;
	}
	public Integer getUserSex() {
		return userSex;
	}
	public void setUserSex(Integer userSex) {
		this.userSex = userSex;
	}
	public String getUserPass() {
		return userPass;
	}
	public void setUserPass(String userPass) {
		this.userPass = userPass;
	}
	public String getCaCertificate() {
		return caCertificate;
	}
	public void setCaCertificate(String caCertificate) {
		this.caCertificate = caCertificate;
	}
	public String getUserLoginame() {
		return userLoginame;
	}
	public void setUserLoginame(String userLoginame) {
		this.userLoginame = userLoginame;
	}
	public String getUserDuty() {
		return userDuty;
	}
	public void setUserDuty(String userDuty) {
		this.userDuty = userDuty;
	}
	public String getUserPhone() {
		return userPhone;
	}
	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}
	public String getUserEmail() {
		return userEmail;
	}
	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}
	public String getMobile() {
		return mobile;
	}
	public void setMobile(String mobile) {
		this.mobile = mobile;
	}
	public int getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(int orderCode) {
		this.orderCode = orderCode;
	}
	public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	public String getUpdateMan() {
		return updateMan;
	}
	public void setUpdateMan(String updateMan) {
		this.updateMan = updateMan;
	}
	public int getUserType() {
		return userType;
	}
	public void setUserType(int userType) {
		this.userType = userType;
	}
	public String getState() {
		return state;
	}
	public void setState(String state) {
		this.state = state;
	}
	public String getShortcutCode() {
		return shortcutCode;
	}
	public void setShortcutCode(String shortcutCode) {
		this.shortcutCode = shortcutCode;
	}
	public Integer getIsUnitPrincipal() {
		return isUnitPrincipal;
	}
	public void setIsUnitPrincipal(Integer isUnitPrincipal) {
		this.isUnitPrincipal = isUnitPrincipal;
	}
	public Integer getIsDeptPrincipal() {
		return isDeptPrincipal;
	}
	public void setIsDeptPrincipal(Integer isDeptPrincipal) {
		this.isDeptPrincipal = isDeptPrincipal;
	}
	public String getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(String insertTime) {
		this.insertTime = insertTime;
	}
	public String getUpdateTime() {
		return updateTime;
	}
	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getExpandInf() {
		return expandInf;
	}
	public void setExpandInf(String expandInf) {
		this.expandInf = expandInf;
	}
	public String getDeptCode() {
		return deptCode;
	}
	public void setDeptCode(String deptCode) {
		this.deptCode = deptCode;
	}
	public String getAliasLoginName() {
		return aliasLoginName;
	}
	public void setAliasLoginName(String aliasLoginName) {
		this.aliasLoginName = aliasLoginName;
	}
	public String getDegree() {
		return degree;
	}
	public void setDegree(String degree) {
		this.degree = degree;
	}
	public String getNation() {
		return nation;
	}
	public void setNation(String nation) {
		this.nation = nation;
	}
	public String getBirthday() {
		return birthday;
	}
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}
	public String getNativePlace() {
		return nativePlace;
	}
	public void setNativePlace(String nativePlace) {
		this.nativePlace = nativePlace;
	}
	public String getSpecialty() {
		return specialty;
	}
	public void setSpecialty(String specialty) {
		this.specialty = specialty;
	}
	public String getSchoolAge() {
		return schoolAge;
	}
	public void setSchoolAge(String schoolAge) {
		this.schoolAge = schoolAge;
	}
	public String getWorkTime() {
		return workTime;
	}
	public void setWorkTime(String workTime) {
		this.workTime = workTime;
	}
	public String getJoinThePartyAge() {
		return joinThePartyAge;
	}
	public void setJoinThePartyAge(String joinThePartyAge) {
		this.joinThePartyAge = joinThePartyAge;
	}
	public String getUserDutyLevel() {
		return userDutyLevel;
	}
	public void setUserDutyLevel(String userDutyLevel) {
		this.userDutyLevel = userDutyLevel;
	}
	public String getUserMobile2() {
		return userMobile2;
	}
	public void setUserMobile2(String userMobile2) {
		this.userMobile2 = userMobile2;
	}
	public String getUserMobile3() {
		return userMobile3;
	}
	public void setUserMobile3(String userMobile3) {
		this.userMobile3 = userMobile3;
	}
	public String getOfficeNumber() {
		return officeNumber;
	}
	public void setOfficeNumber(String officeNumber) {
		this.officeNumber = officeNumber;
	}
	public String getCredentialsType() {
		return credentialsType;
	}
	public void setCredentialsType(String credentialsType) {
		this.credentialsType = credentialsType;
	}
	public String getCredentialsNumber() {
		return credentialsNumber;
	}
	public void setCredentialsNumber(String credentialsNumber) {
		this.credentialsNumber = credentialsNumber;
	}

}
