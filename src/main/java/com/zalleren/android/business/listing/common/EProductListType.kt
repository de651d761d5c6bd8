/*
 * Maps each product list kind to the SearchType value used as its request type.
 */
package com.zalleren.android.business.listing.common

import com.zalleren.android.entity.listing.SearchType

enum class EProductListType(val requestType: SearchType) {
    CATEGORY(SearchType.Category),
    SEARCH(SearchType.KeyWord),
    NARROW(SearchType.NARROW_SEARCH),
}
