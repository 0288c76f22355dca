/*
 * Mutable bean describing how one column is labelled, typed and shown; descriptions fill it
 * through setters, and the link fields service and dtid stay null for a plain field.
 */
package com.tallarix.android.data;

/**
 * One column ("COL" plus its number) of a document or item. A link field also names the service
 * and the document type its value opens.
 */
public class FieldDesc {

	/**
	 * Column key, as in "COL1", which createItemCommon gives to an item's first column.
	 */
	private String id;

	private String label;

	private String type;

	private String style;

	/**
	 * The flags are false until a setter runs; createItemCommon sets three of them from its
	 * arguments, and createFieldDesc makes a field shown and read-only.
	 */
	private boolean editable;

	private boolean showable;

	private boolean showlabel;

	private boolean labelInSameRow;

	private boolean plainText;

	private boolean forceTranslate;

	/**
	 * Service and document type that a link opens; ControlFilterGroup.addItemLink sets both on
	 * COL1.
	 */
	private String service;

	private Long dtid;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getLabel() {
		return label;
	}

	public void setLabel(String label) {
		this.label = label;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public void setStyle(String style) {
		this.style = style;
	}

	public void setEditable(boolean editable) {
		this.editable = editable;
	}

	public void setShowable(boolean showable) {
		this.showable = showable;
	}

	public void setShowlabel(boolean showlabel) {
		this.showlabel = showlabel;
	}

	public void setLabelInSameRow(boolean labelInSameRow) {
		this.labelInSameRow = labelInSameRow;
	}

	public void setPlainText(boolean plainText) {
		this.plainText = plainText;
	}

	public void setForceTranslate(boolean forceTranslate) {
		this.forceTranslate = forceTranslate;
	}

	public String getService() {
		return service;
	}

	public void setService(String service) {
		this.service = service;
	}

	public Long getDtid() {
		return dtid;
	}

	public void setDtid(Long dtid) {
		this.dtid = dtid;
	}
}
