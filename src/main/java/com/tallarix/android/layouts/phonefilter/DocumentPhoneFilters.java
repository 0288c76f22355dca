/*
 * Handles a phone filter document. It finds the country phone setting for the document type id,
 * makes sure the tabbed layout is on screen, and wires a view pager to a swipeable tab strip that
 * shares its titles. The setting, tab strip, pager and stored document are checked in that order.
 * The first one missing is reported through the bug reporter, and the rest of the setup is
 * skipped. When setup completes, a search action is added to the toolbar; it opens the search
 * dialog with page numbers read from the document's second column.
 */
package com.tallarix.android.layouts.phonefilter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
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

public class DocumentPhoneFilters implements DocumentHandler {

   @Override
   public void handle(final VisionActivityDocument activityDocument, final Long dtid, DocumentTypeDesc documentTypeDesc, final DocumentData documentData, List<IncrItemsView> listItemsView,
         List<IncrItemsEdit> listItemsEdit) {
	   
	   // The type id picks the setting. A null result means no setting matches this id, so nothing
	   // is built.
	   EnumAndroidCountryPhones enumAndroidCountryPhones = EnumAndroidCountryPhones.findByFilter(dtid);
	   if (enumAndroidCountryPhones == null) {
		   ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneFilters.class, "EnumAndroidCountryApps", dtid);
	   } else {
			final Activity activity = activityDocument.getVisionActivity();
		    SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		    // The layout is inflated only when the tab strip is not already present, so calling
		    // handle again on the same activity reuses the existing views. The strip is looked up
		    // a second time because the first lookup is null exactly when the layout had to be
		    // created.
		    if (mSwipeyTabs == null) {
		    	ControlInitView.initView(activityDocument, R.layout.ac_layout_phonefilters);
		    }
		    SwipeyTabsView swipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
		    if (swipeyTabs == null) {
			   ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneFilters.class, "SwipeyTabs", dtid);
		    } else {
		        ViewPager mPager = (ViewPager) activity.findViewById(R.id.ViewPagerId);
			    if (mPager == null) {
		    		ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneFilters.class, "Pager", dtid);
			    } else {
			    	PdaDocument pdaDocument = documentData.getPdaDocument();
				    if (pdaDocument == null) {
				    	ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentPhoneFilters.class, "PdaDocument", dtid);
				    } else {
				    	String phoneGroupCol = ControlPhoneGetData.getGroupName(pdaDocument);
				    	String phoneGroup = ControlTranslate.getValueLabel(phoneGroupCol);
				        // The tab adapter builds the title list, and initViewPager uses that
				        // list's length as the page count, so the adapter has to exist first.
				        SwipeyTabsAdapterPhoneFilters mSwipeyTabsAdapter = new SwipeyTabsAdapterPhoneFilters(activity, phoneGroup);
				        initViewPager(documentTypeDesc, activityDocument, documentData, enumAndroidCountryPhones, mPager, mSwipeyTabsAdapter);
				        // The strip gets its adapter and is bound to the pager only after
				        // initViewPager has given the pager its own adapter.
				        swipeyTabs.setAdapter(mSwipeyTabsAdapter);
				        swipeyTabs.setViewPager(mPager);
				        
				        // Column 2 is read once at setup. The current and total page numbers are
				        // parsed from it on each click, so every search dialog gets the values
				        // from that text.
				        final String pageNo = pdaDocument.getCol2();
				        View.OnClickListener listenerSearch = new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								int pageCurrent = CommandFilterPhoneListView.getPageCurrent(pageNo);
								int pageTotal = CommandFilterPhoneListView.getPageTotal(pageNo);
								ControlPhoneFilterSearchDialog controlPhoneFilterSearchDialog = new ControlPhoneFilterSearchDialog();
								controlPhoneFilterSearchDialog.showSearchDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryPhones, 
										documentTypeDesc, documentData);
							}
				        };
				       	ControlToolbarActions.addSearch(activityDocument, listenerSearch);
				       	ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
				    }
			    }
		    }
	   }
   }


   /**
    * Sizes the pager adapter by the number of tab titles so tabs and pages line up. It then sets a
    * one-pixel gap between pages and lets the shared helper choose which page is current.
    */
   private void initViewPager(DocumentTypeDesc documentTypeDesc, final VisionActivityDocument activityDocument, DocumentData documentData, 
		   EnumAndroidCountryPhones enumAndroidCountryPhones, ViewPager mPager, SwipeyTabsAdapterPhoneFilters mSwipeyTabsAdapter) {
      PagerAdapter mPagerAdapter = new PagerAdapterPhoneFilters(activityDocument, mSwipeyTabsAdapter.getTitles().length, documentTypeDesc, documentData, enumAndroidCountryPhones);
      mPager.setAdapter(mPagerAdapter);
      mPager.setPageMargin(1);
      ControlHandleCurrentItem.handleCurrentPhoneItem(activityDocument, documentData, mPager);
   }

}
