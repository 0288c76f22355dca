/*
 * Builds the share message for a group screen the same way as the filter variant, reusing its
 * title and the common block, but picks the country by group id through findByGroup.
 */
package com.tallarix.android.layouts.share;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.CustomDataShare;
import com.tallarix.common.util.ControlObjectsTallarix;

public class CustomDataShareAppGroup implements CustomDataShare
{
	@Override
	public String toData(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		StringBuffer buffer = ControlObjectsTallarix.createStringBuffer();
		
		String title = getTitle(dtid, activityDocument, documentData);
		
		// As in the filter variant, the title fills the link slot of the common block.
		addCommon(buffer, title, dtid);

		return buffer.toString();	
	}

	@Override
	public String getTitle(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		return CustomDataShareAppFilter.getCommonTitleForOurApp(activityDocument);
	}

	public static void addCommon(StringBuffer buffer, String linkApp, long dtid)
	{
		EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByGroup(dtid);
		
		CustomDataShareApp.addCommon(buffer, linkApp, enumAndroidCountryApps);
	}
}
