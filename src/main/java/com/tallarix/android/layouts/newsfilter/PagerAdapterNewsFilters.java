/*
 * Builds the pages behind the news-filter pager as a list of item factories from
 * PagerAdapterCommon. The promo apps entry that createPromoAppsItemPage puts in the list comes
 * first. The news page is appended after it, which matches the tab adapter putting the promo title
 * before the group title. The news page is built only when the pager instantiates it.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.garritia.android.viewgp.R;

public class PagerAdapterNewsFilters extends PagerAdapterCommon
{
	/**
	 * These fields are captured at construction and passed unchanged to each filter list the news
	 * page builds.
	 */
	final DocumentTypeDesc documentTypeDesc;
	final EnumAndroidCountryNews enumAndroidCountryNews;
	final DocumentData documentData;
	
	public PagerAdapterNewsFilters(
			final VisionActivityDocument activityDocument, final int tabSize, 
				final DocumentTypeDesc documentTypeDesc, final DocumentData documentData,
					final EnumAndroidCountryNews enumAndroidCountryNews)
	{
		super( activityDocument );
				
		this.documentTypeDesc = documentTypeDesc;
		this.documentData	  = documentData;
		this.enumAndroidCountryNews= enumAndroidCountryNews;
		
		CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, this.list);
		// The factory inflates the news layout and attaches it to the pager container. It then has
		// CommandFilterNewsListView fill it for this filter, document and activity, and returns
		// that layout as the page.
		final CommandCreateAdapterItem commandCreateAdapterNewsItem = new CommandCreateAdapterItem()
		{
			@Override
			public View instantiateItem( final View container, final LayoutInflater layoutInflater )
			{
				final RelativeLayout relativeLayout 		  = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_newsfilters_main, null);
				addItem( container, relativeLayout );
								
				final CommandFilterNewsListView commandFilterListView = new CommandFilterNewsListView();
				final Activity activity 	  = activityDocument.getVisionActivity();
				commandFilterListView.initFilterListPage(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, activity, relativeLayout);			

				return relativeLayout;
			}
		};
		// Appended last, so the news page follows any promo page already in the list.
		this.list.add( commandCreateAdapterNewsItem );
	}
}
