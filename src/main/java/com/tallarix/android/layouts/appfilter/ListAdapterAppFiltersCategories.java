/*
 * Renders each app-filter category row as a translated category name followed by its app count in
 * brackets, plus a category icon fetched from a URL built from the untranslated name. Rows are
 * recycled through convertView: a recycled view that lacks the title view is reported through
 * ControlBugs and replaced by a freshly inflated row. Each icon view remembers the URL it last
 * loaded, and the bitmap is cleared and reloaded only when the row's URL differs from it. The
 * constructor also reads a font from a raw resource into the typeface field, going through a
 * temporary file in the cache directory.
 */
package com.tallarix.android.layouts.appfilter;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.loopj.android.image.SmartImageView;
import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.layouts.common.AbstractListAdapterItems;
import com.tallarix.android.text.ControlTranslate;
import com.tallarix.android.view.control.ControlIconNames;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.core.controls.ControlBugs;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ConstMethods;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class ListAdapterAppFiltersCategories extends AbstractListAdapterItems {

	/**
	 * Set once in the constructor; it is null whenever getFontFromRes fails.
	 */
	final Typeface typeface;

	public ListAdapterAppFiltersCategories(
			ActivityVisionCommonCore activityVisionCommonCore,
			List<PdaDocumentitem> listEntity) {
		super(activityVisionCommonCore, listEntity);

		typeface = getFontFromRes(R.raw.chantelliantiqua);
	}

	/**
	 * Typeface.createFromFile takes a file path, so the raw resource is first copied to a
	 * temporary file in the cache directory. Every failure ends in null: an IOException returns
	 * null directly, and any other exception is printed and falls through to the final return.
	 */
	private Typeface getFontFromRes(int resource) {
		try {
			final String TAG = "FontResource";
			Typeface tf = null;
			InputStream is;
			Activity activity = activityVisionCommonCore.getVisionActivity();
			try {
				is = activity.getResources().openRawResource(resource);
			} catch (Resources.NotFoundException e) {
				Log.e(TAG, "Could not find font in resources!");
				is = null;
			}

			String outPath = activity.getCacheDir() + "/tmp.raw";

			try {

				// The buffer is sized from available(), and the loop keeps copying until read
				// returns 0 or -1.
				byte[] buffer = new byte[is.available()];
				BufferedOutputStream bos = new BufferedOutputStream(
						new FileOutputStream(outPath));
				try {
					int l = 0;
					while ((l = is.read(buffer)) > 0)
						bos.write(buffer, 0, l);
				} finally {
					bos.close();
					is.close();
				}

				// Create a typeface from the cached temp font file,
				// then delete the file.

				tf = Typeface.createFromFile(outPath);
				// The fixed name tmp.raw is reused on every call, and the file is deleted once the
				// typeface has been built from it.
				new File(outPath).delete();
			} catch (IOException e) {
				Log.e(TAG, "Error reading in font!");
				return null;
			}

			Log.d(TAG, "Successfully loaded font.");

			return tf;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LinearLayout linearLayoutAppFilter;
		if (convertView == null) {
			Activity activity = activityVisionCommonCore.getVisionActivity();
			LayoutInflater layoutInflater = activity.getLayoutInflater();
			linearLayoutAppFilter = (LinearLayout) layoutInflater.inflate(
					R.layout.ac_layout_appfilters_categoryitem, null);
		} else {
			// A recycled view may come from a different row layout, so it is checked for the title
			// view before reuse.
			linearLayoutAppFilter = (LinearLayout) convertView;
			TextView textViewTitle = (TextView) linearLayoutAppFilter
					.findViewById(R.id.TextViewIdAppFilterCategoryTitle);
			if (textViewTitle == null) {
				ControlBugs
						.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(),
								ListAdapterAppFiltersCategories.class,
								"ConvertViewTVTitle",
								ListAdapterAppFiltersCategories.class);

				Activity activity = activityVisionCommonCore.getVisionActivity();
				LayoutInflater layoutInflater = activity.getLayoutInflater();
				linearLayoutAppFilter = (LinearLayout) layoutInflater.inflate(
						R.layout.ac_layout_appfilters_categoryitem, null);
			}
		}

		// col1 holds the raw category name and col2 the app count; for example, col1 "Games" and
		// col2 "12" give the label "<translated Games> (12)".
		PdaDocumentitem pdaDocumentitem = listEntity.get(position);

		String categoryOriginal = pdaDocumentitem.getCol1();

		TextView textViewTitle = (TextView) linearLayoutAppFilter
				.findViewById(R.id.TextViewIdAppFilterCategoryTitle);
		if (textViewTitle != null) {
			String category = ControlTranslate.getValueLabel(categoryOriginal);
			String noOfApps = pdaDocumentitem.getCol2();
			String countText = " (" + noOfApps + ")";
			textViewTitle.setText(category + countText);
		} else {
			ControlBugs.sendVisionExceptionNull(activityVisionCommonCore.getVisionActivity(),
					ListAdapterAppFiltersCategories.class,
 					"TVTitle",
					ListAdapterAppFiltersCategories.class);
		}

		// The icon URL uses the untranslated name passed through fix, so it does not depend on the
		// display language.
		String url = "http://images.storefront.example/data/appgroupimages/commoncategories/"
				+ fix(categoryOriginal) + ".png";

		SmartImageView smartImageViewGroupImage = (SmartImageView) linearLayoutAppFilter
				.findViewById(R.id.ImageViewIdAppFilterCategoryTitle);

		if (smartImageViewGroupImage != null) {
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			// When a recycled row already shows this URL, it keeps its bitmap; otherwise the old
			// image is cleared and a grey placeholder shows while the new one loads.
			if (idUrlContact == null || !idUrlContact.equals(url)) {
				smartImageViewGroupImage.setImageBitmap(null);
				smartImageViewGroupImage.setBackgroundColor(Color
						.parseColor("#66666666"));

				setSmartImageViewGroupImage(smartImageViewGroupImage, url);
			}
		}

		return linearLayoutAppFilter;
	}

	/**
	 * Non-null names go through ControlIconNames.tryOtherDrawableName; null is returned as is, and
	 * string concatenation then puts "null" into the URL.
	 */
	private String fix(String nameOriginal) {
		if (nameOriginal != null) {
			nameOriginal = ControlIconNames.tryOtherDrawableName(nameOriginal);
		}

		return nameOriginal;
	}

	/**
	 * Loads the URL only when it differs from the view's stored one, or when no URL is stored yet.
	 * A null or empty URL makes the view INVISIBLE, which keeps its space in the layout.
	 */
	public void setSmartImageViewGroupImage(
			SmartImageView smartImageViewGroupImage, String url) {
		if (!ConstMethods.isEmptyOrNull(url)) {
			String idUrlContact = smartImageViewGroupImage.getIdUrlContact();
			if (idUrlContact != null) {
				if (!idUrlContact.equals(url)) {
					smartImageViewGroupImage.setImageUrl(url);
					smartImageViewGroupImage.setVisibility(View.VISIBLE);
				}
			} else {
				smartImageViewGroupImage.setImageUrl(url);
				smartImageViewGroupImage.setVisibility(View.VISIBLE);
			}
		} else {
			smartImageViewGroupImage.setVisibility(View.INVISIBLE);
		}
	}

}
