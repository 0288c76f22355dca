package com.tallarix.android.data;

public class ControlIsDebugGp {

	/**
	 * vraca link do servisa za potrebe debug-a android aplikacije
	 */
	public static String getLinkServicesDebug() {
		
		// A fixed value, so every call returns the same base address.
		return "http://192.168.3.105:8080/androidsrbija";				
	}

}
