package com.tallarix.android.doctypes.phones;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.doctypes.ControlFilterGroup;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumPhoneItems;

/**
 * Builds the detail layout of a phone: a title field, a link field shown as a button, and seven
 * tabs.
 */
public class ControlFilterGroupPhonesItem {

  /**
   * Adds the fields and tabs of a phone item.
   * 
   * @param documentTypeDesc the document type desc
   * @param controlFilterGroupPhones the control filter group phones
   */
  protected void addItemsForItem(DocumentTypeDesc documentTypeDesc, ControlFilterGroupPhones controlFilterGroupPhones) {

    // Set document data style
    documentTypeDesc.setDocumentDataStyle("padding:0,0,0,0;");

    // Add Title
    addPhoneField(documentTypeDesc, "COL1", "Title", false, true, false, false,
        "text-align:center;color:label;font-size:medium;padding:0,10,0,10;", true, false);

    // Add Link
    addPhoneField(documentTypeDesc, "COL3", "Link", false, true, false, false,
        "text-align:center;color:label;font-size:medium;margin:0,10,0,10;look:button;", true, true);

    // Add tabs
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_COMMENTS, "Cmments");
    // Each call appends one tab whose title is the last argument; "SpecOld" and "Spec" are
    // separate tabs built from different enum constants.
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_PICTURES, "Pictures");
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_RELATEDPHONES, "Related");
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_REVIEWS, "Reviews");
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_SPEC, "SpecOld");
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_SPEC_NEW, "Spec");
    addCustomItem(documentTypeDesc, controlFilterGroupPhones, EnumPhoneItems.PHONE_VOTES, "Votes");
  }

  /**
   * Add custom item.
   * 
   * @param documentTypeDesc the document type desc
   * @param controlFilterGroupPhones the control filter group phones
   * @param enumPhoneItems the enum phone items
   * @param title the title of the item
   */
  public void addCustomItem(DocumentTypeDesc documentTypeDesc, ControlFilterGroupPhones controlFilterGroupPhones,
      EnumPhoneItems enumPhoneItems, String title) {

    // The tab id is built from both the tab enum and this group's item document type. For
    // ControlFilterGroupPhoneForCountry, that type comes from the country constant.
    EnumDocumentItemTypeCustom itemTypeCustom = new EnumDocumentItemTypeCustom(enumPhoneItems, controlFilterGroupPhones.getTypeItem());
    Long idItem = itemTypeCustom.getIdFull2();
    // The same three flags are passed for every phone tab.
    ControlFilterGroup.createItemCommon(documentTypeDesc, idItem, title, false, true, false);
  }

  /**
   * Adds the phone field.
   * 
   * @param documentTypeDesc the document type desc
   * @param id the id
   * @param label the label
   * @param editable the editable
   * @param showable the showable
   * @param showlabel the showlabel
   * @param labelrow the labelrow
   * @param style the style
   * @param plainText the plain text
   * @param forceTranslate the force translate
   * @return the field desc
   */
  private FieldDesc addPhoneField(DocumentTypeDesc documentTypeDesc, String id, String label, boolean editable, boolean showable,
      boolean showlabel, boolean labelrow, String style, boolean plainText, boolean forceTranslate) {
    // The field is attached to documentTypeDesc first and then configured in place. The returned
    // reference is that same attached object.
    FieldDesc vField;
    vField = new FieldDesc();
    documentTypeDesc.addFieldDesc(vField);
    vField.setId(id);
    vField.setLabel(label);
    vField.setEditable(editable);
    vField.setShowable(showable);
    vField.setShowlabel(showlabel);
    vField.setLabelInSameRow(labelrow);
    vField.setStyle(style);
    vField.setPlainText(plainText);
    // Here the link sets this to true and the title sets it to false.
    vField.setForceTranslate(forceTranslate);
    return vField;
  }

}
