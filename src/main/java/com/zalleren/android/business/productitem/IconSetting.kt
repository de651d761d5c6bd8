/*
 * Exposes fixed heights for the top-left, bottom-left and bottom-right corner badges through
 * read-only companion properties.
 */
package com.zalleren.android.business.productitem

import com.telnedor.litbcore.utils.getDp

class IconSetting {

    companion object {

        /**
         * 左上角角标高度
         */
        private val LeftTopHeight = getDp(16)

        /**
         * 左下角角标高度
         */
        private val LeftBottomHeight = getDp(36)

        /**
         * 右下角角标高度
         */
        private val RightBottomHeight = getDp(24)

        /**
         * Each getter returns the value that getDp produced once when the companion loaded, so
         * getDp is not called again on each read.
         */
        val leftTopHeight: Int
            get() = LeftTopHeight

        val leftBottomHeight: Int
            get() = LeftBottomHeight

        val rightBottomHeight: Int
            get() = RightBottomHeight
    }
}
