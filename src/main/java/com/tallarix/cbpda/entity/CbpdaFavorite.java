package com.tallarix.cbpda.entity;

/**
 * A saved document: its type, the group type of its family, a title and the document as JSON.
 */
public class CbpdaFavorite {

	private final Long id;

	private final Long dtid;

	private final String title;

	private final String document;

	public CbpdaFavorite(Long id, Long dtid, String title, String document) {
		this.id = id;
		this.dtid = dtid;
		this.title = title;
		this.document = document;
	}

	public Long getId() {
		return id;
	}

	public Long getDtid() {
		return dtid;
	}

	public String getTitle() {
		return title;
	}

	public String getDocument() {
		return document;
	}
}
