/*
 * Sets up the app filter screen for one document. It maps the document type id to an app category,
 * makes sure the tab layout is on screen, fills a view pager with one page per tab title and links
 * the tabs to the pager. It also adds a toolbar search action that opens
 * ControlAppFilterSearchDialog with the current and total page parsed from the document's second
 * column, and it adds an app wall entry to the menu. Each missing piece is reported through
 * ControlBugs and stops the setup.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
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

/**
 * 
 * Handles the app filter document: swipey tabs, view pager and search action
 * 
 */
public class DocumentAppFilters implements DocumentHandler {

  @Override
  public void handle(final VisionActivityDocument activityDocument , Long dtid , DocumentTypeDesc documentTypeDesc , DocumentData documentData , List<IncrItemsView> listItemsView , List<IncrItemsEdit> listItemsEdit) {

    // The type id must map to a known category; otherwise nothing is built.
    EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByFilter(dtid);
    if(enumAndroidCountryApps == null) {
      ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity() , DocumentAppFilters.class , "EnumAndroidCountryApps" , dtid);
      return;
    }

    final Activity activity = activityDocument.getVisionActivity();

    SwipeyTabsView mSwipeyTabs = (SwipeyTabsView)activity.findViewById(R.id.SwipeyTabsId);
    // The layout is inflated only when its tabs are not already on screen, so a repeat call reuses
    // the existing views. The lookup is then repeated to confirm that the inflation worked.
    if(mSwipeyTabs == null) {
      ControlInitView.initView(activityDocument , R.layout.ac_layout_appfilters);
    }

    SwipeyTabsView mSwipeyTabsChecked = (SwipeyTabsView)activity.findViewById(R.id.SwipeyTabsId);
    if(mSwipeyTabsChecked == null) {
      ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity() , DocumentAppFilters.class , "SwipeyTabs" , dtid);
      return;
    }

    ViewPager mPager = (ViewPager)activity.findViewById(R.id.ViewPagerId);
    if(mPager == null) {
      ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity() , DocumentAppFilters.class , "Pager" , dtid);
      return;
    }

    PdaDocument pdaDocument = documentData.getPdaDocument();
    if(pdaDocument == null) {
      ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity() , DocumentAppFilters.class , "PdaDocument" , dtid);
      return;
    }

    String appGroupCol = pdaDocument.getCol1();
    // The first column is passed through ControlTranslate before it names the tabs.
    String appGroup = ControlTranslate.getValueLabel(appGroupCol);

    final SwipeyTabsAdapterAppFilters mSwipeyTabsAdapter = new SwipeyTabsAdapterAppFilters(activity , appGroup);
    // The pager gets its adapter before the tabs are bound to it, and its page count comes from
    // this tabs adapter's titles.
    initViewPager(documentTypeDesc , activityDocument , documentData , enumAndroidCountryApps , mPager , mSwipeyTabsAdapter);

    mSwipeyTabsChecked.setAdapter(mSwipeyTabsAdapter);
    mSwipeyTabsChecked.setViewPager(mPager);

    // The column is read once here; the page numbers are parsed from it on each tap, so every
    // search dialog gets this document's values.
    final String pageNo = pdaDocument.getCol2();

    // Final copies let the click listener below capture these parameters.
    final EnumAndroidCountryApps enumAndroidCountryAppsFinal = enumAndroidCountryApps;
    final DocumentTypeDesc documentTypeDescFinal = documentTypeDesc;
    final PdaDocument pdaDocumentFinal = pdaDocument;
    View.OnClickListener listener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        int pageCurrent = CommandFilterAppsListView.getPageCurrent(pageNo);
        int pageTotal = CommandFilterAppsListView.getPageTotal(pageNo);

        ControlAppFilterSearchDialog controlAppFilterSearchDialog = new ControlAppFilterSearchDialog();
        controlAppFilterSearchDialog.showSearchDialog(activityDocument , activity , pageCurrent , pageTotal , enumAndroidCountryAppsFinal , documentTypeDescFinal , pdaDocumentFinal);

      }
    };
    ControlToolbarActions.addSearch(activityDocument , listener);
    ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);

  }

  private void initViewPager(DocumentTypeDesc documentTypeDesc , final VisionActivityDocument activityDocument , DocumentData documentData , EnumAndroidCountryApps enumAndroidCountryApps , ViewPager mPager , SwipeyTabsAdapterAppFilters mSwipeyTabsAdapter) {
    // One pager page per tab title keeps the tabs and pages in step.
    PagerAdapter mPagerAdapter = new PagerAdapterAppFilters(activityDocument , mSwipeyTabsAdapter.getTitles().length , documentTypeDesc , documentData , enumAndroidCountryApps);
    mPager.setAdapter(mPagerAdapter);
    mPager.setPageMargin(1);
    // Lets ControlHandleCurrentItem choose the pager's current item from the document data once
    // the adapter is set.
    ControlHandleCurrentItem.handleCurrentAppItem(activityDocument , documentData , mPager);
  }
}
