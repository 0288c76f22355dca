/*
 * Holds string constants: one local HTTP address and several fully qualified class names. Each
 * class name is built by appending a sub-package and class name to the shared base package
 * constant, so changing that base changes every name that uses it.
 */
package com.tallarix.android.text;

public class ConstTextSimple {
    //
    // Localhost address
    public static final String HTTP_LOCALHOST_8080 = "http://localhost:8080";
    //
    // Android base
    public static final String COM_TALLARIX_ANDROID = "com.tallarix.android";
    //
    // Android custom classes
    public static final String COM_TALLARIX_ANDROID_CUSTOM_CONTROL_CUSTOM_DEFAULT_COMPLEX = COM_TALLARIX_ANDROID + ".custom.ControlCustomDefaultComplex";
    /**
     * Both operands are compile-time constants, so each concatenation is folded into a single
     * literal; code compiled against these fields keeps the old value until it is recompiled.
     */
    public static final String COM_TALLARIX_ANDROID_CUSTOM_CONTROL_CUSTOM_VIEW_SPECIFIC = COM_TALLARIX_ANDROID + ".custom.ControlCustomViewSpecific";
    public static final String COM_TALLARIX_ANDROID_CUSTOM_CONTROL_CUSTOM_SPECIFIC = COM_TALLARIX_ANDROID + ".custom.ControlCustomSpecific";
    //
    // Android custom language
    public static final String COM_TALLARIX_ANDROID_LANG_CONTROL_CUSTOM_LANGUAGE_IMPL = COM_TALLARIX_ANDROID + ".lang.ControlCustomLanguageImpl";
    //
    // Android custom layouts
    public static final String COM_TALLARIX_ANDROID_LAYOUTS_CONTROL_DRAWABLE_NAMES_CUSTOM_IMPL = COM_TALLARIX_ANDROID + ".layouts.ControlDrawableNamesCustomImpl";
    /**
     * Two classes in the same layouts sub-package share the base and differ only in the class
     * suffix.
     */
    public static final String COM_TALLARIX_ANDROID_LAYOUTS_CONTROL_LAYOUTS_CUSTOM_IMPL = COM_TALLARIX_ANDROID + ".layouts.ControlLayoutsCustomImpl";
    //
    // Android custom types
    public static final String COM_TALLARIX_ANDROID_DATA_CONTROL_CUSTOM_TYPES_IMPL = COM_TALLARIX_ANDROID + ".data.ControlCustomTypesImpl";
}
