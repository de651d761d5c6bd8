/*
 * Lists the integer codes for where a product tag is placed, and the IntDef lets lint flag other
 * ints on annotated types.
 */
package com.zalleren.android.business.productitem

import androidx.annotation.IntDef
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.AnnotationTarget

/**
 * LEFT_TOP 左上  RIGHT_TOP 右上  RIGHT_BOTTOM 右下  LEFT_BOTTOM 左下   BELOW_PRODUCT_TITLE,名称前缀tag
 */
@IntDef(ProductTagPosition.LEFT_TOP, ProductTagPosition.RIGHT_TOP, ProductTagPosition.LEFT_TOP2, ProductTagPosition.RIGHT_BOTTOM,ProductTagPosition.LEFT_BOTTOM, ProductTagPosition.BELOW_PRODUCT_TITLE)
@Target(AnnotationTarget.TYPE)
@Retention(AnnotationRetention.SOURCE)
annotation class ProductTagPosition {
    companion object {
        /**
         * The codes are not contiguous, since 4 and 5 are absent, so callers should use these
         * constants rather than treat them as an index range.
         */
        const val LEFT_TOP = 1
        const val RIGHT_TOP = 2
        const val RIGHT_BOTTOM = 3
        /**
         * LEFT_TOP2 has a value distinct from LEFT_TOP, so the two codes are never equal.
         */
        const val LEFT_TOP2 = 7
        const val LEFT_BOTTOM = 8
        const val BELOW_PRODUCT_TITLE = 6
    }
}
