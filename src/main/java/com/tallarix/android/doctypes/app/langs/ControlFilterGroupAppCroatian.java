/*
 * Gives the Croatian app family its labels: the constructor binds SITE_CRO_APP, from which the
 * parent takes every document type, item type and service, and each of the seven overrides
 * replaces one English label of the parent with Croatian text.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of the Croatian site, in Croatian.
 */
public final class ControlFilterGroupAppCroatian extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppCroatian() {
		super(EnumAndroidCountryApps.SITE_CRO_APP);
	}

	@Override
	protected String getLabelError() {
		return "Greška";
	}

	@Override
	protected String getLabelSource() {
		return "Izvor";
	}

	@Override
	protected String getLabelMessage() {
		return "Poruka";
	}

	@Override
	protected String getLabelFilter() {
		// Filter and group share one word, so the two screens carry the same heading.
		return "Aplikacije";
	}

	@Override
	protected String getLabelGroup() {
		return "Aplikacije";
	}

	@Override
	protected String getLabelFilterSearch() {
		return "Filter";
	}

	@Override
	protected String getLabelItem() {
		return "Aplikacija";
	}
}
