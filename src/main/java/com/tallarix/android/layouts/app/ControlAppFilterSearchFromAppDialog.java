/*
 * Overrides the inherited search step so that it opens page 1 of the app-filter navigation for the
 * typed text, with "All" and empty strings for the remaining navigation arguments.
 */
package com.tallarix.android.layouts.app;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appfilter.ControlAppFilterNavigation;
import com.tallarix.android.layouts.appfilter.ControlAppFilterSearchDialog;
import com.tallarix.pda.entity.PdaDocument;

public class ControlAppFilterSearchFromAppDialog extends ControlAppFilterSearchDialog {
  protected void search(VisionActivityDocument activityDocument, EnumAndroidCountryApps enumAndroidCountryApps, DocumentTypeDesc documentTypeDesc, PdaDocument pdaDocument, String searchString) {
    ControlAppFilterNavigation.showPage(activityDocument, enumAndroidCountryApps, documentTypeDesc, 1, "", searchString, "All", "");
  }
}
