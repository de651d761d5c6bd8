/*
 * Collects the user's checkout choices in mutable fields and turns them into two protobuf
 * requests, one to fetch checkout info and one to make the checkout. Both builders copy the same
 * shared fields and always send the same AB form. Only the make request adds paymentAmount and
 * agreeReceiveSms. The reference fields are sent only when they hold a value. Each call builds a
 * fresh request from the fields as they stand at that moment, so fields must be set before
 * calling.
 */
package com.zalleren.android.business.checkout

import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.GetCheckoutInfoReq
import com.velsatia.protoapi.order.MakeCheckoutInfoReq
import com.velsatia.protoapi.order.OrderFeatureABForm
import com.velsatia.protoapi.order.SelectedPackageInfo

/**
 * 下单请求参数
 */
class CheckoutReq {
    var snapshotId = 0L
    var shippingAddressId = 0L
    var couponCode: String = ""
    var payNameCode: String = ""
    var checkedItems = arrayListOf<CheckedProduct>()
    var uniquePreOrderId: Long = 0
    var referenceType: Int? = null
    var referenceId: Long = 0
    var selectedPackageInfo = arrayListOf<SelectedPackageInfo>()
    var shippingInsuranceSelected = true  // 运费保险，默认选中
    var scSelected = true       // 运费policy 默认选中
    var vipSelected = false     //是否选中高级会员

    /**
     * 支付金额
     */
    var paymentAmount = ""

    /**
     * 是否同意接收短信
     */
    var agreeReceiveSms: Int = 1

    /**
     * 3ds交易ID
     */
    var thirdTranscationId: String = ""

    /** The currency the user pays in and the bank chosen, as picked on the checkout's pay methods. */
    var payCurrCode: String = ""
    var bankCode: String = ""



    /**
     * Builds the fetch request; the AB form always sets the ZeusCod202012 flag to true, and
     * paymentAmount and agreeReceiveSms are not sent here.
     */
    fun getGetCheckoutRequestBean(): GetCheckoutInfoReq? {
        val requestBuilder = GetCheckoutInfoReq.newBuilder()
            .setPayNameCode(payNameCode)
            .addAllSelectedPackageInfo(selectedPackageInfo)
            .setShippingAddressId(shippingAddressId)
            .setShippingInsuranceSelected(shippingInsuranceSelected)
            .setScSelected(scSelected)
            .setCouponCode(couponCode)
            .setSnapshotId(snapshotId)
            .addAllCheckedItems(checkedItems)
            .setUniquePreOrderId(uniquePreOrderId).setOrderFeatureABForm(
                OrderFeatureABForm.newBuilder().setZeusCod202012(true).build()
            ).setVipSelected(vipSelected)

        // A referenceId of 0 or below is left unset, so the request keeps the field's default
        // value.
        if (referenceId > 0) {
            requestBuilder.setReferenceId(referenceId)
        }

        // referenceType is nullable so that "not chosen" differs from 0; the raw int goes through
        // the enum's value setter, so the number is sent as is.
        if (referenceType != null) {
            requestBuilder.setReferenceTypeValue(referenceType!!)
        }

        return requestBuilder.build()
    }

    /**
     * Builds the make request from the same fields as the fetch request plus paymentAmount and
     * agreeReceiveSms, which is 1 unless changed; the AB form is set last, with the same flag
     * value.
     */
    fun getMakeCheckoutRequestBean(): MakeCheckoutInfoReq? {
        val requestBuilder = MakeCheckoutInfoReq.newBuilder()
            .setPayNameCode(payNameCode)
            .addAllSelectedPackageInfo(selectedPackageInfo)
            .setShippingAddressId(shippingAddressId)
            .setShippingInsuranceSelected(shippingInsuranceSelected)
            .setScSelected(scSelected)
            .setCouponCode(couponCode)
            .setSnapshotId(snapshotId)
            .addAllCheckedItems(checkedItems)
            .setPaymentAmount(paymentAmount)
            .setUniquePreOrderId(uniquePreOrderId)
            .setAgreeReceiveSms(agreeReceiveSms)
            .setVipSelected(vipSelected)

        if (referenceId > 0) {
            requestBuilder.setReferenceId(referenceId)
        }

        if (referenceType != null) {
            requestBuilder.setReferenceTypeValue(referenceType!!)
        }

        requestBuilder.setOrderFeatureABForm(
            OrderFeatureABForm.newBuilder().setZeusCod202012(true).build()
        )

        return requestBuilder.build()
    }

}
