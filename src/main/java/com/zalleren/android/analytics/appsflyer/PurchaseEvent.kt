/*
 * Mutable, subclassable holder for one purchase; per-item values sit in separate lists, and
 * nothing ties the lengths of those lists together.
 */
package com.zalleren.android.analytics.appsflyer

open class PurchaseEvent {
    var orderId: String = ""
    var qty: ArrayList<Int> = ArrayList()
    var currency = "USD"
    var price: ArrayList<String> = ArrayList()
    var contentId: ArrayList<String> = ArrayList()
    var pidsList: ArrayList<String> = ArrayList()
    var revenue = ""
    var category: ArrayList<String> = ArrayList()
    var couponCode: String = ""
}
