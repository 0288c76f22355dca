/*
 * Builds the news filter list page by reading the filter entries from the document data, marking
 * each one as installed or not, and binding them to a grid whose taps run the entry's service
 * action. The document's page label (col2) is parsed into current and total page numbers. Those
 * numbers drive both the navigation buttons in ControlNewsFilterNavigation and the page button
 * that opens ControlNewsFilterPagingDialog. The title is built from the translated category (col9)
 * and the search string (col4). The grid's selected index is saved under a fixed key on each tap
 * and restored once the grid is filled.
 */
package com.tallarix.android.layouts.newsfilter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.android.layouts.newsgroup.DocumentNewsGroups;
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

public class CommandFilterNewsListView
{	
	/**
	 * Key under which ControlLoadSavePosition stores and restores the grid index; savePosition and
	 * loadPosition must use the same key for a restore to find the saved value.
	 */
	private static final String				NEWSFILTERINDEX						= "newsfilterindex";
	
	public void initFilterListPage(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final Activity activity, RelativeLayout relativeLayout)
	{		
		// One group id from the enum selects both the item description used for the service action
		// and the session bean that holds the entity list shown in the grid.
		Long idDitGroup = enumAndroidCountryNews.getDitFilter().getIdFull2();
		final ItemDesc itemDesc = DocumentNewsGroups.findItemDesc(documentTypeDesc, idDitGroup);
		
		PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
		final List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();						
		
		PdaDocument pdaDocument = documentData.getPdaDocument();
		String pageNo = pdaDocument.getCol2();		
		
		// Navigation buttons are wired only when a page label exists; without one they keep their
		// layout defaults.
		if (!ConstMethods.isEmptyOrNull(pageNo))
		{
			int pageCurrent = getPageCurrent(pageNo);
			int pageTotal = getPageTotal(pageNo);
			
			ControlNewsFilterNavigation.addNavigationActions(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, pageCurrent, pageTotal);
		}
		
		boolean landscape = ControlDisplaySize.isLandscape(activity);

		// The in-page title view may be absent, so every use is null-checked; it is cleared and
		// hidden first, so it only becomes visible when a non-empty title is built below.
		TextView textViewAppFilterTitle = activityDocument.findTextView(R.id.TextViewIdAppFilterTitle);
		if (textViewAppFilterTitle != null)
		{
			textViewAppFilterTitle.setText("");

			textViewAppFilterTitle.setVisibility(View.GONE);
		}
		
		// Example: category "c" with search "abc" gives the translated label of "c" followed by "
		// (abc)"; a search with no category gives " (abc)" with its leading space; with both empty
		// the title stays empty and nothing is set.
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
			
			// In landscape the title goes only to the activity title bar; in portrait it is also
			// shown in the in-page view.
			if ((!landscape) && (textViewAppFilterTitle != null))
			{				
				textViewAppFilterTitle.setText(title);

				textViewAppFilterTitle.setVisibility(View.VISIBLE);
			}
		}
		
		// Writes "true" or "false" into col15 of each entry, depending on whether the package
		// named in col8 is installed. The session entities are changed in place and before the
		// adapter is built, so the entries already carry the flag when the grid is filled.
		for (PdaDocumentitem pdaDocumentitem: listEntityApps)
		{			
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
		
		// Without a page label the button shows "1 / 1" and gets no click listener, so the paging
		// dialog cannot be opened.
		if (ConstMethods.isEmptyOrNull(pageNo))
		{			
			((Button)relativeLayout.findViewById(R.id.ButtonAppFilterPage)).setText("1 / 1");
		}
		else
		{			
			Button buttonPage = (Button)relativeLayout.findViewById(R.id.ButtonAppFilterPage);			
						
			// The numbers are parsed again because the earlier values are scoped to the first
			// block; they are final so the click listener can capture them.
			final int pageCurrent = getPageCurrent(pageNo);			
			final int pageTotal = getPageTotal(pageNo);
			
			buttonPage.setText(pageNo);
			
			OnClickListener onPageClickListener = new OnClickListener()
			{
				@Override
				public void onClick(View v)
				{										
					ControlNewsFilterPagingDialog.showPagingDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryNews, documentTypeDesc, documentData);
				}
			};
			buttonPage.setOnClickListener(onPageClickListener);
		}							
		
		GridView gridView = (GridView)relativeLayout.findViewById(R.id.GridViewAppFilters);
	
		ControlScroll.disableOverscroll(gridView);
		
		ListAdapterNewsFilters adapter = new ListAdapterNewsFilters(activityDocument, listEntityApps, documentTypeDesc);
		gridView.setAdapter(adapter);

		OnItemClickListener onItemClickListener = new OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The tapped index is saved first, so that a later loadPosition call returns the
				// grid to this entry.
				savePosition(activityDocument, position);
				
				// The position indexes the same list that was handed to the adapter.
				PdaDocumentitem pdaDocumentitem = listEntityApps.get(position);
				
				ControlServiceActions.executeService(activityDocument, itemDesc, pdaDocumentitem);
			}
		};
		gridView.setOnItemClickListener(onItemClickListener);
		
		// Called after setAdapter, so the grid already has its items when the saved index is
		// applied.
		loadPosition(activityDocument, gridView);
	}	
	
	public void loadPosition(VisionActivityDocument activityDocument, GridView gridView)
	{
		ControlLoadSavePosition.loadPosition(activityDocument, gridView, NEWSFILTERINDEX);
	}			
	
	public void savePosition(VisionActivityDocument activityDocument, int positionSelected)
	{
		ControlLoadSavePosition.savePosition(activityDocument, positionSelected, NEWSFILTERINDEX);
	}		
	
	/**
	 * Takes the part after the first "/" of the normalised label, trimmed, as the total. Example:
	 * "Strana 3 od 12" becomes "3 / 12", which splits into "3 " and " 12", giving 12. The result
	 * falls back to 1 in three cases: there is no "/", the conversion yields null, or any
	 * exception is thrown. A null pageNo makes fixPageNo throw, and that exception is caught here.
	 */
	public static int getPageTotal(String pageNo)
	{
		int pageTotal = 1;
		
		try
		{
			String[] data = fixPageNo(pageNo).split("/");
						
			if (data.length > 1)
			{
				String totalData = data[1];
								
				Integer total = ControlConvert.toInteger(totalData.trim());
				
				if (total != null)
				{
					pageTotal = total.intValue();
				}
				else
				{
					pageTotal = 1;	
				}				
			}
		}			
		catch (Exception e)
		{
			e.printStackTrace();					
		}
		
		return pageTotal;
	}
	
	/**
	 * Takes the part before the first "/" as the current page. "Strana 3 od 12" gives 3, and a
	 * bare "5" with no slash gives 5. The result stays 1 when the conversion yields null or any
	 * exception is thrown.
	 */
	public static int getPageCurrent(String pageNo)
	{
		int current = 1;
		
		try
		{
			String[] data = fixPageNo(pageNo).split("/");
											
			if (data.length > 0)
			{
				String currentData = data[0];
								
				Integer currentInt = ControlConvert.toInteger(currentData.trim());
				
				if (currentInt != null)
				{
					current = currentInt.intValue();
				}
			}
		}			
		catch (Exception e)
		{
			e.printStackTrace();					
		}
		
		return current;
	}
	
	// Strips the "Strana " prefix and replaces "od" with "/" so the label can be split into current and total page
	public static String fixPageNo(String pageNo)
	{
		// pageNo must be non-null; both parsing methods catch the exception thrown otherwise.
		return pageNo.replace( "Strana ", "").replace("od", "/");
	}
}
