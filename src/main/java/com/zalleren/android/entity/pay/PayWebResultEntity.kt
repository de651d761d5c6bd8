/*
 * Holds a payment result read through Gson field-name mappings and decides whether the payment
 * succeeded. success builds on resultStatus, which tests the raw ltstatus text, and on
 * payNameCodeEnum, which maps payNameCode to a PayNameEnum constant.
 */
package com.zalleren.android.entity.pay

import android.text.TextUtils
import com.google.gson.annotations.SerializedName
import com.velsatia.protoapi.common.InterfaceModeEnum
import com.velsatia.protoapi.common.PayNameEnum
import java.io.Serializable
import java.util.Locale

data class PayWebResultEntity(

    @SerializedName(value = "orderid")
    var orderId: Long? = 0,
    @SerializedName(value = "ltstatus")
    private val ltStatus: String? = null,
    /**第三方支付后生成的transactionId */
    var thirdTranscationId: String? = null,
    var paymentSerialNo: String? = null,
    var payChannel: String? = null,
    @SerializedName(value = "MD")
    var channelMD: String? = null,
    @SerializedName(value = "PaRes")
    var channelPaRes: String? = null,
    var payNameCode: String? = null,
    var payNameCodeStr: String = "",

    var pstatus: String? = null,
    @SerializedName(value = "status")
    var status: String? = null,
    var oldCurrencyTips: String = "",
    var newCurrencyTips: String = "",
    var interfaceModeEnum: InterfaceModeEnum = InterfaceModeEnum.INTERFACE_MODE_NORMAL,
    var sessionId: String = "",
    var requestType: Int = 2,
    var paymentLocation: String = "PaymentActivity",
) : Serializable {

    /**
     * True when ltstatus contains "true" ignoring case, so "TRUE" or "istrue" both count; a null
     * ltstatus gives false.
     */
    val resultStatus: Boolean get() {
        return ltStatus?.contains("true", true) == true
    }

    /**
     * Compares payNameCode exactly against each constant's name; a null or unmatched code gives
     * PAY_NAME_UNKNOWN.
     */
    val payNameCodeEnum: PayNameEnum get() {
        PayNameEnum.values().forEach {
            if (TextUtils.equals(it.name,payNameCode)) {
                return it
            }
        }
        return PayNameEnum.PAY_NAME_UNKNOWN
    }



    /**
     * 支付成功的唯一判断条件
     */
    val success: Boolean get() {
        return if (resultStatus) {
            val condition1 = (status ?: "").lowercase(Locale.getDefault())
            val condition2 = pstatus ?: ""
            // Checks run in order: a pstatus of "fail" in any case rejects; payments other than
            // SOFORT then succeed; SOFORT also rejects a status of error, failure or expired, so
            // "Expired" lowercases to "expired" and fails.
            val lastConditions = when {
                condition2.equals("fail", true) -> false
                payNameCodeEnum != PayNameEnum.SOFORT -> resultStatus
                arrayOf("error", "failure", "expired").contains(condition1) -> false
                else -> resultStatus
            }
            lastConditions
        } else {
            resultStatus
        }
    }
}
