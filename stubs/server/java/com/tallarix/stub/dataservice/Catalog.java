// Stand-in for the app's data service: the groups and items of one kind's data set, and the
// selection by group and search that every filter page starts from.
package com.tallarix.stub.dataservice;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

/**
 * Items in data-set order, with their id, group and title. Checked on load: at least one group,
 * unique non-empty ids, every item in a known group.
 */
final class Catalog<T> {

	/** The group that holds every item of the kind. */
	static final String ALL = "All";

	private final List<String> groups;
	private final List<T> items;
	private final Function<T, String> groupOf;
	private final Function<T, String> titleOf;
	private final Map<String, T> byId = new HashMap<>();

	Catalog(String name, List<String> groups, List<T> items, Function<T, String> idOf, Function<T, String> groupOf,
			Function<T, String> titleOf) {
		if (groups == null || groups.isEmpty() || items == null) {
			throw new IllegalStateException(name + ": groups and items are required");
		}
		this.groups = List.copyOf(groups);
		this.items = List.copyOf(items);
		this.groupOf = groupOf;
		this.titleOf = titleOf;
		for (T item : items) {
			String id = idOf.apply(item);
			if (id == null || id.isEmpty() || byId.put(id, item) != null) {
				throw new IllegalStateException(name + ": missing or repeated id " + id);
			}
			if (!groups.contains(groupOf.apply(item))) {
				throw new IllegalStateException(name + ": item " + id + " has an unknown group " + groupOf.apply(item));
			}
		}
	}

	List<String> groups() {
		return groups;
	}

	/** The requested group, or the first group when none was asked for. */
	String groupOrFirst(String group) {
		return group.isEmpty() ? groups.get(0) : group;
	}

	/** The item with this id, or null. */
	T find(String id) {
		return id == null ? null : byId.get(id.trim());
	}

	/**
	 * A new list of the items of the group ({@link #ALL}: every item) whose title holds the search text,
	 * ignoring case; an empty search keeps all. An unknown group selects nothing.
	 */
	List<T> select(String group, String search) {
		String needle = search.toLowerCase(Locale.ROOT);
		List<T> found = new ArrayList<>();
		for (T item : items) {
			if ((ALL.equals(group) || group.equals(groupOf.apply(item)))
					&& titleOf.apply(item).toLowerCase(Locale.ROOT).contains(needle)) {
				found.add(item);
			}
		}
		return found;
	}
}
