/*
 * Maps each supported camera app, keyed by its Android package name, to four other strings: a
 * service name, a folder name, a project name and a display group name. Callers read these strings
 * through the getters. The two static checks tell whether a package name is in the table at all,
 * and whether it counts as a foreign language app. Nothing changes after class loading, since
 * every field is final.
 */
package com.tallarix.android.config;

public enum EnumForeignCameras {
	/**
	 * Each row passes its five strings to the constructor in column order: package, service,
	 * folder, project, group. Swapping two columns still compiles, since all five are plain
	 * strings, so such a mistake only shows at run time.
	 */
	NYC 			("com.garritia.cameras.nyc", 				"NetActionCamerasNYCList", 				"CamerasNYC", 				"VisionCamerasNewYork", 			"New York"),
	US 				("com.garritia.cameras.us", 				"NetActionCamerasUSList", 				"CamerasUS", 				"VisionCamerasUS", 					"US America"),

	/**
	 * The order of the constants sets the order of values() and each ordinal. The lookups below
	 * give the same result in any order, because no package name appears twice.
	 */
	SOUTHCAROLINA 	("com.garritia.cameras.southcarolina", 	"NetActionCamerasSouthCarolinaList", 	"CamerasSouthCarolina", 	"VisionCamerasSouthCarolina", 		"South Carolina"),
	ALASKA 			("com.garritia.cameras.alaska", 			"NetActionCamerasAlaskaList", 			"CamerasAlaska", 			"VisionCamerasAlaska", 				"Alaska"),
	ARIZONA 		("com.garritia.cameras.arizona", 			"NetActionCamerasArizonaList", 			"CamerasArizona", 			"VisionCamerasArizona", 			"Arizona"),
	CALIFORNIA 		("com.garritia.cameras.california", 		"NetActionCamerasCaliforniaList", 		"CamerasCalifornia", 		"VisionCamerasCalifornia", 			"California"),
	COLORADO 		("com.garritia.cameras.colorado", 		"NetActionCamerasColoradoList", 		"CamerasColorado", 			"VisionCamerasColorado", 			"Colorado"),
	CONNETICUT 		("com.garritia.cameras.conneticut", 		"NetActionCamerasConneticutList", 		"CamerasConneticut", 		"VisionCamerasConneticut", 			"Conneticut"),
	WASHINGTONDC 	("com.garritia.cameras.washingtondc", 	"NetActionCamerasWashingtonDCList", 	"CamerasWashingtonDC", 		"VisionCamerasWashingtonDC", 		"Washington DC"),
	FLORIDA 		("com.garritia.cameras.florida", 			"NetActionCamerasFloridaList", 			"CamerasFlorida", 			"VisionCamerasFlorida", 			"Florida"),
	GEORGIA 		("com.garritia.cameras.georgia", 			"NetActionCamerasGeorgiaList", 			"CamerasGeorgia", 			"VisionCamerasGeorgia", 			"Georgia"),
	HAWAII 			("com.garritia.cameras.hawaii", 			"NetActionCamerasHawaiiList", 			"CamerasHawaii", 			"VisionCamerasHawaii", 				"Hawaii"),
	ILLINOIS 		("com.garritia.cameras.illinois", 		"NetActionCamerasIllinoisList", 		"CamerasIllinois", 			"VisionCamerasIllinois", 			"Illinois"),
	INDIANA 		("com.garritia.cameras.indiana", 			"NetActionCamerasIndianaList", 			"CamerasIndiana", 			"VisionCamerasIndiana", 			"Indiana"),
	KENTUCKY 		("com.garritia.cameras.kentucky", 		"NetActionCamerasKentuckyList", 		"CamerasKentucky", 			"VisionCamerasKentucky", 			"Kentucky"),
	MARYLAND 		("com.garritia.cameras.maryland", 		"NetActionCamerasMarylandList", 		"CamerasMaryland", 			"VisionCamerasMaryland", 			"Maryland"),
	MASSACHUSETTS 	("com.garritia.cameras.massachusetts", 	"NetActionCamerasMassachusettsList", 	"CamerasMassachusetts", 	"VisionCamerasMassachusetts", 		"Massachusetts"),
	MICHIGAN 		("com.garritia.cameras.michigan", 		"NetActionCamerasMichiganList", 		"CamerasMichigan", 			"VisionCamerasMichigan", 			"Michigan"),
	MISSOURI 		("com.garritia.cameras.missouri", 		"NetActionCamerasMissouriList", 		"CamerasMissouri", 			"VisionCamerasMissouri", 			"Missouri"),
	MONTANA 		("com.garritia.cameras.montana", 			"NetActionCamerasMontanaList", 			"CamerasMontana", 			"VisionCamerasMontana",				"Montana"),
	NEVADA 			("com.garritia.cameras.nevada", 			"NetActionCamerasNevadaList", 			"CamerasNevada", 			"VisionCamerasNevada", 				"Nevada"),
	NORTHCAROLINA 	("com.garritia.cameras.northcarolina", 	"NetActionCamerasNorthCarolinaList", 	"CamerasNorthCarolina", 	"VisionCamerasNorthCarolina", 		"North Carolina"),
	NORTHDAKOTA 	("com.garritia.cameras.northdakota", 		"NetActionCamerasNorthDakotaList", 		"CamerasNorthDakota", 		"VisionCamerasNorthDakota", 		"North Dakota"),
	OHIO 			("com.garritia.cameras.ohio", 			"NetActionCamerasOhioList", 			"CamerasOhio", 				"VisionCamerasOhio", 				"Ohio"),
	OREGON 			("com.garritia.cameras.oregon", 			"NetActionCamerasOregonList", 			"CamerasOregon", 			"VisionCamerasOregon", 				"Oregon"),
	PENNSYLVANIA 	("com.garritia.cameras.pennsylvania", 	"NetActionCamerasPennsylvaniaList", 	"CamerasPennsylvania", 		"VisionCamerasPennsylvania", 		"Pennsylvania"),
	SOUTHDAKOTA 	("com.garritia.cameras.southdakota", 		"NetActionCamerasSouthDakotaList", 		"CamerasSouthDakota", 		"VisionCamerasSouthDakota", 		"South Dakota"),
	TENNESSEE 		("com.garritia.cameras.tennessee", 		"NetActionCamerasTennesseeList", 		"CamerasTennessee", 		"VisionCamerasTennessee", 			"Tennessee"),
	TEXAS 			("com.garritia.cameras.texas", 			"NetActionCamerasTexasList", 			"CamerasTexas", 			"VisionCamerasTexas", 				"Texas"),
	UTAH 			("com.garritia.cameras.utah", 			"NetActionCamerasUtahList", 			"CamerasUtah", 				"VisionCamerasUtah", 				"Utah"),
	WASHINGTON 		("com.garritia.cameras.washington", 		"NetActionCamerasWashingtonList", 		"CamerasWashington", 		"VisionCamerasWashington", 			"Washington"),
	WISCONSIN 		("com.garritia.cameras.wisconsin", 		"NetActionCamerasWisconsinList", 		"CamerasWisconsin", 		"VisionCamerasWisconsin", 			"Wisconsin"),
	WYOMING 		("com.garritia.cameras.wyoming", 			"NetActionCamerasWyomingList", 			"CamerasWyoming", 			"VisionCamerasWyoming", 			"Wyoming"),
	MINNESOTA 		("com.garritia.cameras.minnesota", 		"NetActionCamerasMinnesotaList", 		"CamerasMinnesota", 		"VisionCamerasMinnesota", 			"Minnesota"),
	AUSTRALIA 		("com.garritia.cameras.australia", 		"NetActionCamerasAustraliaList", 		"CamerasAustralia", 		"VisionCamerasAustralia", 			"Australia"),
	DENMARK 		("com.garritia.cameras.denmark", 			"NetActionCamerasDenmarkList", 			"CamerasDenmark", 			"VisionCamerasDenmark", 			"Denmark"),
	/**
	 * Package suffixes do not always follow the constant name: HONGKONG uses "hk" and DEUTSCHLAND
	 * uses "germany". A package name must therefore be read with getPackageName, not built from
	 * the constant name.
	 */
	HONGKONG 		("com.garritia.cameras.hk", 				"NetActionCamerasHKList", 				"CamerasHK", 				"VisionCamerasHK", 					"Hong Kong"),
	/**
	 * The folder names on this row and the next two begin with "Kamere" instead of "Cameras", and
	 * the project names use the local spelling. None of these strings can be derived from the
	 * group name.
	 */
	CROATIA 		("com.garritia.cameras.croatia", 			"NetActionCamerasCroatiaList", 			"KamereHrvatska", 			"VisionCamerasHrvatska", 			"Croatia"),
	SERBIA 			("com.garritia.cameras.serbia", 			"NetActionCamerasSerbiaList", 			"KamereSrbija", 			"VisionCamerasSrbija", 				"Serbia"),
	SLOVENIJA 		("com.garritia.cameras.slovenia", 		"NetActionCamerasSloveniaList", 		"KamereSlovenija", 			"VisionCamerasSlovenija", 			"Slovenia"),
	DEUTSCHLAND 	("com.garritia.cameras.germany", 			"NetActionCamerasDeutschlandList", 		"CamerasDeutschland", 		"VisionCamerasDeutschland", 		"Deutschland"),
	INDIA 			("com.garritia.cameras.india", 			"NetActionCamerasIndiaList", 			"CamerasIndia", 			"VisionCamerasIndia", 				"India"),
	ROMANIA 		("com.garritia.cameras.romania", 			"NetActionCamerasRomaniaList", 			"CamerasRomania", 			"VisionCamerasRomania", 			"Romania"),
	SLOVAKIA 		("com.garritia.cameras.slovakia", 		"NetActionCamerasSlovakiaList", 		"CamerasSlovakia", 			"VisionCamerasSlovakia", 			"Slovakia"),
	TAIWAN 			("com.garritia.cameras.taiwan", 			"NetActionCamerasTaiwanList", 			"CamerasTaiwan", 			"VisionCamerasTaiwan", 				"Taiwan"),
	SINGAPORE 		("com.garritia.cameras.singapore", 		"NetActionCamerasSingaporeList", 		"CamerasSingapore", 		"VisionCamerasSingapore", 			"Singapore"),
	MACAU 		    ("com.garritia.cameras.macau", 		    "NetActionCamerasMacauList", 		    "CamerasMacau", 		    "VisionCamerasMacau", 			    "Macau"),
	ESTONIA 		("com.garritia.cameras.estonia", 			"NetActionCamerasEstoniaList", 			"CamerasEstonia", 			"VisionCamerasEstonia", 			"Estonia"),
	LATVIA 			("com.garritia.cameras.latvia", 			"NetActionCamerasLatviaList", 			"CamerasLatvia", 			"VisionCamerasLatvia", 				"Latvia"),
	LITHUANIA 		("com.garritia.cameras.lithuania", 		"NetActionCamerasLithuaniaList", 		"CamerasLithuania", 		"VisionCamerasLithuania", 			"Lithuania"),

	/**
	 * This constant repeats SERBIA's service, folder, project and group names and differs only in
	 * its package name. The package name is the only field that tells the two apart.
	 */
	SERBIA_VIPUTNIK 			("com.garritia.viputnik", 		"NetActionCamerasSerbiaList", 			"KamereSrbija", 			"VisionCamerasSrbija", 				"Serbia");
	;

	/**
	 * The five fields are final and set once by the constructor. The package name is the key that
	 * both static checks compare against.
	 */
	private final String packageName;
	private final String serviceName;
	private final String folderName;
	private final String projectName;
	private final String groupName;


	/**
	 * Enum constructors are private by the language, so the rows above are the only instances that
	 * can exist.
	 */
	private EnumForeignCameras(String packageName, String serviceName, String folderName, String projectName, String groupName) {
		this.packageName = packageName;
		this.serviceName = serviceName;
		this.folderName = folderName;
		this.projectName = projectName;
		this.groupName = groupName;
	}

    /**
     * Group names are display text with spaces, such as "North Carolina", and are not unique:
     * SERBIA and SERBIA_VIPUTNIK both return "Serbia".
     */
    public String getGroupName() {
        return groupName;
    }

	public String getPackageName() {
		return packageName;
	}

	public String getServiceName() {
		return serviceName;
	}

	public String getFolderName() {
		return folderName;
	}

	public String getProjectName() {
		return projectName;
	}

	/**
	 * Membership is checked first, so a null or unknown package name returns false before the
	 * exclusions run. For example, "com.garritia.cameras.croatia" passes isForeignCameraApp but
	 * returns false here. "com.garritia.cameras.denmark" returns true.
	 */
	public static boolean isForeignLanguageCameraApp(String packageNameParam){
		// Croatian, Serbian and Serbian ViPutnik apps are not counted as foreign language apps.
		return isForeignCameraApp(packageNameParam) &&
                !CROATIA.getPackageName().equals(packageNameParam) &&
				!SERBIA.getPackageName().equals(packageNameParam) &&
				!SERBIA_VIPUTNIK.getPackageName().equals(packageNameParam);
	}

	/**
	 * Runs a linear search over every constant. It calls equals on the constant's package name,
	 * not on the argument, so a null argument gives false instead of a NullPointerException. The
	 * match is exact and case sensitive: a package name that differs from a row only in letter
	 * case returns false.
	 */
	public static boolean isForeignCameraApp(String packageNameParam){
		// values() returns a fresh copy of the constant array on each call, so every check
		// allocates an array of all constants before comparing.
		for (EnumForeignCameras enumForeignCameras : EnumForeignCameras.values()){
			// Returns on the first match. Since package names are unique, the first match is also
			// the only one.
			if (enumForeignCameras.getPackageName().equals(packageNameParam)){
				return true;
			}
		}
		// Reached for null, an empty string or any string not in the table.
		return false;
	}
}
