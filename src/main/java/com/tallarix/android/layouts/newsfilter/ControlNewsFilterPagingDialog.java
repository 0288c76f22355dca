/*
 * Shows a dialog, titled with the document's group name, that lists page numbers 1 to pageTotal in
 * a grid above a cancel button. Choosing an entry turns its zero-based position into a page
 * number, requests that page through ControlNewsFilterNavigation, which also finishes the current
 * activity, and then closes the dialog. The layout is sized wide and tall before it is attached to
 * the builder.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.garritia.android.core.components.TallarixAlertDialog;
import com.garritia.android.core.controls.ControlDialog;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlNewsFilterPagingDialog
{			
	public static void showPagingDialog(final VisionActivityDocument activityDocument, final Activity activity, int pageCurrent, int pageTotal, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData)
	{		
		TallarixAlertDialog.Builder builder = new TallarixAlertDialog.Builder(activity);
		builder.setTitle(ControlNewsGetData.getGroupName(documentData.getPdaDocument()));
		builder.setCancelable(true);
		
		LayoutInflater inflater = LayoutInflater.from(activity);

		View layout = inflater.inflate(R.layout.ac_layout_newsfilterspage_grid, null);	
		
		ControlDialog.setDialogWide(activity, layout);
		ControlDialog.setDialogTall(activity, layout);
		
		builder.setView(layout);

		final Dialog dialog = builder.create();
		
		try
		{
			// The dialog is shown before its views are looked up below; an exception from show is
			// swallowed and setup continues.
			dialog.show();
		}
		catch (Exception e) { }

		Button buttonCancel = (Button) dialog.findViewById(R.id.ButtonAppFiltersCancelId);

		OnClickListener onCancelClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dialog.cancel();
			}
		};
		buttonCancel.setOnClickListener(onCancelClickListener);
		
		GridView gridView = (GridView)dialog.findViewById(R.id.GridViewAppFiltersPaging);
	
		ControlScroll.disableOverscroll(gridView);
		
		List<Integer> listPageNumbers = ControlObjects.createListGeneric();
		
		// Example: pageTotal 4 gives [1, 2, 3, 4]; a pageTotal of 0 or less leaves the list empty.
		for (int i=1; i<=pageTotal; i++)
		{
			listPageNumbers.add(i);
		}

		ListAdapterNewsFiltersPaging adapter = new ListAdapterNewsFiltersPaging(activityDocument, listPageNumbers, pageCurrent);
		
		gridView.setAdapter(adapter);

		OnItemClickListener onItemClickListener = new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{				
				// Grid positions are zero-based while pages start at 1; position 0 maps to page 1,
				// matching the list order built above.
				int page = position + 1;
				
				ControlNewsFilterNavigation.showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, page);
				
				dialog.cancel();
			}
		};
		gridView.setOnItemClickListener(onItemClickListener);
	}
}
