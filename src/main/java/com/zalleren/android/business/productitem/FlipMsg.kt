/*
 * Holds one user name and message pair, both defaulting to empty strings.
 */
package com.zalleren.android.business.productitem

import java.io.Serializable

data class FlipMsg(
    val userName: String = "",
    val content: String = "",
): Serializable
