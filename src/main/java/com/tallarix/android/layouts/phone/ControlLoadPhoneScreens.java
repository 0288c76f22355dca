/*
 * Fills a phone item's screenshot grid from the document items of the PHONE_PICTURES type, and
 * makes each cell open a full-screen image viewer. loadScreens builds the grid adapter and a list
 * of image paths from the same entity list. Because both keep the same order, a tapped position
 * picks the same screenshot in ActivityImageDetail. The tapped position is saved under one shared
 * key, and loadPosition reads it back after the grid is set up.
 */
package com.tallarix.android.layouts.phone;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumPhoneItems;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.appimages.ActivityImageDetail;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlLoadPhoneScreens {
	/**
	 * Key under which ControlLoadSavePosition stores and reads the last tapped grid position;
	 * saving and loading must use the same key.
	 */
	private static final String PHONEITEMSCREENINDEX = "phoneitemscreenindex"; 
	public static void loadScreens(final View container,
									 final LinearLayout linearLayoutInfo,
									 final DocumentData documentData,
									 final VisionActivityDocument activityDocument,
									 EnumAndroidCountryPhones enumAndroidCountryPhones) {
		GridView gridView = (GridView) linearLayoutInfo.findViewById(R.id.GridViewPhoneScreens);
		EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = new EnumDocumentItemTypeCustom(EnumPhoneItems.PHONE_PICTURES, enumAndroidCountryPhones.getDtApp());
		Long idDitScreen = enumDocumentItemTypeCustom.getIdFull2();
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitScreen);
		// Without a session bean for the screenshot type, the grid gets no adapter and no click
		// listener.
		if (pdaDocumentitemAppSession != null) {
			List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();
			// Paths are gathered once here, in the same order as the adapter's entities, and the
			// listener captures them, so array index n matches grid cell n.
			final List<String> listUrls =  ControlObjects.createListGeneric();
			if (listEntityApps != null) {
				for (PdaDocumentitem pdaDocumentitem : listEntityApps) {
					String screenPath = pdaDocumentitem.getCol1();
					listUrls.add(screenPath);
				}
			}
			ControlScroll.disableOverscroll(gridView);
			ListAdapterPhoneItemScreens listAdapterPhoneItemScreens = new ListAdapterPhoneItemScreens(activityDocument, listEntityApps);
			gridView.setAdapter(listAdapterPhoneItemScreens);

			gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> adapter, View view, int position, long id) {
					// The position is saved before the viewer starts, so it is already stored when
					// this screen is shown again.
					savePosition(activityDocument, position);

					String[] array = listUrls.toArray(new String[listUrls.size()]);

					Activity visionActivity = activityDocument.getVisionActivity();
					Bundle bundle = new Bundle();
					bundle.putStringArray(ActivityImageDetail.IMAGES, array);
					// The viewer gets every path plus the tapped index; for example, tapping the
					// third cell passes position 2 along with the whole array.
					bundle.putInt("startimagetoshow", position);
					activityDocument.start(visionActivity, ActivityImageDetail.class, bundle);

				}
			});
			// Called only after the adapter and listener are set, so the stored position is
			// applied to a filled grid.
			loadPosition(activityDocument, gridView);
		}
	}

	static void loadPosition(final VisionActivityDocument activityDocument,
			final GridView gridView) {
		ControlLoadSavePosition.loadPosition(activityDocument, gridView, PHONEITEMSCREENINDEX);
	}		
	
	static void savePosition(final VisionActivityDocument activityDocument, int position) {
		ControlLoadSavePosition.savePosition(activityDocument, position, PHONEITEMSCREENINDEX);
	}		
}
