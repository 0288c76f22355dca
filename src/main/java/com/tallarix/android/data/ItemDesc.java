package com.tallarix.android.data;

import java.util.ArrayList;
import java.util.List;

/**
 * One item type of a document: its full id, title, fields, and the service and document type that
 * open a tapped row.
 */
public class ItemDesc {

	private final Long id;

	private final String title;

	private final List<FieldDesc> listFieldDesc = new ArrayList<FieldDesc>();

	private String service;

	private Long dtid;

	public ItemDesc(Long id, String title) {
		this.id = id;
		this.title = title;
	}

	public Long getId() {
		return id;
	}

	public List<FieldDesc> getListFieldDesc() {
		return listFieldDesc;
	}

	public void addFieldDesc(FieldDesc fieldDesc) {
		listFieldDesc.add(fieldDesc);
	}

	/**
	 * No item here names a template.
	 */
	public String getTemplate() {
		return null;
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
