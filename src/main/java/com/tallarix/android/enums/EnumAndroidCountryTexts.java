/*
 * Describes the text family as one constant that holds six item types and the document type of a
 * single text. The group and filter document types are derived from the matching item types, while
 * the single-text type is stored directly. The find methods scan all constants through
 * CountryFamilies.find and give null when no document type of the asked kind carries the id.
 * ControlFilterGroupTextForCountry reads every getter here, including the three fixed action
 * names.
 */
package com.tallarix.android.enums;

/**
 * The text family: groups, the filtered text pages and one text (ANDROID_VEST).
 */
public enum EnumAndroidCountryTexts {
	/**
	 * Arguments run group, subgroup, filter, paging top, paging bottom, search top, text type;
	 * swapping the two paging items would swap top and bottom on the page.
	 */
	SITE_GROUP_TEXT(EnumDocumentItemTypeNews.SITE_GROUP_TEXT, EnumDocumentItemTypeNews.SITE_GROUP_TEXT_SUBGROUP,
			EnumDocumentItemTypeNews.SITE_GROUP_TEXT_FOR_FILTER, EnumDocumentItemTypeNews.SITE_GROUP_TEXT_FOR_FILTER_PAGING_TOP,
			EnumDocumentItemTypeNews.SITE_GROUP_TEXT_FOR_FILTER_PAGING_BOTTOM, EnumDocumentItemTypeNews.SITE_GROUP_TEXT_FOR_FILTER_SEARCH_TOP,
			EnumDocumentType.ANDROID_VEST),
	/**
	 * Ends the constant list; another family would be another constant above it with all seven
	 * arguments.
	 */
	;

	private final EnumDocumentItemType ditGroup;
	private final EnumDocumentItemType ditSubgroup;
	private final EnumDocumentItemType ditFilter;
	private final EnumDocumentItemType ditPagingTop;
	private final EnumDocumentItemType ditPagingBottom;
	private final EnumDocumentItemType ditSearchTop;
	private final EnumDocumentType dtApp;

	EnumAndroidCountryTexts(EnumDocumentItemType ditGroup, EnumDocumentItemType ditSubgroup, EnumDocumentItemType ditFilter,
			EnumDocumentItemType ditPagingTop, EnumDocumentItemType ditPagingBottom, EnumDocumentItemType ditSearchTop,
			EnumDocumentType dtApp) {
		this.ditGroup = ditGroup;
		this.ditSubgroup = ditSubgroup;
		this.ditFilter = ditFilter;
		this.ditPagingTop = ditPagingTop;
		this.ditPagingBottom = ditPagingBottom;
		this.ditSearchTop = ditSearchTop;
		this.dtApp = dtApp;
	}

	/**
	 * The family whose group type has this id, or null.
	 */
	public static EnumAndroidCountryTexts findByGroup(Long dtid) {
		// A null dtid matches no constant and yields null, provided each stored type id is
		// non-null.
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryTexts::getDtGroup);
	}

	public static EnumAndroidCountryTexts findByFilter(Long dtid) {
		// With only SITE_GROUP_TEXT declared, the result is that constant or null.
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryTexts::getDtFilter);
	}

	public static EnumAndroidCountryTexts findByItem(Long dtid) {
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryTexts::getDtApp);
	}

	public EnumDocumentType getDtGroup() {
		// Taken from the group item type, so the two always agree.
		return ditGroup.getEnumDocumentType();
	}

	public EnumDocumentType getDtFilter() {
		return ditFilter.getEnumDocumentType();
	}

	public EnumDocumentType getDtApp() {
		// Stored directly; for SITE_GROUP_TEXT it is ANDROID_VEST.
		return dtApp;
	}

	public EnumDocumentItemType getDitGroup() {
		return ditGroup;
	}

	public EnumDocumentItemType getDitSubgroup() {
		return ditSubgroup;
	}

	public EnumDocumentItemType getDitFilter() {
		return ditFilter;
	}

	public EnumDocumentItemType getDitPagingTop() {
		return ditPagingTop;
	}

	public EnumDocumentItemType getDitPagingBottom() {
		return ditPagingBottom;
	}

	public EnumDocumentItemType getDitSearchTop() {
		return ditSearchTop;
	}

	/**
	 * The same action names for every constant, independent of its fields.
	 */
	public String getActionGroup() {
		return "NetActionTextGroups";
	}

	public String getActionFilter() {
		return "NetActionTextFilter";
	}

	public String getActionApp() {
		return "NetActionText";
	}
}
