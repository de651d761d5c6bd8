/*
 * Shows a web page in a full-screen dialog. initView wires the close and convert buttons, then
 * initWebView sets the WebView's height to 80% of the screen height. It also installs a client
 * that shows the host activity's loading indicator while a page loads, and loads the URL from the
 * "url" argument.
 */
package com.zalleren.android.business.product.dialog

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.webview.LitbWebView
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.zalleren.android.ui.activity.BaseActivity

class SizeChartDialog : BaseFullScreenDialog() {

    private var webView: LitbWebView? = null

    override fun getLayoutId(): Int {
        return R.layout.dialog_webview_layout
    }

    override fun initView(contentView: View) {
        contentView.findViewById<View>(R.id.btn_close)?.setOnClickListener { v -> onCloseClick(this@SizeChartDialog, v) }
        contentView.findViewById<View>(R.id.v_convert)?.setOnClickListener { v -> onConvertClick(this@SizeChartDialog, v) }
        webView = contentView.findViewById(R.id.web_view)
        initWebView()
    }

    private fun initWebView() {
        // A null or non-positive screen height keeps the layout's own height. Otherwise a screen
        // of 2000 px, for example, gives a WebView 1600 px tall.
        val sHeight = getScreenHeight(this)
        sHeight?.let {
            if (it > 0) {
                webView?.layoutParams?.height = (it * 0.8).toInt();
            }
        }
        webView?.webViewClient = object : WebViewClient() {
            // Each cast runs only when the host is of that activity type, so the indicator is
            // hidden on either base class.
            override fun onPageFinished(view: WebView?, url: String?) {
                (activity as? BaseActivityV2)?.hideLoadingDialog()
                (activity as? BaseActivity)?.hideProgressBar();
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                (activity as? BaseActivityV2)?.showLoadingDialog()
                (activity as? BaseActivity)?.showProgressBar();
            }

            @Suppress("DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                LogUtils.d(url);
                // This defers to the default result, so the WebView loads the link itself and
                // logging is the only added step.
                return super.shouldOverrideUrlLoading(view, url)
            }
        }

        // Without a url argument nothing is loaded, so the WebView stays empty and no loading
        // indicator appears.
        arguments?.getString("url")?.let {
            LogUtils.d("SizeChartDialog url = ${it}");
            webView?.loadUrl(it);
        }
    }

    companion object {

        @JvmStatic
        fun onCloseClick(sizeChartDialog: SizeChartDialog, v: View) {
            sizeChartDialog.dismissAllowingStateLoss();
        }

        /**
         * Dismisses the dialog exactly as the close button does.
         */
        @JvmStatic
        fun onConvertClick(sizeChartDialog: SizeChartDialog, v: View) {
            sizeChartDialog.dismissAllowingStateLoss();

        }
    }


}
