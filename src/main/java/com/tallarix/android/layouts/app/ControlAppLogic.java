/*
 * Static helpers for app screens: turning a download-range text into a short label, turning a
 * rating into a star image path, and filling the system-action grid. The range lookup table is
 * built once, when the class is initialised, and every call shares it.
 */
package com.tallarix.android.layouts.app;

import android.widget.GridView;

import com.tallarix.android.interfaces.VisionActivityDocument;
import com.tallarix.android.system.SystemAction;
import com.garritia.android.core.custom.CommandCustomImpl;
import com.garritia.android.core.custom.ControlCustomActions;
import com.garritia.android.viewgp.R;
import com.garritia.library.consts.ControlObjects;
import com.garritia.library.util.ControlConvert;

import java.util.List;
import java.util.Map;

public class ControlAppLogic {
  /**
   * Filled by init() during class initialisation. No shown code changes it afterwards.
   */
  private static Map<String, String> map = init();

  public static String convertDownloads(String downloads) {
    String convertedDownloads = "-";
    if (downloads != null) {
      // Dots become commas before the lookup, so "1.000 - 5.000" turns into "1,000 - 5,000" and
      // maps to "1K+". A null input, or any text that is not a key, gives "-".
      downloads = downloads.replace(".", ",");
      if (map.containsKey(downloads)) {
        convertedDownloads = map.get(downloads);
      }
    }

    return convertedDownloads;
  }

  private static Map<String, String> init() {
    Map<String, String> map = ControlObjects.createMapGeneric();

    map.put("1 - 5", "1+");
    map.put("5 - 10", "5+");
    map.put("10 - 50", "10+");
    map.put("50 - 100", "50+");
    map.put("100 - 500", "100+");
    map.put("500 - 1,000", "500+");
    map.put("1,000 - 5,000", "1K+");
    map.put("5,000 - 10,000", "5K+");
    map.put("10,000 - 50,000", "10K+");
    map.put("50,000 - 100,000", "50K+");
    map.put("100,000 - 500,000", "100K+");
    map.put("500,000 - 1,000,000", "500K+");
    map.put("1,000,000 - 5,000,000", "1M+");
    map.put("5,000,000 - 10,000,000", "5M+");
    map.put("10,000,000 - 50,000,000", "10M+");
    map.put("50,000,000 - 100,000,000", "50M+");
    map.put("100,000,000 - 500,000,000", "100M+");

    // These extra keys cover range texts written without spaces or with other bounds. For example,
    // ">250,000" maps to "100K+" and "<50" maps to "1+".
    map.put(">250,000", "100K+");
    map.put("<50", "1+");
    map.put("500-1,000", "500+");
    map.put("50-100", "50+");
    map.put("100-500", "100+");
    map.put("50,000-250,000", "50K+");
    map.put("1,000-5,000", "1K+");
    map.put("5,000-10,000", "5K+");
    map.put("10,000-50,000", "10K+");

    return map;
  }

  /**
   * Thresholds sit just below each half star. 4.5 gives star5, 4.49 gives star4, and 1.0 gives
   * star1 because it exceeds 0.98. 0.9, or text that ControlConvert cannot parse, gives an empty
   * string. The returned path is relative; the caller puts an image domain in front of it.
   */
  public static String toRatings(String ratingString) {
    String ratingImage = "";
    Double rating = ControlConvert.toDouble(ratingString);
    if (rating == null) {
      ;
    } else if (rating > 4.49) {
      ratingImage = "/visiondesign/star5.png";
    } else if (rating > 3.49) {
      ratingImage = "/visiondesign/star4.png";
    } else if (rating > 2.49) {
      ratingImage = "/visiondesign/star3.png";
    } else if (rating > 1.49) {
      ratingImage = "/visiondesign/star2.png";
    } else if (rating > 0.98) {
      ratingImage = "/visiondesign/star1.png";
    } else {
      ratingImage = "";
    }

    return ratingImage;
  }

  /**
   * Starts from an empty list, lets addAdvertisements fill it, then shows it in the
   * GridViewSystemActions grid of the current layout.
   */
  public static void initAllWalls(VisionActivityDocument activityDocument) {
    List<SystemAction> listSystemAction = ControlObjects.createListGeneric();
    ControlCustomActions.addAdvertisements(listSystemAction, activityDocument, true);

    GridView gridView = (GridView)activityDocument.findViewById(R.id.GridViewSystemActions);
    CommandCustomImpl.handleGridSystemActions(activityDocument, listSystemAction, gridView);
  }
}
