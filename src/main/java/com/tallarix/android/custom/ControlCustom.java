package com.tallarix.android.custom;

import android.app.Activity;
import android.view.View;

import java.util.List;

/**
 * Configuration of one app built on the framework.
 */
public interface ControlCustom {

	String getPackageName();

	/**
	 * An ERP build has no ads, analytics or promos.
	 */
	boolean isErp();

	boolean isAutoInstallScript();

	boolean showFavorites();

	boolean showSettings();

	int getMenuColumnsNo();

	int getMenuColumnsNoLdpi();

	/**
	 * A banner of the app's own when no AdMob id is set; may be null.
	 */
	View getAddView(Activity activity);

	/**
	 * The document types the dashboard and the document toolbars offer, in order.
	 */
	List<Long> getDocumentTypeIds();
}
