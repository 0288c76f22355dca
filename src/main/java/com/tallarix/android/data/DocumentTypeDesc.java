package com.tallarix.android.data;

import java.util.ArrayList;
import java.util.List;

/**
 * Full description of a document type: its header fields and one ItemDesc per item type.
 */
public class DocumentTypeDesc {

	private final Long id;

	private final String label;

	private final List<FieldDesc> listFieldDesc = new ArrayList<FieldDesc>();

	private final List<ItemDesc> listItemDesc = new ArrayList<ItemDesc>();

	private String documentDataStyle;

	public DocumentTypeDesc(Long id, String label) {
		this.id = id;
		this.label = label;
	}

	public Long getId() {
		return id;
	}

	public String getLabel() {
		return label;
	}

	public List<FieldDesc> getListFieldDesc() {
		return listFieldDesc;
	}

	public void addFieldDesc(FieldDesc fieldDesc) {
		listFieldDesc.add(fieldDesc);
	}

	public List<ItemDesc> getListItemDesc() {
		return listItemDesc;
	}

	public void addItemDesc(ItemDesc itemDesc) {
		listItemDesc.add(itemDesc);
	}

	/**
	 * No description here names a fields template, so the common layout is used.
	 */
	public String getTemplate() {
		return null;
	}

	public boolean isHideToolbar() {
		return false;
	}

	public void setDocumentDataStyle(String documentDataStyle) {
		this.documentDataStyle = documentDataStyle;
	}
}
