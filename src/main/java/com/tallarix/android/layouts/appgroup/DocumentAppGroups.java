/*
 * Builds the app-groups screen. It resolves the country enum from dtid, makes sure the swipey tabs
 * and the pager exist, and inflates the layout only when the tab view is absent. The parent
 * document may carry two optional filter documents, in col10 and col11, which are deserialized
 * with ControlGson. When the col10 filter is present, a search action is added to the toolbar.
 * Session items are then split into "new" and "all" lists, the pager adapter is installed, and the
 * tab adapter is bound to the pager. Any missing piece is reported through ControlBugs and ends
 * the method early, before later steps run.
 */
package com.tallarix.android.layouts.appgroup;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.layouts.appfilter.CommandFilterAppsListView;
import com.tallarix.android.layouts.appfilter.ControlAppFilterSearchDialog;
import com.tallarix.android.layouts.common.ControlHandleCurrentItem;
import com.tallarix.android.layouts.common.ControlInitView;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;
import com.garritia.library.util.ControlGson;

import java.util.List;

public class DocumentAppGroups implements DocumentHandler {

	@Override
	public void handle(VisionActivityDocument activityDocument,
			Long dtid,
			DocumentTypeDesc documentTypeDesc, DocumentData documentData,
			List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit) {

		// This runs before every check below, so the app wall menu entry is added even when handle
		// returns early.
		ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);

		EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps
				.findByGroup(dtid);

		if (enumAndroidCountryApps == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(),
					DocumentAppGroups.class,
					"EnumAndroidCountryApps", dtid);
			return;
		}

		Activity activity = activityDocument.getVisionActivity();

		SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);

		// Repeated calls reuse views that are already present; the layout is inflated only when
		// the tab view cannot be found.
		if (mSwipeyTabs == null) {
			ControlInitView.initView(activityDocument, R.layout.ac_layout_appgroups);

			mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		}

		if (mSwipeyTabs == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(),
					DocumentAppGroups.class,
					"SwipeyTabs", dtid);
			return;
		}

		ViewPager mPager = (ViewPager) activity.findViewById(R.id.ViewPagerId);

		if (mPager == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(),
					DocumentAppGroups.class,
					"Pager", dtid);
			return;
		}

		PdaDocument pdaDocument = documentData.getPdaDocument();

		if (pdaDocument == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(),
					DocumentAppGroups.class,
					"PdaDocument", dtid);
			return;
		}

		// Each filter document is null when its column is empty or fails to load, and the have*
		// flags below record that.
		PdaDocument pdaDocumentForFilter = loadPdaDocumentForFilter(pdaDocument);
		PdaDocument pdaDocumentForFilterNew = loadPdaDocumentForFilterNew(pdaDocument);

		boolean haveFilters = pdaDocumentForFilter != null;
		boolean haveFiltersNew = pdaDocumentForFilterNew != null;

		if (haveFilters) {
			addFilterSearch(activityDocument, enumAndroidCountryApps, activity, pdaDocumentForFilter);
		}

		// initViewPager's result decides whether the tab adapter includes a tab for new items.
		boolean haveNew = initViewPager(documentTypeDesc, activityDocument, documentData, mPager,
				enumAndroidCountryApps, haveFilters,
				pdaDocumentForFilter, haveFiltersNew, pdaDocumentForFilterNew);

		// tabs
		TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterApps(activity, haveNew, haveFilters, pdaDocumentForFilter, haveFiltersNew);

		// The pager already has its adapter from initViewPager by the time the tabs are bound to
		// it.
		mSwipeyTabs.setAdapter(mSwipeyTabsAdapter);
		mSwipeyTabs.setViewPager(mPager);
	}

	private void addFilterSearch(VisionActivityDocument activityDocument, EnumAndroidCountryApps enumAndroidCountryApps, Activity activity, PdaDocument pdaDocumentForFilter) {
		DocumentTypeDesc documentTypeDesc = ControlDocumentTypes.getDocumentTypeDesc(activityDocument.getVisionActivity(),
				enumAndroidCountryApps.getDtFilter().getId());

		View.OnClickListener onClickListener = createListenerSearch(activityDocument, documentTypeDesc, enumAndroidCountryApps,
				activity, pdaDocumentForFilter);

		ControlToolbarActions.addSearch(activityDocument, onClickListener);
	}

	private View.OnClickListener createListenerSearch(
			final VisionActivityDocument activityDocument,
			final DocumentTypeDesc documentTypeDesc, final EnumAndroidCountryApps enumAndroidCountryApps, final Activity activity, final PdaDocument pdaDocument) {

		// col2 is read once, when the listener is created; every click parses the current and
		// total page from that same value.
		final String pageNo = pdaDocument.getCol2();

		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int pageCurrent = CommandFilterAppsListView.getPageCurrent(pageNo);
				int pageTotal = CommandFilterAppsListView.getPageTotal(pageNo);

				ControlAppFilterSearchDialog controlAppFilterSearchDialog = new ControlAppFilterSearchDialog();

				controlAppFilterSearchDialog.showSearchDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryApps, documentTypeDesc, pdaDocument);
			}
		};
	}

	/**
	 * Load errors are printed and swallowed, so callers see only a null meaning no filter.
	 */
	private PdaDocument loadPdaDocumentForFilter(PdaDocument pdaDocument) {
		PdaDocument pdaDocumentForFilter = null;
		try {
			String col10 = pdaDocument.getCol10();
			if (!ConstMethods.isEmptyOrNull(col10)) {
				pdaDocumentForFilter = ControlGson.load(col10);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pdaDocumentForFilter;
	}

	private PdaDocument loadPdaDocumentForFilterNew(PdaDocument pdaDocument) {
		PdaDocument pdaDocumentForFilterNew = null;
		try {
			String col11 = pdaDocument.getCol11();
			if (!ConstMethods.isEmptyOrNull(col11)) {
				pdaDocumentForFilterNew = ControlGson.load(col11);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return pdaDocumentForFilterNew;
	}

	/**
	 * Splits the session items, takes the COL1 field description of the group item type, sets the
	 * pager adapter, and restores the current item. It returns whether a separate "new" tab should
	 * be shown.
	 */
	private boolean initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument activityDocument, DocumentData documentData, ViewPager mPager, EnumAndroidCountryApps enumAndroidCountryApps, boolean haveFilters, PdaDocument pdaDocumentForFilter, boolean haveFiltersNew, PdaDocument pdaDocumentForFilterNew) {

		List<PdaDocumentitem> listEntityAll = ControlObjects.createListGeneric();
		List<PdaDocumentitem> listEntityNew = ControlObjects.createListGeneric();

		Long idDitGroup = addAppGroups(documentData, enumAndroidCountryApps, listEntityAll, listEntityNew);

		boolean haveNew = haveNew(listEntityNew, listEntityAll);

		ItemDesc itemDesc = findItemDesc(documentTypeDesc, idDitGroup);

		FieldDesc fieldDesc = findFieldDesc(itemDesc, 1L);

		PagerAdapter mPagerAdapter = new PagerAdapterAppGroups(activityDocument, listEntityAll,
				listEntityNew,
				fieldDesc,
				haveNew, documentTypeDesc,
				haveFilters, pdaDocumentForFilter, documentData,
				enumAndroidCountryApps,
				haveFiltersNew, pdaDocumentForFilterNew);

		mPager.setAdapter(mPagerAdapter);

		// setPageMargin is given in pixels, so this leaves a one-pixel gap between pages.
		mPager.setPageMargin(1);

		// This runs after setAdapter, so selecting the current item works against the new adapter.
		ControlHandleCurrentItem.handleCurrentAppItem(activityDocument, documentData, mPager);

		return haveNew;

	}

	/**
	 * True only when there is at least one new item and the two lists hold more than 16 items in
	 * total. For example, 3 new and 14 other items give 17 and true, while 3 and 13 give 16 and
	 * false.
	 */
	private boolean haveNew(List<PdaDocumentitem> listEntityNew, List<PdaDocumentitem> listEntityAll) {
		boolean ret = false;
		int sizeNew = getSize(listEntityNew);
		if (sizeNew > 0) {
			int sizeAll = getSize(listEntityAll);

			int sizeTotal = sizeNew + sizeAll;
			if (sizeTotal > 16) {
				ret = true;
			}
		}

		return ret;
	}

	private int getSize(List<PdaDocumentitem> listEntity) {
		return listEntity == null ? 0 : listEntity.size();
	}

	/**
	 * Reads the session list for the group id and fills both output lists in place; a null session
	 * list leaves both lists unchanged. Rows whose col1 starts with "From " are dropped. English
	 * or Serbian "new" prefixes send a row to listEntityNew, and every other row goes to
	 * listEntityAll. For example, "New - Games" goes to the new list and "Games" to the all list.
	 * The prefix match is case-sensitive, so "new - Games" counts as an ordinary row.
	 */
	public Long addAppGroups(DocumentData documentData, EnumAndroidCountryApps enumAndroidCountryApps, List<PdaDocumentitem> listEntityAll, List<PdaDocumentitem> listEntityNew) {
		Long idDitGroup = enumAndroidCountryApps.getDitGroup().getIdFull2();
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData
				.getPdaDocumentitemAppSession(idDitGroup);

		List<PdaDocumentitem> listEntityAllAndNew = pdaDocumentitemAppSession
				.getListEntity();

		if (listEntityAllAndNew != null) {
			for (PdaDocumentitem pdaDocumentitem : listEntityAllAndNew) {
				String col1 = pdaDocumentitem.getCol1();

				if (col1.startsWith("From ")) {
					continue;
				}

				if (col1.startsWith("New -") // EN
						|| col1.startsWith("All new") // EN

						|| col1.startsWith("Nove -") // SRB
						|| col1.startsWith("Nove ") // SRB
						|| col1.startsWith("Sve nove") // SRB
						) {
					listEntityNew.add(pdaDocumentitem);

				} else {

					listEntityAll.add(pdaDocumentitem);
				}

			}
		}

		// This is the same id that initViewPager uses to find the group's item description.
		return idDitGroup;

	}

	/**
	 * Builds the column id from the number, so 1 gives "COL1", and returns the first matching
	 * field description or null.
	 */
	public static FieldDesc findFieldDesc(ItemDesc itemDesc, long fieldNo) {
		String colName = "COL" + fieldNo;

		List<FieldDesc> listFieldDesc = itemDesc.getListFieldDesc();
		for (FieldDesc fieldDesc : listFieldDesc) {
			if (colName.equals(fieldDesc.getId())) {
				return fieldDesc;
			}
		}
		return null;

	}

	/**
	 * Returns the first item description whose id equals itemId, or null when none matches.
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
