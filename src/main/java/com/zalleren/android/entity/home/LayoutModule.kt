/*
 * Serializable data for one layout item, with prices, links and tags; blocks nests further
 * LayoutModule items, so one module can hold a tree of children.
 */
package com.zalleren.android.entity.home

import com.zalleren.android.business.productitem.TextModule
import java.io.Serializable

/**
 * Both prices default to 0.0 rather than null, so an unset price reads as zero unless null is
 * assigned.
 */
data class LayoutModule(
        var name: String? = null,
        var imgUrl: String? = null,
        var salePrice: Double? = 0.0,
        var originalPrice: Double? = 0.0,
        var salePriceDesc: String? = null,
        var originalPriceDesc: String? = null,
        var url: String? = null,
        var topLabelIcon: String? = null,
        var productId:String?=null,
        var categoryId: String? = null,
        var nameTag: MutableList<TextModule>? = ArrayList(),
        var blocks: MutableList<LayoutModule>? = ArrayList(),
        // An evenly banner's grid order and the tracking tag of its layer.
        var gridSort: Int = 0,
        var dataTrackTag: String? = null): Serializable
