package com.zalleren.android.business.communityv2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap
import com.telnedor.litbcore.http.Resource

/**
 * Community pages' view model: each posted page number loads one page of the explore or
 * recommend feed (a tweet's recommend feed when recommendTweetId is set), each posted (isFavorite, productId) pair flips that product's favourite.
 */
class CommunityViewModel(private val repository: CommunityRepository) : ViewModel() {

    val exploreEvent = MutableLiveData<Int>()

    val exploreResource: LiveData<Resource<CommunityExploreData>> =
        exploreEvent.switchMap { repository.getCommunityExploreData(it) }

    val recommendEvent = MutableLiveData<Int>()

    /**
     * Set on a tweet's page: its recommended reviews are asked for with the tweet's id.
     */
    var recommendTweetId: String? = null

    val recommendResource: LiveData<Resource<CommunityRecommendData>> =
        recommendEvent.switchMap { repository.getCommunityRecommendData(it, recommendTweetId) }

    val productFavoriteEvent = MutableLiveData<Pair<Boolean, String>>()

    val productFavoriteResource: LiveData<Resource<Boolean>> =
        productFavoriteEvent.switchMap { repository.fetchFavoriteProduct(it) }
}
