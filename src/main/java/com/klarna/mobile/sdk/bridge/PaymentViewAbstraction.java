package com.klarna.mobile.sdk.bridge;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * What the payments controller needs of a payment view: its context, category, state, and a place
 * for the WebView.
 */
public interface PaymentViewAbstraction {

    Context getContext();

    String getCategory();

    boolean isAvailable();

    boolean isLoaded();

    void addView(View child, ViewGroup.LayoutParams params);
}
