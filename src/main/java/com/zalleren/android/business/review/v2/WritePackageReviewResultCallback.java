/*
 * Receives Activity Result API callbacks for the package review screen and hands each to a static
 * WritePackageReviewActivity handler. The selector must match the contract the launcher was
 * registered with, because it decides the cast: Boolean for one permission, Map for several,
 * ActivityResult for a capture, and List for picked pictures.
 */
package com.zalleren.android.business.review.v2;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.List;
import java.util.Map;

public final class WritePackageReviewResultCallback implements ActivityResultCallback {
    public final int selector;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewResultCallback(WritePackageReviewActivity writePackageReviewActivity, int selector) {
        this.selector = selector;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Selectors 0 to 2 are exact; 3 and any other value are treated as a picked-pictures list.
        switch (this.selector) {
            case 0:
                WritePackageReviewActivity.onPermissionResult(this.activity, (Boolean) obj);
                return;
            case 1:
                WritePackageReviewActivity.onPermissionsResult(this.activity, (Map) obj);
                return;
            case 2:
                WritePackageReviewActivity.onCaptureResult(this.activity, (ActivityResult) obj);
                return;
            default:
                WritePackageReviewActivity.onPicturesPicked(this.activity, (List) obj);
                return;
        }
    }
}
