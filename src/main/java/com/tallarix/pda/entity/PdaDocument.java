/*
 * Holds a document as the data service delivers it: fifteen string header columns and a list of
 * item rows. The class has no setters and no constructor, so its values come only from Gson. A
 * column or list missing from the JSON stays null, and the getters return it as it is.
 */
package com.tallarix.pda.entity;

import java.util.List;

/**
 * A document as the data service sends it: the header columns and its item rows. Read by Gson
 * from the field names.
 */
public class PdaDocument {

	private String col1;
	private String col2;
	private String col3;
	private String col4;
	private String col5;
	private String col6;
	private String col7;
	private String col8;
	private String col9;
	private String col10;
	private String col11;
	private String col12;
	private String col13;
	private String col14;
	private String col15;

	/**
	 * The getter returns the list Gson built, not a copy, so changes made through it reach this
	 * document.
	 */
	private List<PdaDocumentitem> pdaDocumentitemList;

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

	public String getCol6() {
		return col6;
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

	public String getCol10() {
		return col10;
	}

	public String getCol11() {
		return col11;
	}

	public String getCol12() {
		return col12;
	}

	public String getCol13() {
		return col13;
	}

	public String getCol14() {
		return col14;
	}

	public String getCol15() {
		return col15;
	}

	public List<PdaDocumentitem> getPdaDocumentitemList() {
		return pdaDocumentitemList;
	}
}
