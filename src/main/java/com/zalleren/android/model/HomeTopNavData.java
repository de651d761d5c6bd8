/*
 * Describes one top-navigation category tab and decides which fragment class the pager builds for
 * it. The choice rests on categoryId alone.
 */
package com.zalleren.android.model;

import android.os.Bundle;

import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.ui.adapter.FragmentPagerItemAdapter;
import com.zalleren.android.ui.fragment.HomePromotionFragment;
import com.zalleren.android.ui.fragment.HomeWaterfallFragment;

public class HomeTopNavData implements FragmentPagerItemAdapter.Item {

    public String categoryIcon;
    public String categoryId;
    public String categoryName;

    /**
     * Promotion categories open the big promotion page, all others the waterfall list.
     *
     * @return The Fragment build info
     */
    @Override
    public FragmentPagerItemAdapter.FragmentBuildInfo getFragmentBuildInfo() {
        FragmentPagerItemAdapter.FragmentBuildInfo info;
        // Only these two fixed ids take the promotion branch. The literal-first equals handles a
        // null categoryId without throwing and sends it to the waterfall branch.
        if ("5999".equals(categoryId) || "11293".equals(categoryId)) {
            Bundle args = new Bundle();
            // The promotion fragment receives the deep-link URL under the key "url" through its
            // arguments bundle.
            args.putString("url", ParseDeepLinkActivity.DEEPLINK_URL_BIGPROMOTION);
            info = new FragmentPagerItemAdapter.FragmentBuildInfo(
                    HomePromotionFragment.class, args);
        } else {
            // The waterfall fragment gets no arguments, so it must not expect a bundle.
            info = new FragmentPagerItemAdapter.FragmentBuildInfo(HomeWaterfallFragment.class, null);
        }
        return info;
    }
}
