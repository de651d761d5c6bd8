/*
 * A serializable order package with its status, timing, products, available actions and numbers.
 * status, statusDesc, etaTime and maxPoints can change after construction, and the rest are fixed.
 */
package com.zalleren.android.business.order.bean

import java.io.Serializable

class PackageItem(
    var status: String,
    var statusDesc: String,
    var etaTime: String,
    val pItem: List<ProductItem>?,
    val actionList: List<ActionContent>?,
    val cutDown: Long,
    val statusCode: String,
    val packageNo: String,
    val trackNo: String,
    val packagePayAmount: String = "",
    var maxPoints: Int = 0
) :
    Serializable
