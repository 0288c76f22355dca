package com.tallarix.android.doctypes.phones;

import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;

/**
 * Control Filer Group Phones. Filter.
 * 
 */
public class ControlFilterGroupPhonesFilter {

  /**
   * Centred small text in the label colour with padding 0,2,0,2.
   */
  private static final String STYLE_PHONE_NAME =
      "text-align:center;font-size:small;padding:0,2,0,2;color:label;";

  /**
   * Adds the fields of a filter item.
   * 
   * @param itemFilter the item filter
   * @param controlFilterGroupPhones the control filter group phones
   */
  protected void addItemsForFilter(ItemDesc itemFilter, ControlFilterGroupPhones controlFilterGroupPhones) {
    // Add image
    addImage(itemFilter, controlFilterGroupPhones);

    // Add phone name
    addPhoneName(itemFilter, controlFilterGroupPhones);
  }

  /**
   * Add phone name.
   * 
   * @param itemFilter the item filter
   * @param controlFilterGroupPhones the control filter group phones
   */
  private void addPhoneName(ItemDesc itemFilter, ControlFilterGroupPhones controlFilterGroupPhones) {
    // This label comes from the language subclass; the English one gives "Phone".
    String labelPhoneName = controlFilterGroupPhones.getLabelPhoneName();
    FieldDesc fieldDesc = new FieldDesc();
    // The field is attached before its setters run and is then configured in place.
    itemFilter.addFieldDesc(fieldDesc);
    fieldDesc.setId("COL3");
    fieldDesc.setLabel(labelPhoneName);
    fieldDesc.setEditable(false);
    fieldDesc.setShowable(true);
    fieldDesc.setStyle(STYLE_PHONE_NAME);
    fieldDesc.setPlainText(true);
  }

  /**
   * The image column COL2 is added before the name column COL3, and it gets no style or plain-text
   * flag.
   */
  private void addImage(ItemDesc itemFilter, ControlFilterGroupPhones controlFilterGroupPhones) {
    FieldDesc fieldDesc = new FieldDesc();
    itemFilter.addFieldDesc(fieldDesc);
    fieldDesc.setId("COL2");
    fieldDesc.setLabel("Image");
    fieldDesc.setEditable(false);
    fieldDesc.setShowable(true);
    fieldDesc.setType("image");
  }

}
