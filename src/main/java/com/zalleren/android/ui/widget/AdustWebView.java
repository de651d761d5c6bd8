/*
 * WebView whose measured height can be pinned with setHeight, and whose overscroll-mode setter
 * tolerates the failures raised when no WebView provider can be loaded.
 */
package com.zalleren.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

public class AdustWebView extends WebView {
    private int mHeight = -1;

    public AdustWebView(Context context) {
        super(context);
    }

    public AdustWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdustWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // Width comes from normal measurement. An mHeight of -1, the initial value, keeps the
        // measured height; any other value replaces it, in pixels.
        height = mHeight == -1 ? height : mHeight;
        setMeasuredDimension(width, height);
    }

    public void setHeight(int v) {
        mHeight = v;
        // Requests a new layout so that onMeasure applies the value; passing -1 restores normal
        // measurement.
        requestLayout();
    }

    @Override
    public void setOverScrollMode(int mode) {
        try {
            super.setOverScrollMode(mode);
        } catch (Throwable t) {
            String message = Log.getStackTraceString(t);
            // Matching against the full stack-trace text means a listed cause nested anywhere in
            // the exception chain also counts; any other throwable is rethrown unchanged.
            if (message.contains("android.content.pm.PackageManager$NameNotFoundException")
                    || message.contains("java.lang.RuntimeException: Cannot load WebView")
                    || message.contains("android.webkit.WebViewFactory$MissingWebViewPackageException: Failed to load WebView provider: No WebView installed")) {
                t.printStackTrace();
            } else {
                throw t;
            }
        }
    }
}
