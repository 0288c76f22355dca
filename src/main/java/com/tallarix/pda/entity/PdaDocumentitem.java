package com.tallarix.pda.entity;

import com.tallarix.cbadm.entity.CbadmDocitemtype;

/**
 * One item row of a document, with its full item type id. The client writes col15 (installed or
 * not) and col20 ("promo" on its own promo row).
 */
public class PdaDocumentitem {

	private String col1;
	private String col2;
	private String col3;
	private String col4;
	private String col5;
	private String col7;
	private String col8;
	private String col9;
	private String col15;
	private String col20;

	private CbadmDocitemtype cbadmDocitemtype;

	public String getCol1() {
		return col1;
	}

	public String getCol2() {
		return col2;
	}

	public String getCol3() {
		return col3;
	}

	public String getCol4() {
		return col4;
	}

	public String getCol5() {
		return col5;
	}

	public String getCol7() {
		return col7;
	}

	public String getCol8() {
		return col8;
	}

	public String getCol9() {
		return col9;
	}

	public String getCol15() {
		return col15;
	}

	public void setCol15(String col15) {
		this.col15 = col15;
	}

	public String getCol20() {
		return col20;
	}

	public void setCol20(String col20) {
		this.col20 = col20;
	}

	public CbadmDocitemtype getCbadmDocitemtype() {
		return cbadmDocitemtype;
	}
}
