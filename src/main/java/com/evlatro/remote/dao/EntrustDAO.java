/*
 * Declares a lookup of the Entrust records that match a given userGH.
 */
package com.evlatro.remote.dao;

import com.evlatro.remote.model.Entrust;

import java.util.List;

public interface EntrustDAO {
	
	public List<Entrust> findByUserGh(String userGH);
}
