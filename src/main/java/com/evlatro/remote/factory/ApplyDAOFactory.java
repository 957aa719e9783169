/*
 * Each getInstance call builds a new ApplyDBDAO, stores it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.ApplyDAO;
import com.evlatro.remote.db.dao.ApplyDBDAO;

public class ApplyDAOFactory {
	private static ApplyDAO instance = null;

	public static ApplyDAO getInstance() {
			instance = new ApplyDBDAO();
		return instance;
	}
}
