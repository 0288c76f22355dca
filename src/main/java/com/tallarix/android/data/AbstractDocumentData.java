package com.tallarix.android.data;

import com.tallarix.pda.appbeans.PdaDocumentitemAppSessionBean;

/**
 * The rows of a document by full item type id.
 */
public abstract class AbstractDocumentData {

	/**
	 * Null when the document has no row of that item type.
	 */
	public abstract PdaDocumentitemAppSessionBean getPdaDocumentitemAppSession(Long fullItemTypeId);
}
