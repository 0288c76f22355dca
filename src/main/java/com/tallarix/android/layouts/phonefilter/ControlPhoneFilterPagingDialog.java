/*
 * Shows a dialog with a grid of page numbers, from 1 up to the given total, so the user can jump
 * straight to one page of the phone filter list. The dialog title is the group name taken from the
 * document, and the current page is handed to the grid adapter so that cell can be highlighted.
 * Tapping a cell loads that page through the navigation control and closes the dialog, while the
 * cancel button only closes it.
 */
package com.tallarix.android.layouts.phonefilter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlPhoneFilterPagingDialog {

	public static void showPagingDialog(final VisionActivityDocument activityDocument, Activity activity, int pageCurrent, int pageTotal, final EnumAndroidCountryPhones enumAndroidCountryPhones, 
			final DocumentTypeDesc documentTypeDesc, final DocumentData documentData) {
	     TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
	     String groupName = ControlPhoneGetData.getGroupName(documentData.getPdaDocument());
	     builder.setTitle(groupName);
	     builder.setCancelable(true);
		 LayoutInflater inflater = LayoutInflater.from(activity);
		 View viewPaging = inflater.inflate(R.layout.ac_layout_phonefilterspage_grid, null);
		 ControlDialog.setDialogWide(activity, viewPaging);
		 ControlDialog.setDialogTall(activity, viewPaging);
	     builder.setView(viewPaging);
	     final Dialog dialog = builder.create();
       try {
           // Any exception from show() is ignored, so the view lookups and listener setup below
           // still run.
           dialog.show();        
       } catch (Exception e) {
       }
		 Button buttonCancel = (Button) dialog.findViewById(R.id.ButtonAppFiltersCancelId);
	     View.OnClickListener listenerCancel = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.cancel();   		         
			}
	    	 
	     };
	     buttonCancel.setOnClickListener(listenerCancel); 
	     GridView gvPaging = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
	     ControlScroll.disableOverscroll(gvPaging);
		// Page numbers are 1-based, so a pageTotal of 3 gives the list [1, 2, 3]. A pageTotal of
		// zero or less leaves the list empty, and the grid then has no cells.
		List<Integer> listPageNumbers = ControlObjects.createListGeneric();
		for (int i = 1; i <= pageTotal; i++) {
			listPageNumbers.add(i);
		}
		ListAdapterPhoneFiltersPaging adapter = new ListAdapterPhoneFiltersPaging(activityDocument, listPageNumbers, pageCurrent);
		gvPaging.setAdapter(adapter);
		AdapterView.OnItemClickListener clickItem = new AdapterView.OnItemClickListener() {
	        @Override
	        public void onItemClick(AdapterView<?> parent, View vItem, int position, long itemId) {
	        	// Grid positions start at 0 and pages start at 1, so tapping the third cell
	        	// (position 2) requests page 3.
	        	int page = position + 1;
	    		ControlPhoneFilterNavigation.showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, page);
	    		// The dialog closes only after the new page has been requested.
	    		dialog.cancel();    		         
	        }
		};
		gvPaging.setOnItemClickListener(clickItem);

    }
}
