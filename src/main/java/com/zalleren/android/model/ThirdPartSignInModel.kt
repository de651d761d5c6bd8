/*
 * Holds a nullable session key, coupon status, email and new-customer flag.
 */
package com.zalleren.android.model

data class ThirdPartSignInModel(
    var sessionKey: String? = null,
    var couponStatus: String? = null,
    var email: String? = null,
    var newAppCustomer: Boolean? = null
)
