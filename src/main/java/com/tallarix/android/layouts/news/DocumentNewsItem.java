/*
 * Sets up the screen for a single news item. It looks up the country news variant from the
 * document type id and finds the pager and swipey tab views in the activity. Only when all of
 * these and the PdaDocument are present does it wire a page adapter, a tab adapter and the toolbar
 * actions; each missing piece is reported through ControlBugs and ends the setup. The toolbar
 * search button opens a search dialog whose search jumps to the filtered news list.
 */
package com.tallarix.android.layouts.news;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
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

public class DocumentNewsItem implements DocumentHandler {

    @Override
    public void handle(final VisionActivityDocument visionActivityDocument, Long dtid, DocumentTypeDesc documentTypeDesc, final DocumentData documentData, List<IncrItemsView> listItemsViewNotNull,
                       List<IncrItemsEdit> listItemsEdit) {
        // A null result means the dtid has no country news mapping; it is reported below and
        // nothing is built.
        EnumAndroidCountryNews enumAndroidCountryNews = EnumAndroidCountryNews.findByItem(dtid);

        Activity activity = visionActivityDocument.getVisionActivity();
        if (enumAndroidCountryNews == null) {
            ControlBugs.sendVisionExceptionNull(activity, DocumentNewsItem.class, "EnumAndroidCountryNews", dtid);
        } else {
            ViewPager mPager = (ViewPager) activity.findViewById(R.id.ViewPagerId);
            SwipeyTabsView mSwipeyTabs = (SwipeyTabsView) activity.findViewById(R.id.SwipeyTabsId);
            // Tabs are checked before the pager, so when both are missing only the tabs are
            // reported.
            if (mSwipeyTabs == null) {
                ControlBugs.sendVisionExceptionNull(activity, DocumentNewsItem.class, "SwipeyTabs", dtid);
            } else if (mPager == null) {
                ControlBugs.sendVisionExceptionNull(activity, DocumentNewsItem.class, "Pager", dtid);
            } else {
                PdaDocument pdaDocument = documentData.getPdaDocument();
                // The page adapter calls methods on this document without a null check when it
                // builds its page, so setup has to stop here if it is absent.
                if( pdaDocument == null ) {
                    ControlBugs.sendVisionExceptionNull(activity, DocumentNewsItem.class, "PdaDocument", dtid);
                } else {
                    initViewPager(documentTypeDesc, visionActivityDocument, documentData, enumAndroidCountryNews, mPager);

                    // The pager already has its adapter from initViewPager when setViewPager links
                    // the tabs to it, so the tabs are bound to a populated pager.
                    TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterNewsItem(activity);
                    mSwipeyTabs.setAdapter(mSwipeyTabsAdapter);
                    mSwipeyTabs.setViewPager(mPager);

                    {   View.OnClickListener onSearchClicked = createSearchListener(visionActivityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, activity);

                        ControlToolbarActions.addSearch(visionActivityDocument, onSearchClicked);
                    }

                    ControlAppWallsToToolbar.addAppWallToMenu(visionActivityDocument);
                }
            }
        }
    }

    /**
     * The adapter is set before handleCurrentNewsItem, so that call works with a pager whose pages
     * are already in place.
     */
    private void initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument visionActivityDocument, DocumentData documentData, EnumAndroidCountryNews enumAndroidCountryNews, ViewPager mPager) {
        PagerAdapterNewsItem mPagerAdapter = new PagerAdapterNewsItem(visionActivityDocument, documentData, enumAndroidCountryNews, documentTypeDesc);
        mPager.setAdapter(mPagerAdapter);

        ControlHandleCurrentItem.handleCurrentNewsItem(visionActivityDocument, documentData, mPager);
    }

    /**
     * A new ControlNewsFilterSearchFromNewsDialog is made on every click, so no dialog state
     * carries over between searches; its search override opens the filtered news list.
     */
    public View.OnClickListener createSearchListener(final VisionActivityDocument visionActivityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final Activity activity) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ControlNewsFilterSearchFromNewsDialog controlNewsFilterSearchFromNewsDialog = new ControlNewsFilterSearchFromNewsDialog();
                controlNewsFilterSearchFromNewsDialog.showSearchDialog(visionActivityDocument, activity, 1, 1, enumAndroidCountryNews, documentTypeDesc, documentData);

            }
        };
    }

}
