/*
 * Supplies JDBC connections from two container data sources whose JNDI names come from the
 * classpath file localdb.properties. getInitDBUtilConsole creates the single instance and loads
 * the properties once; getConnection and getConnection_center look their DataSource up on first
 * use and cache it in a static field, so the properties must be loaded before the first connection
 * request. freeConnection closes what callers borrowed.
 */
package com.evlatro.remote.util;

import java.io.IOException;
import java.io.InputStream;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

public class DBUtilConsole {
	private static int ljfs;

	private static String ywbm;

	private static String jndi;

	private static DataSource jndiSource;

	private static String jndi_center;

	private static DataSource jndiSource_center;

	private static DBUtilConsole dbUtilConsole = null;

	private DBUtilConsole() {
		super();
	}

	/**
	 * Synchronized so concurrent first calls create one instance and load the properties once;
	 * later calls return the cached instance.
	 */
	public synchronized static DBUtilConsole getInitDBUtilConsole() {
		if (dbUtilConsole == null) {
			dbUtilConsole = new DBUtilConsole();
			initDataSource();
			System.out.println("当前用户权限接口版本号为:"
					+ DBUtilConsole.class.getPackage()
							.getImplementationVersion());

		}
		return dbUtilConsole;
	}

	/**
	 * If localdb.properties is absent, getResourceAsStream returns null and load throws
	 * NullPointerException, which the generic branch catches, leaving ywbm and both JNDI names
	 * null.
	 */
	public static void initDataSource() {

		Properties pro = new Properties();

		try (InputStream in = DBUtilConsole.class.getClassLoader()
					.getResourceAsStream("localdb.properties")) {
			pro.load(in);
			ywbm = pro.getProperty("ywbm");
			jndi = pro.getProperty("jndi");
			jndi_center = pro.getProperty("jndi_center");
		} catch (IOException e) {
			System.out.println("数据连接池初始化失败.......");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("数据连接池初始化失败.......");
			e.printStackTrace();
		}

	}

	public synchronized Connection getConnection() {
		Connection conn = null;
		// A failed lookup leaves jndiSource null, so it is tried again on the next call; a
		// SQLException from the data source is printed and null is returned.
		if (jndiSource == null) {
			synchronized (this) {
				try {
					Context ic = new InitialContext();
					jndiSource = (DataSource) ic.lookup(jndi);
					ic.close();
				} catch (NamingException e) {
					e.printStackTrace();
				}
			}

		}
		try {
			conn = jndiSource.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return conn;
	}

	/**
	 * The same as getConnection, for the center database's DataSource named by jndi_center.
	 */
	public synchronized Connection getConnection_center() {
		Connection conn = null;
		if (jndiSource_center == null) {
			try {
				Context ic = new InitialContext();
				jndiSource_center = (DataSource) ic.lookup(jndi_center);
				ic.close();
			} catch (NamingException e) {
				e.printStackTrace();
			}
		}
		try {
			conn = jndiSource_center.getConnection();
		} catch (SQLException e) {
			e.printStackTrace();
		}
		return conn;
	}

	public void freeConnection(Connection conn) {
		try {
			if (conn != null) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {

			e.printStackTrace();
		}
	}

	/**
	 * Closes in dependency order, result set, then statement, then connection; null arguments are
	 * skipped, so callers without a result set pass null.
	 */
	public synchronized void freeConnection(ResultSet rs,
			PreparedStatement pstmt, Connection conn) {
		try {

			if (rs != null) {
				rs.close();
				rs = null;
			}
			if (pstmt != null) {
				pstmt.close();
				pstmt = null;
			}
			if (conn != null) {
				conn.close();
				conn = null;
			}
		} catch (SQLException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @return Returns the ljfs.
	 */
	public static int getLjfs() {
		return ljfs;
	}

	/**
	 * @return Returns the ywbm.
	 */
	public static String getYwbm() {
		return ywbm;
	}

}
