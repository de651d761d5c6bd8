/*
 * Adapts one of three zero-argument factory calls to Kotlin's Function0, picked by kind, so it can
 * supply a lazy value.
 */
package com.zalleren.android.ui.activity;

import com.zalleren.grpc.GrpcRequest;

import kotlin.jvm.functions.Function0;

public final class SwitchedFunction0 implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchedFunction0(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 and 1 need the matching activity as target and any other kind needs a
        // GrpcRequest; a mismatch throws ClassCastException.
        switch (this.kind) {
            case 0:
                return NickNameChangeActivity.createLazyValue((NickNameChangeActivity) this.target);
            case 1:
                return PasswordChangeActivity.createLazyValue((PasswordChangeActivity) this.target);
            default:
                return GrpcRequest.createLazyValue((GrpcRequest) this.target);
        }
    }
}
