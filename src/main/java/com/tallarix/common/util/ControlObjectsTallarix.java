/*
 * Returns a new, empty StringBuffer for callers that build text.
 */
package com.tallarix.common.util;

public class ControlObjectsTallarix {

	public static StringBuffer createStringBuffer() {
		return new StringBuffer();
	}
}
