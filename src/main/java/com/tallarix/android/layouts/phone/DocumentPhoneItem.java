/*
 * Builds a phone item document screen. It finds the country phone enum from the document type id,
 * binds a pager of phone item pages to swipe tabs titled with the phone name, and adds a search
 * action and an app wall entry to the toolbar. When the enum, the tabs view, the pager or the
 * PdaDocument is missing, ControlBugs reports it and setup stops at that point. The search action
 * opens a filter search dialog whose search leads to the phone filter list.
 */
package com.tallarix.android.layouts.phone;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.layouts.common.ControlHandleCurrentItem;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;

import java.util.List;

public class DocumentPhoneItem implements DocumentHandler {
	@Override
	public void handle(final VisionActivityDocument activityDocument, 
						Long dtid, DocumentTypeDesc documentTypeDesc, DocumentData documentData, 
						List<IncrItemsView> listItemsView, 
						List<IncrItemsEdit> listItemsEdit) {
		// A dtid with no matching enum is reported, and nothing is built.
		EnumAndroidCountryPhones enumAndroidCountryPhones = EnumAndroidCountryPhones.findByItem(dtid);
		final Activity visionActivity = activityDocument.getVisionActivity();
		if (enumAndroidCountryPhones  == null) {
			ControlBugs.sendVisionExceptionNull(visionActivity, DocumentPhoneItem.class, "EnumAndroidCountryPhones", dtid);
		} else {			
			ViewPager mPager = (ViewPager) visionActivity.findViewById(R.id.ViewPagerId);
			SwipeyTabsView mSwipeyTabs = (SwipeyTabsView)visionActivity.findViewById(R.id.SwipeyTabsId);
			// The tabs view is checked before the pager, so when both are missing only the tabs
			// are reported.
			if (mSwipeyTabs == null) {
				ControlBugs.sendVisionExceptionNull(visionActivity, DocumentPhoneItem.class, "SwipeyTabs", dtid);
			} else if (mPager == null) {
				ControlBugs.sendVisionExceptionNull(visionActivity, DocumentPhoneItem.class, "Pager", dtid);
			} else {
				PdaDocument pdaDocument = documentData.getPdaDocument();
				if (pdaDocument == null) {
					ControlBugs.sendVisionExceptionNull(visionActivity, DocumentPhoneItem.class, "PdaDocument", dtid);
				} else {
					
					// initViewPager sets the pager's adapter and current item, and only afterwards
					// are the tabs bound to the pager through setViewPager.
					initViewPager(documentTypeDesc, activityDocument, documentData, enumAndroidCountryPhones, mPager);

					String phoneName = pdaDocument.getCol1();
					TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterPhonetem(visionActivity, phoneName);			
					mSwipeyTabs.setAdapter(mSwipeyTabsAdapter);
					mSwipeyTabs.setViewPager(mPager);
					
					View.OnClickListener listener = createSearchListener(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, visionActivity);
					
					ControlToolbarActions.addSearch(activityDocument, listener);
					ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
				}
			}	
		}
	}

	private void initViewPager(DocumentTypeDesc documentTypeDesc,
			final VisionActivityDocument activityDocument,
			final DocumentData documentData,
			final EnumAndroidCountryPhones enumAndroidCountryPhones,
			ViewPager mPager) {
		PagerAdapterPhoneItem mPagerAdapter = new PagerAdapterPhoneItem(activityDocument, documentData, enumAndroidCountryPhones, documentTypeDesc);
		mPager.setAdapter(mPagerAdapter);	
		
		// Picks the pager's starting page from the document data once the adapter is in place.
		ControlHandleCurrentItem.handleCurrentNewsItem(activityDocument, documentData, mPager);
	}

	public View.OnClickListener createSearchListener(final VisionActivityDocument activityDocument, 
			final DocumentTypeDesc documentTypeDesc,
			final DocumentData documentData, 
			final EnumAndroidCountryPhones enumAndroidCountryPhones,
			final Activity activity) {
		return new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog controller is made on each tap; its search override opens page 1 of
				// the filter list.
				ControlPhoneFilterSearchFromNewsDialog controlPhoneFilterSearchFromNewsDialog = new ControlPhoneFilterSearchFromNewsDialog();
				
				controlPhoneFilterSearchFromNewsDialog.showSearchDialog(activityDocument, activity, 1, 1, 
						enumAndroidCountryPhones,  documentTypeDesc, documentData);
			}
		};
	}
}
