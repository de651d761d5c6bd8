package com.zalleren.android.business.order.bean

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Answer of /ticket/getTicketSubReason: the return/exchange reasons and the product states the
 * user can pick from.
 */
data class ReturnReasonEntity(
        val items: MutableList<ReturnReason>? = null,
        val productStatus: MutableList<ProductStatus>? = null
) {

    /**
     * request: 1 return only, 2 exchange only, 3 both. attachmentRequest / commentRequest of 1
     * make photos / a description required.
     */
    @Parcelize
    data class ReturnReason(
            val subReasonId: Int? = null,
            val twoSubReasonId: Int? = null,
            val name: String? = null,
            val description: String? = null,
            val request: Int? = null,
            val attachmentRequest: Int? = null,
            val commentRequest: Int? = null,
            val subReasonList: MutableList<SubReturnReason>? = null
    ) : Parcelable

    @Parcelize
    data class SubReturnReason(
            val subReasonId: Int? = null,
            val name: String? = null
    ) : Parcelable
}
