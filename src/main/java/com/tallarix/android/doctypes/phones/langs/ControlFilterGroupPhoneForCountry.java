/*
 * Binds a phone group to one country by reading every document type, item type and service action
 * from the EnumAndroidCountryPhones value given to the constructor. Each getter forwards straight
 * to that value, so all of a group's types and actions come from one country entry, while labels
 * come from the English parent class.
 */
package com.tallarix.android.doctypes.phones.langs;

import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentType;

public final class ControlFilterGroupPhoneForCountry extends ControlFilterGroupPhoneEnglishLang {

  /**
   * Set once in the constructor and not reassigned here; a null argument makes every getter throw
   * NullPointerException.
   */
  private EnumAndroidCountryPhones enumAndroidCountryPhone;

  /**
   * Instantiates a new control filter group phone for country.
   * 
   * @param enumAndroidCountryPhoneParam the enum android country phone param
   */
  public ControlFilterGroupPhoneForCountry(EnumAndroidCountryPhones enumAndroidCountryPhoneParam) {
    this.enumAndroidCountryPhone = enumAndroidCountryPhoneParam;
  }

  @Override
  public final EnumDocumentType getTypeGroup() {
    return this.enumAndroidCountryPhone.getDtGroup();
  }

  @Override
  public final EnumDocumentType getTypeFilter() {
    return this.enumAndroidCountryPhone.getDtFilter();
  }

  /**
   * Maps to the country's app type, which the phone item helper combines with each tab enum to
   * form tab ids.
   */
  @Override
  public final EnumDocumentType getTypeItem() {
    return this.enumAndroidCountryPhone.getDtApp();
  }

  @Override
  public final EnumDocumentItemType getItemTypeGroup() {
    return this.enumAndroidCountryPhone.getDitGroup();
  }

  @Override
  public final EnumDocumentItemType getItemTypeGroupSubgroup() {
    return this.enumAndroidCountryPhone.getDitSubgroup();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilter() {
    return this.enumAndroidCountryPhone.getDitFilter();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilterPagingBottom() {
    return this.enumAndroidCountryPhone.getDitPagingBottom();
  }

  @Override
  public final EnumDocumentItemType getItemTypeFilterPagingTop() {
    return this.enumAndroidCountryPhone.getDitPagingTop();
  }

  /**
   * The search item type comes from the country's top search entry.
   */
  @Override
  public final EnumDocumentItemType getItemTypeFilterSearch() {
    return this.enumAndroidCountryPhone.getDitSearchTop();
  }

  @Override
  protected final String getServiceForGroup() {
    return this.enumAndroidCountryPhone.getActionGroup();
  }

  @Override
  protected final String getServiceForFilter() {
    return this.enumAndroidCountryPhone.getActionFilter();
  }

  /**
   * The item service uses the app action, matching getTypeItem, which also uses the app type.
   */
  @Override
  protected final String getServiceForItem() {
    return this.enumAndroidCountryPhone.getActionApp();
  }

}
