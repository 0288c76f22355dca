/*
 * Wires the first, previous, next and last image buttons of the filter page, and turns each page
 * change or new search into a navigation request. A button gets its listener only when its move is
 * possible for the given current and total pages; otherwise it is disabled. Every showPage
 * overload funnels into the last one. That method sends ControlServiceActions.goTo a single string
 * joining group, page, sort, search string and category with "===". The overload taking a page
 * number also finishes the current activity after issuing the request; the search overload does
 * not.
 */
package com.tallarix.android.layouts.newsfilter;

import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.newsgroup.DocumentNewsGroups;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.viewgp.R;

public class ControlNewsFilterNavigation
{	
	/**
	 * The four buttons are looked up through activityDocument, so the current layout is expected
	 * to hold all four ids; each button is set up independently of the others.
	 */
	public static void addNavigationActions(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final int pageCurrent, final int pageTotal)
	{						
		setButtonFirst(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, pageCurrent);
		
		setButtonPrev(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, pageCurrent);
		
		setButtonNext(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, pageCurrent, pageTotal);
		
		setButtonLast(activityDocument, documentTypeDesc, documentData, enumAndroidCountryNews, pageCurrent, pageTotal);
	}
	
	private static void setButtonLast(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final int pageCurrent, final int pageTotal)
	{
		ImageButton imageButtonLast = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterLast);
		
		OnClickListener onLastClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{				
				showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, pageTotal);
			}
		};
		
		// Last and next are enabled only while pageCurrent < pageTotal; on page 12 of 12 both are
		// disabled.
		if (pageCurrent < pageTotal)
		{
			imageButtonLast.setOnClickListener(onLastClickListener);
		}
		else
		{
			imageButtonLast.setEnabled(false);
		}
	}
	
	private static void setButtonNext(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final int pageCurrent, final int pageTotal)
	{
		ImageButton imageButtonNext = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterNext);
		
		OnClickListener onNextClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{				
				// The guard keeps pageCurrent + 1 no greater than pageTotal.
				showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, pageCurrent + 1);
			}
		};
		if (pageCurrent < pageTotal)
		{		
			imageButtonNext.setOnClickListener(onNextClickListener);
		}
		else
		{
			imageButtonNext.setEnabled(false);
		}
	}
	
	private static void setButtonPrev(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final int pageCurrent)
	{
		ImageButton imageButtonPrev = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterPrev);
		
		OnClickListener onPrevClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{						
				// The guard keeps pageCurrent - 1 at 1 or above.
				showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, pageCurrent - 1);
			}
		};					
		if (pageCurrent > 1)
		{			
			imageButtonPrev.setOnClickListener(onPrevClickListener);
		}
		else
		{
			imageButtonPrev.setEnabled(false);
		}
	}
	
	private static void setButtonFirst(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryNews enumAndroidCountryNews, final int pageCurrent)
	{
		ImageButton imageButtonFirst = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterFirst);
		
		OnClickListener onFirstClickListener = new OnClickListener()
		{
			@Override
			public void onClick(View v)
			{			
				showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, documentData, 1);
			}
		};
		// First and previous are enabled only when the current page is not page 1.
		if (pageCurrent > 1)
		{						
			imageButtonFirst.setOnClickListener(onFirstClickListener);
		}
		else
		{
			imageButtonFirst.setEnabled(false);
		}
	}
	
	/**
	 * Reuses the stored search string (col4) and category (col9) with an empty sort, so paging
	 * keeps the current filter. Does nothing when there is no document. After the request it
	 * finishes the current activity; any failure there is printed and ignored.
	 */
	public static void showPage(final VisionActivityDocument activityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final int page)
	{
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		if (pdaDocument != null)
		{
			String searchString = pdaDocument.getCol4();
			String category = pdaDocument.getCol9();
			
			ControlNewsFilterNavigation.showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, page, pdaDocument, "", searchString, category);
			
			try
			{
				activityDocument.getVisionActivity().finish();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Starts a new search at page 1 that keeps the stored category but replaces the search string;
	 * unlike the page overload, it leaves the current activity open.
	 */
	public static void showPage(final VisionActivityDocument activityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, String searchString)
	{
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		if (pdaDocument != null)
		{
			String category = pdaDocument.getCol9();
			
			ControlNewsFilterNavigation.showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, 1, pdaDocument, "", searchString, category);
		}
	}
	
	/**
	 * The group segment comes from col1 of the document via ControlNewsGetData, so it is null when
	 * col1 is null.
	 */
	static void showPage(final VisionActivityDocument activityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, int page, PdaDocument pdaDocument, String sort, String searchString, String category)
	{						
		String group = ControlNewsGetData.getGroupName(pdaDocument);			
		
		showPage(activityDocument, enumAndroidCountryNews, documentTypeDesc, page, sort, searchString, group, category);
	}

	/**
	 * The target is field 1 of the item description found under the paging-bottom group id from
	 * the enum. Example: group "g", page 2, empty sort, search "abc" and category "c" give
	 * "g===2======abc===c"; an empty sort leaves two separators back to back. A null argument is
	 * concatenated as "null".
	 */
	public static void showPage(final VisionActivityDocument activityDocument, final EnumAndroidCountryNews enumAndroidCountryNews, final DocumentTypeDesc documentTypeDesc, int page, String sort, String searchString, String group, String category)
	{						
		Long idDitGroup = enumAndroidCountryNews.getDitPagingBottom().getIdFull2();
		final ItemDesc itemDesc = DocumentNewsGroups.findItemDesc(documentTypeDesc, idDitGroup);
		FieldDesc fieldDesc = DocumentNewsGroups.findFieldDesc(itemDesc, 1L);
		
		ControlServiceActions.goTo(activityDocument, fieldDesc, group + "===" + page + "===" + sort + "===" + searchString + "===" + category);
	}
}
