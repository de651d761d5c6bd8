/*
 * Holds shared log path constants; PUSH_OPEN is the only one.
 */
package com.zalleren.android.analytics.v2

object BilogPath {
    const val PUSH_OPEN: String = "push/open"
}
