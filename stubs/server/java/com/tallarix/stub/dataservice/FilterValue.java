// Stand-in for the app's data service: the filter value of a page request,
// group===page===sort===search===category.
package com.tallarix.stub.dataservice;

/**
 * The parsed filter value. Missing trailing fields and the literal text {@code null} read as empty;
 * fields are trimmed; the sort field is ignored.
 */
final class FilterValue {

	static final String SEPARATOR = "===";

	final String group;
	final String page;
	final String search;
	final String category;

	private FilterValue(String group, String page, String search, String category) {
		this.group = group;
		this.page = page;
		this.search = search;
		this.category = category;
	}

	static FilterValue parse(String value) {
		String[] fields = value == null ? new String[0] : value.split(SEPARATOR, -1);
		return new FilterValue(field(fields, 0), field(fields, 1), field(fields, 3), field(fields, 4));
	}

	/** The value that opens the first page of a group, as group rows link it: {@code <group>===1======}. */
	static String firstPage(String group) {
		return group + SEPARATOR + "1" + SEPARATOR + SEPARATOR;
	}

	private static String field(String[] fields, int index) {
		String field = index < fields.length ? fields[index].trim() : "";
		return "null".equals(field) ? "" : field;
	}
}
