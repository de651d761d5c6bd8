/*
 * The constant ordinals 0, 1 and 2 serve as list row types.
 */
package com.zalleren.android.entity.flash

enum class FlashProductListEnum {
    HEADER, NORMAL, AD
}
