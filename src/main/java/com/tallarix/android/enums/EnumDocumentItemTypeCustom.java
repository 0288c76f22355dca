package com.tallarix.android.enums;

/**
 * An item type built at run time from a code of EnumAppItems, EnumPhoneItems or EnumAppFilterItems
 * and the document type it belongs to. Those codes start at 5, above the ids 1 to 4 of the declared
 * item types, so the full ids never meet.
 */
public class EnumDocumentItemTypeCustom {

	private final long no;

	private final EnumDocumentType enumDocumentType;

	public EnumDocumentItemTypeCustom(EnumAppItems enumAppItems, EnumDocumentType enumDocumentType) {
		this.no = enumAppItems.getNo();
		this.enumDocumentType = enumDocumentType;
	}

	public EnumDocumentItemTypeCustom(EnumPhoneItems enumPhoneItems, EnumDocumentType enumDocumentType) {
		this.no = enumPhoneItems.getNo();
		this.enumDocumentType = enumDocumentType;
	}

	public EnumDocumentItemTypeCustom(EnumAppFilterItems enumAppFilterItems, EnumDocumentType enumDocumentType) {
		this.no = enumAppFilterItems.getNo();
		this.enumDocumentType = enumDocumentType;
	}

	// same formula as the declared item types
	public Long getIdFull2() {
		return this.enumDocumentType.getId() * 1000000L + this.no;
	}
}
