/*
 * Builds the suspend blocks that a liveData builder runs to emit Resource values, along with the
 * blocking requests for the explore and recommend feeds. Each block only captures its inputs and
 * hands them to combineData or fetchFavoriteProduct in the scope. Each request sends with one
 * wrapper and parses with the other.
 */
package com.zalleren.android.business.communityv2

import androidx.lifecycle.LiveDataScope
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.gson.reflect.TypeToken
import com.telnedor.litbcore.http.Resource
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbRequestWrapper
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaRequestWrapper

/**
 * The liveData blocks and the blocking requests CommunityRepository builds its LiveData from.
 */
internal fun combineDataBlock(
    recommendRequest: LitbRequestWrapper
): suspend LiveDataScope<Resource<List<MultiItemEntity>>>.() -> Unit = {
    combineData(recommendRequest)
}

/**
 * Captures the pair (state, product id) and the request; fetchFavoriteProduct runs when the block
 * runs.
 */
internal fun favoriteProductBlock(
    pair: Pair<Boolean, String>,
    request: LitbVelaRequestWrapper
): suspend LiveDataScope<Resource<Boolean>>.() -> Unit = {
    fetchFavoriteProduct(request, pair)
}

/**
 * Sends request by method and parses the explore feed; logRequest logs the answer.
 */
internal fun requestExplore(
    method: LitbServiceMethod,
    request: LitbRequestWrapper,
    logRequest: LitbRequestWrapper
): BaseResultEntity<CommunityExploreData>? {
    // The anonymous TypeToken subclass keeps the full generic type at runtime for parsing.
    return logRequest.parseEntity(request.send(method), object : TypeToken<CommunityExploreData>() {}.type)
}

internal fun requestRecommend(
    method: LitbServiceMethod,
    request: LitbRequestWrapper,
    logRequest: LitbRequestWrapper
): BaseResultEntity<CommunityRecommendData>? {
    // Same as requestExplore, but parsed as the recommend feed.
    return logRequest.parseEntity(request.send(method), object : TypeToken<CommunityRecommendData>() {}.type)
}
