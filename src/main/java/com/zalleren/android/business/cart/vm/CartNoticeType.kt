/*
 * Maps each cart notice kind to the drawable icon and the background color its row uses.
 */
package com.zalleren.android.business.cart.vm

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

import com.zalleren.android.R

enum class CartNoticeType(
    @DrawableRes val icon: Int,
    @ColorRes val backgroundColor: Int
) {
    NORMAL_NOTICE(
        R.drawable.vector_customerservice_notice,
        R.color.color_FEFBD6
    ),
    WARNING_NOTICE(
        R.drawable.vector_warning_notice,
        R.color.color_E7F4FF
    ),
    ERROR_NOTICE(
        R.drawable.vector_error_notice,
        R.color.color_FAF1E6
    ),
    /**
     * Both this constant and COD_NOTICE use a white background.
     */
    SHIPPING_PROMOTION_NOTICE(
        R.drawable.ic_shipping,
        R.color.white
    ),
    COD_NOTICE(
        R.drawable.vector_cod_tips,
        R.color.white
    ),
    /**
     * It shares WARNING_NOTICE's icon and color; only the constant differs, so callers tell them
     * apart by identity.
     */
    CART_TOP_NOTICE(
        R.drawable.vector_warning_notice,
        R.color.color_E7F4FF
    )
}
