/*
 * Picks the screen layout and the share helper for a document from its numeric type id.
 * getDocumentLayoutHandler checks the id against the app, news, phone and text id families in a
 * fixed order. For a match it builds a DocumentLayoutHandler that pairs a layout resource with a
 * new document object, but only when ControlOsVersion.isCompatible(context) holds; otherwise the
 * result is null. getCustomDataShare does the same lookup for the three app families, with no
 * version check. Each private isX helper compares the id, as decimal text, with one id of every
 * constant in one country enum.
 */
package com.tallarix.android.layouts;

import android.content.Context;

import com.tallarix.android.enums.EnumAndroidCountryApps;
import com.tallarix.android.enums.EnumAndroidCountryNews;
import com.tallarix.android.enums.EnumAndroidCountryPhones;
import com.tallarix.android.enums.EnumAndroidCountryTexts;
import com.tallarix.android.enums.EnumDocumentType;
import com.tallarix.android.layouts.app.DocumentAppItem;
import com.tallarix.android.layouts.appfilter.DocumentAppFilters;
import com.tallarix.android.layouts.appgroup.DocumentAppGroups;
import com.tallarix.android.layouts.news.DocumentNewsItem;
import com.tallarix.android.layouts.newsfilter.DocumentNewsFilters;
import com.tallarix.android.layouts.newsgroup.DocumentNewsGroups;
import com.tallarix.android.layouts.phone.DocumentPhoneItem;
import com.tallarix.android.layouts.phonefilter.DocumentPhoneFilters;
import com.tallarix.android.layouts.phonegroup.DocumentPhoneGroups;
import com.tallarix.android.layouts.share.CustomDataShareApp;
import com.tallarix.android.layouts.share.CustomDataShareAppFilter;
import com.tallarix.android.layouts.share.CustomDataShareAppGroup;
import com.tallarix.android.layouts.textfilter.DocumentTextFilters;
import com.garritia.android.core.controls.ControlOsVersion;
import com.garritia.android.core.logging.ControlSendData;
import com.garritia.android.viewgp.R;

public class ControlLayoutsCustomImpl implements ControlLayoutsCustom {
  /**
   * The first family test that matches decides, so if an id ever appeared in two families, the
   * earlier branch in this chain would win. The result is null in three cases: no family matches,
   * the OS check fails, or the id is a text document. Callers must handle null.
   */
  public DocumentLayoutHandler getDocumentLayoutHandler(long dtid, 
                                                        Context context) {
    DocumentLayoutHandler handler = null;
    if (isAppGroup(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_appgroups, new DocumentAppGroups());
      }
    } else if (isApp(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_appitem, new DocumentAppItem());
      }
    } else if (isAppFilter(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        // Only the app-filter branch calls ControlSendData.sendData, and it does so on every call
        // that reaches this point, before the handler is created.
        ControlSendData.sendData(context);
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_appfilters, new DocumentAppFilters());
      }
    } else if (isNewsGroup(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_newsgroups, new DocumentNewsGroups());
      }
    } else if (isNews(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_newsitem, new DocumentNewsItem());
      }
    } else if (isNewsFilter(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_newsfilters, new DocumentNewsFilters());
      }
    } else if (isPhoneGroup(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_phonegroups, new DocumentPhoneGroups());
      }
    } else if (isPhoneFilter(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_phonefilters, new DocumentPhoneFilters());
      }
    } else if (isPhone(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_phoneitem, new DocumentPhoneItem());
      }
    } else if (isTextFilter(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        handler =
            new DocumentLayoutHandler(R.layout.ac_layout_textfilters, new DocumentTextFilters());
      }
    } else if (isText(dtid)) {
      if (ControlOsVersion.isCompatible(context)) {
        // no layout for text documents, handler stays null
      }
    }

    return handler;
  }

  /**
   * Unlike getDocumentLayoutHandler, this skips the OS version check. News, phone, text and
   * unknown ids all give null.
   */
  public CustomDataShare getCustomDataShare(long dtid, Context context) {
    if (isAppGroup(dtid)) {
      return new CustomDataShareAppGroup();
    } else if (isApp(dtid)) {
      return new CustomDataShareApp();
    } else if (isAppFilter(dtid)) {
      return new CustomDataShareAppFilter();
    } else {
      return null;
    }
  }

  /**
   * "" + dtid gives the plain decimal form (1234 becomes "1234"). A match therefore needs
   * getIdAsString() to return exactly that text, with no padding or sign differences. The loop
   * returns on the first matching constant, and it returns false when none match or the enum has
   * no constants.
   */
  private static boolean isApp(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryApps countryApps : EnumAndroidCountryApps.values()) {
      if (idType.equals(countryApps.getDtApp().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the same decimal-string comparison as isApp, but against each constant's filter id.
   */
  private static boolean isAppFilter(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryApps countryApps : EnumAndroidCountryApps.values()) {
      if (idType.equals(countryApps.getDtFilter().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * Uses the same comparison, against each constant's group id.
   */
  private static boolean isAppGroup(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryApps countryApps : EnumAndroidCountryApps.values()) {
      if (idType.equals(countryApps.getDtGroup().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The news helpers repeat the app pattern over EnumAndroidCountryNews, here checking the item
   * id.
   */
  private static boolean isNews(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryNews countryNews : EnumAndroidCountryNews.values()) {
      if (idType.equals(countryNews.getDtApp().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isNewsFilter(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryNews countryNews : EnumAndroidCountryNews.values()) {
      if (idType.equals(countryNews.getDtFilter().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isNewsGroup(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryNews countryNews : EnumAndroidCountryNews.values()) {
      if (idType.equals(countryNews.getDtGroup().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The phone helpers repeat the pattern over EnumAndroidCountryPhones, here checking the item id.
   */
  private static boolean isPhone(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryPhones countryPhones : EnumAndroidCountryPhones.values()) {
      if (idType.equals(countryPhones.getDtApp().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isPhoneFilter(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryPhones countryPhones : EnumAndroidCountryPhones.values()) {
      if (idType.equals(countryPhones.getDtFilter().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isPhoneGroup(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryPhones countryPhones : EnumAndroidCountryPhones.values()) {
      if (idType.equals(countryPhones.getDtGroup().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * The text helpers cover only item and filter ids; there is no text group check.
   */
  private static boolean isText(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryTexts countryTexts : EnumAndroidCountryTexts.values()) {
      if (idType.equals(countryTexts.getDtApp().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  private static boolean isTextFilter(long dtid) {
    String idType = "" + dtid;
    for (EnumAndroidCountryTexts countryTexts : EnumAndroidCountryTexts.values()) {
      if (idType.equals(countryTexts.getDtFilter().getIdAsString())) {
        return true;
      }
    }
    return false;
  }

  /**
   * This compares numbers instead of strings, so a type whose id is 42L matches dtid 42. A null id
   * returns false because the null check runs before unboxing.
   */
  static boolean isDocumentType(long dtid, EnumDocumentType documentType) {
    Long id = documentType.getId();

    return (id != null) && (dtid == id.longValue());
  }
}
