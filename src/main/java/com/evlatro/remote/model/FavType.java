/*
 * Bean for one b_zsk_favtype row, built by FavoriteDBDAO with the no-arg constructor and setters.
 * The three-argument constructor sets id, favTypeName and userGh in one step.
 */
package com.evlatro.remote.model;

public class FavType {

	private String id;
	private String favTypeName;
	private String userGh;

	public FavType() {
		super();
	}

	public FavType(String id, String favTypeName, String userGh) {
		super();
		this.id = id;
		this.favTypeName = favTypeName;
		this.userGh = userGh;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getFavTypeName() {
		return favTypeName;
	}

	public void setFavTypeName(String favTypeName) {
		this.favTypeName = favTypeName;
	}

	public String getUserGh() {
		return userGh;
	}

	public void setUserGh(String userGh) {
		this.userGh = userGh;
	}

}
