/*
 * Holds login request fields as mutable strings, each defaulting to empty.
 */
package com.zalleren.android.entity.login

class LoginReq {
    var password = ""
    var email = ""
    var mobilephone = ""
    var phone_country = ""
    var enterpriseCaptcha = ""
}
