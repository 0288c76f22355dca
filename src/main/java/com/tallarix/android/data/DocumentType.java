package com.tallarix.android.data;

import com.tallarix.android.text.ControlTranslate;

/**
 * Short description of a document type: what the dashboard needs to show a button for it and to
 * ask the data service for its document.
 */
public class DocumentType {

	private final Long id;

	private final String label;

	private final String service;

	private final boolean nofavorites;

	private final Long idGroup;

	public DocumentType(Long id, String label, String service, boolean nofavorites, Long idGroup) {
		this.id = id;
		this.label = label;
		this.service = service;
		this.nofavorites = nofavorites;
		this.idGroup = idGroup;
	}

	public Long getId() {
		return id;
	}

	/**
	 * Every described type may be shown.
	 */
	public boolean isShow() {
		return true;
	}

	public String getService() {
		return service;
	}

	/**
	 * The service answers one document, never a list of them.
	 */
	public boolean isServicelist() {
		return false;
	}

	/**
	 * Value of the first request; empty asks the service for the type's default document.
	 */
	public String getInitdata() {
		return "";
	}

	public String getLabel() {
		return label;
	}

	public String getLabelTranslated() {
		return ControlTranslate.getValueLabel(label);
	}

	public boolean isNofavorites() {
		return nofavorites;
	}

	/**
	 * The group type of its family: the favourites of a family are listed under it.
	 */
	public Long getIdGroup() {
		return idGroup;
	}
}
