package com.tallarix.android.doctypes.news;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;

/**
 * Fields of one news: title, the two parts of its text, date, source and its two links.
 */
public class ControlFilterGroupNewsItem {

  /**
   * Adds the fields of a news item.
   * 
   * @param documentTypeDesc the document type desc
   * @param controlFilterGroupNews the control filter group news
   */
  protected void addItemsForItem(DocumentTypeDesc documentTypeDesc, ControlFilterGroupNews controlFilterGroupNews) {
    addNewsField(documentTypeDesc, "COL1", controlFilterGroupNews.getLabelNewsName(), true);
    addNewsField(documentTypeDesc, "COL2", "Text", false);
    addNewsField(documentTypeDesc, "COL3", "Text", false);
    addNewsField(documentTypeDesc, "COL4", "Date", true);
    addNewsField(documentTypeDesc, "COL5", "Source", true);
    addNewsField(documentTypeDesc, "COL6", "Link", true);
    addNewsField(documentTypeDesc, "COL7", "Mobile link", true);
  }

  private void addNewsField(DocumentTypeDesc documentTypeDesc, String id, String label, boolean plainText) {
    FieldDesc vField = new FieldDesc();
    documentTypeDesc.addFieldDesc(vField);
    vField.setId(id);
    vField.setLabel(label);
    vField.setEditable(false);
    vField.setShowable(true);
    vField.setPlainText(plainText);
  }

}
