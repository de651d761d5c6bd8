/*
 * Debug screen whose text view, tapped at most once per 1000 ms through the throttled listener,
 * hands this activity to AutoLoginHelper's login-dialog check with the flag true, which the inline
 * comment calls dialog mode.
 */
package com.zalleren.android.test

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.autologin.AutoLoginHelper
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.extensions.setOnThrottleClickListener

class TestActivity:BaseActivityV2() {

    /**
     * The lookup runs on first access, so it only finds the view once setContentView has run in
     * onCreate.
     */
    private val tvTest:TextView by lazy{ findViewById(R.id.tvTest) }

    /**
     * Opens WebViewCookiesActivity on the url, passing a dark status-bar flag and the colour
     * resource id itself as the title background.
     */
    private fun startWebActivity(url:String){
        val intent = Intent(this@TestActivity,WebViewCookiesActivity::class.java)
        intent.putExtra("url",url)
        intent.putExtra("extra_status_dark",true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_test)
        tvTest.setOnThrottleClickListener(1000) {
            // 弹窗模式
            AutoLoginHelper.checkShowAuthLoginDialog(this@TestActivity, true)
        }
    }
}
