/*
 * Lists the address configuration sources, each with a lowercase string key.
 */
package com.zalleren.android.business.address.v2

/**
 * 地址配置源
 */
enum class AddressSource(val source: String) {
    CHECKOUT("checkout"),
    MINE("mine"),
    BILLING("billing"),
}
