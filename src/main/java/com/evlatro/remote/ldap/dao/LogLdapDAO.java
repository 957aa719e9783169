/*
 * Exposes LogDBDAO's behaviour unchanged under this package and adds no members.
 */
package com.evlatro.remote.ldap.dao;

import com.evlatro.remote.db.dao.LogDBDAO;

public class LogLdapDAO extends LogDBDAO {

}
