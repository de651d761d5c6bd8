/*
 * Feeds observed values for the package review screen into static WritePackageReviewActivity
 * handlers, with one observer class covering eight streams. The selector both picks the handler
 * and fixes the cast applied to the untyped value: Integer for progress, List for review items,
 * Boolean for loading, ReviewResultBean for submission, and kotlin Pair for upload results, item
 * updates, rating changes and image removal.
 */
package com.zalleren.android.business.review.v2;

import androidx.lifecycle.Observer;

import com.zalleren.android.business.review.v2.beans.ReviewResultBean;

import java.util.List;

import kotlin.Pair;

public final class WritePackageReviewObserver implements Observer {
    public final int selector;
    public final WritePackageReviewActivity activity;

    public WritePackageReviewObserver(WritePackageReviewActivity writePackageReviewActivity, int selector) {
        this.selector = selector;
        this.activity = writePackageReviewActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // A selector paired with the wrong value type throws ClassCastException at the cast,
        // before the handler runs. A null value passes every cast unchanged.
        switch (this.selector) {
            case 0:
                WritePackageReviewActivity.onProgressChanged(this.activity, (Integer) obj);
                return;
            case 1:
                WritePackageReviewActivity.onReviewItemsChanged(this.activity, (List) obj);
                return;
            case 2:
                WritePackageReviewActivity.onUploadResult(this.activity, (Pair) obj);
                return;
            case 3:
                WritePackageReviewActivity.onLoadingChanged(this.activity, (Boolean) obj);
                return;
            case 4:
                WritePackageReviewActivity.onItemUpdated(this.activity, (Pair) obj);
                return;
            case 5:
                WritePackageReviewActivity.onReviewSubmitted(this.activity, (ReviewResultBean) obj);
                return;
            case 6:
                WritePackageReviewActivity.onRatingChanged(this.activity, (Pair) obj);
                return;
            default:
                WritePackageReviewActivity.onImageRemoved(this.activity, (Pair) obj);
                return;
        }
    }
}
