package com.tallarix.android.doctypes;

import com.tallarix.android.data.DocumentType;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;
import com.tallarix.android.enums.EnumDocumentItemType;
import com.tallarix.android.enums.EnumDocumentType;

/**
 * One family of documents: a group list, the filtered pages it links to, and the single item a
 * page row opens. Subclasses give the types, services and labels; this class builds the short and
 * full descriptions from them. A link goes group row -> filter page -> item, and the paging, search
 * and category requests of a filter page or an item go to the filter page.
 */
public abstract class ControlFilterGroup {

	public boolean isFavoriteByType() {
		return false;
	}

	public abstract EnumDocumentType getTypeGroup();

	public abstract EnumDocumentType getTypeFilter();

	public abstract EnumDocumentType getTypeItem();

	public abstract EnumDocumentItemType getItemTypeGroup();

	public abstract EnumDocumentItemType getItemTypeGroupSubgroup();

	public abstract EnumDocumentItemType getItemTypeFilter();

	public abstract EnumDocumentItemType getItemTypeFilterPagingBottom();

	public abstract EnumDocumentItemType getItemTypeFilterPagingTop();

	public abstract EnumDocumentItemType getItemTypeFilterSearch();

	/**
	 * Adds the fields of one row of a filter page.
	 */
	protected abstract void addItemsForFilter(ItemDesc itemFilter);

	/**
	 * Adds the fields and tabs of a single item.
	 */
	protected abstract void addItemsForItem(DocumentTypeDesc documentTypeDesc);

	protected abstract String getLabelError();

	protected abstract String getLabelSource();

	protected abstract String getLabelMessage();

	protected abstract String getLabelFilter();

	protected abstract String getLabelGroup();

	protected abstract String getLabelFilterSearch();

	protected abstract String getLabelItem();

	protected abstract String getServiceForGroup();

	protected abstract String getServiceForFilter();

	protected abstract String getServiceForItem();

	/**
	 * A group row links to a filter page, a subgroup row to another group.
	 */
	public DocumentTypeDesc describeGroup() {
		DocumentTypeDesc documentTypeDesc = new DocumentTypeDesc(getTypeGroup().getId(), getLabelGroup());
		addItemLink(documentTypeDesc, getItemTypeGroup(), getLabelGroup(), getServiceForFilter(), getTypeFilter());
		addItemLink(documentTypeDesc, getItemTypeGroupSubgroup(), getLabelGroup(), getServiceForGroup(), getTypeGroup());
		return documentTypeDesc;
	}

	/**
	 * A page row opens its item; the paging rows and the search ask for another page.
	 */
	public DocumentTypeDesc describeFilter() {
		DocumentTypeDesc documentTypeDesc = new DocumentTypeDesc(getTypeFilter().getId(), getLabelFilter());
		ItemDesc itemFilter = createItemCommon(documentTypeDesc, getItemTypeFilter().getIdFull2(), getLabelFilter(), false, false, false);
		itemFilter.setService(getServiceForItem());
		itemFilter.setDtid(getTypeItem().getId());
		addItemsForFilter(itemFilter);
		addItemLink(documentTypeDesc, getItemTypeFilterPagingTop(), getLabelFilter(), getServiceForFilter(), getTypeFilter());
		addItemLink(documentTypeDesc, getItemTypeFilterPagingBottom(), getLabelFilter(), getServiceForFilter(), getTypeFilter());
		addItemLink(documentTypeDesc, getItemTypeFilterSearch(), getLabelFilterSearch(), getServiceForFilter(), getTypeFilter());
		return documentTypeDesc;
	}

	/**
	 * The item keeps the family's paging-bottom link, through which its search asks for a filter
	 * page.
	 */
	public DocumentTypeDesc describeItem() {
		DocumentTypeDesc documentTypeDesc = new DocumentTypeDesc(getTypeItem().getId(), getLabelItem());
		addItemsForItem(documentTypeDesc);
		addItemLink(documentTypeDesc, getItemTypeFilterPagingBottom(), getLabelFilterSearch(), getServiceForFilter(), getTypeFilter());
		return documentTypeDesc;
	}

	public DocumentType describeGroupShort() {
		return new DocumentType(getTypeGroup().getId(), getLabelGroup(), getServiceForGroup(), !isFavoriteByType(), getTypeGroup().getId());
	}

	public DocumentType describeFilterShort() {
		return new DocumentType(getTypeFilter().getId(), getLabelFilter(), getServiceForFilter(), !isFavoriteByType(), getTypeGroup().getId());
	}

	public DocumentType describeItemShort() {
		return new DocumentType(getTypeItem().getId(), getLabelItem(), getServiceForItem(), !isFavoriteByType(), getTypeGroup().getId());
	}

	/**
	 * Adds an item (a tab or a kind of row) whose first column shows the title with the given
	 * flags.
	 */
	public static ItemDesc createItemCommon(DocumentTypeDesc documentTypeDesc, Long idItem, String title, boolean editable,
			boolean showable, boolean showlabel) {
		ItemDesc itemDesc = new ItemDesc(idItem, title);
		documentTypeDesc.addItemDesc(itemDesc);
		FieldDesc fieldDesc = new FieldDesc();
		itemDesc.addFieldDesc(fieldDesc);
		fieldDesc.setId("COL1");
		fieldDesc.setLabel(title);
		fieldDesc.setEditable(editable);
		fieldDesc.setShowable(showable);
		fieldDesc.setShowlabel(showlabel);
		return itemDesc;
	}

	/**
	 * An item whose COL1 link opens a document of the given type through the given service.
	 */
	private static void addItemLink(DocumentTypeDesc documentTypeDesc, EnumDocumentItemType itemType, String label,
			String service, EnumDocumentType target) {
		ItemDesc itemDesc = createItemCommon(documentTypeDesc, itemType.getIdFull2(), label, false, true, false);
		FieldDesc fieldLink = itemDesc.getListFieldDesc().get(0);
		fieldLink.setService(service);
		fieldLink.setDtid(target.getId());
	}

	/**
	 * A shown, read-only field.
	 */
	protected static FieldDesc createFieldDesc(String id, String label, String type) {
		FieldDesc fieldDesc = new FieldDesc();
		fieldDesc.setId(id);
		fieldDesc.setLabel(label);
		fieldDesc.setType(type);
		fieldDesc.setEditable(false);
		fieldDesc.setShowable(true);
		return fieldDesc;
	}
}
