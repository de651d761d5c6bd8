/*
 * Holds one order action: code, description, link, redirect type, pay-name code and an optional
 * flag.
 */
package com.zalleren.android.business.order.bean

class ActionContent(
    val actionCode: String,
    val actionDesc: String,
    val link: String,
    val redirectType: String,
    val payNameCode: String,
    var newOffline: Boolean? = null
)
