/*
 * Builds the reviews panel for an app item: it inflates the reviews layout, binds the review items
 * to ListAdapterAppItemReviews and registers the panel through addItem next to the information
 * view before returning it. Unlike the permissions panel, it reads nothing from documentData,
 * since the caller passes the items in already loaded.
 */
package com.tallarix.android.layouts.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;

import java.util.List;

public class ControlLoadAppReviews {
  
  public static View handleReviews(VisionActivityDocument activityDocument,DocumentData documentData,
      EnumAndroidCountryApps androidCountryApp,
      View linearLayoutAppItemInformation1,LayoutInflater vi,
      CommandCreateAdapterItem commandCreateAdapterItem,List<PdaDocumentitem> listEntityAppsReviews){

        LinearLayout linearLayoutReviews=(LinearLayout)vi.inflate(R.layout.ac_layout_appitem_reviews,null);
        ListView listViewReviews=(ListView)linearLayoutReviews.findViewById(R.id.ListViewAppItemReviews);
        ControlScroll.disableOverscroll(listViewReviews);
        // The caller's list is handed to the adapter as it is, with no filtering or null check
        // here.
        ListAdapterAppItemReviews listAdapterAppItemReviews=new ListAdapterAppItemReviews(activityDocument,listEntityAppsReviews);
        listViewReviews.setAdapter(listAdapterAppItemReviews);
        commandCreateAdapterItem.addItem(linearLayoutAppItemInformation1, linearLayoutReviews);
        return linearLayoutReviews;
  }
  
}
