/*
 * Holds login and registration options as mutable properties with non-null starting values (empty
 * strings, zero, false, and close set to true), and implements Serializable so an instance can be
 * carried whole, for example inside an Intent extra.
 */
package com.zalleren.android.business.login

import java.io.Serializable

class LoginParams : Serializable {
    var requestCode = 0
    var fromType: String? = ""
    var email: String? = ""
    var selectPosition = 0
    var ticketId: String? = ""
    var orderId: String? = ""
    var preOrderId: String? = ""
    var isNewUser: Boolean? = false
    var hasNewCoupon: Boolean? = false
    var gender: String? = ""
    var isLogin = false
    var needOpenDNAActivity = false
    var other: String = ""
    var close: Boolean = true
    var referrer: String? = ""
    var pid: String? = ""
    override fun toString(): String {
        // Lists every property except pid.
        return "LoginParams(requestCode=$requestCode, fromType=$fromType, email=$email, selectPosition=$selectPosition, ticketId=$ticketId, orderId=$orderId, preOrderId=$preOrderId, isNewUser=$isNewUser, hasNewCoupon=$hasNewCoupon, gender=$gender, isLogin=$isLogin, needOpenDNAActivity=$needOpenDNAActivity, other='$other', close=$close, referrer=$referrer)"
    }


}
