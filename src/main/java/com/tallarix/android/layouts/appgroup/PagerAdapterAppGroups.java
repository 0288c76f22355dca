/*
 * Pager adapter that fills the inherited page list with factories, each building its page only
 * when its instantiateItem runs. The constructor adds a promo page, optional filter pages and an
 * all-groups grid. When haveNew is set it also adds a separate new-groups grid; otherwise the new
 * items are appended to the all list. Grid pages share click handling that stores the clicked
 * position in the document data under appgroupindex. A click then either shows an interstitial for
 * promo entries or follows the entry's link, and loadPosition restores that position when a grid
 * is built.
 */
package com.tallarix.android.layouts.appgroup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appfilter.CommandFilterAppsListView;
import com.tallarix.android.layouts.appfilter.CommandFilterCategoriesListView;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.viewgp.R;

import java.util.List;

public class PagerAdapterAppGroups extends PagerAdapterCommon {

	public static final String GROUP_APPS = "GroupApps";
	/**
	 * Shared with the page factories; when there is no new page, the constructor appends the new
	 * items to it.
	 */
	final List<PdaDocumentitem> listEntityAll;
	final List<PdaDocumentitem> listEntityNew;
	final FieldDesc fieldDesc;

	public PagerAdapterAppGroups(final VisionActivityDocument activityDocument,
								 final List<PdaDocumentitem> listEntityAll,
								 final List<PdaDocumentitem> listEntityNew,
								 final FieldDesc fieldDesc,
								 boolean haveNew,
								 final DocumentTypeDesc documentTypeDesc,
								 boolean haveFilters,
								 PdaDocument pdaDocumentForFilter,
								 DocumentData documentData,
								 EnumAndroidCountryApps enumAndroidCountryApps,
								 boolean haveFiltersNew,
								 PdaDocument pdaDocumentForFilterNew) {
		super(activityDocument);

		// Pages appear in the order of the list.add calls: promo page first, then filter pages,
		// then the all-groups grid, then the optional new grid.
		CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument,list);

		if(haveFilters){
			addForFilters(pdaDocumentForFilter, enumAndroidCountryApps,haveFiltersNew, pdaDocumentForFilterNew);
		}

		list.add(new CommandCreateAdapterItem() {
			public View instantiateItem(View container, LayoutInflater layoutInflater) {
				// Only the all-groups page is tagged GROUP_APPS; the new page returns its grid
				// untagged.
				View view = PagerAdapterAppGroups.this.instantiateItemCommon(activityDocument,listEntityAll,listEntityNew, fieldDesc, container,
						layoutInflater,true,this, documentTypeDesc);
				view.setTag(GROUP_APPS);
				return view;
			}
		});
		if(haveNew) {
			list.add(new CommandCreateAdapterItem() {
				public View instantiateItem(View container, LayoutInflater layoutInflater) {
					return PagerAdapterAppGroups.this.instantiateItemCommon(activityDocument, listEntityAll, listEntityNew, fieldDesc, container,
							layoutInflater, false,this, documentTypeDesc);
				}
			});
		}
		this.listEntityAll = listEntityAll;
		this.listEntityNew = listEntityNew;
		// without a separate "new" page the new items are shown with all the others
		if(!haveNew) {
			// Both lists must be non-null for the merge. The factories above hold this same list
			// object, so any grid they build after this point includes the new items.
			if(listEntityAll != null && listEntityNew != null)
				listEntityAll.addAll(listEntityNew);
		}
		this.fieldDesc = fieldDesc;
	}

	private void addForFilters(PdaDocument pdaDocumentForFilter,
							   EnumAndroidCountryApps enumAndroidCountryApps,
							   boolean haveFiltersNew,
							   PdaDocument pdaDocumentForFilterNew) {
		// One descriptor, taken from the entry's filter document type, is shared by all the filter
		// pages.
		final DocumentTypeDesc documentTypeDesc = ControlDocumentTypes.getDocumentTypeDesc(activityDocument.getVisionActivity(),
				enumAndroidCountryApps.getDtFilter().getId());
		addForFilterApps(pdaDocumentForFilter, enumAndroidCountryApps, documentTypeDesc);
		if(haveFiltersNew) {
			// With haveFiltersNew the order is apps filter, apps filter for the new document, then
			// categories; the categories page always uses pdaDocumentForFilter.
			addForFilterApps(pdaDocumentForFilterNew, enumAndroidCountryApps, documentTypeDesc);
		}
		addForFilterCategories(pdaDocumentForFilter, enumAndroidCountryApps, documentTypeDesc);
	}

	private void addForFilterApps(final PdaDocument pdaDocumentForFilter, final EnumAndroidCountryApps enumAndroidCountryApps, final DocumentTypeDesc documentTypeDesc) {
		list.add(new CommandCreateAdapterItem() {
			public View instantiateItem(View container, LayoutInflater layoutInflater) {
				// Each factory inflates its page, adds it to the container through addItem before
				// filling it, and returns that same view.
				RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_appfilters_main, null);
				addItem(container, relativeLayout);
				CommandFilterAppsListView commandFilterListView = new CommandFilterAppsListView();
				Activity activity = activityDocument.getVisionActivity();
				commandFilterListView.initFilterListPage(activityDocument, documentTypeDesc, pdaDocumentForFilter, enumAndroidCountryApps, activity,relativeLayout);
				return relativeLayout;
			}
		});
	}

	private void addForFilterCategories(final PdaDocument pdaDocumentForFilter, final EnumAndroidCountryApps enumAndroidCountryApps,final DocumentTypeDesc documentTypeDesc) {
		list.add(new CommandCreateAdapterItem() {
			public View instantiateItem(View container, LayoutInflater layoutInflater) {
				LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.ac_layout_appfilters_categories, null);
				addItem(container, linearLayout);
				CommandFilterCategoriesListView commandFilterListView = new CommandFilterCategoriesListView();
				Activity activity = activityDocument.getVisionActivity();
				commandFilterListView.initFilterListPage(activityDocument,documentTypeDesc, pdaDocumentForFilter, enumAndroidCountryApps, activity,linearLayout);
				return linearLayout;
			}
		});
	}

	public View instantiateItemCommon(final VisionActivityDocument activityDocument,final List<PdaDocumentitem> listEntityAll,final List<PdaDocumentitem> listEntityNew, final FieldDesc fieldDesc,
									  View container, LayoutInflater layoutInflater, boolean isAll, CommandCreateAdapterItem commandCreateAdapterItem, final DocumentTypeDesc documentTypeDesc) {
		// The grid is inflated without a parent and attached through the calling factory's
		// addItem, the same way as the filter pages.
		GridView gridView = (GridView) layoutInflater.inflate(
				R.layout.ac_layout_appgroups_grid, null);
		ControlScroll.disableOverscroll(gridView);
		commandCreateAdapterItem.addItem(container,gridView);

		final List<PdaDocumentitem> list;
		// isAll selects both the list and the adapter class; the new page uses
		// ListAdapterAppGroupsNew so its titles lose the new prefix.
		if(isAll) {
			list = listEntityAll;
			gridView.setAdapter(new ListAdapterAppGroups(
					activityDocument, list,documentTypeDesc, listEntityNew));
		}
		else{
			list = listEntityNew;
			gridView.setAdapter(new ListAdapterAppGroupsNew(
					activityDocument, list,documentTypeDesc, listEntityNew));
		}
		// The click handler indexes the same list given to the adapter. Because fixGroups returns
		// that list object, position p in the grid is entry p here, promo entries included.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View v,
									int position, long id) {
				// The position is saved before the item is handled, so it is kept even when
				// handling the click leaves the screen.
				savePosition(activityDocument,position);
				PdaDocumentitem pdaDocumentitem = list.get(position);
				// Promo cells open the interstitial; other cells parse their col1 link data and
				// pass it with fieldDesc to handleLink.
				if(ControlPromoItem.isPromoItem(pdaDocumentitem)){
					Activity activity = activityDocument.getVisionActivity();
					ControlAppWall.showInterstitial(activity);
				}
				else{
					DataTextView dataTextView = ControlServiceActions
							.parseDataTextViewFromCol1(list, position);
					ControlServiceActions.handleLink(activityDocument,
							dataTextView, fieldDesc);
				}
			}
		});
		// Restores the last clicked position. Both grids share the one key, so a click on the new
		// grid also sets where the all-groups grid opens.
		loadPosition(activityDocument,gridView);
		return gridView;


	}
	public void loadPosition(VisionActivityDocument activityDocument, GridView gridView)
	{
		try {
			DocumentData documentData = activityDocument.getDocumentData();
			// Only an Integer is used; savePosition stores an int, which is boxed to Integer, so
			// its value matches. Any other type is ignored, and errors are only printed.
			Object currentItem = documentData.getProperty("appgroupindex");
			if(currentItem!=null){
				if(currentItem instanceof Integer){
					Integer currentItemNo = (Integer) currentItem;
					gridView.setSelection(currentItemNo);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void savePosition(VisionActivityDocument activityDocument,int position)
	{
		try {
			DocumentData documentData = activityDocument.getDocumentData();
			// Overwrites any earlier value under the same key; failures are only printed.
			documentData.addProperty("appgroupindex", position);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
