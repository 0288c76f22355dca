/*
 * Fills the info panel of an app item screen from a DocumentData. The main fields come from
 * numbered columns of the PdaDocument. Four optional rows come from the first entry of item lists,
 * looked up by an id derived from the item type and the country's app document type. All views are
 * looked up inside linearLayoutInfo. When there is a rating, the star image is loaded from a URL,
 * and ControlShowAppRatings.handleRating then gets the same layout. getScreenDimension returns 200
 * on large screens and 100 otherwise.
 */
package com.tallarix.android.layouts.app;

import android.app.Activity;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.loopj.android.image.ControlSmartImageView;
import com.loopj.android.image.SmartImageView;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppItems;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.ConstTextApps;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.control.ControlCss;
import com.tallarix.android.view.control.ControlDisplaySize;
import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ControlLoadAppInfo {
  public static void loadInfoAndRatings(View container, ScrollView linearLayoutInfo, 
          DocumentData documentData, VisionActivityDocument activityDocument, 
          EnumAndroidCountryApps enumAndroidCountryApps) {
    TextView textViewRating = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemRatingId);
    TextView textViewDownloads = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemDownloadsId);
    TextView textViewSize = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemSizeId);
    TextView textViewCategory = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemCategoryId);
    TextView textViewVersionLabel = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemVersionLabelId);
    TextView textViewVersion = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemVersionId);

    TextView textViewRequiresAndroidLabel = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemRequireAndroidLabelId);
    TextView textViewRequiresAndroid = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemRequireAndroidId);
    TextView textViewUpdatedDate =
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemUpdatedDate);
    TextView textViewDeveloperEmail =
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemDeveloperEmail);
    TextView textViewContentRatingLabel = 
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemContentRatingLabelId);
    TextView textViewContentRating =
      (TextView)linearLayoutInfo.findViewById(R.id.TextViewAppItemContentRatingId);
    SmartImageView smartImageViewRating = 
      (SmartImageView)linearLayoutInfo.findViewById(R.id.ImageViewAppItemRatingId);

    // The column mapping is: col7 is the rating, followed by a space and col14; col8 is the
    // downloads range, shortened through ControlAppLogic; col13 is the size; col6 is the category,
    // translated to a label; col15 is the version. For example, col7 "4.3" and col14 "(120)" show
    // as "4.3 (120)".
    PdaDocument pdaDocument = documentData.getPdaDocument();
    String rating = pdaDocument.getCol7();
    String ratingText = rating + " " + pdaDocument.getCol14();
    String downloads = pdaDocument.getCol8();
    downloads = ControlAppLogic.convertDownloads(downloads);
    textViewRating.setText(ratingText);
    textViewDownloads.setText(downloads);
    textViewSize.setText(pdaDocument.getCol13());
    String category = pdaDocument.getCol6();
    category = ControlTranslate.getValueLabel(category);
    textViewCategory.setText(category);
    textViewVersion.setText(pdaDocument.getCol15());
    textViewVersionLabel.setText(ConstTextApps.VERSION);

    // toRatings receives the raw col7 text, so "4.3" selects the four-star path. When the path is
    // empty, nothing is loaded, and the image view keeps whatever it showed before.
    String ratingImage = ControlAppLogic.toRatings(rating);
    if (!ConstMethods.isEmptyOrNull(ratingImage)) {
      // Scaling to 17 dip, converted to pixels for this activity, is set up before the load
      // starts, so the downloaded bitmap gets that size.
      int pxScreen = ControlCss.dipToPx(17, activityDocument.getVisionActivity());
      ControlSmartImageView.scaleImageAfterLoading(smartImageViewRating, pxScreen);
      String ratingUrl = ConstTextApps.DOMAIN_FOR_IMAGES + ratingImage;
      ControlSmartImageView.loadImageFromUrlAndSample2(smartImageViewRating, ratingUrl);
    }

    Activity visionActivity = activityDocument.getVisionActivity();
    ControlShowAppRatings.handleRating(enumAndroidCountryApps, 
                                       documentData, 
                                       linearLayoutInfo,
                                       visionActivity);

    // Each optional row is written only when its item exists. With no session bean, or an empty
    // list, the label and value views keep their layout text.
    PdaDocumentitem pdaDocumentitemRequires = 
      getFirstItemForType(documentData, enumAndroidCountryApps, 
                          EnumAppItems.REQUIRESANDROID);
    if (pdaDocumentitemRequires != null) {
      String col1 = pdaDocumentitemRequires.getCol1();
      String col2 = pdaDocumentitemRequires.getCol2();
      textViewRequiresAndroidLabel.setText(col1);
      textViewRequiresAndroid.setText(col2);
    }

    PdaDocumentitem pdaDocumentitemUpdateDate = 
      getFirstItemForType(documentData, enumAndroidCountryApps, 
                          EnumAppItems.UPDATEDATE);
    if (pdaDocumentitemUpdateDate != null) {
      String col1 = pdaDocumentitemUpdateDate.getCol1();
      textViewUpdatedDate.setText(col1);
    }

    PdaDocumentitem pdaDocumentitemDeveloperEmail = 
      getFirstItemForType(documentData, enumAndroidCountryApps, 
                          EnumAppItems.DEVELOPEREMAIL);
    if (pdaDocumentitemDeveloperEmail != null) {
      String col1 = pdaDocumentitemDeveloperEmail.getCol1();
      textViewDeveloperEmail.setText(col1);
    }

    PdaDocumentitem pdaDocumentitemContentRating = 
      getFirstItemForType(documentData, enumAndroidCountryApps, 
                          EnumAppItems.CONTENTRATING);
    if (pdaDocumentitemContentRating != null) {
      String col1 = pdaDocumentitemContentRating.getCol1();
      String col2 = pdaDocumentitemContentRating.getCol2();
      textViewContentRatingLabel.setText(col1);
      textViewContentRating.setText(col2);
    }
  }

  /**
   * Builds an EnumDocumentItemTypeCustom from the item type and the country's app document type.
   * Its getIdFull2 value is the key for documentData's session beans. Only the first entity of the
   * list is returned; null means the bean is missing or its list is null or empty.
   */
  private static PdaDocumentitem 
    getFirstItemForType(DocumentData documentData,
                        EnumAndroidCountryApps enumAndroidCountryApps,
                        EnumAppItems itemType) {
    PdaDocumentitem pdaDocumentitem = null;

    EnumDocumentItemTypeCustom enumDocumentItemTypeCustom = 
        new EnumDocumentItemTypeCustom(itemType, 
                                       enumAndroidCountryApps.getDtApp());
    Long idDit = enumDocumentItemTypeCustom.getIdFull2();
    PdaDocumentitemAppSessionBean pdaDocumentitemAppSession = 
      documentData.getPdaDocumentitemAppSession(idDit);
    if (pdaDocumentitemAppSession != null) {
      List<PdaDocumentitem> listEntityApps = 
        pdaDocumentitemAppSession.getListEntity();
      if (listEntityApps != null && listEntityApps.size() > 0) {
        pdaDocumentitem = listEntityApps.get(0);
      }
    }
    return pdaDocumentitem;
  }

  public static int getScreenDimension(VisionActivityDocument activityDocument) {
    Activity visionActivity = activityDocument.getVisionActivity();
    boolean screenSizeLarge = ControlDisplaySize.isScreenSizeLarge(visionActivity);
    return screenSizeLarge ? 200 : 100;
  }
}
