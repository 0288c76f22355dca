/*
 * Shows a page picker for the text filter list: a cancelable dialog, titled with the document's
 * group name, holds a grid numbered 1 to pageTotal, with the current page passed to its adapter.
 * Choosing a number requests that page through ControlTextFilterNavigation and closes the dialog,
 * while the cancel button only closes it.
 */
package com.tallarix.android.layouts.textfilter;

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
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlTextFilterPagingDialog
{
	public static void showPagingDialog(final VisionActivityDocument activityDocument, final Activity activity, final int pageCurrent, final int pageTotal, 
			final EnumAndroidCountryTexts enumAndroidCountryTexts, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData)
	{
		TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
		
		builder.setTitle(ControlTextGetData.getGroupName(documentData.getPdaDocument()));

		builder.setCancelable(true);

		View layout = LayoutInflater.from(activity).inflate(R.layout.ac_layout_textfilterspage_grid, null);

		ControlDialog.setDialogWide(activity, layout);
		ControlDialog.setDialogTall(activity, layout);
		
		builder.setView(layout);

		final Dialog dialog = builder.create();

		try
		{
			dialog.show();
		}
		catch (Exception e)
		{
			// failure to show the dialog is ignored
		}

		Button buttonCancel = (Button) dialog.findViewById(R.id.ButtonAppFiltersCancelId);
		
		View.OnClickListener cancelListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.cancel();
			}
		};
		
		buttonCancel.setOnClickListener(cancelListener);

		GridView gridView = (GridView) dialog.findViewById(R.id.GridViewAppFiltersPaging);
		
		ControlScroll.disableOverscroll(gridView);
		
		List<Integer> listPageNumbers = ControlObjects.createListGeneric();
		
		// With pageTotal 0 or less the grid is empty; with 4 it lists 1, 2, 3 and 4.
		for (int i = 1; i <= pageTotal; i++)
		{
			listPageNumbers.add(i);
		}
		
		gridView.setAdapter(new ListAdapterTextFiltersPaging(activityDocument, listPageNumbers, pageCurrent));

		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position, long id)
			{
				// Grid positions start at 0 and pages at 1, so the first cell requests page 1.
				int page = position + 1;
				
				// This overload also finishes the current activity when the document exists, and
				// that happens before the dialog is cancelled.
				ControlTextFilterNavigation.showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, page);
				
				dialog.cancel();
			}
		});

	}
}
