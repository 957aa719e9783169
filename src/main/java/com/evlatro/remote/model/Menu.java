/*
 * Holds one menu node as a plain bean, with a code, name, auth URL, type, ordering, id, parent
 * code, path and the menuMs and menuBz strings. Child menus and child functions sit in two raw
 * Lists whose element types this code does not fix.
 */
package com.evlatro.remote.model;

import java.util.List;

public class Menu {

	private String menuCode;

	private String menuName;
	
	private String authUrl;
	
	/**
	 * memuType is an int and reads 0 until set; its getter and setter keep the same spelling.
	 */
	private int memuType;
	
	/**
	 * orderCode is a String here, unlike the int orderCode of Dept and Unit.
	 */
	private String orderCode;
	
	/**
	 * Setters store the given list references, so a caller that changes its list afterwards
	 * changes what this menu returns.
	 */
	private List childrenMenu;
	
	private List childrenFunction;
	
	private String menuId;
	
	private String parentMenuCode;
	
	private String allPath;
	
	private String menuMs;
	private String menuBz;
	
	public String getAuthUrl() {
		return authUrl;
	}
	public void setAuthUrl(String authUrl) {
		this.authUrl = authUrl;
	}
	public int getMemuType() {
		return memuType;
	}
	public void setMemuType(int memuType) {
		this.memuType = memuType;
	}
	public String getMenuCode() {
		return menuCode;
	}
	public void setMenuCode(String menuCode) {
		this.menuCode = menuCode;
	}
	public String getMenuName() {
		return menuName;
	}
	public void setMenuName(String menuName) {
		this.menuName = menuName;
	}
	public String getOrderCode() {
		return orderCode;
	}
	public void setOrderCode(String orderCode) {
		this.orderCode = orderCode;
	}
	public List getChildrenMenu() {
		return childrenMenu;
	}
	public void setChildrenMenu(List childrenMenu) {
		this.childrenMenu = childrenMenu;
	}
	public List getChildrenFunction() {
		return childrenFunction;
	}
	public void setChildrenFunction(List childrenFunction) {
		this.childrenFunction = childrenFunction;
	}
	public void setMenuId(String menuId) {
		this.menuId = menuId;
	}
	public String getMenuId() {
		return menuId;
	}
	public String getParentMenuCode() {
		return parentMenuCode;
	}
	public void setParentMenuCode(String parentMenuCode) {
		this.parentMenuCode = parentMenuCode;
	}
	public String getAllPath() {
		return allPath;
	}
	public void setAllPath(String allPath) {
		this.allPath = allPath;
	}
	public String getMenuMs() {
		return menuMs;
	}
	public void setMenuMs(String menuMs) {
		this.menuMs = menuMs;
	}
	public String getMenuBz() {
		return menuBz;
	}
	public void setMenuBz(String menuBz) {
		this.menuBz = menuBz;
	}

}
