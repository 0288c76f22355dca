/*
 * Builds the ordered tab titles for an app pager and gives out one inflated tab button for each
 * position. The constructor fixes the title list once. An optional promo page comes first, then
 * four fixed pages, then an optional ratings page. getView only reads that array by position, so
 * the tab count is settled when the object is built.
 */
package com.tallarix.android.layouts.app;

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

public class SwipeyTabsAdapterAppItem implements TabsAdapter {

    private final Activity mContext;

    private String[] mTitles;

    public String[] getTitles() {
        return mTitles;
    }

    /**
     * Title order depends on two flags. With the promo setting on and haveReview true there are
     * six titles, with the promo page at index 0. With both off there are four, and INFO is at
     * index 0.
     */
    public SwipeyTabsAdapterAppItem(Activity activity, boolean haveReview) {
        mContext = activity;

        boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(activity);
        List<String> listTitle = ControlObjects.createListGeneric();
        if (showPromoAppsPage) {
            listTitle.add(ConstTextApps.PROMO_APPS);
        }

        listTitle.add(ConstTextApps.INFO);
        listTitle.add(ConstTextApps.SCREENSHOTS);
        listTitle.add(ConstTextApps.DESCRIPTION);
        listTitle.add(ConstTextApps.NEW);
        if (haveReview) {
            listTitle.add(ConstTextApps.RATINGS);
        }

        mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
    }

    @Override
    public View getView(int position) {

        LayoutInflater inflater = mContext.getLayoutInflater();
        SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_appgroups_tabs, null);

        String[] titles = getTitles();

        // A position past the end of the title array still gets an inflated tab, but with no text
        // set.
        if (position < titles.length) {
            tab.setText(titles[position]);
        }

        // The tag joins the class name and the position, for example "SwipeyTabsAdapterAppItem2"
        // for the third tab, so each tab view can be found by its index.
        tab.setTag("SwipeyTabsAdapterAppItem" + position);

        return tab;
    }
}
