package com.tallarix.android.view.components;

import android.net.Uri;

import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.tallarix.android.view.data.DataTextView;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;

import java.util.List;

/**
 * Navigation: a link field or an item names the service and the document type, the caller or the
 * tapped row gives the value, and the document they ask for opens in a new document screen.
 */
public class ControlServiceActions {

	public static DataTextView parseDataTextViewFromCol1(List<PdaDocumentitem> listEntity, int position) {
		DataTextView dataTextView = new DataTextView();
		dataTextView.parse(listEntity.get(position).getCol1());
		return dataTextView;
	}

	/**
	 * A web link opens in the browser; otherwise the link is the value for the field's service.
	 */
	public static void handleLink(VisionActivityDocument activityDocument, DataTextView dataTextView, FieldDesc fieldDesc) {
		if (dataTextView.isLink()) {
			ControlAndroidComponents.openUrlInBrowser(activityDocument.getVisionActivity(), dataTextView.getLink());
		} else {
			goTo(activityDocument, fieldDesc, dataTextView.getLink());
		}
	}

	public static void goTo(VisionActivityDocument activityDocument, FieldDesc fieldDesc, String value) {
		if (fieldDesc == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), ControlServiceActions.class, "FieldDesc", value);
			return;
		}
		openDocument(activityDocument, fieldDesc.getDtid(), fieldDesc.getService(), value);
	}

	/**
	 * Opens the tapped row: its col1 is the value for the item's service.
	 */
	public static void executeService(VisionActivityDocument activityDocument, ItemDesc itemDesc, PdaDocumentitem pdaDocumentitem) {
		if (itemDesc == null) {
			ControlBugs.sendVisionExceptionNull(activityDocument.getVisionActivity(), ControlServiceActions.class, "ItemDesc", pdaDocumentitem.getCol1());
			return;
		}
		openDocument(activityDocument, itemDesc.getDtid(), itemDesc.getService(), pdaDocumentitem.getCol1());
	}

	/**
	 * A link written as a whole request, "service?dtid=id&value=value".
	 */
	public static void openServiceLink(VisionActivityDocument activityDocument, String link) {
		Uri uri = Uri.parse(link);
		String dtid = uri.getQueryParameter("dtid");
		openDocument(activityDocument, dtid == null ? null : Long.valueOf(dtid), uri.getPath(), uri.getQueryParameter("value"));
	}

	public static boolean isWebLink(String link) {
		return link != null && (link.startsWith("http://") || link.startsWith("https://"));
	}

	private static void openDocument(VisionActivityDocument activityDocument, Long dtid, String service, String value) {
		activityDocument.start(activityDocument.getVisionActivity(), ActivityDocumentList.class,
				ControlDocumentBundle.createBundleShowDocument(dtid, service, value, false));
	}
}
