/*
 * Drives a checkout page's server state. It holds one mutable CheckoutReq, sends it through the
 * checkout gRPC stub, and folds each GetCheckoutFakeResp back into that request and into local
 * coupon and address state. Address loading picks the shipping address first, which also switches
 * the app country and creates the checkout stub. getCheckoutInfo then fetches totals, and each
 * modify call edits one part of req and refetches. makeCheckoutInfo places the order with the same
 * req and stub, while pay-method and tips lookups read the last answer and address.
 */
package com.zalleren.android.business.checkout

import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.business.address.v2.AddressPresenter
import com.zalleren.android.business.checkout.bean.DescBean
import com.zalleren.android.config.grpcClient
import com.zalleren.android.config.rpcSuccess
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.cashdesk.BankInfo
import com.velsatia.protoapi.cashdesk.CashDeskGrpc
import com.velsatia.protoapi.cashdesk.GetFrontPayMethodReq
import com.velsatia.protoapi.cashdesk.GetPayMethodDetailDTO
import com.velsatia.protoapi.cashdesk.GetPayMethodFakeResp
import com.velsatia.protoapi.cashdesk.PayNameDTO
import com.velsatia.protoapi.common.PayNameEnum
import com.velsatia.protoapi.order.CheckoutGrpc
import com.velsatia.protoapi.order.CouponReward
import com.velsatia.protoapi.order.GetCheckoutFakeResp
import com.velsatia.protoapi.order.MakeCheckoutFakeResp
import com.velsatia.protoapi.order.MakeCheckoutResp
import com.velsatia.protoapi.order.SelectedPackageInfo
import com.velsatia.protoapi.order.ShippingMethod
import com.velsatia.protoapi.tips.TipsGrpc
import com.velsatia.protoapi.tips.TipsOuterClass

/**
 * Methods mutate req in place rather than building new requests, so its fields hold the last
 * server answer plus any edits made since.
 */
class CheckoutPresenter(private val lifecycle: Lifecycle?, var req: CheckoutReq) {

    /**
     * Loads the address lists and records which address is checked, tied to the same lifecycle.
     */
    private val addressPresenter = AddressPresenter(lifecycle)
    /**
     * The last checkout answer. Coupons, pay-method amounts and canUseCoupon read from it, and it
     * is bound again when a later fetch fails.
     */
    private var response: GetCheckoutFakeResp? = null
    var payFrontMethodDto: GetPayMethodDetailDTO? = null
    var selectedPayFrontMethodInfo: PayNameDTO? = null
    var selectedPayFrontMethodName: PayNameEnum? = null
    var selectBankInfo: BankInfo? = null
    var curpFormContent: String? = ""
    /** The placed order's answer (its pay amount), once makeCheckoutInfo succeeded. */
    var cartInfo: MakeCheckoutResp? = null
    /** The pre-order the page was opened for (the intent's params). */
    var entity: CheckoutParams? = null

    /**
     * Null until the first checkout answer arrives.
     */
    fun getCheckoutResponse() = response

    /**
     * Created in getCheckoutInfo and setCheckAddressInfo. makeCheckoutInfo uses it through a safe
     * call, so placing an order before either of them ran sends nothing.
     */
    private var checkoutService: CheckoutGrpc.CheckoutStub? = null

    /**
     * The full list from the last address load, replaced by getAddressInfoList and
     * modifyAddressChange.
     */
    var addressList = listOf<Address>()
        private set
    private var checkAddress: Address? = null

    /**
     * Coupons are split into valid and invalid lists on each bind. The getters hand out these same
     * list objects, so a caller's reference is cleared and refilled by the next answer.
     */
    private var couponRewards: List<CouponReward> = listOf()
    private var selectedCouponReward: CouponReward? = null
    private var availableCoupons = ArrayList<CouponReward>()
    private var unAvailableCoupons = ArrayList<CouponReward>()
    //是否取消所有的请求
    var cancelAllRequest = false
    var invalidAddressList = mutableListOf<String>()
        private set
    //防止重复计算insurance的国家
    private val hasProceedInsuranceCountries = mutableListOf<Int>()
    /**
     * Used by getDescInfo. It is created at construction, unlike the checkout stub.
     */
    var tipsService: TipsGrpc.TipsStub = TipsGrpc.newStub(grpcClient)

    /**
     * Copies the server's choices back into req so the next request repeats them. Coupon code and
     * snapshot are reset and set again only from a selected valid coupon, shipping choices are
     * rebuilt per package, and the rewards-credit flag is copied.
     */
    private fun bindCheckoutData(response: GetCheckoutFakeResp) {
        LogUtils.d("bindCheckoutData  -----------------")
        // A new list replaces the old one, so callers holding the previous list keep its old
        // entries.
        invalidAddressList = mutableListOf()
        if (response.data.shippingAddressErrorsCount > 0) {
            invalidAddressList.addAll(response.data.shippingAddressErrorsList)
        }


        availableCoupons.clear()
        unAvailableCoupons.clear()
        selectedCouponReward = null

        this.response = response
        req.couponCode = ""
        req.snapshotId = 0
        val checkoutData = response.data
        val paymentAmount = checkoutData.paymentAmount.value

        //更新paymentAmount
        req.paymentAmount = paymentAmount
        // Builds one SelectedPackageInfo per server package in the same order, so indexes match
        // the position used by updateSelectPackage. A package with no selected method gets no
        // shipping code, and when several methods are flagged the first one wins.
        val packageInfoList = ArrayList<SelectedPackageInfo>()
        checkoutData.shippingPackagesList?.forEach {
            val shippingSelectList = it.shippingMethodsList?.filter { showMethod -> showMethod.selected }
            val build = SelectedPackageInfo.newBuilder()
            if (shippingSelectList?.isNotEmpty() == true) {
                build.shippingMethodCode = shippingSelectList[0].code
            }
            build.dutyInsuranceSelected = it.dutyInsurance.selected
            packageInfoList.add(build.build())
        }
        //更新packageInfoList
        req.selectedPackageInfo = packageInfoList
        //更新rewards credit
        req.scSelected = checkoutData.scInfo.selected
        //优惠券更新
        couponRewards = checkoutData.couponsList
        // Example: coupons [A valid, selected, coupon=true; B valid; C invalid] give available [A,
        // B], unavailable [C], and req.couponCode set to A's code with snapshotId 0. If A had
        // coupon=false, its id would go to snapshotId and couponCode would stay empty.
        couponRewards.forEach {
            if (it.valid) {
                availableCoupons.add(it)
                if (it.selected) {
                    LogUtils.d("couponReward  ${it.couponCode}")
                    selectedCouponReward = it
                    //优惠券传code  snapshotId传0
                    if (it.coupon) {
                        req.couponCode = it.couponCode
                    } else {
                        req.snapshotId = it.id.toLong()
                    }
                }
            } else {
                unAvailableCoupons.add(it)
            }
        }

        //是否开启sms
        if (AppInfoManager.getInstance().hasSMS(checkAddress?.country?.isoCode3)) {
            // SMS consent is set only when the address country supports SMS and the phone has not
            // been collected; otherwise req.agreeReceiveSms keeps its previous value.
            if (checkAddress?.phoneNumberCollected != true)
                modifySMS(true)
        }
    }

    /*
    * 校验订单是否需要进行保险收费，如果需要，才需要作下面的逻辑
    * */
    private val needProceedInsurance: Boolean
        get() {
            // True only for a country that is in the configured list and has not yet been handled
            // by this presenter. The id is turned into a string because the list holds strings.
            // Example: config "5,9" and address country 9 give true until the first checkout
            // answer for country 9 marks it handled.
            if (!hasProceedInsuranceCountries.contains(checkAddress?.country?.id) && needsProceedInsuranceCountry.contains(checkAddress?.country?.id.toString())) {
                return true
            }
            return false
        }

    /*
    * 需要进行保险收费的国家列表缓存到本地 Local Remote Configuration 具体ID范围为后台的配置
    *
    * */
    private val needsProceedInsuranceCountry: List<String>
        get() {
            // Read again on every access, and a missing value becomes an empty list.
            val insuranceNotSelected =
                FileUtil.loadString("LITB.PAGE.PLACE_ORDERinsurance_not_selected", "")?.split(",")?.toMutableList()
            return insuranceNotSelected ?: mutableListOf()
        }

    val addressId: Long
        get() = req.shippingAddressId

    val addressInfo: Address?
        get() = checkAddress

    val checkoutProductCount: Int
        get() = req.checkedItems.size

    /*
    * 获取默认地址列表
    * 获取请求addressId的地址为之后的请求
    * */
    fun getAddressInfoList(success: () -> Unit, error: (String?) -> Unit) {
        addressPresenter.getAddressInfoList(addressId.toInt(), {
            addressList = it
            // An explicit shippingAddressId wins. Without one (0 or less), the first available
            // address in the app's current country is used. Example: id 0, app country "12", and
            // addresses [unavailable in 12, available in 12] pick the second address.
            val filterList = if (req.shippingAddressId > 0) it.filter { address ->
                req.shippingAddressId == address.id.toLong()
            } else it.filter { address ->
                address.available && AppInfoManager.getInstance().countryId == address.country.id.toString()
            }

            // No match reports an error with an empty message and leaves checkAddress unchanged.
            if (filterList.isNotEmpty()) {
                val address = filterList[0]
                setCheckAddressInfo(address)
                if (!cancelAllRequest) success()
            } else {
                if (!cancelAllRequest) error("")
            }

        }, error)
    }

    /*
    * checkout adapter中数据结构 请求checkout的req中参数信息
    * GetCheckoutFakeResp 返回值
    * */
    fun getCheckoutInfo(success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        // The stub is recreated on each fetch, and makeCheckoutInfo reuses the latest one.
        checkoutService = CheckoutGrpc.newStub(grpcClient)

        // On the first fetch for a listed country, both insurances are forced off and the package
        // list is replaced by one default entry. Earlier per-package shipping choices are
        // therefore not sent on this call.
        if (needProceedInsurance) {
            req.shippingInsuranceSelected = false
            val packageInfoList = java.util.ArrayList<SelectedPackageInfo>()
            val build = SelectedPackageInfo.newBuilder()
            build.dutyInsuranceSelected = false
            packageInfoList.add(build.build())
            req.selectedPackageInfo = packageInfoList
        }
        checkoutService?.getCheckoutInfo(
            req.getGetCheckoutRequestBean(),
            object : RpcStreamObserver<GetCheckoutFakeResp>() {

                override fun onResponse(response: GetCheckoutFakeResp) {
                    if (!cancelAllRequest) {
                        // The condition is checked again here. Marking the country as handled lets
                        // later fetches send the user's own insurance choice.
                        if (needProceedInsurance) {
                            checkAddress?.country?.id?.let {
                                hasProceedInsuranceCountries.add(it)
                            }
                        }
                        // Binding runs before success, so the callback already sees the updated
                        // coupons and req.
                        bindCheckoutData(response)
                        success(response)
                    }
                }

                override fun onError(msg: String?) {
                    if (!cancelAllRequest) {
                        error(msg)
                        // After a failure, the previous answer is bound again, which sets req's
                        // coupon, package and credit fields back to what that answer selected.
                        response?.let {
                            bindCheckoutData(response!!)
                        }
                    }
                }
            })
    }

    /**
     * The local req hides the class field; only the tips request is built from it. An answer
     * without data calls neither callback, and the mapped entries keep the server's order.
     */
    fun getDescInfo(ruleId: Long, success: (List<DescBean>) -> Unit, fail: () -> Unit = {}) {
        val req = TipsOuterClass.GetTipsReq.newBuilder().setVipRuleId(ruleId).build()
        tipsService.getTips(req, object : RpcStreamObserver<TipsOuterClass.GetTipsFakeResp>() {
            override fun onError(msg: String?) {
                super.onError(msg)
                fail()
            }

            override fun onResponse(response: TipsOuterClass.GetTipsFakeResp) {
                if (response.hasData()) {
                    val datas = mutableListOf<DescBean>()
                    response.data.tipsMapList?.map {
                        DescBean(it.tipsTypeEnumValue, it.content)
                    }.apply {
                        datas.addAll(this ?: emptyList())
                    }
                    success.invoke(datas)
                }
            }
        })
    }

    fun getFrontPayMethods(
        success: (GetPayMethodDetailDTO) -> Unit,
        failure: () -> Unit = {}
    ) {
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetPayMethodFakeResp> {
            override fun onResponse(data: GetPayMethodFakeResp?) {
                // Success needs a result code that passes rpcSuccess and at least one pay name. A
                // null answer or an empty list goes to failure.
                if (data != null && data.hasResult() && data.result?.code?.let { rpcSuccess(it) } == true && data.data.payNameListCount > 0) {
                    success(data.data)
                } else {
                    failure()
                }
            }

            // Uses a blocking stub, so the server call completes inside request(). Country falls
            // back to "USA" when no address is set. The payment amount and the subtotal (the first
            // order-summary line) come from the last checkout answer and are sent as strings.
            override fun request(): GetPayMethodFakeResp {
                val req = GetFrontPayMethodReq.newBuilder().setCountryCode(
                    checkAddress?.country?.isoCode3 ?: "USA"
                ).setPaymentAmount(response?.data?.paymentAmount?.amount.toString())
                    .setSubTotalAmount(response?.data?.orderSummaryDetailsList?.first()?.amount.toString())
                    .build()

                return CashDeskGrpc.newBlockingStub(grpcClient)
                    .getFrontPayMethods(req)
            }

        })

    }

    //优惠券列表
    fun getAvailableCouponList(): ArrayList<CouponReward> {
        return availableCoupons
    }

    fun getUnAvailableCouponList(): ArrayList<CouponReward> {
        return unAvailableCoupons
    }

    /**
     * Set only while binding a valid selected coupon; otherwise it is null.
     */
    fun getSelectedCoupon(): CouponReward? {
        return selectedCouponReward
    }

    /*
    * 是否是免费关税国家 USA
    * */
    val isFreeDuty: Boolean
        get() = checkAddress?.country?.isoCode3 ?: "" == "USA"

    fun isPayPalMethod(): Boolean {
        // True only when payNameCode holds exactly the enum constant's name.
        return TextUtils.equals(req.payNameCode, PayNameEnum.PAYPAL_EXPRESS.name)
    }  /*
    * 保存下单
    * */

    fun makeCheckoutInfo(success: (MakeCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        // Sends the same req used for the last checkout fetch. The outer cancel check guards the
        // whole if-else chain below.
        checkoutService?.makeCheckout(
            req.getMakeCheckoutRequestBean(),
            object : RpcStreamObserver<MakeCheckoutFakeResp>() {

                override fun onResponse(response: MakeCheckoutFakeResp) {
                    if (!cancelAllRequest) if (response.result?.code?.let { rpcSuccess(it) } == true) {
                        cartInfo = response.data
                        success(response)
                    }
                    else if (response.result.code == "OM21000") {
                        // For this one code, the code itself goes to error so the caller can tell
                        // it apart; other failures pass the server message.
                        error(response.result.code)
                    }
                    else error(response.result?.msg)
                }

                override fun onError(msg: String?) {
                    if (!cancelAllRequest) error(msg)
                }
            })

    }

    /*
    * 地址修改 并更新列表
    * */
    fun modifyAddressChange(address: Address, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        // The address is applied first so the refetch sends its id. The address list reload runs
        // alongside and does not hold up the checkout fetch, and its errors are ignored.
        setCheckAddressInfo(address)
        addressPresenter.getAddressInfoList(req.shippingAddressId.toInt(), {
            addressList = it
        }, {})
        modifyCheckoutInfo(success, error)
        LogUtils.d("modifyAddressChange  -----------------")
    }

    /*
    * configActions
    */
    fun modifyCheckoutInfo(success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        // Every modify call goes through here, so each edit becomes a full checkout refetch that
        // sends the whole req.
        getCheckoutInfo(success, error)
        LogUtils.d("modifyCheckoutInfo  -----------------")
    }

    /*
   * configActions
   *  1. 更新优惠券信息
   */
    fun modifyCoupon(couponReward: CouponReward?, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        LogUtils.d("couponReward  ${couponReward?.couponCode}")
        // couponCode and snapshotId are kept mutually exclusive: null clears both, a real coupon
        // sends its code, and any other reward sends its id as snapshotId.
        if (couponReward == null) {
            req.couponCode = ""
            req.snapshotId = 0
            LogUtils.d("modifyCoupon  -----------------")
            modifyCheckoutInfo(success, error)
        } else if (couponReward.coupon) {
            req.couponCode = couponReward.couponCode
            req.snapshotId = 0
            LogUtils.d("modifyCoupon  -----------------")
            modifyCheckoutInfo(success, error)
        } else {
            req.couponCode = ""
            req.snapshotId = couponReward.id.toLong()
            LogUtils.d("modifyCoupon  -----------------")
            modifyCheckoutInfo(success, error)
        }
    }

    /*
* configActions
*  1. 更新duty ins 信息
*选择后，修改选择项
*/
    fun modifyDutyInsurance(position: Int, checked: Boolean, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        // position indexes req.selectedPackageInfo, which bindCheckoutData built in the server's
        // package order.
        updateSelectPackage(position, checked)
        modifyCheckoutInfo(success, error)
        LogUtils.d("modifyDutyInsurance  -----------------")
    }

    /*
* configActions
*  1. 更新电子币信息
*用户选择电子币
*选择后，修改选择项
*/
    fun modifyRewardsCreditSelect(checked: Boolean, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        req.scSelected = checked
        modifyCheckoutInfo(success, error)
        LogUtils.d("modifyRewardsCreditSelect  -----------------")
    }

    /*
* configActions
*  1. 更新SMS信息
*用户选择sms
*选择后，修改选择项
*/
    fun modifySMS(checked: Boolean) {
        // Maps checked to 2 and unchecked to 3. Nothing is refetched, so the value goes out with
        // the next request.
        req.agreeReceiveSms = if (checked) 2 else 3
    }

    /*
    * configActions
    *  1. 更新gsi信息
    */
    fun modifyShippingInsurance(checked: Boolean, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        req.shippingInsuranceSelected = checked
        modifyCheckoutInfo(success, error)
        LogUtils.d("modifyShippingInsurance  -----------------")
    }

    /*
    * configActions
    *  1. 更新配送方式
    */
    fun modifyShippingMethod(position: Int, shippingMethod: ShippingMethod, success: (GetCheckoutFakeResp) -> Unit, error: (String?) -> Unit) {
        updateSelectPackage(position, shippingMethod)
        modifyCheckoutInfo(success, error)
        LogUtils.d("modifyShippingMethod  -----------------")
    }

    /**
     * A null address clears checkAddress but leaves req's address id and the app country
     * unchanged.
     */
    fun setCheckAddressInfo(address: Address?) {
        checkAddress = address
        if (checkAddress == null) return
        //update
        req.shippingAddressId = address!!.id.toLong()
        // The comparison runs before changeAppCountry, so it catches a switch away from the app's
        // current country and turns VIP off.
        if (address.country.id != AppInfoManager.getInstance().countryId.toSafeInt()) {
            req.vipSelected = false
        }
        AppUtil.changeAppCountry(AppUtil.getAppContext(), address.country.id.toString(), null, false)
        addressPresenter.setCheckedAddress(address)

        // Recreated here so makeCheckoutInfo has a stub even before any checkout fetch.
        checkoutService = CheckoutGrpc.newStub(grpcClient)
    }

    fun cancelAllRequest() {
        cancelAllRequest = true
    }

    fun canUseCoupon(): Boolean {
        val checkoutData = response?.data
        // False only when the order contains flash items and consists only of them. With no answer
        // yet, it returns true. Example: contains=true with pure=false gives true.
        return !(checkoutData?.containsFlashProduct ?: false) || (checkoutData?.pureFlashProduct?.not() ?: true)
    }

    /**
     * Protobuf messages are immutable, so the list is rebuilt with a changed copy at position. A
     * position outside the list changes nothing, and a null list becomes empty.
     */
    private fun updateSelectPackage(position: Int, shippingMethod: ShippingMethod) {
        val selectedPackageInfoList = ArrayList<SelectedPackageInfo>()
        req.selectedPackageInfo?.forEachIndexed { index, selectedPackageInfo ->
            if (index == position) {
                selectedPackageInfoList.add(selectedPackageInfo.toBuilder().setShippingMethodCode(shippingMethod.code).build())
            } else {
                selectedPackageInfoList.add(selectedPackageInfo)
            }
        }
        req.selectedPackageInfo = selectedPackageInfoList
    }

    /**
     * Rebuilds the list the same way as the shipping overload, changing only the duty-insurance
     * flag of the package at position.
     */
    private fun updateSelectPackage(position: Int, checked: Boolean) {
        val selectedPackageInfoList = ArrayList<SelectedPackageInfo>()
        req.selectedPackageInfo?.forEachIndexed { index, selectedPackageInfo ->
            if (index == position) {
                selectedPackageInfoList.add(selectedPackageInfo.toBuilder().setDutyInsuranceSelected(checked).build())
            } else {
                selectedPackageInfoList.add(selectedPackageInfo)
            }
        }
        req.selectedPackageInfo = selectedPackageInfoList
    }

    /**
     * Returns true at the first error code found in the fixed set; an empty list returns false.
     */
    fun checkUnavailableAddress(list: List<String>): Boolean {
        val unavailableAddressCodes = arrayListOf("20001", "20001", "20003", "20004", "20011", "20012")
        list.forEach { addressErrorCode ->
            if (unavailableAddressCodes.contains(addressErrorCode)) {
                return true
            }
        }
        return false
    }
}
