/*
 * Gives the Macedonian app family its labels: the constructor binds SITE_MAC_APP, from which the
 * parent takes every document type, item type and service, and each of the seven overrides
 * replaces one English label with a Macedonian word in Cyrillic script.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.enums.EnumAndroidCountryApps;

/**
 * Apps of the Macedonian site, in Macedonian.
 */
public final class ControlFilterGroupAppMacedonia extends ControlFilterGroupAppForCountry {

	public ControlFilterGroupAppMacedonia() {
		super(EnumAndroidCountryApps.SITE_MAC_APP);
	}

	@Override
	protected String getLabelError() {
		return "Грешка";
	}

	@Override
	protected String getLabelSource() {
		return "Извор";
	}

	@Override
	protected String getLabelMessage() {
		return "Порака";
	}

	@Override
	protected String getLabelFilter() {
		// Filter and group read the same plural, while the item label is the singular form.
		return "Апликации";
	}

	@Override
	protected String getLabelGroup() {
		return "Апликации";
	}

	@Override
	protected String getLabelFilterSearch() {
		return "Филтер";
	}

	@Override
	protected String getLabelItem() {
		return "Апликација";
	}
}
