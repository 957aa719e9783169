/*
 * Sends an RTX notification: main goes through RtxServiceImpl, while the static sendNotice drives
 * RTXSvrApi directly, initialising it, pointing it at the server named in localdb.properties,
 * sending, printing the outcome and uninitialising.
 */
package com.evlatro.remote.util;

import com.evlatro.remote.service.RtxService;
import com.evlatro.remote.service.impl.RtxServiceImpl;

import java.io.InputStream;
import java.util.Properties;

import rtx.RTXSvrApi;

public class RtxTest {
    public static void main(String[] args) {
    	RtxService rtx = new RtxServiceImpl();
    	rtx.sendNotice("08001", "123", "123", "0", "0");
    }
    
    /**
     * Returns the sendNotify code, where 0 is reported as success, or -1 when Init fails.
     */
    public static int sendNotice(String receivers, String title, String msg, String type, String delayTime) {
    	int iRet = -1;
    	RTXSvrApi RtxsvrapiObj = new RTXSvrApi();

		if(RtxsvrapiObj.Init())
		{
			String rtx_ip = "127.0.0.1";
		    int rtx_port = 6000;
		    Properties pro = new Properties();
			try (InputStream in = RtxServiceImpl.class.getClassLoader().getResourceAsStream("localdb.properties")) {
				pro.load(in);
			    rtx_ip = pro.getProperty("rtx_ip", rtx_ip);
			    rtx_port = Integer.parseInt(pro.getProperty("rtx_port", String.valueOf(rtx_port)));
			} catch (Exception e) {
				e.printStackTrace();
			}
			RtxsvrapiObj.setServerIP(rtx_ip);
			RtxsvrapiObj.setServerPort(rtx_port);

			//获取sessionkey
			String szKey = RtxsvrapiObj.getSessionKey(receivers);
			// The session key is used only for this log line.
			System.out.println("SessionKey obtained: " + (szKey != null));
			iRet = RtxsvrapiObj.sendNotify(receivers, title, msg, type, delayTime);
		}
		if (iRet == 0) {
			System.out.println("RTX提示消息发送成功");
		} else {
			System.out.println("RTX提示消息发送失败");
		}
		// Runs whether or not Init succeeded.
		RtxsvrapiObj.UnInit();
		return iRet;
    }
}
