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

	private static boolean loaded;

	private TestDatabase() {
	}

	public static synchronized void load() throws Exception {
		if (loaded) {
			return;
		}
		Properties p = new Properties();
		p.load(TestDatabase.class.getClassLoader().getResourceAsStream("localdb.properties"));
		InitialContext ic = new InitialContext();
		run((DataSource) ic.lookup(p.getProperty("jndi")), "schema-local.sql", "sample-data.sql");
		run((DataSource) ic.lookup(p.getProperty("jndi_center")), "schema-center.sql", "sample-data-center.sql");
		loaded = true;
	}

	private static void run(DataSource ds, String... scripts) throws Exception {
		try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
			for (String script : scripts) {
				s.execute("runscript from 'classpath:/" + script + "'");
			}
		}
	}
}
