/*
 * Builds and sends the payment-flow requests for the cashdesk: listing pay methods, placing a
 * payment, confirming it, polling its status, reading the payable amount, checking a payment
 * phone, and loading recommended products. Most public methods return a `liveData(Dispatchers.IO)`
 * block that emits loading first, then one success or error `Resource`, and turns any exception
 * into an error emission. The payment request pulls together several private helpers: a fresh
 * idempotency key, return and cancel URLs, and a 3DS block with an escaped user agent. The
 * phone-code method instead passes `sessionKeyLoad` and `setSid` pairs as request parameters and
 * reports through callbacks.
 */
package com.zalleren.android.business.pay.repository

import android.text.TextUtils
import android.webkit.WebSettings
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.asyncIO
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.api.LitbService
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.application.UserInfoManager
import com.google.gson.JsonObject
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.business.home.HomeRequest
import com.zalleren.android.business.pay.PAYMENT_CANCEL_ORDER_LIST_URL
import com.zalleren.android.business.pay.PAYMENT_CANCEL_URL
import com.zalleren.android.business.pay.PAYMENT_RETURN_ORDER_LIST_URL
import com.zalleren.android.business.pay.PAYMENT_RETURN_URL
import com.zalleren.android.business.pay.PayResultProductModel
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.entity.pay.PayResponseEntity
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.request.HttpManager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest
import com.velsatia.protoapi.cashdesk.CalculateInstallmentDTO
import com.velsatia.protoapi.cashdesk.CardInfo
import com.velsatia.protoapi.cashdesk.GetPayAmountReq
import com.velsatia.protoapi.cashdesk.GetPayAmountResp
import com.velsatia.protoapi.cashdesk.GetPayMethodReq
import com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp
import com.velsatia.protoapi.cashdesk.PayConfirmReq
import com.velsatia.protoapi.cashdesk.PayConfirmResp
import com.velsatia.protoapi.cashdesk.PayNameReqData
import com.velsatia.protoapi.cashdesk.PayReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusReq
import com.velsatia.protoapi.cashdesk.QueryPayStatusResp
import com.velsatia.protoapi.cashdesk.Request3DSParam
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.PaymentStatusEnum
import com.velsatia.protoapi.common.RequestTypeEnum
import com.velsatia.protoapi.common.TaxCodeOrIdCardTypeEnum
import com.velsatia.protoapi.user.SaveVerifiedPhoneResultDTO
import java.util.Date
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers

class PaymentRepository {
    /**
     * Created on first access. It supplies the engine id and the JSON-to-list conversion for the
     * recommendation request.
     */
    val homeRequest by lazy { HomeRequest() }

    /**
     * Recomputed on every read, so two reads give different keys. It is the MD5 of the constant
     * prefix, the user id and the current millis; with no logged-in user the id is concatenated as
     * the text "null".
     */
    val idempotentKey: String
        get() {
            val sb = buildString { append("adorandroid") }
            val userId = UserInfoManager.getInstance().userInfo?.user_id
            return AppUtil.MD5(sb + userId + System.currentTimeMillis())
        }

    private fun formatCancelUrl(orderId: Long, payNameCode: String, paymentLocation: String): String {
        // `or` is the non-short-circuit Boolean operator, so all four comparisons run. The four
        // listed pay names pick the order-list cancel URL instead of the normal one.
        val isOffLinePay =
            ((payNameCode == PayNameEnum.BOLETO.name) or
                    (payNameCode == PayNameEnum.WIRETRANSFER.name) or
                    (payNameCode == PayNameEnum.OXXO.name) or
                    (payNameCode == PayNameEnum.MULTIBANCO.name))
        var url: String = if (isOffLinePay) PAYMENT_CANCEL_ORDER_LIST_URL else PAYMENT_CANCEL_URL
        // Both query parameters are appended with `&`, so the base constants are expected to
        // already contain a `?` query.
        url += "&orderid=$orderId"
        url += "&paymentLocation=$paymentLocation"
        return url
    }

    private fun formatReturnUrl(orderId: Long, payNameCode: String, paymentLocation: String): String {
        // Uses the same four-name offline check as formatCancelUrl. The two branches differ only
        // in which base return URL they start from.
        val isOffLinePay =
            ((payNameCode == PayNameEnum.BOLETO.name) or
                    (payNameCode == PayNameEnum.WIRETRANSFER.name) or
                    (payNameCode == PayNameEnum.OXXO.name) or
                    (payNameCode == PayNameEnum.MULTIBANCO.name))
        var url: String
        if (isOffLinePay) {
            url = PAYMENT_RETURN_ORDER_LIST_URL
            url += "&orderid=$orderId" + "&paymentLocation=$paymentLocation"
        } else {
            url = PAYMENT_RETURN_URL
            url += "&orderid=$orderId" + "&paymentLocation=$paymentLocation"
        }
        return url
    }

    /**
     * Recomputed on each read. It prefers the WebView default agent and falls back to the
     * `http.agent` system property if that call throws.
     */
    private val sysUserAgent: String
        get() {
            var userAgent = ""
            try {
                userAgent = WebSettings.getDefaultUserAgent(BoxApplication.getInstance().applicationContext) ?: ""
            } catch (e: Exception) {
                userAgent = System.getProperty("http.agent") ?: ""
            }
            // Escape characters outside printable ASCII as \uXXXX
            val sb = StringBuffer()
            for (i in userAgent.indices) {
                val c = userAgent[i]
                if (c.code > 0x1f && c.code < 0x7f) {
                    sb.append(c)
                } else {
                    sb.append(String.format("\\u%04x", c.code))
                }
            }
            // The app's own agent string is appended without escaping and without a separator.
            return sb.toString() + HttpManager.getUserAgent()
        }

    fun fetchPaymentMethods(
        orderId: Long?,
        type: RequestTypeEnum? = null
    ): LiveData<Resource<GetPayMethodFakeResp>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.loading(null))
            val req = GetPayMethodReq.newBuilder()
                .setOrderId(orderId ?: 0L)
                .setRiskSessionId(HttpManager.riskSessionId ?: "")
                .setRequestType(type ?: RequestTypeEnum.REQUEST_TYPE_GET_LOCAL_FAKE_DATA)
                .build()
            val respDeferred: Deferred<GetPayMethodFakeResp?> = asyncIO {  requestPaymentMethods(req) }
            val resp = respDeferred.await()

            val fakePayResp= resp
            val bankInfoList= fakePayResp?.data?.payNameListList

            // Success needs a non-null response, non-null data and a non-empty pay-name list. An
            // empty list with a result message is reported as an error carrying that message.
            if (fakePayResp != null && fakePayResp.data != null &&  bankInfoList?.isEmpty() == false) {
                emit(Resource.success(resp))
            } else {
                if (fakePayResp == null) {
                    // A null response is reported with a fixed developer message rather than a
                    // server message.
                    emit(Resource.error(Throwable("送支付对接接口提供的字段后，将自己添加的假数据删除！！！！！！！"), null))
                } else {
                    emit(Resource.error(Throwable(fakePayResp.result?.msg), null))
                }
            }
        } catch (e: Exception) {
            LogUtils.printException(e)
            emit(Resource.error(e, null))
        }
    }

    /**
     * Returns the session key pair when one exists. Otherwise it returns a "device" pair read from
     * local storage, and the server receives whichever key is present.
     */
    private fun sessionKeyLoad(): Pair<String, Any> {
        val sessionKey: String = AppUtil.handleSessionKey(null, 0, "")
        return if (!TextUtils.isEmpty(sessionKey)) {
            Pair("sessionkey", sessionKey)
        } else {
            Pair("device", FileUtil.loadString("appsflyer_uid"))
        }
    }

    private fun setSid(): Pair<String, String> {
        val sid = FileUtil.loadString("pref_sid")
        return Pair("sid", sid)
    }

    private fun threeDs(): Request3DSParam {
        // `Date.timezoneOffset` is minutes to add to local time to reach UTC, so UTC+8 gives
        // "-480" and UTC-5 gives "300".
        val offset = Date().timezoneOffset
        val offsetMinutes = offset.toString()
        // The browser-style fields are fixed values, except the screen size and the user agent,
        // which come from the device.
        return Request3DSParam
            .newBuilder()
            .setTimezoneOffsetUtcMinutes(offsetMinutes)
            .setLocale("en")
            .setUserAgent(sysUserAgent)
            .setJavaEnabled("true")
            .setJavaScriptEnabled("true")
            .setScreenHeight(BoxApplication.getInstance().applicationContext.getScreenHeight())
            .setScreenWidth(BoxApplication.getInstance().applicationContext.getScreenWidth())
            .setAcceptHeader("text/html,application/xhtml+xml,application/xml;q=0.9,*/*;q=0.8")
            .setColorDepth(16)
            .build() as Request3DSParam
    }

    fun fetchPay(payParams: PaymentParams):
            LiveData<Resource<Pair<Pair<Int, String>, PayResponseEntity>>>
    {
        // Tracking runs as soon as fetchPay is called, even if the returned LiveData is never
        // observed.
        trackPay(payParams.screenName, payParams.payNameCodeStr)
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))

                val req = PayReq.newBuilder()
                    .setIdempotentKey(idempotentKey)
                    .setOrderId(payParams.orderId)
                    .setPayNameCode(payParams.payNameCode)
                    .setPayNameCodeStr(payParams.payNameCodeStr)
                    .setRiskSessionId(payParams.riskSessionId ?: "")
                    .setBankCode(payParams.bankCode ?: "")
                    .setTaxCodeOrIdCard(payParams.taxCodeOrIdCard ?: "")
                    .setReturnUrl(formatReturnUrl(payParams.orderId, payParams.payNameCodeStr, payParams.paymentLocation))
                    .setCancelUrl(formatCancelUrl(payParams.orderId, payParams.payNameCodeStr, payParams.paymentLocation))
                    .setAuthToken(payParams.authToken ?: "")
                    .setRequest3Ds(threeDs())
                    .setTaxCodeOrIdCardTypeEnum(payParams.taxCodeOrIdCardTypeEnum?: TaxCodeOrIdCardTypeEnum.CODE_TYPE_UNKNOWN)
                    .setInstallmentInfo(payParams.installmentInfo?: CalculateInstallmentDTO.newBuilder().build())
                    .setRequestTypeValue(payParams.requestType)
                    .setCardInfo(payParams.cardInfo?: CardInfo.newBuilder().build())
                    .setInterfaceMode(payParams.interfaceMode)
                    .setPayChannel(payParams.payChannel)
                    .setPayNameReqData(payParams.payNameReqData?: PayNameReqData.newBuilder().build())
                    .build()

                val respDeferred = asyncIO { requestPay(req) }
                val resp = respDeferred.await()
                val payResp= resp
                // Any status other than FAILED counts as success here, including pending states.
                if (payResp != null && payResp.data!= null && payResp.data.paymentStatus != PaymentStatusEnum.FAILED) {
                    val codeMsg = Pair<Int, String>(
                        ((payResp.result?.code ?: "-1").toSafeInt()),
                        (payResp.result?.msg ?: "")
                    )
                    val entity = PayResponseEntity(payParams.interfaceMode,payResp.data,payParams.payChannel)
                    emit(Resource.success(Pair(codeMsg, entity)))
                } else {
                    // If payResp is null, `!!` throws here and the catch below emits that
                    // exception as the error.
                    emit(Resource.error(Throwable(payResp!!.result?.msg), null))
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
                emit(Resource.error(e, null))
            }
        }
    }

    private fun trackPay(screenName: String, payNameCode: String) {
        if (payNameCode.equals(PayNameEnum.PAYPAL.name, true)) {
            PaymentTrackHelper.paypalClick(screenName)
        }
    }

    fun fetchPayConfirm(payParams: PayWebResultEntity): LiveData<Resource<Pair<Long, PayConfirmResp>>> {
        return liveData(Dispatchers.IO) {
            // All emission logic lives in `emitPayConfirm`, which receives this block's scope and
            // this repository.
            emitPayConfirm(payParams, this@PaymentRepository)
        }
    }

    fun queryPayStatus(
        pair: Pair<String, Long>,
    ): LiveData<Resource<QueryPayStatusResp>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val req = QueryPayStatusReq.newBuilder()
                    .setPaymentSerialNo(pair.first)
                    .setOrderId(pair.second).build()
                val payResp = queryPayRepoFlow(req)

                // A null response or null data also passes this check, since the status is then
                // null. `payResp!!.data` then throws, and the catch emits the error.
                if (payResp?.data?.paymentStatus != PaymentStatusEnum.FAILED) {
                    // Emits the inner data object, not the whole response.
                    emit(Resource.success(payResp!!.data))
                } else {
                    emit(Resource.error(Throwable(payResp?.result?.msg), null))
                }
            } catch (e: Exception) {
                emit(Resource.error(e, null))
            }
        }

    /**
     * Does not use LiveData. It builds the same status request as queryPayStatus, and the results
     * arrive through the two callbacks.
     */
    fun queryOrderDtailPayStatus(
        pair: Pair<String, Long>,
        success: (QueryPayStatusResp) -> Unit,
        failed: (msg: String) -> Unit
    ) {
        val req = QueryPayStatusReq.newBuilder()
            .setPaymentSerialNo(pair.first)
            .setOrderId(pair.second).build()
        GrpcRequest.executeProtocol( queryOrderDtailPayStatusFlow(
            req,
            success,
            failed
        ))
    }

    /**
     * 获取首页推荐商品
     */
    fun fetchHomeRecommendProducts(pageNo: Int): LiveData<Resource<Pair<Int, List<PayResultProductModel>>>> {
        // The wrapper is built when this method is called, but the request is only sent inside the
        // liveData block. Page size is fixed at 20.
        val wrapper = LitbService
            .with()
            .path("/homepages/personalRecommend/items")
            .parameters(mutableListOf<Pair<String, Any?>>().apply {
                addAll(
                    listOf(
                        "pageNo" to pageNo,
                        "pageSize" to 20,
                        "catId" to "0",
                        "engineID" to homeRequest.currentEngineId
                    )
                )
                add("isRecommendRelated" to true)
            })

        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val wrapperResp = wrapper.request<JsonObject>()

                // A failed wrapper throws RuntimeException with the server message. If that
                // message is null, the `!!` throws instead, and both cases end in the catch.
                if (!wrapperResp?.isSuccess!!) {
                    throw wrapperResp?.errorMsg?.let { RuntimeException(it) }!!
                }
                val resp= wrapperResp?.info
                val pageIndex = resp?.get("pageNo")?.asInt
                val payProductModel = homeRequest.jsonArrayToList<PayResultProductModel>(resp?.get("items")?.asJsonArray)
                // A response without "pageNo" makes `pageIndex!!` throw, so the result is an error
                // even when items are present.
                emit(Resource.success(Pair(pageIndex!!, payProductModel)))
            } catch (e: Exception) {
                emit(Resource.error(e, null))
            }
        }
    }

    fun fetchOrderTotalAmount(orderId: Long, payNameCodeStr: String): LiveData<Resource<GetPayAmountResp>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val req = GetPayAmountReq.newBuilder()
                    .setOrderId(orderId)
                    .setPayNameCodeStr(payNameCodeStr)
                    .build()
                val resp = getPayAmountRepoFlow(req)
                // Only a null data field is treated as failure. The result code is not checked
                // here.
                if (resp?.data != null) {
                    emit(Resource.success(resp.data))
                } else {
                    emit(Resource.error(Throwable(resp!!.result?.msg), null))
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
                emit(Resource.error(e, null))
            }
        }
    }

    /**
     * The success value echoes back the input pair together with the phone result, so the caller
     * keeps its flag and params.
     */
    fun checkPayPhone(payParams: Pair<Boolean, PaymentParams>): LiveData<Resource<Pair<Pair<Boolean, PaymentParams>, SaveVerifiedPhoneResultDTO>>> {
        return liveData(Dispatchers.IO) {
            try {
                emit(Resource.loading(null))
                val isPolandPhone = payParams.second.isPolandPhone()
                /**
                 * 波兰验证码
                 */
                val resp = checkPhoneRepositoryFlow(payParams.second, isPolandPhone)

                // A null response, result or code all evaluate to false and take the error branch.
                // There, a null response makes `resp!!` throw into the catch.
                if (resp?.result?.code?.rpcSuccess() ?: false) {
                    emit(Resource.success(Pair(payParams, resp!!.data)))
                } else {
                    emit(Resource.error(Throwable(resp!!.result?.msg), null))
                }
            } catch (e: Exception) {
                LogUtils.printException(e)
                emit(Resource.error(e, null))
            }
        }
    }


    fun verificationCode(
        phone: String,
        success: (isSuccess: Boolean) -> Unit,
        failed: (msg: String) -> Unit
    ) {
        // Sends the phone along with two fixed numeric codes, then the session-or-device pair and
        // the stored sid. A failure with no message reaches `failed` as an empty string.
        LitbService.with()
            .path("/sms/verifyCode/send")
            .parameters(
                listOf(
                    Pair("phone", phone),
                    "smsServiceProvider" to 2,
                    "purpose" to 1,
                    sessionKeyLoad(),
                    setSid()
                )
            )
            .get<Boolean>({ success(it) }, { failed(it?.message ?: "") })
    }

}
