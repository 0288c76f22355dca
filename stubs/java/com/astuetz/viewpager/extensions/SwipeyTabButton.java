// Stand-in for the astuetz SwipeyTabs view pager extension: the tab button, usually the root of
// an inflated tab layout. A plain Button; SwipeyTabsView marks the current tab selected.
package com.astuetz.viewpager.extensions;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * One tab of a {@link SwipeyTabsView}.
 */
public class SwipeyTabButton extends Button {

	public SwipeyTabButton(Context context) {
		super(context);
	}

	public SwipeyTabButton(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeyTabButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
}
