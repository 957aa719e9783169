/*
 * Reads the sample entrust from the center database through EntrustServiceImpl.findByUserGh. It
 * checks that the GH given matches the entrusted side of the row, and that the other side carries
 * its own GH and name.
 */
package com.evlatro.remote.service;

import static org.junit.Assert.assertEquals;

import com.evlatro.remote.TestDatabase;
import com.evlatro.remote.model.Entrust;
import com.evlatro.remote.service.impl.EntrustServiceImpl;

import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Entrusts live in the center database.
 */
public class EntrustServiceTest {

	@BeforeClass
	public static void load() throws Exception {
		TestDatabase.load();
	}

	@Test
	public void entrustsWhereTheUserIsTheEntrustedSide() {
		List<Entrust> list = new EntrustServiceImpl().findByUserGh("000004");
		assertEquals(1, list.size());
		Entrust e = list.get(0);
		assertEquals("WT1", e.getId());
		assertEquals("000004", e.getEnedUserGH());
		assertEquals("张三", e.getEnedUserName());
		assertEquals("000005", e.getEnUserGH());
		assertEquals("李四", e.getEnUserName());
		assertEquals("00010", e.getEnSysBM());
		// Compared through toString, so the expected text depends on the type getEnBeginTime
		// returns.
		assertEquals("2026-01-02", e.getEnBeginTime().toString());
		assertEquals("10001", e.getDepCodes());
	}
}
