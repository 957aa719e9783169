package com.sense.works.ldap;

import java.util.Map;

/**
 * Stand-in for the vendor LDAP library's entry class: only what util/OperationToolkit calls.
 * An entry is its attributes by name.
 */
public class LdapEntry {

	private Map attributes;

	public LdapEntry(Map attributes) {
		this.attributes = attributes;
	}

	/**
	 * @return the attribute of that name, or null when the entry has none
	 */
	public LdapAttribute getAttribute(String name) {
		return (LdapAttribute) attributes.get(name);
	}
}
