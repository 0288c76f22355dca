package com.tallarix.android.enums;

/**
 * Item kinds of an app filter document beyond its declared item types (ids 1 to 4).
 */
public enum EnumAppFilterItems {
	CATEGORIES(5);

	final int no;

	private EnumAppFilterItems(int no) {
		this.no = no;
	}

	public int getNo() {
		return no;
	}
}
