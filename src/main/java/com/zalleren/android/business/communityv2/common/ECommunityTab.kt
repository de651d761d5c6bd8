/*
 * Defines the community screen's tabs and maps a tab or a tab position to its label, tracking
 * string and fragment. getCommunityTabs reverses declaration order, so position 0 is REVIEWS and
 * position 1 is CUSTOMERS_PICKS; getTrackParams reads that same order.
 */
package com.zalleren.android.business.communityv2.common

import android.content.Context

import androidx.fragment.app.Fragment

import com.zalleren.android.R
import com.zalleren.android.business.communityv2.CommunityExploreFragment
import com.zalleren.android.business.communityv2.CommunityRecommendFragment

enum class ECommunityTab(val tabANameResId: Int, val tabBNameResId: Int) {
    CUSTOMERS_PICKS(R.string.customers_picks,R.string.customers_picks),
    REVIEWS(R.string.community_reviews, R.string.discover);

    companion object {
        fun getCommunityTabs() = ECommunityTab.values().toList().reversed()

        fun getTabName(context: Context?, tab: ECommunityTab?): String {
            // Only tabBNameResId is read. A null tab falls back to REVIEWS, and a null context
            // yields an empty string.
            return context?.getString((tab ?: REVIEWS).tabBNameResId) ?: ""
        }

        fun getTrackParams(index: Int): String {
            // An out-of-range index falls back to REVIEWS. For example, index 5 gives
            // "community|discover".
            return when (getCommunityTabs().getOrNull(index) ?: REVIEWS) {
                CUSTOMERS_PICKS -> "community|customer'spicks"
                REVIEWS -> "community|discover"
            }
        }
        fun newInstance(tab: ECommunityTab): Fragment {
            return when (tab) {
                CUSTOMERS_PICKS -> CommunityExploreFragment.newInstance()
                REVIEWS -> CommunityRecommendFragment.newInstance()
            }
        }
    }
}
