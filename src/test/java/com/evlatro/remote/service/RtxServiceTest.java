/*
 * Checks that RtxServiceImpl.sendNotice returns 0 and delivers the title, message and code to a
 * socket listening on the rtx_port in localdb.properties. It also checks that the call returns
 * non-zero when nothing listens.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.service.impl.RtxServiceImpl;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Properties;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class RtxServiceTest {

	private int configuredPort() throws Exception {
		Properties p = new Properties();
		p.load(getClass().getClassLoader().getResourceAsStream("localdb.properties"));
		return Integer.parseInt(p.getProperty("rtx_port"));
	}

	@Test
	public void noticeReachesTheListenerAtTheConfiguredPort() throws Exception {
		// Bound before sending, so the notice's connection is not refused.
		final ServerSocket server = new ServerSocket(configuredPort());
		ExecutorService pool = Executors.newSingleThreadExecutor();
		try {
			Future<String> received = pool.submit(() -> {
				try (Socket s = server.accept(); InputStream in = s.getInputStream()) {
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[1024];
					// Reads until the sender closes the connection and read returns -1.
					for (int n; (n = in.read(buf)) > 0;) {
						out.write(buf, 0, n);
					}
					return out.toString("UTF-8");
				}
			});
			assertEquals(0, new RtxServiceImpl().sendNotice("08001", "会议通知", "明天九点开会", "0", "0"));
			// Waits at most ten seconds; a TimeoutException fails the test.
			String notice = received.get(10, TimeUnit.SECONDS);
			assertTrue(notice, notice.contains("会议通知"));
			assertTrue(notice, notice.contains("明天九点开会"));
			assertTrue(notice, notice.contains("08001"));
		} finally {
			pool.shutdownNow();
			// Closing the socket also ends a pending accept if no notice came.
			server.close();
		}
	}

	@Test
	public void noticeFailsWhenNothingListens() {
		// Assumes nothing else holds the configured port at this moment.
		assertNotEquals(0, new RtxServiceImpl().sendNotice("08001", "title", "msg", "0", "0"));
	}
}
