package com.zalleren.android.analytics.v2

import kotlin.jvm.JvmStatic

object TrackerDataHelper {

    /**
     * Keyed by a screen's canonical class name; a later put for the same key replaces the earlier
     * event.
     */
    private val screenList: MutableMap<String, TrackerEvent> = mutableMapOf()

    @JvmStatic
    fun queryTrackerEvent(key: String?): TrackerEvent? {
        return key?.let { screenList[it] }
    }

    @JvmStatic
    fun updateTrackEvent(event: TrackerEvent) {
        screenList[event.screenName] = event
    }

    /**
     * Screens are named by their canonical class names as text, so this table builds without the
     * screen classes (each of them reaches it through its base class).
     *
     * Fills the table once with every tracked screen; calling it again overwrites entries with
     * these defaults and drops any change made through updateTrackEvent.
     */
    fun initialize(){
        screenList["com.zalleren.android.business.home.HomeFragment"] = TrackerEvent("com.zalleren.android.business.home.HomeFragment","home")
        screenList["com.zalleren.android.business.communityv2.CommunityRecommendFragment"] = TrackerEvent("com.zalleren.android.business.communityv2.CommunityRecommendFragment","community.reviews")
        screenList["com.zalleren.android.business.communityv2.CommunityExploreFragment"] = TrackerEvent("com.zalleren.android.business.communityv2.CommunityExploreFragment", "community.intrends")
        screenList["com.zalleren.android.business.flash.FlashDealActivity"] = TrackerEvent("com.zalleren.android.business.flash.FlashDealActivity", "flashsale")
        // Registered under FlashSaleActivity's name but built with FlashDealActivity's class name,
        // so both screens resolve to an event whose first field names FlashDealActivity.
        screenList["com.zalleren.android.business.flash.alias.FlashSaleActivity"] = TrackerEvent("com.zalleren.android.business.flash.FlashDealActivity", "flashsale")
        screenList["com.zalleren.android.business.address.v2.AddressListActivity"] = TrackerEvent("com.zalleren.android.business.address.v2.AddressListActivity", "placeorder.addressadmin")
        screenList["com.zalleren.android.business.address.v2.AddressActivity"] = TrackerEvent("com.zalleren.android.business.address.v2.AddressActivity", "account.editaddress")
        screenList["com.zalleren.android.business.checkout.coupon.CouponsActivity"] = TrackerEvent("com.zalleren.android.business.checkout.coupon.CouponsActivity", "placeorder.selectcoupon")
        screenList["com.zalleren.android.business.order.v2.OrderListActivityV2"] = TrackerEvent("com.zalleren.android.business.order.v2.OrderListActivityV2", "order.orderlist")
        screenList["com.zalleren.android.business.order.v2.OrderDetailActivityV2"] = TrackerEvent("com.zalleren.android.business.order.v2.OrderDetailActivityV2", "order.orderdetail")
        screenList["com.zalleren.android.business.order.v2.LogisticsActivity"] = TrackerEvent("com.zalleren.android.business.order.v2.LogisticsActivity", "order.tracking")
        screenList["com.zalleren.android.business.review.v2.WritePackageReviewActivity"] = TrackerEvent("com.zalleren.android.business.review.v2.WritePackageReviewActivity", "order.writereview")
        screenList["com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2"] = TrackerEvent("com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2", "account.home")
        screenList["com.zalleren.android.ui.activity.SettingsActivity"] = TrackerEvent("com.zalleren.android.ui.activity.SettingsActivity", "account.setting")
        screenList["com.zalleren.android.business.mine.MyAccountActivity"] = TrackerEvent("com.zalleren.android.business.mine.MyAccountActivity","account.setting.account")
        screenList["com.zalleren.android.business.review.ReviewsPostsActivityV2"] = TrackerEvent("com.zalleren.android.business.review.ReviewsPostsActivityV2","account.myreiews")
        screenList["com.zalleren.android.ui.activity.BrowseHistoryActivity"] = TrackerEvent("com.zalleren.android.ui.activity.BrowseHistoryActivity","account.viewhistory")
        screenList["com.zalleren.android.business.listing.ProductListActivity"] = TrackerEvent("com.zalleren.android.business.listing.ProductListActivity","listing.searchresult")
        screenList["com.zalleren.android.business.searchv2.SearchWordsActivity"] = TrackerEvent("com.zalleren.android.business.searchv2.SearchWordsActivity","listing.searchword")
        // This screen and the next share the "product.reviewlist" name, so both report as one
        // screen.
        screenList["com.zalleren.android.business.review.ReviewTogetherActivity"] = TrackerEvent("com.zalleren.android.business.review.ReviewTogetherActivity","product.reviewlist")
        screenList["com.zalleren.android.business.review.BabyReviewActivityV2"] = TrackerEvent("com.zalleren.android.business.review.BabyReviewActivityV2","product.reviewlist")
        screenList["com.zalleren.android.ui.activity.NotificationActivity"] = TrackerEvent("com.zalleren.android.ui.activity.NotificationActivity","notifcationcenter")
        screenList["com.zalleren.android.business.review.v2.ReviewResultActivity"] = TrackerEvent("com.zalleren.android.business.review.v2.ReviewResultActivity","review.success")
        screenList["com.zalleren.android.business.product.detail.ProductDetailActivity"] = TrackerEvent("com.zalleren.android.business.product.detail.ProductDetailActivity","product.detail")
        screenList["com.zalleren.android.business.mine.FavouriteBActivity"] = TrackerEvent("com.zalleren.android.business.mine.FavouriteBActivity","account.favourite")
        screenList["com.zalleren.android.business.communityv2.TweetDetailActivity"] = TrackerEvent("com.zalleren.android.business.communityv2.TweetDetailActivity","community_tweets")
    }
}
