/*
 * Holds one department as a plain bean: codes, a full name and a short name each with numbered
 * variants, ordering, audit fields, contact fields and extension data. It refers to other records
 * only through code strings such as unitCode and parentDeptCode, and nothing here resolves those
 * codes. Getters return fields as stored, and setters assign them without validation.
 */
package com.evlatro.remote.model;

import org.dom4j.Document;

public class Dept{
	private String depCode;
	private String depFullName;
	private String depShortName;
	private String unitCode;
	/**
	 * orderCode and isEffective are primitive ints, so a fresh bean reports 0 for both; no range
	 * is enforced.
	 */
	private int orderCode;
	private String founder;
	/**
	 * insertTime and updateTime are plain strings; no date format is parsed or checked here.
	 */
	private String insertTime;
	private String updateTime;
	private int isEffective;
	private String deptPrincipal;
	private String shortcutCode;
	private String updateMan;
	/**
	 * expandInf and expandDoc are separate fields, and setting one does not update the other.
	 * setExpandDoc stores the given dom4j Document reference itself, so later changes to that
	 * document show through getExpandDoc.
	 */
	private String expandInf;
	private Document expandDoc;
	private String parentDeptCode;
	/**
	 * The numbered name fields are independent of depFullName and depShortName; none falls back to
	 * another when null.
	 */
	private String depFullName2;
	private String depFullName3;
	private String depShortName2;
	private String depShortName3;
	private String depEmail;
	private String tel;
	
	public String getDepCode() {
		return depCode;
	}
	public void setDepCode(String depCode) {
		this.depCode = depCode;
	}
	public String getDepFullName() {
		return depFullName;
	}
	public void setDepFullName(String depFullName) {
		this.depFullName = depFullName;
	}
	public String getDepShortName() {
		return depShortName;
	}
	public void setDepShortName(String depShortName) {
		this.depShortName = depShortName;
	}
	public String getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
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
	public int getIsEffective() {
		return isEffective;
	}
	public void setIsEffective(int isEffective) {
		this.isEffective = isEffective;
	}
	public String getDeptPrincipal() {
		return deptPrincipal;
	}
	public void setDeptPrincipal(String deptPrincipal) {
		this.deptPrincipal = deptPrincipal;
	}
	public String getShortcutCode() {
		return shortcutCode;
	}
	public void setShortcutCode(String shortcutCode) {
		this.shortcutCode = shortcutCode;
	}
	public String getUpdateMan() {
		return updateMan;
	}
	public void setUpdateMan(String updateMan) {
		this.updateMan = updateMan;
	}
	public String getExpandInf() {
		return expandInf;
	}
	public void setExpandInf(String expandInf) {
		this.expandInf = expandInf;
	}
	public Document getExpandDoc() {
		return expandDoc;
	}
	public void setExpandDoc(Document expandDoc) {
		this.expandDoc = expandDoc;
	}
	public String getParentDeptCode() {
		return parentDeptCode;
	}
	public void setParentDeptCode(String parentDeptCode) {
		this.parentDeptCode = parentDeptCode;
	}
	public String getDepFullName2() {
		return depFullName2;
	}
	public void setDepFullName2(String depFullName2) {
		this.depFullName2 = depFullName2;
	}
	public String getDepFullName3() {
		return depFullName3;
	}
	public void setDepFullName3(String depFullName3) {
		this.depFullName3 = depFullName3;
	}
	public String getDepShortName2() {
		return depShortName2;
	}
	public void setDepShortName2(String depShortName2) {
		this.depShortName2 = depShortName2;
	}
	public String getDepShortName3() {
		return depShortName3;
	}
	public void setDepShortName3(String depShortName3) {
		this.depShortName3 = depShortName3;
	}
	public String getDepEmail() {
		return depEmail;
	}
	public void setDepEmail(String depEmail) {
		this.depEmail = depEmail;
	}
	public String getTel() {
		return tel;
	}
	public void setTel(String tel) {
		this.tel = tel;
	}
	
}
