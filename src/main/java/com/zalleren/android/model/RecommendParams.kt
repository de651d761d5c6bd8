/*
 * Recommendation request parameters; only userType is required, and the rest default to null.
 */
package com.zalleren.android.model

class RecommendParams(var userType: Int) {
    var device_uid: String? = null
    var network_type: String? = null
    var deviceName: String? = null
    var landPageUrl: String? = null
}
