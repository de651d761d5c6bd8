/*
 * Base row for the payment method list; its enum type picks the adapter view type.
 */
package com.zalleren.android.business.pay

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.pay.PayMethodType
import com.velsatia.protoapi.cashdesk.CardTypeDTO
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.cashdesk.PayNameDTO

open class PayMethodMultiModel(private val type: PayMethodType): MultiItemEntity {

    /**
     * Uses the enum ordinal, so reordering PayMethodType changes every row's view type.
     */
    override val itemType: Int get() = type.ordinal

    var orderInfo: OrderInfoDTO? = null
    var payMethodInfo: PayNameDTO? = null

    var cardList: List<CardTypeDTO> = arrayListOf()

}
