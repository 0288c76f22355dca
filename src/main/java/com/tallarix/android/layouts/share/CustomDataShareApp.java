/*
 * Builds the plain-text share message for one app entry: a title, then a block with the entry's
 * store link plus links to this application and a per-country site, and, when a description
 * exists, the description followed by the same block again. The static addCommon overloads are
 * reused by the filter and group share classes, which pick the country enum their own way and pass
 * it to the enum overload.
 */
package com.tallarix.android.layouts.share;

import android.text.Html;

import com.tallarix.android.custom.ControlCustom;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.DocumentData;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.layouts.CustomDataShare;
import com.tallarix.android.text.ConstUrl;
import com.tallarix.android.text.ControlResources;
import com.tallarix.common.util.ControlObjectsTallarix;
import com.tallarix.pda.entity.PdaDocument;

public class CustomDataShareApp implements CustomDataShare
{
	private static final String NL = "\n";
	
	@Override
	public String toData(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		StringBuffer buffer = ControlObjectsTallarix.createStringBuffer();
		
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		// Column 5 holds the shared app's package name, so for "com.a.b" the link becomes
		// MARKET_CORE + "/apps/details?id=com.a.b".
		String packageNameApp = pdaDocument.getCol5();
		
		String linkApp = ConstUrl.MARKET_CORE + "/apps/details?id=" + packageNameApp;
		
		String title = getTitle(dtid, activityDocument, documentData);
		
		buffer.append(title);

		addCommon(buffer, linkApp, dtid);

		String descr = pdaDocument.getCol10();
		
		// With no description the message ends after the first common block; otherwise HTML markup
		// is turned into plain text before it is appended and the block is repeated.
		if (descr != null)
		{
			descr = Html.fromHtml(descr).toString();
			
			buffer.append(descr);
			
			buffer.append(NL);
			buffer.append(NL);
			
			addCommon(buffer, linkApp, dtid);
		}
		
		return buffer.toString();	
	}
	
	public static void addCommon(StringBuffer buffer, String linkApp, long dtid)
	{
		// The country is looked up from dtid as an item id, whereas the filter and group variants
		// use findByFilter and findByGroup.
		EnumAndroidCountryApps enumAndroidCountryApps = EnumAndroidCountryApps.findByItem(dtid);

		addCommon(buffer, linkApp, enumAndroidCountryApps);
	}
	
	public static void addCommon(StringBuffer buffer, String linkApp, EnumAndroidCountryApps enumAndroidCountryApps)
	{
		ControlCustom controlCustom = ControlCustomFactory.getInstance();
		
		// The second store link points at the running application's own package, not at the shared
		// entry.
		String packageName = controlCustom.getPackageName();
		
		String linkVisionApp = ConstUrl.MARKET_CORE + "/apps/details?id=" + packageName;
		
		String countryFolder = enumAndroidCountryApps.getCountryNameSafeForLink();
		
		String linkSite = "http://www.shop.example/" + countryFolder + "/";

		buffer.append(NL);
		buffer.append(NL);
		buffer.append(linkApp);
		buffer.append(NL);
		buffer.append(NL);
		
		buffer.append(NL);
		
		buffer.append("( --->  " + linkVisionApp + " )");
		
		// The site link is left out when the country's link-safe name puts the text "theme" into
		// it.
		if (!linkSite.contains("theme"))
		{
			buffer.append(NL);
			buffer.append(NL);
			buffer.append("( --->  " + linkSite + " )");
		}
		
		buffer.append(NL);
		buffer.append(NL);
		buffer.append(NL);
	}

	@Override
	public String getTitle(long dtid, VisionActivityDocument activityDocument, DocumentData documentData)
	{
		PdaDocument pdaDocument = documentData.getPdaDocument();
		
		// The title takes the form <install label> "<name>" - <application label>, with both
		// labels resolved at run time; a null column 1 shows as null inside the quotes.
		String labelApp = ControlResources.getStringDynamic("Application");
		String labelInstallFromGp = ControlResources.getStringDynamic("Install from Google Play");
		
		String appName = pdaDocument.getCol1();
		
		String appNameQuote =  " " + "\"" + appName + "\"";
		
		String title = labelInstallFromGp + appNameQuote + " - " + labelApp;
		
		return title;
	}
}
