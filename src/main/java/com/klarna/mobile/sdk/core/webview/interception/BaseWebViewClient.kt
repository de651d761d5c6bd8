package com.klarna.mobile.sdk.core.webview.interception

import android.content.Context
import android.webkit.WebViewClient
import com.klarna.mobile.sdk.internal.component.Component
import com.klarna.mobile.sdk.util.WeakReferenceDelegate
import java.lang.ref.WeakReference

/**
 * Base of the SDK's WebViewClients: a component of the SDK view it serves, holding its context weakly.
 */
internal abstract class BaseWebViewClient(component: Component?, context: Context) : WebViewClient(), Component {

    override var parentComponent: Component? by WeakReferenceDelegate(component)

    protected val contextReference = WeakReference(context)
}
