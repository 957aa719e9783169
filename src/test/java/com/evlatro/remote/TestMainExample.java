/*
 * Loads the schema and sample data through TestDatabase.load first, then passes args unchanged to
 * TestMain.main.
 */
package com.evlatro.remote;

import com.evlatro.remote.util.TestMain;

/**
 * Starts util/TestMain against H2 holding the shipped schema and the sample data.
 */
public class TestMainExample {

	public static void main(String[] args) throws Exception {
		TestDatabase.load();
		TestMain.main(args);
	}
}
