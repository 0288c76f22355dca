package com.tallarix.android.layouts;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.interfaces.VisionActivityDocument;

/**
 * Title and text to share for a document.
 */
public interface CustomDataShare {

	String toData(long dtid, VisionActivityDocument activityDocument, DocumentData documentData);

	String getTitle(long dtid, VisionActivityDocument activityDocument, DocumentData documentData);
}
