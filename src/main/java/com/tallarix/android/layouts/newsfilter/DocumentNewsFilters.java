/*
 * Shows a news-filter document as a swipeable tab and page view with a search action on the
 * toolbar. handle first turns the id into a news country filter, makes sure the filter layout is
 * on screen, and checks the tab strip, the pager and the document, reporting and stopping at the
 * first one that is missing. A tab adapter is built from the translated group name, and
 * initViewPager builds the page adapter with as many pages as that adapter has titles. The tabs
 * are then tied to the pager. Last, a search button and the app wall menu entry are added.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.layouts.common.ControlHandleCurrentItem;
import com.tallarix.android.layouts.common.ControlInitView;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;

import java.util.List;

public class DocumentNewsFilters implements DocumentHandler 
{
	@Override
	public void handle( final VisionActivityDocument activityDocument, Long id,
			DocumentTypeDesc documentTypeDesc, DocumentData documentData,List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit)
	{
		// An id that matches no filter is reported and ends the call before any view is touched.
		final EnumAndroidCountryNews enumAndroidCountryNews = EnumAndroidCountryNews.findByFilter(id);

		if (enumAndroidCountryNews == null)
		{
			ControlBugs.sendVisionExceptionNull( activityDocument.getVisionActivity(), DocumentNewsFilters.class, "EnumAndroidCountryApps", id);
			return;
		}

		final Activity activity = activityDocument.getVisionActivity();
		// The first lookup inflates the layout only when the tab strip is absent, so a screen that
		// already shows it is not rebuilt. The second lookup checks that inflating actually
		// produced the tab strip.
		SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		if ( mSwipeyTabs == null )
		{
			ControlInitView.initView(activityDocument, R.layout.ac_layout_newsfilters);	
		}
		mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		if ( mSwipeyTabs == null )
		{
			ControlBugs.sendVisionExceptionNull( activityDocument.getVisionActivity(), DocumentNewsFilters.class, "SwipeyTabs", id);
			return;			
		}
		final ViewPager mPager 	= (ViewPager) activity.findViewById(R.id.ViewPagerId);
		if ( mPager == null )
		{
			ControlBugs.sendVisionExceptionNull( activityDocument.getVisionActivity(), DocumentNewsFilters.class, "Pager", id);
			return;
		}

		final PdaDocument pdaDocument = documentData.getPdaDocument();
		if ( pdaDocument == null )
		{
			ControlBugs.sendVisionExceptionNull( activityDocument.getVisionActivity(), DocumentNewsFilters.class, "PdaDocument", id);
			return;
		}
		
		// The group column of the document is translated into the label that becomes the news tab
		// title.
		final String newsGroupCol = ControlNewsGetData.getGroupName(pdaDocument);
		final String newsGroup 	  = ControlTranslate.getValueLabel( newsGroupCol);
		// The tab adapter has to exist before initViewPager, because the number of pages is read
		// from its titles.
		final SwipeyTabsAdapterNewsFilters mSwipeyTabsAdapter = new SwipeyTabsAdapterNewsFilters(activity, newsGroup);
		initViewPager(documentTypeDesc, activityDocument, documentData,enumAndroidCountryNews, mPager, mSwipeyTabsAdapter);
		
		// The tabs are wired only after the pager has its adapter, so their titles line up with
		// pages that already exist.
		mSwipeyTabs.setAdapter( mSwipeyTabsAdapter );
		mSwipeyTabs.setViewPager( mPager );
				
		// The page string is captured once here. Every click parses it again into the current and
		// total page for the search dialog.
		final String pageNo = pdaDocument.getCol2();
		final View.OnClickListener listener = new View.OnClickListener()
		{
			@Override
			public void onClick( View v )
			{							
		    	final int pageCurrent 	= CommandFilterNewsListView.getPageCurrent(pageNo);
		    	final int pageTotal   	= CommandFilterNewsListView.getPageTotal(pageNo);
		    	final ControlNewsFilterSearchDialog controlNewsFilterSearchDialog = new ControlNewsFilterSearchDialog();
		    	controlNewsFilterSearchDialog.showSearchDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryNews, documentTypeDesc, documentData);
			}
		};
		ControlToolbarActions.addSearch( activityDocument, listener);	
		ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
	}

    /**
     * Gives the pager one page per tab title, sets a one-pixel margin between pages and then hands
     * the pager to ControlHandleCurrentItem. That call runs only once the adapter is attached.
     */
    private void initViewPager(final DocumentTypeDesc documentTypeDesc,
		final VisionActivityDocument activityDocument, final DocumentData documentData,
			final EnumAndroidCountryNews enumAndroidCountryNews,
				final ViewPager mPager,final SwipeyTabsAdapterNewsFilters mSwipeyTabsAdapter) 
    {
	    final int tabSize= mSwipeyTabsAdapter.getTitles().length;
	    final PagerAdapter mPagerAdapter   = new PagerAdapterNewsFilters(activityDocument, tabSize, documentTypeDesc, documentData, enumAndroidCountryNews);
	    mPager.setAdapter(mPagerAdapter);
	    final int PAGER_MARGIN = 1;
		mPager.setPageMargin(PAGER_MARGIN);
        ControlHandleCurrentItem.handleCurrentNewsItem(activityDocument, documentData, mPager);
    }
}
