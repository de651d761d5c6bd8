/*
 * Holds a registration response: a session key and an integer coupon status.
 */
package com.zalleren.android.entity.login

class RegisterResp {
    var sessionkey = ""
    var coupon_status = 0
}
