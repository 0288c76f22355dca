/*
 * Supplies tab buttons whose titles follow the pager's page order: a promo apps title when the
 * online settings allow it, then ALL, then NEW only when haveNew is true.
 */
package com.tallarix.android.layouts.newsgroup;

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

public class SwipeyTabsAdapterNews implements TabsAdapter {

	private final Activity mContext;
	private String[] mTitles;

	public SwipeyTabsAdapterNews(Activity context, boolean haveNew) {
		this.mContext = context;
		boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(context);
		List<String> listTitle = ControlObjects.createListGeneric();
		if(showPromoAppsPage){
			listTitle.add(ConstTextApps.PROMO_APPS);
		}
		listTitle.add(ConstTextApps.ALL);
		if(haveNew){
			listTitle.add(ConstTextApps.NEW);
		}
		// The titles are fixed here; e.g. with the promo page shown and haveNew false the array
		// holds two titles, promo then ALL.
		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
	}

	@Override
	public View getView(int position) {

		LayoutInflater inflater = mContext.getLayoutInflater();

		// Fill the style into the tab
		SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_newsgroups_tabs, null);
		// A position past the titles gets a tab with the layout's own text instead of an index
		// error.
		if(position < mTitles.length)
			tab.setText(mTitles[position]);
		return tab;
	}

}
