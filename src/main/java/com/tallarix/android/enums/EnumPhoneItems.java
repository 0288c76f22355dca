package com.tallarix.android.enums;

/**
 * Tabs of a phone item. The codes start at 5, like those of EnumAppItems.
 */
public enum EnumPhoneItems {
	PHONE_COMMENTS(5),
	PHONE_PICTURES(6),
	PHONE_RELATEDPHONES(7),
	PHONE_REVIEWS(8),
	PHONE_SPEC(9),
	PHONE_SPEC_NEW(10),
	PHONE_VOTES(11);

	final int no;

	private EnumPhoneItems(int no) {
		this.no = no;
	}

	public int getNo() {
		return no;
	}
}
