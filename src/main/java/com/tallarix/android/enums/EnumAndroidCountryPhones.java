/*
 * Describes the phone family as one constant that holds six item types and the document type of a
 * single phone. The group and filter document types are not stored; they are read from the group
 * and filter item types, while the single-phone type is stored directly. The find methods search
 * all constants through CountryFamilies.find and return null when no document type of the asked
 * kind has the id. The three action names are the same fixed strings for every constant.
 */
package com.tallarix.android.enums;

/**
 * The phone family: groups, the filtered phone pages and one phone (SITE_ENG_PHONE).
 */
public enum EnumAndroidCountryPhones {
	/**
	 * Argument order is group, subgroup, filter, paging top, paging bottom, search top, phone
	 * type; paging top comes before paging bottom here.
	 */
	SITE_GROUP_PHONES(EnumDocumentItemTypeNews.SITE_GROUP_PHONES, EnumDocumentItemTypeNews.SITE_GROUP_PHONES_SUBGROUP,
			EnumDocumentItemTypeNews.SITE_GROUP_PHONES_FOR_FILTER, EnumDocumentItemTypeNews.SITE_GROUP_PHONES_FOR_FILTER_PAGING_TOP,
			EnumDocumentItemTypeNews.SITE_GROUP_PHONES_FOR_FILTER_PAGING_BOTTOM, EnumDocumentItemTypeNews.SITE_GROUP_PHONES_FOR_FILTER_SEARCH_TOP,
			EnumDocumentType.SITE_ENG_PHONE),
	/**
	 * The lone semicolon ends the constant list; a new family is a new constant above it with the
	 * same seven arguments.
	 */
	;

	private final EnumDocumentItemType ditGroup;
	private final EnumDocumentItemType ditSubgroup;
	private final EnumDocumentItemType ditFilter;
	private final EnumDocumentItemType ditPagingTop;
	private final EnumDocumentItemType ditPagingBottom;
	private final EnumDocumentItemType ditSearchTop;
	private final EnumDocumentType dtApp;

	EnumAndroidCountryPhones(EnumDocumentItemType ditGroup, EnumDocumentItemType ditSubgroup, EnumDocumentItemType ditFilter,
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
	public static EnumAndroidCountryPhones findByGroup(Long dtid) {
		// find calls equals on each stored id, so a null dtid matches nothing and yields null,
		// provided every type id is non-null.
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryPhones::getDtGroup);
	}

	/**
	 * With a single constant this returns SITE_GROUP_PHONES or null.
	 */
	public static EnumAndroidCountryPhones findByFilter(Long dtid) {
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryPhones::getDtFilter);
	}

	public static EnumAndroidCountryPhones findByItem(Long dtid) {
		return CountryFamilies.find(values(), dtid, EnumAndroidCountryPhones::getDtApp);
	}

	public EnumDocumentType getDtGroup() {
		// Derived from the group item type, so the group document type always agrees with
		// ditGroup.
		return ditGroup.getEnumDocumentType();
	}

	public EnumDocumentType getDtFilter() {
		return ditFilter.getEnumDocumentType();
	}

	public EnumDocumentType getDtApp() {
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
	 * Fixed action names, identical for every constant.
	 */
	public String getActionGroup() {
		return "NetActionPhoneGroups";
	}

	public String getActionFilter() {
		return "NetActionPhoneFilter";
	}

	public String getActionApp() {
		return "NetActionPhone";
	}
}
