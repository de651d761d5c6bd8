/*
 * Holds app-wide session, locale and attribution state in one shared instance, and answers
 * per-country questions about tax-id and phone fields. init() reads country, language, currency
 * and sid from saved preferences. It restores the stored campaign attribution through the same
 * setter used for new values, then rebuilds the device info map from those fields. Currency
 * changes go through initCurrency, which also passes the new code to AppUtil. The country helpers
 * are lookups with no shared state, keyed mostly by three-letter ISO codes and a few by country id
 * strings.
 */
package com.zalleren.android.application

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import com.telnedor.litbcore.utils.LogUtils
import com.zalleren.android.R
import com.zalleren.android.business.pay.config.PayAddressRegex
import com.zalleren.android.model.Country
import com.zalleren.android.util.AppConfigUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.velsatia.protoapi.address.TaxCodeOrIdCardTypeEnum

/**
 * App全局信息初始化管理
 */
class AppInfoManager private constructor() {
    /**
     * Preference keys under which the four parts of the campaign attribution triple are saved and
     * read back by init().
     */
    private val AppInfoManagerLitbFromMediaSource = "AppInfoManagerLitbFromMediaSource"
    private val AppInfoManagerLitbFromCampaignKey = "AppInfoManagerLitbFromCampaignKey"

    private val AppInfoManagerLitbFromCampaignID = "AppInfoManagerLitbFromCampaignID"

    private val AppInfoManagerLitbFromTime = "AppInfoManagerLitbFromTime"

    companion object {
        /**
         * Created once with the class, and the constructor is private, so every caller of
         * getInstance() shares these fields.
         */
        private var info = AppInfoManager()

        fun getInstance(): AppInfoManager {
            return info
        }
    }

    var sessionkey: String = ""

    /**
     * These defaults match the fallbacks init() passes to FileUtil.loadString, so the values agree
     * before and after init() when nothing was saved.
     */
    var countryId: String = "223"

    var countryName: String = "USA"

    var countryISOCode: String = "USA"

    var language: String = "en"

    var currency: String = "USD"

    var sid: String = ""

    var siteId: String = "ador"

    /**
     * The getter URI-encodes on every read, so a stored "a b" comes back as "a%20b".
     */
    var litb_from: String = "organic"
            get() = Uri.encode(field)

    /**
     * Rebuilt by init() and returned as the same mutable instance by getDeviceInfoMap(). It holds
     * the values from the last init(), so later country or language changes reach it only when
     * init() runs again.
     */
    val map: HashMap<String, String> = HashMap()

    // Triple<MediaSource，Pair<CampaignKey,CampaignID>,time>
    private var newUserLitbFrom: Triple<String, Pair<String, String>, Long> = Triple("", Pair("", ""), 0L)

    fun isCZE(isoCode3: String): Boolean {
        return isoCode3 == "CZE"
    }

    fun isCAN(isoCode3: String): Boolean {
        return isoCode3 == "CAN"
    }

    fun isUSA(isoCode3: String): Boolean {
        return isoCode3 == "USA"
    }

    fun isItal(id: String): Boolean {
        return id == "105"
    }

    fun isSpain(id: String): Boolean {
        return id == "195"
    }

    fun isNetherLands(isoCode3: String): Boolean {
        return isoCode3 == "NLD"
    }

    fun isGermany(isoCode3: String): Boolean {
        return isoCode3 == "DEU"
    }
    fun isSweden(isoCode3: String): Boolean {
        return isoCode3 == "SWE"
    }


    fun isPhoneExtra(countryId: String): Boolean {
        return isItal(countryId) || isSpain(countryId)
    }

    fun isAustralia(isoCode3: String?): Boolean {
        return isoCode3 == "AUS"
    }

    fun isUK(isoCode3: String?): Boolean {
        return isoCode3 == "GBR"
    }

    fun isMex(isoCode3: String): Boolean {
        return isoCode3 == "MEX"
    }

    fun isBrazil(isoCode3: String): Boolean {
        return isoCode3 == "BRA"
    }

    fun isARE(isoCode3: String?): Boolean {
        return isoCode3 == "ARE"
    }

    fun init() {
        countryId = FileUtil.loadString("pref_country", "223")
        countryName = FileUtil.loadString("pref_country_name", "USA")
        countryISOCode = FileUtil.loadString("pref_country_code3", "USA")
        language = FileUtil.loadString("pref_language", "en")
        currency = FileUtil.loadString("pref_currency", "USD")
        sid = FileUtil.loadString("pref_sid")
        sessionkey = AppUtil.handleSessionKey(null, 0, "")
        // Passing the restored values through the setter re-saves them and applies its filter.
        // When nothing valid was saved, newUserLitbFrom keeps its empty default.
        setNewUserLitbFrom(
            Triple(
                FileUtil.loadString(AppInfoManagerLitbFromMediaSource, ""),
                Pair(
                    FileUtil.loadString(AppInfoManagerLitbFromCampaignKey, ""),
                    FileUtil.loadString(AppInfoManagerLitbFromCampaignID, "")
                ),
                FileUtil.loadLong(AppInfoManagerLitbFromTime)
            )
        )
        // Cleared first so that entries callers added since the last init() are dropped.
        map.clear()
        map["countryId"] = countryId
        map["countryName"] = countryName
        map["language"] = language
        map["os_version"] = Build.VERSION.CODENAME
        map["os_version_int"] = Build.VERSION.SDK_INT.toString()
    }

    fun initSid(sid: String) {
        this.sid = sid
    }

    fun initSessionKey(sessionKey: String?) {
        // Null and empty both become an empty string, and any other value is kept as given.
        this.sessionkey = if (TextUtils.isEmpty(sessionKey)) "" else sessionKey.toString()
    }

    fun initCurrency(currency: String) {
        // An empty code leaves the current currency in place and skips the AppUtil call. Otherwise
        // the field is set first, so it already holds the new value when changeAppCurrency runs.
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency
        } else {
            return
        }
        AppUtil.changeAppCurrency(BoxApplication.getInstance().applicationContext, currency, "")
    }

    fun initAllCurrency(currency: String) {
        if (!TextUtils.isEmpty(currency)) {
            this.currency = currency
        } else {
            return
        }
        AppUtil.changeAppCurrency(BoxApplication.getInstance().applicationContext, currency, "")
    }

    fun getDeviceInfoMap(): HashMap<String, String> {
        return map
    }

    /**
     * Looked up by countryId in AppConfigUtil's country map on every read, and null when that id
     * has no entry.
     */
    val currentCountry: Country?
        get() = AppConfigUtil.getInstance().getCountryMap()[countryId]

    fun resetLocalCurrency() {
        // 重置为本地保存的币种
        val currency = FileUtil.loadString("pref_currency", "USD")
        initCurrency(currency)
    }

    /**
     * Returns the string resource for the tax or identity field label, and 0 when the country has
     * none. Matching is case-sensitive, unlike hasCPF, so "bra" gets 0.
     */
    fun getCPFTitle(isoCode3: String): Int {
        return when (isoCode3) {
            "BRA" -> {
                R.string.cpf_code
            }

            "ARG" -> {
                R.string.cuil_or_cult_code
            }

            "THA" -> {
                R.string.personal_or_vat_id
            }

            "MEX" -> {
                R.string.curp
            }

            else -> {
                0
            }
        }
    }

    /**
     * Characters allowed in the field: digits only for BRA, ARG and THA, PayAddressRegex.digits
     * for MEX, and empty for the rest.
     */
    fun getCPFDigits(isoCode3: String): String {
        return when (isoCode3) {
            "BRA" -> {
                "0123456789"
            }
            "ARG" -> {
                "0123456789"
            }
            "THA" -> {
                "0123456789"
            }
            "MEX" -> {
                PayAddressRegex.digits
            }
            else -> {
                ""
            }
        }
    }

    /**
     * Case-insensitive, so "bra" passes here even though the title, digit and length lookups match
     * only upper-case codes.
     */
    fun hasCPF(isoCode3: String): Boolean {
        return isoCode3.equals("BRA", true) ||
                isoCode3.equals("ARG", true) ||
                isoCode3.equals("THA", true) ||
                isoCode3.equals("MEX", true)
    }

    /**
     * With getMaxCPFLength this gives the allowed length range: BRA and ARG exactly 11, THA 12 to
     * 14, MEX 10 to 18, and 0 for all other codes.
     */
    fun getMinCPFLength(isoCode3: String): Int {
        return when (isoCode3) {
            "MEX" -> {
                10
            }
            "ARG" -> {
                11
            }
            "THA" -> {
                12
            }
            "BRA" -> {
                11
            }
            else -> {
                0
            }
        }
    }

    fun getMaxCPFLength(isoCode3: String): Int {
        return when (isoCode3) {
            "MEX" -> {
                18
            }
            "ARG" -> {
                11
            }
            "THA" -> {
                14
            }
            "BRA" -> {
                11
            }
            else -> {
                0
            }
        }
    }

    fun hasPhone2(isoCode3: String): Boolean {
        // Case-insensitive check against seven codes.
        return (isoCode3.equals("JOR", true) || // 约旦
                isoCode3.equals("OMN", true) || // 阿曼
                isoCode3.equals("BHR", true) || // 巴林
                isoCode3.equals("KWT", true) || // 科威特
                isoCode3.equals("QAT", true) || // 卡塔尔
                isoCode3.equals("ARE", true) || // 阿联酋
                isoCode3.equals("SAU", true)    // 沙特
                )
    }

    /**
     * The first value says whether the country has its own entry, and the second is the number
     * paired with it. Matching ignores case, so "are" yields (true, 11), while any unlisted code
     * yields (false, 15).
     */
    fun hasPhoneRegex(isoCode3: String): Pair<Boolean, Int> {
        return if (isoCode3.equals("OMN", true)) {
            Pair(true, 9)
        } else if (isoCode3.equals("BHR", true)) {
            Pair(true, 9)
        } else if (isoCode3.equals("KWT", true)) {
            Pair(true, 9)
        } else if (isoCode3.equals("QAT", true)) {
            Pair(true, 9)
        } else if (isoCode3.equals("ARE", true)) {
            Pair(true, 11)
        } else if (isoCode3.equals("SAU", true)) {
            Pair(true, 11)
        } else if (isoCode3.equals("ITA", true)) {
            Pair(true, 261)
        } else if (isoCode3.equals("ESP", true)) {
            Pair(true, 405)
        } else {
            Pair(false, 15)
        }
    }

    fun hasSMS(isoCode3: String?): Boolean {
        // Exact, case-sensitive match, so null or "fra" gives false.
        return isoCode3 == "FRA"
    }

    fun getNewUserLitbFrom(): Triple<String, Pair<String, String>, Long> {
        LogUtils.d("AppInfoManager litb from 申请获取了 value= $newUserLitbFrom")
        // The window is 180 days, which is 15,552,000,000 ms. The L suffix keeps the product in
        // Long, because it exceeds the Int range. A value saved 10 days ago is returned, but one
        // that is 200 days old or has an empty media source yields the empty triple. The stored
        // value is not cleared either way.
        return if (newUserLitbFrom.first.isNotEmpty() && (System.currentTimeMillis() - newUserLitbFrom.third < (180L * 24 * 60 * 60 * 1000))) {
            LogUtils.d("AppInfoManager litb from 申请获取通过 value= $newUserLitbFrom")
            newUserLitbFrom
        } else {
            LogUtils.d("AppInfoManager litb from 申请获取不通过 value= $newUserLitbFrom")
            Triple("", Pair("", ""), 0L)
        }
    }

    fun setNewUserLitbFrom(value: Triple<String, Pair<String, String>, Long>) {
        // The value is kept only if the media source is non-empty and starts with neither
        // "organic" (case-sensitive) nor "jupiter" (any case). For example, "Organic_x" passes and
        // "JUPITER_ads" is rejected. A rejected value leaves both the saved and the in-memory
        // attribution unchanged.
        if (value.first.isNotEmpty() && !value.first.startsWith("organic") && !value.first.startsWith("jupiter", true)) {
            FileUtil.saveString(AppInfoManagerLitbFromMediaSource, value.first)
            FileUtil.saveString(AppInfoManagerLitbFromCampaignKey, value.second.first)
            FileUtil.saveString(AppInfoManagerLitbFromCampaignID, value.second.second)
            FileUtil.saveLong(AppInfoManagerLitbFromTime, value.third)
            LogUtils.d("AppInfoManager litb from 符合渠道要求 value= $value")
            newUserLitbFrom = value
        } else {
            LogUtils.d("AppInfoManager litb from 不符合渠道要求 value= $value")
        }
    }

    fun getMaxCPFSelectList(isoCode3: String): ArrayList<TaxCodeOrIdCardTypeEnum> {
        // Builds a new list on each call: one type for BRA and MEX, two choices for ARG and THA,
        // and empty for other codes.
        val list = ArrayList<TaxCodeOrIdCardTypeEnum>()
        when (isoCode3) {
            "BRA" -> list.add(TaxCodeOrIdCardTypeEnum.CPF)
            "ARG" -> {
                list.add(TaxCodeOrIdCardTypeEnum.CUIL)
                list.add(TaxCodeOrIdCardTypeEnum.CUIT)
            }
            "THA" -> {
                list.add(TaxCodeOrIdCardTypeEnum.PERSONAL_ID_NUMBER)
                list.add(TaxCodeOrIdCardTypeEnum.VAT_ID_NUMBER)
            }
            "MEX" -> list.add(TaxCodeOrIdCardTypeEnum.CURP)
            else -> {

            }
        }
        return list
    }
}
