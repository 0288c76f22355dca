/*
 * Builds the dashboard's system actions and document shortcut buttons. The addActions methods each
 * append SystemAction objects for filters or shown document types to a list the caller supplies.
 * addButtonForActions then turns each action into a button, wires its click and hands it to
 * ControlSystemDashboard for placement. Document actions and shortcut listeners both end in
 * ControlDocumentShortcuts.showDocuments, differing in the favorites flag and the sixth argument.
 * addDocuments adds custom menu entries and, unless the document type hides its toolbar, toolbar
 * navigation.
 */
package com.tallarix.android.system;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.tallarix.android.ActivityFilter;
import com.tallarix.android.ActivitySystem;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.DocumentType;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.documents.ControlDocumentBundle;
import com.tallarix.android.documents.ControlDocumentToolbar;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.text.ConstText;
import com.tallarix.android.util.ControlConfigApps;
import com.tallarix.android.view.control.ControlAndroidComponents;
import com.tallarix.android.view.control.ControlIcons;
import com.tallarix.cbpda.entity.CbpdaFilter;
import com.garritia.android.core.custom.CommandCustom;
import com.garritia.android.core.custom.ControlCustomInstance;

import java.util.List;

public class ControlSystemButtons {

	/**
	 * A null listFilter adds nothing; otherwise one action per filter is appended in list order,
	 * and both its names are the filter name captured when the action is built.
	 */
	public static void addActionsFilters(final ActivitySystem activitySystem, List<SystemAction> listSystemAction, List<CbpdaFilter> listFilter) {
		if (listFilter != null) {
			for (final CbpdaFilter cbpdaFilter : listFilter) {
				final String filterName = cbpdaFilter.getName();
				SystemAction systemAction = new AbstractSystemAction() {
					@Override
					public void executeIt() {
						// The id is read from the captured filter at click time and passed in a
						// bundle to ActivityFilter.
						long filterId = cbpdaFilter.getId();
						Bundle bundle = ControlDocumentBundle.createBundleShowFilter(filterId);
						activitySystem.start(activitySystem, ActivityFilter.class, bundle);
					}

					@Override
					public String getNameOriginal() {
						return filterName;
					}

					public String getName() {
						return filterName;
					}
				};
				listSystemAction.add(systemAction);
			}
		}
	}

	public static void addActionsDocuments(final ActivitySystem activitySystem, List<SystemAction> listSystemAction,
			List<DocumentType> listDocumentType) {
		if (listDocumentType != null) {
			for (final DocumentType documentType : listDocumentType) {
				// Only document types whose isShow is true get an action; getNameOriginal gives
				// the raw label and getName the translated one.
				if (documentType.isShow()) {
					SystemAction systemAction = new AbstractSystemAction() {
						@Override
						public void executeIt() {
							// Passes false for favorites, where the favorites variant passes true,
							// and false as the sixth argument, where shortcut listeners pass true.
							ControlDocumentShortcuts.showDocuments(activitySystem, documentType.getId(), false, documentType.getService(), documentType.isServicelist(), false, documentType.getInitdata());
						}

						@Override
						public String getNameOriginal() {
							return documentType.getLabel();
						}

						@Override
						public String getName() {
							return documentType.getLabelTranslated();
						}
					};
					listSystemAction.add(systemAction);
				}
			}
		}
	}

	public static void addActionsDocumentsFavorites(final ActivitySystem activitySystem, List<SystemAction> listSystemAction, List<DocumentType> listDocumentType) {
		if (listDocumentType != null) {
			// When the custom factory turns favorites off, nothing is added even if document types
			// are present.
			boolean showFavorites = ControlCustomFactory.getInstance().showFavorites();
			if (showFavorites) {
				// The suffix is read once and captured by every favorites action, whose getName
				// appends it to the translated label.
				final String favoritesSuffix = ConstText.ОМИЉЕНИ_СУФИКС;
				for (final DocumentType documentType : listDocumentType) {
					// A type needs isShow and not isNofavorites, so a type can appear among the
					// plain document actions but not among the favorites.
					if (!documentType.isNofavorites() && documentType.isShow()) {
						SystemAction systemAction = new AbstractSystemAction() {
							@Override
							public void executeIt() {
								ControlDocumentShortcuts.showDocuments(activitySystem, documentType.getId(), true, documentType.getService(), documentType.isServicelist(), false, documentType.getInitdata());
							}

							@Override
							public String getNameOriginal() {
								return documentType.getLabel();
							}

							@Override
							public String getName() {
								return documentType.getLabelTranslated() + favoritesSuffix;
							}
						};
						listSystemAction.add(systemAction);
					}
				}
			}
		}
	}

	/**
	 * Buttons are created in list order, so the order in which the addActions calls ran becomes
	 * the order on screen; a null list adds nothing.
	 */
	public static void addButtonForActions(ActivitySystem activitySystem, List<SystemAction> listAction, Integer whDip, LinearLayout linearLayoutData, ControlSystemDashboard controlSystemDashboard) {
		if (listAction != null) {
			for (SystemAction systemAction : listAction) {
				String labelOriginal = systemAction.getNameOriginal();
				String labelTranslated = systemAction.getName();
				// The untranslated name goes to the button factory and the translated name becomes
				// the visible text.
				Button button = ControlAndroidComponents.createButtonSystemMain(activitySystem, labelOriginal, whDip);
				button.setText(labelTranslated);
				// With AbstractSystemAction this sets a click listener that runs executeIt; an
				// action that overrides connectWithView decides its own wiring.
				systemAction.connectWithView(button);
				// The dashboard decides whether the button goes straight into linearLayoutData or
				// into its current grid row.
				controlSystemDashboard.addButton(button, linearLayoutData, activitySystem);
			}
		}
	}

	public static void addDocuments(VisionActivityDocument activityDocument, List<DocumentType> list) {
		CommandCustom instance = ControlCustomInstance.getInstance();
		// Without a custom instance no custom menu is added, but the toolbar step below still
		// runs.
		if (instance != null) {
			Activity visionActivity = activityDocument.getVisionActivity();
			instance.addCustomMenu(visionActivity);
		}

		DocumentTypeDesc documentTypeDesc = activityDocument.getDocumentData().getDocumentTypeDesc();
		// A missing document type description counts as not hiding the toolbar.
		if(documentTypeDesc == null || !documentTypeDesc.isHideToolbar()) {
			// add documents to toolbar
			if (ControlConfigApps.isShowNavigationInBar()) {
				ControlDocumentToolbar.addMoreActionsToolbar(activityDocument);
			}
		}
		
	}

	/**
	 * Builds a small-icon shortcut chosen by name, wires it to open the given document type, and
	 * appends it to the shortcut row.
	 */
	public static void addButtonDocumentsToBar(VisionActivityDocument activityDocument, LinearLayout linearLayoutDocumentShortcuts, String name, Long dtid, boolean favorites, String service, boolean serviceList, String initData) {
		ImageButton button = ControlAndroidComponents.createButtonShortcut(activityDocument.getVisionActivity());
		ControlIcons.setImageSmall(button, name, activityDocument.getVisionActivity());
		addDocumentShortcutListener(activityDocument, dtid, favorites, service, serviceList, initData, button);
		linearLayoutDocumentShortcuts.addView(button);
	}

	/**
	 * This and the following overload differ only in taking an ImageButton or a Button; both pass
	 * true as the sixth showDocuments argument.
	 */
	public static void addDocumentShortcutListener(final VisionActivityDocument activityDocument, final Long dtid, final boolean favorites, final String service, final boolean serviceList, final String initData,
			ImageButton button) {
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ControlDocumentShortcuts.showDocuments(activityDocument, dtid, favorites, service, serviceList, true, initData);
			}
		});
	}

	public static void addDocumentShortcutListener(final VisionActivityDocument activityDocument, final Long dtid, final boolean favorites, final String service, final boolean serviceList, final String initData,
			Button button) {
		button.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				ControlDocumentShortcuts.showDocuments(activityDocument, dtid, favorites, service, serviceList, true, initData);
			}
		});
	}

}
