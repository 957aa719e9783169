/*
 * Carries one function record between the data layer and its callers as four mutable properties;
 * each getter returns what its setter last stored, with no checking or conversion.
 */
package com.evlatro.remote.model;

/**
 * Plain bean for one function of b_tyyh_yingygn: its code, name, type and path.
 */
public class Auth {

	private String authCode;
	private String authName;
	/**
	 * A primitive, so an unset type reads as 0 and cannot be told apart from a stored 0.
	 */
	private int authType;
	private String functionPath;

	public String getAuthCode() {
		return authCode;
	}
	public void setAuthCode(String authCode) {
		this.authCode = authCode;
	}
	public String getAuthName() {
		return authName;
	}
	public void setAuthName(String authName) {
		this.authName = authName;
	}
	public int getAuthType() {
		return authType;
	}
	public void setAuthType(int authType) {
		this.authType = authType;
	}
	public String getFunctionPath() {
		return functionPath;
	}
	public void setFunctionPath(String functionPath) {
		this.functionPath = functionPath;
	}

}
