/*
 * Supplies the titles and tab buttons for the news-filter tab strip. The constructor puts the
 * promo apps title first when the online setting enables that page, then the translated news
 * group. So there is one title or two. getView inflates a tab button for a position and labels it
 * from that array.
 */
package com.tallarix.android.layouts.newsfilter;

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

public class SwipeyTabsAdapterNewsFilters implements TabsAdapter 
{
	/**
	 * The length of this array decides how many pages DocumentNewsFilters.initViewPager creates.
	 */
	private String[] mTitles;
	final private Activity mContext;
	final String newsGroup;
	public final String[] getTitles() {return mTitles;}

	public SwipeyTabsAdapterNewsFilters( final Activity mContext, final String newsGroup )
	{		
		this.mContext = mContext;
		this.newsGroup= newsGroup;
		final boolean isShowPromoAppsPage   = ControlSettingsOnlineGp.isShowPromoAppsPage( mContext );
		final List<String> listTitle  = ControlObjects.createListGeneric();
		if  ( isShowPromoAppsPage )
		{
			listTitle.add(ConstTextApps.PROMO_APPS );
		}
		listTitle.add( newsGroup );
		mTitles = CommandCreateAdapterItem.toStringArray(listTitle);
	}
	
	@Override
	public View getView(int position)
	{
		final LayoutInflater inflater = mContext.getLayoutInflater();
		SwipeyTabButton tab = (SwipeyTabButton) inflater.inflate(R.layout.ac_layout_newsfilters_tabs, null);
		
		String[] mTitles = getTitles();
		// A position past the title array still gets an inflated button, just without text.
		if( position < mTitles.length )
		{
			tab.setText(mTitles[position]);
		}
		
		return tab;
	}
}
