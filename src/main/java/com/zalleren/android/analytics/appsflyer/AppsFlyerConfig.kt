/*
 * Holds string event names as constants in one object, so callers share the same spellings; it has
 * no behaviour or state.
 */
package com.zalleren.android.analytics.appsflyer

object AppsFlyerConfig {

    const val AF_OPEN_PRODUCT = "open_product_view"
    const val PRODUCT_PAGE = "product_page"
    const val PURCHASE = "Purchase"
    const val AF_NO_VAT_PURCHASE = "af_no_vat_purchase"
    const val AF_VAT_PURCHASE = "af_vat_purchase"
    const val AF_REAL_PURCHASE = "af_real_purchase"
    const val AF_PLA_PURCHASE = "af_pla_purchase"
    const val AF_PURCHASE_IMPACT = "af_purchase_impact"
    const val AF_CONTENT_VIEW_ERROR = "af_content_view_error"
    const val AF_CONTENT_LIST = "af_content_list"
}
