/*
 * Holds the attribute-name strings that NameSpaceConfig pairs with namespace strings and that
 * NameSpaceEntity uses as attrName, the key its value map is read under. The annotation has SOURCE
 * retention and a TYPE target, so putting it on a String type only marks which names are expected;
 * nothing of it stays in compiled code and nothing checks the string.
 */
package com.zalleren.android.request

@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class NameSpaceAttrName() {
    /**
     * Each constant is compile-time and gets inlined, so changing a value changes both the pair
     * NameSpaceConfig builds and the key NameSpaceEntity.attrValue looks up, which matches only
     * the exact string.
     */
    companion object {
        const val ACCOUNT_BG = "Account_Background_image"

        const val NEW_PRODUCT_URL = "NEW_PRODUCT_URL"
        const val CITY_POSTCODE_AUTO = "CITY_POSTCODE_AUTO"
        const val ANDROID_MINI_VERSION = "android_mini_version"
        const val APP_STRIPE_TOKEN = "APP_STRIPE_TOKEN"
        const val SIZE_CHART_CM_INCHES = "SIZE_CHART_CM_INCHES"

        /**
         * Only one of these two is requested per call: NameSpaceConfig adds GST_INCLUDED when the
         * stored country code is NZL and VAT_INCLUDED otherwise.
         */
        const val VAT_INCLUDED = "VAT_INCLUDED"
        const val GST_INCLUDED = "GST_INCLUDED"

        const val NEW_SHIPPING_FEE_UI = "New_ShippingFee_UI"
        const val ROE_OPEN = "ROE_OPEN"
        const val PRODUCT_INFO_SCROLL = "PRODUCT_INFO_SCROLL"
        const val PRODUCT_INFO_SCROLLTEXT = "PRODUCT_INFO_SCROLLTEXT"

        const val FEEDBACK_LINK = "FEEDBACK_LINK"
        const val FEEDBACK_LINK_PERSONAL_INFO = "FEEDBACK_LINK_PERSONAL_INFO"
        const val HOME_CUSTOMERS_PICKS_APP = "HOME.CUSTOMERSPICKS.APP"
        const val COUPON_MAX_SAVING = "COUPON_MAX_SAVING"
        const val COLOR_IMAGE_NAME = "COLOR_IMAGE_NAME"
        /**
         * Lookup uses the string value, which is spelled differently from the constant name, so
         * the value must be kept exactly as it stands.
         */
        const val NEW_USER_SLOGAN = "new_user_slogon"
        const val FORCED_UPDATING = "forced_updating"
        const val FORCED_UPDATING_DESC = "forced_updating_desc"
        const val COMMUNITY_DESCRIPTION = "community.description"
        const val CONTROL_FEEDBACK = "CONTROL_FEEDBACK"
        const val IMPACT_COUPON_CODE = "Impact_coupon_code"

        //现货标语tips
        const val READY_STOCK_TIPS = "READY_STOCK_TIPS"

        /**
         * 图片黑名单配置项
         */
        const val FORBIDDEN_PIC_BASECID="FORBIDDEN_PIC_BASECID"
        /**
         * Every constant here appears in exactly one pair across the three lists in
         * NameSpaceConfig.
         */
        const val LIST_CID = "LIST_cid"
        //问卷id
        const val PACKAGE_SURVEY = "PACKAGE_SURVEY"

        const val OPEN_LIVECHAT = "OPEN_LIVECHAT"
        const val COD_SMS_SERVICE = "cod_sms_service"
        const val INSURANCE_NOT_SELECTED = "insurance_not_selected"
        /**
         * The three BIG_ORDER entries are requested together under the LITB.OTHER namespace in the
         * country list.
         */
        const val BIG_ORDER_CATEGORIES = "big_order_categories"
        const val BIG_ORDER_NUM = "big_order_num"
        const val BIG_ORDER_VALUE = "big_order_value"
    }
}
