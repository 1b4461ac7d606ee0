/*
 * Holds ad unit ID strings for the ad controllers. Banners get the test banner unit, and
 * FSController loads interstitials with test_interstitial_id.
 */
package com.renbefen.punjsurah.admgr;

import android.app.Activity;

import androidx.annotation.NonNull;

public class AdsParam {
    public static final String fs_unitID = "YOUR_INTERSTITIAL_AD_UNIT_ID";
    public static final String test_interstitial_id = "ca-app-pub-3940256099942544/1033173712";
    private static final String test_banner_id = "ca-app-pub-3940256099942544/6300978111";

    private static final String banner_1 = "YOUR_BANNER_AD_UNIT_ID_1";
    private static final String banner_2 = "YOUR_BANNER_AD_UNIT_ID_2";
    private static final String banner_3 = "YOUR_BANNER_AD_UNIT_ID_3";
    private static final String banner_4 = "YOUR_BANNER_AD_UNIT_ID_4";
    private static final String banner_5 = "YOUR_BANNER_AD_UNIT_ID_5";
    private static final String banner_6 = "YOUR_BANNER_AD_UNIT_ID_6";
    private static final String banner_7 = "YOUR_BANNER_AD_UNIT_ID_7";
    private static final String banner_8 = "YOUR_BANNER_AD_UNIT_ID_8";

    /**
     * Every caller gets test_banner_id, whichever activity it passes.
     */
    @NonNull
    public static String getBannerID(Activity activity) {
        return test_banner_id;
    }
}
