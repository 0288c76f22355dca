/*
 * Static string helpers and small constant accessors used across the library.
 */
package com.garritia.library.consts;

public class ConstMethods {

	/**
	 * Behaves exactly like String.substring, so a null string or out-of-range indices throw.
	 */
	final public static String substring(String string, int beginIndex, int endIndex) {
		return string.substring(beginIndex, endIndex);
	}

	final public static String substring(String string, int beginIndex) {
		return string.substring(beginIndex);
	}

	final public static String getUTF8() {
		return "UTF-8";
	}

	final public static String getNEW_LINE_CONST() {
		return Const.NEW_LINE_CONST;
	}

	final public static char getAnchorSign() {
		return '#';
	}

	final public static String getEmptyString() {
		return "";
	}

	/**
	 * True only for null or zero length; whitespace-only content counts as not empty.
	 */
	public static final boolean isEmptyOrNull(StringBuffer stringZaProveru) {
		if (stringZaProveru == null) {
			return true;
		}
		return stringZaProveru.toString().equals(ConstMethods.getEmptyString());
	}

	/**
	 * Same rule for String: " " is not empty, "" and null are.
	 */
	public static final boolean isEmptyOrNull(String stringZaProveru) {

		if (stringZaProveru == null) {
			return true;
		}

		return stringZaProveru.equals(ConstMethods.getEmptyString());
	}

	public static final boolean isNotEmptyOrNull(String stringZaProveru) {
		return !ConstMethods.isEmptyOrNull(stringZaProveru);
	}

	/**
	 * Accepts any Object despite the parameter name.
	 */
	public static final boolean isNull(Object string) {
		return string == null;
	}

	final public static String getNEW_LINE() {
		return "\n";
	}
}
