// Stand-in for the app's data service: a small HTTP server (JDK com.sun.net.httpserver) that computes
// the app's documents from its own data set (class-path resources /dataservice/*.json).
package com.tallarix.stub.dataservice;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

/**
 * Answers {@code GET <any prefix>/<service>?dtid=<document type id>&value=<value>} with the JSON of one
 * document, and {@code GET <any prefix>/img/<anything>.png} with a placeholder PNG. Unknown services,
 * a dtid of another kind, unknown items: 404 with an empty body.
 */
public final class DataService {

	private static final String JSON = "application/json; charset=UTF-8";
	private static final String IMAGE_SEGMENT = "/img/";

	/** One service: the document for dtid and value, or null for 404. */
	private interface Service {
		Doc answer(Long dtid, String value, Urls urls);
	}

	private final HttpServer server;
	private final ExecutorService executor;
	private final Map<String, Service> services = new HashMap<>();

	private DataService(int port) throws IOException {
		for (Kind kind : List.of(new AppsKind(), new NewsKind(), new PhonesKind(), new TextsKind())) {
			services.put(kind.groupService, (dtid, value, urls) -> kind.groups(dtid, urls));
			services.put(kind.filterService, (dtid, value, urls) -> kind.filter(dtid, FilterValue.parse(value), urls));
			services.put(kind.itemService, kind::item);
		}
		executor = Executors.newCachedThreadPool(runnable -> {
			Thread thread = new Thread(runnable, "data-service");
			thread.setDaemon(true);
			return thread;
		});
		server = HttpServer.create(new InetSocketAddress(port), 0);
		server.setExecutor(executor);
		server.createContext("/", this::handle);
		server.start();
	}

	/** Loads the data set and starts serving on all local addresses; port 0 picks a free port. */
	public static DataService start(int port) {
		try {
			return new DataService(port);
		} catch (IOException e) {
			throw new UncheckedIOException("cannot start the data service on port " + port, e);
		}
	}

	public int getPort() {
		return server.getAddress().getPort();
	}

	public void stop() {
		server.stop(0);
		executor.shutdownNow();
	}

	/** Starts on the port of the first argument (default 8080) and keeps running. */
	public static void main(String[] args) {
		DataService service = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Data service stand-in at http://127.0.0.1:" + service.getPort() + "/");
	}

	private void handle(HttpExchange exchange) throws IOException {
		try {
			if (!"GET".equals(exchange.getRequestMethod())) {
				send(exchange, 405, null, null);
				return;
			}
			String path = exchange.getRequestURI().getPath();
			int image = path.indexOf(IMAGE_SEGMENT);
			if (image >= 0 && path.endsWith(".png")) {
				send(exchange, 200, "image/png", PlaceholderPng.of(path.substring(image)));
				return;
			}
			Service service = services.get(path.substring(path.lastIndexOf('/') + 1));
			Map<String, String> query;
			try {
				query = query(exchange.getRequestURI().getRawQuery());
			} catch (IllegalArgumentException e) {
				send(exchange, 400, null, null);
				return;
			}
			Long dtid = parseLong(query.get("dtid"));
			Doc doc = service == null || dtid == null ? null
					: service.answer(dtid, query.getOrDefault("value", ""), new Urls(host(exchange)));
			if (doc == null) {
				send(exchange, 404, null, null);
			} else {
				send(exchange, 200, JSON, doc.toJson().getBytes(StandardCharsets.UTF_8));
			}
		} catch (RuntimeException e) {
			e.printStackTrace();
			send(exchange, 500, null, null);
		} finally {
			exchange.close();
		}
	}

	private String host(HttpExchange exchange) {
		String host = exchange.getRequestHeaders().getFirst("Host");
		return host == null || host.isBlank() ? "127.0.0.1:" + getPort() : host.trim();
	}

	private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
		if (contentType != null) {
			exchange.getResponseHeaders().set("Content-Type", contentType);
		}
		if (body == null || body.length == 0) {
			exchange.sendResponseHeaders(status, -1);
			return;
		}
		exchange.sendResponseHeaders(status, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/** Decoded query parameters; the first of a repeated name wins. */
	private static Map<String, String> query(String rawQuery) {
		Map<String, String> parameters = new HashMap<>();
		if (rawQuery == null) {
			return parameters;
		}
		for (String pair : rawQuery.split("&")) {
			int equals = pair.indexOf('=');
			String name = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
			String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
			parameters.putIfAbsent(name, value);
		}
		return parameters;
	}

	private static Long parseLong(String text) {
		try {
			return text == null ? null : Long.valueOf(text.trim());
		} catch (NumberFormatException e) {
			return null;
		}
	}
}
