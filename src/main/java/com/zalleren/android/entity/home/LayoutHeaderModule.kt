/*
 * Serializable header data for a layout, with a title, link, image and a nullable disable flag
 * that defaults to false.
 */
package com.zalleren.android.entity.home

import com.zalleren.android.business.productitem.TitleText
import java.io.Serializable

data class LayoutHeaderModule(
        var title: TitleText? = null,
        var link: String? = null,
        var img: String? = null,
        var isDisable: Boolean? = false
): Serializable
