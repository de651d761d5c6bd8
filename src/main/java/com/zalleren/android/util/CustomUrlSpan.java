package com.zalleren.android.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * A link in a text that opens its URL inside the app (its VIEW handler), or in any browser when
 * the app has none for it.
 */
public class CustomUrlSpan extends ClickableSpan {

    private final Context activity;
    private final String url;

    public CustomUrlSpan(Context activity, String url) {
        this.activity = activity;
        this.url = url;
    }

    @Override
    public void onClick(@NonNull View widget) {
        if (activity == null || url == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppUtil.addSchemeForUrl(url)));
        intent.setPackage(activity.getPackageName());
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            intent.setPackage(null);
            try {
                activity.startActivity(intent);
            } catch (ActivityNotFoundException ignored) {
            }
        }
    }
}
