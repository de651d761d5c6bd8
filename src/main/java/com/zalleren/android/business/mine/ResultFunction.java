/*
 * A single-argument function with three shared instances, each bound to one static handler. Two of
 * them take a String and the third takes a Boolean, and the handler's result is returned as is.
 */
package com.zalleren.android.business.mine;

import com.zalleren.android.ui.activity.PasswordChangeActivity;
import com.zalleren.android.ui.activity.RootActivity;

import kotlin.jvm.functions.Function1;

public final class ResultFunction implements Function1 {
    public static final ResultFunction ACCOUNT_FN = new ResultFunction(0);
    public static final ResultFunction PASSWORD_FN = new ResultFunction(1);
    /**
     * Id 2 lands in the default branch, as would any other id passed to the public constructor.
     */
    public static final ResultFunction ROOT_FN = new ResultFunction(2);
    public final /* synthetic */ int $r8$classId;

    public ResultFunction(int classId) {
        this.$r8$classId = classId;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                return MyAccountActivity.showLogOffToast((String) obj);
            case 1:
                return PasswordChangeActivity.showErrorToast((String) obj);
            default:
                return RootActivity.saveCanUseGooglePay((Boolean) obj);
        }
    }
}
