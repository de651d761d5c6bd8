/*
 * Lets a tester view and build the cookie string kept by UatWebViewCookieHelper: onCreate binds
 * the views, then initView shows the stored string and wires the two buttons. Adding appends a
 * key=value pair through the helper and redisplays the string read back from storage; clearing
 * wipes the stored string, the WebView cookie store and the box.
 */
package com.zalleren.android.uat

import android.os.Bundle
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatEditText
import com.zalleren.android.R
import com.zalleren.android.util.ToastUtil

/**
 * WebView自定义cookie页面
 */
class CustomWebViewCookiesActivity: AppCompatActivity() {

    lateinit var etCookies: EditText
    lateinit var btnClear: TextView
    lateinit var btnAdd: TextView
    lateinit var etKey: AppCompatEditText
    lateinit var etValue: AppCompatEditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_webview_cookies_layout)
        etCookies = findViewById(R.id.et_cookies)
        btnClear = findViewById(R.id.btn_clear)
        btnAdd = findViewById(R.id.btn_add)
        etKey = findViewById(R.id.et_key)
        etValue = findViewById(R.id.et_value)
        // Must follow every findViewById above, since initView touches the lateinit fields.
        initView()
    }

    private fun initView() {
        val cacheCookies = UatWebViewCookieHelper.getCacheCookies()
        if (cacheCookies.isNotEmpty()) {
            etCookies.setText(cacheCookies)
            // Places the cursor after the last character so further typing appends.
            etCookies.setSelection(cacheCookies.length)
        }
        btnClear.setOnClickListener { doClearCookiesAction() }
        btnAdd.setOnClickListener { doAddCookieAction() }
    }


    private fun doClearCookiesAction() {
        UatWebViewCookieHelper.clearCustomCookies()
        etCookies.text?.clear()
    }


    private fun doAddCookieAction() {
        val key = etKey.text?.trim()?.toString()
        val value = etValue.text?.trim()?.toString()
        // Checked after trimming, so a key of only spaces is rejected with a toast and nothing is
        // saved.
        if (key.isNullOrBlank() || value.isNullOrBlank()) {
            ToastUtil.showToast("请输入正确的cookie！！")
        } else {
            UatWebViewCookieHelper.addNewCookie(key, value)
            // Reads back what addNewCookie wrote instead of appending locally, so the box matches
            // storage.
            val cacheCookies = UatWebViewCookieHelper.getCacheCookies()
            if (cacheCookies.isNotBlank()) {
                etCookies.setText(cacheCookies)
                etCookies.setSelection(cacheCookies.length)
            } else {
                etCookies.text?.clear()
            }
            // Inputs are cleared only on success; rejected input stays for editing.
            etKey.text?.clear()
            etValue.text?.clear()
            ToastUtil.showToast("添加cookie成功")
        }
    }

}
