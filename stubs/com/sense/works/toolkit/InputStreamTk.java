package com.sense.works.toolkit;

import java.io.ByteArrayInputStream;
import java.io.InputStream;

/**
 * Stand-in for the vendor toolkit's stream helper: only toInputStream(byte[]), as
 * util/ldap/SimpleX509CertParser calls it.
 */
public class InputStreamTk {

	public static InputStream toInputStream(byte[] bytes) {
		return new ByteArrayInputStream(bytes);
	}
}
