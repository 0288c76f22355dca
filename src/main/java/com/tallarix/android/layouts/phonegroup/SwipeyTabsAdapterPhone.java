/*
 * Supplies the tab buttons for the phone-group pager. The constructor builds the title array once:
 * the promo apps title only when the online settings enable it, then the All title, then the New
 * title when haveNew is set. getView inflates a new SwipeyTabButton on each call and labels it
 * with the title at that position.
 */
package com.tallarix.android.layouts.phonegroup;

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

public class SwipeyTabsAdapterPhone implements TabsAdapter {

    private String[] mTitles;
    private final Activity mContext;

    public SwipeyTabsAdapterPhone(Activity context, boolean haveNew) {
        mContext = context;
        // Read once at construction, so a later change to the setting does not alter these titles.
        boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage( context );
        List<String> listTitle = ControlObjects.createListGeneric();

        if (showPromoAppsPage) {
            listTitle.add( ConstTextApps.PROMO_APPS);
        }

        listTitle.add(ConstTextApps.ALL);

        if (haveNew) {
            listTitle.add(ConstTextApps.NEW);
        }

        mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
    }

    @Override
    public View getView(int position) {
        LayoutInflater inflater = mContext.getLayoutInflater();
        SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_phonegroups_tabs, null);
        // A position past the end of the title array yields a button with no text instead of an
        // exception.
        if (position < mTitles.length) {
            tab.setText( mTitles[position] );
        }
        return tab;
    }

}
