/*
 * Describes one app family for the document screens. Every type, item type and service getter is
 * final and reads the constant passed to the constructor, so subclasses can change only the
 * labels. describeFilter adds a categories item, whose full id is built from the filter type, to
 * the parent's filter description. The two addItems hooks lay out the columns of an app row and of
 * one app, and both take their title label from getLabelItem, so a language subclass that
 * overrides it renames those columns too.
 */
package com.tallarix.android.doctypes.app.langs;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.doctypes.ControlFilterGroup;
import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAppFilterItems;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentItemTypeCustom;
import com.tallarix.android.enums.EnumDocumentType;

/**
 * App family of one country or theme. Every document type, item type and service comes from the
 * given constant; the labels are English unless a language subclass gives its own.
 */
public class ControlFilterGroupAppForCountry extends ControlFilterGroup {

	/**
	 * Holds the family; every type and service getter reads it, and nothing reassigns it after
	 * construction.
	 */
	private final EnumAndroidCountryApps enumAndroidCountryApps;

	/**
	 * The constant must not be null, since every getter dereferences it without a check.
	 */
	public ControlFilterGroupAppForCountry(EnumAndroidCountryApps enumAndroidCountryAppsParam) {
		this.enumAndroidCountryApps = enumAndroidCountryAppsParam;
	}

	@Override
	public final EnumDocumentType getTypeGroup() {
		return this.enumAndroidCountryApps.getDtGroup();
	}

	@Override
	public final EnumDocumentType getTypeFilter() {
		return this.enumAndroidCountryApps.getDtFilter();
	}

	@Override
	public final EnumDocumentType getTypeItem() {
		return this.enumAndroidCountryApps.getDtApp();
	}

	@Override
	public final EnumDocumentItemType getItemTypeGroup() {
		return this.enumAndroidCountryApps.getDitGroup();
	}

	@Override
	public final EnumDocumentItemType getItemTypeGroupSubgroup() {
		return this.enumAndroidCountryApps.getDitSubgroup();
	}

	@Override
	public final EnumDocumentItemType getItemTypeFilter() {
		return this.enumAndroidCountryApps.getDitFilter();
	}

	@Override
	public final EnumDocumentItemType getItemTypeFilterPagingBottom() {
		return this.enumAndroidCountryApps.getDitPagingBottom();
	}

	@Override
	public final EnumDocumentItemType getItemTypeFilterPagingTop() {
		return this.enumAndroidCountryApps.getDitPagingTop();
	}

	@Override
	public final EnumDocumentItemType getItemTypeFilterSearch() {
		return this.enumAndroidCountryApps.getDitSearchTop();
	}

	/**
	 * The three service names also come from the constant, so a family switches services only by
	 * switching constants.
	 */
	@Override
	protected final String getServiceForGroup() {
		return this.enumAndroidCountryApps.getActionGroup();
	}

	@Override
	protected final String getServiceForFilter() {
		return this.enumAndroidCountryApps.getActionFilter();
	}

	@Override
	protected final String getServiceForItem() {
		return this.enumAndroidCountryApps.getActionApp();
	}

	/**
	 * A page of apps also lists the categories of its group.
	 */
	@Override
	public DocumentTypeDesc describeFilter() {
		// The parent builds the common filter description first; the categories item is then added
		// to that finished description.
		DocumentTypeDesc documentTypeDesc = super.describeFilter();
		// Full id is the filter type id times 1000000 plus 5; for a filter type id of 42 this
		// gives 42000005, and code 5 lies above the declared item ids 1 to 4, so it cannot collide
		// with them.
		Long idCategories = new EnumDocumentItemTypeCustom(EnumAppFilterItems.CATEGORIES, getTypeFilter()).getIdFull2();
		// The "Categories" label is a literal, so it stays English in every language subclass.
		createItemCommon(documentTypeDesc, idCategories, "Categories", false, true, false);
		return documentTypeDesc;
	}

	/**
	 * An app row: icon, title and price.
	 */
	@Override
	protected void addItemsForFilter(ItemDesc itemFilter) {
		// The "image" type marks COL2 as the icon; the title and price columns pass a null type.
		itemFilter.addFieldDesc(createFieldDesc("COL2", "Image", "image"));
		// Only this column follows the language subclass; "Image" and "Price" stay English.
		itemFilter.addFieldDesc(createFieldDesc("COL3", getLabelItem(), null));
		itemFilter.addFieldDesc(createFieldDesc("COL7", "Price", null));
	}

	/**
	 * An app: title, icon and developer.
	 */
	@Override
	protected void addItemsForItem(DocumentTypeDesc documentTypeDesc) {
		// An app puts its title in COL1 and its icon in COL3, whereas a row shows the icon in COL2
		// and the title in COL3.
		documentTypeDesc.addFieldDesc(createFieldDesc("COL1", getLabelItem(), null));
		documentTypeDesc.addFieldDesc(createFieldDesc("COL3", "Image", "image"));
		documentTypeDesc.addFieldDesc(createFieldDesc("COL4", "Developer", null));
	}

	/**
	 * English defaults; every language subclass in this package except the India one overrides all
	 * seven label getters.
	 */
	@Override
	protected String getLabelError() {
		return "Error";
	}

	@Override
	protected String getLabelSource() {
		return "Source";
	}

	@Override
	protected String getLabelMessage() {
		return "Message";
	}

	@Override
	protected String getLabelFilter() {
		return "Applications";
	}

	@Override
	protected String getLabelGroup() {
		return "Applications";
	}

	@Override
	protected String getLabelFilterSearch() {
		return "Filter";
	}

	@Override
	protected String getLabelItem() {
		return "Application";
	}
}
