/*
 * Runs one of three static ProductAdapter tasks for a review or Q&A row, passing the stored
 * ProductReviewQaModel and BaseViewHolder. Id 0 calls convertLambda94, id 1 calls
 * fulfillReviewQuestItemLambda73, and any other id calls convertLambda98.
 */
package com.zalleren.android.business.product.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zalleren.android.business.product.services.ProductReviewQaModel;

/** Shared runnable; classId selects the target handler. */
public final class ReviewQaRunnable implements Runnable {
    public final int classId;
    public final BaseViewHolder holder;
    public final ProductReviewQaModel model;

    /**
     * Both references are captured when the task is created but read only when run() executes,
     * which may be later if the task is posted.
     */
    public ReviewQaRunnable(ProductReviewQaModel productReviewQaModel, BaseViewHolder baseViewHolder, int classId) {
        this.classId = classId;
        this.model = productReviewQaModel;
        this.holder = baseViewHolder;
    }

    @Override
    public final void run() {
        switch (this.classId) {
            case 0:
                ProductAdapter.convertLambda94(this.model, this.holder);
                return;
            case 1:
                ProductAdapter.fulfillReviewQuestItemLambda73(this.model, this.holder);
                return;
            default:
                ProductAdapter.convertLambda98(this.model, this.holder);
                return;
        }
    }
}
