/*
 * Bean whose six fields mirror the columns that FavoriteDBDAO inserts into B_ZSK_FAV. It can be
 * built empty and filled through setters, or filled at once through the full constructor.
 */
package com.evlatro.remote.model;

import java.util.Date;

public class Favorite {
	
	private String id;
	/**
	 * These correspond to the fname, fpath and fusergh columns, which addFavorite fills from
	 * title, url and userGH.
	 */
	private String fName;
	private String fPath;
	private String fUserGH;
	private Date insertTime;
	private String favTypeId;
	
	public Favorite() {
		super();
	}
	
	public Favorite(String id, String fName, String fPath, String fUserGH,
			Date insertTime, String favTypeId) {
		super();
		this.id = id;
		this.fName = fName;
		this.fPath = fPath;
		this.fUserGH = fUserGH;
		this.insertTime = insertTime;
		this.favTypeId = favTypeId;
	}
	
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	/**
	 * Accessor names keep the lowercase letter after get and set, as in getfName, matching the
	 * field names.
	 */
	public String getfName() {
		return fName;
	}
	public void setfName(String fName) {
		this.fName = fName;
	}
	public String getfPath() {
		return fPath;
	}
	public void setfPath(String fPath) {
		this.fPath = fPath;
	}
	public String getfUserGH() {
		return fUserGH;
	}
	public void setfUserGH(String fUserGH) {
		this.fUserGH = fUserGH;
	}
	public Date getInsertTime() {
		return insertTime;
	}
	public void setInsertTime(Date insertTime) {
		this.insertTime = insertTime;
	}
	public String getFavTypeId() {
		return favTypeId;
	}
	public void setFavTypeId(String favTypeId) {
		this.favTypeId = favTypeId;
	}
}
