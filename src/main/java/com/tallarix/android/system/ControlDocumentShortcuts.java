package com.tallarix.android.system;

import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.documents.ControlDocumentBundle;

public class ControlDocumentShortcuts {

	/**
	 * Opens the first document of a type (initData is its value), or its favourites. The service
	 * answers one document in both cases, and a shortcut opens it like the dashboard does.
	 */
	public static void showDocuments(ActivityVisionCommon activity, Long dtid, boolean favorites, String service, boolean serviceList,
			boolean fromShortcut, String initData) {
		activity.start(activity.getVisionActivity(), ActivityDocumentList.class,
				ControlDocumentBundle.createBundleShowDocument(dtid, service, initData, favorites));
	}
}
