/*
 * Pulls ad click identifiers from a deep link, a Uri or an attribution map. It stores them in
 * three process-wide properties whose setters keep only values longer than miniLength characters.
 * Each parse path reads a gclid value, a wbraid value and a gbraid value, assigns them through
 * those setters, then calls updateAdsParams. That method registers the device through AppUtil when
 * a stored value qualifies. A rejected value leaves the old field in place, so an identifier
 * persists until a long enough one replaces it.
 */
package com.zalleren.android.config

import android.net.Uri
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.util.AppUtil

object GoogleAdsManager {

    const val gclid = "gclid"
    const val wbraid = "wbraid"
    const val gbraid = "gbraid"
    const val afSub4 = "af_sub4"

    const val miniLength = 11

    // Values not longer than miniLength are ignored
    var GCLID = ""
        set(value) {
            // A 12-character id is stored; an empty or 11-character one is dropped and the
            // previous value kept.
            if (!TextUtils.isEmpty(value) && value.length > miniLength) {
                field = value
            }
        }

    var WBRAID = ""
        set(value) {
            if (!TextUtils.isEmpty(value) && value.length > miniLength) {
                field = value
            }
        }

    var GBRAID = ""
        set(value) {
            if (!TextUtils.isEmpty(value) && value.length > miniLength) {
                field = value
            }
        }

    private fun updateAdsParams() {
        LogUtils.d(
            "GoogleAdsManager",
            "updateAdsParams GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID"
        )
        if (TextUtils.isEmpty(GCLID) && TextUtils.isEmpty(WBRAID) && TextUtils.isEmpty(GBRAID)) return
        // Values stored by the setters are all empty or over 11 characters, so this passes
        // whenever any identifier is stored.
        if (GCLID.length < miniLength && WBRAID.length < miniLength && GBRAID.length < miniLength) return
        AppUtil.registerDevice(AppUtil.getAppContext())
        LogUtils.d(
            "GoogleAdsManager",
            "updateAdsParams  registerDevice GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID"
        )
    }

    fun parseAdsByUrl(deepLink: String) {
        try {
            LogUtils.d(
                "GoogleAdsManager",
                "parseAdsByUrl  GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID"
            )
            if (TextUtils.isEmpty(deepLink)) return
            val params: Uri = Uri.parse(deepLink)
            parseAdsByUri(params)
        } catch (e: Exception) {
            // Any exception while parsing or registering is printed and swallowed, so callers
            // never see it.
            e.printStackTrace()
        }
    }

    fun parseAdsByUri(uri: Uri?) {
        // Opaque URIs such as mailto: are skipped, since Android's getQueryParameter throws for
        // non-hierarchical URIs.
        if (uri != null && uri.isHierarchical) {
            // af_sub4 wins over gclid here, the reverse of parseAdsByMap.
            var gclidParam: String =
                uri.getQueryParameter(afSub4) ?: uri.getQueryParameter(gclid) ?: ""
            var wbraidParam: String = uri.getQueryParameter(wbraid) ?: ""
            var gbraidParam: String = uri.getQueryParameter(gbraid) ?: ""
            // Only an all-empty link returns early; otherwise every setter runs and filters its
            // own value.
            if (TextUtils.isEmpty(gclidParam) && TextUtils.isEmpty(wbraidParam) && TextUtils.isEmpty(
                    gbraidParam
                )
            ) return
            GCLID = gclidParam
            WBRAID = wbraidParam
            GBRAID = gbraidParam
            updateAdsParams()
        }
        LogUtils.d(
            "GoogleAdsManager",
            "parseAdsByUri GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID"
        )
    }

    fun parseAdsByMap(conversionData: Map<String, Any>) {
        // Any non-null map value is used through toString, so numbers are accepted too.
        val gclidParam: Any = conversionData[gclid] ?: conversionData[afSub4] ?: ""
        val wbraidParam: String = conversionData[wbraid]?.toString() ?: ""
        val gbraidParam: String = conversionData[gbraid]?.toString() ?: ""
        // Unlike the Uri path there is no all-empty check; updateAdsParams still returns early
        // when nothing qualifies.
        GCLID = gclidParam.toString()
        GBRAID = gbraidParam
        WBRAID = wbraidParam
        updateAdsParams()
        LogUtils.d(
            "GoogleAdsManager",
            "parseAdsByMap GCLID = $GCLID , WBRAID = $WBRAID , GBRAID =$GBRAID"
        )
    }

}
