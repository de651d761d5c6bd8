/*
 * Maps a PayPal web payment result from JSON, using Gson key names, into a Serializable data class
 * whose fields are all nullable and default to null. The derived resultStatus reads only ltStatus
 * to decide success.
 */
package com.zalleren.android.entity.pay

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * SerializedName is needed because keys such as ci-client or MSRV are not valid or not
 * conventional Kotlin property names; keys missing from the JSON leave their fields null.
 */
data class PayPalWebResult(
    @SerializedName("app_key") var appKey: String? = null,
    @SerializedName("app_secret") var appSecret: String? = null,
    @SerializedName("case-origin") var caseOrigin: String? = null,
    @SerializedName("ci-client") var ciClient: String? = null,
    @SerializedName("ci-country") var ciCountry: String? = null,
    @SerializedName("ci-currency") var ciCurrency: String? = null,
    @SerializedName("ci-email") var ciEmail: String? = null,
    @SerializedName("ci-language") var ciLanguage: String? = null,
    @SerializedName("ci_sid") var ciSid: String? = null,
    @SerializedName("device_uid") var deviceUid: String? = null,
    @SerializedName("ex_args") var exArgs: String? = null,
    @SerializedName("MSRV") var mSRV: String? = null,
    @SerializedName("PayerID") var payerID: String? = null,
    @SerializedName("sessionKey") var sessionKey: String? = null,
    @SerializedName("status") var status: String? = null,
    @SerializedName("ltstatus") val ltStatus: String? = null,
    @SerializedName("token") var token: String? = null,
    @SerializedName("user_id") var userId: String? = null,
    @SerializedName("versionCode") var versionCode: String? = null,
    @SerializedName("new_currency") var newCurrency: String? = null
) : Serializable {

    val resultStatus: Boolean get() {
        // Case-insensitive substring check: "True" or "true" gives true, and null gives false; the
        // status field is not consulted.
        return ltStatus != null && ltStatus!!.contains("true", true)
    }
}
