/*
 * Each getInstance call builds a new EntrustDBDAO, stores it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.EntrustDAO;
import com.evlatro.remote.db.dao.EntrustDBDAO;

public class EntrustDAOFactory {
	
	private static EntrustDAO instance = null;
	
	public static EntrustDAO getInstance() {
		instance = new EntrustDBDAO();
		return instance;
	}

}
