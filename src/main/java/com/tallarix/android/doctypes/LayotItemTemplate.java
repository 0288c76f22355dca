package com.tallarix.android.doctypes;

/**
 * Named layouts a description can ask for by its template. This app's descriptions name none.
 */
public enum LayotItemTemplate {
	;

	private final String name;

	private final Integer layout;

	private LayotItemTemplate(String name, Integer layout) {
		this.name = name;
		this.layout = layout;
	}

	public String getName() {
		return name;
	}

	public Integer getLayout() {
		return layout;
	}
}
