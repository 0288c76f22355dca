/*
 * Derives a group name by removing each occurrence of the literal "Grupa: " from the document's
 * first column. It returns null when the document or that column is null.
 */
package com.tallarix.android.layouts.phonefilter;

import com.tallarix.pda.entity.PdaDocument;

public class ControlPhoneGetData {

	public static String getGroupName(PdaDocument pdaDocument) {
		String groupName = null;
		if (pdaDocument != null) {
			String col1 = pdaDocument.getCol1();
			if (col1 != null) {
				groupName = col1.replace("Grupa: ", "");
			}
		}
		return groupName;
	}

	
}
