/*
 * Serializable holder of checkout state, so it can be written out whole; every field is mutable,
 * resultEntity starts null, amount may be set to null, and the rest start empty, zero or unknown.
 */
package com.zalleren.android.business.checkout

import com.zalleren.android.entity.pay.PayWebResultEntity
import com.velsatia.protoapi.common.PayNameEnum
import java.io.Serializable

/**
 *desc   :参数封装类
 */
class CheckoutParams : Serializable {

    var resultEntity: PayWebResultEntity? = null

    var checkedItems: ArrayList<OrderProductEntity> = arrayListOf()

    var orderId = ""

    var payNameCode: PayNameEnum = PayNameEnum.PAY_NAME_UNKNOWN

    /**
     * 3ds交易号
     */
    var thirdTranscationId: String = ""

    /**
     * 预计价格
     */
    var amount: String? = ""

    /**
     * 地址ID
     */
    var addressId: Long = 0

    var oldCurrencyTips: String = ""

    var newCurrencyTips: String = ""

}
