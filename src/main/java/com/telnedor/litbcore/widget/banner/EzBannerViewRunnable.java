/*
 * Runnable that carries an EzBannerView and an integer task kind, so one class can serve several
 * posted tasks. Each run is forwarded to a static EzBannerView method.
 */
package com.telnedor.litbcore.widget.banner;

public final class EzBannerViewRunnable implements Runnable {
    public final int taskKind;
    public final EzBannerView bannerView;

    public EzBannerViewRunnable(EzBannerView bannerView, int taskKind) {
        this.taskKind = taskKind;
        this.bannerView = bannerView;
    }

    @Override
    public final void run() {
        // Kinds 0 and 1 have their own handlers; any other value falls to the default one.
        switch (this.taskKind) {
            case 0:
                EzBannerView.runFirstPostedTask(this.bannerView);
                return;
            case 1:
                EzBannerView.runSecondPostedTask(this.bannerView);
                return;
            default:
                EzBannerView.runDefaultPostedTask(this.bannerView);
                return;
        }
    }
}
