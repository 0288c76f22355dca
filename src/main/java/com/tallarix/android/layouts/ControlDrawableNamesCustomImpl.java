/*
 * Implements the drawable-name hook by forwarding each name straight to ControlIconNamesGp.
 */
package com.tallarix.android.layouts;

public class ControlDrawableNamesCustomImpl implements ControlDrawableNamesCustom {

	@Override
	public String tryOtherDrawableName(String imageName) {
		return ControlIconNamesGp.tryOtherDrawableName(imageName);
	}
}
