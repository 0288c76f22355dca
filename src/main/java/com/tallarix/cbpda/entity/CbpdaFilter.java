package com.tallarix.cbpda.entity;

/**
 * A saved filter: its name and the document it opens (document type, service and value).
 */
public class CbpdaFilter {

	private final Long id;

	private final String name;

	private final Long dtid;

	private final String service;

	private final String value;

	public CbpdaFilter(Long id, String name, Long dtid, String service, String value) {
		this.id = id;
		this.name = name;
		this.dtid = dtid;
		this.service = service;
		this.value = value;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public Long getDtid() {
		return dtid;
	}

	public String getService() {
		return service;
	}

	public String getValue() {
		return value;
	}
}
