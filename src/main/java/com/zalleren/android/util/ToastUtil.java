/*
 * Shows toasts through two cached Toast objects that are reused by updating their text and
 * duration. The toast field serves showToast, showLongToast and showImmediately with the
 * application context, and showThreadSecurity moves calls made off the main thread onto it. mToast
 * serves the showMessage overloads, built with the first context passed, and cancelToast clears
 * only mToast.
 */
package com.zalleren.android.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

public class ToastUtil {

    private static final Handler handler = new Handler(Looper.getMainLooper());
    private static Toast toast;

    private static Toast mToast;

    /**
     * Does not switch threads; it shows on whatever thread calls it.
     */
    public static void showImmediately(CharSequence msg, int duration) {
        show(msg, duration);
    }

    public static void cancelToast() {
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

    /**
     * The first call creates the toast; later calls update and show that same instance again.
     */
    private static void show(CharSequence msg, int duration) {
        if (toast == null) {
            toast = Toast.makeText(AppUtil.getAppContext(), msg, duration);
        } else {
            toast.setText(msg);
            toast.setDuration(duration);
        }
        toast.show();
    }

    public static void showLongToast(int resId) {
        showThreadSecurity(AppUtil.getAppContext().getResources().getText(resId), Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, String msg) {
        showMessage(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showMessageDelay(final Context context, @StringRes final int resId, final int duration, long delayMillis) {
        // The no-argument Handler posts to the calling thread's Looper, so the calling thread
        // needs one.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                showMessage(context, resId, duration);
            }
        }, delayMillis);
    }

    private static void showThreadSecurity(final CharSequence msg, final int duration) {
        // On the main thread it shows directly; from any other thread the call is posted to the
        // main-looper handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show(msg, duration);
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    showImmediately(msg, duration);
                }
            });
        }
    }

    public static void showToast(@StringRes int resId) {
        showThreadSecurity(AppUtil.getAppContext().getResources().getText(resId), Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, @StringRes int resId) {
        showMessage(context, resId, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String str){
        showThreadSecurity(str,Toast.LENGTH_LONG);
    }

    public static void showMessage(Context context, @StringRes int strId, int time) {
        // With no context the application context is used; if that is null too, nothing is shown.
        if (context != null) {
            showMessage(context, context.getResources().getString(strId), time);
        } else if (AppUtil.getAppContext() != null) {
            String str = AppUtil.getAppContext().getString(strId);
            showMessage(AppUtil.getAppContext(), str, time);
        }
    }

    public static void showToast(String msg){
        showThreadSecurity(msg,Toast.LENGTH_SHORT);
    }

    public static void showMessage(Context context, String msg, int time) {
        // The context matters only when mToast is first created; later calls reuse that toast
        // whatever context they pass.
        if (mToast != null) {
            mToast.setText(msg);
            mToast.setDuration(time);
        } else {
            mToast = Toast.makeText(context, msg, time);
        }
        mToast.show();
    }
}
