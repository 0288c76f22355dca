package com.tallarix.android.data;

import android.content.Context;

/**
 * Registry of this app's document types. The implementation is loaded by the class name in
 * ConstTextSimple, so it keeps a public no-argument constructor.
 */
public abstract class AbstractControlCustomTypesImpl {

	public abstract DocumentType getDocumentTypeFromCode(Context context, long idToFound);

	public abstract DocumentTypeDesc getDocumentTypeDescFromCode(String idType);

	public abstract Integer findLayotItemTemplate(ItemDesc itemDesc);

	public abstract Integer findLayotFieldsTemplate(DocumentTypeDesc documentTypeDesc);
}
