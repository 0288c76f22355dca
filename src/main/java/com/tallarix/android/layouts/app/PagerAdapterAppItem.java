/*
 * Builds the swipeable pages of the app-detail screen as page factories stored in the base
 * adapter's list. The promo pages added by CommandCreateAdapterItem come first, then info and
 * ratings, screenshots, description and what's new. A reviews page is appended only when the
 * review list passed in is non-empty. Each factory inflates its layout, turns off overscroll,
 * fills it from the shared DocumentData, and adds it to the pager container through addItem before
 * returning it. The captured arguments are read when a page is instantiated, not when the adapter
 * is built.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.android.view.components.ControlImage;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class PagerAdapterAppItem extends PagerAdapterCommon
{

    public PagerAdapterAppItem(final VisionActivityDocument activityDocument, final DocumentData documentData, final EnumAndroidCountryApps enumAndroidCountryApps, final DocumentTypeDesc documentTypeDesc, final List<PdaDocumentitem> listEntityAppsReviews)
    {
        super(activityDocument);
        // Promo pages go into the list first, so every page below sits after however many pages
        // that call adds.
        CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);
        list.add(new CommandCreateAdapterItem()
        {
            @Override
            public View instantiateItem(View container, LayoutInflater layoutInflater)
            {
                // Loading of the info and ratings is handed to ControlLoadAppInfo, which also
                // receives the pager container.
                ScrollView linearLayoutInfo =(ScrollView) layoutInflater.inflate(R.layout.ac_layout_appitem_info,null);
                ControlScroll.disableOverscroll(linearLayoutInfo);
                ControlLoadAppInfo.loadInfoAndRatings(container,linearLayoutInfo, documentData,activityDocument,enumAndroidCountryApps);
                addItem(container, linearLayoutInfo);
                return linearLayoutInfo;
            }
        });
        list.add(new CommandCreateAdapterItem()
        {
            @Override
            public View instantiateItem(View container, LayoutInflater layoutInflater)
            {
                LinearLayout linearLayoutScreens =(LinearLayout) layoutInflater.inflate(R.layout.ac_layout_appitem_screens,null);
                ControlScroll.disableOverscroll(linearLayoutScreens);
                
                // The screens page root is a LinearLayout, while the info, description and
                // what's-new pages are ScrollViews.
                ControlLoadAppScreens.loadScreens(container,linearLayoutScreens, documentData,activityDocument,enumAndroidCountryApps);
                addItem(container, linearLayoutScreens);
                return linearLayoutScreens;
            }
        });
        
        list.add(new CommandCreateAdapterItem()
        {
            @Override
            public View instantiateItem(View container, LayoutInflater layoutInflater)
            {
                ScrollView linearLayoutDescr =(ScrollView) layoutInflater.inflate(R.layout.ac_layout_appitem_descr,null);
                ControlScroll.disableOverscroll(linearLayoutDescr);
                TextView textViewDescr = (TextView)linearLayoutDescr.findViewById(R.id.TextViewAppItemDescrId);
                
                // Column 10 holds the description as HTML; images inside it are fetched through
                // ControlImage's getter bound to this text view. A null column leaves the text
                // view unset.
                PdaDocument pdaDocument = documentData.getPdaDocument();
                String descr = pdaDocument.getCol10();
                if(descr != null)
                {
                    Activity activity = activityDocument.getVisionActivity();
                    Spanned dataHtml = Html.fromHtml(descr, ControlImage.getImgGetter(textViewDescr, activity), null);
                    textViewDescr.setText(dataHtml);
                }
                addItem(container, linearLayoutDescr);
                return linearLayoutDescr;
            }
        });
        list.add(new CommandCreateAdapterItem()
        {
            @Override
            public View instantiateItem(View container, LayoutInflater layoutInflater)
            {
                ScrollView linearLayoutNew =(ScrollView) layoutInflater.inflate(R.layout.ac_layout_appitem_new,null);
                ControlScroll.disableOverscroll(linearLayoutNew);
                PdaDocument pdaDocument = documentData.getPdaDocument();
                String descrNew = pdaDocument.getCol11();
                TextView textViewNew = (TextView)linearLayoutNew.findViewById(R.id.TextViewAppItemNewId);
                // An empty or null what's-new value in column 11 shows a centred dashed line
                // followed by four line breaks. Otherwise the HTML is shown left aligned, so
                // gravity is set on both branches.
                if(ConstMethods.isEmptyOrNull(descrNew))
                {
                    String nl = ConstMethods.getNEW_LINE_CONST();
                    textViewNew.setText("-------------------" + nl + nl + nl + nl);
                    textViewNew.setGravity(Gravity.CENTER);
                }
                else
                {
                    Activity activity = activityDocument.getVisionActivity();
                    Spanned dataHtml = Html.fromHtml(descrNew, ControlImage.getImgGetter(textViewNew, activity), null);
                    textViewNew.setText(dataHtml);
                    textViewNew.setGravity(Gravity.LEFT);
                }
                
                addItem(container, linearLayoutNew);
                return linearLayoutNew;
            }
        });

        
        // The reviews page is added only for a non-empty list; DocumentAppItem passes the same
        // decision to the tabs adapter through hasReviews.
        if(listEntityAppsReviews.size() > 0)
        {
            list.add(new CommandCreateAdapterItem()
            {
                @Override
                public View instantiateItem(View container, LayoutInflater layoutInflater)
                {
                    // ControlLoadAppReviews builds and returns this page itself and receives this
                    // factory as one of its arguments.
                    return ControlLoadAppReviews.handleReviews(activityDocument, documentData, enumAndroidCountryApps,container,layoutInflater,this, listEntityAppsReviews);
                }
            });
        }
    }
    
}
