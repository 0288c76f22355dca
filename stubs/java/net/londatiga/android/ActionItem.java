// Stand-in for the modified londatiga QuickAction widget: one item of the popup.
package net.londatiga.android;

import android.graphics.drawable.Drawable;

/**
 * An id, a title and an icon (may be null) for a {@link QuickAction} row.
 */
public class ActionItem {

	private final int actionId;
	private final String title;
	private final Drawable icon;

	public ActionItem(int actionId, String title, Drawable icon) {
		this.actionId = actionId;
		this.title = title;
		this.icon = icon;
	}

	public int getActionId() {
		return actionId;
	}

	public String getTitle() {
		return title;
	}

	public Drawable getIcon() {
		return icon;
	}
}
