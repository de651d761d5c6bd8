package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.ListFilter

// Default max price callback that ignores its input.
internal object FilterAttrChildProviderMaxPriceCallback : (String, ListFilter?) -> Unit {
    /**
     * Intentionally empty so callers can pass this as a non-null default; the price string and
     * filter, even when null, are dropped without effect.
     */
    override fun invoke(price: String, filter: ListFilter?) {
    }

}
