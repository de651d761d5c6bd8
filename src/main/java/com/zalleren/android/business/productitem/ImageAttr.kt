/*
 * Carries one attribute display type as an integer, which defaults to 1.
 */
package com.zalleren.android.business.productitem

import java.io.Serializable

data class ImageAttr(
    val attributeValueDisplayType: Int = 1
) : Serializable
