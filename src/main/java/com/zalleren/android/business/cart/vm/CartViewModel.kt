/*
 * Holds the cart screen's state, turns cart data into a grouped coupon list for display, and
 * forwards cart operations to CartRepository. handleCouponsLogic builds the coupon list and
 * publishes it, with the display saving price, through the LiveData from getCouponListResource. It
 * then sends exposure reports and only afterwards stores the cart in cartInfo. cartInfo is the
 * shared state: reportCtrEvent compares checked item ids against it, and isHitCartCouponUser reads
 * it. Several repository calls also pass isFetchCouponMaxSaving(), which is evaluated anew on each
 * call.
 */
package com.zalleren.android.business.cart.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.formatTime
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.business.cart.LimitItemEntity
import com.zalleren.android.business.cart.PurchaseLimitEntity
import com.zalleren.android.business.cart.common.ktx.itemType
import com.zalleren.android.business.cart.coupons.beans.CartCouponsModel
import com.zalleren.android.business.cart.coupons.beans.CartCouponsSectionModel
import com.zalleren.android.business.cart.coupons.beans.NoMoreCouponsModel
import com.zalleren.android.business.coupon.CouponCardView
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.CartTopTipsEntity
import com.zalleren.android.model.ShoppingCartEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

class CartViewModel(private val repository: CartRepository) : ViewModel() {

    /**
     * Last cart handed to handleCouponsLogic; it serves as the baseline for deciding whether a
     * SHOW report repeats the previous checked-id set.
     */
    var cartInfo: CartEntity? = null

    /**
     * The JvmName renames the delegated property's getter so it does not clash on the JVM with the
     * public getCouponListResource() function.
     */
    @get:JvmName("couponListResourceLazy")
    private val couponListResource: MutableLiveData<Pair<String?,List<MultiItemEntity>>> by lazy { MutableLiveData() }

    // Comma-separated item ids of all checked cart items
    private fun formatCheckedPids(cartEntity: CartEntity?): String?{
        // A null cart yields null, and a cart with no checked items yields "", which
        // reportCtrEvent treats as blank and skips; checked ids "a" and "b" give "a,b".
        val checkedItems = cartEntity?.cartItemsGroups?.flatMap { cartItemsGroups->
            cartItemsGroups.cartItems ?: listOf()
        }?.filter {
            it.checked ?: false
        }
        val result = checkedItems?.map {
            it.itemId
        }
        return result?.joinToString(separator = ",")
    }

    private fun reportFeature(){
        if (isHitCartCouponUser()) {
            FeatureAbHelper.reportFeatureAB("A1220803")
        }
    }

    /**
     * True only for a logged-in user with the cart-coupons AB flag on and the stored flag equal to
     * "1".
     */
    private fun isFetchCouponMaxSaving(): Boolean{
        return AppUtil.isLogin(BoxApplication.instance) && FeatureABValueManager.isCartCoupons() && FileUtil.loadString("LITB.APP.SHOPPING_CARTCOUPON_MAX_SAVING") == "1"
    }

    private fun isHitCartCouponUser(): Boolean{
        // Unlike isFetchCouponMaxSaving, this ignores the AB flag but needs a non-empty item list
        // in the stored cartInfo.
        return AppUtil.isLogin(BoxApplication.instance)  && FileUtil.loadString("LITB.APP.SHOPPING_CARTCOUPON_MAX_SAVING") == "1" && cartInfo?.cartItems?.isNotEmpty() == true
    }

    private fun translate(vo: CartEntity.CouponsMaxSavingEntity.CouponVo): CartCouponsModel{
        val card = CouponCardView.CouponCardInfo()
        card.title = vo.couponTitle
        card.content = vo.conditionInfo
        card.displayTag = vo.displayTag
        // Missing times become empty strings rather than null on the card.
        card.startTime = vo.startTime?.formatTime() ?: ""
        card.endTime = vo.expireTime?.formatTime() ?: ""
        card.couponIntro = vo.ruleDetailDesc
        card.bottomSavingText = vo.saveAmountDesc
        return CartCouponsModel(vo,card)
    }

    fun handleCouponsLogic(info: CartEntity?,refreshFloatingCoupon:Boolean = true,forceReport: Boolean = false){
        // With refresh off, only the cart is stored: no list is published and no reports are sent.
        if (!refreshFloatingCoupon) {
            cartInfo = info
            return
        }
        val couponsList = info?.maxSaving?.couponVoList

        val result = mutableListOf<MultiItemEntity>()
        if (!couponsList.isNullOrEmpty()) {
            val filter = couponsList.filterNotNull()
            // Coupons whose displayGroup is not 1, including null, go to the second section; for
            // groups [1, null, 2] the list becomes Section(1), c1, Section(0), c2, c3, NoMore.
            val noSelectedList = filter.filter { it.displayGroup != 1 }
            val selectedList = filter.filter { it.displayGroup == 1 }
            if (selectedList.isNotEmpty()) {
                result.add(CartCouponsSectionModel(1))
                selectedList.forEach { data ->
                    result.add(translate(data))
                }
            }
            if (noSelectedList.isNotEmpty()) {
                result.add(CartCouponsSectionModel(0))
                noSelectedList.forEach { data ->
                    result.add(translate(data))
                }
            }
            // The footer is added only when at least one coupon exists; otherwise an empty list is
            // published.
            result.add(NoMoreCouponsModel())
        }
        val savePrice = info?.maxSaving?.maxSavingDisplayPrice
        // LiveData.value must be set on the main thread, so this method has to be called there.
        couponListResource.value = savePrice to result
        reportFeature()
        reportCtrEvent(info, ECtrLogAction.SHOW,forceReport)
        // Assigned last so the SHOW report above compares the new checked ids with the previous
        // cart's.
        cartInfo = info
    }


    fun isSwitchCartUI(): Boolean{
        // Requires both the hit-user checks and the AB flag.
        return isHitCartCouponUser() && FeatureABValueManager.isCartCoupons()
    }

    fun getCouponListResource() = couponListResource


    fun orderList(success: ((List<OrderItemInfo>) -> Unit)) = repository.orderList(success)

    suspend fun cartActive(
        activeStatus: Boolean,
        checkedItems: List<Pair<String, Any>>,
        hasNewPrice: Boolean
    ) =
        repository.cartActive(activeStatus, checkedItems, hasNewPrice,isFetchCouponMaxSaving())

    suspend fun fetchCartTopTips(): BaseResultEntity<CartTopTipsEntity>? {
        return repository.fetchCartTopTips()
    }

    suspend fun cartStoreInfo(uniquePreorderId: String) =
        repository.cartStoreInfo(uniquePreorderId,isFetchCouponMaxSaving())

    suspend fun cartUpdate(
        activeStatus: Boolean,
        uniquePreorderId: String,
        cartItem: CartEntity.CartItem
    ) =
        repository.cartUpdate(
            activeStatus,
            uniquePreorderId,
            cartItem.cartItemKey ?: "",
            cartItem.itemQty ?: 0,
            cartItem.oldQty,
            "{${cartItem.selectedSkus?.joinToString(",") {"\"${it.skuId}\":\"${it.value}\""}}}",
            cartItem.itemType(),
            isFetchCouponMaxSaving()
        )


    suspend fun deleteCartItems(
        cartId: String,
        deleteItems: List<CartRemoveEntity>
    ) = repository.deleteCartItems(cartId, deleteItems,isFetchCouponMaxSaving())

    suspend fun purchaseLimitCheck(cartId: String) =
        repository.purchaseLimitGet(cartId)

    suspend fun purchaseLimitUpdate(itemList: MutableList<LimitItemEntity>) =
        repository.purchaseLimitUpdate(itemList, isFetchCouponMaxSaving())

    suspend fun shoppingCouponInfo(productIds: String) = repository.shoppingCouponInfo(productIds)

    /**
     * && binds tighter than ||, so a SHOW event is skipped when there are no coupons or no checked
     * ids, or when the ids equal cartInfo's and forceReport is false. With both at "a,b", nothing
     * is sent unless forced; "a,b,c" is sent.
     */
    fun reportCtrEvent(info:CartEntity? = null,action:ECtrLogAction = ECtrLogAction.SHOW,forceReport: Boolean = false){

        when(action){
            ECtrLogAction.SHOW -> {
                if (info?.maxSaving?.couponVoList.isNullOrEmpty()) return
                val showPids = formatCheckedPids(info)
                val clickPids = formatCheckedPids(cartInfo)
                if (showPids.isNullOrBlank() || !forceReport && showPids == clickPids) return
                val sendReportEvent = ReportUtils.createCartCouponsEvent(showPids)
                ReportUtils.sendReportEvent(sendReportEvent, action)
            }
            ECtrLogAction.CLICK -> {
                // CLICK reports the stored cart's checked ids and ignores info.
                val clickPids = formatCheckedPids(cartInfo)
                if (clickPids.isNullOrBlank()) return
                val sendReportEvent = ReportUtils.createCartCouponsEvent(clickPids)
                ReportUtils.sendReportEvent(sendReportEvent, action)
            }
            else -> {}
        }
    }
}
