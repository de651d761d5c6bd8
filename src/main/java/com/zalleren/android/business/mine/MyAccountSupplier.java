/*
 * A Function0 that, when invoked, calls one of two static MyAccountActivity callbacks with the
 * captured activity and returns that callback's result unchanged.
 */
package com.zalleren.android.business.mine;

import kotlin.jvm.functions.Function0;

public final class MyAccountSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ MyAccountActivity f$0;

    public /* synthetic */ MyAccountSupplier(MyAccountActivity myAccountActivity, int classId) {
        this.$r8$classId = classId;
        this.f$0 = myAccountActivity;
    }

    @Override
    public final Object invoke() {
        // Id 0 calls onLoadProfileError, and any other id calls onLogOffComplete.
        switch (this.$r8$classId) {
            case 0:
                return MyAccountActivity.onLoadProfileError(this.f$0);
            default:
                return MyAccountActivity.onLogOffComplete(this.f$0);
        }
    }
}
