/*
 * Carries one user group and the unit it belongs to as mutable properties, each getter returning
 * what its setter last stored with no checking.
 */
package com.evlatro.remote.model;

/**
 * Plain bean for one user group of b_tyyh_yonghz, with the code of the unit it belongs to.
 */
public class UserGroup {

	/**
	 * The group's key is a String named id rather than a code field as in the other beans; nothing
	 * here generates or checks it.
	 */
	private String id;
	private String groupName;
	private String groupDescription;
	/**
	 * An Integer, unlike the int orderCode of User, so an unset order is null, and sorting or
	 * unboxing it needs a null check first.
	 */
	private Integer orderCode;
	private String founder;
	private String mender;
	private String remark;
	/**
	 * Links the group to a unit by code only; no Unit object is held, so callers look the unit up
	 * themselves.
	 */
	private String unitCode;
	/**
	 * Both times are Strings in whatever format the reader stored.
	 */
	private String insertTime;
	private String updateTime;

	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getGroupName() {
		return groupName;
	}
	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}
	public String getGroupDescription() {
		return groupDescription;
	}
	public void setGroupDescription(String groupDescription) {
		this.groupDescription = groupDescription;
	}
	public Integer getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(Integer orderCode) {
		this.orderCode = orderCode;
	}
	public String getFounder() {
		return founder;
	}
	public void setFounder(String founder) {
		this.founder = founder;
	}
	public String getMender() {
		return mender;
	}
	public void setMender(String mender) {
		this.mender = mender;
	}
	public String getRemark() {
		return remark;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getUnitCode() {
		return unitCode;
	}
	public void setUnitCode(String unitCode) {
		this.unitCode = unitCode;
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

}
