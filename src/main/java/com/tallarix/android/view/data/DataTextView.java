package com.tallarix.android.view.data;

import com.tallarix.android.view.components.ControlServiceActions;

/**
 * A column that holds visible text and, after a "|", an optional link: a web address, or a value
 * or request for the data service.
 */
public class DataTextView {

	private String text;

	private String link;

	public void parse(String column) {
		int separator = column.indexOf('|');
		if (separator < 0) {
			text = column;
			link = null;
		} else {
			text = column.substring(0, separator);
			link = column.substring(separator + 1);
		}
	}

	public String getText() {
		return text;
	}

	public String getLink() {
		return link;
	}

	public boolean isLink() {
		return ControlServiceActions.isWebLink(link);
	}

	public boolean isService() {
		return link != null && link.length() > 0 && !isLink();
	}
}
