/*
 * Decides whether each experiment is on by reading the branch stored under its key; a feature
 * counts as on only when that value is "B", ignoring case. Most accessors are thin wrappers that
 * call getFeatureBooleanValue with a fixed key, and a few first call FeatureAbHelper's
 * reportFeatureAB with that key. isShippingMember and memberKey group the current country id the
 * same way, so for a regional group isShippingMember equals getFeatureBooleanValue(memberKey()).
 */
package com.zalleren.android.featureAB;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zalleren.android.application.AppInfoManager;
import com.zalleren.android.util.FileUtil;

import java.util.Objects;

/**
 * 增加特征值 键值。
 */
public class FeatureABValueManager {

    /**
     * Calls reportFeatureAB with the key before reading it; isGuideGooglePlayReview and
     * isAfterPayUK do the same.
     */
    public static boolean isGooglePlayReviewB() {
        FeatureAbHelper.Companion.reportFeatureAB("A1215767");
        return getFeatureBooleanValue("A1215767");
    }

    public static boolean isGuideGooglePlayReview() {
        FeatureAbHelper.Companion.reportFeatureAB("A1218506");
        return getFeatureBooleanValue("A1218506");
    }

    public static boolean isCartRightTopFav() {
        return getFeatureBooleanValue("A1195742");
    }
    public static boolean isShowRoePopup() {
        // Uses its own "Y" check instead of the A/B rule: "y" or "Y" returns true and any other
        // value false.
        String loadString = FileUtil.loadString("LITB.PAGEROE_OPEN");
        return loadString.equalsIgnoreCase("Y");
    }

    public static String getReportFeatureValue(@NonNull String key) {
        // Returns the raw stored branch rather than a boolean. "C" is passed as the fallback, so
        // an unset key reads as "C".
        return FileUtil.loadString(key, "C");
      }


    public static boolean isProductExposureVipForNew() {
        return getFeatureBooleanValue("A1215740N");
    }

    public static boolean isProductExposureVipForOldUser() {
        return getFeatureBooleanValue("A1215740R");
    }

    /**
     * The regional member keys are private; callers reach them through isShippingMember, which
     * picks one by country.
     */
    private static boolean isMemberBZ() {
        return getFeatureBooleanValue("A1210572BZ");
    }

    private static boolean isMemberEU() {
        return getFeatureBooleanValue("A1210572EU");
    }

    private static boolean isMemberGC() {
        return getFeatureBooleanValue("A1210572GC");
    }

    private static boolean isMemberJA() {
        return getFeatureBooleanValue("A1210572JA");
    }

    private static boolean isMemberMX() {
        return getFeatureBooleanValue("A1210572MX");
    }

    private static boolean isMemberSO() {
        return getFeatureBooleanValue("A1210572SO");
    }

    public static boolean isShippingMember() {
        String countryId = AppInfoManager.Companion.getInstance().getCountryId();
        // A null country id throws NullPointerException here instead of falling through to false.
        Objects.requireNonNull(countryId);
        // Each group of ids reads its own regional key. For example, "107" reads A1210572JA and is
        // on only if that key holds "B". The always-on group returns true without reading any key,
        // and an id in no group returns false.
        switch (countryId) {
            // 巴西+阿根廷+智利
            case "10":
            case "30":
            case "43":
                return isMemberBZ();

            // 欧盟其他
            case "14":
            case "33":
            case "53":
            case "55":
            case "56":
            case "67":
            case "84":
            case "97":
            case "103":
            case "117":
            case "123":
            case "132":
            case "170":
            case "175":
            case "189":
            case "190":
                return isMemberEU();

            // GCC
            case "17":
            case "108":
            case "114":
            case "161":
            case "173":
            case "184":
            case "221":
                return isMemberGC();

            // 日本
            case "107":
                return isMemberJA();

            // 墨西哥
            case "138":
                return isMemberMX();

            // 南非
            case "193":
                return isMemberSO();

            // 会员始终开启
            case "13":
            case "21":
            case "38":
            case "57":
            case "72":
            case "73":
            case "81":
            case "105":
            case "124":
            case "150":
            case "160":
            case "171":
            case "195":
            case "203":
            case "222":
            case "223":
                return true;
        }
        return false;
    }

    @NonNull
    public static String memberKey() {
        // Must keep the same id groups as isShippingMember, so that the key returned here is the
        // one that method reads. Ids in the always-on group and ids in no group both return the
        // empty string.
        String countryId = AppInfoManager.Companion.getInstance().getCountryId();
        Objects.requireNonNull(countryId);
        switch (countryId) {
            // 巴西+阿根廷+智利
            case "10":
            case "30":
            case "43":
                return "A1210572BZ";

            // 欧盟其他
            case "14":
            case "33":
            case "53":
            case "55":
            case "56":
            case "67":
            case "84":
            case "97":
            case "103":
            case "117":
            case "123":
            case "132":
            case "170":
            case "175":
            case "189":
            case "190":
                return "A1210572EU";

            // GCC
            case "17":
            case "108":
            case "114":
            case "161":
            case "173":
            case "184":
            case "221":
                return "A1210572GC";

            // 日本
            case "107":
                return "A1210572JA";

            // 墨西哥
            case "138":
                return "A1210572MX";

            // 南非
            case "193":
                return "A1210572SO";
        }
        return "";
    }

    public static boolean isShowVipBanner() {
        return getFeatureBooleanValue("A1026316");
    }

    public static boolean isAfterPayUK() {
        FeatureAbHelper.Companion.reportFeatureAB("A1217296GB");
        return getFeatureBooleanValue("A1217296GB");
    }

    public static boolean showListAddCart() {
        return getFeatureBooleanValue("A1219225");
    }

    public static boolean isFlashQuickAddCart() {
        return getFeatureBooleanValue("A1024644");
    }

    public static boolean isShowCancelOrderPopup() {
        return getFeatureBooleanValue("A1180249");
    }

    public static boolean isOrderFastCart() {
        return getFeatureBooleanValue("A1222570");
    }

    public static boolean isCartAutoRefresh() {
        return getFeatureBooleanValue("A1220650");
    }

    public static boolean isOptCartTopTips() {
        return getFeatureBooleanValue("A1222593");
    }

    public static boolean isShowPayFront() {
        return getFeatureBooleanValue("A1119383");
    }

    public static boolean isDiscoverFastCart() {
        return getFeatureBooleanValue("A1026140");
    }

    public static boolean isCartCoupons() {
        return getFeatureBooleanValue("A1220803");
    }

    /**
     * The order screens report experiment A1102927 on opening; "B" sends them to the new order pages.
     */
    public static boolean isNewOrder() {
        return getFeatureBooleanValue("A1102927");
    }

    /**
     * Experiment A1104362, which the account page reports when opening the address book; "B" opens
     * the new address list.
     */
    public static boolean isNewShippingAddress() {
        return getFeatureBooleanValue("A1104362");
    }

    public static boolean isShortTitle() {
        return getFeatureBooleanValue("A1240522");
    }

    public static boolean getFeatureBooleanValue(@NonNull String key) {
        // Reads with "C" as the fallback, so a missing key gives false. "B" or "b" gives true,
        // while "A" or "C" gives false.
        return "B".equalsIgnoreCase(FileUtil.loadString(key,"C"));
    }
      public static boolean getFeatureBooleanValue(@NonNull String key,boolean defaultValue) {
        // Returns defaultValue only when nothing is stored, which it detects by reading with an
        // empty fallback. A stored "A" still gives false even when defaultValue is true. The value
        // is then read a second time for the comparison.
        if (TextUtils.isEmpty(FileUtil.loadString(key,""))) return defaultValue;
        return "B".equalsIgnoreCase(FileUtil.loadString(key,"C"));
    }
}
