/*
 * Fixes the country of the shared per-country app family to Australia through its constructor.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of Australia, in English.
 */
public final class ControlFilterGroupAppAustralia extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppAustralia() {
		super(EnumAndroidCountryApps.AA_AUSTRALIA);
	}
}
