/*
 * A zero-argument function that calls reloadRecommentProfile on one of two MyAccountActivity inner
 * types and returns the result.
 */
package com.zalleren.android.business.mine;

import kotlin.jvm.functions.Function0;

public final class NestedAccountSupplier implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object f$0;

    public /* synthetic */ NestedAccountSupplier(Object obj, int classId) {
        this.$r8$classId = classId;
        this.f$0 = obj;
    }

    @Override
    public final Object invoke() {
        // Id 0 needs f$0 to be a MyAccountActivity$1, and every other id needs a
        // MyAccountActivity$3; because the field is typed Object, a mismatch fails only here.
        switch (this.$r8$classId) {
            case 0:
                return MyAccountActivity$1.reloadRecommentProfile((MyAccountActivity$1) this.f$0);
            default:
                return MyAccountActivity$3.reloadRecommentProfile((MyAccountActivity$3) this.f$0);
        }
    }
}
