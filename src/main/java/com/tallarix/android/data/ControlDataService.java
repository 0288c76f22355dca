package com.tallarix.android.data;

import android.content.Context;
import android.net.Uri;

import com.tallarix.android.prefs.ControlSettings;
import com.tallarix.pda.entity.PdaDocument;
import com.tallarix.server.common.net.ControlHttpClient;
import com.garritia.library.util.ControlGson;

import java.io.InputStream;
import java.net.URI;

/**
 * Asks the data service for a document: GET {address}/{service}?dtid={id}&value={value}.
 */
public class ControlDataService {

	public static String createUrl(Context context, Long dtid, String service, String value) {
		return ControlSettings.getDataService(context) + "/" + service + "?dtid=" + dtid + "&value=" + Uri.encode(value == null ? "" : value);
	}

	/**
	 * Null when the service cannot be reached or does not answer a document.
	 */
	public static PdaDocument loadDocument(Context context, Long dtid, String service, String value) {
		try {
			InputStream inputStream = ControlHttpClient.getStreamData(new URI(createUrl(context, dtid, service, value)));
			return ControlGson.load(inputStream);
		} catch (Exception e) {
			return null;
		}
	}
}
