/*
 * Wires the first, previous, next and last buttons of the app filter page, and builds the request
 * for another results page. Each button gets its listener only when that move is possible, and is
 * disabled otherwise. The showPage overloads fill in missing values from the document and narrow
 * down to the last one. That one joins group, page, sort, search and category with "===" and hands
 * the result to ControlServiceActions.goTo. Only the page-number overload also finishes the
 * current activity after making the request.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.view.View;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appgroup.DocumentAppGroups;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.viewgp.R;

public class ControlAppFilterNavigation {

    /**
     * pageCurrent and pageTotal come from the parsed "current / total" text. The four buttons are
     * set up independently, so their order does not matter.
     */
    public static void addNavigationActions(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final int pageCurrent,
            final int pageTotal) {

        setButtonFirst(activityDocument, documentTypeDesc, pdaDocument, enumAndroidCountryApps, pageCurrent);
        setButtonPrev(activityDocument, documentTypeDesc, pdaDocument, enumAndroidCountryApps, pageCurrent);
        setButtonNext(activityDocument, documentTypeDesc, pdaDocument, enumAndroidCountryApps, pageCurrent, pageTotal);
        setButtonLast(activityDocument, documentTypeDesc, pdaDocument, enumAndroidCountryApps, pageCurrent, pageTotal);
    }

    /**
     * Last jumps to pageTotal. On page 3 of 5 it goes to 5. On page 5 of 5 it is disabled and gets
     * no listener.
     */
    private static void setButtonLast(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final int pageCurrent,
            final int pageTotal) {
        ImageButton imageButtonLast = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterLast);

        View.OnClickListener lLast = new View.OnClickListener() {
            public void onClick(View v) {
                showPage(
                        activityDocument,
                        enumAndroidCountryApps,
                        documentTypeDesc,
                        pdaDocument,
                        pageTotal);
            }
        };
        if (pageCurrent < pageTotal) {
            imageButtonLast.setOnClickListener(lLast);
        } else {
            imageButtonLast.setEnabled(false);
        }
    }

    /**
     * Next goes to pageCurrent + 1 under the same condition as Last. On page 3 of 5 it goes to 4,
     * and on the final page it is disabled.
     */
    private static void setButtonNext(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final int pageCurrent,
            final int pageTotal) {
        ImageButton imageButtonNext = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterNext);

        View.OnClickListener lNext = new View.OnClickListener() {
            public void onClick(View v) {
                showPage(
                        activityDocument,
                        enumAndroidCountryApps,
                        documentTypeDesc,
                        pdaDocument,
                        pageCurrent + 1);
            }
        };
        if (pageCurrent < pageTotal) {
            imageButtonNext.setOnClickListener(lNext);
        } else {
            imageButtonNext.setEnabled(false);
        }
    }

    /**
     * Previous goes to pageCurrent - 1 and is enabled only above page 1. On page 3 it goes to 2,
     * and on page 1 it is disabled.
     */
    private static void setButtonPrev(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final int pageCurrent) {

        ImageButton imageButtonPrev = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterPrev);

        View.OnClickListener lPrev = new View.OnClickListener() {
            public void onClick(View v) {
                showPage(
                        activityDocument,
                        enumAndroidCountryApps,
                        documentTypeDesc,
                        pdaDocument,
                        pageCurrent - 1);
            }
        };
        if (pageCurrent > 1) {
            imageButtonPrev.setOnClickListener(lPrev);
        } else {
            imageButtonPrev.setEnabled(false);
        }
    }

    /**
     * First always targets page 1 and, like Previous, is disabled on page 1 itself.
     */
    private static void setButtonFirst(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final int pageCurrent) {

        ImageButton imageButtonFirst = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterFirst);

        View.OnClickListener lFirst = new View.OnClickListener() {
            public void onClick(View v) {
                showPage(
                        activityDocument,
                        enumAndroidCountryApps,
                        documentTypeDesc,
                        pdaDocument,
                        1);
            }
        };
        if (pageCurrent > 1) {
            imageButtonFirst.setOnClickListener(lFirst);
        } else {
            imageButtonFirst.setEnabled(false);
        }
    }

    /**
     * Keeps the document's search text from col4 and category from col9, resets sort to empty, and
     * requests the given page. Afterwards it finishes the current activity, and any exception from
     * getting or finishing it is caught and printed. A null document does nothing.
     */
    public static void showPage(
            final VisionActivityDocument activityDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            int page) {

        if (pdaDocument != null) {
            String searchString = pdaDocument.getCol4();
            String category = pdaDocument.getCol9();

            showPage(activityDocument,
                    enumAndroidCountryApps,
                    documentTypeDesc,
                    page,
                    pdaDocument,
                    "",
                    searchString,
                    category);


            Activity activity = null;
            try {
                activity = activityDocument.getVisionActivity();
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A new search starts at page 1, keeps the current category from col9 and clears the sort.
     */
    public static void showPage(
            final VisionActivityDocument activityDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            String searchString) {

        if (pdaDocument != null) {
            String category = pdaDocument.getCol9();

            showPage(activityDocument,
                    enumAndroidCountryApps,
                    documentTypeDesc,
                    1,
                    pdaDocument,
                    "",
                    searchString,
                    category);
        }

    }

    /**
     * Takes the group from the document's col1. The document must be non-null, because it is read
     * here without a check.
     */
    static void showPage(
            final VisionActivityDocument activityDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final DocumentTypeDesc documentTypeDesc,
            int page,
            final PdaDocument pdaDocument,
            String sort, String searchString, String category) {
        String group = pdaDocument.getCol1();

        showPage(
                activityDocument,
                enumAndroidCountryApps,
                documentTypeDesc,
                page,
                sort,
                searchString,
                group,
                category);
    }

    public static void showPage(
            final VisionActivityDocument activityDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            final DocumentTypeDesc documentTypeDesc,
            int page,
            String sort,
            String searchString,
            String group,
            String category) {
        // The paging item's full id finds its item description. Field 1 of that description is the
        // target handed to goTo.
        Long fullId = enumAndroidCountryApps.getDitPagingBottom().getIdFull2();

        ItemDesc itemDesc = DocumentAppGroups.findItemDesc(documentTypeDesc, fullId);

        FieldDesc fieldDesc = DocumentAppGroups.findFieldDesc(itemDesc, 1L);

        // Example: group "G", page 2, empty sort, search "chess" and category "games" give
        // "G===2======chess===games". A null string is concatenated as "null".
        String valueFilter = group + "===" + page + "===" + sort + "===" + searchString + "===" + category;

        ControlServiceActions.goTo(activityDocument, fieldDesc, valueFilter);
    }

}
