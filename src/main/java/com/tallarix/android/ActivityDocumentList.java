package com.tallarix.android;

import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.Action;
import com.tallarix.android.data.ControlDataService;
import com.tallarix.android.data.ControlDocumentTypes;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.db.ControlDbFavorite;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.ControlLayouts;
import com.tallarix.android.layouts.CustomDataShare;
import com.tallarix.android.layouts.DocumentLayoutHandler;
import com.tallarix.android.system.ControlSystemButtons;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.view.R;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;
import com.tallarix.android.view.title.ControlTitle;
import com.tallarix.android.view.title.ControlToolbarActions;
import com.tallarix.cbpda.entity.CbpdaFavorite;
import com.tallarix.pda.entity.PdaDocument;
import com.garritia.android.core.activities.VisionActivity;
import com.garritia.library.consts.ConstMethods;
import com.garritia.library.consts.ControlObjects;
import com.garritia.library.util.ControlGson;

import java.util.List;

/**
 * Shows one document: asks the data service for it in the background (or reads a saved one from
 * the favourites), then sets the layout that ControlLayouts gives for its type and lets the handler
 * fill it; a type without a handler shows the fields of its description. In favourites mode it
 * lists the saved documents instead.
 */
public class ActivityDocumentList extends VisionActivity implements VisionActivityDocument {

	public static final String ERROR_NOT_LOADED = "The document could not be loaded.";

	protected Long dtid;

	protected String service;

	protected String value;

	/**
	 * The favourites of dtid's family (or all of them) are listed instead of a document.
	 */
	private boolean favorites;

	private boolean favoritesAll;

	/**
	 * A saved document is shown from the database instead of being asked for.
	 */
	private Long favoriteId;

	private List<CbpdaFavorite> listFavorites;

	private PdaDocument pdaDocument;

	private DocumentTypeDesc documentTypeDesc;

	private DocumentData documentData;

	private DocumentLayoutHandler documentLayoutHandler;

	private GestureDetector gestureDetector;

	@Override
	public boolean useDb() {
		return true;
	}

	@Override
	public void onVisionCreate(Bundle savedInstanceState) {
		setContentView(R.layout.layout_document);
		readRequest(getIntent().getExtras());
		final SQLiteDatabase database = getDbHelper().getSQLiteDatabase();
		runSlowInThread(new Action() {
			@Override
			public void initSlow() {
				if (favorites) {
					listFavorites = ControlDbFavorite.loadFavorites(database, favoritesAll ? null : dtid);
					return;
				}
				if (favoriteId != null) {
					CbpdaFavorite cbpdaFavorite = ControlDbFavorite.loadFavorite(database, favoriteId);
					dtid = cbpdaFavorite.getDtid();
					pdaDocument = ControlGson.load(cbpdaFavorite.getDocument());
				} else {
					pdaDocument = ControlDataService.loadDocument(ActivityDocumentList.this, dtid, service, value);
				}
				documentTypeDesc = ControlDocumentTypes.getDocumentTypeDesc(ActivityDocumentList.this, dtid);
			}

			@Override
			public void updateAfterSlow() {
				if (favorites) {
					showFavorites();
				} else {
					showDocument();
				}
			}
		});
	}

	/**
	 * The document type, service and value to ask for, or the favourites to show.
	 */
	protected void readRequest(Bundle extras) {
		dtid = extras.containsKey(ControlDocumentBundle.DTID) ? extras.getLong(ControlDocumentBundle.DTID) : null;
		service = extras.getString(ControlDocumentBundle.SERVICE);
		value = extras.getString(ControlDocumentBundle.VALUE);
		favoritesAll = extras.getBoolean(ControlDocumentBundle.FAVORITES_ALL);
		favorites = favoritesAll || extras.getBoolean(ControlDocumentBundle.FAVORITES);
		favoriteId = extras.containsKey(ControlDocumentBundle.FAVORITE_ID) ? extras.getLong(ControlDocumentBundle.FAVORITE_ID) : null;
	}

	/**
	 * The titles of the favourites; a tap shows the saved document.
	 */
	private void showFavorites() {
		documentData = new DocumentData(new PdaDocument(), null);
		ControlTitle.setTextTitle(this, favoritesAll ? ConstText.ОМИЉЕНИ
				: ControlDocumentTypes.getControlCustomTypes().getDocumentTypeFromCode(this, dtid).getLabelTranslated() + ConstText.ОМИЉЕНИ_СУФИКС);
		LinearLayout linearLayoutFields = findLinearLayout(R.id.LinearLayoutDocumentFields);
		for (final CbpdaFavorite cbpdaFavorite : listFavorites) {
			TextView textView = new TextView(this);
			textView.setText(cbpdaFavorite.getTitle());
			textView.setTextAppearance(android.R.style.TextAppearance_Medium);
			textView.setPadding(0, 12, 0, 12);
			textView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					start(ActivityDocumentList.this, ActivityDocumentList.class, ControlDocumentBundle.createBundleShowFavorite(cbpdaFavorite.getId()));
				}
			});
			linearLayoutFields.addView(textView);
		}
		ControlSystemButtons.addDocuments(this, ControlDocumentTypes.getDocumentTypes(this));
	}

	private void showDocument() {
		if (pdaDocument == null) {
			showSystemError(ERROR_NOT_LOADED);
			return;
		}
		documentData = new DocumentData(pdaDocument, documentTypeDesc);
		documentLayoutHandler = ControlLayouts.getDocumentLayoutHandler(dtid, this);
		setContentView(documentLayoutHandler.getLayout());
		getOrCreateControlVisionActivityData().placeBanner();
		if (documentTypeDesc != null) {
			ControlTitle.setTextTitle(this, documentTypeDesc.getLabel());
		}
		if (documentLayoutHandler.getDocumentHandler() != null) {
			handle();
		} else {
			showFields();
		}
		CustomDataShare customDataShare = ControlLayouts.getCustomDataShare(dtid, this);
		if (customDataShare != null) {
			ControlToolbarActions.addShare(this, dtid, customDataShare);
		}
		ControlSystemButtons.addDocuments(this, ControlDocumentTypes.getDocumentTypes(this));
	}

	/**
	 * Shown again: the handler builds its pages anew on the views it set up, and brings back the
	 * pager page and grid positions that it keeps in the document data.
	 */
	@Override
	protected void onVisionResume() {
		if (documentLayoutHandler != null && documentLayoutHandler.getDocumentHandler() != null) {
			handle();
		}
	}

	private void handle() {
		ControlLayouts.handle(documentLayoutHandler.getDocumentHandler(), this, dtid, documentTypeDesc, documentData,
				ControlObjects.<IncrItemsView> createListGeneric(), ControlObjects.<IncrItemsEdit> createListGeneric());
	}

	/**
	 * Each shown field of the description with its value: a picture for an image field, else its
	 * label and text.
	 */
	private void showFields() {
		LinearLayout linearLayoutFields = findLinearLayout(R.id.LinearLayoutDocumentFields);
		if (linearLayoutFields == null || documentTypeDesc == null) {
			return;
		}
		for (FieldDesc fieldDesc : documentTypeDesc.getListFieldDesc()) {
			String column = getColumn(fieldDesc.getId());
			if (ConstMethods.isEmptyOrNull(column)) {
				continue;
			}
			if ("image".equals(fieldDesc.getType())) {
				SmartImageView smartImageView = new SmartImageView(this);
				smartImageView.setAdjustViewBounds(true);
				smartImageView.setImageUrl(column);
				linearLayoutFields.addView(smartImageView);
			} else {
				TextView textViewLabel = new TextView(this);
				textViewLabel.setText(fieldDesc.getLabel());
				textViewLabel.setTextAppearance(android.R.style.TextAppearance_Small);
				linearLayoutFields.addView(textViewLabel);
				TextView textViewValue = new TextView(this);
				textViewValue.setText(column);
				textViewValue.setTextAppearance(android.R.style.TextAppearance_Medium);
				linearLayoutFields.addView(textViewValue);
			}
		}
	}

	/**
	 * The header column with the field's id ("COL3" is col3), null when there is none.
	 */
	private String getColumn(String fieldId) {
		try {
			return (String) PdaDocument.class.getMethod("getCol" + fieldId.substring(3)).invoke(pdaDocument);
		} catch (Exception e) {
			return null;
		}
	}

	@Override
	public void addMenuActions() {
		addMenuBack();
		addMenuExit();
	}

	@Override
	public DocumentData getDocumentData() {
		return documentData;
	}

	@Override
	public void setGestureListener(GestureDetector gestureDetector) {
		this.gestureDetector = gestureDetector;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent motionEvent) {
		if (gestureDetector != null) {
			gestureDetector.onTouchEvent(motionEvent);
		}
		return super.dispatchTouchEvent(motionEvent);
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}
}
