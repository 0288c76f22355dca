/*
 * Supplies the swipey tab buttons for the news item screen. The titles are fixed at construction,
 * with an optional promo-apps tab followed by the news text tab, and each button is inflated when
 * the tabs view asks for it.
 */
package com.tallarix.android.layouts.news;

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

public class SwipeyTabsAdapterNewsItem implements TabsAdapter {
    private String[] mTitles;
    private final Activity mContext;

    public String[] getTitles(){
        return mTitles;
    }

    public SwipeyTabsAdapterNewsItem(Activity context) {
        mContext = context;

        // The online setting is read once here, so later changes to it do not alter this adapter's
        // titles.
        boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(context);

        List<String> listTitle = ControlObjects.createListGeneric();

        if (showPromoAppsPage) {
            listTitle.add(ConstTextApps.PROMO_APPS);
        }

        listTitle.add(ConstTextApps.NEWSTEXT);

        // The title list is turned into an array so getView can index it by tab position.
        mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
    }

    @Override
    public View getView(int position) {
        final LayoutInflater inflater = mContext.getLayoutInflater();
        SwipeyTabButton tabButton = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_newsgroups_tabs, null);
        String[] mTitles = getTitles();
        // Positions past the end of the title array still get a button, just with no text set.
        if( position < mTitles.length ) {
            tabButton.setText(mTitles[position]);
        }
        return tabButton;
    }
}
