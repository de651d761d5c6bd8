/*
 * Decides whether a call to an API URL requires a forced app update. The config is read from
 * FileUtil storage when the single SingleHolder instance is built. checkForceUpdate matches the
 * URL against that config, reports the outcome to onForceUpdate and returns it.
 */
package com.zalleren.android.api

import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.config.ForceUpdateApiInfo
import com.zalleren.android.config.ForceUpdateEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.util.GsonUtils

class ForceUpdateManager {
    companion object {
        fun getInstance(): ForceUpdateManager {
            return SingleHolder.instance
        }

        val updateDesc: String
            get() = FileUtil.loadString("LITB.LANG.APPforced_updating_desc", "")
        /**
         * Lives in the companion, so every instance shares it; it stays null when no config was
         * saved.
         */
        private var forceUpdateEntity: ForceUpdateEntity? = null
    }

    var onForceUpdate: ((Boolean) -> Unit)? = null

    class SingleHolder {
        companion object {
            val instance = ForceUpdateManager()
        }
    }

    init {
        // An empty saved string leaves the entity null, so every check returns false.
        val savedConfig = FileUtil.loadString("LITB.APPforced_updating")
        if (savedConfig.isNotEmpty()) {
            forceUpdateEntity = GsonUtils.getGsonInstance().fromJson(savedConfig, ForceUpdateEntity::class.java)
        }
    }

    fun checkForceUpdate(apiUrl: String): Boolean {
        if (forceUpdateEntity == null) return false
        val appVersionCode = AppUtil.getAppVersionCode()
        // An entry matches when either URL contains the other and the installed version is below
        // that entry's minimum. For example, version 120 against a minimum of "130" matches.
        val forceUpdateApi: ForceUpdateApiInfo? = forceUpdateEntity!!.apiList.find {
            (apiUrl.contains(it.api) || it.api.contains(apiUrl)) && appVersionCode < it.miniAndroidVersion.toSafeInt()
        }
        // Fires whenever a config exists, including when the result is false.
        onForceUpdate?.invoke(forceUpdateApi != null)
        return forceUpdateApi !=null
    }

}
