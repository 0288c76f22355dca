/*
 * Builds lists of SystemAction entries, each a link to another app package, picked by the device's
 * mobile country code, by the default locale's ISO 3 language, or for fixed themed apps. Callers
 * read the code with getMcc and pass it to addForMcc. Every route ends in the five-argument
 * addAppLink, which skips the running app's own package and any installed package. Otherwise it
 * appends an anonymous AbstractSystemAction whose executeIt calls ControlCustomActions.showApp.
 * The static flag disableForCountryForScreenshots is shared state: while it is true, the mcc route
 * adds nothing. Each language method scans its enum in declaration order and adds at most one
 * link.
 */
package com.garritia.android.core.custom;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;

import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.system.AbstractSystemAction;
import com.tallarix.android.system.SystemAction;
import com.tallarix.android.text.ControlResources;
import com.garritia.library.consts.ConstMethods;

import java.util.List;
import java.util.Locale;

/**
 * All members are static, so the only state kept between calls is the public flag below.
 */
public class ControlCustomActionsForCountry {

	private static final String BRASIL2014APP = "brasil2014app";
	/**
	 * Common package prefix joined to a country suffix, e.g. CVA + "india" gives
	 * "com.garritia.android.india".
	 */
	private static final String CVA = "com.garritia.android.";
	/**
	 * Public, mutable and unsynchronized; while true, addForMcc skips the country lookup on every
	 * call until something sets it back to false.
	 */
	public static boolean disableForCountryForScreenshots = false;
	/**
	 * Default icon name, supplied by the six-argument addAppLink overload when a country line
	 * gives no icon.
	 */
	private static final String CURRENTCOUNTRYAPP = "currentcountryapp";
	private static final String SMARTMUSICAPP = "smartmusicapp";
	private static final String COM_VISION_ANDROID_THEMEFOOTBALLFIFAWORLDCUPBRASIL2014 = "com.garritia.android.themefootballfifaworldcupbrasil2014";
	private static final String COM_VISION_ANDROID_THEMEMUSICIANS = "com.garritia.android.thememusicians";
	private static final String COM_VISION_ANDROID_BRASILWORLDCUP2014TEAMSMATCHESRESULTS = "com.garritia.android.brasilworldcup2014teamsmatchesresults";
	private static final String BRASIL2014RESULTSAPP = "brasil2014resultsapp";

	/**
	 * The flag is read on each call, so changing it takes effect on the next call without any
	 * reset.
	 */
	static void addForMcc(List<SystemAction> listSystemAction, Context context, int mcc) {
		if (!disableForCountryForScreenshots) {
			addForMccCountry(listSystemAction, context, mcc);
		}
	}

	public static void addForMccImportant(List<SystemAction> listSystemAction, Context context) {
		if (!disableForCountryForScreenshots) {
		}
	}

	/**
	 * Each line adds an action only when mcc equals its code. Because mcc holds one value, at most
	 * one country's lines fire. When mcc is 0 or -1 (see getMcc), nothing is added. A new country
	 * needs one line; it uses the CURRENTCOUNTRYAPP icon unless the icon-taking overload is
	 * called.
	 */
	private static void addForMccCountry(List<SystemAction> listSystemAction, Context context, int mcc) {
		// These three codes name the same package, so whichever one mcc holds produces a single
		// entry; the last argument picks the icon camerasus instead of the default.
		addAppLink(mcc, 310, listSystemAction, context, "Cameras US - Free", "com.garritia.cameras.us", "camerasus");
		addAppLink(mcc, 311, listSystemAction, context, "Cameras US - Free", "com.garritia.cameras.us", "camerasus");
		addAppLink(mcc, 316, listSystemAction, context, "Cameras US - Free", "com.garritia.cameras.us", "camerasus");

		// Some packages are written out in full instead of built from CVA; either way the full
		// name is what addAppLink compares and looks up.
		addAppLink(mcc, 220, listSystemAction, context, "Srpske aplikacije", "com.garritia.androidserbia");
		addAppLink(mcc, 262, listSystemAction, context, "Beste Deutsche Apps", CVA + "deutschland");
		addAppLink(mcc, 276, listSystemAction, context, "Android Shqipërisë", CVA + "albania");
		addAppLink(mcc, 470, listSystemAction, context, "Android Bangladesh", CVA + "bangladesh");
		addAppLink(mcc, 219, listSystemAction, context, "Android Hrvatska", "com.garritia.androidcr");
		addAppLink(mcc, 216, listSystemAction, context, "Magyarország Android", CVA + "hungary");
		addAppLink(mcc, 404, listSystemAction, context, "Android India", CVA + "india");
		addAppLink(mcc, 401, listSystemAction, context, "Android Kazakhstan", CVA + "kazakhstan");
		addAppLink(mcc, 247, listSystemAction, context, "Android Latvia", CVA + "latvia");
		addAppLink(mcc, 294, listSystemAction, context, "Android Macedonia", "com.garritia.androidmk");
		addAppLink(mcc, 452, listSystemAction, context, "Việt Nam Android", CVA + "vietnam");

		addAppLink(mcc, 283, listSystemAction, context, "Armenia Android Հայաստան", CVA + "armenia");
		addAppLink(mcc, 505, listSystemAction, context, "Australia Android", CVA + "australia");
		addAppLink(mcc, 232, listSystemAction, context, "Österreich Android", CVA + "austria");
		addAppLink(mcc, 206, listSystemAction, context, "Belgique Android", CVA + "belgium");
		addAppLink(mcc, 218, listSystemAction, context, "Bosna Android", CVA + "bosna");
		addAppLink(mcc, 724, listSystemAction, context, "Brasil Android", CVA + "brazil");
		addAppLink(mcc, 284, listSystemAction, context, "България андроид", CVA + "bulgaria");

		addAppLink(mcc, 302, listSystemAction, context, "Canada Android", CVA + "canada");
		addAppLink(mcc, 460, listSystemAction, context, "中国应用", CVA + "china");
		addAppLink(mcc, 280, listSystemAction, context, "Cyprus Android", CVA + "cyprus");
		addAppLink(mcc, 230, listSystemAction, context, "Česká Android", CVA + "czech");

		addAppLink(mcc, 238, listSystemAction, context, "Danmark Android", CVA + "denmark");
		addAppLink(mcc, 248, listSystemAction, context, "Eesti Android", CVA + "estonia");
		addAppLink(mcc, 244, listSystemAction, context, "Suomi Android", CVA + "finland");
		addAppLink(mcc, 208, listSystemAction, context, "Applications Françaises", CVA + "france");
		addAppLink(mcc, 282, listSystemAction, context, "Georgia Android - საქართველო", CVA + "georgia");
		addAppLink(mcc, 454, listSystemAction, context, "香港 - Hong Kong Android", CVA + "hongkong");
		addAppLink(mcc, 274, listSystemAction, context, "Lýðveldið Ísland Android", CVA + "iceland");
		addAppLink(mcc, 510, listSystemAction, context, "Indonesia Android", CVA + "indonesia");
		addAppLink(mcc, 432, listSystemAction, context, "إيران الروبوت", CVA + "iran");
		addAppLink(mcc, 272, listSystemAction, context, "Ireland Android", CVA + "ireland");
		addAppLink(mcc, 425, listSystemAction, context, "ישראל אנדרואיד", CVA + "israel");
		addAppLink(mcc, 222, listSystemAction, context, "Applicazioni Italiane", CVA + "italy");
		addAppLink(mcc, 440, listSystemAction, context, "日本アンドロイド", CVA + "japan");
		addAppLink(mcc, 246, listSystemAction, context, "Lietuviškos Android programos", CVA + "lithuania");

		addAppLink(mcc, 502, listSystemAction, context, "Malaysia Android", CVA + "malaysia");
		addAppLink(mcc, 278, listSystemAction, context, "Maltese applications", CVA + "malta");
		addAppLink(mcc, 259, listSystemAction, context, "Moldova Android", CVA + "moldova");

		addAppLink(mcc, 204, listSystemAction, context, "Nederland Android", CVA + "netherlands");
		addAppLink(mcc, 530, listSystemAction, context, "New Zealand Android", CVA + "newzealand");
		addAppLink(mcc, 242, listSystemAction, context, "Norge Android", CVA + "norway");
		addAppLink(mcc, 410, listSystemAction, context, "Pakistan Android", CVA + "pakistan");
		addAppLink(mcc, 515, listSystemAction, context, "Pinoy Apps", CVA + "philippines");
		addAppLink(mcc, 260, listSystemAction, context, "Polska - Android", CVA + "poland");
		addAppLink(mcc, 268, listSystemAction, context, "Aplicações Portuguesas", CVA + "portugal");

		addAppLink(mcc, 226, listSystemAction, context, "România Android", CVA + "romania");
		addAppLink(mcc, 250, listSystemAction, context, "Россия Android", CVA + "russia");
		addAppLink(mcc, 525, listSystemAction, context, "Singapore Android - 新加坡", CVA + "singapore");
		addAppLink(mcc, 293, listSystemAction, context, "Slovenija Android", CVA + "slovenia");
		addAppLink(mcc, 231, listSystemAction, context, "Slovenské Aplikácie", CVA + "slovakia");
		addAppLink(mcc, 450, listSystemAction, context, "한국 안드로이드", CVA + "southkorea");
		addAppLink(mcc, 214, listSystemAction, context, "España Android", CVA + "spain");
		addAppLink(mcc, 240, listSystemAction, context, "Sverige Android", CVA + "sweden");
		addAppLink(mcc, 228, listSystemAction, context, "Schweiz Android", CVA + "switzerland");
		addAppLink(mcc, 466, listSystemAction, context, "台灣", CVA + "taiwan");
		addAppLink(mcc, 520, listSystemAction, context, "ประเทศไทย Android", CVA + "thailand");
		addAppLink(mcc, 286, listSystemAction, context, "Türkiye Android", CVA + "turkey");
		addAppLink(mcc, 234, listSystemAction, context, "UK Android apps", CVA + "unitedkingdom");
		addAppLink(mcc, 255, listSystemAction, context, "Україна Android", CVA + "ukraine");
		addAppLink(mcc, 202, listSystemAction, context, "Ελλάδα Android", CVA + "greece");
		addAppLink(mcc, 257, listSystemAction, context, "Беларусь Прыкладанне", CVA + "belarus");

	}

	/**
	 * Compares Locale.getDefault().getISO3Language(), for example "eng" for English, with each
	 * enum constant's code list; the first constant whose list holds it and whose name is
	 * non-empty yields one link, and the method then returns.
	 */
	static void addMusicForLanguage(List<SystemAction> listSystemAction, Context context) {
		String iconName = SMARTMUSICAPP;
		String packageName = COM_VISION_ANDROID_THEMEMUSICIANS;

		// The default locale is read at call time, so a locale change is seen on the next call.
		String language = Locale.getDefault().getISO3Language();

		EnumLanguageAppNamesForSmartMusicApps[] values = EnumLanguageAppNamesForSmartMusicApps.values();
		for (EnumLanguageAppNamesForSmartMusicApps enumLanguageAppNames : values) {
			List<String> countryCodes = enumLanguageAppNames.getCountryCodes();
			boolean isCountryExist = false;
			// A null list or a null entry is skipped instead of throwing; a matching constant with
			// an empty name does not stop the scan, so later constants still get a chance.
			if (countryCodes != null) {
				for (String currentCountryCode : countryCodes) {
					if (currentCountryCode != null && currentCountryCode.equals(language)) {
						isCountryExist = true;
						break;
					}
				}
			}
			if (isCountryExist) {
				String appNameCurrent = enumLanguageAppNames.getAppNameMusic();
				if (!ConstMethods.isEmptyOrNull(appNameCurrent)) {
					addAppLink(listSystemAction, context, iconName, appNameCurrent, packageName);
					return;
				}
			}
		}
	}

	/**
	 * Same scan as addMusicForLanguage over its own enum, icon and package; the label still comes
	 * from getAppNameMusic.
	 */
	static void addBrasil2014AppsForLanguage(List<SystemAction> listSystemAction, Context context) {
		String iconName = BRASIL2014APP;
		String packageName = COM_VISION_ANDROID_THEMEFOOTBALLFIFAWORLDCUPBRASIL2014;

		String language = Locale.getDefault().getISO3Language();

		EnumLanguageAppNamesForBrasil2014Apps[] values = EnumLanguageAppNamesForBrasil2014Apps.values();
		for (EnumLanguageAppNamesForBrasil2014Apps enumLanguageAppNames : values) {
			List<String> countryCodes = enumLanguageAppNames.getCountryCodes();
			boolean isCountryExist = false;
			if (countryCodes != null) {
				for (String currentCountryCode : countryCodes) {
					if (currentCountryCode != null && currentCountryCode.equals(language)) {
						isCountryExist = true;
						break;
					}
				}
			}
			if (isCountryExist) {
				String appNameCurrent = enumLanguageAppNames.getAppNameMusic();
				if (!ConstMethods.isEmptyOrNull(appNameCurrent)) {
					addAppLink(listSystemAction, context, iconName, appNameCurrent, packageName);
					return;
				}
			}
		}
	}

	/**
	 * Same scan again with the results enum, icon and package; at most one entry is added.
	 */
	static void addBrasil2014ResultsForLanguage(List<SystemAction> listSystemAction, Context context) {
		String iconName = BRASIL2014RESULTSAPP;
		String packageName = COM_VISION_ANDROID_BRASILWORLDCUP2014TEAMSMATCHESRESULTS;

		String language = Locale.getDefault().getISO3Language();

		EnumLanguageAppNamesForBrasil2014Results[] values = EnumLanguageAppNamesForBrasil2014Results.values();
		for (EnumLanguageAppNamesForBrasil2014Results enumLanguageAppNames : values) {
			List<String> countryCodes = enumLanguageAppNames.getCountryCodes();
			boolean isCountryExist = false;
			if (countryCodes != null) {
				for (String currentCountryCode : countryCodes) {
					if (currentCountryCode != null && currentCountryCode.equals(language)) {
						isCountryExist = true;
						break;
					}
				}
			}
			if (isCountryExist) {
				String appNameCurrent = enumLanguageAppNames.getAppNameMusic();
				if (!ConstMethods.isEmptyOrNull(appNameCurrent)) {
					addAppLink(listSystemAction, context, iconName, appNameCurrent, packageName);
					return;
				}
			}
		}
	}

	/**
	 * Country-line overload that fills in CURRENTCOUNTRYAPP as the icon; mccValid is the single
	 * code this line applies to.
	 */
	private static void addAppLink(int mcc, int mccValid, List<SystemAction> listSystemAction, Context context, String name, String packageName) {
		addAppLink(mcc, mccValid, listSystemAction, context, name, packageName, CURRENTCOUNTRYAPP);
	}

	private static void addAppLink(int mcc, int mccValid, List<SystemAction> listSystemAction, Context context, String name, String packageName,
			String iconName) {
		// Exact equality: mcc 404 matches only the line passing 404, and a device reporting 0 or
		// -1 matches no line.
		if (mcc == mccValid) {
			addAppLink(listSystemAction, context, iconName, name, packageName);
		}
	}

	/**
	 * The label is two dynamic string lookups joined by " - ", e.g. lookups returning "Christmas"
	 * and "Applications" give "Christmas - Applications".
	 */
	static void addAppChristmasAction(List<SystemAction> listSystemAction, Context context) {
		String name = ControlResources.getStringDynamic("Christmas");
		{
			String app = ControlResources.getStringDynamic("Applications");
			name = name + " - " + app;
		}
		String iconName = "christmasapps";
		String packageName = "com.garritia.android.themechristmas";
		addAppLink(listSystemAction, context, iconName, name, packageName);
	}

	/**
	 * Same label pattern as the Christmas action, with its own icon and package.
	 */
	static void addAppValentinesAction(List<SystemAction> listSystemAction, Context context) {
		String name = ControlResources.getStringDynamic("Valentine's Day");
		{
			String app = ControlResources.getStringDynamic("Applications");
			name = name + " - " + app;
		}
		String iconName = "valentinesapps";
		String packageName = "com.garritia.android.themevalentines";
		addAppLink(listSystemAction, context, iconName, name, packageName);
	}

	/**
	 * Same label pattern again; the entry is still added only if addAppLink's checks pass.
	 */
	static void addAppOlympicsAction(List<SystemAction> listSystemAction, Context context) {
		String name = ControlResources.getStringDynamic("Sochi 2014");
		{
			String app = ControlResources.getStringDynamic("Applications");
			name = name + " - " + app;
		}
		String iconName = "olympicssochi2014apps";
		String packageName = "com.garritia.android.themeolympicssochi2014";
		addAppLink(listSystemAction, context, iconName, name, packageName);
	}

	/**
	 * Every route funnels here. An entry is added only when packageName differs from
	 * ControlCustomFactory's package name and the package is not installed, so the running app
	 * never links to itself or to an app the user already has. packageName must be non-null
	 * because equals is called on it.
	 */
	static void addAppLink(List<SystemAction> listSystemAction, final Context context, final String iconName, final String name, final String packageName) {
		if (!packageName.equals(ControlCustomFactory.getInstance().getPackageName())) {
			if (!isPackageExisted(packageName, context)) {
				// The anonymous action keeps the final parameters: getNameOriginal returns the
				// icon name and getName the visible label.
				SystemAction systemAction = new AbstractSystemAction() {
					@Override
					public String getNameOriginal() {
						return iconName;
					}

					@Override
					public String getName() {
						return name;
					}

					@Override
					public void executeIt() {
						// context stays referenced by the action until it runs, so the list keeps
						// that Context reachable as long as it holds the entry.
						ControlCustomActions.showApp(context, packageName);
					}
				};
				// Appends at the end without checking for duplicates, so running a route twice on
				// the same list adds two entries.
				listSystemAction.add(systemAction);
			}
		}

	}

	/**
	 * Returns Configuration.mcc, which Android leaves at 0 when it is undefined; -1 comes back
	 * only if reading the configuration throws, and that exception is printed, not rethrown.
	 */
	static int getMcc(Context context) {
		int mcc = -1;
		try {
			Resources resources = context.getResources();
			Configuration con = resources.getConfiguration();
			mcc = con.mcc;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return mcc;
	}

	/**
	 * Detects installation by whether getPackageInfo throws NameNotFoundException; any other
	 * exception reaches the caller.
	 */
	public static boolean isPackageExisted(String targetPackage, Context context) {
		PackageManager pm = context.getPackageManager();
		boolean isExisted;
		try {
			pm.getPackageInfo(targetPackage, PackageManager.GET_META_DATA);
			isExisted = true;
		} catch (PackageManager.NameNotFoundException e) {
			isExisted = false;
		}
		return isExisted;
	}

}
