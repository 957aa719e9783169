package com.evlatro.remote.service;

/**
 * Sends RTX notices.
 */
public interface RtxService 
{
	/**
	 * Sends a notice to the receivers through the RTX server named in localdb.properties.
	 * @return 0 when the notice was sent, otherwise non-zero
	 */
	public int sendNotice(String receivers, String title, String msg, String type, String delayTime);
}
