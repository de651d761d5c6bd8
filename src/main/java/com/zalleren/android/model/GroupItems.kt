/*
 * Mutable holder pairing a group entry's link, message and countdown with the partial-checkout
 * cart items it contains.
 */
package com.zalleren.android.model

import java.util.ArrayList

class GroupItems(var groupRuleId: Long = 0L, // 总的ruleid
                 var link: String? = "",//url
                 var showMessage: String? = "",
                 var gruopId: String? = "",//组团id
                 var countdownToEnd: Long = 0L,
                 var groupTypeName: String? = "", //拼团类型
                 var cart_items: ArrayList<PartialCheckoutCartItem>? = ArrayList())
