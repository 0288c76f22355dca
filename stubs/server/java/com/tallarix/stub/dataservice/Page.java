// Stand-in for the app's data service: cuts a result list into pages.
package com.tallarix.stub.dataservice;

import java.math.BigInteger;
import java.util.List;

/**
 * One page of a list. The requested page is 1-based; an unparsable request gives page 1, one out of
 * range the nearest valid page. An empty list still has one (empty) page.
 */
final class Page<T> {

	final List<T> items;
	final int current;
	final int total;

	private Page(List<T> items, int current, int total) {
		this.items = items;
		this.current = current;
		this.total = total;
	}

	static <T> Page<T> of(List<T> all, int size, String requested) {
		int total = Math.max(1, (all.size() + size - 1) / size);
		int current = clamp(requested, total);
		int from = (current - 1) * size;
		return new Page<>(all.subList(from, Math.min(all.size(), from + size)), current, total);
	}

	/** The app list label: {@code "3 / 12"}. */
	String slashLabel() {
		return current + " / " + total;
	}

	/** The news, phone and text label: {@code "Strana 3 od 12"}. */
	String stranaLabel() {
		return "Strana " + current + " od " + total;
	}

	private static int clamp(String requested, int total) {
		BigInteger page;
		try {
			page = new BigInteger(requested.trim());
		} catch (NumberFormatException e) {
			return 1;
		}
		if (page.signum() < 1) {
			return 1;
		}
		return page.compareTo(BigInteger.valueOf(total)) > 0 ? total : page.intValue();
	}
}
