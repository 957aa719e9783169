package com.sense.works.ldap;

/**
 * Stand-in for the vendor LDAP library's attribute class: only what util/OperationToolkit calls.
 */
public class LdapAttribute {

	private String value;

	public LdapAttribute(String value) {
		this.value = value;
	}

	public String getValue() {
		return value;
	}
}
