/*
 * Marks news groups as favorites by type and hands the building of filter and item layouts to two
 * helper objects, passing this group along to each. Subclasses supply the news name label through
 * getLabelNewsName.
 */
package com.tallarix.android.doctypes.news;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.doctypes.ControlFilterGroup;

/**
 * News.
 * 
 */
public abstract class ControlFilterGroupNews extends ControlFilterGroup {

  /**
   * Declared final so no news subclass can turn off favorite-by-type.
   */
  @Override
  public final boolean isFavoriteByType() {
    return true;
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void addItemsForFilter(ItemDesc itemFilter) {
    // A new helper is made on each call, so this class keeps no helper state between filter
    // builds.
    ControlFilterGroupNewsFilter cfgNewsFilter = new ControlFilterGroupNewsFilter();
    cfgNewsFilter.addItemsForFilter(itemFilter, this);
  }

  /**
   * {@inheritDoc}
   */
  @Override
  protected void addItemsForItem(DocumentTypeDesc documentTypeDesc) {
    ControlFilterGroupNewsItem cfgNewsItem = new ControlFilterGroupNewsItem();
    cfgNewsItem.addItemsForItem(documentTypeDesc, this);
  }

  /**
   * Get label news name.
   * 
   * @return the string
   */
  protected abstract String getLabelNewsName();

}
