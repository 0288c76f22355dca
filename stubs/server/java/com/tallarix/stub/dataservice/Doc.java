// Stand-in for the app's data service: one answer document (header columns and item rows), written as
// the JSON that Gson reads back into the app's PdaDocument.
package com.tallarix.stub.dataservice;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * A document as plain maps: header {@code col1..col15} and {@code pdaDocumentitemList}, each item with
 * its columns and {@code cbadmDocitemtype: {"id": <full item type id>}}. Null columns are left out.
 */
final class Doc {

	private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

	private final Map<String, Object> header = new LinkedHashMap<>();
	private final List<Map<String, Object>> items = new ArrayList<>();

	/** Sets header column {@code col<col>}; a null value leaves the column out. */
	Doc set(int col, String value) {
		put(header, col, value);
		return this;
	}

	/** Appends an item row of the given full item type id. */
	Row row(long itemTypeId) {
		Row row = new Row(itemTypeId);
		items.add(row.columns);
		return row;
	}

	String toJson() {
		Map<String, Object> json = new LinkedHashMap<>(header);
		json.put("pdaDocumentitemList", items);
		return GSON.toJson(json);
	}

	private static void put(Map<String, Object> columns, int col, String value) {
		if (value != null) {
			columns.put("col" + col, value);
		}
	}

	/** One item row. */
	static final class Row {

		private final Map<String, Object> columns = new LinkedHashMap<>();

		private Row(long itemTypeId) {
			columns.put("cbadmDocitemtype", Map.of("id", itemTypeId));
		}

		/** Sets item column {@code col<col>}; a null value leaves the column out. */
		Row set(int col, String value) {
			put(columns, col, value);
			return this;
		}
	}
}
