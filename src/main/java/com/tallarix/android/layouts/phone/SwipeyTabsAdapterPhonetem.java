/*
 * Supplies titles and inflated tab buttons for a swipeable tab strip. The titles are fixed in the
 * constructor: a promo title only when the online setting allows it, then the phone name, then the
 * images label, and getView turns a position into a tab showing that title.
 */
package com.tallarix.android.layouts.phone;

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

public class SwipeyTabsAdapterPhonetem  implements TabsAdapter {

	private final Activity mContext;
	private String[] mTitles;

  public String[] getTitles()
  {
    return mTitles;
  }

  public SwipeyTabsAdapterPhonetem(Activity activity, String phoneName) {
    mContext = activity;
    boolean showPromoAppsPage = ControlSettingsOnlineGp.isShowPromoAppsPage(activity);
    List<String> listTitle = ControlObjects.createListGeneric();
    if (showPromoAppsPage)
    {
      listTitle.add(ConstTextApps.PROMO_APPS);
    }
    listTitle.add(phoneName);
    listTitle.add(ConstTextApps.IMAGES);
    mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
  }

  @Override
  public View getView(int position) {
    LayoutInflater inflater = mContext.getLayoutInflater();

    SwipeyTabButton tab = (SwipeyTabButton)inflater.inflate(R.layout.ac_layout_phonegroups_tabs, null);
    // Reads the same array as the field; a position past the last title still gets a tab, just
    // without text.
    String[] mTitles = getTitles();
    if (position < mTitles.length)
    {
      tab.setText(mTitles[position]);
    }
    return tab;
  }

}
