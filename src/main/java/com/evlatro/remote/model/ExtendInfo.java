/*
 * Holds one extended attribute as a name/value pair; ExtInfoLdapDAO fills it with a definition
 * name and the owner's value, or "" when absent.
 */
package com.evlatro.remote.model;

public class ExtendInfo {
	
	private String extendInfoName;
	
	private String extendInfoValue;

	public String getExtendInfoName() {
		return extendInfoName;
	}

	public void setExtendInfoName(String extendInfoName) {
		this.extendInfoName = extendInfoName;
	}

	public String getExtendInfoValue() {
		return extendInfoValue;
	}

	public void setExtendInfoValue(String extendInfoValue) {
		this.extendInfoValue = extendInfoValue;
	}

}
