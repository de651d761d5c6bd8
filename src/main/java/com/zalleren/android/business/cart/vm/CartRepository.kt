/*
 * Wraps the cart network request object for the cart view model layer. The calls that change or
 * reload the cart (limit update, select all, store info, quantity change, delete) share one
 * pattern. Each runs its request inside runCatching and returns an empty CartDataSource on an
 * exception or a null result. Otherwise it stores the response info as the entity and passes the
 * item groups through filterInvalidProduct, which builds the display list and the select-all
 * flags. The top tips and coupon queries hand their request to executeHttp instead, and the order
 * list passes its callback straight through.
 */
package com.zalleren.android.business.cart.vm

import com.zalleren.android.api.BaseRepository
import com.zalleren.android.api.BaseResultEntity
import com.zalleren.android.business.cart.LimitItemEntity
import com.zalleren.android.business.cart.PurchaseLimitEntity
import com.zalleren.android.business.cart.common.CartItemEnum
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.model.CartEntity
import com.zalleren.android.model.CartRemoveEntity
import com.zalleren.android.model.CartTopTipsEntity
import com.zalleren.android.model.ShoppingCartEntity
import com.zalleren.android.request.v2.CartRequest

class CartRepository : BaseRepository() {

    /**
     * Built on first use and then shared by every call of this repository.
     */
    private val cartRequest by lazy {
        CartRequest()
    }

    /**
     *   订单列表
     */
    fun orderList(success: (List<OrderItemInfo>) -> Unit){
        cartRequest.orderList(success)
    }

    /**
     * 校验限购
     */
    suspend fun purchaseLimitGet(cartId: String): List<PurchaseLimitEntity>? {
        // An exception, a null response and null info all come back as null, so the caller cannot
        // tell a failed check from a missing one.
        return runCatching { cartRequest.fetchPurchaseLimitCheck(cartId) }.getOrNull()?.info
    }

    /**
     *  修改限购
     */
    suspend fun purchaseLimitUpdate(itemList: List<LimitItemEntity>, isShowCouponMaxSaving: Boolean = false): CartDataSource {
        val data = CartDataSource()
        // On failure the fresh CartDataSource is returned with its defaults, and entity is left
        // unset.
        val res = runCatching { cartRequest.fetchPurchaseLimitUpdate(itemList, isShowCouponMaxSaving) }.getOrNull() ?: return data
        data.entity = res.info
        // A null group list skips regrouping, leaving cartList and both select-all flags at their
        // defaults.
        res.info?.cartItemsGroups?.let {
            filterInvalidProduct(data, it)
        }
        return data
    }

    /**
     *   购物车主页提示语
     */
    suspend fun fetchCartTopTips():BaseResultEntity<CartTopTipsEntity>?{
        return executeHttp { cartRequest.fetchCartTopTis() }
    }

    /**
     *  将售罄和已删除的商品移到末尾的失效分组
     */
    private fun filterInvalidProduct(data: CartDataSource, cartItemsGroups: List<CartEntity.CartItemsGroupInfo>) {
        val filterData = mutableListOf<CartMultiModel>()
        val removedCartItemGroup = CartEntity.CartItemsGroupInfo()
        val removedCartItems = mutableListOf<CartEntity.CartItem>()
        cartItemsGroups.forEach { group ->
            val cartItems = group.cartItems as? MutableList<CartEntity.CartItem> ?: mutableListOf()
            val iterator = cartItems.iterator()
            while (iterator.hasNext()) {
                val cart = iterator.next()
                val status: String? = cart.saleStatus
                // The match ignores case, so "oos" or "Del" moves the item; a null status keeps
                // it.
                if (status?.equals("OOS", true) == true || status?.equals("DEL", true) == true) {
                    removedCartItems.add(cart)
                    iterator.remove()
                }
            }
            // Each group adds exactly one model, so filterData has one entry per input group.
            if (group.groupType == 4) {
                filterData.add(CartGroupFlashItemModel(group))
            } else {
                filterData.add(CartGroupItemModel(group))
            }
        }
        // This is computed before the invalid group is appended, so sold-out or deleted items
        // never affect select all. A group emptied by removal counts as selected, and an empty
        // filterData gives true.
        data.isSelectAll = filterData.all {
            val cartItems = when (it) {
                is CartGroupItemModel -> it.group.cartItems
                is CartGroupFlashItemModel -> it.group.cartItems
                else -> return@all false
            }
            // A null checked value counts as unchecked; for example, items checked true, true,
            // null make this false.
            cartItems?.isEmpty() == true || cartItems?.all { item -> item.checked == true } == true
        }

        if (removedCartItems.isNotEmpty()) {
            if (filterData.isEmpty()) {
                data.selectAllDisable = true
            }
            // Removed items from all groups go together into one new group, added last with the
            // flag argument set to true.
            removedCartItemGroup.cartItems = removedCartItems
            filterData.add(CartGroupItemModel(removedCartItemGroup, true))
        }
        data.cartList = filterData
    }


    /**
     *  全选
     */
    suspend fun cartActive(
        activeStatus: Boolean,
        checkedItems: List<Pair<String, Any>>,
        hasNewPrice: Boolean,
        isShowCouponMaxSaving: Boolean = false
    ): CartDataSource {
        val data = CartDataSource()
        val res = runCatching {
            cartRequest.cartActive(activeStatus, checkedItems, hasNewPrice, isShowCouponMaxSaving)
        }.getOrNull() ?: return data
        data.entity = res.info
        res.info?.cartItemsGroups?.let {
            filterInvalidProduct(data, it)
        }
        return data
    }

    /**
     * 仓库信息
     */
    suspend fun cartStoreInfo(uniquePreorderId: String, showCouponSaving: Boolean = false): CartDataSource{
        val data = CartDataSource()
        val res = runCatching { cartRequest.cartStoreInfo(uniquePreorderId, showCouponSaving) }.getOrNull() ?: return data
        data.entity = res.info
        res.info?.cartItemsGroups?.let {
            filterInvalidProduct(data, it)
        }
        return data
    }

    /**
     *  加减
     */
    suspend fun cartUpdate(
        activeStatus: Boolean,
        uniquePreorderId: String,
        cartItemKey: String,
        qty: Int,
        oldQty: Int,
        skus: String,
        itemEnum: CartItemEnum? = null,
        isShowCouponMaxSaving: Boolean = false
    ): CartDataSource {
        val data = CartDataSource()
        val res = runCatching {
            cartRequest.cartUpdate(activeStatus, uniquePreorderId, cartItemKey, qty, oldQty, skus, itemEnum, isShowCouponMaxSaving)
        }.getOrNull() ?: return data
        data.entity = res.info
        res.info?.cartItemsGroups?.let {
            filterInvalidProduct(data, it)
        }
        return data
    }

    /**
     *   删除商品
     */
    suspend fun deleteCartItems(
        cartId: String,
        deleteItems: List<CartRemoveEntity>,
        isShowCouponMaxSaving: Boolean = false
    ): CartDataSource {
        val data = CartDataSource()
        val res = runCatching {
            cartRequest.deleteCartItems(cartId, deleteItems, isShowCouponMaxSaving)
        }.getOrNull() ?: return data
        data.entity = res.info
        res.info?.cartItemsGroups?.let {
            filterInvalidProduct(data, it)
        }
        return data
    }


    /**
     *   购物车优惠券活动查询
     */
    suspend fun shoppingCouponInfo(productIds:String):BaseResultEntity<ShoppingCartEntity>?{
        return executeHttp { cartRequest.shoppingCouponInfo(productIds) }
    }

}
