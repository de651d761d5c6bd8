/*
 * Keeps the state of an address form (the address being edited and the selected country, state,
 * city and area) and runs the network calls around it. Selection setters store a value and then
 * pass it to every registered OnAddressChangeListener. Changing country can start two fetches: a
 * postcode/city fetch over HTTP in a coroutine, and a gRPC fetch of country cascade info whose
 * result is cached and announced through Handler.Callback objects. Address writes go through
 * addAddressInfo, which merges the stored selections into the caller's builder and then picks add,
 * edit or an order-bound billing update. cancelRequest ends the coroutine scope for good.
 */
package com.zalleren.android.business.address.v2

import android.os.Handler
import android.os.Message
import android.text.TextUtils
import androidx.lifecycle.Lifecycle
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeInt
import com.google.common.util.concurrent.ListenableFuture
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.application.AppInfoManager
import com.zalleren.android.application.UserInfoManager
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.CityPostcode
import com.zalleren.android.util.FileUtil
import com.zalleren.grpc.GrpcRequest
import com.zalleren.grpc.observer.RpcStreamObserver
import com.velsatia.protoapi.address.AddAddressReq
import com.velsatia.protoapi.address.Address
import com.velsatia.protoapi.address.AddressInfoGrpc
import com.velsatia.protoapi.address.Area
import com.velsatia.protoapi.address.City
import com.velsatia.protoapi.address.DeleteAddressReq
import com.velsatia.protoapi.address.EditAddressReq
import com.velsatia.protoapi.address.GetAddressListForAddressBookReq
import com.velsatia.protoapi.address.GetBillingAddressDetailFakeResp
import com.velsatia.protoapi.address.GetBillingAddressDetailReq
import com.velsatia.protoapi.address.GetCountryCascadeInfoFakeResp
import com.velsatia.protoapi.address.GetCountryCascadeInfoReq
import com.velsatia.protoapi.address.GetShippingAddressListForCheckoutReq
import com.velsatia.protoapi.address.ModifyBillingAddressWithOrderReq
import com.velsatia.protoapi.address.PostCodeOrPhoneNumberRegex
import com.velsatia.protoapi.address.StateProvinceRegion
import com.velsatia.protoapi.common.Country
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds mutable selection state that methods read when they run, so the order of setters and
 * requests matters: addAddressInfo, getCountryCascadeInfo and loadCityPostCodeData all use
 * whatever selectCountry is at call time.
 */
class AddressPresenter(private val lifecycle: Lifecycle? = null) {
    //当前点击的地址，如果有id，表示是修改地址，如果id=0，表示新增地址
    var currentCheckAddress: Address = Address.getDefaultInstance()
    //选中的国家，state，city，区
    var selectCountry: Country? = null
    var selectState: StateProvinceRegion? = null
    var selectCity: City? = null
    var selectArea: Area? = null
    //国家，state，city，area选择后的回调
    var onAddressChangeListeners = HashSet<OnAddressChangeListener>()
    /**
     * When true, each postcode entry kept by loadCityPostCodeData has its stateName set to "". The
     * entries are the same objects held in cityPostCodes, so that list sees the change too.
     */
    var isBillingAddress = false
    //国家和postcodeCity的约束
    var cityPostCodes = ArrayList<CityPostcode>()
    /**
     * Only one listener is kept; setOnCityPostcodeChangeListener replaces any earlier one.
     */
    var onCityPostcodeDataChangeListener:OnCityPostcodeDataChangeListener?=null

    /**
     * Null until a cascade request completes or after clearCountryCascadeInfo. After an RPC error
     * it holds an empty response, so in both cases hasStateCascade returns false and
     * getPhoneNumberRegexList returns an empty list.
     */
    var countryCascadeInfoFakeResp: GetCountryCascadeInfoFakeResp? = null

    /**
     * After each cascade request, on success or error, every callback gets handleMessage with a
     * fresh empty Message. The message carries no data, so callbacks must read
     * countryCascadeInfoFakeResp instead.
     */
    var countryCascadeInfoCallbacks = HashSet<Handler.Callback>()

    /**
     * A plain Job that is not tied to the lifecycle; once cancelRequest cancels it, later launch
     * calls on it start already cancelled.
     */
    private val mScope = CoroutineScope(Job())

    fun addOnStateChangeListener(listener: OnAddressChangeListener) {
        onAddressChangeListeners.add(listener)
    }
    fun setOnCityPostcodeChangeListener(listener: OnCityPostcodeDataChangeListener) {
        onCityPostcodeDataChangeListener = listener
    }

    /**
     * Only the country is copied from the address; state, city and area keep their previous values
     * and no listener is notified.
     */
    fun setCheckedAddress(checkAddress: Address) {
        currentCheckAddress = checkAddress
        selectCountry = checkAddress.country
    }

    /**
     * Listeners are called synchronously on the calling thread after the field is set, so they can
     * already read selectState.
     */
    fun setCheckState(stateProvinceRegion: StateProvinceRegion) {
        selectState = stateProvinceRegion
        onAddressChangeListeners.forEach {
            it.onStateChange(stateProvinceRegion)
        }
    }

    fun setCheckCity(city: City) {
        selectCity = city
        onAddressChangeListeners.forEach {
            it.onCityChange(city)
        }
    }

    fun setCheckArea(area: Area) {
        selectArea = area
        onAddressChangeListeners.forEach {
            it.onAreaChange(area)
        }
    }

    /**
     * Reads a comma-separated list of country ids stored under a fixed key. Parts are not trimmed,
     * so "12, 34" yields "12" and " 34", and a country with id 34 would not match.
     */
    private fun getCityPostCodeAutoCountries(): List<String> {
        return FileUtil.loadString(
            "LITB.PAGE.PLACE_ORDERCITY_POSTCODE_AUTO",
            ""
        )?.split(",")?.toMutableList() ?: ArrayList()
    }

    /**
     * onCountryChange takes the model Country and is fired only by the model overload of
     * changeCountry.
     */
    interface OnAddressChangeListener {
        fun onCountryChange(country: com.zalleren.android.model.Country)
        fun onStateChange(state: StateProvinceRegion)
        fun onCityChange(city: City)
        fun onAreaChange(area: Area)
    }

    /**
     * Unlike the overload below, this keeps the current state, city and area, notifies no
     * listener, and always requests cascade info for the new country. Postcode data is fetched
     * only when the country is not in the auto list and its id is not 223.
     */
    fun changeCountry(country: Country,
                      startLoad: (() -> Unit)? = null,
                      loadFinish: (() -> Unit)? = null) {
        selectCountry = country

        if (!isCityPostCodeAuto() && selectCountry?.id != 223) {
            loadCityPostCodeData(startLoad = startLoad, loadFinish = loadFinish)
        }
        getCountryCascadeInfo()
    }

    /**
     * Resets state, city and area to null before notifying listeners, so they see a clean
     * selection. It does not request cascade info.
     */
    fun changeCountry(country: com.zalleren.android.model.Country,
                      startLoad: (() -> Unit)? = null,
                      loadFinish: (() -> Unit)? = null) {
        selectCountry = country.mapper()
        selectState = null
        selectCity = null
        selectArea = null

        if (!isCityPostCodeAuto() && selectCountry?.id != 223) {
            loadCityPostCodeData(startLoad = startLoad, loadFinish = loadFinish)
        }

        onAddressChangeListeners.forEach {
            it.onCountryChange(country)
        }
    }

    fun deleteAddress(addressId: Int, success: () -> Unit, fail: (String) -> Unit) {
        val deleteAddressReq = DeleteAddressReq.newBuilder().setId(addressId).build()
        // Async call; the outcome reaches success or fail only through DeleteAddressCallback.
        AddressInfoGrpc.newStub(grpcClient).deleteAddress(
            deleteAddressReq,
            DeleteAddressCallback(success, fail)
        )
    }

    /**
     * 提交地址
     */
    fun addAddressInfo(orderId: Long = 0,
                       info: Address.Builder,
                       success: (Address) -> Unit,
                       error: (String) -> Unit) {
        LogUtils.d("addAddressInfo  ${info.toLogString()} ")

        // Stored selections override the builder's own values only when they are non-null;
        // selectArea is not copied in.
        selectState?.let { info.stateProvinceRegion = it }
        selectCity?.let { info.city = it }
        selectCountry?.let { info.country = it }

        // A positive id on currentCheckAddress means edit, and writing it into the builder makes
        // the server update that record. With an orderId, both branches send the same order-bound
        // billing update and differ only in whether id is set.
        if (currentCheckAddress.id > 0) {
            info.id = currentCheckAddress.id
            if (orderId != 0L) {
                modifyBillingAddressWithOrder(orderId, info, success, error)
            } else {
                editAddressInfo(info, success, error)
            }
        } else {
            if (orderId != 0L) {
                modifyBillingAddressWithOrder(orderId, info, success, error)
            } else {
                // Proto builder setters modify the builder itself, so this puts the state without
                // its city list back into info. The builder handed to AddAddressInfoCallback
                // therefore also lacks the cities. The edit and order-bound requests send the
                // state unchanged.
                val clearAddress = info.setStateProvinceRegion(
                    info.stateProvinceRegion.toBuilder().clearCityList().build()
                ).build()
                val req = AddAddressReq.newBuilder().setAddress(clearAddress).build()
                val addressInfoGrpc = AddressInfoGrpc.newStub(grpcClient)
                addressInfoGrpc.addAddress(
                    req, AddAddressInfoCallback(
                        info,
                        success,
                        error
                    )
                )
            }
        }
    }

    /**
     * 替换整个地址
     */
    private fun editAddressInfo(info: Address.Builder,
                                success: (Address) -> Unit,
                                error: (String) -> Unit) {
        // info.build() takes a snapshot, so later changes to info do not affect this request.
        val req = EditAddressReq.newBuilder().setAddress(info.build()).build()
        val stub = AddressInfoGrpc.newStub(grpcClient)
        stub.editAddress(req, EditAddressInfoCallback(success, info, error))
    }

    private fun modifyBillingAddressWithOrder(orderId: Long,
                                              info: Address.Builder,
                                              success: (Address) -> Unit,
                                              error: (String) -> Unit) {
        val req = ModifyBillingAddressWithOrderReq.newBuilder().setAddress(info.build())
            .setOrderId(orderId).build()
        val stub = AddressInfoGrpc.newStub(grpcClient)
        stub.modifyBillingAddressWithOrder(
            req,
            ModifyBillingAddressWithOrderCallback(info, success, error)
        )
    }

    /**
     * The ship-to country comes from AppInfoManager's global country id, not from selectCountry;
     * addressId marks the user's chosen address.
     */
    fun getAddressInfoList(addressId: Int, success: (List<Address>) -> Unit, error: (String) -> Unit) {
        val shippingAddressListForCheckoutReq =
            GetShippingAddressListForCheckoutReq.newBuilder()
                .setShipToCountryId(AppInfoManager.getInstance().countryId.toSafeInt())
                .setUserSelectedAddressId(addressId).build()
        val addressInfoGrpcStub = AddressInfoGrpc.newStub(
            grpcClient
        )
        addressInfoGrpcStub.getShippingAddressListForCheckout(
            shippingAddressListForCheckoutReq,
            GetAddressInfoListCallback(success, error)
        )
    }

    fun getAddressBookList(success: (List<Address>) -> Unit, error: (String) -> Unit) {
        // With no user or an empty user_id, nothing is sent and neither callback runs, so a caller
        // waiting on it gets no answer. Integer.valueOf throws NumberFormatException if user_id is
        // not numeric.
        if (UserInfoManager.getInfo().userInfo != null && !TextUtils.isEmpty(UserInfoManager.getInfo().userInfo!!.user_id)) {
            val getAddressListForAddressBookReq =
                GetAddressListForAddressBookReq.newBuilder()
                    .setUserId(Integer.valueOf(UserInfoManager.getInfo().userInfo!!.user_id)).build()
            val addressInfoGrpcStub = AddressInfoGrpc.newStub(
                grpcClient
            )
            addressInfoGrpcStub.getAddressListForAddressBook(
                getAddressListForAddressBookReq,
                GetAddressBookListCallback(success, error)
            )
        }
    }


    fun fetchBillingAddress(successBlock: ((GetBillingAddressDetailFakeResp?) -> Unit)) {
        // request() makes a blocking gRPC call. Whatever GrpcRequest passes to onResponse,
        // including null, is forwarded to successBlock unchanged.
        GrpcRequest.executeProtocol(object : GrpcRequest.RequestListener<GetBillingAddressDetailFakeResp> {
            override fun request(): GetBillingAddressDetailFakeResp {
                val req: GetBillingAddressDetailReq =
                    GetBillingAddressDetailReq
                        .newBuilder()
                        .build()
                return AddressInfoGrpc.newBlockingStub(grpcClient)
                    .getBillingAddressDetail(req)

            }

            override fun onResponse(data: GetBillingAddressDetailFakeResp?) {
                successBlock.invoke(data)
            }
        })
    }


    /**
     * With no country selected, countryId 0 is sent. On error an empty response is cached and
     * success runs before the callbacks; on a response the callbacks run first, then success.
     */
    fun getCountryCascadeInfo(success: () -> Unit) {
        val getCountryCascadeInfoReq =
            GetCountryCascadeInfoReq.newBuilder().setCountryId(selectCountry?.id ?: 0).build()
        LogUtils.d("getCountryCascadeInfo selectCountry id = ${selectCountry?.id} ")
        val addressInfoGrpcStub = AddressInfoGrpc.newStub(grpcClient)
        addressInfoGrpcStub.getCountryCascadeInfo(getCountryCascadeInfoReq, object : RpcStreamObserver<GetCountryCascadeInfoFakeResp>() {
            override fun onError(message: String?) {
                super.onError(message)
                LogUtils.d("getCountryCascadeInfo  onError = $message    ")
                countryCascadeInfoFakeResp = GetCountryCascadeInfoFakeResp.newBuilder().build()
                success.invoke()
                countryCascadeInfoCallbacks.forEach {
                    it.handleMessage(Message.obtain())
                }
            }

            override fun onResponse(response: GetCountryCascadeInfoFakeResp) {
                countryCascadeInfoFakeResp = response
                LogUtils.d("getCountryCascadeInfo  stateListCount = ${response.data.stateListCount}    ")
                LogUtils.d("getCountryCascadeInfo  countryCascadeInfoCallbacks = ${countryCascadeInfoCallbacks.size}    ")
                countryCascadeInfoCallbacks.forEach {
                    it.handleMessage(Message.obtain())
                }
                success.invoke()
            }
        }
        )
    }
    fun clearCountryCascadeInfo() {
        countryCascadeInfoFakeResp = null
    }
    fun hasStateCascade(): Boolean {
        // Example: a null cache gives 0 > 0, which is false; a response listing 3 states gives
        // true.
        return (countryCascadeInfoFakeResp?.data?.stateListCount ?: 0) > 0
    }

    fun getPhoneNumberRegexList(): List<PostCodeOrPhoneNumberRegex> {
        return countryCascadeInfoFakeResp?.data?.phoneNumberRegexListList ?: ArrayList()
    }

    /**
     * Fire-and-forget form used by changeCountry; the result can only be seen through the cache
     * and countryCascadeInfoCallbacks.
     */
    private fun getCountryCascadeInfo() {
        getCountryCascadeInfo {}
    }

    fun isCityPostCodeAuto(): Boolean {
        // With selectCountry null, the string checked is "null". Example: stored "12,34" and
        // country id 34 give "34", which is in the list, so the result is true.
        return selectCountry?.id.toString() in getCityPostCodeAutoCountries()
    }

    /**
     * startLoad runs synchronously on the caller's thread before the coroutine starts. loadFinish
     * runs on the main thread on both result paths, but is skipped if the coroutine is cancelled
     * or throws before reaching them.
     */
    fun loadCityPostCodeData(cityPrefix: String = "",
                             postcodePrefix: String = "",
                             startLoad: (() -> Unit)? = null,
                             loadFinish: (() -> Unit)? = null) {
        startLoad?.invoke()

        mScope.launch(
            Dispatchers.IO +
                    CoroutineExceptionHandler { _, throwable ->
                        LogUtils.printException(throwable)
                    }) {

            val isoCode2 = selectCountry?.isoCode2 ?: ""
            val isoCode3 = selectCountry?.isoCode3 ?: ""

            val params = ArrayList<Pair<String, Any?>>().apply {
                add("country_code" to isoCode2)
                add("country" to isoCode3)
                // In auto mode the prefix parameters are added, so the same endpoint returns
                // results narrowed by what the user has typed.
                if (isCityPostCodeAuto()) {
                    add("v1146692" to true)
                    add("city_prefix" to cityPrefix)
                    add("post_prefix" to postcodePrefix)
                }
            }
            LogUtils.d("切换国家", isoCode2)
            val request = LitbService.with().path("/checkout/postcode")
                .needDefaultCountry(false).parameters(params)
            // A network failure is logged and treated as no data, which leads to the else branch.
            val entity = try {
                withContext(Dispatchers.IO) {
                    request.execute<List<CityPostcode>>(
                        LitbServiceMethod.GET
                    )
                }
            } catch (e: Throwable) {
                LogUtils.printException(e)
                null
            }
            val list = entity?.info as? List<CityPostcode>
            // A missing or empty list leaves cityPostCodes untouched and notifies no listener;
            // only loadFinish runs.
            if (entity != null && list?.isNotEmpty() == true) {
                //需要过滤掉postcode,城市为""或null的服务端返回的的异常数据
                cityPostCodes.clear()
                cityPostCodes.addAll(list)
                // Example: three entries where one has an empty postcode give listeners a two-item
                // list, while cityPostCodes keeps all three.
                val newPostCodes = ArrayList<CityPostcode>()
                cityPostCodes.forEach {
                    if (it.postcode.isNullOrEmpty() || it.cityName.isNullOrEmpty()) {
                        return@forEach
                    }
                    if (isBillingAddress) {
                        it.stateName = ""
                    }
                    newPostCodes.add(it)
                }
                // Both listener methods receive the same list instance, onLoadData first. Listener
                // work and loadFinish run on the main thread.
                withContext(Dispatchers.Main) {
                    onCityPostcodeDataChangeListener?.onLoadData(newPostCodes)
                    onCityPostcodeDataChangeListener?.onDataChange(newPostCodes)
                    loadFinish?.invoke()
                }
            } else {
                // As in the success branch, loadFinish is called on the main thread.
                withContext(Dispatchers.Main) {
                    loadFinish?.invoke()
                }
            }
        }
    }

    /**
     * 取消所有网络请求
     */
    fun cancelRequest() {
        // Cancelling is final for this presenter: a later loadCityPostCodeData still calls
        // startLoad, but its coroutine never runs, so loadFinish is never called.
        if (mScope.isActive) {
            mScope.cancel()
        }
    }

    interface OnCityPostcodeDataChangeListener {
        /**
         * Receives the filtered list, not the raw cityPostCodes.
         */
        fun onLoadData(originDatas: ArrayList<CityPostcode>)
        fun onDataChange(postCodeCityList: List<CityPostcode>)
    }

}

/**
 * Builds a one-line debug string from the builder's fields, reading the city and state names from
 * nested messages; the string ends with a trailing comma.
 */
fun Address.Builder.toLogString(): String {
    return "firstName  = $firstName,middleName = ${addressExt.middleName},lastName  = $lastName,phoneNumber  = $phoneNumber,phoneNumber2  = $phoneNumber2,postCode  = $postCode,cityName  = ${city.cityName},stateName  = ${stateProvinceRegion.stateName}," +
            "taxCodeOrIdCard  = $taxCodeOrIdCard," +
            "taxCodeOrIdCardTypeEnum  = $taxCodeOrIdCardTypeEnum,"
}
