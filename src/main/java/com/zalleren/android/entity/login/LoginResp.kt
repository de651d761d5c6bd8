/*
 * Mutable login result with non-null defaults for every field.
 */
package com.zalleren.android.entity.login

class LoginResp {
    /**
     * Empty until assigned.
     */
    var sessionkey: String = ""
    var gender: String = "f"
    var birth: String = "2019-12-19"
    var newAppCustomer: Boolean = false
    var profile_is_full: Boolean = true
}
