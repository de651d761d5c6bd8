/*
 * Maps each package delivery state to the status string that identifies it.
 */
package com.zalleren.android.business.order.bean

enum class OrderPackageStatus(val status: String) {
    PROCESSING("Processing"),

    SHIPPED("Shipped"),

    DELIVERED("Delivered"),

    RECEIVED("Received"),

    CANCELED("12")
}
