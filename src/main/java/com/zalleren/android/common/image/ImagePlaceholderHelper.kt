/*
 * Picks a placeholder kind from a view's size and sets ConstraintLayout aspect ratios.
 */
package com.zalleren.android.common.image

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.getDp

object ImagePlaceholderHelper {

    //背景占位最小的宽高定义
    val BACKGROUND_COLOR_TYPE_WIDTH: Int = getDp(36)// 图片最小宽度
    val BACKGROUND_COLOR_TYPE_HEIGHT: Int = getDp(50)// 图片最小高度

    fun judgePlaceholderType(w: Int, h: Int): EImagePlaceholder? {
        var bgType: EImagePlaceholder? = null
        // For example, 30×80dp gives COLOR_PH because the width is under 36dp; 40×60dp gives null,
        // which loadBitmap also treats as COLOR_PH.
        if (w < BACKGROUND_COLOR_TYPE_WIDTH || h < BACKGROUND_COLOR_TYPE_HEIGHT)
            bgType = EImagePlaceholder.COLOR_PH
        return bgType
    }

    fun updateImageRatio(imageView: View?, ratio: String) {
        imageView?.run {
            val lp = layoutParams
            // Other layout params are left unchanged.
            if (lp is ConstraintLayout.LayoutParams) {
                lp.dimensionRatio = ratio
            }
        }
    }
}
