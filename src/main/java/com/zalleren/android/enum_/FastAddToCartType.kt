/*
 * Three constants naming fast add-to-cart contexts; they carry no fields or behavior.
 */
package com.zalleren.android.enum_

enum class FastAddToCartType {
    YOUMAYALSOLIKE, RECOMMEND, WHATISHOT
}
