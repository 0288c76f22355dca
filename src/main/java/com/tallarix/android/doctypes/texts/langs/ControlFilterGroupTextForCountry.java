/*
 * Binds the single text family to ControlFilterGroup: each type, item type and service getter
 * reads the constant given to the constructor, and the label getters return fixed English words.
 * Because the class is final, these getters stay fixed without a final modifier. addItemsForFilter
 * lays out a two-column row and addItemsForItem a three-column text; both reuse getLabelItem, so
 * its word labels a column on both screens.
 */
package com.tallarix.android.doctypes.texts.langs;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.doctypes.ControlFilterGroup;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentType;

/**
 * Texts of a single family, with English labels. Every document type, item type and service comes
 * from the given constant.
 */
public final class ControlFilterGroupTextForCountry extends ControlFilterGroup {

  /**
   * Set once by the constructor; every type and service getter reads it.
   */
  private final EnumAndroidCountryTexts enumAndroidCountryTexts;

  /**
   * EnumAndroidCountryTexts declares only SITE_GROUP_TEXT, so that is the only family a non-null
   * argument can name.
   */
  public ControlFilterGroupTextForCountry(EnumAndroidCountryTexts enumAndroidCountryTextsParam) {
    this.enumAndroidCountryTexts = enumAndroidCountryTextsParam;
  }

  @Override
  public EnumDocumentType getTypeGroup() {
    return this.enumAndroidCountryTexts.getDtGroup();
  }

  @Override
  public EnumDocumentType getTypeFilter() {
    return this.enumAndroidCountryTexts.getDtFilter();
  }

  @Override
  public EnumDocumentType getTypeItem() {
    // For SITE_GROUP_TEXT this is ANDROID_VEST, the type stored directly in the constant.
    return this.enumAndroidCountryTexts.getDtApp();
  }

  @Override
  public EnumDocumentItemType getItemTypeGroup() {
    return this.enumAndroidCountryTexts.getDitGroup();
  }

  @Override
  public EnumDocumentItemType getItemTypeGroupSubgroup() {
    return this.enumAndroidCountryTexts.getDitSubgroup();
  }

  @Override
  public EnumDocumentItemType getItemTypeFilter() {
    return this.enumAndroidCountryTexts.getDitFilter();
  }

  @Override
  public EnumDocumentItemType getItemTypeFilterPagingBottom() {
    return this.enumAndroidCountryTexts.getDitPagingBottom();
  }

  @Override
  public EnumDocumentItemType getItemTypeFilterPagingTop() {
    return this.enumAndroidCountryTexts.getDitPagingTop();
  }

  @Override
  public EnumDocumentItemType getItemTypeFilterSearch() {
    return this.enumAndroidCountryTexts.getDitSearchTop();
  }

  /**
   * For this family the three services resolve to NetActionTextGroups, NetActionTextFilter and
   * NetActionText, fixed strings of the enum.
   */
  @Override
  protected String getServiceForGroup() {
    return this.enumAndroidCountryTexts.getActionGroup();
  }

  @Override
  protected String getServiceForFilter() {
    return this.enumAndroidCountryTexts.getActionFilter();
  }

  @Override
  protected String getServiceForItem() {
    return this.enumAndroidCountryTexts.getActionApp();
  }

  /**
   * A row of a text page: title and image.
   */
  @Override
  protected void addItemsForFilter(ItemDesc itemFilter) {
    // The row's COL2 is labelled "Text" through getLabelItem, although it carries the title.
    itemFilter.addFieldDesc(createFieldDesc("COL2", getLabelItem(), null));
    // The "image" type marks COL3 as a picture; the other columns pass a null type.
    itemFilter.addFieldDesc(createFieldDesc("COL3", "Image", "image"));
  }

  /**
   * A text: title, text and image.
   */
  @Override
  protected void addItemsForItem(DocumentTypeDesc documentTypeDesc) {
    // COL1 has the literal label "Title", and COL2 takes getLabelItem, so the row's COL2 and the
    // text's COL2 share the label "Text".
    documentTypeDesc.addFieldDesc(createFieldDesc("COL1", "Title", null));
    documentTypeDesc.addFieldDesc(createFieldDesc("COL2", getLabelItem(), null));
    documentTypeDesc.addFieldDesc(createFieldDesc("COL3", "Image", "image"));
  }

  /**
   * Fixed English labels; with the class final, no language subclass can replace them.
   */
  @Override
  protected String getLabelError() {
    return "Error";
  }

  @Override
  protected String getLabelSource() {
    return "Source";
  }

  @Override
  protected String getLabelMessage() {
    return "Message";
  }

  @Override
  protected String getLabelFilter() {
    return "Texts";
  }

  @Override
  protected String getLabelGroup() {
    return "Texts";
  }

  @Override
  protected String getLabelFilterSearch() {
    return "Filter";
  }

  @Override
  protected String getLabelItem() {
    return "Text";
  }

}
