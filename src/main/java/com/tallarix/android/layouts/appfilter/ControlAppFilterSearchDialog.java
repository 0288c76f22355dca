/*
 * Shows a search dialog with no title, pinned to the top center of the screen, with a text field
 * that takes focus and a search button. Pressing the button trims the typed text and hands it to
 * search. By default, search asks ControlAppFilterNavigation to show the page for that string. The
 * dialog closes whether or not a search ran.
 */
package com.tallarix.android.layouts.appfilter;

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

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlIcons;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;

public class ControlAppFilterSearchDialog {

  public void showSearchDialog(final VisionActivityDocument activityDocument ,//
    final Activity activity , final int pageCurrent , final int pageTotal ,//
    final EnumAndroidCountryApps enumAndroidCountryApps , final DocumentTypeDesc documentTypeDesc , final PdaDocument pdaDocument) {

    TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
    builder.setCancelable(true);

    LayoutInflater inflater = LayoutInflater.from(activity);
    View inflatedCustomView = inflater.inflate(R.layout.ac_layout_appfilters_search , null);
    ControlDialog.setDialogWide(activity , inflatedCustomView);

    builder.setView(inflatedCustomView);
    final Dialog dialog = builder.create();
    // Formatting runs before show, because a window feature such as removing the title must be
    // requested before the dialog's content is set.
    formatDialog(dialog);
    dialog.show();

    final EditText editTextSearchFilter = (EditText)dialog.findViewById(R.id.EditTextSearchFilter);
    if(editTextSearchFilter != null) {
      editTextSearchFilter.requestFocus();
    }

    ImageButton buttonSearch = (ImageButton)dialog.findViewById(R.id.ButtonExecuteSearchFilter);

    View.OnClickListener searchListener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        if(editTextSearchFilter != null) {
          // Missing text searches for an empty string; otherwise surrounding spaces are dropped,
          // e.g. "  chess " becomes "chess". If the text field was not found, nothing is searched.
          String searchString = "";
          Editable editable = editTextSearchFilter.getText();
          if(editable != null) {
            searchString = editable.toString();
            if(searchString == null) {
              searchString = "";
            } else {
              searchString = searchString.trim();
            }
          }

          search(activityDocument , enumAndroidCountryApps , documentTypeDesc , pdaDocument , searchString);
        }

        // The dialog is cancelled after any search call, and also when the text field was not
        // found.
        dialog.cancel();
      }
    };
    buttonSearch.setOnClickListener(searchListener);

    Drawable drawable = ControlIcons.getActionDrawableSearch(activity);
    buttonSearch.setBackgroundDrawable(drawable);

  }

  /**
   * Protected so a subclass can route the trimmed string elsewhere; here it goes to the String
   * overload of showPage.
   */
  protected void search(VisionActivityDocument activityDocument , EnumAndroidCountryApps enumAndroidCountryApps , DocumentTypeDesc documentTypeDesc , PdaDocument pdaDocument , String searchString) {
    ControlAppFilterNavigation.showPage(activityDocument , enumAndroidCountryApps , documentTypeDesc , pdaDocument , searchString);
  }

  /*
   * Removes the title bar and places the dialog at the top center of the screen
   */
  private static void formatDialog(Dialog dialog) {
    try {
      dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
      WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
      layoutParams.x = 0; // x position
      layoutParams.y = 0; // y position
      layoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
      dialog.getWindow().setAttributes(layoutParams);

    } catch(Exception e) {
      // Any failure while styling is only printed, and the dialog still shows with its default
      // placement.
      e.printStackTrace();
    }
  }

}
