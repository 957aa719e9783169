/*
 * Declares the service-level lookup of Entrust records for a userGH.
 */
package com.evlatro.remote.service;

import com.evlatro.remote.model.Entrust;

import java.util.List;

public interface EntrustService {

	public List<Entrust> findByUserGh(String userGH);
}
