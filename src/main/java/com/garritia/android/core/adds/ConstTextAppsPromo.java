/*
 * Holds fixed provider labels, each ending in a space so a localized word can be appended after
 * it, plus two helpers that fetch the localized "Applications" string and the "Interestial" label.
 */
package com.garritia.android.core.adds;

import com.tallarix.android.text.ControlResources;
import com.tallarix.android.text.ControlTranslate;

public class ConstTextAppsPromo {
	public static final String TAP4_TAP = "Tap4Tap ";
	public static final String LEAD_BOLT = "LeadBolt ";
	public static final String APP_FLOOD = "AppFlood ";
	public static final String APP_BRAIN = "AppBrain ";
	public static final String EVERBADGE = "Everbadge ";

	public static String getStringApplications() {
		return ControlResources.getStringDynamic("Applications");
	}

	public static String getValueLabelInterestial() {
		return ControlTranslate.getValueLabel("Interestial");
	}
}
