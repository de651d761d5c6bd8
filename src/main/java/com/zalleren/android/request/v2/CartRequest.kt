/*
 * Sends the shopping-cart network requests: selecting items, changing quantities, reading the
 * cart, deleting items, checking and updating purchase limits, fetching top tips and coupon info,
 * and querying unpaid orders. Each suspend method builds a list of key/value pairs, starting from
 * shared flags and appending extras only when a caller flag is set. It passes them to a
 * LitbService or LitbVelaService builder and awaits the typed result from asyncIO. A thrown
 * exception is logged and turned into a null return, so callers must treat null as failure.
 * orderList is the exception: it is not suspending and hands its gRPC result to an
 * OrderListObserver that wraps a callback.
 */
package com.zalleren.android.request.v2

import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.api.LitbVelaService
import com.zalleren.android.business.cart.LimitItemEntity
import com.zalleren.android.business.cart.PurchaseLimitEntity
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.config.grpcClient
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.CartTopTipsEntity
import com.zalleren.android.model.ShoppingCartEntity
import com.zalleren.android.request.BaseRequest
import com.velsatia.protoapi.order.GetAllOrderListReq
import com.velsatia.protoapi.order.OrderGrpc
import com.velsatia.protoapi.order.OrderLocationEnum

class CartRequest : BaseRequest() {

    /**
     * 购物车页获取最大优惠价格
     */
    private fun formatGetMaxSavingPair(): Pair<String, Int> {
        // Four methods use this helper, so the max-saving flag always has the same key and the
        // value 1; each adds it only when its own boolean argument is true.
        return "isGetMaxSavingDisplayPrice" to 1
    }

    //  购物车的选中/取消选中
    suspend fun cartActive(
        activeStatus: Boolean,
        checkedItems: List<Pair<String, Any?>>,
        hasNewPrice: Boolean,
        isShowCouponMaxSaving: Boolean = false
    ): BaseResultEntity<CartEntity>? {
        // The fixed pairs, including the one from useShippingDecouple(), go through parameters(),
        // while checkedItems are sent separately as the body of the POST request.
        val wrapper = LitbService.with()
            .path("/cartstore/active")
            .parameters(
                mutableListOf(
                    "no_cart_items" to "0",
                    "activeStatus" to if (activeStatus) 1 else 0,
                    "needSubTotalFreeGift" to 1,
                    "hold_invalid" to true,
                    "groupMethod" to 1,
                    "sort_by" to "basketid_desc",
                    "V1077686" to 1,
                    "v1192990" to 1,
                    useShippingDecouple())
                    .apply {
                        // The list is mutable so optional keys can follow the nine fixed pairs;
                        // with hasNewPrice and isShowCouponMaxSaving both false, exactly those
                        // nine are sent.
                        if (hasNewPrice) {
                            add("cartItemType" to CartItemEnum.NEW_USER_PRICE.cartItemType)
                        }
                        if (isShowCouponMaxSaving) {
                            add(formatGetMaxSavingPair())
                        }
                    })
            .parametersBody(checkedItems)
        val method = LitbServiceMethod.POST
        // Any exception from the request is logged and produces null instead of reaching the
        // caller.
        return runCatching {
            wrapper.asyncIO<CartEntity>(method)
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    //  更新购物车中的已有商品
    suspend fun cartUpdate(
        activeStatus: Boolean, uniquePreorderId: String, cartItemKey: String, qty: Int,
        oldQty: Int, skus: String, itemEnum: CartItemEnum? = null, isShowCouponMaxSaving: Boolean = false
    ): BaseResultEntity<CartEntity>? {
        // Both the new qty and the previous old_qty are sent, for example qty 3 and old_qty 1 when
        // a line goes from one to three units.
        val mapParameterList: MutableList<Pair<String, Any?>> = mutableListOf("unique_preorder_id" to uniquePreorderId,
            "needSubTotalFreeGift" to 1,
            "cart_item_key" to cartItemKey,
            "activeStatus" to if (activeStatus) 1 else 0,
            "qty" to qty,
            "old_qty" to oldQty,
            "skus" to skus,
            "groupMethod" to 1,
            "hold_invalid" to true,
            "partial_check_out" to 1,
            "sort_by" to "basketid_desc",
            "V1077686" to 1,
            "v1192990" to 1,
            useShippingDecouple())

        // The referral is added only when it is non-empty; a value such as abc is sent as
        // product_referral=source:abc.
        val referralID = TrackHooker.concatParamsOnAddCart()
        if (!TextUtils.isEmpty(referralID)) {
            mapParameterList.add("product_referral" to "source:$referralID")
        }
        // When itemEnum is null, no cartItemType key is sent at all.
        if (itemEnum != null) {
            mapParameterList.add("cartItemType" to itemEnum.cartItemType)
        }

        if (isShowCouponMaxSaving) {
            mapParameterList.add(formatGetMaxSavingPair())
        }

        // Unlike the other calls, this one goes through LitbVelaService with a dotted method name
        // instead of a URL path, and asyncIO is called without an explicit HTTP method.
        val wrapper = LitbVelaService.with()
            .path("vela.shoppingcart.update")
            .parameters(mapParameterList)

        return runCatching {
            wrapper.asyncIO<CartEntity>()
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    // 获取购物车中的商品信息
    suspend fun cartStoreInfo(uniquePreorderId: String, isGetMaxSavingDisplayPrice: Boolean = false): BaseResultEntity<CartEntity>? {
        // This builds the plain cart read; its parameters match the other cart calls, so the
        // response has the same CartEntity shape.
        val parameters: MutableList<Pair<String, Any?>> = mutableListOf("unique_preorder_id" to uniquePreorderId,
            "needSubTotalFreeGift" to 1,
            "partial_check_out" to 1,
            "groupMethod" to 1,
            "hold_invalid" to true,
            "partial_check_out" to 1,
            "sort_by" to "basketid_desc",
            "V1077686" to 1,
            "v1192990" to 1,
            useShippingDecouple())

        if (isGetMaxSavingDisplayPrice) {
            parameters.add(formatGetMaxSavingPair())
        }

        val wrapper = LitbService.with()
            .path("/cartstore/get")
            .parameters(parameters)
        return runCatching {
            wrapper.asyncIO<CartEntity>()
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    // 从购物车中删除商品信息
    suspend fun deleteCartItems(cartId: String, deleteItems: List<CartRemoveEntity>, isShowCouponMaxSaving: Boolean = false): BaseResultEntity<CartEntity>? {
        // An empty cartId is sent as "0", so the cart_id key is never blank.
        val parameters: MutableList<Pair<String, Any?>> = mutableListOf("no_cart_items" to "0",
            "cart_id" to if (TextUtils.isEmpty(cartId)) "0" else cartId,
            "needSubTotalFreeGift" to 1,
            "hold_invalid" to true,
            "groupMethod" to 1,
            "sort_by" to "basketid_desc",
            "V1077686" to 1,
            "v1192990" to 1,
            useShippingDecouple())

        if (isShowCouponMaxSaving) {
            parameters.add(formatGetMaxSavingPair())
        }

        val wrapper = LitbService.with()
            .path("/cartstore/items/delete").parameters(parameters)
            .parametersBody(deleteItems)
        val method = LitbServiceMethod.POST
        return runCatching {
            wrapper.asyncIO<CartEntity>(method)
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    /**
     *  获取购物车顶部提示信息
     */
    suspend fun fetchCartTopTis(): BaseResultEntity<CartTopTipsEntity>? {
        // No parameters are attached, so only the path decides what the server returns.
        val wrapper = LitbService.with()
            .path("/carts/getCartTopTips")
        return runCatching {
            wrapper.asyncIO<CartTopTipsEntity>()
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    /**
     * 检查购物车中商品的购买限制
     */
    suspend fun fetchPurchaseLimitCheck(cartId:String): BaseResultEntity<List<PurchaseLimitEntity>>? {
        // cart_id is passed unchanged, with no "0" fallback as in deleteCartItems, and the
        // response is a list with one entry per purchase-limit result.
        val wrapper = LitbService.with()
            .path("/cartstore/checkPurchaseLimit").parameters(listOf("cart_id" to cartId))
        val method = LitbServiceMethod.POST
        return runCatching {
            wrapper.asyncIO<List<PurchaseLimitEntity>>(method)
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    /**
     * 批量更新购物车中受限购买的商品
     */
    suspend fun fetchPurchaseLimitUpdate(itemList: List<LimitItemEntity>, isShowCouponMaxSaving: Boolean = false): BaseResultEntity<CartEntity>? {
        // The boolean becomes 1 or null, not 1 or 0, and is stored in the ShoppingCartGetForm
        // field; the whole Form, with the item list, goes in the POST body instead of query pairs.
        val parameters = if(isShowCouponMaxSaving) 1 else null
        val wrapper = LitbService.with()
            .path("/cartstore/batchUpdate")
            .parametersBody(
                Form(itemList, ShoppingCartGetForm(isGetMaxSavingDisplayPrice = parameters))
            )
        val method = LitbServiceMethod.POST
        return runCatching {
            wrapper.asyncIO<CartEntity>(method)
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }

    /**
     * Non-suspending: the gRPC stub call returns at once, and the results reach success only
     * through the OrderListObserver.
     */
    fun orderList(success: (List<OrderItemInfo>) -> Unit) {
        // Asks for the first three unpaid orders (offset 0, limit 3) from the REALTIME order
        // location.
        val req = GetAllOrderListReq.newBuilder()
            .setLimit(3)
            .setOffset(0)
            .setOrderStatus(OrderType.UNPAID.type)
            .setOrderLocation(OrderLocationEnum.REALTIME)
            .build()
        val stub = OrderGrpc.newStub(grpcClient)
        stub.getAllOrderList(req, OrderListObserver(success))
    }

    /**
     * 获取购物车商品的优惠券信息
     */
    suspend fun shoppingCouponInfo(productIds: String): BaseResultEntity<ShoppingCartEntity>? {
        // product_ids is a single string, not a list, and is sent together with the session-key
        // and currency pairs supplied by BaseRequest.
        val wrapper = LitbService.with()
            .path("/coupons/shoppingCart/get")
            .parameters(
                listOf(
                    "product_ids" to productIds,
                    sessionKeyLoad(),
                    currency()
                )
            )
        return runCatching {
            wrapper.asyncIO<ShoppingCartEntity>()
        }.onFailure { LogUtils.printException(it) }.getOrNull()
    }
}
