/*
 * Data holder with one nullable flag, isSupport, which stays null when no value is given.
 */
package com.zalleren.android.entity.product

data class SupportCodInfo(
        /** 是否支持 */
        var isSupport: Boolean? = null
)
