/*
 * Query parameters for fetching the shopping cart. Every field has a default, so a no-argument
 * construction gives the standard request.
 */
package com.zalleren.android.request.v2

import com.zalleren.android.util.ShoppingCartUtil
import java.io.Serializable

data class ShoppingCartGetForm(
        val cart_id: Int = 0,
        val unique_preorder_id: String = ShoppingCartUtil.getPreorderId().toString(),
        val needSubTotalFreeGift: Int = 1,
        val partial_check_out: Int = 1,
        val groupMethod: Int = 1,        //购物车分组类型
        val hold_invalid: Boolean = true,
        val sort_by: String = "basketid_desc",
        val v1077686: Int = 1,
        val useShippingDecouple: Int = 0,    // 是否使用“运费”字段
        var isGetMaxSavingDisplayPrice: Int? = null // 是否需要获取最大节省价格
) : Serializable
