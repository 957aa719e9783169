/*
 * Captures what AuthServiceImpl.main prints by swapping System.out for a UTF-8 buffer, then checks
 * the last seven lines.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.service.impl.AuthServiceImpl;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The manual run in AuthServiceImpl.main, with its fixed codes.
 */
public class ServiceMainsTest {

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	@Test
	public void authMainPrintsEachLookUpAndTheElapsedTime() throws Exception {
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true, "UTF-8"));
		try {
			AuthServiceImpl.main(new String[0]);
		} finally {
			// Restored in finally so that later tests print to the console again, even if main
			// throws.
			System.setOut(out);
		}
		// Splits on a newline with an optional carriage return before it, so lines split the same
		// with either line ending.
		String[] lines = printed.toString("UTF-8").split("\\r?\\n");
		// six look-ups and the time; a first call of DBUtilConsole prints its version before them
		int first = lines.length - 7;
		assertTrue(first == 0 || first == 1);
		// the codes 320001 and 10001 are not in the sample data
		assertEquals("[]", lines[first]);
		assertEquals("false", lines[first + 2]);
		// The last line must end with a colon and a number, the elapsed time.
		assertTrue(lines[first + 6], lines[first + 6].matches(".*:\\d+"));
	}
}
