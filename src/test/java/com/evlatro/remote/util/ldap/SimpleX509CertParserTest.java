package com.evlatro.remote.util.ldap;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;

public class SimpleX509CertParserTest {

	private static byte[] pem(String name) throws Exception {
		// Reads a file from the root of the test classpath. If the file is missing, getResource
		// gives null and the call throws, failing the test.
		return Files.readAllBytes(Paths.get(SimpleX509CertParserTest.class.getResource("/" + name).toURI()));
	}

	@Test
	public void certificatesCompareByPublicKey() throws Exception {
		// Two parsers built from the same file must be equal, and a parser built from the other
		// certificate must not be.
		SimpleX509CertParser a = new SimpleX509CertParser(pem("cert-a.pem"));
		assertTrue(a.equals(new SimpleX509CertParser(pem("cert-a.pem"))));
		assertFalse(a.equals(new SimpleX509CertParser(pem("cert-b.pem"))));
	}
}
