/*
 * Looks up descriptors by id: an item in a document type's item list by numeric id, and a field in
 * an item's field list by position string.
 */
package com.tallarix.android.layouts.textgroup;

import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.data.FieldDesc;
import com.tallarix.android.data.ItemDesc;

import java.util.List;

public class DocumentTextGroups {

	public static ItemDesc findItemDesc(DocumentTypeDesc documentTypeDesc, Long itemId) {
		List<ItemDesc> listItemDesc = documentTypeDesc.getListItemDesc();
		for(ItemDesc itemDesc : listItemDesc) {
			// The first matching item is returned, or null when none matches; itemId is unboxed
			// here, so a null itemId throws.
			if(itemId.longValue() == itemDesc.getId()) {
				return itemDesc;
			}
		}
		return null;
	}

	public static FieldDesc findFieldDesc(ItemDesc itemDesc, int fieldId) {
		// Field ids are compared as strings, so fieldId 3 matches only a field whose id is "COL3".
		String fieldPosition = "COL" + fieldId;
		List<FieldDesc> listFieldDesc = itemDesc.getListFieldDesc();
		for(FieldDesc fieldDesc : listFieldDesc) {
			if(fieldPosition.equals(fieldDesc.getId())) {
				return fieldDesc;
			}
		}
		return null;
	}

}
