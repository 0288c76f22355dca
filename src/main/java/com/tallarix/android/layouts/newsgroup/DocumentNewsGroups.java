/*
 * Sets up the news groups screen for a document: it resolves the country news entry from the
 * document type id, makes sure the tabs and pager views exist, then fills the pager and binds the
 * tabs to it. handle runs its checks in order and stops at the first missing piece, reporting it
 * through ControlBugs with a label and dtid, before any adapter is attached. initViewPager gathers
 * the items through addNewsGroups, finds the column 1 field description of the matching item
 * description, and installs PagerAdapterNewsGroups. Its boolean result goes only to
 * SwipeyTabsAdapterNews.
 */
package com.tallarix.android.layouts.newsgroup;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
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

public class DocumentNewsGroups implements DocumentHandler {

	@Override
	public void handle(VisionActivityDocument activityDocument, Long dtid, DocumentTypeDesc documentTypeDesc,
					DocumentData documentData, List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit) {
		// The app wall menu entry is added before any check, so it is present even when setup
		// stops early.
		ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
		EnumAndroidCountryNews enumAndroidCountryNews = EnumAndroidCountryNews.findByGroup(dtid);
		if(enumAndroidCountryNews == null){
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), 
					DocumentNewsGroups.class, "EnumAndroidCountryNews", dtid);
			return;
		}
		Activity activity = activityDocument.getVisionActivity();
		SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		// The layout is inflated only when the tabs view is missing, so a repeated call on an
		// activity already showing this screen reuses its views.
		if(mSwipeyTabs == null){
			ControlInitView.initView(activityDocument, R.layout.ac_layout_newsgroups);
		}
		// Looked up again after initView; a second miss is reported and ends setup.
		SwipeyTabsView swipeyTabsView = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		if(swipeyTabsView == null){
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), 
					DocumentNewsGroups.class, "SwipeyTabs", dtid);
			return;
		}
		ViewPager mPager = (ViewPager)activity.findViewById(R.id.ViewPagerId);
		if(mPager == null){
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), 
					DocumentNewsGroups.class, "Pager", dtid);
			return;
		}
		
		PdaDocument pdaDocument = documentData.getPdaDocument();
		if(pdaDocument == null){
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), 
					DocumentNewsGroups.class, "PdaDocument", dtid);
			return;
		}
		boolean haveNew = initViewPager(documentTypeDesc, activityDocument, documentData, mPager, 
				enumAndroidCountryNews);
		
		TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterNews(activity, haveNew);
		swipeyTabsView.setAdapter(mSwipeyTabsAdapter);
		swipeyTabsView.setViewPager(mPager);
	}

	private boolean initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument activityDocument, 
			DocumentData documentData, ViewPager mPager, EnumAndroidCountryNews enumAndroidCountryNews) {

		List<PdaDocumentitem> listEntityAll = ControlObjects.createListGeneric();
		List<PdaDocumentitem> listEntityNew = ControlObjects.createListGeneric();
		// addNewsGroups fills only listEntityAll, so listEntityNew reaches the pager adapter
		// empty.
		Long idDitGroup = addNewsGroups(documentData, enumAndroidCountryNews, listEntityAll, listEntityNew);
		// idDitGroup is unboxed to long here, so a null group id throws NullPointerException; a
		// missing item description yields null, which findFieldDesc then dereferences.
		ItemDesc itemDesc = findItemDesc(documentTypeDesc, idDitGroup);
		FieldDesc fieldDesc = findFieldDesc(itemDesc, 1L);
		// haveNew is passed as false, so the adapter appends listEntityNew onto listEntityAll and
		// builds one list page.
		PagerAdapter mPagerAdapter = new PagerAdapterNewsGroups(activityDocument, 
				listEntityAll, listEntityNew, fieldDesc,false, documentTypeDesc);
		mPager.setAdapter(mPagerAdapter);
		mPager.setPageMargin(1);
		// Runs after setAdapter so the current item is chosen among pages that exist.
		ControlHandleCurrentItem.handleCurrentNewsItem(activityDocument, documentData, mPager);
		// Always false, so the tab adapter adds no NEW title.
		return false;
	}

	public Long addNewsGroups(DocumentData documentData, EnumAndroidCountryNews enumAndroidCountryNews, 
			List<PdaDocumentitem> listEntityAll, List<PdaDocumentitem> listEntityNew) {

		// The group id picks the session bean that holds the items and is returned so the caller
		// can match it to an item description.
		Long idDitGroup = enumAndroidCountryNews.getDitGroup().getIdFull2();
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
		List<PdaDocumentitem> listEntityAllAndNew = pdaDocumentitemAppSession.getListEntity();
		// A null entity list leaves listEntityAll as it was.
		if(listEntityAllAndNew != null){
			for (PdaDocumentitem pdaDocumentitem : listEntityAllAndNew) {
				listEntityAll.add(pdaDocumentitem);
			}
		}
		return idDitGroup;
	}
	
	/**
	 * Looks for the description whose id is "COL" plus the number, e.g. fieldNo 1 matches "COL1";
	 * the first match wins and null means none matched.
	 */
	public static FieldDesc findFieldDesc(ItemDesc itemDesc, long fieldNo) {
		String colName = "COL" + fieldNo;
		List<FieldDesc> listFieldDesc = itemDesc.getListFieldDesc();
		for (FieldDesc fieldDescIt : listFieldDesc) {
			String id = fieldDescIt.getId();
			if(colName.equals(id)){
				return fieldDescIt;
			}
		}
		return null;
	}

	/**
	 * Returns the first item description whose id equals itemId, or null when none does.
	 */
	public static ItemDesc findItemDesc(DocumentTypeDesc documentTypeDesc, long itemId) {
		List<ItemDesc> listItemDesc = documentTypeDesc.getListItemDesc();
		for (ItemDesc itemDescIt : listItemDesc) {
			if(itemId == itemDescIt.getId()){
				return itemDescIt;
			}
		}
		return null;
	}

}
