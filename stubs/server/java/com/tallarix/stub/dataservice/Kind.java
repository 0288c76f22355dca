// Stand-in for the app's data service: one kind of documents (apps, news, phones or texts) with its
// three services and its data set.
package com.tallarix.stub.dataservice;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

import com.google.gson.Gson;

/**
 * A kind answers its group, filter and item services. Each method finds the family for the dtid with
 * the kind's enum and returns null when the dtid is not of this kind or the item is unknown (404).
 * Header helpers shared by the kinds live here too.
 */
abstract class Kind {

	/** Header col1 prefix of news and phone filter pages. */
	static final String GROUP_PREFIX = "Grupa: ";

	final String groupService;
	final String filterService;
	final String itemService;

	Kind(String groupService, String filterService, String itemService) {
		this.groupService = groupService;
		this.filterService = filterService;
		this.itemService = itemService;
	}

	abstract Doc groups(Long dtid, Urls urls);

	abstract Doc filter(Long dtid, FilterValue value, Urls urls);

	abstract Doc item(Long dtid, String id, Urls urls);

	/** Reads the class-path resource {@code /dataservice/<name>.json}. */
	static <T> T load(String name, Class<T> type) {
		String path = "/dataservice/" + name + ".json";
		InputStream in = Kind.class.getResourceAsStream(path);
		if (in == null) {
			throw new IllegalStateException("data set not on the class path: " + path);
		}
		try (Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
			T data = new Gson().fromJson(reader, type);
			if (data == null) {
				throw new IllegalStateException("empty data set: " + path);
			}
			return data;
		} catch (IOException e) {
			throw new IllegalStateException("cannot read " + path, e);
		}
	}

	/** A group document: one row per label, {@code <label>|<label>===1======}. */
	static Doc groupDocument(List<String> labels, long rowType) {
		Doc doc = new Doc();
		labels.forEach(label -> addGroupRow(doc, rowType, label));
		return doc;
	}

	static void addGroupRow(Doc doc, long rowType, String label) {
		doc.row(rowType).set(1, label + "|" + FilterValue.firstPage(label));
	}

	/** Header of a filter page: col1 title, col2 page label, col4 search, col9 category. */
	static Doc filterHeader(String title, String pageLabel, String search, String category) {
		return new Doc().set(1, title).set(2, pageLabel).set(4, search).set(9, category);
	}

	/** Decimal with one digit, e.g. {@code 8.7}. */
	static String oneDecimal(double value) {
		return String.format(Locale.US, "%.1f", value);
	}
}
