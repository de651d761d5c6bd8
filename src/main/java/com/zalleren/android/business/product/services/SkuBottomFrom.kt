/*
 * Two origin values, Detail and QuickCart, for the SKU bottom component.
 */
package com.zalleren.android.business.product.services

enum class SkuBottomFrom {
    Detail,
    QuickCart
}
