package com.tallarix.android.enums;

import java.util.function.Function;

/**
 * Lookup shared by the country enums.
 */
final class CountryFamilies {

	private CountryFamilies() {
	}

	/**
	 * The first family whose document type of that kind has this id, or null.
	 */
	static <E> E find(E[] values, Long dtid, Function<E, EnumDocumentType> type) {
		for (E value : values) {
			if (type.apply(value).getId().equals(dtid)) {
				return value;
			}
		}
		return null;
	}
}
