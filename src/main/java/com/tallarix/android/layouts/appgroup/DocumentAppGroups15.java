/*
 * Sets up a screen of app groups split into two grids: one for groups whose col1 starts with a new
 * marker, and one for the rest. The items come from the document data's session list for the
 * group. handle returns at once when no app-set entry matches the type id. Otherwise it fills both
 * grids with ListAdapterAppGroups and gives their cells a toast on click. It also routes touches
 * on the two title views into a gesture detector built around the view flipper. findFieldDesc and
 * findItemDesc are static linear lookups over descriptor lists, by column name and by item id.
 */
package com.tallarix.android.layouts.appgroup;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.DocumentHandler;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.Iterator;
import java.util.List;

public class DocumentAppGroups15 implements DocumentHandler {

	public void handle(final VisionActivityDocument activityDocument,Long dtid, DocumentTypeDesc documentTypeDesc, DocumentData documentData,
					   List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit) {
		// findByGroup maps the document type id to an app-set entry; when it returns null the
		// method does nothing, leaving both grids without adapters or listeners.
		final EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByGroup(dtid);
		if(enumAndroidCountryApps!=null){
			Long idDitGroup = enumAndroidCountryApps.getDitGroup().getIdFull2();
			// The session bean is looked up by the id getIdFull2 returns for the entry's item
			// group, and its list holds new and existing groups mixed together.
			PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
			List<PdaDocumentitem> listEntityAllAndNew = pdaDocumentitemAppSession.getListEntity();

			final List<PdaDocumentitem> listEntityAll = ControlObjects.createListGeneric();
			final List<PdaDocumentitem> listEntityNew = ControlObjects.createListGeneric();
			for (PdaDocumentitem pdaDocumentitem : listEntityAllAndNew) {
				String col1 = pdaDocumentitem.getCol1();
				// Matching is on the start of col1 and is case-sensitive: "New - Games" and "All
				// new" go to the new list, while "new - Games" or "Games" go to the other; getCol1
				// must not return null, since startsWith is called on it directly.
				if(col1.startsWith("New -") || col1.startsWith("All new")){
					listEntityNew.add(pdaDocumentitem);
				}
				else{
					listEntityAll.add(pdaDocumentitem);
				}
			}

			final ViewFlipper viewFlipper = (ViewFlipper) activityDocument.findViewById(R.id.ViewFlipperAppFilters);

			GridView gridview = (GridView) activityDocument.findViewById(R.id.GridViewAppFilters);
			// The first grid shows the non-new groups but is also given the new list as the
			// reference for its new label; since the lists were split above, none of these items
			// was put in it.
			gridview.setAdapter(new ListAdapterAppGroups(activityDocument, listEntityAll,documentTypeDesc,listEntityNew));
			gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					Toast.makeText(activityDocument.getVisionActivity(),
							"Clicked" + position, Toast.LENGTH_SHORT)
							.show();
				}
			});

			GridView gridviewNew = (GridView) activityDocument.findViewById(R.id.GridViewAppFiltersNew);
			// Here the new list is both the shown list and the reference list, so each group item
			// in this grid is found by the adapter's isNew check.
			gridviewNew.setAdapter(new ListAdapterAppGroups(activityDocument, listEntityNew,documentTypeDesc,listEntityNew));
			gridviewNew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
					Toast.makeText(activityDocument.getVisionActivity(),
							"Clicked 2" + position, Toast.LENGTH_SHORT)
							.show();
				}
			});

			// The detector is built around the flipper, handed to the activity, and also fed
			// directly by the title touch listener below.
			final GestureDetector gestureDetector = new GestureDetector(new MyGestureDetector(activityDocument,viewFlipper));
			activityDocument.setGestureListener(gestureDetector);

			TextView textViewAppFiltersTitle = (TextView) activityDocument.findViewById(R.id.TextViewAppFiltersTitle);
			TextView textViewAppFiltersNewTitle = (TextView) activityDocument.findViewById(R.id.TextViewAppFiltersNewTitle);

			View.OnTouchListener gestureListener = new View.OnTouchListener() {
				public boolean onTouch(View v, MotionEvent event) {
					// Both branches return true, so every touch on a title is consumed whether or
					// not the detector recognised a gesture.
					if (gestureDetector.onTouchEvent(event)) {
						return true;
					}
					return true;
				}
			};
			textViewAppFiltersTitle.setOnTouchListener(gestureListener);
			textViewAppFiltersNewTitle.setOnTouchListener(gestureListener);

		}

	}

	public static FieldDesc findFieldDesc(ItemDesc itemDesc, long col)
	{
		FieldDesc fieldDesc = null;
		// Field ids are matched as "COL" plus the number, e.g. col 3 gives "COL3"; the comparison
		// is case-sensitive and a null id never matches.
		String fieldName = "COL"+col;

                List<FieldDesc> listFieldDesc = itemDesc.getListFieldDesc();

		// Linear scan returning the first match, so with duplicate ids the earliest descriptor in
		// the list wins; no match gives null, and an empty list gives null at once.
		Iterator<FieldDesc> iterator = listFieldDesc.iterator();

		while(iterator.hasNext())
		{
			fieldDesc = iterator.next();

			String id = fieldDesc.getId();

			if(fieldName.equals(id))
			{
				return fieldDesc;
			}
		}

		return null;
	}

	/**
	 * Same linear scan as findFieldDesc but on the numeric item id: the first descriptor whose id
	 * equals itemTopId is returned, otherwise null.
	 */
	public static ItemDesc findItemDesc(DocumentTypeDesc documentTypeDesc,long itemTopId)
	{
		ItemDesc itemDesc = null;

                List<ItemDesc> listItemDesc = documentTypeDesc.getListItemDesc();

		Iterator<ItemDesc> iterator = listItemDesc.iterator();

		while(iterator.hasNext())
		{
			itemDesc = iterator.next();

			long id = itemDesc.getId();

			if(itemTopId == id)
			{
				return itemDesc;
			}
		}

		return null;
	}


}
