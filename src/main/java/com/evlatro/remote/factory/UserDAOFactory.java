/*
 * Each getInstance call creates a new UserDBDAO, keeps it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.UserDAO;
import com.evlatro.remote.db.dao.UserDBDAO;

public class UserDAOFactory {
	private static UserDAO instance = null;

	public static UserDAO getInstance() {
			instance = new UserDBDAO();
		return instance;
	}
}
