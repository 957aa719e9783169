/*
 * Each getInstance call builds a new FavoriteDBDAO, stores it in the static field and returns it.
 */
package com.evlatro.remote.factory;

import com.evlatro.remote.dao.FavoriteDAO;
import com.evlatro.remote.db.dao.FavoriteDBDAO;

public class FavoriteDAOFactory {
	
	private static FavoriteDAO instance = null;
	
	public static FavoriteDAO getInstance() {
		instance = new FavoriteDBDAO();
		return instance;
	}

}
