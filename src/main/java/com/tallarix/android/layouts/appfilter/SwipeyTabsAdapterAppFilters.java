/*
 * The tab titles are fixed once in the constructor, in this order: a promo tab when the online
 * setting enables it, then the applications tab or the named app group, then categories. This
 * gives two or three tabs. getView inflates a new tab button on every call, labels it by position
 * and tags it with that position.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabButton;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.garritia.android.core.adds.ConstTextAppsPromo;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

/**
 * Creates the tab buttons for the app filters pages: an optional promo tab,
 * the applications (or app group) tab and the categories tab.
 */
public class SwipeyTabsAdapterAppFilters implements TabsAdapter {

	/**
	 * The index in this array is the tab position.
	 */
	private String[] mTitles;

	public String[] getTitles() {
		return mTitles;
	}

	private final Activity mContext;

	final String appGroup;

	public SwipeyTabsAdapterAppFilters(Activity context, String appGroup) {
		mContext = context;

		this.appGroup = appGroup;

		// The promo title, when present, takes position 0 and shifts the other two tabs by one.
		boolean showPromo = ControlSettingsOnlineGp.isShowPromoAppsPage(context);
		List<String> listTitle = ControlObjects.createListGeneric();
		if (showPromo) {
			listTitle.add(ConstTextApps.PROMO_APPS);
		}

		// A null or empty group falls back to the generic applications label; otherwise the group
		// name itself is the title.
		if (ConstMethods.isEmptyOrNull(appGroup)) {
			String sAll = ConstTextAppsPromo.getStringApplications();

			listTitle.add(sAll);
		} else {
			listTitle.add(appGroup);
		}

		listTitle.add(ConstTextApps.CATEGORIES);

		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
	}

	@Override
	public View getView(int position) {
		LayoutInflater inflater = mContext.getLayoutInflater();

		SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(
				R.layout.ac_layout_appfilters_tabs, null);
		String[] titles = getTitles();
		// A position past the end of the titles still gets a tab, with no text but with a tag.
		if (position < titles.length) {
			tab.setText(titles[position]);
		}
		// For example, position 2 is tagged "SwipeyTabsAdapterAppFiltersTab2".
		tab.setTag("SwipeyTabsAdapterAppFiltersTab" + position);
		return tab;
	}

}
