/*
 * Builds its pages once, in the constructor. The promo apps page comes first, then the text filter
 * page. The filter page is created only when the pager instantiates it. It then inflates the main
 * text-filter layout, attaches it to the container, and has a new CommandFilterTextListView fill
 * it from the document data and country texts.
 */
package com.tallarix.android.layouts.textfilter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.common.CommandCreateAdapterItem;
import com.tallarix.android.layouts.common.PagerAdapterCommon;
import com.garritia.android.viewgp.R;

public class PagerAdapterTextFilters extends PagerAdapterCommon {



	final DocumentTypeDesc documentTypeDesc;
	final DocumentData documentData;
	final EnumAndroidCountryTexts enumAndroidCountryTexts;

	public PagerAdapterTextFilters(
			final VisionActivityDocument activityDocument
			, int length
			, final DocumentTypeDesc documentTypeDesc
			, final DocumentData documentData
			, final EnumAndroidCountryTexts enumAndroidCountryTexts
			) {
		super(activityDocument);
		this.documentTypeDesc= documentTypeDesc;
		this.documentData = documentData;
		this.enumAndroidCountryTexts = enumAndroidCountryTexts;

		// Adds the promo page to the shared list ahead of the text page, so the text page follows
		// it.
		CommandCreateAdapterItem.createPromoAppsItemPage(activityDocument, list);

		list.add(new CommandCreateAdapterItem (){
			@Override
			public View instantiateItem(final View container, LayoutInflater layoutInflater) {

				RelativeLayout relativeLayout = (RelativeLayout) layoutInflater.inflate(R.layout.ac_layout_textfilters_main, null);
				
				// The layout is attached to the container before its list is filled.
				addItem(container, relativeLayout);


				// Built again each time this page is instantiated, so no list state survives the
				// page being recreated.
				CommandFilterTextListView commandFilterListView= new CommandFilterTextListView();

				Activity activity = activityDocument.getVisionActivity();
				commandFilterListView.initFilterListPage(activityDocument, documentTypeDesc, documentData, enumAndroidCountryTexts, activity, relativeLayout);

				return relativeLayout;
			}

		});
	}

}
