package com.tallarix.android.layouts;

/**
 * The layout of a document screen and the handler that fills it (null: the description's fields
 * are shown).
 */
public class DocumentLayoutHandler {

	private final int layout;

	private final DocumentHandler documentHandler;

	public DocumentLayoutHandler(int layout, DocumentHandler documentHandler) {
		this.layout = layout;
		this.documentHandler = documentHandler;
	}

	public int getLayout() {
		return layout;
	}

	public DocumentHandler getDocumentHandler() {
		return documentHandler;
	}
}
