/*
 * Gives the Slovenian app family its labels: the constructor binds AA_SLOVENIA, from which the
 * parent takes every type and service, and each override replaces one English label; error, source
 * and message differ from the Bosnian, Croatian and Serbian words.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of Slovenia, in Slovenian.
 */
public final class ControlFilterGroupAppSlovenia extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppSlovenia() {
		super(EnumAndroidCountryApps.AA_SLOVENIA);
	}

	@Override
	protected String getLabelError() {
		return "Napaka";
	}

	@Override
	protected String getLabelSource() {
		return "Vir";
	}

	@Override
	protected String getLabelMessage() {
		return "Sporočilo";
	}

	@Override
	protected String getLabelFilter() {
		// Filter and group share one word, as in the other language subclasses.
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
