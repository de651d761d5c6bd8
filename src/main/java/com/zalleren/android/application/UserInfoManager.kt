package com.zalleren.android.application

import com.zalleren.android.model.User
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils
import org.json.JSONObject

/**
 * The signed-in user's profile as last fetched, kept as JSON in the preferences.
 */
class UserInfoManager private constructor() {

    private var cachedUser: User? = null

    /** The stored profile, or null when none is stored. */
    @get:JvmName("storedUserInfo")
    val userInfo: User?
        get() {
            if (cachedUser == null) {
                val json = FileUtil.loadString(PREF_USER_INFO)
                if (!json.isNullOrEmpty()) {
                    cachedUser = try {
                        GsonUtils.getGsonInstance().fromJson(json, User::class.java)
                    } catch (e: Exception) {
                        null
                    }
                }
            }
            return cachedUser
        }

    /** The same profile for the callers that ask for it in the getter form. */
    fun getUserInfo(): User? = userInfo

    fun saveUserInfo(json: String?) {
        cachedUser = null
        FileUtil.saveString(PREF_USER_INFO, json ?: "")
    }

    fun saveUserInfo(json: JSONObject?) {
        saveUserInfo(json?.toString())
    }

    /** Whether the user came in through a PayPal express check-out sign-in. */
    fun savePaypalExpressLogin(isExpressLogin: Boolean) {
        FileUtil.saveBoolean(PREF_PAYPAL_EXPRESS_LOGIN, isExpressLogin)
    }

    companion object {
        private const val PREF_USER_INFO = "pref_user_info"
        private const val PREF_PAYPAL_EXPRESS_LOGIN = "pref_paypal_express_login"

        private val manager = UserInfoManager()

        @JvmStatic
        fun getInstance(): UserInfoManager = manager

        @JvmStatic
        fun getInfo(): UserInfoManager = manager
    }
}
