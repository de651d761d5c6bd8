package com.zalleren.android.entity.login

import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.model.Country
import java.io.Serializable

/**
 * 注册请求
 */
class RegisterReq : Serializable {

    /**
     * Serializable requires LoginParams and Country to be serializable too, or serializing this
     * request fails.
     */
    var loginParams = LoginParams()
    var email = ""
    var mobilephone = ""
    var password = ""
    /**
     * Defaults to "233" when no country is chosen; kept as a string like the other request fields.
     */
    var countryId = "233"
    var countryPhoneCode = ""
    var firebaseID = ""
    var enterpriseCaptcha = ""
    var registerToken = ""
    var country: Country? = null
}
