/*
 * Holder that cannot be instantiated; its getInstance builds, stores and returns a new AuthDBDAO
 * on every call.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.AuthDAO;
import com.evlatro.remote.db.dao.AuthDBDAO;

public class AuthDAOFactory {
	private static AuthDAO instance = null;

	private AuthDAOFactory() {
	}

	public static AuthDAO getInstance() {
			instance = new AuthDBDAO();
		return instance;
	}
}
