/*
 * Drives paging of the text filter list. addNavigationActions wires the first, previous, next and
 * last buttons from the current and total page, and each click requests a page through showPage.
 * The showPage overloads narrow step by step: the document-based ones read search and category
 * from the current document, the next resolves the group name, and the last finds the country's
 * paging field and hands a "==="-joined request string to ControlServiceActions.goTo.
 */
package com.tallarix.android.layouts.textfilter;

import android.view.View;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.textgroup.DocumentTextGroups;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.viewgp.R;

public class ControlTextFilterNavigation
{
	public static void addNavigationActions(final VisionActivityDocument activityDocument, DocumentTypeDesc documentTypeDesc, DocumentData documentData, EnumAndroidCountryTexts enumAndroidCountryTexts, 
			int pageCurrent, int pageTotal)
	{
		// First and Prev depend only on the current page, while Next and Last also need the total.
		setButtonFirst(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, pageCurrent);
		setButtonPrev(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, pageCurrent);
		setButtonNext(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, pageCurrent, pageTotal);
		setButtonLast(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, pageCurrent, pageTotal);
	}

	private static void setButtonLast(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData,
			final EnumAndroidCountryTexts enumAndroidCountryTexts, final int pageCurrent, final int pageTotal)
	{
		ImageButton imageButtonLast = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterLast);

		View.OnClickListener lastListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, pageTotal);
			}
		};

		// Last is active only before the final page, so on page 3 of 10 it jumps to 10; on page 10
		// of 10, or when the current page exceeds the parsed total, the button is disabled
		// instead.
		if (pageCurrent < pageTotal)
		{
			imageButtonLast.setOnClickListener(lastListener);
		}
		else
		{
			imageButtonLast.setEnabled(false);
		}
	}

	private static void setButtonNext(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData,
			final EnumAndroidCountryTexts enumAndroidCountryTexts, final int pageCurrent, final int pageTotal)
	{
		ImageButton imageButtonNext = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterNext);

		View.OnClickListener nextListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The page numbers are captured when the listener is made, so the target is fixed
				// at wiring time and page 3 leads to 4.
				showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, pageCurrent + 1);
			}
		};

		if (pageCurrent < pageTotal)
		{
			imageButtonNext.setOnClickListener(nextListener);
		}
		else
		{
			imageButtonNext.setEnabled(false);
		}
	}

	private static void setButtonPrev(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData,
			final EnumAndroidCountryTexts enumAndroidCountryTexts, final int pageCurrent)
	{
		ImageButton imageButtonPrev = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterPrev);

		View.OnClickListener prevListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, pageCurrent - 1);
			}
		};

		// Prev and First are active only past page 1, so a click never requests page 0; Prev from
		// page 3 requests 2.
		if (pageCurrent > 1)
		{
			imageButtonPrev.setOnClickListener(prevListener);
		}
		else
		{
			imageButtonPrev.setEnabled(false);
		}
	}

	private static void setButtonFirst(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData,
			final EnumAndroidCountryTexts enumAndroidCountryTexts, final int pageCurrent)
	{
		ImageButton imageButtonFirst = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterFirst);
		
		View.OnClickListener firstListener = new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, documentData, 1);
			}
		};
		
		if (pageCurrent > 1)
		{
			imageButtonFirst.setOnClickListener(firstListener);
		}
		else
		{
			imageButtonFirst.setEnabled(false);
		}
	}
	
	/**
	 * Keeps the current document's search string and category, uses an empty sort, and then
	 * finishes the current activity; a null document makes the call do nothing.
	 */
	public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryTexts enumAndroidCountryTexts, DocumentTypeDesc documentTypeDesc, 
			DocumentData documentData, int page)
	{
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		if (pdaDocument != null)
		{
			String searchString = pdaDocument.getCol4();
			String category = pdaDocument.getCol9();

			showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, page, pdaDocument, "", searchString, category);
			
			try
			{
				// Finishing happens only after the page request is issued, and any exception from
				// it is printed and ignored.
				activityDocument.getVisionActivity().finish();
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	}
	
	/**
	 * Used for a new search: it starts again at page 1 with the document's category and leaves the
	 * current activity open.
	 */
	public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryTexts enumAndroidCountryTexts, DocumentTypeDesc documentTypeDesc, 
			DocumentData documentData, String searchString)
	{
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		if (pdaDocument != null)
		{
			String category = pdaDocument.getCol9();

			showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, 1, pdaDocument, "", searchString, category);
		}
	}
	
	static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryTexts enumAndroidCountryTexts, DocumentTypeDesc documentTypeDesc, 
			int page, PdaDocument pdaDocument, String sort, String searchString, String category)
	{
		// The group name is taken from the document by ControlTextGetData, so callers pass only
		// page, sort, search and category.
		String group = ControlTextGetData.getGroupName(pdaDocument);

		showPage(activityDocument, enumAndroidCountryTexts, documentTypeDesc, page, sort, searchString, group, category);
	}
	
	public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryTexts enumAndroidCountryTexts, DocumentTypeDesc documentTypeDesc, 
			int page, String sort, String searchString, String group, String category)
	{
		// The request goes to field 1 of the country's bottom paging entry.
		Long idDitGroup = enumAndroidCountryTexts.getDitPagingBottom().getIdFull2();
		
		ItemDesc itemDesc = DocumentTextGroups.findItemDesc(documentTypeDesc, idDitGroup);
		
		FieldDesc fieldDesc = DocumentTextGroups.findFieldDesc(itemDesc, 1);
		
		// Fields are joined in the fixed order group, page, sort, search, category: group "G",
		// page 3, empty sort, search "q" and category "C" give "G===3======q===C", and a null
		// search or category appears as the text null.
		ControlServiceActions.goTo(activityDocument, fieldDesc, group + "===" + page + "===" + sort + "===" + searchString + "===" + category);
	}
}
