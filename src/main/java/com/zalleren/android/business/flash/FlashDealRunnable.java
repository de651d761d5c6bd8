package com.zalleren.android.business.flash;

/**
 * @file FlashDealRunnable
 * @brief the flash deal runnable
 */
public final class FlashDealRunnable implements Runnable {

    public final int kind;
    public final FlashDealActivity activity;
    public final int position;

    public FlashDealRunnable(FlashDealActivity activity, int position, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void run() {
        // Only kind 0 calls selectSession, and every other kind calls selectCategory. Both get the
        // position captured at construction, so a later change in position is not seen here.
        switch (kind) {
            case 0:
                FlashDealActivity.selectSession(this.activity, this.position);
                return;
            default:
                FlashDealActivity.selectCategory(this.activity, this.position);
                return;
        }
    }
}
