/*
 * Subclass of the news filter search dialog that turns a submitted search text into a new,
 * filtered news listing.
 */
package com.tallarix.android.layouts.news;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.newsfilter.ControlNewsFilterNavigation;
import com.tallarix.android.layouts.newsfilter.ControlNewsFilterSearchDialog;

public class ControlNewsFilterSearchFromNewsDialog extends ControlNewsFilterSearchDialog {

    @Override
    protected void search(final VisionActivityDocument visionActivityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, DocumentTypeDesc documentTypeDescParent, DocumentData documentDataParent, String text) {
        // Opens the filter navigation at page 1 with the typed text, "All" and empty strings for
        // the other filter arguments; documentDataParent is not passed on.
        ControlNewsFilterNavigation.showPage(visionActivityDocument, enumAndroidCountryNews, documentTypeDescParent, 1, "",
                text, "All", "");
    }

}
