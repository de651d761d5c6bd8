/*
 * Receives the page index each time the snap scroller settles and passes it, with the stored
 * LineDotBannerIndicator, to one of two static ProductAdapter handlers. Id 0 runs
 * doFullReplaceLayoutLambda6 and any other id runs addPackageZipInfoViewLambda93.
 */
package com.zalleren.android.business.product.adapter;

import com.telnedor.litbcore.widget.banner.indicator.LineDotBannerIndicator;
import com.zalleren.android.util.SnapPagerScrollListener;

/** Shared snap listener; classId selects the target handler. */
public final class SnapIndicatorListener implements SnapPagerScrollListener.OnChangeListener {
    public final int classId;
    public final LineDotBannerIndicator indicator;

    public SnapIndicatorListener(LineDotBannerIndicator lineDotBannerIndicator, int classId) {
        this.classId = classId;
        this.indicator = lineDotBannerIndicator;
    }

    @Override
    public final void onSnapped(int i) {
        switch (this.classId) {
            case 0:
                ProductAdapter.doFullReplaceLayoutLambda6(this.indicator, i);
                return;
            default:
                ProductAdapter.addPackageZipInfoViewLambda93(this.indicator, i);
                return;
        }
    }
}
