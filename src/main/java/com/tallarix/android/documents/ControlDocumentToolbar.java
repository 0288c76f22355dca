package com.tallarix.android.documents;

import android.widget.LinearLayout;

import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentType;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.system.ControlSystemButtons;
import com.tallarix.android.view.R;

public class ControlDocumentToolbar {

	/**
	 * One shortcut per document type of the app, in the screen's shortcut bar.
	 */
	public static void addMoreActionsToolbar(VisionActivityDocument activityDocument) {
		LinearLayout linearLayoutShortcuts = (LinearLayout) activityDocument.findViewById(R.id.LinearLayoutDocumentShortcuts);
		if (linearLayoutShortcuts == null) {
			return;
		}
		linearLayoutShortcuts.removeAllViews();
		for (DocumentType documentType : ControlDocumentTypes.getDocumentTypes(activityDocument.getVisionActivity())) {
			ControlSystemButtons.addButtonDocumentsToBar(activityDocument, linearLayoutShortcuts, documentType.getLabel(), documentType.getId(), false,
					documentType.getService(), documentType.isServicelist(), documentType.getInitdata());
		}
	}
}
