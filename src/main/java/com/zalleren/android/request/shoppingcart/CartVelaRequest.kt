/*
 * Turns a cart JSON reply into a PartialCheckoutShoppingCartListBean for the request classes that
 * extend this one. parseSuccessResult first builds the grouped items, flagging the first invalid
 * item per group and the very last item, and sorts each group. It then parses the flat cart_items
 * list and sums the checked quantity. The companion helpers addDivider and addPromotionHeader mark
 * dividers and promotion headers on the sorted groups. Offers, messages, totals, the COD tips
 * block, scalar fields and the promotion list follow, and any exception stops parsing and returns
 * the partly filled bean.
 */
package com.zalleren.android.request.shoppingcart

import com.google.gson.reflect.TypeToken
import com.zalleren.android.model.CartItem
import com.zalleren.android.model.GroupItems
import com.zalleren.android.model.Order.OrderTotal
import com.zalleren.android.model.PartialCheckoutCartItem
import com.zalleren.android.model.PartialCheckoutShoppingCartListBean
import com.zalleren.android.model.Promotion
import com.zalleren.android.model.PromotionBean
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.VelaJsonObjectRequest
import com.zalleren.android.request.checkout.ZeusCartstoreGetRequest
import com.zalleren.util.GsonUtils

import org.json.JSONArray
import org.json.JSONObject

/**
 * Declared abstract; subclasses supply the request type and listener and share this parsing.
 */
abstract class CartVelaRequest(requestType: RequestType, listener: RequestResultListener) :
    VelaJsonObjectRequest(requestType, listener) {
    /**
     * Always returns a bean and never null, and fields whose parsing was not reached keep their
     * defaults.
     */
    override fun parseSuccessResult(result: Any?): Any {
        val shoppingCartListBean =
            PartialCheckoutShoppingCartListBean()
        try {
            // A null or non-JSONObject result throws here, and the catch below returns an empty
            // bean.
            result as JSONObject
            val cartItemsGroups =
                result.optJSONArray("cartItemsGroups")
            if (cartItemsGroups != null) {
                for (cartgroupidx in 0 until cartItemsGroups.length()) {
                    val group = cartItemsGroups.optJSONObject(cartgroupidx)
                    val groupItems =
                        GroupItems()
                    groupItems.groupRuleId = group.optLong("groupRuleId")
                    groupItems.link = group.optString("link")
                    groupItems.showMessage = group.optString("showMessage")
                    val cart_items = group.optJSONArray("cart_items")
                    var hHadOosOrDel = true
                    // A group without a cart_items array throws here, which ends the whole parse
                    // through the catch below.
                    for (ci in 0 until cart_items.length()) {
                        val cartItem = cart_items.optJSONObject(ci)
                        val partialCheckoutcartItem =
                            PartialCheckoutCartItem.parseCartItem(cartItem)
                        // Only the first out-of-stock or deleted item in a group shows the invalid header
                        if (hHadOosOrDel == true && (partialCheckoutcartItem.sale_status == "OOS" || partialCheckoutcartItem.sale_status == "DEL")) {
                            partialCheckoutcartItem.showInvalidTop = true
                            hHadOosOrDel = false
                        } else {
                            partialCheckoutcartItem.showInvalidTop = false
                        }
                        groupItems.cart_items!!.add(partialCheckoutcartItem)
                        // Only the final item of the final group is flagged; for example, with two
                        // groups where the second has three items, only that group's item at index
                        // 2 gets isLastItem.
                        if (cartgroupidx == cartItemsGroups.length() - 1 && ci == cart_items.length() - 1) {
                            partialCheckoutcartItem.isLastItem = true
                        }
                    }
                    // Sorting runs after showInvalidTop and isLastItem are set, so those flags
                    // follow the server's order rather than the sorted position.
                    ZeusCartstoreGetRequest.sortCartItem(groupItems.cart_items)
                    shoppingCartListBean.groupItems.add(groupItems)
                }
            }
            // The flat cart_items list becomes item objects separate from the grouped ones, and it
            // replaces the bean's list only when the array is present.
            val tempart_items: ArrayList<PartialCheckoutCartItem> =
                ArrayList()
            val cart_items = result.optJSONArray("cart_items")
            if (cart_items != null) {
                for (i in 0 until cart_items.length()) {
                    val cartItem = cart_items.optJSONObject(i)
                    val cartProduct =
                        PartialCheckoutCartItem.parseCartItem(cartItem)
                    // Sums the quantity of checked items but leaves out subtotal free gifts; for
                    // example, checked quantities of 2 and 3 plus a checked free gift of 1 give 5.
                    if (cartProduct.checked && !cartProduct.is_subtotal_free_gift) {
                        shoppingCartListBean.mCheckedTotalNum += cartProduct.item_qty
                    }
                    tempart_items.add(cartProduct)
                }
                ZeusCartstoreGetRequest.sortCartItem(tempart_items)
                shoppingCartListBean.cart_items = tempart_items
            }
            // These helpers run after every group is sorted, so dividers and headers follow sorted
            // positions; an empty group throws inside them and skips every field parsed below.
            addDivider(shoppingCartListBean.groupItems)
            addPromotionHeader(shoppingCartListBean.groupItems)
            val special_offers = result.optJSONArray("special_offers") ?: JSONArray()
            // A missing special_offers, messages or cart_totals array is treated as empty so the
            // remaining fields are still filled.
            val offers_length = special_offers.length()
            for (i in 0 until offers_length) {
                val specialItem = special_offers.optJSONObject(i)
                val special_item =
                    CartItem.parseCartItem(specialItem)
                shoppingCartListBean.special_offers.add(special_item)
            }
            val messages = result.optJSONArray("messages") ?: JSONArray()
            val messages_length = messages.length()
            for (k in 0 until messages_length) {
                val mg = messages.optJSONObject(k)
                shoppingCartListBean.messages.add(mg.toString())
            }
            val cart_totals = result.optJSONArray("cart_totals") ?: JSONArray()
            val totals_length = cart_totals.length()
            for (i in 0 until totals_length) {
                val jo = cart_totals.optJSONObject(i)
                val orderTotal =
                    OrderTotal(jo)
                shoppingCartListBean.cart_totals.add(orderTotal)
            }
            val jcodTipsRef = result.optJSONObject("codTipsRef")
            if (jcodTipsRef != null) {
                val codTipsRef =
                    PartialCheckoutShoppingCartListBean.CodTipsRef()
                codTipsRef.currency = jcodTipsRef.optString("currency")
                codTipsRef.isSupport = jcodTipsRef.optBoolean("isSupport")
                codTipsRef.tipsType = jcodTipsRef.optInt("tipsType")
                codTipsRef.needMoreAmt = jcodTipsRef.optString("needMoreAmt")
                codTipsRef.minAmt = jcodTipsRef.optString("minAmt")
                codTipsRef.maxAmt = jcodTipsRef.optString("maxAmt")
                codTipsRef.currencySymbol = jcodTipsRef.optString("currencySymbol")
                shoppingCartListBean.codTipsRef = codTipsRef
            }
            // When a key is missing, optInt gives 0 and optDouble gives NaN.
            shoppingCartListBean.cart_id = result.optInt("cart_id")
            shoppingCartListBean.reward = result.optDouble("reward")
            shoppingCartListBean.rewardDefaultEffectParameter =
                result.optDouble("rewardDefaultEffectParameter")
            shoppingCartListBean.payment_warning = result.optString("payment_warning")
            shoppingCartListBean.subTotalFreeGiftPrice =
                result.optDouble("subTotalFreeGiftPrice")
            shoppingCartListBean.dateStart = result.optString("dateStart")
            shoppingCartListBean.dateEnd = result.optString("dateEnd")
            shoppingCartListBean.total_results = result.optInt("total_results")

            // The anonymous TypeToken subclass keeps the ArrayList<Promotion?> element type at
            // runtime, so Gson builds Promotion elements instead of maps.
            val  type = object:TypeToken<ArrayList<Promotion?>>(){}.type

            shoppingCartListBean.showPromotionList = GsonUtils.getGsonInstance()
                .fromJson(result.optString("showPromotionList"), type)
        } catch (e: Exception) {
            // The exception is only printed, and the partly filled bean is still returned.
            e.printStackTrace()
        }
        return shoppingCartListBean
    }

    companion object {
        /**
         * Sets hasDivider within each group in three cases: on an item lying slave_item_keys.size
         * places after an item that has slave keys and a positive subSavePrice, on an item
         * followed by such an item or by an OOS or DEL item, and always on the group's last item.
         */
        fun addDivider(arr: ArrayList<GroupItems>) {
            for (gIt in arr) {
                if (gIt.cart_items != null) {
                    var i = 0
                    for (cIt in gIt.cart_items!!) {
                        // For example, an item at index 1 with two slave keys and a subSavePrice
                        // of 3.0 marks index 3, but only if the group has more than three items.
                        if (cIt.slave_item_keys.size > 0 && cIt.subSavePrice > 0 && i + cIt.slave_item_keys.size < gIt.cart_items!!.size) {
                            gIt.cart_items!![i + cIt.slave_item_keys.size].hasDivider = true
                        }
                        // The i + 1 bounds check keeps the last item out of these tests, since it
                        // has no following item.
                        if (i + 1 < gIt.cart_items!!.size && gIt.cart_items!![i + 1].sale_status == "OOS") {
                            cIt.hasDivider = true
                        } else if (i + 1 < gIt.cart_items!!.size && gIt.cart_items!![i + 1].sale_status == "DEL") {
                            cIt.hasDivider = true
                        } else if (i + 1 < gIt.cart_items!!.size && gIt.cart_items!![i + 1].slave_item_keys.size > 0 && gIt.cart_items!![i + 1].subSavePrice > 0) {
                            cIt.hasDivider = true
                        }
                        i++
                    }
                }
                // Every group's last item gets a divider, so each group needs at least one item; a
                // null or empty list throws here.
                gIt.cart_items!![gIt.cart_items!!.size - 1].hasDivider = true
            }
        }

        /**
         * A group whose groupRuleId is above zero gets a PromotionBean, built from its link and
         * showMessage, on its first item after sorting; all other groups are left untouched.
         */
        fun addPromotionHeader(arr: ArrayList<GroupItems>) {
            for (gIt in arr) {
                if (gIt.groupRuleId > 0L) {
                  gIt.cart_items!![0].promotionBean = PromotionBean(gIt.link, gIt.showMessage)
                }
            }
        }
    }
}
