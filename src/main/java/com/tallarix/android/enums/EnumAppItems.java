/*
 * Numbers each item with a fixed code that is not its ordinal. The codes run from 5 to 18, so code
 * equals ordinal plus 5 only while the declaration order is kept.
 */
package com.tallarix.android.enums;

public enum EnumAppItems {
	REVIEWS(5),
	PERMISIONDESCR(6),
	RATINGSUM(7),
	DEVELOPEREMAIL(8),
	DEVELOPERPRIVACY(9),
	UPDATEDATE(10),
	REQUIRESANDROID(11),
	CONTENTRATING(12),
	VIDEOS(13),
	SIMILAR_APP_GP(14),
	SAME_DEVELOPER_APP_GP(15),
	ICON_MAIN(16),
	ICON_PROMO(17),
	SCREENSHOT(18);
	
	
	final int no;
	
	private EnumAppItems(int no) {
		this.no = no;
	}

	public int getNo() {
		return no;
	}
}
