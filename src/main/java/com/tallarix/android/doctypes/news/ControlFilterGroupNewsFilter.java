package com.tallarix.android.doctypes.news;

import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;

/**
 * Fields of one row of a news page: title, date, group and image.
 */
public class ControlFilterGroupNewsFilter {

  private static final String STYLE_NEWS_NAME =
      "text-align:center;font-size:small;padding:0,2,0,2;color:label;";

  /**
   * Adds the fields of a filter item.
   * 
   * @param itemFilter the item filter
   * @param controlFilterGroupNews the control filter group news
   */
  protected void addItemsForFilter(ItemDesc itemFilter, ControlFilterGroupNews controlFilterGroupNews) {
    addField(itemFilter, "COL2", controlFilterGroupNews.getLabelNewsName(), STYLE_NEWS_NAME, null);
    addField(itemFilter, "COL3", "Date", null, null);
    addField(itemFilter, "COL4", "Group", null, null);
    addField(itemFilter, "COL5", "Image", null, "image");
  }

  private void addField(ItemDesc itemFilter, String id, String label, String style, String type) {
    FieldDesc vField = new FieldDesc();
    itemFilter.addFieldDesc(vField);
    vField.setId(id);
    vField.setLabel(label);
    vField.setEditable(false);
    vField.setShowable(true);
    vField.setStyle(style);
    vField.setType(type);
  }

}
