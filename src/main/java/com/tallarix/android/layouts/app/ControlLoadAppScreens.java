/*
 * Fills a grid with app screenshots and opens a full-screen image viewer when one is tapped.
 * loadScreens reads the screen items of the app's screen document type, keeps the first column of
 * each as a URL, and gives the raw items to ListAdapterAppItemScreens. A tap saves the position
 * under APPITEMSCREENINDEX and starts ActivityImageDetail with every URL and the tapped index.
 * loadPosition then restores the saved position, so the grid returns to the screenshot last
 * opened.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appimages.ActivityImageDetail;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlLoadAppScreens {
  /**
   * Preference key shared by savePosition and loadPosition; both must use the same key for the
   * restore to find the saved index.
   */
  private static final String APPITEMSCREENINDEX="phoneitemscreenindex";
  
  public static void loadScreens(View linearLayoutAppItemInformation1,
      LinearLayout linearLayoutScreens,DocumentData documentData,
      final VisionActivityDocument activityDocument,EnumAndroidCountryApps androidCountryApp){
        GridView gridView = (GridView) linearLayoutScreens.findViewById(R.id.GridViewAppScreens);
        Long ditId=androidCountryApp.getDitScreen().getIdFull2();
        PdaDocumentitemAppSessionBean pdaDocumentitemAppScreens=documentData.getPdaDocumentitemAppSession(ditId);
        List<PdaDocumentitem> listEntityApps=pdaDocumentitemAppScreens.getListEntity();
        final List<String> listUrls=ControlObjects.createListGeneric();
        // Null or empty URLs are not filtered, so index i in listUrls matches item i in the
        // adapter and the clicked position picks the same screenshot in the viewer.
        if(listEntityApps!=null){
          for(PdaDocumentitem pdaDocumentitem:listEntityApps){
            String url=pdaDocumentitem.getCol1();
            listUrls.add(url);
          }
        }
        ControlScroll.disableOverscroll(gridView);
        

        ListAdapterAppItemScreens listAdapterAppItemScreens=new ListAdapterAppItemScreens(activityDocument,listEntityApps);
        gridView.setAdapter(listAdapterAppItemScreens);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
          @Override
          public void onItemClick(AdapterView<?> arg0, View v, int position, long id) {
            savePosition(activityDocument,position);
            // The array is rebuilt from the final list on each click, so it always carries every
            // URL, not only the tapped one.
            String[] arrayUrls = new String[listUrls.size()];
            arrayUrls = listUrls.toArray(arrayUrls); 
            Activity activity=activityDocument.getVisionActivity();
            Bundle wBundle=new Bundle();
            wBundle.putStringArray(ActivityImageDetail.IMAGES, arrayUrls);
            // The tapped index goes with the URL array so the viewer opens at that image and can
            // page to the others.
            wBundle.putInt("startimagetoshow", position);
            activityDocument.start(activity,ActivityImageDetail.class,wBundle);
          }
        });       
        // Runs after the adapter is set so the grid has items to scroll to when the saved position
        // is applied.
        loadPosition(activityDocument, gridView);
  }
  
  static void loadPosition(VisionActivityDocument activityDocument,GridView gridView){
    ControlLoadSavePosition.loadPosition(activityDocument, gridView, APPITEMSCREENINDEX);
  } 
  
  static void savePosition(VisionActivityDocument activityDocument,int position){
    ControlLoadSavePosition.savePosition(activityDocument, position, APPITEMSCREENINDEX);
  }   
}
