package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.FilterValue

// Default filter item click callback that ignores its input.
internal object FilterAttrChildProviderOnFilterItemClick : (List<FilterValue>, String, Int) -> Unit {
    /**
     * Does nothing with the list, value or position, so an empty list or any index is accepted
     * without bounds checks.
     */
    override fun invoke(list: List<FilterValue>, value: String, pos: Int) {

    }
}
