/*
 * Holds one user account record as plain mutable values, with session data nested through
 * sessionKeyDto.
 */
package com.zalleren.android.entity.pay

/**
 * Every property is nullable and defaults to null, so an instance can be built with no arguments
 * and filled field by field. Data-class equality also compares the nested session object.
 */
data class PaypalUserInfo(
    var authorization: Int? = null,
    var currency: String? = null,
    var defaultAddressId: Int? = null,
    var defaultCountryId: Int? = null,
    var defaultShippingAddressId: Int? = null,
    var describes: String? = null,
    var emailAddress: String? = null,
    var emailFormat: String? = null,
    var firstName: String? = null,
    var gender: String? = null,
    var howKnowWeb: Int? = null,
    var id: Int? = null,
    var language: Int? = null,
    var lastName: String? = null,
    var nick: String? = null,
    var password: String? = null,
    var passwordPaypal: String? = null,
    var reviewAdmin: Boolean? = null,
    var sessionKeyDto: SessionKeyDto? = null,
    var source: Int? = null,
    var addressId: Long? = null
) {
    /**
     * birth and coupon_status are typed Any?, so callers must check the stored type before using
     * them.
     */
    data class SessionKeyDto(
        var birth: Any? = null,
        var coupon_status: Any? = null,
        var gender: String? = null,
        var newAppCustomer: Boolean? = null,
        var profile_is_full: Boolean? = null,
        var sessionkey: String? = null
    )
}
