/*
 * Sends one notification through RTXSvrApi. It initialises the API, sets the server address from
 * localdb.properties or the defaults, requests a session key, calls sendNotify and then UnInit. It
 * returns the sendNotify code, or -1 when Init fails.
 */
package com.evlatro.remote.service.impl;

import com.evlatro.remote.service.RtxService;

import java.io.InputStream;
import java.util.Properties;

import rtx.RTXSvrApi;

public class RtxServiceImpl implements RtxService {

	public int sendNotice(String receivers, String title, String msg, String type, String delayTime) {
		int iRet = -1;

		RTXSvrApi RtxsvrapiObj = new RTXSvrApi();
		if (RtxsvrapiObj.Init()) {
			// These defaults remain where localdb.properties, or its rtx_ip or rtx_port entry, is
			// missing; otherwise rtx_ip and rtx_port from the file replace them.
			String rtx_ip = "127.0.0.1";
			int rtx_port = 6000;

			Properties pro = new Properties();
			// A missing resource gives a null stream, so load throws and both defaults stay. A
			// non-numeric rtx_port such as "abc" throws after rtx_ip has been read, which leaves
			// the file's IP with port 6000.
			try (InputStream in = RtxServiceImpl.class.getClassLoader().getResourceAsStream("localdb.properties")) {
				pro.load(in);
				rtx_ip = pro.getProperty("rtx_ip", rtx_ip);
				rtx_port = Integer.parseInt(pro.getProperty("rtx_port", String.valueOf(rtx_port)));
			} catch (Exception e) {
				e.printStackTrace();
			}

			RtxsvrapiObj.setServerIP(rtx_ip); // 填入RTXServer的IP地址例如127.0.0.1
			RtxsvrapiObj.setServerPort(rtx_port); // 此处为RTXServer的服务端口（例如6000
			String szKey = RtxsvrapiObj.getSessionKey(receivers);
			// Prints only whether the key is null; the key itself is masked.
			System.out.println("SessionKey:" + (szKey == null ? "null" : "******"));
			iRet = RtxsvrapiObj.sendNotify(receivers, title, msg, type, delayTime);
		}

		// Any code other than 0 is reported as a failure, including the -1 left when Init fails.
		if (iRet == 0)
			System.out.println("RTX提示消息发送成功");
		else
			System.out.println("RTX提示消息发送失败");
		RtxsvrapiObj.UnInit();
		return iRet;
	}

}
