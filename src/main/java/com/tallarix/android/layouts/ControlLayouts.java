/*
 * Chooses the layout and sharing data for a document type. It looks up custom implementations by
 * class name through reflection and falls back to defaults when none can be loaded.
 * getDocumentLayoutHandler always returns a handler and uses the common layout when dtid is null
 * or no custom answer exists. getCustomDataShare and tryOtherDrawableName may return null. Each
 * lookup creates a new custom instance, and none is kept between calls.
 */
package com.tallarix.android.layouts;

import android.content.Context;

import com.tallarix.android.data.DocumentData;
import com.tallarix.android.data.DocumentTypeDesc;
import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.text.ConstTextSimple;
import com.tallarix.android.view.R;
import com.tallarix.android.view.components.IncrItemsEdit;
import com.tallarix.android.view.components.IncrItemsView;

import java.util.List;

/**
 * Example implementation: ControlLayoutsCustomImpl.java
 *
 */
public class ControlLayouts {
	
	public ControlLayouts() {
		super();
	}

	/**
	 * Returns a hard-coded false, so the check below always takes the custom path. Returning true
	 * would force the common layout for every non-null dtid.
	 */
	private static boolean disableLayouts() {
		return false;
	}
	
	/**
	 * Forwards all arguments unchanged to the given handler.
	 */
	public static void handle(DocumentHandler documentHandler, VisionActivityDocument visionActivityDocument, Long dtid, DocumentTypeDesc documentTypeDesc, DocumentData documentData, List<IncrItemsView> listItemsView, List<IncrItemsEdit> listItemsEdit) {
		documentHandler.handle(visionActivityDocument, dtid, documentTypeDesc, documentData, listItemsView, listItemsEdit);
	}
	
	/**
	 * Never returns null. Each branch either gets a handler from the custom class or builds one
	 * with getCommonLayoutDocument() and null.
	 */
	public static DocumentLayoutHandler getDocumentLayoutHandler(Long dtid, Context context) {
		DocumentLayoutHandler documentLayoutHandler = null;
		if (dtid == null) {
			documentLayoutHandler = new DocumentLayoutHandler(getCommonLayoutDocument(), null);
			
		} else {
			if (disableLayouts()) {
				documentLayoutHandler = new DocumentLayoutHandler(getCommonLayoutDocument(), null);
			} else {
				ControlLayoutsCustom controlLayoutsCustom = getControlLayoutsCustom();
				if (controlLayoutsCustom != null) {
					// The interface takes a primitive long. The Long auto-unboxes here, which is
					// safe because the null case was handled above.
					documentLayoutHandler = controlLayoutsCustom.getDocumentLayoutHandler(dtid, context);
				}
				// Covers both a missing custom class and a custom class that returns null.
				if (documentLayoutHandler == null) {
					documentLayoutHandler = new DocumentLayoutHandler(getCommonLayoutDocument(), null);
				}
			}
		}
		return documentLayoutHandler;
	}
	
	/**
	 * Returns null when dtid is null, when the custom class cannot be loaded, or when it has no
	 * share data for this type.
	 */
	public static CustomDataShare getCustomDataShare(Long dtid, Context context) {
		CustomDataShare customDataShare = null;
		if (dtid == null) {
			
		} else {
			ControlLayoutsCustom controlLayoutsCustom = getControlLayoutsCustom();
			if (controlLayoutsCustom != null) {
				customDataShare = controlLayoutsCustom.getCustomDataShare(dtid, context);
			}
		}
		return customDataShare;
	}
	
	/**
	 * Returns null when the hook class cannot be created. Otherwise it returns whatever the hook
	 * gives back.
	 */
	public static String tryOtherDrawableName(String imageName) {
		String resImageName = null;
		ControlDrawableNamesCustom controlDrawableNamesCustom = getControlDrawableNamesCustom();
		if (controlDrawableNamesCustom != null) {
			resImageName = controlDrawableNamesCustom.tryOtherDrawableName(imageName);
		}
		return resImageName;
	}

	public static int getCommonLayoutDocument() {
		return R.layout.layout_document;
	}

	/**
	 * Builds a new instance by reflection on every call. Any failure, including errors other than
	 * the listed exceptions, is swallowed and ends in null. The target class therefore needs a
	 * public no-argument constructor.
	 */
	public static ControlDrawableNamesCustom getControlDrawableNamesCustom() {
		ControlDrawableNamesCustom cc = null;
		try {
			cc = (ControlDrawableNamesCustom) Class.forName(ConstTextSimple.COM_TALLARIX_ANDROID_LAYOUTS_CONTROL_DRAWABLE_NAMES_CUSTOM_IMPL).newInstance();
		} catch (ClassNotFoundException e) {
			// do nothing
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		} catch (Throwable e) {
		}
		return cc;
	}

	/**
	 * Works the same way as getControlDrawableNamesCustom. A failure to load or instantiate the
	 * class gives null, and the callers treat that as "use the defaults".
	 */
	public static ControlLayoutsCustom getControlLayoutsCustom() {
		ControlLayoutsCustom cc = null;
		try {
			cc = (ControlLayoutsCustom) Class.forName(ConstTextSimple.COM_TALLARIX_ANDROID_LAYOUTS_CONTROL_LAYOUTS_CUSTOM_IMPL).newInstance();
		} catch (ClassNotFoundException e) {
			// do nothing
		} catch (IllegalAccessException e) {
		} catch (InstantiationException e) {
		} catch (Throwable e) {
		}
		return cc;
	}
}
