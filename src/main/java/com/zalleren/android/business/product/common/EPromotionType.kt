/*
 * Promotion kinds with integer priorities: discount 3, free shipping 2, shipping note 1.
 */
package com.zalleren.android.business.product.common

enum class EPromotionType(val priority: Int) {
    // 折扣
    DISCOUNT(3),
    // 免邮
    FREE_SHIPPING(2),
    // 运费科普
    SHIPPING_NOTE(1);
}
