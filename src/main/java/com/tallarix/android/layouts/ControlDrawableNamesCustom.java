/*
 * Plug-in point that maps an image name to a different drawable name.
 */
package com.tallarix.android.layouts;

public interface ControlDrawableNamesCustom {
	
	public String tryOtherDrawableName(String imageName);
}
