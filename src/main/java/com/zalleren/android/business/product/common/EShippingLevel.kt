/*
 * Shipping levels, each with a priority from 1 to 5 and a lowercase type string.
 */
package com.zalleren.android.business.product.common

/**
 * 物流等级
 * @param type 物流类型
 */
enum class EShippingLevel(val priority: Int, val type: String) {
    ECONOMY(1, "economy"),
    CHINAUPS(2, "chinaups"),
    EMS(3, "ems"),
    AIRMAIL_TRACK(4, "airmail_track"),
    AIRMAIL(5, "airmail");

    companion object {
        /**
         * Scans in declaration order with an exact, case-sensitive match, so "EMS" returns null
         * and only "ems" finds EMS.
         */
        fun typeOf(type: String): EShippingLevel? {
            values().forEach {
                if (it.type == type) {
                    return it
                }
            }
            return null
        }
    }

}
