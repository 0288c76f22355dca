/*
 * Static helpers that run HTTP GET requests through Apache HttpClient and return the body as a
 * stream, optionally with the response date, status code and Content-Length packed into
 * InputStreamData. Clients come from getThreadSafeClient, which puts a ThreadSafeClientConnManager
 * over a default client's parameters and scheme registry, so one instance can serve several
 * threads. Two clients are kept in static fields: a general one with long timeouts and one with
 * short timeouts used for XML documents. The buffered variants read the whole entity into memory
 * before returning, while the WithoutBuffer variants return the live connection stream. The URL
 * and URI helpers create a new HttpGet per call and return null instead of throwing when an
 * exception occurs.
 */
package com.tallarix.server.common.net;

import android.net.Proxy;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.Date;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.entity.BufferedHttpEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.impl.cookie.DateUtils;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

public class ControlHttpClient {

	/**
	 * General client with a 20 s connect timeout and a 30 s socket timeout, created once when the
	 * class loads.
	 */
	private static final HttpClient	httpclient					= getThreadSafeClient();

	public static HttpClient getHttpclient() {
		return httpclient;
	}

	private static HttpGet		httpRequest					= null;

	/**
	 * Short-timeout client (1 s connect, 3 s socket), used only by getStreamDocumentXml.
	 */
	private static final HttpClient	httpclientDocumentXml		= getThreadSafeClientImageDocumentXml();

	private static HttpGet		httpRequestDocumentXml		= null;

	/**
	 * The camera, image and document factories each build a new client on every call, all with
	 * 1000 ms connect and 3000 ms socket timeouts.
	 */
	public static DefaultHttpClient getThreadSafeClientCamera() {
		return getThreadSafeClient(1000, 3000);
	}

	public static DefaultHttpClient getThreadSafeClientImage() {
		return getThreadSafeClient(1000, 3000);
	}

	public static DefaultHttpClient getThreadSafeClientImageDocumentXml() {
		return getThreadSafeClient(1000, 3000);
	}

	public static DefaultHttpClient getThreadSafeClient() {
		return getThreadSafeClient(20000, 30000);
	}

	/**
	 * Timeouts are in milliseconds: contimeout bounds setting up the connection and sotimeout
	 * bounds each wait for data. For example, 20000 and 30000 allow 20 s to connect and 30 s
	 * between arriving packets.
	 */
	private static DefaultHttpClient getThreadSafeClient(int contimeout, int sotimeout) {
		// build a thread-safe client from the default client's params and scheme registry
		DefaultHttpClient client = new DefaultHttpClient();
		ClientConnectionManager mgr = client.getConnectionManager();
		HttpParams params = client.getParams();
		DefaultHttpClient client1 = new DefaultHttpClient(new ThreadSafeClientConnManager(params, mgr
				.getSchemeRegistry()), params);
		// set timeouts
		HttpParams httpParams = client1.getParams();
		HttpConnectionParams.setConnectionTimeout(httpParams, contimeout);
		HttpConnectionParams.setSoTimeout(httpParams, sotimeout);
		return client1;
	}

	/**
	 * The returned stream reads straight from the connection, so the socket timeout still applies
	 * while the caller reads, and the caller must consume or close it to free the connection.
	 */
	public static InputStream getInputStreamDataWithoutBuffer(HttpClient httpclient, HttpGet httpRequest)
			throws IOException, ClientProtocolException {
		HttpResponse response = httpclient.execute(httpRequest);
		HttpEntity entity = response.getEntity();
		return entity.getContent();
	}

	/**
	 * BufferedHttpEntity reads a non-repeatable body fully into memory, so the returned stream no
	 * longer depends on the connection; a large body costs that much memory.
	 */
	public static InputStream getInputStreamData(HttpClient httpclient, HttpGet httpRequest)
			throws IOException, ClientProtocolException {
		HttpResponse response = httpclient.execute(httpRequest);
		HttpEntity entity = response.getEntity();
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		return bufHttpEntity.getContent();
	}

	/**
	 * The date is taken from the headers before the body is touched; the status code and length
	 * are returned as strings, empty when they are absent or unreadable.
	 */
	public static InputStreamData getInputStreamAndDateWithoutBuffer(HttpClient httpclient, HttpGet httpRequest)
			throws IOException, ClientProtocolException {
		HttpResponse response = httpclient.execute(httpRequest);
		Date date = getDate(response);
		HttpEntity entity = response.getEntity();
		InputStream inputStream = entity.getContent();
		String responseCode = getResponseCode(response);
		String contentLength = getContentLength(response);
		return new InputStreamData(date, inputStream, contentLength, responseCode);
	}

	public static InputStreamData getInputStreamAndDate(HttpClient httpclient, HttpGet httpRequest)
			throws IOException, ClientProtocolException {
		HttpResponse response = httpclient.execute(httpRequest);
		Date date = getDate(response);
		HttpEntity entity = response.getEntity();
		BufferedHttpEntity bufHttpEntity = new BufferedHttpEntity(entity);
		InputStream inputStream = bufHttpEntity.getContent();
		String responseCode = getResponseCode(response);
		String contentLength = getContentLength(response);
		return new InputStreamData(date, inputStream, contentLength, responseCode);
	}

	/**
	 * Returns an empty string when the header is missing, as with a chunked response; the header
	 * value is passed on without parsing.
	 */
	private static String getContentLength(HttpResponse response) {
		String s ="";
		try {
			Header contentLengthHeader = response.getFirstHeader("Content-Length");

			s = (contentLengthHeader == null) ? "" : contentLengthHeader.getValue();

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return s;
	}
	
	/**
	 * The numeric status code as text; for example, 404 becomes "404".
	 */
	private static String getResponseCode(HttpResponse response) {
		String s ="";
		try {
			StatusLine statusLine = response.getStatusLine();

			s = (statusLine == null) ? "" : statusLine.getStatusCode()+"";

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return s;
	}

	/**
	 * Prefers Last-Modified and falls back to If-Modified-Since when that header is missing or
	 * parses to null. If parseDate throws on a malformed Last-Modified, the catch returns null
	 * without trying the fallback.
	 */
	private static Date getDate(HttpResponse response) {
		Date date = null;
		try {
			Header lastModifiedHeader = response.getFirstHeader("Last-Modified");

			if (lastModifiedHeader == null) {
				date = getDateIf(response);
			} else {
				date = DateUtils.parseDate(lastModifiedHeader.getValue());
				if (date == null) {
					date = getDateIf(response);
				}
			}

		} catch (Throwable e) {
			e.printStackTrace();
			date = null;
		}
		return date;
	}

	/**
	 * If-Modified-Since is a request header in HTTP, so on ordinary responses this finds nothing
	 * and returns null.
	 */
	private static Date getDateIf(HttpResponse response) {
		Date date = null;
		try {
			Header ifModifiedSinceHeader = response.getFirstHeader("If-Modified-Since");

			if (ifModifiedSinceHeader != null) {
				date = DateUtils.parseDate(ifModifiedSinceHeader.getValue());
			}

		} catch (Throwable e) {
			e.printStackTrace();
		}
		return date;
	}

	/**
	 * toURI fails for URLs that are not valid URIs, for example ones with unescaped spaces; that
	 * exception is printed and null is returned.
	 */
	public static InputStream getStreamData(URL url) throws IOException, ClientProtocolException {
		InputStream inputStream = null;
		try {
			inputStream = getStreamData(url.toURI());
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	public static InputStream getStreamData(URI uri) throws IOException, ClientProtocolException {
		InputStream inputStream = null;
		try {
			// Uses the general client with 20 s connect and 30 s read timeouts. Each call has its
			// own request, so concurrent callers do not fetch each other's address.
			HttpGet httpRequest = new HttpGet(uri);
			inputStream = getInputStreamData(httpclient, httpRequest);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Works like getStreamData, but through the short-timeout client, so it gives up after 1 s
	 * without a connection or 3 s without data.
	 */
	public static InputStream getStreamDocumentXml(URI uri) throws IOException, ClientProtocolException {
		InputStream inputStream = null;
		try {
			HttpGet httpRequestDocumentXml = new HttpGet(uri);
			inputStream = getInputStreamData(httpclientDocumentXml, httpRequestDocumentXml);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return inputStream;
	}

	/**
	 * Reads the system-wide default proxy from android.net.Proxy and leaves the client unchanged
	 * when no host is set or the port is not positive.
	 */
	static void setProxy(DefaultHttpClient httpClient) {

		String proxyHost = Proxy.getDefaultHost();
		int proxyPort = Proxy.getDefaultPort();

		if (proxyHost != null && proxyPort > 0) {
			HttpHost proxy = new HttpHost(proxyHost, proxyPort, "http");
			httpClient.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, proxy);
		}

	}

}
