/*
 * Placeholder kinds for loadBitmap; the id is read as a color for COLOR_PH and as a drawable for
 * the logo kinds.
 */
package com.zalleren.android.common.image

import androidx.annotation.DrawableRes
import com.zalleren.android.R

enum class EImagePlaceholder(@DrawableRes val drawResId: Int) {
    /**
     * The 0 is never looked up; loadBitmap draws transparency instead.
     */
    NOTHING(0),
    COLOR_PH(R.color.color_EAEAEA),

    //三种logo占位图
    BOX_LOGO_PH(R.drawable.ic_box_logo_placeholder2),
    SMALL_LOGO_PH(R.drawable.ic_small_logo_placeholder2),
    BIG_LOGO_PH(R.drawable.ic_big_logo_placeholder2),

}
