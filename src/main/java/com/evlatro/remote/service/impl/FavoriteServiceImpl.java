/*
 * Passes both favorite operations unchanged to a FavoriteDAO from FavoriteDAOFactory, so results,
 * empty lists and printed errors all come from FavoriteDBDAO.
 */
package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.FavoriteDAO;
import com.evlatro.remote.factory.FavoriteDAOFactory;
import com.evlatro.remote.model.FavType;
import com.evlatro.remote.service.FavoriteService;

import java.util.List;

public class FavoriteServiceImpl implements FavoriteService {
	
	/**
	 * Each FavoriteServiceImpl gets its own DAO, since the factory builds a new one on every call.
	 */
	private FavoriteDAO favoriteDAO = FavoriteDAOFactory.getInstance();

	@Override
	public void addFavorite(String title, String userGH, String url, String favTypeId ) {
		favoriteDAO.addFavorite(title, userGH, url, favTypeId);
	}

	@Override
	public List<FavType> getAllUserFavType(String userGh) {
		return favoriteDAO.getAllUserFavType(userGh);
	}
	

}
