package com.zalleren.android.request

/**
 * 公共参数设置
 */
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class NameSpace {
    /**
     * Values are dotted paths, and each child extends its parent's prefix, as
     * LITB.APP.SHOPPING_CART does under LITB.APP.
     */
    companion object {

        /**
         * app 相关参数
         */
        const val LITB_APP = "LITB.APP"
        /**
         * Login parameters sit under the LITB.APP namespace.
         */
        const val LITB_APP_APP_LOGIN = "LITB.APP.APP_LOGIN"
        /**
         * Shopping cart parameters sit under the LITB.APP namespace.
         */
        const val LITB_APP_SHOPPING_CART = "LITB.APP.SHOPPING_CART"

        /**
         * app 多语言相关参数
         */
        const val LITB_LANG_APP = "LITB.LANG.APP"

        /**
         * other 相关参数
         */
        const val LITB_OTHER = "LITB.OTHER"

        /**
         * other countries 相关参数
         */
        const val LITB_OTHER_COUNTRIES = "LITB.OTHER.COUNTRIES"

        /**
         * other  tracking 相关参数
         */
        const val LITB_OTHER_TRACKING = "LITB.OTHER.TRACKING"


        /**
         * page 相关参数
         */
        const val LITB_PAGE = "LITB.PAGE"

        /**
         * page homepage 相关参数
         */
        const val LITB_PAGE_HOMEPAGE = "LITB.PAGE.HOMEPAGE"

        /**
         * page category 相关参数
         */
        const val LITB_PAGE_CATEGORY = "LITB.PAGE.CATEGORY"

        /**
         * page product 相关参数
         */
        const val LITB_PAGE_PRODUCT = "LITB.PAGE.PRODUCT"

        /**
         * page my account 相关参数
         */
        const val LITB_PAGE_MY_ACCOUNT = "LITB.PAGE.MY_ACCOUNT"

        /**
         * page order 相关参数
         */
        const val LITB_PAGE_ORDER = "LITB.PAGE.ORDER"

        /**
         * page place order相关参数
         */
        const val LITB_PAGE_PLACE_ORDER = "LITB.PAGE.PLACE_ORDER"

    }
}
