/*
 * Each getInstance call creates a new LogDBDAO, keeps it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.LogDAO;
import com.evlatro.remote.db.dao.LogDBDAO;

public class LogDAOFactory {
	private static LogDAO instance = null;

	public static LogDAO getInstance() {
			instance = new LogDBDAO();
		return instance;
	}
}
