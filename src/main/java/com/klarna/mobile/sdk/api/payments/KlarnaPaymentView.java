package com.klarna.mobile.sdk.api.payments;

import android.app.Application;
import android.content.Context;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.klarna.mobile.sdk.analytics.ErrorMessages;
import com.klarna.mobile.sdk.api.KlarnaMobileSDKCommon;
import com.klarna.mobile.sdk.api.KlarnaResourceEndpoint;
import com.klarna.mobile.sdk.bridge.PaymentViewAbstraction;
import com.klarna.mobile.sdk.core.communication.WebViewMessage;
import com.klarna.mobile.sdk.core.communication.constants.ComponentLifecycleMessages;
import com.klarna.mobile.sdk.internal.constants.SdkMethod;
import com.klarna.mobile.sdk.internal.util.TextUtils;
import com.klarna.mobile.sdk.payments.view.PaymentViewController;

import java.util.HashMap;
import java.util.Map;

/**
 * The pay-later payment view. It holds the wrapper WebView (through {@link PaymentViewController})
 * and sends the merchant's actions (initialize, load, authorize, finalize) to the wrapper; the
 * answers come back through the registered {@link KlarnaPaymentViewCallback}s.
 */
public class KlarnaPaymentView extends FrameLayout implements PaymentViewAbstraction {

    private static final String RECEIVER = "KlarnaPayments";

    private final String category;
    private final PaymentViewController controller;

    public KlarnaPaymentView(@NonNull Context context, @NonNull String category,
                             @Nullable KlarnaPaymentViewCallback callback) {
        super(context);
        if (KlarnaMobileSDKCommon.getApplication() == null
                && context.getApplicationContext() instanceof Application) {
            KlarnaMobileSDKCommon.INSTANCE.setApplication((Application) context.getApplicationContext());
        }
        this.category = category;
        controller = new PaymentViewController(this, KlarnaResourceEndpoint.Companion.getDefault());
        if (callback != null) {
            registerPaymentViewCallback(callback);
        }
    }

    @Override
    public String getCategory() {
        return category;
    }

    @Override
    public boolean isAvailable() {
        // The controller reads this while it is being built, before the field is set.
        return controller == null || controller.isAvailable();
    }

    @Override
    public boolean isLoaded() {
        return controller != null && controller.hasLoaded();
    }

    public void registerPaymentViewCallback(@NonNull KlarnaPaymentViewCallback callback) {
        controller.addCallback(callback);
    }

    public void unregisterPaymentViewCallback(@NonNull KlarnaPaymentViewCallback callback) {
        controller.removeCallback(callback);
    }

    /** Starts the session of [clientToken]; [returnUrl] brings the user back from other apps. */
    public void initialize(@NonNull String clientToken, @NonNull String returnUrl) {
        Map<String, String> params = new HashMap<>();
        params.put("clientToken", clientToken);
        params.put("returnUrl", returnUrl);
        params.put("category", category);
        controller.getBridge().setReturnUrl(returnUrl);
        send(SdkMethod.Initialize, params);
    }

    public void load(@Nullable String sessionData) {
        send(SdkMethod.Load, sessionParams(sessionData));
    }

    public void authorize(boolean autoFinalize, @Nullable String sessionData) {
        Map<String, String> params = sessionParams(sessionData);
        params.put("autoFinalize", String.valueOf(autoFinalize));
        send(SdkMethod.Authorize, params);
    }

    public void finalize(@Nullable String sessionData) {
        send(SdkMethod.Finalize, sessionParams(sessionData));
    }

    private Map<String, String> sessionParams(@Nullable String sessionData) {
        Map<String, String> params = new HashMap<>();
        if (sessionData != null) {
            params.put("sessionData", sessionData);
        }
        return params;
    }

    /**
     * Sends the action to the wrapper. Without a registered callback nobody would hear the answer,
     * so the action is not sent and the merchant gets nothing.
     */
    private void send(SdkMethod method, Map<String, String> params) {
        if (!controller.hasCallbacks()) {
            android.util.Log.e("KlarnaPaymentView", ErrorMessages.NO_CALLBACK_REGISTERED);
            return;
        }
        params.put("actionType", TextUtils.INSTANCE.formatName(method.name()));
        controller.handleMessage(new WebViewMessage(
                ComponentLifecycleMessages.actionToComponent,
                "Native",
                RECEIVER,
                WebViewMessage.Companion.generateUuid(),
                params));
    }
}
