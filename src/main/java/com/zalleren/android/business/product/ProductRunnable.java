/*
 * Runs one of two static ProductActivity tasks when executed. Id 0 invokes descRequestLambda47
 * with the target as a Function0, and any other id invokes loadAttachedPkgZipLambda59 with the
 * target as a String.
 */
package com.zalleren.android.business.product;

import kotlin.jvm.functions.Function0;

/** Shared runnable; classId selects the target handler. */
public final class ProductRunnable implements Runnable {
    public final int classId;
    public final Object target;

    public ProductRunnable(Object target, int classId) {
        this.classId = classId;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ProductActivity.descRequestLambda47((Function0) this.target);
                return;
            default:
                ProductActivity.loadAttachedPkgZipLambda59((String) this.target);
                return;
        }
    }
}
