/*
 * Sorts the device's current connection into Wi-Fi, a mobile generation, unknown or none.
 * getNetworkType asks ConnectivityManager first and returns early for no internet or for Wi-Fi.
 * Otherwise it falls through to getMobileType, which reads the TelephonyManager type and maps it
 * through formatMobileType. An exception inside getNetworkType yields TYPE_UNKNOWN.
 */
package com.zalleren.android.common.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager

object NetworkUtil {
    enum class NetStateEnum(val intro: String) {
        TYPE_WIFI("WIFI"),
        TYPE_2G("2G"),
        TYPE_3G("3G"),
        TYPE_4G("4G"),
        TYPE_5G("5G"),
        TYPE_UNKNOWN("UNKNOWN"),
        TYPE_NONE("NONE");
    }

    /**
     * 将 TelephonyManager 的网络类型原始值映射为 NetStateEnum
     */
    private fun formatMobileType(mobileType: Int): NetStateEnum {
        // Raw values not listed here, such as newer radio types, fall to TYPE_UNKNOWN, so this
        // mapping never returns TYPE_NONE or TYPE_WIFI.
        return when (mobileType) {
            //2G
            TelephonyManager.NETWORK_TYPE_EDGE,
            TelephonyManager.NETWORK_TYPE_GPRS,
            TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT,
            TelephonyManager.NETWORK_TYPE_IDEN -> NetStateEnum.TYPE_2G

            //3G
            TelephonyManager.NETWORK_TYPE_UMTS,
            TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_HSDPA,
            TelephonyManager.NETWORK_TYPE_HSUPA,
            TelephonyManager.NETWORK_TYPE_HSPAP,
            TelephonyManager.NETWORK_TYPE_EHRPD,
            TelephonyManager.NETWORK_TYPE_EVDO_0,
            TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_EVDO_B -> NetStateEnum.TYPE_3G

            //4G（19 为 LTE_CA，属于隐藏常量）
            TelephonyManager.NETWORK_TYPE_LTE,
            19 -> NetStateEnum.TYPE_4G

            // 5G
            TelephonyManager.NETWORK_TYPE_NR -> NetStateEnum.TYPE_5G

            TelephonyManager.NETWORK_TYPE_UNKNOWN -> NetStateEnum.TYPE_UNKNOWN
            else -> {
                NetStateEnum.TYPE_UNKNOWN
            }
        }
    }

    fun getMobileType(context: Context): NetStateEnum {
        // A missing telephony service is reported as TYPE_NONE, not TYPE_UNKNOWN.
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            ?: return NetStateEnum.TYPE_NONE

        // Uses dataNetworkType on API 24 and up and networkType below that; an exception thrown
        // here is not caught in this method.
        return formatMobileType(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) telephonyManager.dataNetworkType
            else telephonyManager.networkType
        )
    }

    fun getNetworkType(context: Context): NetStateEnum {
        // Transports other than Wi-Fi, such as Ethernet, still reach getMobileType, so a phone on
        // Ethernet with LTE registered would report TYPE_4G.
        return try {
            //得到一个ConnectivityManager对象
            val conn =
                context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // 获取网络信息
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // 适用于 API 23+ 的逻辑
                val capabilities = conn.getNetworkCapabilities(conn.activeNetwork)
                // No active network, null capabilities or a missing internet capability all give
                // TYPE_NONE.
                if (capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) != true || capabilities == null) {
                    return NetStateEnum.TYPE_NONE
                } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    // Wi-Fi is checked before any cellular transport, so a network that has both
                    // reports TYPE_WIFI.
                    return NetStateEnum.TYPE_WIFI
                }
            } else {
                // On the pre-23 path, a null activeNetworkInfo means there is no connection.
                val networkInfo = conn.activeNetworkInfo ?: return NetStateEnum.TYPE_NONE
                // 适用于 API < 23 的逻辑
                if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                    // WiFi 网络
                    return NetStateEnum.TYPE_WIFI
                }
            }

            // 如果不是 WiFi，则获取移动网络类型
            return getMobileType(context)

        } catch (e: Exception) {
            // 处理异常
            NetStateEnum.TYPE_UNKNOWN
        }
    }
}
