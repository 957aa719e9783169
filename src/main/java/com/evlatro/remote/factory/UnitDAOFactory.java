/*
 * Each getInstance call creates a new UnitDBDAO, keeps it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.UnitDAO;
import com.evlatro.remote.db.dao.UnitDBDAO;

public class UnitDAOFactory {
	private static UnitDAO instance = null;

	public static UnitDAO getInstance() {
			instance = new UnitDBDAO();
		return instance;
	}
}
