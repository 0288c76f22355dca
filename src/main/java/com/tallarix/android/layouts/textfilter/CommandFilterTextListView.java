/*
 * Fills the filter result page from the current document, whose columns carry the paging text,
 * search string and category, and from the session items of the country's filter entry, which
 * become the grid rows. It wires the arrow buttons through ControlTextFilterNavigation, sets the
 * screen title, flags each row as installed or not, points the page button at
 * ControlTextFilterPagingDialog and binds the grid. The static helpers parse the paging text into
 * current and total page numbers, falling back to 1.
 */
package com.tallarix.android.layouts.textfilter;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.textgroup.DocumentTextGroups;
import com.tallarix.android.layouts.utils.ControlAppData;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.android.view.control.ControlDisplaySize;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.util.ControlConvert;

import java.util.List;

public class CommandFilterTextListView
{
	public void initFilterListPage(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryTexts enumAndroidCountryTexts, final Activity activity, RelativeLayout relativeLayout)
	{
		// This item description is reused when a grid row is tapped, so the row's service runs
		// against the filter entry.
		Long idDitGroup = enumAndroidCountryTexts.getDitFilter().getIdFull2();
		final ItemDesc itemDesc = DocumentTextGroups.findItemDesc(documentTypeDesc, idDitGroup);
		
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
		
		final List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();

		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		String pageNo = pdaDocument.getCol2();

		// The arrow buttons are wired only when paging text exists; without it they keep their
		// layout state.
		if (!ConstMethods.isEmptyOrNull(pageNo))
		{
			int pageCurrent = getPageCurrent(pageNo);
			int pageTotal = getPageTotal(pageNo);
			
			ControlTextFilterNavigation.addNavigationActions(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, pageCurrent, pageTotal);
		}
		
		boolean landscape = ControlDisplaySize.isLandscape(activity);

		TextView textViewAppFilterTitle = activityDocument.findTextView(R.id.TextViewIdAppFilterTitle);

		if (textViewAppFilterTitle != null)
		{
			textViewAppFilterTitle.setText("");
			textViewAppFilterTitle.setVisibility(View.GONE);
		}

		// The title joins the translated category with the search string in parentheses: category
		// X with search "abc" gives "<label of X> (abc)", search alone gives " (abc)", and neither
		// gives no title at all.
		String title = "";

		String searchString = pdaDocument.getCol4();
		String category = pdaDocument.getCol9();

		if (!ConstMethods.isEmptyOrNull(category))
		{
			title += ControlTranslate.getValueLabel(category);
		}
		
		if (!ConstMethods.isEmptyOrNull(searchString))
		{
			title += " (" + searchString + ")";
		}
		
		if (!ConstMethods.isEmptyOrNull(title))
		{
			ControlTitle.setTextTitle(activity, title);

			// The in-layout title view is shown only in portrait; in landscape only the activity
			// title is set.
			if (!landscape)
			{
				if (textViewAppFilterTitle != null)
				{
					textViewAppFilterTitle.setText(title);
					textViewAppFilterTitle.setVisibility(View.VISIBLE);
				}
			}
		}
		
		// Mark each listed app as installed or not
		for (PdaDocumentitem pdaDocumentitem : listEntityApps)
		{
			// Column 8 holds the package checked on the device, and the result goes into column 15
			// as the text "true" or "false" before the adapter is built, so the list handed to it
			// already carries the flags.
			String packageName = pdaDocumentitem.getCol8();
			
			if (ControlAppData.isAppInstalled(activity, packageName))			
			{
				pdaDocumentitem.setCol15(Boolean.TRUE.toString());
			}
			else
			{
				pdaDocumentitem.setCol15(Boolean.FALSE.toString());
			}
		}
		
		// Without paging text the button shows a fixed "1 / 1" and gets no listener, so no page
		// picker opens.
		if (ConstMethods.isEmptyOrNull(pageNo))
		{
			Button buttonPage = (Button) relativeLayout.findViewById(R.id.ButtonAppFilterPage);

			buttonPage.setText("1 / 1");
		}
		else
		{
			Button buttonPage = (Button) relativeLayout.findViewById(R.id.ButtonAppFilterPage);
			
			final int pageCurrent = getPageCurrent(pageNo);
			final int pageTotal = getPageTotal(pageNo);
			
			// The raw paging text is displayed, while the dialog receives the parsed numbers.
			buttonPage.setText(pageNo);
			
			View.OnClickListener pageListener = new View.OnClickListener()
			{
				@Override
				public void onClick(View v)
				{
					ControlTextFilterPagingDialog.showPagingDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryTexts, documentTypeDesc, documentData);
				}
			};
			
			buttonPage.setOnClickListener(pageListener);
		}
		
		GridView gridView = (GridView) relativeLayout.findViewById(R.id.GridViewAppFilters);
		
		ControlScroll.disableOverscroll(gridView);
		
		gridView.setAdapter(new ListAdapterTextFilters(activityDocument, listEntityApps, documentTypeDesc));
		
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int position, long id)
			{
				// The position indexes straight into listEntityApps, the same list given to the
				// adapter.
				ControlServiceActions.executeService(activityDocument, itemDesc, listEntityApps.get(position));
			}
		});

	}

	/**
	 * Reads the number after the first "/" of the normalized text, so "3 / 10" gives 10; a missing
	 * slash, a non-numeric part or a null pageNo, whose NullPointerException is caught, gives 1.
	 */
	public static int getPageTotal(String pageNo)
	{
		int result = 1;
		
		try
		{
			String[] data = fixPageNo(pageNo).split("/");
			
			if (data.length > 1)
			{
				String totalData = data[1];
				
				Integer total = ControlConvert.toInteger(totalData.trim());
				
				if (total != null)
				{
					result = total;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return result;
	}
	
	/**
	 * Reads the number before the first "/", so "3 / 10" gives 3, with the same fallback to 1 on
	 * missing, non-numeric or null input.
	 */
	public static int getPageCurrent(String pageNo)
	{
		try
		{
			String[] data = fixPageNo(pageNo).split("/");
			
			if (data.length > 0)
			{
				String currentData = data[0];
				
				Integer current = ControlConvert.toInteger(currentData.trim());
				
				if (current != null)
				{
					return current;
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return 1;
	}

	/**
	 * Removes the literal prefix "Strana " and turns every "od" into "/", so the result splits on
	 * "/" into current and total; a null pageNo throws here.
	 */
	public static String fixPageNo(String pageNo)
	{
		return pageNo.replace("Strana ", "").replace("od", "/");
	}
}
