/*
 * Converts dp to pixels using the system display density and truncates the result. For example, 10
 * dp at density 2.75 gives 27.
 */
package com.klarna.mobile.sdk.util2

import android.content.res.Resources

internal class Dimens {
    companion object {
        @JvmStatic
        internal fun dpToPx(dp: Int): Int {
            return (dp * Resources.getSystem().displayMetrics.density).toInt()
        }
    }
}
