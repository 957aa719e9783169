/*
 * Declares favorite storage operations: adding one entry and listing a user's FavType categories.
 */
package com.evlatro.remote.dao;

import com.evlatro.remote.model.FavType;

import java.util.List;

public interface FavoriteDAO {

	public void addFavorite(String title, String userGH, String url, String favTypeId);

	public List<FavType> getAllUserFavType(String userGh);
	
}
