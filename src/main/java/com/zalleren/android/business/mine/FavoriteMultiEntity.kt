package com.zalleren.android.business.mine

/**
 * One row of the favourites lists (MyFavouriteAdapter, MineFavouriteAdapter): its type picks the
 * row's view, by the type's ordinal as the adapter's view type.
 */
interface FavoriteMultiEntity {

    val type: TYPE
}
