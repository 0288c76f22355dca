package com.tallarix.cbadm.entity;

/**
 * The item type of a row: its full id (document type id times 1000000 plus the item id).
 */
public class CbadmDocitemtype {

	private Long id;

	public Long getId() {
		return id;
	}
}
