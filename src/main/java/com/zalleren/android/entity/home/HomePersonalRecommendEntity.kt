/*
 * Bundles one recommendation result: product items, a main item, engine ids, an optional total,
 * and aggregate modules that map to home layouts.
 */
package com.zalleren.android.entity.home

import java.io.Serializable

data class HomePersonalRecommendEntity(
    var items:List<HomeProductEntity>? =ArrayList(),
    var mainInfo:HomeProductEntity?=null,
    var engineIds:List<Int>?= ArrayList(),
    var total:Int?=null,
    var aggs:List<AggEntity>?=null
):Serializable
