package com.tallarix.android.data;

import android.app.Activity;
import android.content.Context;

import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.text.ConstTextSimple;
import com.garritia.library.consts.ControlObjects;

import java.util.List;

/**
 * The app's document type registry, loaded by its class name.
 */
public class ControlDocumentTypes {

	private static AbstractControlCustomTypesImpl controlCustomTypes;

	public static synchronized AbstractControlCustomTypesImpl getControlCustomTypes() {
		if (controlCustomTypes == null) {
			try {
				controlCustomTypes = (AbstractControlCustomTypesImpl) Class.forName(ConstTextSimple.COM_TALLARIX_ANDROID_DATA_CONTROL_CUSTOM_TYPES_IMPL)
						.newInstance();
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		}
		return controlCustomTypes;
	}

	/**
	 * Null for a null or unknown id.
	 */
	public static DocumentTypeDesc getDocumentTypeDesc(Activity activity, Long dtid) {
		return dtid == null ? null : getControlCustomTypes().getDocumentTypeDescFromCode(String.valueOf(dtid));
	}

	/**
	 * The document types this app shows, in its order; ids that the registry does not know are left
	 * out.
	 */
	public static List<DocumentType> getDocumentTypes(Context context) {
		List<DocumentType> list = ControlObjects.createListGeneric();
		for (Long dtid : ControlCustomFactory.getInstance().getDocumentTypeIds()) {
			DocumentType documentType = getControlCustomTypes().getDocumentTypeFromCode(context, dtid);
			if (documentType != null) {
				list.add(documentType);
			}
		}
		return list;
	}
}
