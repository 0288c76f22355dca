/*
 * Pager adapter whose pages are grids of phone groups. The constructor fills the inherited list of
 * page commands: first whatever createPromoAppsItemPage adds, then an All page, and a New page
 * only when haveNew is set. Each page command calls instantiateItemCommon, which inflates a
 * GridView, attaches it to the container, shows the chosen item list through
 * ListAdapterPhoneGroups and opens a group's link on click. The clicked position is saved in the
 * document data under one key and restored on every grid that is built, so all pages share a
 * single remembered position.
 */
package com.tallarix.android.layouts.phonegroup;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;

import java.util.List;

public class PagerAdapterPhoneGroups extends PagerAdapterCommon {


    /**
     * Kept as fields, but the page commands use the constructor parameters they captured.
     */
    final List<PdaDocumentitem> listEntityAll;
    final List<PdaDocumentitem> listEntityNew;
    final FieldDesc fieldDesc;

    /**
     * Property key shared by savePosition and loadPosition.
     */
    private static final String NEWSGROUPINDEX  = "newsgroupindex";

    public PagerAdapterPhoneGroups(final VisionActivityDocument activityDocument, final List<PdaDocumentitem> listEntityAll, final List<PdaDocumentitem> listEntityNew, final FieldDesc fieldDesc, boolean haveNew, final DocumentTypeDesc documentTypeDesc) {
        super(activityDocument);
        // The promo page command is added first, so the All page follows it;
        // SwipeyTabsAdapterPhone lists its titles in the same order.
        CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);

        list.add(new CommandCreateAdapterItem() {
            @Override
            public View instantiateItem(View container, LayoutInflater layoutInflater) {
                // isAll true makes this page show listEntityAll.
                return instantiateItemCommon(activityDocument, listEntityAll, listEntityNew, fieldDesc, container, layoutInflater, true, this, documentTypeDesc);
            }
        } );

        if (haveNew) {
            list.add(new CommandCreateAdapterItem() {
                @Override
                public View instantiateItem(View container, LayoutInflater layoutInflater) {
                    return  instantiateItemCommon(activityDocument, listEntityAll, listEntityNew, fieldDesc, container, layoutInflater, false, this, documentTypeDesc);
                }
            } );
        }
        this.listEntityAll = listEntityAll;
        this.listEntityNew = listEntityNew;

        // Without a New page the new items are appended to the All list; this changes the caller's
        // list, which the All page grid reads when it is built later.
        if (!haveNew && listEntityAll!=null && listEntityNew!=null) {
            listEntityAll.addAll(listEntityNew);
        }

        this.fieldDesc = fieldDesc;

    }


    public View instantiateItemCommon(final VisionActivityDocument activityDocument, final List<PdaDocumentitem> listEntityAll, final List<PdaDocumentitem> listEntityNew, final FieldDesc fieldDesc, View container, LayoutInflater layoutInflater, boolean isAll, CommandCreateAdapterItem commandCreateAdapterItem, DocumentTypeDesc documentTypeDesc) {

        GridView gridView = (GridView) layoutInflater.inflate(R.layout.ac_layout_phonegroups_grid, null);

        ControlScroll.disableOverscroll(gridView);

        // The grid is attached to the container before its adapter is set; the same grid is
        // returned.
        commandCreateAdapterItem.addItem(container, gridView);

        // Chosen once and captured by the click listener, so click positions index the same list
        // the adapter shows.
        final List<PdaDocumentitem> listEntity = isAll ? listEntityAll : listEntityNew;

        final ListAdapterPhoneGroups listAdapter = new ListAdapterPhoneGroups(activityDocument, listEntity, documentTypeDesc);
        gridView.setAdapter(listAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Pamietaj ostatnia otwarta pozycje
                savePosition(activityDocument, position);
                // Otworz czesc konkretnej grupy
                DataTextView dataTextView = ControlServiceActions.parseDataTextViewFromCol1(listEntity, position);
                // fieldDesc is the description of the COL1 field, which handleLink receives
                // together with the clicked group's text.
                ControlServiceActions.handleLink(activityDocument, dataTextView, fieldDesc);
            }
        });

        // Restores the last clicked position; because every page uses the same key, a position
        // saved on one page is applied to the other too.
        loadPosition(activityDocument, gridView);

        return gridView;
    }

    /**
     * Any exception is printed and ignored, so a bad stored value never stops the page from being
     * built; a missing or non-Integer value leaves the grid's default position.
     */
    public void loadPosition(final VisionActivityDocument activityDocument, GridView gridView) {
        try {
            Object currentItem = activityDocument.getDocumentData().getProperty(NEWSGROUPINDEX);

            if (currentItem != null && currentItem instanceof Integer) {
                Integer currentItemNo = (Integer) currentItem;
                gridView.setSelection( currentItemNo );
             }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Overwrites any earlier position under the shared key; exceptions are printed and ignored so
     * a click still opens the group.
     */
    public void savePosition(final VisionActivityDocument activityDocument, int position) {
        try {
            DocumentData documentData = activityDocument.getDocumentData();
            documentData.addProperty(NEWSGROUPINDEX, position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
