/*
 * Represents each ViewPager page as a command object whose subclass inflates that page's view and
 * adds it to the pager container. Callers keep a list of these commands, and the static
 * instantiateItem picks one by page number and runs it through create, which supplies the
 * activity's inflater. The class also turns title lists into arrays and can append an optional
 * promo page.
 */
package com.tallarix.android.layouts.common;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.app.ControlAppLogic;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.viewgp.R;

import java.util.List;

public abstract class CommandCreateAdapterItem {

	public abstract View instantiateItem(View container,
			LayoutInflater layoutInflater);

	/**
	 * Obtains the inflater from the document's activity, so subclasses never need an Activity
	 * reference of their own.
	 */
	public View create(View container, VisionActivityDocument activityDocument) {
		Activity context = activityDocument.getVisionActivity();

		LayoutInflater layoutInflater = context.getLayoutInflater();
		return instantiateItem(container, layoutInflater);
	}

	/**
	 * The container must be a ViewPager, otherwise the cast throws. The view is inserted at child
	 * index 0.
	 */
	public void addItem(View container, View view) {
		((ViewPager) container).addView(view, 0);
	}

	/**
	 * Out-of-range page numbers are clamped instead of throwing. With three commands, -1 selects
	 * index 0 and 5 selects index 2. An empty list still throws on get(0).
	 */
	public static Object instantiateItem(View container, int numberItem,
			List<CommandCreateAdapterItem> listCommandAdapterItem,
			VisionActivityDocument activityDocument) {

		CommandCreateAdapterItem commandItem = null;

		if (numberItem < 0) {
			commandItem = listCommandAdapterItem.get(0);
		} else if (numberItem >= listCommandAdapterItem.size()) {
			commandItem = listCommandAdapterItem
					.get(listCommandAdapterItem.size() - 1);
		} else {
			commandItem = listCommandAdapterItem.get(numberItem);
		}

		return commandItem.create(container, activityDocument);
	}

	public static String[] toStringArray(List<String> listTitle) {
		String arrayStringObject[] = new String[listTitle.size()];
		return listTitle.toArray(arrayStringObject);
	}

	/**
	 * The command is appended only when the promo setting is on. If this runs before other items
	 * are added, the promo page lands at index 0, which lines up with the title order in
	 * SwipeyTabsAdapterApps.
	 */
	public static void createPromoAppsItemPage(
			VisionActivityDocument activityDocument,
			List<CommandCreateAdapterItem> listCommandAdapterItem) {

		boolean showPromoAppsPage = ControlSettingsOnlineGp
				.isShowPromoAppsPage(activityDocument.getVisionActivity());
		if (showPromoAppsPage) {
			listCommandAdapterItem.add(createPromoAppsItem(activityDocument));
		}

	}

	private static CommandCreateAdapterItem createPromoAppsItem(
			final VisionActivityDocument activityDocument) {

		// PROMO APPS
		return new CommandCreateAdapterItem() {

			@Override
			public View instantiateItem(View container,
					LayoutInflater layoutInflater) {

				LinearLayout viewPromo = (LinearLayout) layoutInflater.inflate(
						R.layout.ac_layout_app_promo, null);

				addItem(container, viewPromo);

				// The wall initialisation runs each time the promo page is instantiated, and only
				// when that feature is enabled in the app config.
				if (ControlConfigAppsGp.isShowAppBrain()) {
					ControlAppLogic.initAllWalls(activityDocument);
				}

				return viewPromo;
			}

		};

	}
}
