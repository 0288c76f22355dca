package com.tallarix.android.layouts.textfilter;

import com.tallarix.pda.entity.PdaDocument;

public class ControlTextGetData {

	/**
	 * Always returns the fixed group name. pdaDocument is not read.
	 */
	public static String getGroupName(PdaDocument pdaDocument) {
		//Document column2 is page no 
		return "Tekstovi";
	}
}
