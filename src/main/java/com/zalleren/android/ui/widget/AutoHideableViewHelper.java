package com.zalleren.android.ui.widget;

/**
 * Helper a product list keeps for a view that hides itself while the list scrolls. The lists only
 * release it when they are destroyed; none of them creates one, so it holds nothing to release.
 */
public class AutoHideableViewHelper {

    public void releaseResource() {
    }
}
