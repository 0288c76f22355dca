/*
 * Builds the tabbed phone-group screen for a document type. It looks up the country-phone entry
 * for dtid, makes sure the tab layout is inflated, fills a ViewPager with group pages, and links a
 * SwipeyTabsView to that pager. handle checks each required object in turn, reports the first
 * missing one through ControlBugs and returns, so nothing is wired half-way. initViewPager gathers
 * the group items through addGroups and resolves the COL1 field of the group item description for
 * link handling. It also returns the haveNew flag that both the pager adapter and the tab adapter
 * receive, so the page count and the tab titles agree.
 */
package com.tallarix.android.layouts.phonegroup;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.layouts.common.ControlHandleCurrentItem;
import com.tallarix.android.layouts.common.ControlInitView;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

// Specializacja do obsługi grup kontaktów telefonu
public class DocumentPhoneGroups implements DocumentHandler {
    @Override
    public void handle(VisionActivityDocument activityDocument, Long dtid, DocumentTypeDesc documentTypeDesc, DocumentData documentData,
                       List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit) {

        // The app wall entry is added to the menu before any check, so it appears even when handle
        // returns early below.
        ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);

        // dtid selects the country-phone entry, and that entry's group item id later decides which
        // session list and item description are read.
        EnumAndroidCountryPhones enumAndroidCountryPhones  = EnumAndroidCountryPhones.findByGroup( dtid );
        if (enumAndroidCountryPhones==null) {
            ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneGroups.class, "EnumAndroidCountryPhones", dtid);
            return;
        }

        Activity activity =  activityDocument.getVisionActivity();
        SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
        // The layout is inflated only when the tab view is not already present, so a repeated call
        // reuses the existing views instead of initialising them again.
        if (mSwipeyTabs==null) {
            ControlInitView.initView(activityDocument, R.layout.ac_layout_phonegroups);
        }

        // Looked up again because the first lookup is null exactly when initView had to run; a
        // null here means the inflated layout lacks the tab view.
        SwipeyTabsView mSwipeyTabsAfterInit = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
        if (mSwipeyTabsAfterInit==null) {
            ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneGroups.class, "SwipeyTabs", dtid);
            return;
        }


        ViewPager mPager = (ViewPager) activity.findViewById(R.id.ViewPagerId);
        if (mPager == null) {
            ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneGroups.class, "Pager", dtid);
            return;
        }

        // The document itself is not used further here, but a missing one stops the screen before
        // any adapter is attached.
        PdaDocument pdaDocument = documentData.getPdaDocument();
        if (pdaDocument==null) {
            ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneGroups.class, "PdaDocument", dtid);
            return;
        }

        // The pager is filled first because its haveNew result decides whether the tab adapter
        // adds the New title.
        boolean haveNew = initViewPager(documentTypeDesc, activityDocument, documentData, mPager, enumAndroidCountryPhones);

        TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterPhone(activity, haveNew);

        mSwipeyTabsAfterInit.setAdapter(mSwipeyTabsAdapter);
        mSwipeyTabsAfterInit.setViewPager(mPager);
    }

    /**
     * Collects the group items into listEntityAll, passes listEntityNew along for a possible New
     * page, builds the pager adapter and then restores the current page.
     */
    private boolean initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument activityDocument, DocumentData documentData, ViewPager mPager, EnumAndroidCountryPhones enumAndroidCountryPhones) {
        List<PdaDocumentitem> listEntityAll = ControlObjects.createListGeneric();
        List<PdaDocumentitem> listEntityNew = ControlObjects.createListGeneric();

        Long idDitGroup = addGroups(documentData, enumAndroidCountryPhones, listEntityAll, listEntityNew);

        // idDitGroup is unboxed to long for this call, so it must not be null; the item
        // description must also be found, since findFieldDesc reads its field list without a null
        // check.
        final ItemDesc itemDescGroup = findItemDesc(documentTypeDesc, idDitGroup);
        // Field number 1 means the id "COL1", the same column the list adapter reads the group
        // text from.
        final FieldDesc fieldDesc = findFieldDesc(itemDescGroup, 1);

        // haveNew stays false here, so the adapter builds no New page and merges listEntityNew
        // into listEntityAll, and the tabs get no New title.
        boolean haveNew = false;
        PagerAdapter mPagerAdapter = new PagerAdapterPhoneGroups( activityDocument, listEntityAll, listEntityNew, fieldDesc, haveNew, documentTypeDesc);

        mPager.setAdapter(mPagerAdapter);
        mPager.setPageMargin(1);

        // Runs after setAdapter so the pager already has pages to move to.
        ControlHandleCurrentItem.handleCurrentPhoneItem(activityDocument, documentData, mPager);

        return haveNew;
    }

    /**
     * Copies the session's items for the group into listEntityAll in session order and returns the
     * group item id. A null session list leaves listEntityAll unchanged, and listEntityNew is not
     * touched.
     */
    public Long addGroups(DocumentData documentData, EnumAndroidCountryPhones enumAndroidCountryPhones, List<PdaDocumentitem> listEntityAll, List<PdaDocumentitem> listEntityNew) {
        Long idDitGroup = enumAndroidCountryPhones.getDitGroup().getIdFull2();

        // The session bean is dereferenced directly, so documentData must hold one for this group
        // id.
        PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
        List<PdaDocumentitem> listEntityAllAndNew = pdaDocumentitemAppSession.getListEntity();

        if (listEntityAllAndNew!=null) for (PdaDocumentitem pdaDocumentitem : listEntityAllAndNew) {
            listEntityAll.add(pdaDocumentitem);
        }
        return idDitGroup;
    }

    /**
     * Returns the first field whose id equals "COL" followed by fieldNo, e.g. fieldNo 3 matches
     * "COL3", or null when none matches.
     */
    public static FieldDesc findFieldDesc(ItemDesc itemDesc, long fieldNo) {
        String colName = "COL"+fieldNo;
        List<FieldDesc> listFieldDesc = itemDesc.getListFieldDesc();
        for (FieldDesc fieldDesc : listFieldDesc) {
            if (colName.equals(fieldDesc.getId())) {
                return fieldDesc;
            }
        }
        return null;
    }

    /**
     * Linear search for the first item description with the given id; returns null when the type
     * has none.
     */
    public static ItemDesc findItemDesc(DocumentTypeDesc documentTypeDesc, long itemId) {
        List<ItemDesc> listItemDesc = documentTypeDesc.getListItemDesc();
        for (ItemDesc itemDesc : listItemDesc) {
            if (itemId == itemDesc.getId()) {
                return itemDesc;
            }
        }
        return null;
    }
}
