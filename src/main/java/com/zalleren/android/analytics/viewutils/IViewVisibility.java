package com.zalleren.android.analytics.viewutils;

/**
 * A list adapter whose rows report their impressions: it keeps whether its view is shown and
 * whether it may report now.
 */
public interface IViewVisibility {

    int getViewVisibility();

    void setViewVisibility(int visibility);

    /** True when the view shows again after being hidden, so its impressions count again. */
    boolean reAppear();

    boolean reportable();

    void setReportable(boolean reportable);
}
