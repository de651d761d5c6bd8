/*
 * Adapts one of three single-argument callbacks to Kotlin's Function1, picked by kind; the stored
 * context is the receiver and invoke passes its argument through.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;

import com.telnedor.litbcore.widget.ezdialog.EzDialog;
import com.zalleren.android.util.AppUtil;

import kotlin.jvm.functions.Function1;

public final class SwitchedFunction1 implements Function1 {
    public final int kind;
    public final Object context;

    public SwitchedFunction1(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke(Object argument) {
        // Kind 0 takes a String, kind 1 an Integer and any other kind an EzDialog; for 0 and 1 the
        // context must also be the matching activity, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NickNameChangeActivity.onTextCallback((NickNameChangeActivity) this.context, (String) argument);
            case 1:
                return NotificationActivity.onIntegerCallback((NotificationActivity) this.context, (Integer) argument);
            default:
                return AppUtil.onDialogCallback((Context) this.context, (EzDialog) argument);
        }
    }
}
