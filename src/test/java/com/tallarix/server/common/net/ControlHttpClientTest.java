/*
 * Starts a local JDK HTTP server that serves one JSON document with a Last-Modified header. It
 * then checks that ControlHttpClient reports the body, parsed date, content length and status for
 * that document, a 404 with no date for a path the server does not serve, and the same body
 * through getStreamData.
 */
package com.tallarix.server.common.net;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

import org.apache.http.client.methods.HttpGet;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ControlHttpClientTest {

	private HttpServer server;

	private String base;

	@Before
	public void startServer() throws Exception {
		// Port 0 lets the system choose a free port, which is read back into base once the server
		// is running.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/doc", exchange -> {
			byte[] body = "{\"col1\":\"x\"}".getBytes(StandardCharsets.UTF_8);
			exchange.getResponseHeaders().add("Last-Modified", "Tue, 15 Nov 1994 08:12:31 GMT");
			exchange.sendResponseHeaders(200, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		base = "http://127.0.0.1:" + server.getAddress().getPort();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void readsBodyDateLengthAndStatus() throws Exception {
		InputStreamData data = ControlHttpClient.getInputStreamAndDate(ControlHttpClient.getHttpclient(), new HttpGet(base + "/doc"));
		assertEquals("{\"col1\":\"x\"}", read(data.getInputStream()));
		// 784887151000 is the epoch milliseconds of the Last-Modified header set in startServer.
		assertEquals(784887151000L, data.getLastModified().getTime());
		// The body is 12 bytes long, and the client reports the length and status as text.
		assertEquals("12", data.getContentLength());
		assertEquals("200", data.getResponseCode());

		// No context is registered for /none, so the server answers 404 without a Last-Modified
		// header.
		InputStreamData missing = ControlHttpClient.getInputStreamAndDate(ControlHttpClient.getHttpclient(), new HttpGet(base + "/none"));
		assertEquals("404", missing.getResponseCode());
		assertEquals(null, missing.getLastModified());

		assertEquals("{\"col1\":\"x\"}", read(ControlHttpClient.getStreamData(new URI(base + "/doc"))));
	}

	private static String read(InputStream inputStream) {
		try (Scanner scanner = new Scanner(inputStream, "UTF-8")) {
			// The \A delimiter matches only at the start of input, so next() returns the whole
			// stream as one token.
			return scanner.useDelimiter("\\A").next();
		}
	}
}
