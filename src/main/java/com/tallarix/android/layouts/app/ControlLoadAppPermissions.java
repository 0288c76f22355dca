/*
 * Builds the permissions panel for an app item and registers it with the caller's adapter command.
 * It inflates a layout holding a list view and collects the non-empty first-column strings from
 * the session items of the app's permission document item type. When that gives nothing, it
 * collects the first three columns of the custom permission-description item type instead. The
 * strings are bound through ListAdapterAppItemPermissions, and the panel is handed to addItem
 * together with the information view and returned.
 */
package com.tallarix.android.layouts.app;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlLoadAppPermissions {
  
  public static View handlePermissions(VisionActivityDocument activityDocument,DocumentData documentData,
      EnumAndroidCountryApps androidCountryApp,
      View linearLayoutAppItemInformation1,LayoutInflater vi,
      CommandCreateAdapterItem commandCreateAdapterItem){

        // Inflated with a null parent, so the panel is detached until addItem places it next to
        // the information view.
        LinearLayout linearLayoutPermissions=(LinearLayout)vi.inflate(R.layout.ac_layout_appitem_permissions,null);
        ListView listViewPermissions=(ListView)linearLayoutPermissions.findViewById(R.id.ListViewAppItemPermissions);
        ControlScroll.disableOverscroll(listViewPermissions);
        List<String> listPermissions=ControlObjects.createListGeneric();
        // load permissions
        Long ditId=androidCountryApp.getDitPermission().getIdFull2();
        // The id from getIdFull2 is the key into the document data's session items; a null bean
        // means nothing was loaded for permissions, and the list stays empty.
        PdaDocumentitemAppSessionBean pdaDocumentitemAppPermissions=documentData.getPdaDocumentitemAppSession(ditId);
        if(pdaDocumentitemAppPermissions!=null){
          List<PdaDocumentitem> listEntityApps=pdaDocumentitemAppPermissions.getListEntity();
          if(listEntityApps!=null){
            for(PdaDocumentitem pdaDocumentitem:listEntityApps){
              String permission=pdaDocumentitem.getCol1();
              // Rows with a null or empty first column are skipped so no blank lines reach the
              // list; duplicate strings are kept.
              if(!ConstMethods.isEmptyOrNull(permission)){
                listPermissions.add(permission);
              }                
            }
          }
        }
        // fall back to the permission descriptions
        if(listPermissions.size()==0){
          // This fallback runs only when the permission rows gave no strings; its key comes from a
          // custom item type built from PERMISIONDESCR and the app's document type.
          EnumDocumentItemTypeCustom ditPermissionDescriptionCustom=new EnumDocumentItemTypeCustom(EnumAppItems.PERMISIONDESCR,androidCountryApp.getDtApp());
          Long ditPermissionDescriptionCustomPosition=ditPermissionDescriptionCustom.getIdFull2();
          PdaDocumentitemAppSessionBean pdaDocumentitemAppPermissionDescription=documentData.getPdaDocumentitemAppSession(ditPermissionDescriptionCustomPosition);
          if(pdaDocumentitemAppPermissionDescription!=null){
            List<PdaDocumentitem> listEntityApps2=pdaDocumentitemAppPermissionDescription.getListEntity();
            if(listEntityApps2!=null){
              // Each row adds up to three strings in column order, e.g. a row with col1 "A", col2
              // empty and col3 "C" adds "A" then "C".
              for(PdaDocumentitem pdaDocumentitem:listEntityApps2){
                String permission=pdaDocumentitem.getCol1();
                if(!ConstMethods.isEmptyOrNull(permission)){
                  listPermissions.add(permission);
                }         
                permission=pdaDocumentitem.getCol2();
                if(!ConstMethods.isEmptyOrNull(permission)){
                  listPermissions.add(permission);
                }  
                permission=pdaDocumentitem.getCol3();
                if(!ConstMethods.isEmptyOrNull(permission)){
                  listPermissions.add(permission);
                }                 
              }
            }
          }
        }
        
        // The adapter gets the list even when both sources were empty, so the panel still shows,
        // just with no rows.
        ListAdapterAppItemPermissions listAdapterAppItemPermissions=new ListAdapterAppItemPermissions(activityDocument,listPermissions);
        listViewPermissions.setAdapter(listAdapterAppItemPermissions);
        // The same panel is both added through the command and returned, so the caller can keep a
        // reference to it.
        commandCreateAdapterItem.addItem(linearLayoutAppItemInformation1, linearLayoutPermissions);
        return linearLayoutPermissions;
  }
  
}
