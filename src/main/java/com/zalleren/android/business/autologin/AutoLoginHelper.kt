package com.zalleren.android.business.autologin

import android.app.Activity
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import com.zalleren.android.R
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * Sign-in carried over from the mobile site: a link the app opens (LitbRouter.navigation) may
 * carry the site's session ("session" and "sessionkey", as the autologin route reads them). While
 * the app is not signed in, that mark is kept, and checkShowAuthLoginDialog offers the sign-in.
 */
object AutoLoginHelper {

    private const val MSITE_LOGIN_KEY = "msite_is_login"

    /** Keeps whether the link came from a signed-in mobile-site visitor, while the app is not signed in. */
    fun checkMSiteIsLogin(uri: Uri?) {
        if (uri == null || uri.isOpaque || AppUtil.isLogin(AppUtil.getAppContext())) {
            return
        }
        val session = uri.getQueryParameter("session")
        val sessionKey = uri.getQueryParameter("sessionkey")
        if (!session.isNullOrEmpty() && !sessionKey.isNullOrEmpty()) {
            FileUtil.saveBoolean(MSITE_LOGIN_KEY, true)
        }
    }

    /**
     * Offers the sign-in when the mobile site was signed in and the app is not: in a dialog when
     * isDialog is true, else the sign-in screen opens at once. The mark is used once.
     */
    fun checkShowAuthLoginDialog(activity: Activity, isDialog: Boolean) {
        if (AppUtil.isLogin(activity) || !FileUtil.loadBoolean(MSITE_LOGIN_KEY, false)) {
            return
        }
        FileUtil.saveBoolean(MSITE_LOGIN_KEY, false)
        if (!isDialog) {
            LoginHelper.login(activity)
            return
        }
        AlertDialog.Builder(activity)
            .setMessage(R.string.sign_in)
            .setPositiveButton(R.string.SignIn) { _, _ -> LoginHelper.login(activity) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }
}
