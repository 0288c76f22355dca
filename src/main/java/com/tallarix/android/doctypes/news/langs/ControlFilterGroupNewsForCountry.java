/*
 * Binds one news family to ControlFilterGroupNews: each type, item type and service getter reads
 * the constant passed in, and every label getter returns a fixed English word. The class is final,
 * so another language needs another class rather than a subclass; only the constant varies between
 * instances. It defines no field layout of its own, and the news row and news item helpers ask the
 * group only for getLabelNewsName.
 */
package com.tallarix.android.doctypes.news.langs;

import com.tallarix.android.doctypes.news.ControlFilterGroupNews;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentType;

/**
 * News of a single country. Every document type, item type and service comes from the given
 * constant, while the labels stay English.
 */
public final class ControlFilterGroupNewsForCountry extends ControlFilterGroupNews {

  /**
   * Not final, but only the constructor assigns it, so it stays fixed for the life of the group.
   */
  private EnumAndroidCountryNews enumAndroidCountryNews;

  public ControlFilterGroupNewsForCountry(EnumAndroidCountryNews enumAndroidCountryNewsParam) {
    this.enumAndroidCountryNews = enumAndroidCountryNewsParam;
  }

  @Override
  public final EnumDocumentType getTypeGroup() {
    return this.enumAndroidCountryNews.getDtGroup();
  }

  @Override
  public final EnumDocumentType getTypeFilter() {
    return this.enumAndroidCountryNews.getDtFilter();
  }

  @Override
  public final EnumDocumentType getTypeItem() {
    // The item document type comes from getDtApp, the name the app and text families use too.
    return this.enumAndroidCountryNews.getDtApp();
  }

  @Override
  public final EnumDocumentItemType getItemTypeGroup() {
    return this.enumAndroidCountryNews.getDitGroup();
  }

  @Override
  public final EnumDocumentItemType getItemTypeGroupSubgroup() {
    return this.enumAndroidCountryNews.getDitSubgroup();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilter() {
    return this.enumAndroidCountryNews.getDitFilter();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilterPagingBottom() {
    return this.enumAndroidCountryNews.getDitPagingBottom();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilterPagingTop() {
    return this.enumAndroidCountryNews.getDitPagingTop();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilterSearch() {
    return this.enumAndroidCountryNews.getDitSearchTop();
  }

  @Override
  protected final String getServiceForGroup() {
    return this.enumAndroidCountryNews.getActionGroup();
  }

  @Override
  protected final String getServiceForFilter() {
    return this.enumAndroidCountryNews.getActionFilter();
  }

  @Override
  protected final String getServiceForItem() {
    return this.enumAndroidCountryNews.getActionApp();
  }

  /**
   * Title column label: the row helper puts it on COL2 and the item helper on COL1 when they are
   * given this group.
   */
  @Override
  protected String getLabelNewsName() {
    return "News";
  }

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

  /**
   * Filter, group, item and news-name labels all return the same word.
   */
  @Override
  protected String getLabelFilter() {
    return "News";
  }

  @Override
  protected String getLabelGroup() {
    return "News";
  }

  @Override
  protected String getLabelFilterSearch() {
    return "Filter";
  }

  @Override
  protected String getLabelItem() {
    return "News";
  }

}
