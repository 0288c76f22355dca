/*
 * Supplies English label strings for phone groups, while document types, item types and service
 * actions are left to a subclass such as the per-country class.
 */
package com.tallarix.android.doctypes.phones.langs;

import com.tallarix.android.doctypes.phones.ControlFilterGroupPhones;

/**
 * Phones in English.
 * 
 */
public abstract class ControlFilterGroupPhoneEnglishLang extends ControlFilterGroupPhones {

  /**
   * The phones filter helper uses this as the label of its COL3 name field.
   */
  @Override
  protected String getLabelPhoneName() {
    return "Phone";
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
   * Filter, group and item all share the label Phone; only the search filter uses Filter.
   */
  @Override
  protected String getLabelFilter() {
    return "Phone";
  }

  @Override
  protected String getLabelGroup() {
    return "Phone";
  }

  @Override
  protected String getLabelFilterSearch() {
    return "Filter";
  }

  @Override
  protected String getLabelItem() {
    return "Phone";
  }

}
