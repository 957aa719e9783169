/*
 * getInstance creates an ExtInfoDBDAO on the first call only, then keeps returning that same
 * stored object.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.ExtInfoDAO;
import com.evlatro.remote.db.dao.ExtInfoDBDAO;

public class ExtInfoDAOFactory {
	private static ExtInfoDAO instance = null;

	public static ExtInfoDAO getInstance() {
			if (instance == null)
				instance = new ExtInfoDBDAO();
		return instance;
	}
}
