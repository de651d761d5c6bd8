package com.zalleren.android.business.similar

import com.zalleren.android.config.GlobalConstants
import com.zalleren.android.util.AppUtil

/**
 * A similar product's favourite button: the tapped row is kept for the answer; signed out, the
 * action waits for the sign-in to come back (bus_event_find_similar).
 */
internal class FindSimilarAdapterFavoriteClick(
    private val activity: FindSimilarActivity
) : (String, Int, Boolean?) -> Unit {
    override fun invoke(productId: String, position: Int, isFavorite: Boolean?) {
        activity.favoriteClickIndex = position
        activity.tempItemId = productId
        activity.tempFavorite = isFavorite
        if (!AppUtil.jumpLogin(activity, GlobalConstants.FROM_FIND_SIMILAR)) {
            activity.favoriteViewModel.productFavoriteEvent.value = Pair(isFavorite ?: false, productId)
        }
    }
}
