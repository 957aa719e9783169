/*
 * Checks that SimpleLog writes each logged line to a .log file in the folder it is given, either
 * right away or after a forced flush of its buffer. The test reads the files back to check their
 * content.
 */
package com.evlatro.remote.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class SimpleLogTest {

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void unbufferedLogWritesEachLineToAFileInItsFolder() throws Exception {
		File dir = new File(tmp.getRoot(), "logs");
		// The logs folder is never created by the test, so it only exists afterwards if the log
		// creates it. Otherwise listFiles would return null.
		SimpleLog log = new SimpleLog(dir.getPath());
		assertTrue(log.processLog("first line"));
		assertTrue(log.processLog("second line"));
		StringBuilder all = new StringBuilder();
		for (File f : dir.listFiles()) {
			assertTrue(f.getName(), f.getName().endsWith(".log"));
			all.append(new String(Files.readAllBytes(f.toPath()), "ISO-8859-1"));
		}
		// Each line is written with a newline in front of it, so the content starts with "\n" and
		// has no trailing newline.
		assertEquals("\nfirst line\nsecond line", all.toString());
	}

	@Test
	public void forcedFlushWritesTheBufferAndAnEmptyBufferIsNoError() throws Exception {
		File dir = new File(tmp.getRoot(), "buffered");
		// The second argument turns on buffering, so nothing is expected on disk until the flush.
		SimpleLog log = new SimpleLog(dir.getPath(), true);
		assertTrue(log.processLog("buffered line"));
		assertTrue(log.forceClearBufferAtOnce());
		// Flushing an empty buffer still returns true and adds nothing, as the single file and its
		// content show.
		assertTrue(log.forceClearBufferAtOnce());
		File[] files = dir.listFiles();
		assertEquals(1, files.length);
		assertEquals("\nbuffered line", new String(Files.readAllBytes(files[0].toPath()), "ISO-8859-1"));
	}
}
