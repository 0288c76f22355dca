/*
 * Builds the main system screen's action buttons. addToDashboard gathers actions from filters,
 * document types, favorites, all favorites and settings into one list, lets an optional custom
 * handler take it over, and otherwise creates buttons through ControlSystemButtons, which calls
 * addButton back for each one. addButton lays buttons into a grid whose row width is the menu
 * column count, keeping the grid container, the row being filled and a running count in fields.
 * addToDashboard resets these fields, so each pass builds a new grid.
 */
package com.tallarix.android.system;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.zxing.integration.android.IntentIntegrator;
import com.tallarix.android.ActivityDocumentList;
import com.tallarix.android.ActivitySettings;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.custom.ControlCustomFactoryView;
import com.tallarix.android.custom.ControlCustomViews;
import com.tallarix.android.data.DocumentType;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.prefs.ControlSettingsUser;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.text.ConstTextPartSpecific;
import com.tallarix.android.util.ControlConfigApps;
import com.tallarix.android.view.R;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.tallarix.cbpda.entity.CbpdaFilter;
import com.garritia.android.core.custom.CommandCustom;
import com.garritia.android.core.custom.ControlCustomInstance;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

public class ControlSystemDashboard {

	/**
	 * Fixed at construction; every addToDashboard pass reads these as the source of filter and
	 * document actions.
	 */
	private final List<CbpdaFilter> listFilter;
	private final List<DocumentType> listDocumentType;

	/**
	 * Counts buttons placed into grid rows; tableLayout and tableRow are the grid container and
	 * the row being filled, null outside a build.
	 */
	private int current = 0;
	private LinearLayout tableLayout = null;
	private LinearLayout tableRow = null;

	public ControlSystemDashboard(final List<CbpdaFilter> listFilter, final List<DocumentType> listDocumentType) {
		this.listFilter = listFilter;
		this.listDocumentType = listDocumentType;
	}

	public void addToDashboard(final ActivitySystem activity) {
		// Resetting the count makes the first grid button of this pass open a new row.
		current = 0;
		LinearLayout linearLayoutData = activity.findLinearLayout(R.id.LinearLayoutData);
		List<SystemAction> listAction = ControlObjects.createListGeneric();
		ControlSystemButtons.addActionsFilters(activity, listAction, listFilter);
		ControlSystemButtons.addActionsDocuments(activity, listAction, listDocumentType);
		ControlSystemButtons.addActionsDocumentsFavorites(activity, listAction, listDocumentType);
		// Actions are appended in this order, which becomes the button order: filters, documents,
		// favorites, all favorites, then settings.
		addActionsDocumentsFavoritesAll(activity, listAction);
		addActionsSettingsAndCheck(activity, listAction);

		CommandCustom instance = ControlCustomInstance.getInstance();
		if (instance != null) {
			// A true result skips the default buttons; a false one, like a missing custom
			// instance, builds them from the same list.
			boolean add = instance.handleSystemActions(activity, listAction, linearLayoutData, getButtonSystemSize());
			if (!add) {
				addButtonsForSystemAction(activity, linearLayoutData, listAction);
			}
		} else {
			addButtonsForSystemAction(activity, linearLayoutData, listAction);
		}
		// Dropping the references makes the next pass create a new grid container instead of
		// appending to this one.
		tableLayout = null;
		tableRow = null;
	}

	public void addButtonsForSystemAction(ActivitySystem activity, LinearLayout linearLayoutData, List<SystemAction> listAction) {
		ControlSystemButtons.addButtonForActions(activity, listAction, getButtonSystemSize(), linearLayoutData, this);
		// Custom buttons are appended after the action buttons, only in ERP mode.
		if (ControlCustomFactory.getInstance().isErp()) {
			addCustomButtons(activity, linearLayoutData);
		}
	}

	public void addActionsSettingsAndCheck(final ActivitySystem activity, List<SystemAction> listAction) {
		// In ERP mode settings appear only for admin users and showSettings is not consulted;
		// otherwise showSettings alone decides.
		if (ControlCustomFactory.getInstance().isErp()) {
			boolean admin = ControlSettingsUser.isAdmin(activity);
			if (admin) {
				addActionsSettings(activity, listAction);
			}
		} else if (ControlCustomFactory.getInstance().showSettings()) {
			addActionsSettings(activity, listAction);
		}
	}

	public void addActionsSettings(final ActivitySystem activity, List<SystemAction> listAction) {
		SystemAction systemAction = new AbstractSystemAction() {
			@Override
			public void executeIt() {
				activity.start(activity, ActivitySettings.class);
			}

			@Override
			public String getNameOriginal() {
				// This fixed key is what the button factory receives, while getName supplies the
				// displayed text.
				return "podesavanja";
			}

			@Override
			public String getName() {
				return ConstText.ПОДЕШАВАЊА;
			}
		};
		listAction.add(systemAction);
	}

	public void addActionsDocumentsFavoritesAll(final ActivitySystem activity, List<SystemAction> listAction) {
		if (ControlConfigApps.isShowFavoritesAll()) {
			SystemAction systemAction = new AbstractSystemAction() {
				@Override
				public void executeIt() {
					showDocumentsFavoritesAll(activity);
				}

				@Override
				public String getNameOriginal() {
					return "Favorites";
				}

				@Override
				public String getName() {
					return ConstText.ОМИЉЕНИ;
				}
			};
			listAction.add(systemAction);
		}
	}

	public void addButton(Button button, ViewGroup linearLayoutData, ActivitySystem activitySystem) {
		// With one column the button goes straight into linearLayoutData and no grid is built.
		if (getMenuColumnsNo(activitySystem) == 1) {
			addButtonToView(linearLayoutData, button);
		} else {

			// System Without Icons
			if (ControlConfigApps.isSystemWithoutIcons()) {
				String text = button.getText().toString();
				// Buttons whose text isActionWithoutIcon accepts skip the grid and do not advance
				// current.
				if (ControlConfigApps.isActionWithoutIcon(text)) {
					addButtonToView(linearLayoutData, button);
					return;
				}
			}

			// The grid container is created on the first grid button and added to linearLayoutData
			// only once per pass.
			if (tableLayout == null) {
				tableLayout = ControlAndroidComponents.createLinearLayoutSystem(activitySystem);
				addButtonToView(linearLayoutData, tableLayout);
			}
			// A new row opens every N grid buttons, N being the column count: with 3 columns
			// buttons 0, 3 and 6 open rows, so seven buttons fill rows of 3, 3 and 1.
			if (current % getMenuColumnsNo(activitySystem) == 0) {
				tableRow = ControlAndroidComponents.createLinearRowSystem(activitySystem);
				if (ControlConfigApps.isCenterSystemRow()) {
					tableRow.setGravity(Gravity.CENTER_HORIZONTAL);
				}
				addButtonToView(tableLayout, tableRow);
			}
			current++;
			addButtonToView(tableRow, button);
		}
	}

	private int getMenuColumnsNo(ActivitySystem activitySystem) {
		// Low-density screens take a separate column count from the custom factory.
		return activitySystem.getControlVisionActivityData().isLdpi() ? ControlCustomFactory.getInstance().getMenuColumnsNoLdpi() : ControlCustomFactory.getInstance().getMenuColumnsNo();
	}

	private void addButtonToView(ViewGroup viewGroup, View view) {
		// A null parent or child is skipped without error.
		if (viewGroup != null && view != null) {
			viewGroup.addView(view);
		}
	}

	private void addCustomButtons(ActivitySystem activity, LinearLayout linearLayoutData) {
		ControlCustomViews instance = ControlCustomFactoryView.getInstance();
		instance.addCustomButtons(activity, this, linearLayoutData);
	}

	public void addButtonTestBarCode(ViewGroup viewGroup, final ActivitySystem activity) {
		// The button gets an empty original label, so its visible text comes only from the
		// constant set below.
		Button button = ControlAndroidComponents.createButtonSystemMain(activity, "", getButtonSystemSize());
		button.setText(ConstTextPartSpecific.BARCODE_ОЧИТАЈ_БАР_КОД);
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				testBarCode(activity);
			}
		});
		viewGroup.addView(button);
	}

	private void testBarCode(ActivitySystem activity) {
		// Starts a scan through ZXing's IntentIntegrator; the result comes back through the
		// activity's onActivityResult.
		new IntentIntegrator(activity).initiateScan();
	}

	public Integer getButtonSystemSize() {
		// This fixed size is passed as whDip to the button factory and as the size argument to the
		// custom handler.
		return 70;
	}

	private void showDocumentsFavoritesAll(ActivitySystem activity) {
		// Opens the document list with a bundle that requests all favorites rather than one
		// document type.
		activity.start(activity, ActivityDocumentList.class, ControlDocumentBundle.createBundleShowDocumentFavoritesAll());
	}

}
