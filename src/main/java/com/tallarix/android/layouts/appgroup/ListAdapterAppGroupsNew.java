/*
 * Adapter for the new-groups page: it binds cells as ListAdapterAppGroups does, but removes the
 * new prefix from the text used for both the title and the image url.
 */
package com.tallarix.android.layouts.appgroup;

import com.tallarix.android.core.ActivityVisionCommonCore;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.pda.entity.PdaDocumentitem;
import com.garritia.android.viewgp.R;

import java.util.List;

public class ListAdapterAppGroupsNew extends ListAdapterAppGroups{

	public ListAdapterAppGroupsNew(ActivityVisionCommonCore activityVisionCommonCore,List<PdaDocumentitem> listEntity, DocumentTypeDesc documentTypeDesc, List<PdaDocumentitem> listEntityNew) {
		super(activityVisionCommonCore,listEntity,documentTypeDesc,listEntityNew);
	}

	@Override
	protected int getLayoutId(){
		// Since isGroupsWithImages returns true, this yields the same image layout as the parent.
		return isGroupsWithImages()?R.layout.ac_layout_appgroups_image_item:R.layout.ac_layout_appgroups_new_item;
	}

	// strips the "new" prefix from the group name
	public String changeText(String text){
		// Longer forms go first: "New - Games" becomes "Games", whereas with "New -" first it
		// would become " Games". Every occurrence is removed, not only a leading one.
		text = text.replace("New - ", "");
		text = text.replace("New -", "");
		text = text.replace("Nove - ", "");
		text = text.replace("Nove -", "");
		return text;
	}
}
