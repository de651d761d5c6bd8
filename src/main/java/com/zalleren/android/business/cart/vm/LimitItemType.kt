/*
 * Purchase-limit item categories, each with a fixed integer type code.
 */
package com.zalleren.android.business.cart.vm

enum class LimitItemType(val type:Int) {
    Invalid(3),
    OverSkuLimit(2),
    OverSpuLimit(1),
    Other(0),
}
