package com.tallarix.android.custom;

import android.app.Activity;
import android.view.View;

import com.tallarix.android.enums.EnumDocumentType;

import java.util.Arrays;
import java.util.List;

/**
 * This app: the Islamic theme, with ads, analytics and promos, settings, favourites, and four kinds
 * of documents: Islamic apps, news, phones and texts.
 */
public class ControlCustomSpecific implements ControlCustom {

	@Override
	public String getPackageName() {
		return "com.garritia.android.themeislamic";
	}

	@Override
	public boolean isErp() {
		return false;
	}

	@Override
	public boolean isAutoInstallScript() {
		return false;
	}

	@Override
	public boolean showFavorites() {
		return true;
	}

	@Override
	public boolean showSettings() {
		return true;
	}

	@Override
	public int getMenuColumnsNo() {
		return 3;
	}

	@Override
	public int getMenuColumnsNoLdpi() {
		return 2;
	}

	@Override
	public View getAddView(Activity activity) {
		return null;
	}

	@Override
	public List<Long> getDocumentTypeIds() {
		return Arrays.asList(EnumDocumentType.AA_THEMEISLAMIC_GA.getId(), EnumDocumentType.SITE_GN.getId(),
				EnumDocumentType.SITE_GROUP_PHONES.getId(), EnumDocumentType.SITE_GROUP_TEXT_FOR_FILTER.getId());
	}
}
