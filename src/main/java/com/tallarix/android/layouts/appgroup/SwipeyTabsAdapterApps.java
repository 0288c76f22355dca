/*
 * Builds the tab titles for an app-group pager once, in the constructor, and hands out one
 * inflated tab button per position. The title order is fixed: promo page (when the online setting
 * allows it), then the filter group with its optional "new" variant and categories, then all, then
 * optional new. A tab's index is its position in this list.
 */
package com.tallarix.android.layouts.appgroup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabButton;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.adds.ConstTextAppsPromo;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class SwipeyTabsAdapterApps implements TabsAdapter {
	private final Activity mContext;
	private String[] mTitles;

	public SwipeyTabsAdapterApps(Activity context,
			boolean haveNew, boolean haveFilters,
			PdaDocument pdaDocumentForFilter, boolean haveFiltersNew) {
		mContext = context;
		// Reads the same online setting that CommandCreateAdapterItem.createPromoAppsItemPage uses
		// to decide whether to add a promo page.
		boolean showPromoAppsPage = ControlSettingsOnlineGp
				.isShowPromoAppsPage(context);

		List<String> listTitle = ControlObjects.createListGeneric();

		// create menu

		if (showPromoAppsPage) {
			listTitle.add(ConstTextApps.PROMO_APPS);
		}

		// When haveFilters is true, pdaDocumentForFilter must be non-null because getCol1 is
		// called on it.
		if (haveFilters) {

			String appGroupCol = pdaDocumentForFilter.getCol1();

			// A null or empty group column falls back to the generic applications label, so the
			// filter tab is never blank.
			if (ConstMethods.isEmptyOrNull(appGroupCol)) {
				appGroupCol = ConstTextAppsPromo.getStringApplications();
			}

			listTitle.add(appGroupCol);

			if (haveFiltersNew) {
				listTitle.add(ConstTextApps.NEW + " - " + appGroupCol);
			}

			listTitle.add(ConstTextApps.CATEGORIES);

		}

		listTitle.add(ConstTextApps.ALL);
		if (haveNew) {
			listTitle.add(ConstTextApps.NEW);
		}

		// Example with every flag and the promo setting on: PROMO, group, NEW - group, CATEGORIES,
		// ALL, NEW gives six titles.
		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);

	}

	@Override
	public View getView(int position) {
		LayoutInflater inflater = mContext.getLayoutInflater();
		SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(
				R.layout.ac_layout_appgroups_tabs, null);

		// Positions past the end keep whatever text the tab layout carries instead of throwing.
		if (position < mTitles.length) {
			tab.setText(mTitles[position]);
		}

		return tab;
	}
}
