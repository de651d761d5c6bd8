/*
 * Gives each pay result list entry an item type taken from its PayResultType.
 */
package com.zalleren.android.business.pay

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.zalleren.android.entity.pay.PayResultType

open class PayResultMultiModel(private val type: PayResultType) : MultiItemEntity {
    /**
     * The ordinal shifts if PayResultType constants are reordered or inserted.
     */
    override val itemType: Int
        get() = type.ordinal

}
