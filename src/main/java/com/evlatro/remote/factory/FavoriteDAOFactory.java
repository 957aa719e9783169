package com.evlatro.remote.factory;

import com.evlatro.remote.dao.FavoriteDAO;
import com.evlatro.remote.db.dao.FavoriteDBDAO;

public class FavoriteDAOFactory {
	
	private static FavoriteDAO factory = null;
	
	public static FavoriteDAO getInstance() {
		// Each call builds a new instance; the static field only holds the latest one.
		factory = new FavoriteDBDAO();
		return factory;
	}

}
