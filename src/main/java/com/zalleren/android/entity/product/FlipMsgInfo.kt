/*
 * Holds nullable buyCustomers and reviewCustomers string lists, each defaulting to empty.
 */
package com.zalleren.android.entity.product

data class FlipMsgInfo(
    var buyCustomers: MutableList<String>? = mutableListOf(),
    var reviewCustomers: MutableList<String>? = mutableListOf()
)
