/*
 * Shows a titleless dialog pinned to the top centre of the screen, holding a text field and a
 * search button. When the button is clicked, the trimmed text goes to search(), which passes it
 * with the document context to ControlTextFilterNavigation.showPage. The dialog is then cancelled.
 * Subclasses can override search() to send the text elsewhere.
 */
package com.tallarix.android.layouts.textfilter;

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
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlIcons;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;

public class ControlTextFilterSearchDialog {

	public void showSearchDialog(
	final VisionActivityDocument activityDocument
	, final Activity activity
			, int pageCurrent
			, int pageTotal
			, final EnumAndroidCountryTexts enumAndroidCountryTexts
			, final DocumentTypeDesc documentTypeDesc
			, final DocumentData documentData
			) {
		TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
		builder.setCancelable(true);
		LayoutInflater li = LayoutInflater.from(activity);
		View view = li.inflate(R.layout.ac_layout_textfilters_search, null);
		ControlDialog.setDialogWide(activity, view);
		builder.setView(view);

		final Dialog dialog = builder.create();
		// Android only accepts requestWindowFeature before the content is installed, so formatting
		// has to happen between create() and show().
		formatDialog(dialog);
		dialog.show();

		// The layout may lack the field, so every use of it is null-checked. Focusing it lets the
		// user type straight away.
		final EditText editTextSearchFilter = (EditText) dialog.findViewById(R.id.EditTextSearchFilter);

		if (editTextSearchFilter != null) {
			editTextSearchFilter.requestFocus();
		}

		ImageButton buttonSearch = (ImageButton) dialog.findViewById(R.id.ButtonExecuteSearchFilter);
		View.OnClickListener listener = new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				// Without the field no search runs, but the dialog is still closed below.
				if (editTextSearchFilter != null) {
					// An empty or all-blank entry still searches with "". For example, "  cats "
					// becomes "cats".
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
					search(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, searchString);
				}
				// Runs on every click, whether or not a search was made.
				dialog.cancel();
			}
		};
		buttonSearch.setOnClickListener(listener );

		// Replaces the button background with the shared search action icon.
		Drawable drawable = ControlIcons.getActionDrawableSearch(activity);
		buttonSearch.setBackgroundDrawable(drawable);

	}

	/**
	 * Hook for what a search does. The default sends the trimmed string on to the navigation page
	 * display.
	 */
	protected void search(
			VisionActivityDocument activityDocument
			, EnumAndroidCountryTexts enumAndroidCountryTexts
			, DocumentTypeDesc documentTypeDesc
			, DocumentData documentData
			, String searchString
			) {
		ControlTextFilterNavigation.showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, searchString);
	}

	private static void formatDialog(Dialog dialog) {
		// Any exception here is only printed, so the dialog keeps its default title and position
		// but still shows.
		try {
			// no title
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			// Zero offsets with horizontal-centre and top gravity place the window flush with the
			// top edge.
			WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
			layoutParams.x = 0; // x position
			layoutParams.y = 0; // y position
			layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
			dialog.getWindow().setAttributes(layoutParams);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
