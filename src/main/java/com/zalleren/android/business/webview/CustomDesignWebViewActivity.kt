/*
 * Makes back navigation step through the web page history before the screen closes, and redoes the
 * bottom layout each time window focus changes. The back press and the back key both go back in
 * webView when it can, and otherwise leave the screen. On a focus change, the navigation bar
 * height is measured once and used twice: as part of the keyboard helper's offset and as the
 * container's bottom padding.
 */
package com.zalleren.android.business.webview

import android.view.KeyEvent
import com.telnedor.litbcore.utils.getDp
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.WebViewKeyboardUtils

/**
 * Custom Design H5
 */
class CustomDesignWebViewActivity : WebViewCookiesActivity(){

    override fun onBackPressed() {
        // webView may be null, and then the elvis branch falls back to the default back behavior.
        webView?.run {
            if (canGoBack()) {
                goBack()
            } else {
                super.onBackPressed()
            }
        } ?: run {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        val handled: Boolean
        // Only the first back key event counts; repeats from a held key go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK
            && null != event
            && event.repeatCount == 0
        ) {
            if (null != webView && webView.canGoBack()) {
                webView.goBack()
            } else {
                finish()
            }
            handled = false
        } else {
            handled = super.onKeyDown(keyCode, event)
        }
        return handled
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // For example, a visible 100px bar gives a keyboard offset of getDp(48)+100 and a bottom
        // padding of 100; a hidden bar gives getDp(48) and no padding.
        val navBarHeight = if (AppUtil.isNavBarVisible(this)) {
            AppUtil.getNavigationBarHeight(this)
        } else 0
        //设置键盘回调
        WebViewKeyboardUtils.assistActivity(this, getDp(48) + navBarHeight)
        //设置webview容器背景色
        webViewContainer.setBackgroundColor(resources.getColor(R.color.white))
        webViewContainer.setPadding(0, 0, 0, navBarHeight)
    }
}
