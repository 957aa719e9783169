/*
 * Carries one role as four String properties; each getter returns what its setter last stored, or
 * null before any set, with no checking.
 */
package com.evlatro.remote.model;

/**
 * Plain bean for one role of b_tyyh_jues.
 */
public class Role {

	private String roleCode;
	private String roleName;
	/**
	 * A String, not an int like authType in Auth, so callers compare it with equals.
	 */
	private String roleType;
	private String shortcutCode;

	public String getRoleCode() {
		return roleCode;
	}
	public void setRoleCode(String roleCode) {
		this.roleCode = roleCode;
	}
	public String getRoleName() {
		return roleName;
	}
	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}
	public String getRoleType() {
		return roleType;
	}
	public void setRoleType(String roleType) {
		this.roleType = roleType;
	}
	public String getShortcutCode() {
		return shortcutCode;
	}
	public void setShortcutCode(String shortcutCode) {
		this.shortcutCode = shortcutCode;
	}

}
