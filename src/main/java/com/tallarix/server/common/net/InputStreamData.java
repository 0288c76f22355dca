/*
 * Carries an opened response stream together with values read from its response, stored exactly as
 * passed. The content length and status code stay unparsed strings. This object never reads or
 * closes the stream, so the receiver is responsible for both.
 */
package com.tallarix.server.common.net;

import java.io.InputStream;
import java.util.Date;

/**
 * A response body with its Last-Modified date, Content-Length and status code.
 */
public class InputStreamData {

	private final Date lastModified;

	private final InputStream inputStream;

	private final String contentLength;

	private final String responseCode;

	public InputStreamData(Date lastModified, InputStream inputStream, String contentLength, String responseCode) {
		this.lastModified = lastModified;
		this.inputStream = inputStream;
		this.contentLength = contentLength;
		this.responseCode = responseCode;
	}

	public Date getLastModified() {
		return lastModified;
	}

	public InputStream getInputStream() {
		return inputStream;
	}

	public String getContentLength() {
		return contentLength;
	}

	public String getResponseCode() {
		return responseCode;
	}
}
