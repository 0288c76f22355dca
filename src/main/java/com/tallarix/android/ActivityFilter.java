/*
 * Shows the document of a saved filter. It replaces ActivityDocumentList's request reading: the
 * extras carry only a filter id, and the filter's type, service and value are read from the
 * database.
 */
package com.tallarix.android;

import android.os.Bundle;

import com.tallarix.android.db.ControlDbFilter;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.cbpda.entity.CbpdaFilter;

/**
 * Shows the document of a saved filter.
 */
public class ActivityFilter extends ActivityDocumentList {

	@Override
	protected void readRequest(Bundle extras) {
		CbpdaFilter cbpdaFilter = ControlDbFilter.loadFilter(getDbHelper().getSQLiteDatabase(), extras.getLong(ControlDocumentBundle.FILTER_ID));
		// With no such filter, dtid, service and value stay null. The favourites fields are never
		// set here, so a document is always asked for.
		if (cbpdaFilter != null) {
			dtid = cbpdaFilter.getDtid();
			service = cbpdaFilter.getService();
			value = cbpdaFilter.getValue();
		}
	}
}
