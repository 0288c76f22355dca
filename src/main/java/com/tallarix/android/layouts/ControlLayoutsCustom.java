package com.tallarix.android.layouts;

import android.content.Context;

/**
 * Control document (layout, document action).
 *
 */
public interface ControlLayoutsCustom {
	
	/**
	 * Returning null makes ControlLayouts fall back to the common layout. dtid is primitive, so
	 * callers must pass a non-null value.
	 */
	public DocumentLayoutHandler getDocumentLayoutHandler(long dtid, Context context);
	
	/** Custom data for share action on a document */
	public CustomDataShare getCustomDataShare(long dtid, Context context);
}
