/*
 * Holds display labels for app screens as public static strings. Each one is filled through
 * ControlTranslate when the class first loads. Because the fields are not final, reloadTextApps
 * can overwrite them later. Code that copied a label earlier keeps the old text.
 */
package com.tallarix.android.layouts;

import com.tallarix.android.text.ControlResources;
import com.tallarix.android.text.ControlTranslate;

public class ConstTextApps {
	public static String INSTALLED = ControlTranslate.getValueLabel("Installed");
	public static String INSTALL_FROM_GOOGLE_PLAY = ControlTranslate.getValueLabel("Install from Google Play");
	/**
	 * Joins two sources with " - ". The prefix comes from ControlResources.getStringDynamic and
	 * the suffix from ControlTranslate, giving text of the form "<Promo> - <Applications>".
	 */
	public static String PROMO_APPS= getStringPromo() + " - " + ControlTranslate.getValueLabel("Applications");
	public static String ALL= ControlTranslate.getValueLabel("All");
	public static String NEW= ControlTranslate.getValueLabel("New");
	public static String INFO= ControlTranslate.getValueLabel("Info");
	public static String DESCRIPTION= ControlTranslate.getValueLabel("Description");
	public static String PERMISSIONS= ControlTranslate.getValueLabel("Permissions");
	public static String VERSION= ControlTranslate.getValueLabel("Version");
	public static String CATEGORIES= ControlTranslate.getValueLabel("Categories");
	public static String SCREENSHOTS= ControlTranslate.getValueLabel("Screenshots");
	public static String NEWSTEXT= ControlTranslate.getValueLabel("News text");
	public static String RATINGS= ControlTranslate.getValueLabel("Ratings");
	public static String IMAGES= ControlTranslate.getValueLabel("Images");
	
	public static String PERFORMANCE= ControlTranslate.getValueLabel("Performance");
	public static String FEATURES= ControlTranslate.getValueLabel("Features");
	public static String DESIGN= ControlTranslate.getValueLabel("Design");
	public static String INTEREST= ControlTranslate.getValueLabel("Interest");
	/**
	 * This is the only field that reloadTextApps does not reassign, so it keeps its value across
	 * reloads.
	 */
	public static String DOMAIN_FOR_IMAGES = "http://www.images-host.example";
	
	/**
	 * Recomputes every translated label, for example after the active language changes. It must be
	 * called for the new text to show, because static initialisers run only once. A label added
	 * above also needs a matching line here, or it will stay in the old language.
	 */
	public static void reloadTextApps() {
		INSTALLED = ControlTranslate.getValueLabel("Installed");
		INSTALL_FROM_GOOGLE_PLAY = ControlTranslate.getValueLabel("Install from Google Play");
		PROMO_APPS= getStringPromo() + " - " + ControlTranslate.getValueLabel("Applications");
		ALL= ControlTranslate.getValueLabel("All");
		NEW= ControlTranslate.getValueLabel("New");
		INFO= ControlTranslate.getValueLabel("Info");
		DESCRIPTION= ControlTranslate.getValueLabel("Description");
		PERMISSIONS= ControlTranslate.getValueLabel("Permissions");
		VERSION= ControlTranslate.getValueLabel("Version");
		CATEGORIES= ControlTranslate.getValueLabel("Categories");
		SCREENSHOTS= ControlTranslate.getValueLabel("Screenshots");
		NEWSTEXT= ControlTranslate.getValueLabel("News text");
		RATINGS= ControlTranslate.getValueLabel("Ratings");
		IMAGES= ControlTranslate.getValueLabel("Images");
		
		PERFORMANCE= ControlTranslate.getValueLabel("Performance");
		FEATURES= ControlTranslate.getValueLabel("Features");
		DESIGN= ControlTranslate.getValueLabel("Design");
		INTEREST= ControlTranslate.getValueLabel("Interest");
	}
		
	/**
	 * Looks up the text through ControlResources rather than ControlTranslate. Its result can
	 * therefore differ from the "Applications" label used in PROMO_APPS.
	 */
	public static String getStringApplications() {
		return ControlResources.getStringDynamic("Applications");
	}
	
	public static String getStringPromo() {
		return ControlResources.getStringDynamic("Promo");
	}
}
