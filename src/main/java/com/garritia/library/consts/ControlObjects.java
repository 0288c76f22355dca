/*
 * Gives each caller its own new ArrayList or HashMap. The type arguments come from the call, as in
 * ControlObjects.<IncrItemsView>createListGeneric().
 */
package com.garritia.library.consts;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * New, empty and mutable collections.
 */
public class ControlObjects {

	public static <T> List<T> createListGeneric() {
		return new ArrayList<T>();
	}

	public static <K, V> Map<K, V> createMapGeneric() {
		return new HashMap<K, V>();
	}
}
