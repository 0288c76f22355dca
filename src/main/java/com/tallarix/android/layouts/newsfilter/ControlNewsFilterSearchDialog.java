/*
 * Shows a search dialog with no title, holding a text field and a search button. On a tap the
 * trimmed text is passed to search, which restarts the list at page 1 with that string through
 * ControlNewsFilterNavigation. The dialog then closes. search is protected and non-static, so a
 * subclass can override where the string goes.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlIcons;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;

public class ControlNewsFilterSearchDialog
{						
	public void showSearchDialog(final VisionActivityDocument activityDocument, final Activity activity, int pageCurrent, int pageTotal, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData)
	{		
		TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);		
		builder.setCancelable(true);
		
		LayoutInflater inflater = LayoutInflater.from(activity);

		View layout = inflater.inflate(R.layout.ac_layout_newsfilters_search, null);	
		
		ControlDialog.setDialogWide(activity, layout);
				
		builder.setView(layout);

		final Dialog dialog = builder.create();
		
		// formatDialog runs before show because Android requires window features to be requested
		// before the dialog's content is added.
		formatDialog(dialog);
		
		dialog.show();
		
		// The field is focused at once so typing can start immediately; it may be absent from the
		// layout, hence the null checks here and in the listener.
		final EditText editTextSearchFilter = (EditText)dialog.findViewById(R.id.EditTextSearchFilter);
		if (editTextSearchFilter != null)
		{
			editTextSearchFilter.requestFocus();
		}
		
		ImageButton buttonSearch = (ImageButton) dialog.findViewById(R.id.ButtonExecuteSearchFilter);

		OnClickListener onClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// When the field is missing, the button only closes the dialog. An empty field
				// still searches with "", which restarts at page 1 with no search text.
				if (editTextSearchFilter != null)
				{
					String searchString = "";
					
					Editable editable = editTextSearchFilter.getText();
					
					if (editable != null)
					{
						searchString = editable.toString();
						
						if (searchString == null)
						{
							searchString = "";
						}
						else
						{
							// Surrounding spaces are dropped: "  abc " becomes "abc".
							searchString = searchString.trim();
						}
					}
					
					search(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, searchString);
				}
				
				dialog.cancel();
			}
		};
		buttonSearch.setOnClickListener(onClickListener);
		
		Drawable drawable = ControlIcons.getActionDrawableSearch(activity);
		buttonSearch.setBackgroundDrawable(drawable);
	}
	
	protected void search(final VisionActivityDocument activityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, String searchString)
	{
		ControlNewsFilterNavigation.showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, searchString);
	}	
	
	// Shows the dialog without a title, pinned to the top centre of the screen
	private static void formatDialog(Dialog dialog)
	{
		try
		{			
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Zero x and y offsets mean no shift from the gravity position. Any exception here is
			// printed, and the dialog keeps its default placement.
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();

			layoutParams.x = 0;
			layoutParams.y = 0;
			layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;

			dialog.getWindow().setAttributes(layoutParams);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}	
}
