/*
 * Builds the share message for the filter list screen, where the title names the hosting
 * application, read from its app_name string resource. That title is placed in the common block
 * from CustomDataShareApp, and the block's country comes from EnumAndroidCountryApps.findByFilter.
 */
package com.tallarix.android.layouts.share;

import android.app.Activity;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.CustomDataShare;
import com.tallarix.android.text.ControlResources;
import com.tallarix.common.util.ControlObjectsTallarix;
import com.garritia.android.viewgp.R;

public class CustomDataShareAppFilter implements CustomDataShare
{
	@Override
	public String toData(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		StringBuffer buffer = ControlObjectsTallarix.createStringBuffer();
		
		String title = getTitle(dtid, activityDocument, documentData);

		// The title is passed as the linkApp argument, so it appears on the block's first line in
		// place of a store link and no separate title precedes it.
		addCommon(buffer, title, dtid);

		return buffer.toString();	
	}

	@Override
	public String getTitle(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		return getCommonTitleForOurApp(activityDocument);
	}

	public static String getCommonTitleForOurApp(VisionActivityDocument activityDocument)
	{
		String labelApp = ControlResources.getStringDynamic("Application");
		String labelInstallFromGp = ControlResources.getStringDynamic("Install from Google Play");
		
		// The activity document must supply its activity here, because the app name is read from
		// that activity's string resources.
		Activity visionActivity = activityDocument.getVisionActivity();
		
		String appName = visionActivity.getString(R.string.app_name);
		
		String appNameQuote = " " + "\"" + appName + "\"";
		
		String title = labelInstallFromGp + appNameQuote + " - " + labelApp;
		
		return title;
	}
	
	public static void addCommon(StringBuffer buffer, String linkApp, long dtid)
	{
		EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByFilter(dtid);

		CustomDataShareApp.addCommon(buffer, linkApp, enumAndroidCountryApps);
	}

}
