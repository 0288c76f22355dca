/*
 * Sets up the screen for a text-filter document. It resolves the country-text enum from dtid,
 * makes sure the tabbed layout is present, and binds a ViewPager to a tab strip. It also adds a
 * toolbar search action that opens ControlTextFilterSearchDialog. Each required piece is checked
 * in turn: the enum, the tab view, the pager and the PdaDocument. The first one that is missing is
 * reported through ControlBugs, and setup stops there. The tab adapter is built before the pager
 * adapter because the pager's page count is taken from the tab titles.
 */
package com.tallarix.android.layouts.textfilter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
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

public class DocumentTextFilters  implements DocumentHandler {

	@Override
	public void handle(
			final VisionActivityDocument activityDocument
			, final Long dtid
			, final DocumentTypeDesc documentTypeDesc
			, final DocumentData documentData
			, final List<IncrItemsView> listItemsView
			, final List<IncrItemsEdit> listItemsEdit
			) {
		// findByFilter returns null when no country-text entry matches dtid. That case is reported
		// and nothing is shown.
		final EnumAndroidCountryTexts enumAndroidCountryTexts = EnumAndroidCountryTexts.findByFilter(dtid);
		if (enumAndroidCountryTexts==null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentTextFilters.class, "EnumAndroidCountryApps", dtid);
		} else {

			final Activity activity = activityDocument.getVisionActivity();
			// The layout is inflated only when the tab view is not already in the activity, so
			// handling the document again reuses the existing views.
			SwipeyTabsView mSwipeyTabs  = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
			if (mSwipeyTabs==null) {
				ControlInitView.initView(activityDocument, R.layout.ac_layout_textfilters);				
			}

			// Looked up again because initView may have just inflated the layout that contains it.
			SwipeyTabsView swipeyTabs  = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
			if (swipeyTabs==null) {
				ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentTextFilters.class, "SwipeyTabs", dtid);
			} else {
				ViewPager mPager = (ViewPager)activity.findViewById(R.id.ViewPagerId);
				if (mPager==null) {
					ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentTextFilters.class, "Pager", dtid);
				} else {

					PdaDocument pdaDocument = documentData.getPdaDocument();
					if (pdaDocument==null) {
						ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), DocumentTextFilters.class, "PdaDocument", dtid);
					} else {


						// The group name is translated into the tab label, which becomes the title
						// of the text page.
						String textGroupCol = ControlTextGetData.getGroupName(pdaDocument);
						String textGroup = ControlTranslate.getValueLabel(textGroupCol);

						SwipeyTabsAdapterTextFilters mSwipeyTabsAdapter = new SwipeyTabsAdapterTextFilters(activity, textGroup);

						// The pager gets its adapter before setViewPager links the tab strip to
						// it.
						initViewPager(documentTypeDesc, activityDocument, documentData, enumAndroidCountryTexts, mPager, mSwipeyTabsAdapter);


						swipeyTabs.setAdapter(mSwipeyTabsAdapter);
						swipeyTabs.setViewPager(mPager);

					// col2 is captured once. On each tap the listener parses the current and total
					// page numbers from it.
					final String pageNo = pdaDocument.getCol2();
						View.OnClickListener listener = new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								int pageCurrent = CommandFilterTextListView.getPageCurrent(pageNo);
								int pageTotal = CommandFilterTextListView.getPageTotal(pageNo);
								// A new dialog object is made per tap. It keeps no state between
								// searches.
								ControlTextFilterSearchDialog controlTextFilterSearchDialog = new ControlTextFilterSearchDialog();
								controlTextFilterSearchDialog.showSearchDialog(activityDocument, activity
								, pageCurrent, pageTotal, enumAndroidCountryTexts, documentTypeDesc,documentData
								);
								
							}
						};   
						ControlToolbarActions.addSearch(activityDocument, listener  );

						// Added after the search action, so it follows it in the toolbar menu.
						ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
						
					}					

				}
			}		
		}
		
	}



	/**
	 * The pager adapter gets one page per tab title, so tabs and pages stay aligned.
	 * ControlHandleCurrentItem receives the pager only after its adapter is set.
	 */
	private void initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument activityDocument, DocumentData documentData
			, EnumAndroidCountryTexts enumAndroidCountryTexts
			, ViewPager mPager
			,
			SwipeyTabsAdapterTextFilters mSwipeyTabsAdapter) {
		PagerAdapter mPagerAdapter = new PagerAdapterTextFilters(activityDocument, mSwipeyTabsAdapter.getTitles().length, documentTypeDesc, documentData, enumAndroidCountryTexts);
		mPager.setAdapter(mPagerAdapter);			
		mPager.setPageMargin(1);
		ControlHandleCurrentItem.handleCurrentTextItem(activityDocument, documentData, mPager);
	}

}
