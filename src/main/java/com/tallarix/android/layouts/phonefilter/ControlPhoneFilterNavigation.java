/*
 * Wires the first, previous, next and last buttons of the filter page and turns a page request
 * into a service call. Each button listener holds a target page computed from the current and
 * total pages at setup time, and a button that cannot move is disabled instead of getting a
 * listener. The showPage overloads narrow the request step by step: the document-based ones read
 * search text and category from col4 and col9, the next resolves the group name, and the last
 * joins everything into one string for ControlServiceActions.goTo.
 */
package com.tallarix.android.layouts.phonefilter;

import android.view.View;
import android.widget.ImageButton;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.phonegroup.DocumentPhoneGroups;
import com.tallarix.android.view.components.ControlServiceActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.viewgp.R;

public class ControlPhoneFilterNavigation
{

  /**
   * Example: on page 1 of 5, first and previous are disabled, next requests page 2 and last
   * requests page 5; on page 5 of 5 only first and previous get listeners.
   */
  public static void addNavigationActions(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final int pageCurrent, final int pageTotal)
  {
    setButtonFirst(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, pageCurrent);
    setButtonPrev(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, pageCurrent);
    setButtonNext(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, pageCurrent, pageTotal);
    setButtonLast(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, pageCurrent, pageTotal);
  }

  private static void setButtonLast(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final int pageCurrent, final int pageTotal)
  {
    ImageButton imageButtonLast = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterLast);
    View.OnClickListener lLast = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, pageTotal);
      }
    };
    // Only when a later page exists; on the last page, or when pageCurrent exceeds pageTotal, the
    // button is disabled instead.
    if (pageCurrent < pageTotal)
    {
      imageButtonLast.setOnClickListener(lLast);
    }
    else
    {
      imageButtonLast.setEnabled(false);
    }
  }

  private static void setButtonNext(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final int pageCurrent, final int pageTotal)
  {
    ImageButton imageButtonNext = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterNext);
    View.OnClickListener lNext = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        // pageCurrent is captured when the listener is made, so the target is fixed for this page
        // setup.
        showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, pageCurrent + 1);
      }
    };
    if (pageCurrent < pageTotal)
    {
      imageButtonNext.setOnClickListener(lNext);
    }
    else
    {
      imageButtonNext.setEnabled(false);
    }
  }

  private static void setButtonPrev(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final int pageCurrent)
  {
    ImageButton imageButtonPrev = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterPrev);
    View.OnClickListener lPrev = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, pageCurrent - 1);
      }
    };
    // Page 1 or lower disables the button, so no request for page 0 is made.
    if (pageCurrent > 1)
    {
      imageButtonPrev.setOnClickListener(lPrev);
    }
    else
    {
      imageButtonPrev.setEnabled(false);
    }
  }

  private static void setButtonFirst(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final int pageCurrent)
  {
    ImageButton imageButtonFirst = activityDocument.findImageButtonView(R.id.ImageButtonAppFilterFirst);
    View.OnClickListener lFirst = new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, documentData, 1);
      }
    };
    if (pageCurrent > 1)
    {
      imageButtonFirst.setOnClickListener(lFirst);
    }
    else
    {
      imageButtonFirst.setEnabled(false);
    }
  }

  /**
   * Keeps the current search text and category, passes an empty sort and then finishes the current
   * activity; a null document means neither a request nor a finish. A failure in finish is only
   * printed.
   */
  public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryPhones enumAndroidCountryPhones, DocumentTypeDesc documentTypeDesc, DocumentData documentData, int page)
  {
    PdaDocument pdaDocument = documentData.getPdaDocument();
    if (pdaDocument != null)
    {
      String searchString = pdaDocument.getCol4();
      String category = pdaDocument.getCol9();
      showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, page, pdaDocument, "", searchString, category);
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
   * Starts a new search at page 1 with the current category; unlike the page-number overload it
   * leaves the current activity open.
   */
  public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryPhones enumAndroidCountryPhones, DocumentTypeDesc documentTypeDesc, DocumentData documentData, String searchString)
  {
    PdaDocument pdaDocument = documentData.getPdaDocument();
    if (pdaDocument != null)
    {
      String category = pdaDocument.getCol9();
      showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, 1, pdaDocument, "", searchString, category);
    }
  }

  /**
   * Resolves the group name from the document before the final overload builds the request.
   */
  static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryPhones enumAndroidCountryPhones, DocumentTypeDesc documentTypeDesc, int page, PdaDocument pdaDocument, String sort, String searchString, String category)
  {
    String group = ControlPhoneGetData.getGroupName(pdaDocument);
    showPage(activityDocument, enumAndroidCountryPhones, documentTypeDesc, page, sort, searchString, group, category);
  }

  public static void showPage(VisionActivityDocument activityDocument, EnumAndroidCountryPhones enumAndroidCountryPhones, DocumentTypeDesc documentTypeDesc, int page, String sort, String searchString, String group, String category)
  {
    // The request goes through field 1 of the item description found for the country's
    // paging-bottom id.
    Long idDitGroup = enumAndroidCountryPhones.getDitPagingBottom().getIdFull2();
    // Example: group "G", page 2, empty sort, search "abc" and category "c" give
    // "G===2======abc===c"; a null value appears as the text null through string concatenation.
    FieldDesc fieldDesc = DocumentPhoneGroups.findFieldDesc(DocumentPhoneGroups.findItemDesc(documentTypeDesc, idDitGroup), 1L);
    // Parameters are passed as one "==="-separated string
    ControlServiceActions.goTo(activityDocument, fieldDesc, group + "===" + page + "===" + sort + "===" + searchString + "===" + category);
  }

}
