/*
 * Builds the promotional and common entries appended to a list of SystemAction items. Each entry
 * is an anonymous AbstractSystemAction with a fixed original name, a display name and an executeIt
 * body. addAdvertisements is the entry point and chooses one of two orders for the add helpers.
 * Those helpers skip their entries when isVersionWithoutGooglePlay() is true; only
 * addFacebookLikeAction ignores that flag. Several entries are added only if ControlCustomInstance
 * returns a CommandCustom. The seasonal flags are static fields computed once, when the class is
 * initialised.
 */
package com.garritia.android.core.custom;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.tallarix.android.core.ActivityVisionCommon;
import com.tallarix.android.custom.ControlCustomFactory;
import com.tallarix.android.data.ControlConfigAppsGp;
import com.tallarix.android.document.CommandShareData;
import com.tallarix.android.system.AbstractSystemAction;
import com.tallarix.android.system.SystemAction;
import com.tallarix.android.text.ControlResources;
import com.tallarix.android.util.ControlMarket;
import com.garritia.android.core.adds.ConstTextAppsPromo;
import com.garritia.android.core.adds.ControlAppWall;
import com.garritia.android.core.adds.ControlWallsAndMarket;
import com.garritia.android.core.adds.CustomGPAdapterSpecific;
import com.garritia.android.core.controls.ControlAnalytics;
import com.garritia.library.consts.ConstMethods;

import java.util.List;

public class ControlCustomActions {
    /**
     * Prefix for the event name in showApp. For example, package com.example.app gives
     * showapponmarketcom.example.app.
     */
    static final String SHOW_APP_ON_MARKET = "showapponmarket";

    /**
     * These are computed during class initialisation. isShowAdValentines calls
     * ControlCustomFactory.getInstance() at that point, so a failure there would show up as an
     * initialisation error of this class.
     */
    static boolean showAdChristmas = isShowAdChristmas();
    static boolean showAdValentines = isShowAdValentines();
    static boolean showAdOlympics = isShowAdOlympics();

    /**
     * The order sets grid positions. For the advertisement page, other advertise actions come
     * third and common actions last. Otherwise common actions come third and other advertise
     * actions last. The flag is also passed on as showTap4TapPromo.
     */
    public static void addAdvertisements(List<SystemAction> listSystemAction,
                                        ActivityVisionCommon activity, boolean forAdvertisementPage) {
        Activity visionActivity = activity.getVisionActivity();
        if (forAdvertisementPage) {
            addAppbrainAction(listSystemAction, visionActivity);
            addAppPromosImportant(listSystemAction, visionActivity);
            addOtherAdvertiseActions(listSystemAction, visionActivity, true);
            addAppPromos(listSystemAction, visionActivity);
            addCommonAppActions(listSystemAction, visionActivity);
        } else {
            addAppbrainAction(listSystemAction, visionActivity);
            addAppPromosImportant(listSystemAction, visionActivity);
            addCommonAppActions(listSystemAction, visionActivity);
            addAppPromos(listSystemAction, visionActivity);
            addOtherAdvertiseActions(listSystemAction, visionActivity, false);
        }
    }

    private static boolean isShowAdChristmas() {
        return false;
    }

    private static boolean isShowAdValentines() {
        String packageName = ControlCustomFactory.getInstance()
                .getPackageName();
        if ("com.garritia.android.iran".equals(packageName)
                || !"com.garritia.android.themeislamic".equals(packageName)) {
        }
        return false;
    }

    private static boolean isShowAdOlympics() {
        return false;
    }

    /**
     * Country-based important entries, added only in a version with Google Play.
     */
    public static void addAppPromosImportant(
            List<SystemAction> listSystemAction, Context context) {
        boolean versionWithoutGooglePlay = ControlConfigAppsGp
                .isVersionWithoutGooglePlay();
        if (!versionWithoutGooglePlay) {

            ControlCustomActionsForCountry.addForMccImportant(
                    listSystemAction, context);
        }
    }

    /**
     * Seasonal entries, when their flags are set, come before the country entries added by
     * addForMcc.
     */
    public static void addAppPromos(List<SystemAction> listSystemAction,
                                    Context context) {
        boolean versionWithoutGooglePlay = ControlConfigAppsGp
                .isVersionWithoutGooglePlay();
        if (!versionWithoutGooglePlay) {
            if (showAdChristmas) {
                ControlCustomActionsForCountry.addAppChristmasAction(
                        listSystemAction, context);
            }
            if (showAdValentines) {
            }
            if (showAdOlympics) {
                ControlCustomActionsForCountry.addAppOlympicsAction(
                        listSystemAction, context);
            }

            addForMcc(listSystemAction, context);

        }

    }

    public static void addForMcc(List<SystemAction> listSystemAction,
                                 Context context) {

        // A negative mcc adds nothing; 0 and above are passed on to
        // ControlCustomActionsForCountry.
        int mcc = ControlCustomActionsForCountry.getMcc(context);

        if (mcc >= 0) {
            ControlCustomActionsForCountry.addForMcc(listSystemAction, context,
                    mcc);
        }

    }

    public static void addOtherAdvertiseActions(
            List<SystemAction> listSystemAction, Activity activity,
            boolean showTap4TapPromo) {
        boolean versionWithoutGooglePlay = ControlConfigAppsGp
                .isVersionWithoutGooglePlay();
        if (versionWithoutGooglePlay) {
            return;
        }

    }

    /**
     * Order: market like, then share, then the Facebook entry. The Facebook entry is added even in
     * a version without Google Play.
     */
    public static void addCommonAppActions(List<SystemAction> listSystemAction,
                                           Activity activity) {
        boolean versionWithoutGooglePlay = ControlConfigAppsGp
                .isVersionWithoutGooglePlay();
        if (!versionWithoutGooglePlay) {
            addMarketLikeAction(listSystemAction, activity);
            addShareAction(listSystemAction, activity);
        }
        addFacebookLikeAction(listSystemAction, activity);
    }

    public static void addShareAction(List<SystemAction> listSystemAction,
                                      final Activity activity) {

        // The entry is added only when ControlCustomInstance.getInstance() is non-null.
        CommandCustom commandCustom = ControlCustomInstance.getInstance();
        if (commandCustom == null) {
            return;
        }
        SystemAction systemAction = new AbstractSystemAction() {
            @Override
            public String getNameOriginal() {
                return "shareourapp";
            }

            @Override
            public String getName() {
                // The label is looked up each time getName is called, not stored when the entry is
                // built.
                return ControlWallsAndMarket
                        .getLabelShareAppName(activity);
            }

            @Override
            public void executeIt() {
                // The event is logged before sharing starts, so it is recorded even if
                // shareApplication then throws.
                ControlAnalytics.logEvent(activity, "shareourapp");
                CommandShareData.shareApplication(activity);
            }
        };

        listSystemAction.add(systemAction);
    }

    public static void addFacebookLikeAction(
            List<SystemAction> listSystemAction, final Activity activity) {
        CommandCustom commandCustom = ControlCustomInstance.getInstance();
        if (commandCustom == null) {
            return;
        }

        String facebookPageUrl = ControlAppWall.getFacebookPageUrl(activity);
        // No entry for an empty or null page URL.
        if (ConstMethods.isEmptyOrNull(facebookPageUrl)) {
            return;
        }

        SystemAction systemAction = new AbstractSystemAction() {
            @Override
            public String getNameOriginal() {
                return "fbfollowus";
            }

            @Override
            public String getName() {
                return "Facebook";
            }

            @Override
            public void executeIt() {
                // Checked again at click time, so the click does nothing if no CommandCustom is
                // available by then.
                CommandCustom commandCustomInner = ControlCustomInstance
                        .getInstance();
                if (commandCustomInner != null) {
                    ControlAppWall.showFacebook(activity);
                }
            }
        };

        listSystemAction.add(systemAction);

    }

    /**
     * Needs a version with Google Play, isShowAppBrain() and a CommandCustom. When all three hold,
     * the app-wall entry is added and then the entries from addAppfloodAction. The early return on
     * a null CommandCustom skips both.
     */
    public static void addAppbrainAction(List<SystemAction> listSystemAction,
                                         final Activity activity) {
        boolean versionWithoutGooglePlay = ControlConfigAppsGp
                .isVersionWithoutGooglePlay();
        if (!versionWithoutGooglePlay) {
            boolean showAppBrain = ControlConfigAppsGp.isShowAppBrain();
            if (showAppBrain) {

                CommandCustom commandCustom = ControlCustomInstance
                        .getInstance();
                if (commandCustom == null) {
                    return;
                }

                SystemAction systemAction = new AbstractSystemAction() {
                    @Override
                    public String getNameOriginal() {
                        return "appbrainapps";
                    }

                    @Override
                    public String getName() {
                        // Display name is the APP_BRAIN prefix followed by the localised
                        // Applications string.
                        StringBuilder builder = new StringBuilder();
                        builder.append(ConstTextAppsPromo.APP_BRAIN);
                        builder.append(ControlResources
                                .getStringDynamic("Applications"));
                        return builder.toString();
                    }

                    @Override
                    public void executeIt() {
                        ControlAppWall.showAppBrain(activity);
                    }

                    @Override
                    public void connectWithView(View view) {
                        // The view given here is handed to ControlAppWall.setAppBrainListener.
                        ControlAppWall.setAppBrainListener(activity, view);
                    }

                    @Override
                    public boolean mustConnectToView() {
                        // true makes the grid's click listener skip executeIt for this entry.
                        return true;
                    }
                };

                listSystemAction.add(systemAction);


                addAppfloodAction(listSystemAction, activity);
            }
        }

    }


    private static void addAppfloodAction(
            List<SystemAction> listSystemAction, final Activity activity) {
        // Adds two entries, games first and then applications, only when isAfEnable is true. Each
        // logs its own event before opening its panel or list.
        boolean afEnable = CustomGPAdapterSpecific.isAfEnable(activity);
        if (afEnable) {
            SystemAction systemActionAfGames = new AbstractSystemAction() {
                @Override
                public String getNameOriginal() {
                    return "appfloodgames";
                }

                @Override
                public String getName() {
                    StringBuilder builder = new StringBuilder();
                    builder.append(ConstTextAppsPromo.APP_FLOOD);
                    builder.append(ControlResources.getStringDynamic("Games"));
                    return builder.toString();
                }

                @Override
                public void executeIt() {
                    ControlAnalytics.logEvent(activity, "showAFPanel");
                    CustomGPAdapterSpecific.showAFPanel(activity);
                }
            };
            listSystemAction.add(systemActionAfGames);

            SystemAction systemActionAfApps = new AbstractSystemAction() {

                @Override
                public String getNameOriginal() {
                    return "appfloodapps";
                }

                @Override
                public String getName() {
                    StringBuilder builder = new StringBuilder();
                    builder.append(ConstTextAppsPromo.APP_FLOOD);
                    builder.append(ControlResources
                            .getStringDynamic("Applications"));
                    return builder.toString();
                }

                @Override
                public void executeIt() {
                    ControlAnalytics.logEvent(activity, "showAFList");
                    CustomGPAdapterSpecific.showAFList(activity);
                }
            };

            listSystemAction.add(systemActionAfApps);
        }
    }


    public static void addMarketLikeAction(List<SystemAction> listSystemAction,
                                           final Activity activity) {
        // Added only when the market-like flag is on, so it does not depend on the Google Play
        // check itself.
        boolean showMarketLike = ControlConfigAppsGp.isShowMarketLike();
        if (showMarketLike) {
            SystemAction systemAction = new AbstractSystemAction() {
                @Override
                public String getNameOriginal() {
                    return "likeitrateit";
                }

                @Override
                public String getName() {
                    return ControlResources
                            .getStringDynamic("Like it? Rate it.");
                }

                @Override
                public void executeIt() {
                    ControlAnalytics.logEvent(activity, ControlWallsAndMarket.LIKEOURAPPONMARKET);
                    // Calls showOnMarket without a package, unlike showApp, which passes one.
                    ControlMarket.showOnMarket(activity);
                }
            };

            listSystemAction.add(systemAction);
        }

    }

    /**
     * Package-private. Logs the prefixed event name first, then opens the market page for
     * packageName.
     */
    static void showApp(Context context, String packageName) {
        ControlAnalytics.logEvent(context, SHOW_APP_ON_MARKET + packageName);
        ControlMarket.showOnMarket(context, packageName);
    }


}
