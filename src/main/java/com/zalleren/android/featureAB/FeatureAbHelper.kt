/*
 * Holds the A/B experiment keys and reports the stored branch of a key through
 * RequestUtil.putAbTest. It also builds text summaries of the keys that the current flavor uses.
 * The companion's reporting methods read each value from FeatureABValueManager before sending it.
 * The instance methods all start from currentAbArray, so their lists and strings cover exactly
 * those keys, in that order.
 */
package com.zalleren.android.featureAB

import com.zalleren.android.config.LitbFlavorsHelper
import com.zalleren.android.config.ProductFlavorsType
import com.zalleren.android.extensions.readWriteLazy
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.util.FileUtil

class FeatureAbHelper {
    companion object {
        /**
         * instance is a settable property delegated to readWriteLazy, and its factory builds a
         * plain FeatureAbHelper.
         */
        @JvmStatic
        var instance: FeatureAbHelper by readWriteLazy { FeatureAbHelper() }
        /**
         * Reports the key with the value FeatureABValueManager has stored for it, with reportOnce
         * left at reportFeature's default of true.
         */
        fun reportFeatureAB(featureKey: String){
            var value=FeatureABValueManager.getReportFeatureValue(featureKey)
            reportFeature(featureKey,value)
        }
        /** The same, with reportOnce given (the order screens). */
        fun reportFeatureAB(reportOnce: Boolean, featureKey: String){
            reportFeature(featureKey, FeatureABValueManager.getReportFeatureValue(featureKey), reportOnce)
        }
        /**
         * Wraps the key and value in one FeaturesEntity and passes it to RequestUtil.putAbTest
         * with a null first argument; reportOnce is passed on as given.
         */
        fun reportFeature(featureKey:String,value:String,reportOnce:Boolean=true){
            RequestUtil.putAbTest(null, reportOnce, AbtestFeaturesGroup.FeaturesEntity(featureKey, value))
        }
        /**
         * These strings are both the keys read from storage and the keys sent in reports, so
         * editing one changes both.
         */
        const val FEATURE_UK_AFTER_PAY = "A1217296GB"
        const val FEATURE_FLASH_CUSTOM = "A1192923"
        const val FEATURE_PAY_FRONT = "A1119383"
        const val CANCEL_ORDER_POPUP = "A1180249"
        const val FEATURE_GOOGLEPLAY_REVIEW = "A1215767"
        const val PRODUCT_ADD_VIP_EXPOSURE_FOR_NEW = "A1215740N"
        const val PRODUCT_ADD_VIP_EXPOSURE_FOR_OLD = "A1215740R"
        const val CART_RIGHT_TOP_FAV = "A1195742"
        const val ORDER_DETAIL_ADD_CART = "A1222570"
        const val FEATURE_LIST_ADD_CART = "A1219225"
        const val DISCOVER_ADD_FASTCART = "A1026140"
        const val FLASH_QUICK_ADD_CART = "A1024644"
        const val GUIDE_GOOGLE_PLAY_REVIEW = "A1218506"
        const val OPT_CART_TOP_TIPS = "A1222593"
        const val VIP_BANNER = "A1026316"
        const val CART_AUTO_REFRESH = "A1220650"
        const val FEATURE_CART_COUPONS="A1220803"
        const val SHORE_TITLE="A1240522"

        /**
         * The MEMBER_ keys share one prefix and differ only in their suffix, and each is read and
         * reported as a separate key.
         */
        const val MEMBER_JA="A1210572JA"
        const val MEMBER_BZ="A1210572BZ"
        const val MEMBER_EU="A1210572EU"
        const val MEMBER_GC="A1210572GC"
        const val MEMBER_MX="A1210572MX"
        const val MEMBER_SO="A1210572SO"

        // 默认A版本
        const val FEATURE_A = "A"
        /**
         * featureAbValue writes this label for a key whose stored value reads as true.
         */
        const val FEATURE_B = "B"

    }

    /**
     * Both branches list the same 24 keys in the same order, which is every key declared in the
     * companion. A new key must be added to the branch of each flavor it applies to, or
     * currentABStatus and featureAbValue will not include it.
     */
    fun currentAbArray():Array<String>{
        return when(LitbFlavorsHelper.flavor()){
            ProductFlavorsType.MINI->{
                arrayOf(FEATURE_PAY_FRONT, FEATURE_FLASH_CUSTOM, CART_RIGHT_TOP_FAV,FEATURE_GOOGLEPLAY_REVIEW,GUIDE_GOOGLE_PLAY_REVIEW,MEMBER_JA,
                    MEMBER_BZ,
                    MEMBER_EU,
                    MEMBER_GC,
                    MEMBER_MX,
                    MEMBER_SO,
                    FLASH_QUICK_ADD_CART,
                    FEATURE_UK_AFTER_PAY,
                    CANCEL_ORDER_POPUP,
                    PRODUCT_ADD_VIP_EXPOSURE_FOR_NEW,
                    PRODUCT_ADD_VIP_EXPOSURE_FOR_OLD,
                    FEATURE_LIST_ADD_CART,
                    ORDER_DETAIL_ADD_CART,
                    CART_AUTO_REFRESH,
                    OPT_CART_TOP_TIPS,
                    VIP_BANNER,
                    DISCOVER_ADD_FASTCART,
                    FEATURE_CART_COUPONS,
                    SHORE_TITLE
                )
            }
            else -> {
                arrayOf(
                    FEATURE_PAY_FRONT,
                    FEATURE_FLASH_CUSTOM,
                    CART_RIGHT_TOP_FAV,
                    FEATURE_GOOGLEPLAY_REVIEW,
                    GUIDE_GOOGLE_PLAY_REVIEW,
                    MEMBER_JA,
                    MEMBER_BZ,
                    MEMBER_EU,
                    MEMBER_GC,
                    MEMBER_MX,
                    MEMBER_SO,
                    FLASH_QUICK_ADD_CART,
                    FEATURE_UK_AFTER_PAY,
                    CANCEL_ORDER_POPUP,
                    PRODUCT_ADD_VIP_EXPOSURE_FOR_NEW,
                    PRODUCT_ADD_VIP_EXPOSURE_FOR_OLD,
                    FEATURE_LIST_ADD_CART,
                    ORDER_DETAIL_ADD_CART,
                    CART_AUTO_REFRESH,
                    OPT_CART_TOP_TIPS,
                    VIP_BANNER,
                    DISCOVER_ADD_FASTCART,
                    FEATURE_CART_COUPONS,
                    SHORE_TITLE
                )
            }
        }
    }
    /**
     * Returns only the keys, joined by commas with no spaces.
     */
    fun currentAbArrayStr()=currentAbArray().joinToString(",")
    /**
     * Each key's stored branch is read as FeatureABValueManager reads it: "B" is true, anything
     * else (or a key never saved) is false, which is version A.
     */
    fun currentABStatus() = mutableListOf<Pair<String, Boolean>>().also { list ->
        currentAbArray().forEach {
            list.add(Pair(it, FeatureABValueManager.getFeatureBooleanValue(it)))
        }
    }
    /**
     * For two keys read as true then false, this gives "A1192923:B;A1119383:A", and the order
     * follows currentAbArray.
     */
    fun featureAbValue()=currentABStatus().joinToString(";"){
        val value=if (it.second) FEATURE_B else FEATURE_A
        "${it.first}:$value"
    }
}
