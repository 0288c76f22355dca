/*
 * Builds the pages behind the phone filter pager. A shared helper first adds its entries to the
 * inherited page list, and then one page holding the filter list is added last, the same place the
 * tab adapter gives the group title. Each page is a command whose instantiateItem inflates a
 * layout, attaches it to the container and fills it. For the list page, the filling is done by a
 * new CommandFilterPhoneListView each time the pager creates that page.
 */
package com.tallarix.android.layouts.phonefilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.garritia.android.viewgp.R;

public class PagerAdapterPhoneFilters extends PagerAdapterCommon {

   /**
    * These are kept because the list page is filled when the pager instantiates it, which can be
    * after this constructor has returned.
    */
   final DocumentTypeDesc documentTypeDesc;
   final DocumentData documentData;
   final EnumAndroidCountryPhones enumAndroidCountryPhones;


   
   public PagerAdapterPhoneFilters(final VisionActivityDocument activityDocument, int length, 
		   DocumentTypeDesc documentTypeDesc, DocumentData documentData, EnumAndroidCountryPhones enumAndroidCountryPhones) {
	  super(activityDocument);
      this.documentTypeDesc = documentTypeDesc;
      this.documentData = documentData;
      this.enumAndroidCountryPhones = enumAndroidCountryPhones;

      CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);
      list.add(new CommandCreateAdapterItem() {
		 @Override
         public View instantiateItem(View container, LayoutInflater layoutInflater) {
            RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_phonefilters_main, null);
            // The layout is attached to the container before the filter list is set up inside it.
            addItem(container, relativeLayout);  
            CommandFilterPhoneListView commandFilterListView = new CommandFilterPhoneListView();
            Activity activity = activityDocument.getVisionActivity();
            commandFilterListView.initFilterListPage(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, activity, relativeLayout);
            return relativeLayout;
         }
      });
   }

}
