/*
 * Builds three lists of namespace and attribute-name pairs that name the configuration entries to
 * request, grouped as general, country dependent and language dependent. Each call builds a new
 * list in a fixed order. Namespace strings such as LITB.PAGE and LITB.APP repeat, so only the
 * whole pair picks out one entry. Only the country list reads state: FileUtil is asked for the
 * stored country code on every call, so a later call after that setting changes returns the other
 * tax attribute.
 */
package com.zalleren.android.request

import com.zalleren.android.util.FileUtil

object NameSpaceConfig {
    fun getNormalNameSpace(): List<Pair<String, String>> {
        // apply fills the new mutable list and returns it, and callers see it as a read-only List
        // of 9 pairs that is the same on every call.
        return mutableListOf<Pair<String, String>>().apply {
            add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.SIZE_CHART_CM_INCHES)
            add("LITB.PAGE.CATEGORY" to NameSpaceAttrName.LIST_CID)
            add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.CITY_POSTCODE_AUTO)
            add("LITB.APP" to NameSpaceAttrName.FORCED_UPDATING)
            add("LITB.PAGE" to NameSpaceAttrName.ROE_OPEN)
            add("LITB.PAGE" to NameSpaceAttrName.PRODUCT_INFO_SCROLL)
            add("LITB.PAGE" to NameSpaceAttrName.COLOR_IMAGE_NAME)
            add("LITB.PAGE.ORDER" to NameSpaceAttrName.FORBIDDEN_PIC_BASECID)
            add("LITB.APP" to NameSpaceAttrName.ACCOUNT_BG)
        }
    }
    /**
     * 与地区有关系
     */
    fun getCountryRelatedNameSpace(): List<Pair<String, String>> {
        return mutableListOf<Pair<String, String>>().apply {
            // Worked case: a stored code of NZL adds GST_INCLUDED, and any other result adds
            // VAT_INCLUDED. That makes the list always hold exactly one of the two, for 15 pairs
            // in all.
            if (FileUtil.loadString("pref_country_code3")!= "NZL"){
                add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.VAT_INCLUDED)
            }else{
                add("LITB.OTHER.COUNTRIES" to NameSpaceAttrName.GST_INCLUDED)
            }
            add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.COD_SMS_SERVICE)
            add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.INSURANCE_NOT_SELECTED)
            add("LITB.PAGE.PLACE_ORDER" to NameSpaceAttrName.APP_STRIPE_TOKEN)
            add("LITB.APP" to NameSpaceAttrName.ANDROID_MINI_VERSION)
            add("LITB.APP" to NameSpaceAttrName.OPEN_LIVECHAT)
            add("LITB.APP" to NameSpaceAttrName.HOME_CUSTOMERS_PICKS_APP)
            add("LITB.APP" to NameSpaceAttrName.FEEDBACK_LINK)
            add("LITB.APP" to NameSpaceAttrName.CONTROL_FEEDBACK)
            add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_CATEGORIES)
            add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_NUM)
            add("LITB.OTHER" to NameSpaceAttrName.BIG_ORDER_VALUE)
            add("LITB.PAGE.PRODUCT" to NameSpaceAttrName.READY_STOCK_TIPS)
            add("LITB.APP" to NameSpaceAttrName.FEEDBACK_LINK_PERSONAL_INFO)
            add("LITB.APP.SHOPPING_CART" to NameSpaceAttrName.COUPON_MAX_SAVING)
        }
    }

    /**
     * 与语言有关
     */
    fun getLanguageRelatedNameSpace(): List<Pair<String, String>> {
        // The list returns 8 pairs. Not every namespace here contains LANG, so placement in this
        // list, not the namespace text, is what marks a pair as language dependent.
        return mutableListOf<Pair<String, String>>().apply {
            add("LITB.LANG.APP" to NameSpaceAttrName.COMMUNITY_DESCRIPTION)
            add("LITB.LANG.APP" to NameSpaceAttrName.FORCED_UPDATING_DESC)
            add("LITB.APP.SHOPPING_CART" to NameSpaceAttrName.NEW_SHIPPING_FEE_UI)
            add("LITB.OTHER.TRACKING" to NameSpaceAttrName.IMPACT_COUPON_CODE)
            add("LITB.APP.APP_LOGIN" to NameSpaceAttrName.NEW_USER_SLOGAN)
            add("LITB.PAGE.HOMEPAGE" to NameSpaceAttrName.NEW_PRODUCT_URL)
            add("LITB.PAGE.MY_ACCOUNT" to NameSpaceAttrName.PACKAGE_SURVEY)
            add("LITB.PAGE" to NameSpaceAttrName.PRODUCT_INFO_SCROLLTEXT)
        }
    }

}
