/*
 * Fills the app-detail screen of a document. It resolves the country app entry for the type id and
 * makes sure the app-item layout is inflated. It then checks each required view and binds the
 * title, publisher, price, install text and icon from the document's columns. The reviews list is
 * read once from the document data and given to the pager adapter, which builds the pages, while
 * the tabs adapter only learns whether reviews exist. A missing piece, from the enum entry to the
 * document itself, is reported through ControlBugs and ends the call with the screen left as it
 * was.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;
import android.widget.Toast;

import com.astuetz.viewpager.extensions.SwipeyTabsView;
import com.astuetz.viewpager.extensions.TabsAdapter;
import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.layouts.common.ControlHandleCurrentItem;
import com.tallarix.android.layouts.common.ControlInitView;
import com.tallarix.android.layouts.utils.ControlAppData;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.util.ControlMarket;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.android.view.control.ControlCss;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ControlAppWallsToToolbar;
import com.garritia.android.core.controls.ControlAnalytics;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

/**
 * Holds no fields, so one instance can serve repeated handle calls for any document.
 */
public class DocumentAppItem implements DocumentHandler
{
    @Override
    public void handle(final VisionActivityDocument activityDocument, final Long dtid, final DocumentTypeDesc documentTypeDesc,
                final DocumentData documentData, final List<IncrItemsView> listItemsView,
                final List<IncrItemsEdit> listItemsEdit)
    {
        // An unknown type id gives null here, which leads only to a bug report and no change to
        // the screen.
        EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByItem(dtid);
        Activity visionActivity = activityDocument.getVisionActivity();
        if(enumAndroidCountryApps == null)
        {
            ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "EnumAndroidCountryApps", dtid);
        }
        else
        {
            
            // The title view works as a probe: when it is absent, the app-item layout has not been
            // set yet. The layout is then inflated, and the lookup below reads the title again
            // from the new layout.
            TextView textViewTitle = activityDocument.findTextView(R.id.TextViewAppItemTitleId);
            if(textViewTitle == null)
            {
                ControlInitView.initView(activityDocument, R.layout.ac_layout_appitem);
            }
            textViewTitle = activityDocument.findTextView(R.id.TextViewAppItemTitleId);
            TextView textViewPublisher = activityDocument.findTextView(R.id.TextViewAppItemPublisherId);
            TextView textViewPrice = activityDocument.findTextView(R.id.TextViewAppItemPriceId);
            TextView textViewInstall = activityDocument.findTextView(R.id.TextViewAppItemInstallId);
            // The cast assumes the icon id belongs to a SmartImageView; any other view type under
            // that id throws ClassCastException here.
            SmartImageView smartImageViewIcon = (SmartImageView)activityDocument.findViewById(R.id.ImageViewAppItemIconId);
            

            // The checks run in a fixed order and stop at the first missing view, so only one
            // report is sent per call even when several views are absent.
            if(textViewTitle == null)
            {
                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "TVTitle", dtid);
            }
            else if(textViewPublisher == null)
            {
                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "TVPublisher", dtid);
            }
            else if(textViewPrice == null)
            {
                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "TVPrice", dtid);
            }
            else if(textViewInstall == null)
            {
                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "TVInstall", dtid);
            }
            else if(smartImageViewIcon == null)
            {
                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "SIVIcon", dtid);
            }
            else
            {
                // Both info containers are looked up on the activity itself, not through the
                // document wrapper. Each later gets the same store click handler.
                View viewAppMainInfo1 = visionActivity.findViewById(R.id.LinearLayoutAppMainInfoHorizontal);
                if(viewAppMainInfo1 == null)
                {
                    ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "ViewAppMainInfo1", dtid);
                }
                else
                {
                    View viewAppMainInfo2 = visionActivity.findViewById(R.id.LinearLayoutAppMainInfoVertical);
                    if(viewAppMainInfo2 == null)
                    {
                        ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "ViewAppMainInfo2", dtid);
                    }
                    else
                    {
                        ViewPager mPager = (ViewPager)visionActivity.findViewById(R.id.ViewPagerId);
                        SwipeyTabsView mSwipeyTabs = (SwipeyTabsView)visionActivity.findViewById(R.id.SwipeyTabsId);
                        


                        // The tabs are checked before the pager, so a screen missing both reports
                        // only the tabs.
                        if(mSwipeyTabs == null)
                        {
                            ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "SwipeyTabs", dtid);
                        }
                        else if(mPager == null)
                        {
                            ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "Pager", dtid);
                        }
                        else
                        {
                            PdaDocument pdaDocument = documentData.getPdaDocument();
                            if(pdaDocument == null)
                            {
                                ControlBugs.sendVisionExceptionNull(visionActivity, DocumentAppItem.class, "PdaDocument", dtid);
                            }
                            else
                            {
                                // The list is never null because getListReviews falls back to an
                                // empty list, so the size test further down needs no null check.
                                List<PdaDocumentitem> listEntityAppsReviews = getListReviews(documentData, enumAndroidCountryApps);
                                // Builds the pages and lets ControlHandleCurrentItem act on the
                                // pager before any header text is set.
                                initViewPager(documentTypeDesc, activityDocument, documentData, enumAndroidCountryApps, mPager, listEntityAppsReviews);
                                // Column 1 holds the app title and column 4 the developer. Both go
                                // into the header and, joined by a single space, into the activity
                                // title.
                                String appTitle = pdaDocument.getCol1();
                                textViewTitle.setText(appTitle);
                                String appDeveloper = pdaDocument.getCol4();
                                textViewPublisher.setText(appDeveloper);

                                // A failure while setting the activity title is only printed, so
                                // the price, buttons, icon and tabs below are still set up.
                                try
                                {
                                    String title = appTitle+" "+appDeveloper;
                                    ControlTitle.setTextTitle(visionActivity, title);
                                }
                                catch(Exception e)
                                {
                                    e.printStackTrace();
                                }
                                // Column 5 serves as the package name for both the installed check
                                // and the store link. An installed app shows the fixed installed
                                // text instead of the translated price label from column 12.
                                String packageName = pdaDocument.getCol5();
                                if (ControlAppData.isAppInstalled(visionActivity, packageName))
                                {
                                    textViewPrice.setText(ConstTextApps.INSTALLED);
                                }
                                else
                                {
                                    String price = ControlTranslate.getValueLabel(pdaDocument.getCol12());
                                    textViewPrice.setText(price);
                                }
                                textViewInstall.setText(ConstTextApps.INSTALL_FROM_GOOGLE_PLAY);
                                setOnClick(visionActivity, viewAppMainInfo1, packageName);
                                setOnClick(visionActivity, viewAppMainInfo2, packageName);
                                // The icon size is 60 passed through ControlCss.dipToPx, and it is
                                // applied only after the image has finished loading.
                                int pxScreen = ControlCss.dipToPx(60, visionActivity);
                                ControlSmartImageView.scaleImageAfterLoading(smartImageViewIcon, pxScreen);
                                // The icon url is the column 3 path with the badge image name
                                // replaced by the big icon name. A path that lacks that name is
                                // used unchanged.
                                String pathIcon = pdaDocument.getCol3().replace("promobadge.png", "bigicon.png");
                                ControlSmartImageView.loadImageFromUrl(smartImageViewIcon, pathIcon);
                                // Uses the same size test that decides whether PagerAdapterAppItem
                                // appends a reviews page.
                                boolean hasReviews = listEntityAppsReviews.size() > 0;
                                TabsAdapter mSwipeyTabsAdapter = new SwipeyTabsAdapterAppItem(visionActivity, hasReviews);
                                mSwipeyTabs.setAdapter(mSwipeyTabsAdapter);
                                // The tabs are bound to the pager only after both adapters are in
                                // place.
                                mSwipeyTabs.setViewPager(mPager);

                                // The search action and the app wall are added to the toolbar on
                                // each call that reaches this point.
                                OnClickListener listener = createSearchListener(activityDocument, documentTypeDesc, pdaDocument, enumAndroidCountryApps, visionActivity);
                                ControlToolbarActions.addSearch(activityDocument, listener);
                                ControlAppWallsToToolbar.addAppWallToMenu(activityDocument);
                            }
                        }
                    }
                }
            }
        }
        
    }
    
    /**
     * Makes the given info block visible and turns it into a store link. Each click logs the event
     * with the package name, shows a hint toast, then opens the store; a failing toast is only
     * printed and does not stop the store from opening.
     */
    private void setOnClick(final Activity activity, View viewAppMainInfo1, final String packageName)
    {
        viewAppMainInfo1.setVisibility(View.VISIBLE);
        viewAppMainInfo1.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ControlAnalytics.logEvent(activity, "showapponmarket", packageName);
                try
                {
                    Toast.makeText(activity, "Press back after install to return !!!", Toast.LENGTH_LONG).show();
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                }
                ControlMarket.showOnMarket(activity, packageName);
            }
        });
    }
    
    /**
     * Finds the reviews item list by a custom item-type id built from the REVIEWS item kind and
     * the country app's document type. A missing session bean, or a bean with no list, gives an
     * empty list instead of null.
     */
    private List<PdaDocumentitem> getListReviews(DocumentData documentData, EnumAndroidCountryApps enumAndroidCountryApps)
    {
        List<PdaDocumentitem> listEntityApps = ControlObjects.createListGeneric();
        EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = new EnumDocumentItemTypeCustom(EnumAppItems.REVIEWS, enumAndroidCountryApps.getDtApp());
        Long idDitReviews = enumDocumentItemTypeCustom.getIdFull2();
        PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitReviews);
        if((pdaDocumentitemAppSession != null) && (pdaDocumentitemAppSession.getListEntity() != null))
        {
            listEntityApps = pdaDocumentitemAppSession.getListEntity();
        }
        return listEntityApps;
    }
    
    /**
     * The pages are built from the document data and the reviews list read earlier.
     * ControlHandleCurrentItem runs only once the pager already holds this adapter.
     */
    private void initViewPager(DocumentTypeDesc documentTypeDesc, VisionActivityDocument activityDocument, DocumentData documentData, EnumAndroidCountryApps enumAndroidCountryApps, ViewPager mPager, List<PdaDocumentitem> listEntityAppsReviews)
    {
        PagerAdapterAppItem mPagerAdapter = new PagerAdapterAppItem(activityDocument, documentData, enumAndroidCountryApps, documentTypeDesc, listEntityAppsReviews);
        mPager.setAdapter(mPagerAdapter);
        ControlHandleCurrentItem.handleCurrentAppItem(activityDocument, documentData, mPager);
    }

    /**
     * Each click creates a new dialog helper and opens the search dialog for the current document,
     * passing the fixed values 1 and 1 as its two numeric arguments.
     */
    public OnClickListener createSearchListener(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc,final PdaDocument pdaDocument,final EnumAndroidCountryApps enumAndroidCountryApps,final Activity activity)
    {
        return new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                ControlAppFilterSearchFromAppDialog controlAppFilterSearchFromAppDialog = new ControlAppFilterSearchFromAppDialog();
                controlAppFilterSearchFromAppDialog.showSearchDialog(activityDocument, activity, 1, 1, enumAndroidCountryApps, documentTypeDesc, pdaDocument);
            }
        };
    }
}
