/*
 * Shows a dialog, titled with the document's first column, that lists every page number from 1 to
 * pageTotal in a grid. Tapping a number asks ControlAppFilterNavigation to show that page and then
 * closes the dialog. The Cancel button only closes it. The grid adapter receives the current page
 * along with the numbers.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlAppFilterPagingDialog {

  public static void showPagingDialog(final VisionActivityDocument activityDocument ,//
    Activity activity , int pageCurrent , int pageTotal ,//
    final EnumAndroidCountryApps enumAndroidCountryApps , final DocumentTypeDesc documentTypeDesc , final PdaDocument pdaDocument) {

    TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
    builder.setTitle(pdaDocument.getCol1());
    builder.setCancelable(true);

    LayoutInflater inflater = LayoutInflater.from(activity);
    View inflatedCustomView = inflater.inflate(R.layout.ac_layout_appfilterspage_grid , null);

    ControlDialog.setDialogWide(activity , inflatedCustomView);
    ControlDialog.setDialogTall(activity , inflatedCustomView);

    builder.setView(inflatedCustomView);
    final Dialog dialog = builder.create();
    try {
      // A failure to show is swallowed, so the view lookups below still run on the created dialog.
      dialog.show();
    } catch(Exception ex) {
      // do nothing
    }

    Button buttonCancel = (Button)dialog.findViewById(R.id.ButtonAppFiltersCancelId);
    View.OnClickListener cancelListener = new View.OnClickListener() {

      @Override
      public void onClick(View v) {
        dialog.cancel();
      }
    };
    buttonCancel.setOnClickListener(cancelListener);

    GridView gridView = (GridView)dialog.findViewById(R.id.GridViewAppFiltersPaging);
    ControlScroll.disableOverscroll(gridView);

    // Builds the numbers 1..pageTotal, e.g. pageTotal 3 gives [1, 2, 3]. A total of zero or less
    // leaves the grid empty.
    List<Integer> listPageNumbers = ControlObjects.createListGeneric();
    for(int i = 1; i <= pageTotal; i++) {
      listPageNumbers.add(Integer.valueOf(i));
    }
    gridView.setAdapter(new ListAdapterAppFiltersPaging(activityDocument , listPageNumbers , pageCurrent));

    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

      @Override
      public void onItemClick(AdapterView<?> parent , View view , int position , long id) {

        // Grid positions start at 0 and pages at 1, so tapping the first cell (position 0) opens
        // page 1.
        int page = position + 1;
        ControlAppFilterNavigation.showPage(activityDocument , enumAndroidCountryApps , documentTypeDesc , pdaDocument , page);

        // The dialog closes after the navigation call, so it is gone once the chosen page has been
        // requested.
        dialog.cancel();
      }
    });

  }
}
