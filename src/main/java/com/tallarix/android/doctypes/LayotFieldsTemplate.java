package com.tallarix.android.doctypes;

/**
 * Named layouts a description can ask for by its template. This app's descriptions name none.
 */
public enum LayotFieldsTemplate {
	;

	private final String name;

	private final Integer layout;

	private LayotFieldsTemplate(String name, Integer layout) {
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
