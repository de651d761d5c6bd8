package com.zalleren.android.business.listing

import com.zalleren.android.entity.listing.ListFilter

// Default min price callback that ignores its input.
internal object FilterAttrChildProviderMinPriceCallback : (String, ListFilter?) -> Unit {
    /**
     * Left empty on purpose: a shared singleton no-op, so any price or null filter passed here
     * changes nothing.
     */
    override fun invoke(price: String, filter: ListFilter?) {

    }
}
