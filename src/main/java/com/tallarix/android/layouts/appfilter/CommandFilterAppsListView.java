/*
 * Fills the app filter results page. It resolves the app items for a filter group, sets the title,
 * paging controls and grid, and wires the click handlers. The two public entry points differ only
 * in where the items come from: a session bean held by DocumentData, or a scan of the document's
 * own items by item type. Both hand off to the private initFilterListPage. Page text in col2 is
 * read as "current / total" by getPageCurrent and getPageTotal, which fall back to 1. The grid
 * scroll position is saved under one key on each item click and restored once the grid is set up.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appgroup.ControlPromoItem;
import com.tallarix.android.layouts.appgroup.DocumentAppGroups;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.android.layouts.utils.ControlAppData;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.control.ControlDisplaySize;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;
import com.garritia.library.util.ControlConvert;

import java.util.List;

public class CommandFilterAppsListView {

    /**
     * Key under which the results grid scroll position is stored. savePosition and loadPosition
     * both use it, so a restore reads what the last click wrote.
     */
    private static final String APPFILTERINDEX = "appfilterindex";

    public static final String FILTER_APPS = "FilterApps";

    /**
     * Entry point that takes the app items from the session bean DocumentData keeps for the filter
     * item type, rather than scanning the document.
     */
    public void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            DocumentData documentData,
            EnumAndroidCountryApps enumAndroidItem,
            Activity activity,
            RelativeLayout relativeLayoutContainer) {

        PdaDocument pdaDocument = documentData.getPdaDocument();
        pdaDocument.getPdaDocumentitemList();

        // The full id of the filter item type serves two purposes: it finds the item description
        // used by the click action, and it selects the app items.
        Long idDitGroup = enumAndroidItem.getDitFilter().getIdFull2();
        ItemDesc itemDesc = DocumentAppGroups.findItemDesc(documentTypeDesc, idDitGroup);

        PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData
                .getPdaDocumentitemAppSession(idDitGroup);
        List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();

        initFilterListPage(
                activityDocument,
                documentTypeDesc,
                enumAndroidItem,
                activity,
                relativeLayoutContainer,
                pdaDocument,
                itemDesc,
                listEntityApps);
    }

    /**
     * Entry point that builds the app list by scanning the document's items for the filter item
     * type, using getEntityItems.
     */
    public void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            PdaDocument pdaDocument,
            EnumAndroidCountryApps enumAndroidItem,
            Activity activity,
            RelativeLayout relativeLayoutContainer) {

        Long idDitGroup = enumAndroidItem.getDitFilter().getIdFull2();
        ItemDesc itemDesc = DocumentAppGroups.findItemDesc(documentTypeDesc, idDitGroup);

        List<PdaDocumentitem> listEntityApps = getEntityItems(pdaDocument, idDitGroup);

        initFilterListPage(
                activityDocument,
                documentTypeDesc,
                enumAndroidItem,
                activity,
                relativeLayoutContainer,
                pdaDocument,
                itemDesc,
                listEntityApps);
    }

    /**
     * Returns a new list of the document's items whose item type id equals idDitGroup, in document
     * order. The list is empty when none match. Callers passing a Long must pass a non-null value,
     * since it is unboxed to long here.
     */
    public static List<PdaDocumentitem> getEntityItems(PdaDocument pdaDocument, long idDitGroup) {
        List<PdaDocumentitem> pdaDocumentitemListFound = ControlObjects.createListGeneric();

        List<? extends PdaDocumentitem> pdaDocumentitemList = pdaDocument.getPdaDocumentitemList();
        for (PdaDocumentitem pdaDocumentitem : pdaDocumentitemList) {
            long id = pdaDocumentitem.getCbadmDocitemtype().getId();

            if (id == idDitGroup) {
                pdaDocumentitemListFound.add(pdaDocumentitem);
            }
        }

        return pdaDocumentitemListFound;
    }

    private void initFilterListPage(
            final VisionActivityDocument activityDocument,
            final DocumentTypeDesc documentTypeDesc,
            final EnumAndroidCountryApps enumAndroidItem,
            Activity activity,
            RelativeLayout relativeLayoutContainer,
            final PdaDocument pdaDocument,
            final ItemDesc itemDesc,
            final List<PdaDocumentitem> listEntityApps) {

        // col2 holds the page text, for example "2 / 5". When it is empty or null the navigation
        // buttons are not wired at all, and the page button further down shows "1 / 1".
        String pageNo = pdaDocument.getCol2();
        if (!ConstMethods.isEmptyOrNull(pageNo)) {
            int pageCurrent = getPageCurrent(pageNo);
            int pageTotal = getPageTotal(pageNo);

            //show navigation actions
            ControlAppFilterNavigation.addNavigationActions(
                    activityDocument,
                    documentTypeDesc,
                    pdaDocument,
                    enumAndroidItem,
                    pageCurrent,
                    pageTotal);
        }

        boolean isLandscape = ControlDisplaySize.isLandscape(activity);
        // The title view is cleared and hidden first, so a title from an earlier filter does not
        // stay when this document has neither category nor search text.
        TextView textViewAppFilterTitle = activityDocument.findTextView(R.id.TextViewIdAppFilterTitle);
        if (textViewAppFilterTitle != null) {
            //clear text
            textViewAppFilterTitle.setText("");
            textViewAppFilterTitle.setVisibility(View.GONE);
        }

        // The title joins the translated category label and the search text in brackets. With
        // category label "Games" and search "chess" it becomes "Games (chess)". With search only
        // it becomes " (chess)", keeping the leading space.
        String title = "";
        String searchString = pdaDocument.getCol4();
        String category = pdaDocument.getCol9();

        if (!ConstMethods.isEmptyOrNull(category)) {
            String valueLabel = ControlTranslate.getValueLabel(category);
            title += valueLabel;
        }

        if (!ConstMethods.isEmptyOrNull(searchString)) {
            title += " (" + searchString + ")";
        }

        if (!ConstMethods.isEmptyOrNull(title)) {
            ControlTitle.setTextTitle(activity, title);

            // In landscape only the window title is set and the in-page title view stays hidden.
            if (!isLandscape) {
                if (textViewAppFilterTitle != null) {
                    textViewAppFilterTitle.setText(title);
                    textViewAppFilterTitle.setVisibility(View.VISIBLE);
                }
            }
        }

        // Each item gets col15 set to the string "true" or "false", depending on whether its
        // package name in col8 is installed. This is written into the items themselves before the
        // adapter receives the list.
        for (PdaDocumentitem pdaDocumentitem : listEntityApps) {
            String packageName = pdaDocumentitem.getCol8();
            if (ControlAppData.isAppInstalled(activity, packageName)) {
                pdaDocumentitem.setCol15(Boolean.TRUE.toString());
            } else {
                pdaDocumentitem.setCol15(Boolean.FALSE.toString());
            }
        }

        //set paging current page
        if (ConstMethods.isEmptyOrNull(pageNo)) {
            Button buttonPage = (Button) relativeLayoutContainer.findViewById(R.id.ButtonAppFilterPage);
            buttonPage.setText("1 / 1");
        } else {

            Button buttonPage = (Button) relativeLayoutContainer.findViewById(R.id.ButtonAppFilterPage);

            // Final copies of the parsed page numbers are captured by the paging dialog listener
            // below.
            final int pageCurrent = getPageCurrent(pageNo);
            final int pageTotal = getPageTotal(pageNo);

            //show paging dialog
            buttonPage.setText(pageNo);
            View.OnClickListener listener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ControlAppFilterPagingDialog.showPagingDialog(
                            activityDocument,
                            activity,
                            pageCurrent,
                            pageTotal,
                            enumAndroidItem,
                            documentTypeDesc,
                            pdaDocument);
                }
            };

            buttonPage.setOnClickListener(listener);
        }

        GridView gridView = (GridView) relativeLayoutContainer.findViewById(R.id.GridViewAppFilters);

        // disable overscroll
        ControlScroll.disableOverscroll(gridView);

        // The adapter and the click handler use the same list, so a grid position always indexes
        // the same item in both.
        ListAdapterAppFilters listAdapterAppFilters = new ListAdapterAppFilters(
                activityDocument,
                listEntityApps);

        gridView.setAdapter(listAdapterAppFilters);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View view, int position, long arg3) {

                // save scroll position
                savePosition(activityDocument, position);

                // Promo items open a full-screen interstitial instead of the item's service
                // action. All other items run the service described by the filter group's item
                // description.
                PdaDocumentitem pdaDocumentitem = listEntityApps.get(position);
                boolean isPromoItem = ControlPromoItem.isPromoItem(pdaDocumentitem);
                if (isPromoItem) {
                    // show fullscreen add
                    Activity visionActivity = activityDocument.getVisionActivity();
                    ControlAppWall.showInterstitial(visionActivity);
                } else {
                    ControlServiceActions.executeService(
                            activityDocument,
                            itemDesc,
                            listEntityApps.get(position));
                }

            }

        });

        // The grid is tagged with the public FILTER_APPS constant.
        gridView.setTag(CommandFilterAppsListView.FILTER_APPS);

        // restore scroll position
        loadPosition(activityDocument, gridView);
    }

    public void loadPosition(VisionActivityDocument activityDocument, GridView gridView) {
        ControlLoadSavePosition.loadPosition(
                activityDocument,
                gridView,
                CommandFilterAppsListView.APPFILTERINDEX);
    }

    public void savePosition(VisionActivityDocument activityDocument, int position) {
        ControlLoadSavePosition.savePosition(
                activityDocument,
                position,
                CommandFilterAppsListView.APPFILTERINDEX);
    }

    /**
     * Splits on "/" and parses the trimmed second part. "3 / 12" gives 12, and "3" gives 1. A null
     * pageNo throws inside the try, is caught, and yields 1. Any value the converter returns null
     * for also leaves 1.
     */
    public static int getPageTotal(String pageNo) {
        int pageTotal = 1;
        try {
            String[] pageText = pageNo.split("/");
            if (pageText.length > 1) {
                String data = pageText[1];
                Integer integer = ControlConvert.toInteger(data.trim());
                if (integer != null) {
                    pageTotal = integer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pageTotal;
    }

    /**
     * Parses the trimmed part before the first "/". "3 / 12" gives 3. When the text is null, or
     * the converter returns null for that part, the result stays 1.
     */
    public static int getPageCurrent(String pageNo) {
        int pageCurrent = 1;
        try {

            String[] pageText = pageNo.split("/");
            if (pageText.length > 0) {
                String data = pageText[0];
                Integer integer = ControlConvert.toInteger(data.trim());
                if (integer != null) {
                    pageCurrent = integer;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return pageCurrent;
    }

}
