/*
 * Checks that CryptoProcessor round-trips text with its default DES adaptee and with a Base64
 * adaptee. With the default, the same two fixed keys and different third keys must give different
 * ciphertexts, and each must decrypt back to the text under its own third key. Passing only two
 * keys must fail with BusinessException.
 */
package com.alrinia.acap.core.openService.common.crypto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.alrinia.acap.core.core.exception.BusinessException;
import com.alrinia.acap.core.openService.common.Constants;
import com.alrinia.acap.core.openService.common.crypto.adaptee.Base64Adaptee;
import com.alrinia.acap.core.openService.common.crypto.adaptee.DesAdaptee;

import org.junit.Test;

public class CryptoProcessorTest {

	/**
	 * Non-ASCII text, so the round trip also covers UTF-8 encoding.
	 */
	private static final String TEXT = "{\"account\":\"张三\"}";

	@Test
	public void configuredDesAdapteeRoundTripsUnderEachSessionKey() {
		CryptoProcessor crypto = new CryptoProcessor();
		// Reads the crypto field directly, which relies on it being visible within this package.
		assertTrue(crypto.crypto instanceof DesAdaptee);
		String first = crypto.strEnc(TEXT, Constants.key1, Constants.key2, "session-1");
		String second = crypto.strEnc(TEXT, Constants.key1, Constants.key2, "session-2");
		assertNotEquals(TEXT, first);
		assertNotEquals(first, second);
		assertEquals(TEXT, crypto.strDec(first, Constants.key1, Constants.key2, "session-1"));
		assertEquals(TEXT, crypto.strDec(second, Constants.key1, Constants.key2, "session-2"));
	}

	@Test
	public void base64AdapteeRoundTrips() {
		CryptoProcessor crypto = new CryptoProcessor(new Base64Adaptee());
		String encoded = crypto.strEnc(TEXT);
		assertNotEquals(TEXT, encoded);
		assertEquals(TEXT, crypto.strDec(encoded));
	}

	@Test(expected = BusinessException.class)
	public void desAdapteeNeedsThreeKeys() {
		new CryptoProcessor().strEnc(TEXT, Constants.key1, Constants.key2);
	}
}
