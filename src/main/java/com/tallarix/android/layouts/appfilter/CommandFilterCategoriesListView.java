/*
 * Shows the category grid of the app filter. It picks the items of the CATEGORIES item type for
 * the filter's document type, sorts them by translated label, and on a click opens the app results
 * for that category. The two public entry points differ only in the source of the items: a scan of
 * the document, or the session bean in DocumentData. Both feed the private initFilterListPage. The
 * scroll position uses its own key, separate from the one for the app results grid.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppFilterItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumDocumentType;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CommandFilterCategoriesListView {
    /**
     * Key for this grid's scroll position. It differs from the results grid key, so the two pages
     * restore independently.
     */
    private static final String APPFILTERCATEGORYINDEX = "appfiltercategoryindex";

    /**
     * Entry point that scans the document's items for the category item type, using
     * CommandFilterAppsListView.getEntityItems.
     */
    public void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final PdaDocument pdaDocument,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            Activity activity,
            LinearLayout linearLayout) {

        EnumDocumentType dtFilter = enumAndroidCountryApps.getDtFilter();
        // A custom item type built from CATEGORIES and the filter document type. Its full id is
        // what selects the category rows.
        EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = new EnumDocumentItemTypeCustom(EnumAppFilterItems.CATEGORIES, dtFilter);

        Long fullId = enumDocumentItemTypeCustom.getIdFull2();

        final List<PdaDocumentitem> listEntityApps = CommandFilterAppsListView.getEntityItems(pdaDocument, fullId);

        initFilterListPage(
                activityDocument,
                documentTypeDesc,
                enumAndroidCountryApps,
                linearLayout,
                pdaDocument,
                listEntityApps);
    }

    /**
     * Entry point that takes the category items from the session bean DocumentData keeps under the
     * category item type id.
     */
    public void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            DocumentData documentData,
            final EnumAndroidCountryApps enumAndroidItem,
            Activity activity,
            LinearLayout linearLayout) {

        final PdaDocument pdaDocument = documentData.getPdaDocument();

        EnumDocumentType dtFilter = enumAndroidItem.getDtFilter();
        EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = new EnumDocumentItemTypeCustom(EnumAppFilterItems.CATEGORIES, dtFilter);

        Long fullId = enumDocumentItemTypeCustom.getIdFull2();
        PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(fullId);

        final List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();

        initFilterListPage(
                activityDocument,
                documentTypeDesc,
                enumAndroidItem,
                linearLayout,
                pdaDocument,
                listEntityApps);
    }

    private void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final EnumAndroidCountryApps enumAndroidCountryApps,
            LinearLayout linearLayout,
            final PdaDocument pdaDocument,
            final List<PdaDocumentitem> listEntityApps) {

        GridView gridView = (GridView) linearLayout.findViewById(R.id.GridViewAppFiltersCategories);

        // disable overscroll
        ControlScroll.disableOverscroll(gridView);

        // sort categories by translated label
        Comparator<? super PdaDocumentitem> comparator = new Comparator<PdaDocumentitem>() {
            @Override
            public int compare(PdaDocumentitem pd1, PdaDocumentitem pd2) {
                // col1 holds the category key. The comparison uses its translated label without
                // regard to case, so labels "arcade" and "Books" sort with arcade first.
                String category1 = pd1.getCol1();
                category1 = ControlTranslate.getValueLabel(category1);

                String category2 = pd2.getCol1();
                category2 = ControlTranslate.getValueLabel(category2);

                return category1.compareToIgnoreCase(category2);
            }
        };
        // The given list is sorted in place before the adapter and the click handler receive it,
        // so grid positions follow the sorted order in both.
        Collections.sort(listEntityApps, comparator);

        ListAdapterAppFiltersCategories listAdapterAppFilters = new ListAdapterAppFiltersCategories(
                activityDocument,
                listEntityApps);

        gridView.setAdapter(listAdapterAppFilters);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {

                // save scroll position
                savePosition(activityDocument, position);

                // The request below reads the group from the document, so nothing happens without
                // one.
                if (pdaDocument != null) {
                    PdaDocumentitem pdaDocumentitem = listEntityApps.get(position);
                    String category = pdaDocumentitem.getCol1();

                    // A new category always starts at page 1 with empty sort and search text, so
                    // an earlier search does not narrow the new category.
                    int page = 1;

                    String sort = "";
                    String searchString = "";

                    ControlAppFilterNavigation.showPage(
                            activityDocument,
                            enumAndroidCountryApps,
                            documentTypeDesc,
                            page,
                            pdaDocument,
                            sort,
                            searchString,
                            category);
                }
            }
        });

        // restore scroll position
        loadPosition(activityDocument, gridView);
    }

    public void loadPosition(VisionActivityDocument activityDocument, GridView gridView) {
        ControlLoadSavePosition.loadPosition(
                activityDocument,
                gridView,
                APPFILTERCATEGORYINDEX);
    }

    public void savePosition(VisionActivityDocument activityDocument, int position) {
        ControlLoadSavePosition.savePosition(
                activityDocument,
                position,
                APPFILTERCATEGORYINDEX);
    }

}
