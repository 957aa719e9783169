/*
 * Holds one application entry as a plain bean: code, name, unit, URL, category and ordering value,
 * plus left and right target/URL pairs, an app target and a portalet value. Each getter returns
 * its field as stored, and each setter assigns it without checks.
 */
package com.evlatro.remote.model;

public class Apply {
	private String applyCode;
	private String applyName;
	private String applyOfUnit;
	private String applyUrl;
	private String applyCategoryCode;
	/**
	 * orderCode is an Integer, so it stays null until set, unlike the int orderCode in Dept and
	 * Unit, which defaults to 0.
	 */
	private Integer orderCode;
	
	/**
	 * The left and right target and URL fields are independent strings; nothing here ties a target
	 * to its URL.
	 */
	private String leftTarget;
	
	private String leftURL;
	
	private String rightTarget;
	
	private String rightURL;
	
	private String portalet;
	
	private String appTarget;

	public String getApplyCategoryCode() {
		return applyCategoryCode;
	}

	public void setApplyCategoryCode(String applyCategoryCode) {
		this.applyCategoryCode = applyCategoryCode;
	}

	public String getApplyCode() {
		return applyCode;
	}

	public void setApplyCode(String applyCode) {
		this.applyCode = applyCode;
	}

	public String getApplyName() {
		return applyName;
	}

	public void setApplyName(String applyName) {
		this.applyName = applyName;
	}

	public String getApplyOfUnit() {
		return applyOfUnit;
	}

	public void setApplyOfUnit(String applyOfUnit) {
		this.applyOfUnit = applyOfUnit;
	}

	public String getApplyUrl() {
		return applyUrl;
	}

	public void setApplyUrl(String applyUrl) {
		this.applyUrl = applyUrl;
	}

	public Integer getOrderCode() {
		return orderCode;
	}

	public void setOrderCode(Integer orderCode) {
		this.orderCode = orderCode;
	}

	public String getLeftTarget() {
		return leftTarget;
	}

	public void setLeftTarget(String leftTarget) {
		this.leftTarget = leftTarget;
	}

	public String getLeftURL() {
		return leftURL;
	}

	public void setLeftURL(String leftURL) {
		this.leftURL = leftURL;
	}

	public String getRightTarget() {
		return rightTarget;
	}

	public void setRightTarget(String rightTarget) {
		this.rightTarget = rightTarget;
	}

	public String getRightURL() {
		return rightURL;
	}

	public void setRightURL(String rightURL) {
		this.rightURL = rightURL;
	}
	public String getPortalet() {
		return portalet;
	}
	public void setPortalet(String portalet) {
		this.portalet = portalet;
	}

	public String getAppTarget() {
		return appTarget;
	}

	public void setAppTarget(String appTarget) {
		this.appTarget = appTarget;
	}

}
