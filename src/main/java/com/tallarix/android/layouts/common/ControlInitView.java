package com.tallarix.android.layouts.common;

import com.tallarix.android.interfaces.VisionActivityDocument;

public class ControlInitView {

	/**
	 * Makes the layout the screen's content, so that the screen's finders reach its views.
	 */
	public static void initView(VisionActivityDocument activityDocument, int layoutResId) {
		activityDocument.getVisionActivity().setContentView(layoutResId);
	}
}
