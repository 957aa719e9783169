/*
 * Writes each of the three logs with a message long enough to force the buffer out, then looks for
 * a unique marker in the files of that log's folder; no database is needed.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertTrue;

import com.evlatro.remote.db.dao.LogDBDAO;
import com.evlatro.remote.service.impl.LogServiceImpl;
import com.evlatro.remote.util.SimpleLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

/**
 * The three logs share one buffer that is written to a file under the application path once it
 * passes about 1 MB; one long message passes it.
 */
public class LogServiceTest {

	private final LogService service = new LogServiceImpl();

	/**
	 * 1024 * 1024 characters of x follow the marker, so one message alone passes the flush size.
	 */
	private static String longMessage(String marker) {
		char[] fill = new char[1024 * 1024];
		Arrays.fill(fill, 'x');
		return marker + new String(fill);
	}

	private static void assertLogged(String folder, String marker) throws Exception {
		// The folder sits under the path that SimpleLog.getAppPath finds for LogDBDAO.
		File dir = new File(SimpleLog.getAppPath(LogDBDAO.class), "evlatro_logs/" + folder);
		File[] files = dir.listFiles();
		assertTrue(dir + " holds no log", files != null);
		for (File f : files) {
			// ISO-8859-1 maps every byte to one char, so any file decodes and the ASCII marker is
			// found as written.
			if (new String(Files.readAllBytes(f.toPath()), "ISO-8859-1").contains(marker)) {
				return;
			}
		}
		throw new AssertionError(marker + " is in no file of " + dir);
	}

	@Test
	public void loginLogReachesItsFile() throws Exception {
		// nanoTime makes the marker unique, so a file from an earlier run cannot satisfy the
		// search.
		String marker = "login-" + System.nanoTime();
		assertTrue(service.writeLoginlog("user04", "10.0.0.4", longMessage(marker)));
		assertLogged("login_logs", "userCode:user04,userIP:10.0.0.4,loginType:" + marker);
	}

	@Test
	public void operateLogReachesItsFile() throws Exception {
		String marker = "operate-" + System.nanoTime();
		assertTrue(service.writeOperateLog("user04", "00010", "m010101", "gn0101001", longMessage(marker), "10.0.0.4"));
		assertLogged("operate_logs", "functionCode:m010101,operateCode:gn0101001,operateMesg:" + marker);
	}

	@Test
	public void exceptionLogReachesItsFile() throws Exception {
		String marker = "exception-" + System.nanoTime();
		assertTrue(service.writeExceptionLog("user04", "00010", "gn0101", longMessage(marker), 2, "note"));
		assertLogged("exception_logs", "exceptionID:gn0101,exceptionMesg:" + marker);
	}
}
