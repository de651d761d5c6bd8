package com.zalleren.android.business.pay.repository

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.entity.pay.PayPalStandStartEntity
import com.zalleren.android.entity.pay.PaypalDetailInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * PayPal calls: the standard start of an order's payment, the express start from the cart, the
 * express detail once PayPal returns, and whether express checkout is offered at all.
 * Callbacks run on the main thread; a request is dropped when the owner is destroyed.
 */
class PayPalRepository @JvmOverloads constructor(private val lifecycleOwner: LifecycleOwner? = null) {

    private val scope: CoroutineScope = MainScope()

    /** 订单的PayPal支付：the PayPal page of an order. */
    fun fetchPayPalStandStart(orderId: Long): LiveData<Resource<PayPalStandStartEntity>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        val res = runCatching {
            LitbVelaService.with().path(LitbApi.PAYPAL_STAND_START)
                .parameters(listOf("order_id" to orderId))
                .asyncIO<PayPalStandStartEntity>()
        }.onFailure { LogUtils.printException(it) }.getOrNull()
        val info = res?.info
        if (info != null) {
            emit(Resource.success(info))
        } else {
            emit(Resource.error(Throwable(res?.errorMsg), null))
        }
    }

    /** 购物车PayPal快捷支付：the express page for the cart. */
    fun fetchPayPalStart(success: (PayPalStandStartEntity) -> Unit, failure: (Throwable) -> Unit) {
        scope.launch {
            val res = runCatching {
                LitbVelaService.with(lifecycleOwner).path(LitbApi.PAYPAL_EXPRESS_START)
                    .asyncIO<PayPalStandStartEntity>()
            }
            val info = res.getOrNull()?.info
            when {
                info != null -> success(info)
                else -> failure(res.exceptionOrNull() ?: Throwable(res.getOrNull()?.errorMsg))
            }
        }
    }

    /** Back from PayPal: the address, cart rows and session of the express checkout. */
    fun fetchPayPalDetailInfo(ecToken: String?, success: (PaypalDetailInfo) -> Unit, failure: (LitbError?) -> Unit) {
        scope.launch {
            val res = runCatching {
                LitbVelaService.with(lifecycleOwner).path(LitbApi.PAYPAL_EXPRESS_DETAIL_GET)
                    .parameters(listOf("ec_token" to (ecToken ?: "")))
                    .asyncIO<PaypalDetailInfo>()
            }.getOrNull()
            val info = res?.info
            if (info != null) success(info) else failure(LitbError(Throwable(res?.errorMsg)))
        }
    }

    /** Whether the cart offers PayPal express; a failed answer calls failure. */
    fun getPaypalExpress(success: (Boolean) -> Unit, failure: () -> Unit) {
        scope.launch {
            val res = runCatching {
                LitbService.with(lifecycleOwner).path("/payment/supportPaypalExpress")
                    .asyncIO<Map<String, Any?>>()
            }.getOrNull()
            val info = res?.info
            // The answer carries the flag as supportPaypalExpress; a missing flag counts as false.
            if (info != null) success(info["supportPaypalExpress"] == true) else failure()
        }
    }
}
