/*
 * Opens the sign-in screen with login parameters and builds sign-in and register fragments that
 * carry those parameters under the "params" key. It also saves the last sign-in type through
 * FileUtil, and later login calls read it to set selectPosition to 1.
 */
package com.zalleren.android.business.signin

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.util.FileUtil

object LoginHelper {
    val FORGOTPW_EMAIL_CODE = 1324
    val FORGOTPW_PHONE_CODE = 1325
    val FORGOTPW_REQ_CODE = 1326
    val TOPLIST_CODE = 11111

    //跳转登录页
    @JvmOverloads
    fun login(context: Context?, params: LoginParams? = null, forResultCode: Int? = null) {
        if (context == null) return
        val intent = Intent(context, SignInActivity::class.java)
        val loginParams = params ?: LoginParams()
        // Any saved sign-in type overrides the caller's selectPosition with 1.
        if (getLastSignInType() != null) loginParams.selectPosition = 1
        // An explicit result code replaces the params' requestCode; otherwise the existing
        // requestCode is used.
        if (forResultCode != null) loginParams.requestCode = forResultCode
        intent.putExtra("params", loginParams)
        if (context is Activity) {
            context.startActivityForResult(intent, loginParams.requestCode)
        } else {
            // Starting an activity from a non-Activity context needs the new-task flag, and no
            // result comes back.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }

    fun createSignInPage(params: LoginParams): SignInChildFragment {
        val signInPage = SignInChildFragment()
        val bundle = Bundle()
        bundle.putSerializable("params", params)
        signInPage.arguments = bundle
        return signInPage
    }

    fun createRegisterPage(params: LoginParams): RegisterChildFragment {
        val registerPage = RegisterChildFragment()
        val bundle = Bundle()
        bundle.putSerializable("params", params)
        registerPage.arguments = bundle
        return registerPage
    }


    /**
     * 获取上一次登录用户 null为未登录过
     */
    fun getLastSignInType(): SignInEnum? {
        // A missing or empty value means no earlier sign-in was saved.
        val lastType = FileUtil.loadString("signInTypeKey", "")
        if (lastType.isNullOrEmpty()) return null
        // Throws IllegalArgumentException if the stored name matches no SignInEnum constant.
        return SignInEnum.valueOf(lastType)
    }

    /**
     * 保存登录类型
     */
    fun saveSignInType(type: SignInEnum) {
        // Stores the constant's name so getLastSignInType can restore it with valueOf.
        return FileUtil.saveString("signInTypeKey", type.name)
    }

    fun formatLoginClass(): Class<out Activity> {
        return SignInActivity::class.java
    }
}
