/*
 * Binds the rows of the app filter list. ControlPromoItem adds a promo item to the given items, so
 * positions index that extended list. getView reuses row views through a tagged holder and drops
 * old click listeners. It then fills the row either as the promo entry (tinted background, bundled
 * icon, fixed texts) or as an app (title, price or installed mark, and icon and rating loaded from
 * URLs). The icon view's own tag and its stored URL decide whether an image is cleared, reloaded
 * or simply shown again, so recycled rows avoid stale images.
 */
package com.tallarix.android.layouts.appfilter;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.layouts.appgroup.ControlPromoItem;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.control.ControlCss;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.adds.ConstTextAppsPromo;
import com.garritia.android.core.adds.ControlAds;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

/**
 * 
 * List adapter for app filter items, with a promo item added to the list
 * 
 */
public class ListAdapterAppFilters extends AbstractListAdapterItems {

  /**
   * Prefix of each row's tag, followed by the position, e.g. row 3 is tagged "FilterAppsItem3".
   */
  public static final String FILTER_APPS_ITEM = "FilterAppsItem";

  public ListAdapterAppFilters(ActivityVisionCommonCore activityVisionCommonCore , List<PdaDocumentitem> listEntity) {
    super(activityVisionCommonCore , ControlPromoItem.addPromoToItems(listEntity));
  }

  @Override
  public View getView(int position , View convertView , ViewGroup parent) {

    View view = null;
    ViewHolder viewHolder = null;

    if(convertView == null) {
      // A new row inflates the item layout and caches its child views in a holder stored under a
      // tag key. This leaves the plain tag free for the position tag set below.
      view = (LinearLayout)activityVisionCommonCore.getVisionActivity().getLayoutInflater().inflate(R.layout.ac_layout_appfilters_item , null);

      viewHolder = new ViewHolder();
      viewHolder.layoutAppFilter = (LinearLayout)view;
      viewHolder.smartImageViewIcon = (SmartImageView)view.findViewById(R.id.ImageViewAppFilterIconId);
      viewHolder.smartImageViewRating = (SmartImageView)view.findViewById(R.id.ImageViewAppFilterRatingId);
      viewHolder.textViewTitle = (TextView)view.findViewById(R.id.TextViewIdAppFilterItemTitle);
      viewHolder.textViewPrice = (TextView)view.findViewById(R.id.TextViewIdAppFilterItemPrice);
      viewHolder.layoutAppFilterRow1 = (LinearLayout)view.findViewById(R.id.LinearLayoutIdAppFilterItemRow1);
      viewHolder.layoutAppFilterRow2 = (LinearLayout)view.findViewById(R.id.LinearLayoutIdAppFilterItemRow2);
      view.setTag(R.id.TAG_KEY_VH , viewHolder);

    } else {
      view = convertView;
      // A recycled row brings back the holder made when it was first inflated.
      viewHolder = (ViewHolder)convertView.getTag(R.id.TAG_KEY_VH);
    }

    LinearLayout layoutAppFilter = viewHolder.layoutAppFilter;
    layoutAppFilter.setTag(FILTER_APPS_ITEM + position);

    SmartImageView smartImageViewIcon = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewAppFilterIconId);
    SmartImageView smartImageViewRating = (SmartImageView)layoutAppFilter.findViewById(R.id.ImageViewAppFilterRatingId);

    TextView textViewTitle = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemTitle);
    TextView textViewPrice = (TextView)layoutAppFilter.findViewById(R.id.TextViewIdAppFilterItemPrice);

    LinearLayout layoutAppFilterRow1 = viewHolder.layoutAppFilterRow1;
    LinearLayout layoutAppFilterRow2 = viewHolder.layoutAppFilterRow2;

    // Listeners from an earlier binding are removed first, so a recycled promo row does not keep
    // the listener that handlePromoItem set on its layout.
    ControlAds.nullClickListeners(smartImageViewIcon , smartImageViewRating , textViewTitle , textViewPrice , layoutAppFilter , layoutAppFilterRow1 , layoutAppFilterRow2);

    // The position indexes the list with the promo item included.
    PdaDocumentitem pdaDocumentitem = listEntity.get(position);

    // The promo entry inserted by the constructor is recognized by ControlPromoItem and drawn
    // differently from app rows.
    if(ControlPromoItem.isPromoItem(pdaDocumentitem)) {

      handlePromoItem(smartImageViewIcon , smartImageViewRating , textViewTitle , textViewPrice , layoutAppFilter , layoutAppFilterRow1 , layoutAppFilterRow2);

    } else {
      handleAppFilterItem(smartImageViewIcon , smartImageViewRating , textViewTitle , textViewPrice , pdaDocumentitem , layoutAppFilter , layoutAppFilterRow1 , layoutAppFilterRow2);
    }

    return view;
  }

  public void handlePromoItem(SmartImageView smartImageViewIcon , SmartImageView smartImageViewRating , TextView textViewTitle , TextView textViewPrice , LinearLayout layoutAppFilter , LinearLayout layoutAppFilterRow1 , LinearLayout layoutAppFilterRow2) {
    // Tapping anywhere on the promo row goes to the app wall listener.
    ControlAppWall.setAppBrainListener(activityVisionCommonCore.getVisionActivity() , layoutAppFilter);

    if(layoutAppFilterRow1 != null) {
      // Promo rows get a tinted background, and app rows reset it to transparent; this matters
      // because rows are recycled.
      layoutAppFilterRow1.setBackgroundColor(Color.parseColor("#22FF0000"));
    }

    if(layoutAppFilterRow2 != null) {
      layoutAppFilterRow2.setBackgroundColor(Color.parseColor("#22FF0000"));
    }

    if(textViewTitle != null) {

      textViewTitle.setText("AppBrain " + ConstTextAppsPromo.getStringApplications());

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "TVTitle" , ListAdapterAppFilters.class);
    }

    if(textViewPrice != null) {

      // The promo price label is the translated form of "Free".
      String price = "Free";
      price = ControlTranslate.getValueLabel(price);
      textViewPrice.setText(price);
    }

    if(smartImageViewIcon != null) {
      // Clears any app icon left from the recycled row before the bundled one is set.
      smartImageViewIcon.setImageDrawable(null);
      smartImageViewIcon.setImageBitmap(null);

      smartImageViewIcon.setImageDrawable(activityVisionCommonCore.getVisionActivity().getResources().getDrawable(R.drawable.appbrainicon));
      // Marks the bundled icon, so an app shown next in this row loads its icon again.
      smartImageViewIcon.setTag(R.drawable.appbrainicon);
      smartImageViewIcon.setVisibility(View.VISIBLE);

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "SIVIcom" , ListAdapterAppFilters.class);
    }

    if(smartImageViewRating != null) {
      smartImageViewRating.setImageDrawable(null);
      smartImageViewRating.setImageBitmap(null);
      String pathRating = "http://static.example/img/star5.png";
      // The promo row's rating image is loaded from a fixed address.
      ControlSmartImageView.loadImageFromUrl(smartImageViewRating , pathRating);

      // Rating images are scaled to 12 dp, converted to pixels for this screen.
      int pxScreen = ControlCss.dipToPx(12 , activityVisionCommonCore.getVisionActivity());
      ControlSmartImageView.scaleImageAfterLoading(smartImageViewRating , pxScreen);
    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "SIVRating" , ListAdapterAppFilters.class);
    }
  }

  public void handleAppFilterItem(SmartImageView smartImageViewIcon , SmartImageView smartImageViewRating , TextView textViewTitle , TextView textViewPrice , PdaDocumentitem pdaDocumentitem , LinearLayout layoutAppFilter , LinearLayout layoutAppFilterRow1 , LinearLayout layoutAppFilterRow2) {

    // A transparent background undoes any promo tint left on a recycled row.
    if(layoutAppFilterRow1 != null) {
      layoutAppFilterRow1.setBackgroundColor(Color.parseColor("#00000000"));
    }

    if(layoutAppFilterRow2 != null) {
      layoutAppFilterRow2.setBackgroundColor(Color.parseColor("#00000000"));
    }

    String appTitle = pdaDocumentitem.getCol3();

    if(textViewTitle != null) {
      textViewTitle.setText(appTitle);

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "TVTitle" , ListAdapterAppFilters.class);
    }

    if(textViewPrice != null) {
      // If the fifteenth column is the text "true", the installed label is shown instead of a
      // price. Any other value, null included, shows the translated seventh column.
      if(Boolean.TRUE.toString().equals(pdaDocumentitem.getCol15())) {
        textViewPrice.setText(ConstTextApps.INSTALLED);

      } else {
        String price = pdaDocumentitem.getCol7();
        price = ControlTranslate.getValueLabel(price);
        textViewPrice.setText(price);
      }

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "TVPrice" , ListAdapterAppFilters.class);
    }

    if(smartImageViewIcon != null) {
      setSmartImageViewIcon(smartImageViewIcon , pdaDocumentitem);

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "SIVIcom" , ListAdapterAppFilters.class);
    }

    if(smartImageViewRating != null) {
      setSmartImageViewRating(smartImageViewRating , pdaDocumentitem);

    } else {
      ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity() , ListAdapterAppFilters.class , "SIVRating" , ListAdapterAppFilters.class);
    }
  }

  public void setSmartImageViewRating(SmartImageView smartImageViewRating , PdaDocumentitem pdaDocumentitem) {
    String pathRating = pdaDocumentitem.getCol5();
    // The old rating is cleared only when the view held something else, so rebinding the same
    // rating keeps it on screen while it loads.
    clearImage(smartImageViewRating , pathRating);

    ControlSmartImageView.loadImageFromUrl(smartImageViewRating , pathRating);

    // Uses the same 12 dp size as the promo row's rating.
    int pxScreen = ControlCss.dipToPx(12 , activityVisionCommonCore.getVisionActivity());
    ControlSmartImageView.scaleImageAfterLoading(smartImageViewRating , pxScreen);
  }

  public void setSmartImageViewIcon(SmartImageView smartImageViewIcon , PdaDocumentitem pdaDocumentitem) {
    String pathIcon = pdaDocumentitem.getCol2();
    if(ConstMethods.isEmptyOrNull(pathIcon)) {
      // INVISIBLE, not GONE, keeps the icon's space in the row.
      smartImageViewIcon.setVisibility(View.INVISIBLE);
    } else {

      // Every occurrence of icon.png is replaced by bigicon.png, e.g. .../a/icon.png becomes
      // .../a/bigicon.png; URLs without it stay as they are.
      pathIcon = pathIcon.replace("icon.png" , "bigicon.png");
      clearImage(smartImageViewIcon , pathIcon);

      // A view already showing this URL is not reloaded, only shown again after a row without
      // icon. A null URL means nothing has been loaded into the view yet.
      String idUrlContact = smartImageViewIcon.getIdUrlContact();
      if(idUrlContact != null && smartImageViewIcon.getTag() == null) {
        if(!idUrlContact.equals(pathIcon)) {
          smartImageViewIcon.setImageUrl(pathIcon);
        }
        smartImageViewIcon.setVisibility(View.VISIBLE);

      } else {
        // Reached on the first load, or after the promo icon was shown. The URL is loaded and the
        // promo tag is cleared, so later binds of the same URL can skip the reload.
        smartImageViewIcon.setImageUrl(pathIcon);
        smartImageViewIcon.setVisibility(View.VISIBLE);
        smartImageViewIcon.setTag(null);
      }

    }
  }

  /**
   * Clears the image only when the view holds another URL, none or the promo icon, so a row
   * rebound to the same image does not blank and reload it.
   */
  private void clearImage(SmartImageView smartImageViewIcon , String pathIcon) {
    // A null view is left alone.
    if(smartImageViewIcon != null) {
      String idUrlContact = smartImageViewIcon.getIdUrlContact();
      if(idUrlContact == null || !idUrlContact.equals(pathIcon) || smartImageViewIcon.getTag() != null) {
        smartImageViewIcon.setImageDrawable(null);
        smartImageViewIcon.setImageBitmap(null);
      }
    }
  }

  /**
   * Holds the child views of one row, kept with the row under TAG_KEY_VH. getView reads the root
   * layout and both row layouts from it.
   */
  static class ViewHolder {
    LinearLayout layoutAppFilter;
    LinearLayout layoutAppFilterRow1;
    LinearLayout layoutAppFilterRow2;
    SmartImageView smartImageViewIcon;
    SmartImageView smartImageViewRating;
    TextView textViewTitle;
    TextView textViewPrice;
    int position;
    String name;
  }
}
