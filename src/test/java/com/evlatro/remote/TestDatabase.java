/*
 * Fills the two H2 databases the service tests read. load passes each schema script and then its
 * data script to execute, which runs them in order on one Statement. The synchronized flag stops
 * later callers in the same JVM from running them again.
 */
package com.evlatro.remote;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * Does the host's part for the tests: loads the shipped schema and the sample data, once per run,
 * into the DataSources that JNDI serves under the names in localdb.properties.
 */
public final class TestDatabase {

	/**
	 * Set only after both databases load, so an exception leaves it false and the next call starts
	 * over.
	 */
	private static boolean loaded;

	private TestDatabase() {
	}

	public static synchronized void load() throws Exception {
		if (loaded) {
			return;
		}
		// The schema script runs first because the sample data fills tables it creates.
		execute("jndi", "runscript from 'classpath:/schema-local.sql'", "runscript from 'classpath:/sample-data.sql'");
		execute("jndi_center", "runscript from 'classpath:/schema-center.sql'",
				"runscript from 'classpath:/sample-data-center.sql'");
		loaded = true;
	}

	/**
	 * A connection to the DataSource that localdb.properties names under key (jndi or jndi_center).
	 */
	public static Connection connect(String key) throws Exception {
		Properties p = new Properties();
		// Read again on every call; the value found is a JNDI name, so the host must bind that
		// entry before any test connects.
		p.load(TestDatabase.class.getClassLoader().getResourceAsStream("localdb.properties"));
		return ((DataSource) new InitialContext().lookup(p.getProperty(key))).getConnection();
	}

	/** Runs statements against the DataSource that localdb.properties names under key. */
	public static void execute(String key, String... statements) throws Exception {
		try (Connection c = connect(key); Statement s = c.createStatement()) {
			for (String sql : statements) {
				s.execute(sql);
			}
		}
	}
}
