package com.tallarix.cbpda.entity;

/**
 * A saved filter: a name and the document it opens.
 */
public class CbpdaFilter {

	private final Long id;

	private final String name;

	public CbpdaFilter(Long id, String name) {
		this.id = id;
		this.name = name;
	}

	public Long getId() {
		return id;
	}

	public String getName() {
		return name;
	}
}
