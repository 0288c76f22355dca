/*
 * Shows a dialog with no title bar, placed at the top of the screen, holding a text field and a
 * search button. On click, the trimmed text goes to the navigation control, which shows the
 * matching results, and the dialog closes. The search step is a protected method, so a subclass
 * can change what is done with the text and keep the same dialog.
 */
package com.tallarix.android.layouts.phonefilter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlIcons;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;

public class ControlPhoneFilterSearchDialog {

   	public void showSearchDialog(final VisionActivityDocument activityDocument, Activity activity, int pageCurrent, int pageTotal, 
   			final EnumAndroidCountryPhones enumAndroidCountryPhones, 
			final DocumentTypeDesc documentTypeDesc, final DocumentData documentData) {
	     TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
	     builder.setCancelable(true);
		 LayoutInflater inflater = LayoutInflater.from(activity);
		 View layout = inflater.inflate(R.layout.ac_layout_phonefilters_search, null);
		 ControlDialog.setDialogWide(activity, layout);
	     builder.setView(layout);
	     final Dialog dialog = builder.create();
	     // The window feature and position are set after create() and before show(), because a
	     // dialog's title feature can only be requested before its content is set up.
	     formatDialog(dialog);
         dialog.show();
         final EditText editTextSearchFilter = (EditText) dialog.findViewById(R.id.EditTextSearchFilter);
         // Focus moves to the text field so the user can type at once. A missing field is
         // tolerated both here and in the click handler.
         if (editTextSearchFilter != null) {
        	 editTextSearchFilter.requestFocus();
         }
		 ImageButton buttonSearch = (ImageButton) dialog.findViewById(R.id.ButtonExecuteSearchFilter);
	     View.OnClickListener listenerSearch = new View.OnClickListener() {
			@Override
			public void onClick(View v) {
                // If the field is missing, no search runs but the dialog still closes.
                // Whitespace-only input is still searched as an empty string: "  abc " becomes
                // "abc" and "   " becomes "".
                if (editTextSearchFilter != null) {
                	String searchString = "";
		            Editable editable = editTextSearchFilter.getText();
		            if (editable != null) {
		                searchString = editable.toString();
		                if (searchString == null) {
		                	searchString = "";
		                } else {
		                	searchString = searchString.trim();
		                }
		            }
		            search(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, searchString);
                }
	    		dialog.cancel();    		         
			}
	    	 
	     };
	     buttonSearch.setOnClickListener(listenerSearch); 
 		// The button's look comes from the shared search action icon, not from the layout.
 		Drawable drawable = ControlIcons.getActionDrawableSearch(activity);
	    buttonSearch.setBackgroundDrawable(drawable);
	}

   	/**
   	 * Passes the text to the String overload of showPage, where the paging dialog uses the int
   	 * page overload of the same navigation control.
   	 */
   	protected void search(VisionActivityDocument activityDocument, EnumAndroidCountryPhones enumAndroidCountryPhones, 
			DocumentTypeDesc documentTypeDesc, DocumentData documentData, String searchString) {
   		ControlPhoneFilterNavigation.showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, searchString);
   	}
   	/**
   	 * Removes the title bar and anchors the window at the top centre with zero offsets. Any
   	 * exception, for example from a null window, is printed, and the dialog is then shown with its
   	 * default placement.
   	 */
   	private static void formatDialog(Dialog dialog) {
		try {
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);	          
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			layoutParams.x = 0;
			layoutParams.y = 0;
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
		    dialog.getWindow().setAttributes(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


		
   	
}
