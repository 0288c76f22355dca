package com.tallarix.android.documents;

import android.os.Bundle;

/**
 * Extras of the document screens.
 */
public class ControlDocumentBundle {

	public static final String FILTER_ID = "filterid";

	public static final String DTID = "dtid";

	public static final String SERVICE = "service";

	public static final String VALUE = "value";

	public static final String FAVORITES = "favorites";

	public static final String FAVORITES_ALL = "favoritesall";

	public static final String FAVORITE_ID = "favoriteid";

	public static Bundle createBundleShowFilter(long filterId) {
		Bundle bundle = new Bundle();
		bundle.putLong(FILTER_ID, filterId);
		return bundle;
	}

	public static Bundle createBundleShowDocumentFavoritesAll() {
		Bundle bundle = new Bundle();
		bundle.putBoolean(FAVORITES_ALL, true);
		return bundle;
	}

	/**
	 * The document the data service answers for this type, service and value, or the type's
	 * favourites.
	 */
	public static Bundle createBundleShowDocument(Long dtid, String service, String value, boolean favorites) {
		Bundle bundle = new Bundle();
		if (dtid != null) {
			bundle.putLong(DTID, dtid);
		}
		bundle.putString(SERVICE, service);
		bundle.putString(VALUE, value);
		bundle.putBoolean(FAVORITES, favorites);
		return bundle;
	}

	/**
	 * A saved document, shown from the database.
	 */
	public static Bundle createBundleShowFavorite(long favoriteId) {
		Bundle bundle = new Bundle();
		bundle.putLong(FAVORITE_ID, favoriteId);
		return bundle;
	}
}
