/*
 * Prepares a paged grid of filtered phone items inside the given layout. initFilterListPage reads
 * the item list from the session data for the country's filter id, and the page label, search text
 * and category from the document's col2, col4 and col9. From these it sets up the navigation
 * buttons, the title, a page button that opens a paging dialog, an installed flag on each item and
 * the grid adapter. A tapped cell stores its position before its service action runs, and
 * loadPosition restores the stored position once the adapter is set. The static helpers parse
 * labels such as "2 / 5" and fall back to page 1.
 */
package com.tallarix.android.layouts.phonefilter;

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
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.ControlLoadSavePosition;
import com.tallarix.android.layouts.phonegroup.DocumentPhoneGroups;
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

public class CommandFilterPhoneListView
{
  /**
   * Shared key for saving and restoring the grid position, so loadPosition reads what savePosition
   * last wrote.
   */
  private static final String PHONEFILTERINDEX = "phonefilterindex";


  public void initFilterListPage(final VisionActivityDocument activityDocument, final DocumentTypeDesc documentTypeDesc, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final Activity activity, RelativeLayout relativeLayout)
  {
    // The same filter id selects both the item description used for tap actions and the session
    // bean whose list feeds the grid; a bean must exist for this id, as its list is read at once.
    Long idDitGroup = enumAndroidCountryPhones.getDitFilter().getIdFull2();
    final ItemDesc itemDesc = DocumentPhoneGroups.findItemDesc(documentTypeDesc, idDitGroup);
    PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitGroup);
    final List<PdaDocumentitem> listEntityApps = pdaDocumentitemAppSession.getListEntity();

    PdaDocument pdaDocument = documentData.getPdaDocument();
    String pageNo = pdaDocument.getCol2();

    // Navigation buttons are wired only when a page label exists.
    if (!ConstMethods.isEmptyOrNull(pageNo))
    {
      final int pageCurrent = getPageCurrent(pageNo);
      final int pageTotal = getPageTotal(pageNo);

      ControlPhoneFilterNavigation.addNavigationActions(activityDocument, documentTypeDesc, documentData, enumAndroidCountryPhones, pageCurrent, pageTotal);

    }

    // Cleared and hidden first, so the view stays empty when no title is built below.
    TextView textViewAppFilterTitle = activityDocument.findTextView(R.id.TextViewIdAppFilterTitle);
    if (textViewAppFilterTitle != null)
    {
      textViewAppFilterTitle.setText("");
      textViewAppFilterTitle.setVisibility(View.GONE);
    }
    boolean landscape = ControlDisplaySize.isLandscape(activity);
    // Built from the translated category plus the search text in brackets: a category alone gives
    // its label, both give "label (text)", and a search alone gives " (text)" with a leading
    // space.
    String title = "";
    String searchString = pdaDocument.getCol4();
    String category = pdaDocument.getCol9();

    if (!ConstMethods.isEmptyOrNull(category))
    {
      title = title + ControlTranslate.getValueLabel(category);
    }

    if (!ConstMethods.isEmptyOrNull(searchString))
    {
      title = title + " (" + searchString + ")";
    }

    if (!ConstMethods.isEmptyOrNull(title))
    {
      ControlTitle.setTextTitle(activity, title);
      // In landscape the title goes only to ControlTitle; in portrait it is also shown in the
      // filter title view.
      if (!landscape)
      {
        if (textViewAppFilterTitle != null)
        {
          textViewAppFilterTitle.setText(title);
          textViewAppFilterTitle.setVisibility(View.VISIBLE);
        }
      }
    }
    // Mark each app as installed or not for the adapter
    for (PdaDocumentitem pdaDocumentitem : listEntityApps)
    {
      // col8 holds the package name; col15 receives the string "true" or "false", replacing any
      // earlier value each time the page is set up.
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

    // Without a label the button shows "1 / 1" and gets no listener.
    if (ConstMethods.isEmptyOrNull(pageNo))
    {
      Button buttonPage = (Button)relativeLayout.findViewById(R.id.ButtonAppFilterPage);
      buttonPage.setText("1 / 1");
    }
    else
    {
      Button buttonPage = (Button)relativeLayout.findViewById(R.id.ButtonAppFilterPage);
      final int pageCurrent = getPageCurrent(pageNo);
      final int pageTotal = getPageTotal(pageNo);
      // The raw label is shown as it is, while the page numbers passed to the dialog are parsed
      // from it.
      buttonPage.setText(pageNo);
      View.OnClickListener l = new View.OnClickListener()
      {
        @Override
        public void onClick(View v)
        {
          ControlPhoneFilterPagingDialog.showPagingDialog(activityDocument, activity, pageCurrent, pageTotal, enumAndroidCountryPhones, documentTypeDesc, documentData);
        }
      };
      buttonPage.setOnClickListener(l);
    }

    GridView gridView = (GridView)relativeLayout.findViewById(R.id.GridViewAppFilters);
    ControlScroll.disableOverscroll(gridView);
    gridView.setAdapter(new ListAdapterPhoneFilters(activityDocument, listEntityApps, documentTypeDesc));
    gridView.setOnItemClickListener(new AdapterView.OnItemClickListener()
    {
      @Override
      public void onItemClick(AdapterView<?> adapter, View view, int position, long id)
      {
        // The position is stored before the service action starts, and it indexes listEntityApps
        // directly, which holds as long as the adapter shows that list in the same order.
        savePosition(activityDocument, position);
        ControlServiceActions.executeService(activityDocument, itemDesc, listEntityApps.get(position));
      }
    });
    // Runs after the adapter is set, so the saved position refers to loaded cells.
    loadPosition(activityDocument, gridView);
  }

  public void loadPosition(VisionActivityDocument activityDocument, GridView gridView)
  {
    ControlLoadSavePosition.loadPosition(activityDocument, gridView, PHONEFILTERINDEX);
  }

  public void savePosition(VisionActivityDocument activityDocument, int position)
  {
    ControlLoadSavePosition.savePosition(activityDocument, position, PHONEFILTERINDEX);
  }

  /**
   * Takes the part after the slash: "Strana 2 od 5" becomes "2 / 5", splits into "2 " and " 5",
   * and " 5" trims to 5. A label with no slash, a part that converts to null or any exception
   * leaves the default 1; exceptions are only printed.
   */
  public static int getPageTotal(String pageNo)
  {
    int total = 1;
    try
    {
      String[] data = fixPageNo(pageNo).split("/");
      if (data.length > 1)
      {
        String totalData = data[1];
        Integer pageTotal = ControlConvert.toInteger(totalData.trim());
        if (pageTotal != null)
        {
          total = pageTotal.intValue();
        }
      }
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return total;
  }

  /**
   * Takes the part before the first slash: "2 / 5" gives 2 and "3" alone gives 3. When conversion
   * yields null or something throws, such as a null label reaching fixPageNo, it returns 1.
   */
  public static int getPageCurrent(String pageNo)
  {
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
            return current.intValue();
          }
        }
      }
      catch (Exception e)
      {
        e.printStackTrace();
      }
      return 1;
    }
  }

  // Turns a page label such as "Strana 2 od 5" into "2 / 5"
  public static String fixPageNo(String pageNo)
  {
    return pageNo.replace("Strana ", "").replace("od", "/");
  }

}
