/*
 * Search dialog variant for phone item screens, where a submitted query opens the phone filter
 * list at page 1.
 */
package com.tallarix.android.layouts.phone;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.phonefilter.ControlPhoneFilterNavigation;
import com.tallarix.android.layouts.phonefilter.ControlPhoneFilterSearchDialog;

public class ControlPhoneFilterSearchFromNewsDialog extends ControlPhoneFilterSearchDialog {
	@Override
	protected void search(final VisionActivityDocument activityDocument, 
						  final EnumAndroidCountryPhones enumAndroidCountryPhones,
						  final DocumentTypeDesc documentTypeDesc,
						  final DocumentData documentData, 
						  String searchString) {
		// Passes page 1, the query and "All", with empty strings for the remaining filter
		// arguments.
		ControlPhoneFilterNavigation.showPage(activityDocument, 
				enumAndroidCountryPhones, documentTypeDesc, 1, "", searchString,
				"All", "");
	}

}
