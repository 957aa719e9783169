/*
 * Passes Entrust lookups straight to an EntrustDAO from EntrustDAOFactory, adding no logic of its
 * own.
 */
package com.evlatro.remote.service.impl;

import com.evlatro.remote.dao.EntrustDAO;
import com.evlatro.remote.factory.EntrustDAOFactory;
import com.evlatro.remote.model.Entrust;
import com.evlatro.remote.service.EntrustService;

import java.util.List;

public class EntrustServiceImpl implements EntrustService {

	/**
	 * Resolved once per service object, when it is constructed.
	 */
	private EntrustDAO entrustDAO = EntrustDAOFactory.getInstance();
	
	public List<Entrust> findByUserGh(String userGH) {
		return entrustDAO.findByUserGh(userGH);
	}
}
