package com.garritia.android.core.custom;

import java.util.List;

/**
 * Languages (ISO 639-2 codes) in which a promoted app has its own name. This app promotes none of
 * them, so there are no constants.
 */
public enum EnumLanguageAppNamesForBrasil2014Results {
	;

	private final List<String> countryCodes;

	private final String appNameMusic;

	private EnumLanguageAppNamesForBrasil2014Results(List<String> countryCodes, String appNameMusic) {
		this.countryCodes = countryCodes;
		this.appNameMusic = appNameMusic;
	}

	public List<String> getCountryCodes() {
		return countryCodes;
	}

	public String getAppNameMusic() {
		return appNameMusic;
	}
}
