package com.tallarix.android.enums;

/**
 * An item type: a small id that means something only together with its document type.
 */
public interface EnumDocumentItemType {

	EnumDocumentType getEnumDocumentType();

	Long getId();

	String getIdFull();

	/**
	 * Document type id times 1000000 plus the item id.
	 */
	Long getIdFull2();
}
