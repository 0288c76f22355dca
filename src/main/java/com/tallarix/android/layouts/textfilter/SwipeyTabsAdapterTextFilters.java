/*
 * Supplies the tab strip's titles and tab views. The titles are fixed in the constructor: the
 * promo apps title when the online setting allows it, followed by the translated text group. That
 * gives one or two tabs. getView inflates a tab button for each position.
 */
package com.tallarix.android.layouts.textfilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabButton;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class SwipeyTabsAdapterTextFilters implements TabsAdapter {

	private final Activity mContext;
	final String textGroup;
	private String[] mTitles;

	public String[] getTitles() {
		return mTitles;
	}

	public SwipeyTabsAdapterTextFilters (Activity context, String textGroup) {


		mContext = context;
		this.textGroup = textGroup;

		// Read only once, so later changes to the setting do not alter these titles.
		boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(context);

		List<String> listTitle = ControlObjects.createListGeneric();
		if (showPromoAppsPage) {
			listTitle.add(ConstTextApps.PROMO_APPS);
		}
		listTitle.add(textGroup);

		// The pager adapter uses the length of this array as its page count.
		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);

	}

	@Override
	public View getView(int position) {
		LayoutInflater inflater = mContext.getLayoutInflater();
		SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_textfilters_tabs, null);
		String[] titles = getTitles();
		// A position past the titles still gets a tab, but with no text set.
		if (position < titles.length) {
			tab.setText(titles[position]);
		}
		return tab;
	}

}
