/*
 * Runs the translator against a local server, then against the stopped server to check that the
 * failure is wrapped.
 */
package com.google.b.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;

import translationserver.TranslationServer;

public class TranslatorTest {
	@Test
	public void translatesThroughServiceAndWrapsFailures() throws Exception {
		HttpServer server = TranslationServer.start(0);
		// Port 0 picks a free port; the translator reads the property on its next call.
		System.setProperty("translate.url", "http://localhost:" + server.getAddress().getPort() + "/language/translate/v2");
		try {
			assertEquals("SORTIE Gate\n\"Poussez\"", b.Vc.a("EXIT Gate\n\"Push\"", a_2.ENGLISH, a_2.FRENCH));
		} finally {
			server.stop(0);
		}
		// With the server stopped, the connection fails, and its IOException becomes the cause.
		com.google.b.b failure = assertThrows(com.google.b.b.class, () -> b.Vc.a("exit", a_2.ENGLISH, a_2.GERMAN));
		assertTrue(failure.getCause() instanceof java.io.IOException);
	}
}
