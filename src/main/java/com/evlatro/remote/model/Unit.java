/*
 * Holds one organizational unit as a plain bean. Its fields cover the code, a full name and a
 * short name each with numbered variants, type, contact and address fields, parent code and path,
 * ordering and audit fields. The rest are web address, remark, email, English name, extension
 * data, organization code, location and network type. Getters return fields as stored, and setters
 * assign them without validation or conversion.
 */
package com.evlatro.remote.model;

import org.dom4j.Document;

public class Unit{
	private String unitCode;
	private String unitFullName;
	private String unitFullName2;
	private String unitFullName3;
	private String unitShortName;
	private String unitShortName2;
	private String unitShortName3;
	/**
	 * unitType, orderCode and isEffective are ints, so each reads 0 on a fresh bean; no allowed
	 * range is checked.
	 */
	private int unitType;
	private String unitLinkman;
	private String unitTel;
	private String unitZip;
	private String unitAddress;
	/**
	 * parentCode and unitAllPath are independent strings; setting the parent does not recompute
	 * the path, and nothing here keeps the two consistent.
	 */
	private String parentCode;
	private String unitAllPath;
	private int orderCode;
	private String founder;
	/**
	 * insertTime and updateTime hold text exactly as given; no timestamp format is enforced.
	 */
	private String insertTime;
	private String updateTime;
	private int isEffective;
	private String unitWebAddress;
	private String remark;
	private String email;
	private String updateMan;
	private String unitArtificialPerson;
	private String unitEnName;
	/**
	 * expandInf and expandDoc are kept apart: neither setter touches the other field, and
	 * setExpandDoc keeps the caller's dom4j Document reference rather than a copy.
	 */
	private String expandInf;
	private Document expandDoc;
	private String unitOrgCode;
	private String unitLocation;
	/**
	 * networkType is free text; nothing here constrains its values.
	 */
	private String networkType;
	public String getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
	}
	public String getUnitShortName() {
		return unitShortName;
	}
	public void setUnitShortName(String unitShortName) {
		this.unitShortName = unitShortName;
	}
	public int getUnitType() {
		return unitType;
	}
	public void setUnitType(int unitType) {
		this.unitType = unitType;
	}
	public String getUnitLinkman() {
		return unitLinkman;
	}
	public void setUnitLinkman(String unitLinkman) {
		this.unitLinkman = unitLinkman;
	}
	public String getUnitTel() {
		return unitTel;
	}
	public void setUnitTel(String unitTel) {
		this.unitTel = unitTel;
	}
	public String getUnitZip() {
		return unitZip;
	}
	public void setUnitZip(String unitZip) {
		this.unitZip = unitZip;
	}
	public String getUnitAddress() {
		return unitAddress;
	}
	public void setUnitAddress(String unitAddress) {
		this.unitAddress = unitAddress;
	}
	public String getParentCode() {
		return parentCode;
	}
	public void setParentCode(String parentCode) {
		this.parentCode = parentCode;
	}
	public String getUnitAllPath() {
		return unitAllPath;
	}
	public void setUnitAllPath(String unitAllPath) {
		this.unitAllPath = unitAllPath;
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
	public String getUnitWebAddress() {
		return unitWebAddress;
	}
	public void setUnitWebAddress(String unitWebAddress) {
		this.unitWebAddress = unitWebAddress;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getEmail() {
		return email;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public String getUpdateMan() {
		return updateMan;
	}
	public void setUpdateMan(String updateMan) {
		this.updateMan = updateMan;
	}
	public String getUnitArtificialPerson() {
		return unitArtificialPerson;
	}
	public void setUnitArtificialPerson(String unitArtificialPerson) {
		this.unitArtificialPerson = unitArtificialPerson;
	}
	public String getUnitEnName() {
		return unitEnName;
	}
	public void setUnitEnName(String unitEnName) {
		this.unitEnName = unitEnName;
	}
	/**
	 * The numbered name variants are unrelated fields; a null unitFullName2 or unitShortName2 does
	 * not fall back to the unnumbered name.
	 */
	public String getUnitFullName() {
		return unitFullName;
	}
	public void setUnitFullName(String unitFullName) {
		this.unitFullName = unitFullName;
	}
	public String getUnitFullName2() {
		return unitFullName2;
	}
	public void setUnitFullName2(String unitFullName2) {
		this.unitFullName2 = unitFullName2;
	}
	public String getUnitFullName3() {
		return unitFullName3;
	}
	public void setUnitFullName3(String unitFullName3) {
		this.unitFullName3 = unitFullName3;
	}
	public String getUnitShortName2() {
		return unitShortName2;
	}
	public void setUnitShortName2(String unitShortName2) {
		this.unitShortName2 = unitShortName2;
	}
	public String getUnitShortName3() {
		return unitShortName3;
	}
	public void setUnitShortName3(String unitShortName3) {
		this.unitShortName3 = unitShortName3;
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
	public String getUnitOrgCode() {
		return unitOrgCode;
	}
	public void setUnitOrgCode(String unitOrgCode) {
		this.unitOrgCode = unitOrgCode;
	}
	public String getUnitLocation() {
		return unitLocation;
	}
	public void setUnitLocation(String unitLocation) {
		this.unitLocation = unitLocation;
	}
	public String getNetworkType() {
		return networkType;
	}
	public void setNetworkType(String networkType) {
		this.networkType = networkType;
	}
	
}
