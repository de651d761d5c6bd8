package com.facebook;

import android.content.Context;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.telnedor.litbcore.utils.LogUtils;
import com.zalleren.android.analytics.bean.CTRLogBean;
import com.zalleren.android.api.HttpException;
import com.zalleren.android.api.LitbError;
import com.zalleren.android.api.LitbResponse;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Statement sequences the app's build shrinker outlined into this class (app code, not part of
 * the Facebook SDK).
 */
public final class ViewLogHelpers {
    private ViewLogHelpers() {
    }

    /** Sets the text colour from a colour resource. */
    public static void setTextColorRes(Context context, @ColorRes int colorRes, TextView textView) {
        textView.setTextColor(context.getResources().getColor(colorRes));
    }

    /** Appends the price and the suffix; returns the whole text. */
    public static String appendPrice(StringBuilder builder, double price, String suffix) {
        return builder.append(price).append(suffix).toString();
    }

    /** The holder's 1-based position (plus offset - 1) as text. */
    public static String positionText(BaseViewHolder holder, int offset) {
        return String.valueOf(holder.getLayoutPosition() + offset);
    }

    /**
     * Checks the non-null parameter named paramName, then makes the click/show log bean of
     * page, entity and area.
     */
    public static CTRLogBean checkedCtrLogBean(Object param, String paramName, String page, String entity, String area) {
        if (param == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + paramName);
        }
        return new CTRLogBean(page, entity, area);
    }

    /** An HttpException of code and message, logged. */
    public static HttpException loggedHttpException(int code, String message) {
        HttpException exception = new HttpException(code, message);
        LogUtils.printException(exception);
        return exception;
    }

    /** Logs logged and hands error, wrapped with response, to failure. */
    public static void logAndFail(LitbError.Companion companion, Throwable error, LitbResponse response,
            Function1<? super LitbError, Unit> failure, Throwable logged) {
        LogUtils.printException(logged);
        failure.invoke(companion.wrap(error, response));
    }
}
