/*
 * Mutable holder for the quick-cart deep-link query parameters.
 */
package com.zalleren.android.business.product.quick.beans

data class QuickCartRouterBean(
    var pid: String?,
    var page: String?,
    var buttonTitle: String?,
    var favoriteHidden: Boolean,
    var callback: String?,
)
