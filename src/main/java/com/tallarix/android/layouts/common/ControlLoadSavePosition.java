/*
 * Saves and restores a GridView's selected position as an Integer property in the activity's
 * DocumentData, under a key the caller chooses. Any exception is printed and swallowed, so a
 * failed load or save leaves the grid as it was.
 */
package com.tallarix.android.layouts.common;

import android.widget.GridView;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.interfaces.VisionActivityDocument;

public class ControlLoadSavePosition {

	public static void loadPosition(
			final VisionActivityDocument activityDocument,
			final GridView gridView, final String keyPosition) {

		// load position of grid list
		try {

			DocumentData documentData = activityDocument.getDocumentData();

			Object propertyPosition = documentData
					.getProperty(keyPosition);

			// Values of any other type are ignored, so a stale non-Integer entry cannot break the
			// grid.
			if (propertyPosition != null
					&& propertyPosition instanceof Integer) {
				Integer selection = (Integer) propertyPosition;
				gridView.setSelection(selection);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void savePosition(VisionActivityDocument activityDocument,
			int position, final String keyPosition) {

		// save position of grid list
		try {

			DocumentData documentData = activityDocument.getDocumentData();

			// This overwrites any earlier value stored under the same key.
			documentData.addProperty(keyPosition, position);

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
