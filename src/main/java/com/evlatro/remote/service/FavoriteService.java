/*
 * Declares the service-level operations for adding a favorite and listing a user's FavType
 * entries.
 */
package com.evlatro.remote.service;

import com.evlatro.remote.model.FavType;

import java.util.List;

public interface FavoriteService {

	public void addFavorite(String title, String userGH, String url, String favTypeId);

	public List<FavType> getAllUserFavType(String userGh);

}
