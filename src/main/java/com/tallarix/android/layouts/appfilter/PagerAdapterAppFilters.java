/*
 * Builds the filter screen's pager pages as creation commands: the promo pages that
 * createPromoAppsItemPage adds to list, then the app list page, then the categories page. Each
 * command inflates its layout when the pager asks for that position and passes the view with the
 * container to addItem. It then hands the view to a filter command, which fills it from the
 * document's type description, its data and the country. The page count is the number of commands
 * in list, as PagerAdapterCommon reads it.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.garritia.android.viewgp.R;

/**
 * Pager pages are the promo page item first, then the app list page and the categories page, in
 * the order of the SwipeyTabsAdapterAppFilters titles.
 */
public class PagerAdapterAppFilters extends PagerAdapterCommon {

	public PagerAdapterAppFilters(final VisionActivityDocument activityDocument, int length, final DocumentTypeDesc documentTypeDesc,
			final DocumentData documentData, final EnumAndroidCountryApps enumAndroidCountryApps) {
		// The page count comes from the items added to list here; length is not read.
		super(activityDocument);
		CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);
		// The constructor parameters are final so these anonymous commands can capture them; every
		// page is filled with the values given when the adapter was made, however late the pager
		// creates it.
		list.add(new CommandCreateAdapterItem() {
			@Override
			public View instantiateItem(View container, LayoutInflater layoutInflater) {
				RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_appfilters_main, null);
				addItem(container, relativeLayout);
				Activity activity = activityDocument.getVisionActivity();
				new CommandFilterAppsListView().initFilterListPage(activityDocument, documentTypeDesc, documentData, enumAndroidCountryApps, activity,
						relativeLayout);
				return relativeLayout;
			}
		});
		list.add(new CommandCreateAdapterItem() {
			@Override
			public View instantiateItem(View container, LayoutInflater layoutInflater) {
				LinearLayout linearLayout = (LinearLayout) layoutInflater.inflate(R.layout.ac_layout_appfilters_categories, null);
				addItem(container, linearLayout);
				Activity activity = activityDocument.getVisionActivity();
				new CommandFilterCategoriesListView().initFilterListPage(activityDocument, documentTypeDesc, documentData, enumAndroidCountryApps,
						activity, linearLayout);
				return linearLayout;
			}
		});
	}

}
