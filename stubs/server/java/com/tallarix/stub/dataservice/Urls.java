// Stand-in for the app's data service: turns the data set's relative image URLs into absolute ones on
// this server, and encodes request values.
package com.tallarix.stub.dataservice;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** URLs for one request, based on the Host header the client used. */
final class Urls {

	private static final Pattern RELATIVE_SRC = Pattern.compile("src=\"(?!https?://)([^\"]*)\"");

	private final String base;

	/** @param host host and port as the client reached this server, e.g. {@code 127.0.0.1:8080} */
	Urls(String host) {
		this.base = "http://" + host + "/";
	}

	/** {@code img/app/x/icon.png} becomes {@code http://<host>/img/app/x/icon.png}; http(s) URLs and null stay. */
	String absolute(String url) {
		if (url == null || url.startsWith("http://") || url.startsWith("https://")) {
			return url;
		}
		return base + (url.startsWith("/") ? url.substring(1) : url);
	}

	/** HTML with every relative {@code src="..."} made absolute. */
	String html(String html) {
		if (html == null) {
			return null;
		}
		Matcher matcher = RELATIVE_SRC.matcher(html);
		return matcher.replaceAll(m -> Matcher.quoteReplacement("src=\"" + absolute(m.group(1)) + "\""));
	}

	/** A query value, URL-encoded with {@code %20} for spaces. */
	static String encode(String value) {
		return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20");
	}
}
