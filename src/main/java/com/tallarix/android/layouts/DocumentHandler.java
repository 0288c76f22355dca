/*
 * Declares the one callback a document screen runs once its layout is set, handing it the screen,
 * the document type id, its description and data, and the lists of generated views and editors.
 */
package com.tallarix.android.layouts;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;

import java.util.List;

/**
 * Fills a document screen whose layout is already set.
 */
public interface DocumentHandler {

	void handle(VisionActivityDocument activityDocument, Long dtid, DocumentTypeDesc documentTypeDesc, DocumentData documentData,
			List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit);
}
