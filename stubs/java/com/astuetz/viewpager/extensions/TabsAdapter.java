// Stand-in for the astuetz SwipeyTabs view pager extension: the adapter that makes the tabs.
package com.astuetz.viewpager.extensions;

import android.view.View;

/**
 * Supplies the tab view for each page of the pager.
 */
public interface TabsAdapter {

	/** Returns a new tab view for the page at {@code position}. */
	View getView(int position);
}
