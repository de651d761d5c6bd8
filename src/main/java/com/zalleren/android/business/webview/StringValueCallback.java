/*
 * Web-view value callback that forwards a JavaScript result, cast to String, to one of two static
 * handlers of the web-view activity; two shared instances cover both modes.
 */
package com.zalleren.android.business.webview;

import android.webkit.ValueCallback;

public final class StringValueCallback implements ValueCallback {
    public static final StringValueCallback zeroCallback = new StringValueCallback(0);
    public static final StringValueCallback oneCallback = new StringValueCallback(1);
    public final int mode;

    public StringValueCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(Object value) {
        // Mode 0 passes the value to onCallH5ActionResult, any other mode to executeH5Call; a
        // non-String value throws ClassCastException.
        switch (this.mode) {
            case 0:
                LitbWebViewActivity.onCallH5ActionResult((String) value);
                break;
            default:
                LitbWebViewActivity.executeH5Call((String) value);
                break;
        }
    }
}
