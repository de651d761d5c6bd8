/*
 * A ViewModel that picks which stored user name to show.
 */
package com.zalleren.android.business.account.presenter

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.zalleren.android.application.BoxApplication
import com.zalleren.android.util.FileUtil

class AccountModel : ViewModel() {

    fun loadUserName(): String {
        var userName = FileUtil.loadString("pref_nickname_or_defaultname")
        // TextUtils.isEmpty is true for both null and an empty string, so either one falls back to
        // the stored email.
        if (TextUtils.isEmpty(userName)) {
            userName = FileUtil.loadString(BoxApplication.getInstance(),  "pref_email")
        }
        return userName
    }
}
