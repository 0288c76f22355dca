/*
 * Sets up phone groups that are always favorite by type. The filter layout is built by
 * ControlFilterGroupPhonesFilter, which adds an image field and then a name field labelled by
 * getLabelPhoneName. The item layout is built by ControlFilterGroupPhonesItem, which adds a title,
 * a link and seven tabs keyed by getTypeItem.
 */
package com.tallarix.android.doctypes.phones;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.doctypes.ControlFilterGroup;

/**
 * Phones.
 * 
 */
public abstract class ControlFilterGroupPhones extends ControlFilterGroup {

  @Override
  public final boolean isFavoriteByType() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void addItemsForFilter(ItemDesc itemFilter) {
    ControlFilterGroupPhonesFilter cfgPhonesFilter =
        new ControlFilterGroupPhonesFilter();
    // Field order follows the helper: COL2 image first, then the COL3 name.
    cfgPhonesFilter.addItemsForFilter(itemFilter, this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void addItemsForItem(DocumentTypeDesc documentTypeDesc) {
    ControlFilterGroupPhonesItem cfgPhonesItem =
        new ControlFilterGroupPhonesItem();
    // Tab ids are built from each phone item enum together with this group's getTypeItem, so they
    // change with the subclass's item type.
    cfgPhonesItem.addItemsForItem(documentTypeDesc, this);
  }

  /**
   * Get label phone name.
   * 
   * @return the string
   */
  protected abstract String getLabelPhoneName();

}
