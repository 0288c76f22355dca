/*
 * Supplies the tab strip's titles and tab buttons for the phone filter pager. The titles are fixed
 * at construction. A promo apps title comes first, but only when the online setting says the promo
 * page is shown, and the group name comes last. The title count sizes the pager adapter, so there
 * are two tabs when the promo page is enabled and one when it is not.
 */
package com.tallarix.android.layouts.phonefilter;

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

public class SwipeyTabsAdapterPhoneFilters implements TabsAdapter {

	private String[] mTitles;
	private final Activity mContext;

    public String[] getTitles() {
		return mTitles;
	}


	final String phoneGroup;

    public SwipeyTabsAdapterPhoneFilters(Activity context, String phoneGroup) {
        super();
        this.mContext = context;
        this.phoneGroup = phoneGroup;
        boolean isShowPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(context);
		List<String> listTitle = ControlObjects.createListGeneric();
        if (isShowPromoAppsPage) {
        	listTitle.add(ConstTextApps.PROMO_APPS);
        }
        // The group title is added last to match the filter list page, which
        // PagerAdapterPhoneFilters also adds last.
        listTitle.add(phoneGroup);
		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
        
    }

    @Override
    public View getView(int position) {
       LayoutInflater inflater = mContext.getLayoutInflater();
       SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_phonefilters_tabs, null);
       String[] mTitles = getTitles();
       if (position < mTitles.length) {
          tab.setText(mTitles[position]);
       }
       return tab;
    }
}
