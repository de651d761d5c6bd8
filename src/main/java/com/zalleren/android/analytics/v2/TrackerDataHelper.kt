/*
 * Keeps a registry that maps a screen's key to the TrackerEvent naming that screen for analytics.
 * initialize fills it from a fixed table, queryTrackerEvent reads an entry, and updateTrackEvent
 * stores or replaces one. All three share the single map held by this object. initialize has to
 * run before lookups can find anything. A caller that changes a returned event also changes the
 * stored one.
 */
package com.zalleren.android.analytics.v2

import com.zalleren.android.business.account.view.MyLitbNewFragmentFeatureBV2
import com.zalleren.android.business.address.v2.AddressActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.checkout.coupon.CouponsActivity
import com.zalleren.android.business.communityv2.CommunityExploreFragment
import com.zalleren.android.business.communityv2.CommunityRecommendFragment
import com.zalleren.android.business.communityv2.TweetDetailActivity
import com.zalleren.android.business.flash.FlashDealActivity
import com.zalleren.android.business.flash.alias.FlashSaleActivity
import com.zalleren.android.business.home.HomeFragment
import com.zalleren.android.business.listing.ProductListActivity
import com.zalleren.android.business.mine.FavouriteBActivity
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.order.v2.LogisticsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.business.review.BabyReviewActivityV2
import com.zalleren.android.business.review.ReviewTogetherActivity
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.review.v2.ReviewResultActivity
import com.zalleren.android.business.review.v2.WritePackageReviewActivity
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.ui.activity.BrowseHistoryActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.SettingsActivity

import kotlin.jvm.JvmStatic

object TrackerDataHelper {

    /**
     * Insertion-ordered map from key to event. queryTrackerEvent hands out the stored TrackerEvent
     * instances themselves, so changes made to a returned event also change the stored entry.
     */
    private val screenList: MutableMap<String, TrackerEvent> = mutableMapOf()

    @JvmStatic
    fun queryTrackerEvent(key: String?): TrackerEvent? {
        // A null key and a key with no entry both give null, so callers must handle a screen that
        // is not registered.
        return key?.let { screenList[it] }
    }

    @JvmStatic
    fun updateTrackEvent(event: TrackerEvent) {
        // Keys by screenName, whereas initialize keys by canonical class name. An update therefore
        // replaces an initialized entry only when the event's screenName equals that class name;
        // otherwise it adds a new key. A later event with the same screenName overwrites the
        // earlier one.
        screenList[event.screenName] = event
    }

    /**
     * Each entry pairs the class-name key with a TrackerEvent whose first argument is screenClass
     * and second is screenName. For example, HomeFragment gets its canonical name as screenClass,
     * "home" as screenName, and an empty event. Calling this again replaces every listed entry
     * with a fresh event, which drops any properties added to the old one.
     */
    fun initialize(){
        screenList[HomeFragment::class.java.canonicalName] = TrackerEvent(HomeFragment::class.java.canonicalName,"home")
        screenList[CommunityRecommendFragment::class.java.canonicalName] = TrackerEvent(CommunityRecommendFragment::class.java.canonicalName,"community.reviews")
        screenList[CommunityExploreFragment::class.java.canonicalName] = TrackerEvent(CommunityExploreFragment::class.java.canonicalName, "community.intrends")
        screenList[FlashDealActivity::class.java.canonicalName] = TrackerEvent(FlashDealActivity::class.java.canonicalName, "flashsale")
        screenList[FlashSaleActivity::class.java.canonicalName] = TrackerEvent(FlashDealActivity::class.java.canonicalName, "flashsale")
        screenList[AddressListActivity::class.java.canonicalName] = TrackerEvent(AddressListActivity::class.java.canonicalName, "placeorder.addressadmin")
        screenList[AddressActivity::class.java.canonicalName] = TrackerEvent(AddressActivity::class.java.canonicalName, "account.editaddress")
        screenList[CouponsActivity::class.java.canonicalName] = TrackerEvent(CouponsActivity::class.java.canonicalName, "placeorder.selectcoupon")
        screenList[OrderListActivityV2::class.java.canonicalName] = TrackerEvent(OrderListActivityV2::class.java.canonicalName, "order.orderlist")
        screenList[OrderDetailActivityV2::class.java.canonicalName] = TrackerEvent(OrderDetailActivityV2::class.java.canonicalName, "order.orderdetail")
        screenList[LogisticsActivity::class.java.canonicalName] = TrackerEvent(LogisticsActivity::class.java.canonicalName, "order.tracking")
        screenList[WritePackageReviewActivity::class.java.canonicalName] = TrackerEvent(WritePackageReviewActivity::class.java.canonicalName, "order.writereview")
        // Fragments are keyed the same way as activities, by canonical class name.
        screenList[MyLitbNewFragmentFeatureBV2::class.java.canonicalName] = TrackerEvent(MyLitbNewFragmentFeatureBV2::class.java.canonicalName, "account.home")
        screenList[SettingsActivity::class.java.canonicalName] = TrackerEvent(SettingsActivity::class.java.canonicalName, "account.setting")
        screenList[MyAccountActivity::class.java.canonicalName] = TrackerEvent(MyAccountActivity::class.java.canonicalName,"account.setting.account")
        screenList[ReviewsPostsActivityV2::class.java.canonicalName] = TrackerEvent(ReviewsPostsActivityV2::class.java.canonicalName,"account.myreiews")
        screenList[BrowseHistoryActivity::class.java.canonicalName] = TrackerEvent(BrowseHistoryActivity::class.java.canonicalName,"account.viewhistory")
        screenList[ProductListActivity::class.java.canonicalName] = TrackerEvent(ProductListActivity::class.java.canonicalName,"listing.searchresult")
        screenList[SearchWordsActivity::class.java.canonicalName] = TrackerEvent(SearchWordsActivity::class.java.canonicalName,"listing.searchword")
        screenList[ReviewTogetherActivity::class.java.canonicalName] = TrackerEvent(ReviewTogetherActivity::class.java.canonicalName,"product.reviewlist")
        // Both review list screens report the same screen name, product.reviewlist, so a report
        // cannot tell them apart by name; only the key and screenClass differ.
        screenList[BabyReviewActivityV2::class.java.canonicalName] = TrackerEvent(BabyReviewActivityV2::class.java.canonicalName,"product.reviewlist")
        screenList[NotificationActivity::class.java.canonicalName] = TrackerEvent(NotificationActivity::class.java.canonicalName,"notifcationcenter")
        screenList[ReviewResultActivity::class.java.canonicalName] = TrackerEvent(ReviewResultActivity::class.java.canonicalName,"review.success")
        screenList[ProductDetailActivity::class.java.canonicalName] = TrackerEvent(ProductDetailActivity::class.java.canonicalName,"product.detail")
        screenList[FavouriteBActivity::class.java.canonicalName] = TrackerEvent(FavouriteBActivity::class.java.canonicalName,"account.favourite")
        // A screen added to this table needs its class imported above. It also needs a distinct
        // screen name if reports must tell it apart from the others.
        screenList[TweetDetailActivity::class.java.canonicalName] = TrackerEvent(TweetDetailActivity::class.java.canonicalName,"community_tweets")
    }
}
