/*
 * Maps each application package name to an ordered list of supported languages. Every constant
 * passes one package string and one or more languages to the private constructor, which copies
 * them into a list in the order given. Callers read a constant's package name and language list
 * through the two getters. Entries passing every supported language at once cover all languages,
 * including any added to that enum later, without editing this file.
 */
package com.tallarix.android.text;

import com.garritia.library.consts.ControlObjects;

import java.util.List;

/**
 * The constants' declaration order is their ordinal order and the order values() returns, so
 * inserting or moving an entry changes both for code that depends on them.
 */
public enum EnumAppLanguages {
    //
    //
    // Android applications
    ANDROID_ROMANIA("com.garritia.android.romania", EnumSupportedLanguage.ROMANIA),
    ANDROID_PORTUGAL("com.garritia.android.portugal", EnumSupportedLanguage.PORTUGAL),
    ANDROID_POLAND("com.garritia.android.poland", EnumSupportedLanguage.POLAND),
    ANDROID_BULGARIA("com.garritia.android.bulgaria", EnumSupportedLanguage.BULGARIA),
    /**
     * With several languages the list keeps the order written, so here UKRAINA is at index 0 and
     * RUSSIA at index 1; code that takes the first entry gets UKRAINA.
     */
    ANDROID_UKRAINA("com.garritia.android.ukraine", EnumSupportedLanguage.UKRAINA, EnumSupportedLanguage.RUSSIA),
    ANDROID_RUSSIA("com.garritia.android.russia", EnumSupportedLanguage.RUSSIA),
    ANDROID_SOUTH_KOREA("com.garritia.android.southkorea", EnumSupportedLanguage.KOREA),
    ANDROID_GREECE("com.garritia.android.greece", EnumSupportedLanguage.GREECE),
    ANDROID_FINLAND("com.garritia.android.finland", EnumSupportedLanguage.FINLAND),
    ANDROID_TAIWAN("com.garritia.android.taiwan", EnumSupportedLanguage.CHINESE_TRAD),
    ANDROID_HONGKONG("com.garritia.android.hongkong", EnumSupportedLanguage.CHINESE_TRAD),
    /**
     * This gives a two-entry list, CHINESE_SIMP then MALAY, while ANDROID_MALAY below lists MALAY
     * alone.
     */
    ANDROID_SINGAPORE("com.garritia.android.singapore", EnumSupportedLanguage.CHINESE_SIMP, EnumSupportedLanguage.MALAY),
    ANDROID_MALAY("com.garritia.android.malaysia", EnumSupportedLanguage.MALAY),
    ANDROID_DENMARK("com.garritia.android.denmark", EnumSupportedLanguage.DENMARK),
    ANDROID_SPAIN("com.garritia.android.spain", EnumSupportedLanguage.SPAIN),
    ANDROID_FRANCE("com.garritia.android.france", EnumSupportedLanguage.FRANCE),
    ANDROID_ITALY("com.garritia.android.italy", EnumSupportedLanguage.ITALY),
    ANDROID_NORWAY("com.garritia.android.norway", EnumSupportedLanguage.NORWAY),
    ANDROID_NETHERLANDS("com.garritia.android.netherlands", EnumSupportedLanguage.NETHERLANDS),
    ANDROID_SWEDEN("com.garritia.android.sweden", EnumSupportedLanguage.SWEDEN),
    /**
     * The package string does not follow the constant name. This one ends in deutschland, and
     * ANDROID_MACEDONIA uses com.garritia.androidmk without the dot.
     */
    ANDROID_GERMANY("com.garritia.android.deutschland", EnumSupportedLanguage.GERMANY),
    ANDROID_SLOVAKIA("com.garritia.android.slovakia", EnumSupportedLanguage.SLOVAKIA),
    /**
     * A language may serve several applications. GERMANY appears here and under ANDROID_GERMANY,
     * CAMERAS_GERMANY, ANDROID_BELGIUM and ANDROID_SWITZERLAND, so a search from language to
     * application finds more than one constant.
     */
    ANDROID_AUSTRIA("com.garritia.android.austria", EnumSupportedLanguage.GERMANY),
    ANDROID_CZECH("com.garritia.android.czech", EnumSupportedLanguage.CZECH),
    ANDROID_HUNGARY("com.garritia.android.hungary", EnumSupportedLanguage.HUNGARY),
    /**
     * Three languages, in the order NETHERLANDS, FRANCE, GERMANY, give a list of size three.
     */
    ANDROID_BELGIUM("com.garritia.android.belgium", EnumSupportedLanguage.NETHERLANDS,
            EnumSupportedLanguage.FRANCE,
            EnumSupportedLanguage.GERMANY),
    ANDROID_BELARUS("com.garritia.android.belarus", EnumSupportedLanguage.BELARUS, EnumSupportedLanguage.RUSSIA),
    ANDROID_SWITZERLAND("com.garritia.android.switzerland", EnumSupportedLanguage.GERMANY,
            EnumSupportedLanguage.FRANCE,
            EnumSupportedLanguage.ITALY),
    /**
     * values() returns a new array holding every supported-language constant in its declaration
     * order, and the constructor copies all of them, so this application's list grows whenever a
     * language is added to that enum.
     */
    ANDROID_OLYMPICS("com.garritia.android.themeolympicssochi2014", EnumSupportedLanguage.values()),
    //
    //
    // Camera applications
    CAMERAS_ROMANIA("com.garritia.cameras.romania", EnumSupportedLanguage.ROMANIA),
    CAMERAS_SLOVAKIA("com.garritia.cameras.slovakia", EnumSupportedLanguage.SLOVAKIA),
    CAMERAS_GERMANY("com.garritia.cameras.germany", EnumSupportedLanguage.GERMANY),
    CAMERAS_DENMARK("com.garritia.cameras.denmark", EnumSupportedLanguage.DENMARK),
    CAMERAS_ESTONIA("com.garritia.cameras.estonia", EnumSupportedLanguage.ESTONIA),
    CAMERAS_LATVIA("com.garritia.cameras.latvia", EnumSupportedLanguage.LATVIA),
    CAMERAS_LITHUANIA("com.garritia.cameras.lithuania", EnumSupportedLanguage.LITHUANIA),
    //
    //
    // Theme and country applications
    ANDROID_ISLAMIC("com.garritia.android.themeislamic", EnumSupportedLanguage.values()),
    /**
     * The theme entries use the same all-languages form, so each of them gets its own list holding
     * every supported language.
     */
    ANDROID_MUSIC("com.garritia.android.thememusicians", EnumSupportedLanguage.values()),
    ANDROID_CHRISTMAS("com.garritia.android.themechristmas", EnumSupportedLanguage.values()),
    ANDROID_VALENTINES("com.garritia.android.themevalentines", EnumSupportedLanguage.values()),
    MY_VIP_CALLS("com.garritia.vipcallseng", EnumSupportedLanguage.values()),
    ANDROID_TURKEY("com.garritia.android.turkey", EnumSupportedLanguage.TURKEY),
    /**
     * Languages are chosen per application, not per country name, so this Brazil entry lists
     * PORTUGAL and the Latin American entries that follow mostly list SPAIN.
     */
    ANDROID_BRAZIL("com.garritia.android.brazil", EnumSupportedLanguage.PORTUGAL),
    ANDROID_CHINA("com.garritia.android.china", EnumSupportedLanguage.CHINESE_SIMP),
    ANDROID_VIETNAM("com.garritia.android.vietnam", EnumSupportedLanguage.VIETNAM),
    ANDROID_THAILAND("com.garritia.android.thailand", EnumSupportedLanguage.THAILAND),
    ANDROID_MOLDOVA("com.garritia.android.moldova", EnumSupportedLanguage.ROMANIA, EnumSupportedLanguage.RUSSIA),
    ANDROID_KAZAKHSTAN("com.garritia.android.kazakhstan", EnumSupportedLanguage.RUSSIA),
    ANDROID_MACEDONIA("com.garritia.androidmk", EnumSupportedLanguage.MACEDONIA),
    ANDROID_SLOVENIA("com.garritia.android.slovenia", EnumSupportedLanguage.SLOVENIA),
    ANDROID_INDONESIA("com.garritia.android.indonesia", EnumSupportedLanguage.INDONESIA),
    ANDROID_ICELAND("com.garritia.android.iceland", EnumSupportedLanguage.ICELAND),
    ANDROID_ALBANIA("com.garritia.android.albania", EnumSupportedLanguage.ALBANIA),
    ANDROID_CYPRUS("com.garritia.android.cyprus", EnumSupportedLanguage.GREECE, EnumSupportedLanguage.TURKEY),
    ANDROID_GEORGIA("com.garritia.android.georgia", EnumSupportedLanguage.GEORGIA, EnumSupportedLanguage.RUSSIA),
    ANDROID_ESTONIA("com.garritia.android.estonia", EnumSupportedLanguage.ESTONIA, EnumSupportedLanguage.RUSSIA),
    ANDROID_ARMENIA("com.garritia.android.armenia", EnumSupportedLanguage.ARMENIA, EnumSupportedLanguage.RUSSIA),
    ANDROID_LATVIA("com.garritia.android.latvia", EnumSupportedLanguage.LATVIA, EnumSupportedLanguage.RUSSIA),
    ANDROID_LITHUANIA("com.garritia.android.lithuania", EnumSupportedLanguage.LITHUANIA),
    ANDROID_COLOMBIA("com.garritia.android.colombia", EnumSupportedLanguage.SPAIN),
    ANDROID_ARGENTINA("com.garritia.android.argentina", EnumSupportedLanguage.SPAIN),
    ANDROID_VENEZUELA("com.garritia.android.venezuela", EnumSupportedLanguage.SPAIN),
    ANDROID_PERU("com.garritia.android.peru", EnumSupportedLanguage.SPAIN),
    ANDROID_CHILE("com.garritia.android.chile", EnumSupportedLanguage.SPAIN),
    ANDROID_ECUADOR("com.garritia.android.ecuador", EnumSupportedLanguage.SPAIN),
    ANDROID_BOLIVIA("com.garritia.android.bolivia", EnumSupportedLanguage.SPAIN),
    ANDROID_PARAGUAY("com.garritia.android.paraguay", EnumSupportedLanguage.SPAIN),
    ANDROID_URUGUAY("com.garritia.android.uruguay", EnumSupportedLanguage.SPAIN),
    ANDROID_MEXICO("com.garritia.android.mexico", EnumSupportedLanguage.SPAIN),
    ANDROID_GUATEMALA("com.garritia.android.guatemala", EnumSupportedLanguage.SPAIN),
    ANDROID_CUBA("com.garritia.android.cuba", EnumSupportedLanguage.SPAIN),
    /**
     * This entry lists FRANCE, unlike the neighbouring entries, which list SPAIN.
     */
    ANDROID_HAITI("com.garritia.android.haiti", EnumSupportedLanguage.FRANCE),
    ANDROID_DOMINICANREPUBLIC("com.garritia.android.dominicanrepublic", EnumSupportedLanguage.SPAIN),
    ANDROID_HONDURAS("com.garritia.android.honduras", EnumSupportedLanguage.SPAIN),
    ANDROID_ELSALVADOR("com.garritia.android.elsalvador", EnumSupportedLanguage.SPAIN),
    ANDROID_NICARAGUA("com.garritia.android.nicaragua", EnumSupportedLanguage.SPAIN),
    ANDROID_COSTARICA("com.garritia.android.costarica", EnumSupportedLanguage.SPAIN),
    ANDROID_PUERTORICO("com.garritia.android.puertorico", EnumSupportedLanguage.SPAIN),
    ANDROID_PANAMA("com.garritia.android.panama", EnumSupportedLanguage.SPAIN),
    //
    //
    // Football theme applications
    ANDROID_THEMEFOOTBALLFIFAWORLDCUPBRASIL2014("com.garritia.android.themefootballfifaworldcupbrasil2014", EnumSupportedLanguage.values()),
    ANDROID_ANDROIDTHEMEFOOTBALLTEAMS("com.garritia.android.androidthemefootballteams", EnumSupportedLanguage.values()),
    /**
     * The semicolon ends the constant list; the fields and constructor below it are shared by
     * every constant.
     */
    ANDROID_ANDROIDTHEMEFOOTBALLPLAYERS("com.garritia.android.androidthemefootballplayers", EnumSupportedLanguage.values());
    //
    //
    // Data members
    private final String packageName;
    /**
     * Built once, when the constant is created, and held for the life of the program.
     */
    private final List<EnumSupportedLanguage> listSupportedLanguage;

    //
    //
    // Constructor
    private EnumAppLanguages(String pPackageName, EnumSupportedLanguage... pSupportedLanguage) {
        // The varargs parameter allows any count of languages. A constant given none would get an
        // empty list, and a repeated language would be added twice, because the loop neither
        // checks nor removes duplicates.
        packageName = pPackageName;
        // The loop below fills this list with add, so the list returned here has to accept
        // additions.
        listSupportedLanguage = ControlObjects.createListGeneric();
        for (EnumSupportedLanguage lSupportedLanguage : pSupportedLanguage) {
            // The loop appends in parameter order, and that order is the one
            // getListSupportedLanguage exposes.
            listSupportedLanguage.add(lSupportedLanguage);
        }
    }

    //
    //
    // Getters
    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the stored list itself, not a copy; if the list accepts changes, a caller's edit is
     * seen by every later caller for the same application.
     */
    public List<EnumSupportedLanguage> getListSupportedLanguage() {
        return listSupportedLanguage;
    }
}
