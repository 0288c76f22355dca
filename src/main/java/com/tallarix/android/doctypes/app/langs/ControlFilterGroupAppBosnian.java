/*
 * Gives the Bosnian app family its labels: the constructor binds the AA_BOSNA constant, from which
 * the parent takes every document type, item type and service, and each override swaps one English
 * label of the parent for a Bosnian word.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of Bosnia, in Bosnian.
 */
public final class ControlFilterGroupAppBosnian extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppBosnian() {
		// The constant fixes which documents and services this group serves; the labels below do
		// not depend on it.
		super(EnumAndroidCountryApps.AA_BOSNA);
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
