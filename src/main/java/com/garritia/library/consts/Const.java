package com.garritia.library.consts;

public class Const {

	/**
	 * Line break of shown text.
	 */
	public static String NEW_LINE_CONST = "\n";
}
