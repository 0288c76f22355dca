/*
 * Binds the AA_INDIA app family and keeps the parent's English labels, since it overrides nothing.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of India, in English.
 */
public final class ControlFilterGroupAppIndia extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppIndia() {
		super(EnumAndroidCountryApps.AA_INDIA);
	}
}
