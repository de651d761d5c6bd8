/*
 * Holds a cashdesk PayResp together with an InterfaceModeEnum and a pay channel string.
 */
package com.zalleren.android.entity.pay

import com.velsatia.protoapi.cashdesk.PayResp
import com.velsatia.protoapi.common.InterfaceModeEnum

data class PayResponseEntity(
    var interfaceMode: InterfaceModeEnum,
    var reponse: PayResp,
    var payChannel: String
)
