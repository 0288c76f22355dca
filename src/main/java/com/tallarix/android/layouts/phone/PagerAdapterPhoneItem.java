/*
 * Builds the pages of a pager for one phone document. The constructor first lets
 * CommandCreateAdapterItem.createPromoAppsItemPage add to the inherited list, then appends
 * factories for an info page and a screens page. Each factory inflates its layout only when
 * instantiateItem is called, attaches it with addItem and returns it. The info page puts the phone
 * image and ratings in a list header and fills the list with spec rows from the document's session
 * data, grouped under section headers. Image loading skips a reload when the view already holds
 * the same URL.
 */
package com.tallarix.android.layouts.phone;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.compatibility.ControlScroll;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumPhoneItems;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PagerAdapterPhoneItem extends PagerAdapterCommon
{

  /**
   * Pages are created lazily, since each factory only inflates its view when the pager asks for
   * it, and the order of additions to list is the page order.
   */
  public PagerAdapterPhoneItem(final VisionActivityDocument activityDocument, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, final DocumentTypeDesc documentTypeDesc)
  {
    super(activityDocument);
    // Runs first, so whatever it adds to list comes before the info and screens pages.
    CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, this.list);
    this.list.add(new CommandCreateAdapterItem()
    {
      public View instantiateItem(View container, LayoutInflater layoutInflater)
      {
        // Builds the whole info view and attaches it to the container before returning it, as each
        // factory here does with its own view.
        RelativeLayout linearLayoutInfo = loadPhoneInfo(activityDocument, documentData, enumAndroidCountryPhones, container, layoutInflater);
        addItem(container, linearLayoutInfo);
        return linearLayoutInfo;
      }
    });

    this.list.add(new CommandCreateAdapterItem()
    {
      public View instantiateItem(View container, LayoutInflater layoutInflater)
      {
        // Inflated without a parent, so it is attached only through addItem; overscroll is turned
        // off before ControlLoadPhoneScreens fills it.
        LinearLayout linearLayoutInfo = (LinearLayout)layoutInflater.inflate(R.layout.ac_layout_phoneitem_screens, null);
        ControlScroll.disableOverscroll(linearLayoutInfo);
        ControlLoadPhoneScreens.loadScreens(container, linearLayoutInfo, documentData, activityDocument, enumAndroidCountryPhones);
        addItem(container, linearLayoutInfo);
        return linearLayoutInfo;
      }
    });
  }

  /**
   * Loads url into the view unless getIdUrlContact already returns the same string, in which case
   * the view is left as it is, visibility included. An empty or null url hides the view with
   * INVISIBLE, so it keeps its space in the layout. Example: id "a.png" with url "a.png" does
   * nothing, while url "b.png" loads and shows the new image.
   */
  public void setSmartImageViewGroupImage(SmartImageView smartImageViewGroupImage, String url)
  {
    if (!ConstMethods.isEmptyOrNull(url))
    {
      String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
      if (idUrlContact != null)
      {
        if (!idUrlContact.equals(url))
        {
          smartImageViewGroupImage.setImageUrl(url);
          smartImageViewGroupImage.setVisibility(View.VISIBLE);
        }
      }
      else
      {
        smartImageViewGroupImage.setImageUrl(url);
        smartImageViewGroupImage.setVisibility(View.VISIBLE);
      }
    }
    else
    {
      smartImageViewGroupImage.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * A null view is ignored. The old bitmap is cleared only when the URL differs from the loaded
   * one, so a repeat call with the same URL keeps the image; a different but empty URL leaves the
   * view blank and invisible.
   */
  private void showPhoneImage(SmartImageView smartImageViewGroupImage, String url)
  {
    if (smartImageViewGroupImage != null)
    {
      String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
      if (idUrlContact == null || (!idUrlContact.equals(url)))
      {
        smartImageViewGroupImage.setImageBitmap(null);
        setSmartImageViewGroupImage(smartImageViewGroupImage, url);
      }
    }
  }

  @SuppressWarnings("unchecked")
  private RelativeLayout loadPhoneInfo(final VisionActivityDocument activityDocument, final DocumentData documentData, final EnumAndroidCountryPhones enumAndroidCountryPhones, View container, LayoutInflater layoutInflater)
  {
    RelativeLayout linearLayoutInfo = (RelativeLayout)layoutInflater.inflate(R.layout.ac_layout_phoneitem_info, null);

    PdaDocument pdaDocument = documentData.getPdaDocument();
    final Activity visionActivity = activityDocument.getVisionActivity();

    ListView listView = (ListView)linearLayoutInfo.findViewById(R.id.ListViewIdPhoneItemFeatures);
    listView.setDivider(null);
    ControlScroll.disableOverscroll(listView);

    // Inflated against the ListView to get its layout params but not attached; addHeaderView with
    // isSelectable false makes the image and ratings a header that scrolls with the list and
    // cannot be selected.
    ViewGroup header = (ViewGroup)layoutInflater.inflate(R.layout.ac_layout_phoneitem_info_list_header, listView, false);
    listView.addHeaderView(header, null, false);

    SmartImageView smartImageViewGroupImage = (SmartImageView)header.findViewById(R.id.ImageViewIdPhoneItemScreen);
    // The phone image URL comes from the document's col2.
    String url = pdaDocument.getCol2();
    showPhoneImage(smartImageViewGroupImage, url);

    ControlShowPhoneRatings.handleRating(enumAndroidCountryPhones, documentData, header, visionActivity);

    ArrayList<Item> items = new ArrayList<Item>();

    // Starts as an empty list, so when no session bean exists for the spec id the loop adds
    // nothing and the list shows only its header.
    List<PdaDocumentitem> listEntityApps = ControlObjects.createListGeneric();

    // The spec rows are looked up in the session data under an id built from PHONE_SPEC_NEW and
    // the country's getDtApp value.
    EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = new EnumDocumentItemTypeCustom(EnumPhoneItems.PHONE_SPEC_NEW, enumAndroidCountryPhones.getDtApp());
    Long idDitSpec = enumDocumentItemTypeCustom.getIdFull2();
    PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = documentData.getPdaDocumentitemAppSession(idDitSpec);
    if (pdaDocumentitemAppSession != null)
    {
      listEntityApps = pdaDocumentitemAppSession.getListEntity();
    }
    // Serves only as a set of col1 values that already have a header.
    Map<String, String> mapSections = ControlObjects.createMapGeneric();
    // Group spec entries under a section header per distinct col1
    for (PdaDocumentitem pdaDocumentitem : listEntityApps)
    {
      String col1 = pdaDocumentitem.getCol1();
      String col2 = pdaDocumentitem.getCol2();
      String col3 = pdaDocumentitem.getCol3();
      // A header is added only the first time a col1 value appears, and entries keep input order:
      // col1 values A, A, B, A give [A header, entry, entry, B header, entry, entry], so the last
      // A entry sits under B.
      if (!mapSections.containsKey(col1))
      {
        items.add(new SectionItem(col1));
        mapSections.put(col1, col1);
      }
      // col2 and col3 become the two texts of one entry.
      items.add(new EntryItem(col2, col3));
    }
    EntryAdapter adapter = new EntryAdapter(visionActivity, items);
    listView.setAdapter(adapter);
    // Clears any click handler, so rows do not react to taps.
    listView.setOnItemClickListener(null);
    return linearLayoutInfo;
  }

}
