/*
 * Holds the pay screen's request triggers and their results. Each SingleLiveEvent carries the
 * arguments of one PaymentRepository call, and switchMap turns every new value into a fresh
 * repository LiveData, so a *Resource observer sees only the latest request's result. Setting an
 * event's value starts the call, but switchMap only runs while its resource is observed. Billing
 * address and VIP rule data come instead through presenters built on first use, whose callbacks
 * write into plain MutableLiveData fields. orderInfo and cashierType are state that the screen
 * sets and reads.
 */
package com.zalleren.android.business.pay

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.switchMap

import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.checkout.VipPresenter
import com.zalleren.android.business.pay.common.CashierType
import com.zalleren.android.business.pay.repository.PaymentRepository
import com.zalleren.android.entity.pay.PayWebResultEntity
import com.zalleren.android.entity.pay.PaymentParams
import com.zalleren.android.viewmodel.SingleLiveEvent
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.cashdesk.OrderInfoDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.common.RequestTypeEnum
import com.velsatia.protoapi.vip.VipOuterClass

class PaymentViewModel(private val repository: PaymentRepository) : ViewModel() {

    val methodsEvent = SingleLiveEvent<Pair<Long?, RequestTypeEnum?>>()
    /**
     * Each new pair of order id and request type replaces the previous source LiveData, so a late
     * result from an older request no longer reaches observers.
     */
    val methodsResource = methodsEvent.switchMap {
        repository.fetchPaymentMethods(it.first, it.second)
    }
    val orderTotalAmountEvent = SingleLiveEvent<Pair<Long, String>>()
    val orderTotalAmountResource = orderTotalAmountEvent.switchMap {
        repository.fetchOrderTotalAmount(it.first, it.second)
    }

    val payEvent = SingleLiveEvent<PaymentParams>()
    val orderInfo = MutableLiveData<OrderInfoDTO>()
    val payResource = payEvent.switchMap {
        LogUtils.d("发起支付")
        repository.fetchPay(it)
    }
    val payConfirmEvent = SingleLiveEvent<PayWebResultEntity>()
    val payConfirmResource = payConfirmEvent.switchMap {
        repository.fetchPayConfirm(it)
    }
    val queryPayStatusEvent = SingleLiveEvent<Pair<String, Long>>()
    val queryPayStatusResource = queryPayStatusEvent.switchMap {
        repository.queryPayStatus(it)
    }
    val homeRecommendProductsEvent = SingleLiveEvent<Int>()
    val homeRecommendProductsResource = homeRecommendProductsEvent.switchMap {
        repository.fetchHomeRecommendProducts(it)
    }
    val phoneCheckEvent = SingleLiveEvent<Pair<Boolean, PaymentParams>>()
    val phoneCheckResource = phoneCheckEvent.switchMap {
        repository.checkPayPhone(it)
    }

    /**
     * Built on the first fetchBillingAddress call and never built if that call is never made; the
     * VIP presenter below works the same way.
     */
    private val addressPresenter: AddressPresenter by lazy { AddressPresenter() }
    private val vipPresenter: VipPresenter by lazy { VipPresenter() }
    val billingAddressResource: MutableLiveData<GetBillingAddressDetailFakeResp> by lazy { MutableLiveData() }
    val vipRuleResource: MutableLiveData<VipOuterClass.GetManageVipAmountInfoResp?> by lazy { MutableLiveData() }

    /** The order's amount again for the chosen method (its PayNameEnum number), e.g. after a currency change. */
    fun getPayAmount(orderId: Long, payNameCode: Int?) {
        // A null payNameCode sends an empty name. So does a number with no PayNameEnum constant,
        // because forNumber then returns null. Example: (42L, null) emits 42 to "".
        orderTotalAmountEvent.value = orderId to (payNameCode?.let { PayNameEnum.forNumber(it)?.name } ?: "")
    }

    /** The order's pay methods again, e.g. once a phone was verified, so the COD row shows it. */
    fun getPaymentMethods(orderId: Long, payNameCode: Int?) {
        // No request type is sent. Since LiveData dispatches every set value, calling this again
        // for the same order still starts a new fetch.
        methodsEvent.value = orderId to null
    }

    /**
     * The cash desk serves no rate call: a pay currency's rate comes with the pay methods' currency
     * lists the layout holds, so a currency's code is handed on at once.
     */
    fun getCurrencyRate(code: String, callback: (String) -> Unit) {
        // With an empty code the callback is never called, so the caller gets no answer at all.
        if (code.isNotEmpty()) callback(code)
    }

    fun fetchBillingAddress() {
        addressPresenter.fetchBillingAddress { billingAddressResource.value = it }
    }

    fun fetchVipRuleInfo() {
        // A failure writes null, so vipRuleResource observers must treat null as "no VIP rule
        // info".
        vipPresenter.getManageVipAmmount({ vipRuleResource.value = it }, { vipRuleResource.value = null })
    }

    /**
     * cashier 信息
     */
    var cashierType: CashierType? = null

}
