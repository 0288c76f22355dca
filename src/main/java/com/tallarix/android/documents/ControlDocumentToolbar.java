/*
 * Fills the document screen's toolbar and shortcut bar. addMoreActionsToolbar first tries to add
 * the favourite action and then rebuilds the shortcut bar from the app's document types.
 * addFavorite adds nothing when the document has no type description, favourites are switched off
 * for the build, or the type is unknown or opts out. Its click handler uses the document data and
 * type captured when the toolbar was built, saves the current document to the database and
 * confirms with a toast.
 */
package com.tallarix.android.documents;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentType;
import com.tallarix.android.db.ControlDbFavorite;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.system.ControlSystemButtons;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.view.R;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.activities.VisionActivity;

public class ControlDocumentToolbar {

	/**
	 * "Add to favourites" for a document whose type allows favourites, and one shortcut per
	 * document type of the app in the screen's shortcut bar.
	 */
	public static void addMoreActionsToolbar(VisionActivityDocument activityDocument) {
		addFavorite(activityDocument);
		LinearLayout linearLayoutShortcuts = (LinearLayout) activityDocument.findViewById(R.id.LinearLayoutDocumentShortcuts);
		// A layout without the shortcut bar still gets the favourite action, because it was added
		// before this check.
		if (linearLayoutShortcuts == null) {
			return;
		}
		// Clearing first keeps repeated calls from stacking duplicate buttons.
		linearLayoutShortcuts.removeAllViews();
		// One button per document type, in the order getDocumentTypes returns them, each carrying
		// the type's label, id, service, service-list flag and initial data.
		for (DocumentType documentType : ControlDocumentTypes.getDocumentTypes(activityDocument.getVisionActivity())) {
			ControlSystemButtons.addButtonDocumentsToBar(activityDocument, linearLayoutShortcuts, documentType.getLabel(), documentType.getId(), false,
					documentType.getService(), documentType.isServicelist(), documentType.getInitdata());
		}
	}

	private static void addFavorite(VisionActivityDocument activityDocument) {
		final DocumentData documentData = activityDocument.getDocumentData();
		if (documentData.getDocumentTypeDesc() == null || !ControlCustomFactory.getInstance().showFavorites()) {
			return;
		}
		final VisionActivity activity = (VisionActivity) activityDocument.getVisionActivity();
		// The type id keys the lookup below and is stored with the favourite.
		final Long dtid = documentData.getDocumentTypeDesc().getId();
		final DocumentType documentType = ControlDocumentTypes.getControlCustomTypes().getDocumentTypeFromCode(activity, dtid);
		// Unknown types and types flagged nofavorites get no action.
		if (documentType == null || documentType.isNofavorites()) {
			return;
		}
		ControlToolbarActions.addFavorite(activityDocument, new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Read at click time, so the saved document is the one shown when the button is
				// pressed.
				PdaDocument pdaDocument = documentData.getPdaDocument();
				// Falls back to the type's label when COL1 is null, so a document without COL1 is
				// saved under the type label.
				String title = pdaDocument.getCol1() != null ? pdaDocument.getCol1() : documentType.getLabel();
				// Stored under the type's group id and the document type id.
				ControlDbFavorite.saveFavorite(activity.getDbHelper().getSQLiteDatabase(), documentType.getIdGroup(), dtid, title, pdaDocument);
				Toast.makeText(activity, ConstText.DODATO_U_OMILJENE, Toast.LENGTH_SHORT).show();
			}
		});
	}
}
