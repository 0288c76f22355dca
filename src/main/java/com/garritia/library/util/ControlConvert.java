package com.garritia.library.util;

/**
 * Parsing that gives null instead of throwing, for null or unparsable text.
 */
public class ControlConvert {

	public static Integer toInteger(String value) {
		try {
			return Integer.valueOf(value.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}

	public static Double toDouble(String value) {
		try {
			return Double.valueOf(value.trim());
		} catch (RuntimeException e) {
			return null;
		}
	}
}
