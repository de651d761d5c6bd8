/*
 * Detaches a view from its parent; nothing happens when the parent is null or not a ViewGroup.
 */
package com.klarna.mobile.sdk.util2

import android.view.View
import android.view.ViewGroup

internal fun View.removeFromParent() {
    val parent = parent as? ViewGroup
    parent?.removeView(this)
}
