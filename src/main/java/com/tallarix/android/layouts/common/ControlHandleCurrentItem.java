/*
 * Restores and saves the selected page of a ViewPager across pauses by keeping it in a
 * DocumentData property. Each screen type uses its own key. On setup, a stored Integer page is
 * restored. Otherwise the default page is chosen by whether the promo page exists. A pause
 * callback is then registered that writes the pager's current page back under the same key, so the
 * next setup call can restore it.
 */
package com.tallarix.android.layouts.common;

import android.support.v4.view.ViewPager;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.garritia.android.core.adds.ControlSettingsOnlineGp;
import com.garritia.android.core.listeners.ExecuteCode;

public class ControlHandleCurrentItem {

	public static void handleCurrentAppItem(
			VisionActivityDocument activityDocument,
			final DocumentData documentData, final ViewPager mPager) {

		handleCurrentItem(activityDocument, documentData, mPager,
				"appcurrentpageitem");

	}

	public static void handleCurrentNewsItem(
			VisionActivityDocument activityDocument,
			final DocumentData documentData, final ViewPager mPager) {

		handleCurrentItem(activityDocument, documentData, mPager,
				"newscurrentpageitem");

	}

	public static void handleCurrentPhoneItem(
			VisionActivityDocument activityDocument,
			final DocumentData documentData, final ViewPager mPager) {

		handleCurrentItem(activityDocument, documentData, mPager,
				"phonecurrentpageitem");

	}

	public static void handleCurrentTextItem(
			VisionActivityDocument activityDocument,
			final DocumentData documentData, final ViewPager mPager) {

		handleCurrentItem(activityDocument, documentData, mPager,
				"textcurrentpageitem");

	}

	/**
	 * The four public wrappers differ only in the key, so each screen type remembers its page
	 * separately.
	 */
	public static void handleCurrentItem(
			VisionActivityDocument activityDocument,
			final DocumentData documentData, final ViewPager mPager,
			final String keyCurrentItem) {

		Object propertyCurrentPage = documentData.getProperty(keyCurrentItem);

		// A missing property, or one that is not an Integer, both fall back to the default page.
		if (propertyCurrentPage != null) {

			if (propertyCurrentPage instanceof Integer) {

				Integer currentPageItem = (Integer) propertyCurrentPage;
				mPager.setCurrentItem(currentPageItem);

			} else {

				mPager.setCurrentItem(getCurrentItemNo(activityDocument));

			}

		} else {

			mPager.setCurrentItem(getCurrentItemNo(activityDocument));

		}
		// Adds a one-pixel gap between adjacent pages.
		mPager.setPageMargin(1);

		ExecuteCode executeCodePause = new ExecuteCode() {

			@Override
			public void execute(ActivityVisionCommonCore activityCommon) {

				int currentItem = mPager.getCurrentItem();

				// The page is read at pause time rather than being tracked on every swipe, so only
				// the last page before the pause is stored.
				documentData.addProperty(keyCurrentItem, currentItem);

			}
		};

		activityDocument.setExecuteCodePause(executeCodePause);

	}

	/**
	 * Returns 1 when the promo page is shown, so the first page after it is selected, and 0
	 * otherwise.
	 */
	public static int getCurrentItemNo(
			VisionActivityDocument activityDocument) {

		boolean showPromoAppsPage = ControlSettingsOnlineGp
				.isShowPromoAppsPage(activityDocument.getVisionActivity());

		return showPromoAppsPage ? 1 : 0;

	}

}
