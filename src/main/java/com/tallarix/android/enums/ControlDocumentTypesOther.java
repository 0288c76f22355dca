/*
 * Holds four small lists of document types, each built by its own static method. Each call
 * allocates a new ArrayList, fills it with fixed EnumDocumentType constants and returns it, and no
 * state is shared between the methods.
 */
package com.tallarix.android.enums;

import java.util.ArrayList;
import java.util.List;

public class ControlDocumentTypesOther {
	

	/**
	 * Returns three entries in this order: PHONE, SITE_CRO_PHONE, SITE_ENG_PHONE.
	 */
	public static List<EnumDocumentType> createListEnumDocumentTypePhones() {
		List<EnumDocumentType> listDocType = new ArrayList<EnumDocumentType>(); 
		listDocType.add(EnumDocumentType.PHONE);
	
		listDocType.add(EnumDocumentType.SITE_CRO_PHONE);
		listDocType.add(EnumDocumentType.SITE_ENG_PHONE);
		
		return listDocType;
	}
	
	/**
	 * Returns a single-entry list. It is still a mutable ArrayList, so the caller can add to it.
	 */
	public static List<EnumDocumentType> createListEnumDocumentTypeText() {
		List<EnumDocumentType> listDocType = new ArrayList<EnumDocumentType>(); 
		listDocType.add(EnumDocumentType.ANDROID_VEST);
		
		return listDocType;
	}

	public static List<EnumDocumentType> createListEnumDocumentTypeRssNews() {
		List<EnumDocumentType> listDocType = new ArrayList<EnumDocumentType>(); 
		listDocType.add(EnumDocumentType.SVET_INFORMACIJA_RSS);
		 
		return listDocType;
	}

	/**
	 * Returns one entry, TAXI, in a fresh list.
	 */
	public static List<EnumDocumentType> createListEnumDocumentTypeTransport() {
		List<EnumDocumentType> listDocType = new ArrayList<EnumDocumentType>(); 

		listDocType.add(EnumDocumentType.TAXI);
		
		return listDocType;
	}
	

}
