package com.zalleren.android.business.checkout

import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.pay.PaymentTrackHelper
import com.zalleren.android.business.pay.setPayFrontMethodMapper
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayChannelEnum
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.CheckedProduct
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.OrderProduct

class CheckoutActivity : BaseActivityV2() {

    private lateinit var showCurrencySelectBoxConfigMap: MutableMap<String, MutableMap<String, Boolean>>

    internal fun bindCheckoutData(response: GetCheckoutFakeResp) {
        checkoutViewModel.handleCheckoutInfo(response)
        findViewById<RelativeLayout>(R.id.rlRoot).visibility = View.VISIBLE
        //发送流量率漏斗埋点
        PaymentTrackHelper.trackPlaceOrderLoad(screenName())

        val isCheckAllSuccess = checkProduct(response)
        if (isCheckAllSuccess) {
            //产品校验通过
            if ((response.data.checkoutFeature and 0x02) == 0x02) {
                val memberKey = FeatureABValueManager.memberKey()
                FeatureAbHelper.reportFeature(memberKey, "B", false)
            } else {
                var isVip = false
                var hasExpired = false
                val shippingPackages = response.data.shippingPackagesList
                // break only leaves the inner loop, so each package updates the flags. hasExpired
                // ends up holding the value from the last package whose methods carry VIP open
                // info.
                shippingPackages.forEach { shipPackage ->
                    val shippingMethods = shipPackage.shippingMethodsList
                    for (method in shippingMethods) {
                        if (method.hasVipOpenInfo()) {
                            hasExpired = method.getVipOpenInfo().vipExpired
                            isVip = true
                            break
                        }
                    }
                }
                // An expired VIP reports "B", the same as the 0x02 case. Only a non-expired VIP
                // gets the A/B report, and with no VIP info nothing is reported.
                if (hasExpired) {
                    val memberKey = FeatureABValueManager.memberKey()
                    FeatureAbHelper.reportFeature(memberKey, "B", false)
                } else if (isVip) {
                    val memberKey = FeatureABValueManager.memberKey()
                    FeatureAbHelper.reportFeatureAB(memberKey)
                }
            }

            val checkoutParams = intent.getSerializableExtra("params") as? CheckoutParams
            // A PayPal Express entry skips fetching front pay methods and preselects PayPal
            // Express directly. The loading dialog is hidden on each branch, including the failure
            // callback.
            if (checkoutParams?.payNameCode == PayNameEnum.PAYPAL_EXPRESS) {
                hideLoadingDialog()
                val llPayFront = findViewById<LinearLayout>(R.id.llPayFront)
                llPayFront.visibility = View.VISIBLE
                checkoutPresenter.selectedPayFrontMethodName = PayNameEnum.PAYPAL_EXPRESS
                checkoutPresenter.selectedPayFrontMethodInfo =
                    PayNameDTO.newBuilder().setPayChannel(PayChannelEnum.PAYPAL_CHANNEL.name)
                        .setPayNameCode(PayNameEnum.PAYPAL_EXPRESS).build()
            } else {
                findViewById<ConstraintLayout>(R.id.clPaypalChecked).visibility = View.GONE
                if (response.data.elementInfo.showPaymentMethod && FeatureABValueManager.isShowPayFront()) {
                    checkoutPresenter.getFrontPayMethods({ payFrontMethodDto ->
                        hideLoadingDialog()
                        checkoutPresenter.payFrontMethodDto = payFrontMethodDto
                        findViewById<LinearLayout>(R.id.llPayFront).visibility = View.VISIBLE
                        // Old views are cleared before paymentLayout is added again, so repeated
                        // loads do not stack duplicate payment layouts.
                        findViewById<LinearLayout>(R.id.llPaymentLayout)?.removeAllViews()
                        findViewById<AppCompatTextView>(R.id.tvSelectPayFrontMethod).visibility =
                            View.GONE
                        val payNameList = payFrontMethodDto.payNameListList.toMutableList()
                        val afterPayMethod = payNameList.filter { payMethod ->
                            payMethod.payChannel in listOf(PayChannelEnum.AFTERPAY_CHANNEL.name)
                        }

                        //对于展示afterpay的判断
                        if (afterPayMethod.isNotEmpty()) {
                            //paybid返回了afterpay
                            if (AppInfoManager.getInstance().isUK(checkoutPresenter.addressInfo?.country?.isoCode3 ?: "")) {
                                //UK模式+AfterpayUK开关关闭（移除AfterPay）
                                if (!FeatureABValueManager.isAfterPayUK()) {
                                    // Only the first AfterPay entry is removed. This happens only
                                    // for a UK address when the AfterPay UK switch is off.
                                    val afterPayMethodIndex =
                                        payNameList.indexOfFirst { it.payChannel == PayChannelEnum.AFTERPAY_CHANNEL.name }
                                    if (afterPayMethodIndex >= 0) {
                                        payNameList.removeAt(afterPayMethodIndex)
                                    }
                                }
                            }
                        }
                        //谷歌pay判断
                        val googlePayIndex = payNameList.indexOfFirst { it.payNameCode == PayNameEnum.GOOGLE_PAY }
                        // Google Pay stays in the list only when the device reports it is ready to
                        // pay.
                        if (googlePayIndex != -1 && !isReadyToPayByGooglePay()) {
                            payNameList.removeAt(googlePayIndex)
                        }
                        val (needTapeBeforePay, payMethodList) = setPayFrontMethodMapper(
                            payNameList,
                            payFrontMethodDto.orderInfo,
                            payFrontMethodDto.cardListList,
                            checkoutPresenter.selectedPayFrontMethodInfo?.payNameCode?.ordinal
                                ?: -1,
                            false,
                            response.data.paymentAmount.amount
                        )

                        paymentLayout.run {
                            setBankInfo(checkoutPresenter.selectBankInfo)
                            setCurpFormContent(checkoutPresenter.curpFormContent)
                            // With no address country, toString() yields the string "null", which
                            // is then used as the map key.
                            checkoutPresenter.addressInfo?.country?.isoCode3.toString().run {
                                setCountryCode(this)
                                // The per-country config is built once. It is not rebuilt while
                                // the entry stays non-empty, so later pay lists for the same
                                // country keep the first set of keys. Each method with a non-empty
                                // payNameCodeStr starts as false.
                                if (showCurrencySelectBoxConfigMap[this].isNullOrEmpty()) {
                                    showCurrencySelectBoxConfigMap[this] =
                                        mutableMapOf<String, Boolean>().apply {
                                            payMethodList?.forEach { item ->
                                                val payMethodInfo = item.payMethodInfo
                                                val payNameCodeStr =
                                                    (payMethodInfo?.payNameCodeStr
                                                        ?: "")
                                                if (payNameCodeStr.isNotEmpty()) {
                                                    this[payNameCodeStr] = false
                                                }
                                            }
                                        }
                                }
                            }
                            bindData(
                                Pair(
                                    needTapeBeforePay,
                                    payMethodList,
                                ), false
                            )
                        }

                        findViewById<LinearLayout>(R.id.llPaymentLayout)
                            ?.addView(paymentLayout)
                        findViewById<View>(R.id.viewPayMethod).visibility =
                            if (payFrontMethodDto.payNameListCount > 0 || paypalExpressLogin) View.VISIBLE else View.GONE
                    }, {
                        // On failure, cached front-pay state is cleared so a stale bank selection
                        // or CURP form is not reused later.
                        checkoutPresenter.payFrontMethodDto = null
                        checkoutPresenter.selectBankInfo = null
                        checkoutPresenter.curpFormContent = null
                        findViewById<View>(R.id.viewPayMethod).visibility =
                            if (paypalExpressLogin) View.VISIBLE else View.GONE
                        findViewById<LinearLayout>(R.id.llPaymentLayout)?.removeAllViews()
                        findViewById<LinearLayout>(R.id.llPayFront).visibility = View.GONE
                        hideLoadingDialog()
                    })
                } else {
                    hideLoadingDialog()
                }
            }
            // These run on every successful check, while the front-pay request is still pending.
            initAddress()
            initCodTips(response.data.codTips)
            initShipment(
                response.data.shippingPackagesList,
                response.data.warnTipsList,
                response.data.meetingDdp,
                (response.data.checkoutFeature and 0x02) == 0x02,
                response.data.elementInfo
            )
            initSubTotal(response.data.orderSummaryDetailsList)
            initBottomData(
                response.data.paymentAmount,
                response.data.cashback,
                response.data.elementInfo.showCashback
            )

            initPayMethod(response.data.paymentMethod)
            initSwitch(response.data)
            initCoupon(response.data)
        } else {
            hideLoadingDialog()
        }
    }

    /**
     * Returns true only when nothing blocks checkout. Unshippable items stop here at once.
     * Out-of-stock items take priority over quantity adjustments, so only one of the two dialogs
     * is ever built. Any listed problem product makes this return false after a dialog is shown.
     */
    private fun checkProduct(response: GetCheckoutFakeResp): Boolean {

        val specialProducts = response.data.specialProducts

        // 不发货的产品，直接拦截
        if (specialProducts.unShippingProductsCount > 0) {
            val unShippingList = specialProducts.unShippingProductsList

            val countryName = checkoutPresenter.addressInfo?.country?.name
            val tips = String.format(resources.getString(R.string.cant_be_shipped_to_s), countryName)
            errorProductDialog.setTitle(tips)

            showUnShippingProductDialog(unShippingList)
            return false
        }

        // 无效的收货地址
        invalidShippingAddress(response.data.shippingAddressErrorsList)

        // 根据校验不通过的产品，重新生成已选商品列表
        val operateList = ArrayList(checkoutPresenter.req.checkedItems)
        val showProductList: MutableList<OrderProduct> = mutableListOf()
        val newItems = mutableListOf<CheckedProduct>()
        if (specialProducts.oosProductsCount > 0) {
            showProductList.addAll(specialProducts.oosProductsList)
            val tips = resources.getString(R.string.sorry_this_item_is_unavailable_now_)
            errorProductDialog.setTitle(tips)
            val unableProducts =
                showProductList.map { it.productKey }
            // Matches by productKey, so every checked item sharing a key with an out-of-stock
            // product is dropped. If every item is dropped, newItems stays empty and the
            // back-to-cart path runs below.
            newItems.addAll(operateList.filter { !unableProducts.contains(it.productKey) })
        } else if (specialProducts.adjustQuantityProductsCount > 0) {
            showProductList.addAll(specialProducts.adjustQuantityProductsList)
            val tips = resources.getString(R.string.confirm_the_number_of_items)
            errorProductDialog.setTitle(tips)
            // Every checked item is kept. Its quantity is replaced by adjustQuantity from the last
            // error entry with the same productId, or left unchanged when none matches.
            operateList.forEach { cartItem ->
                var adjustQuantity = cartItem.quantity
                showProductList.forEach { error ->
                    if (cartItem.productId == error.productId) {
                        adjustQuantity = error.adjustQuantity
                    }
                }
                LogUtils.d(" adjustQuantity  ===  " + cartItem.productKey + " ")
                newItems.add(cartItem.toBuilder().setQuantity(adjustQuantity).build())
            }
            val msg =
                resources.getString(R.string.it_is_automatically_adjusted_due_to_insufficient_stock_or_not_meeting_requirements)
            errorProductDialog.setMessage(msg)
        }
        if (showProductList.isNotEmpty()) {
            // An empty newItems here means every checked item was out of stock, so only returning
            // to the cart is offered and the bottom button is hidden.
            if (newItems.isEmpty()) {
                // 全部是错误的产品
                showBackCartDialog(showProductList)
                errorProductDialog.setBottomButtonVisibility(View.GONE)

            } else {
                showContinueProductDialog(showProductList, newItems)
            }
            return false
        }

        return true
    }
}
