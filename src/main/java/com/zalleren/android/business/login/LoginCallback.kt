/*
 * LoginCallback watches a screen's lifecycle and, after a successful login, sends the user on
 * according to the source tag in LoginParams. withActivity must run before the owner's onCreate
 * for the entry tracking in fromLoad to fire, and before loginSuccess, which otherwise does
 * nothing. loginSuccess may show coupon popups and starts a background check-in refresh. It then
 * branches on fromType to open a screen, set an activity result or post an EventBus event. Last,
 * it posts the close and success events and finishes the activity.
 */
package com.zalleren.android.business.login

import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import androidx.core.os.bundleOf
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toSafeLong
import com.zalleren.android.R
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.account.view.HelpActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.home.HomePresenter
import com.zalleren.android.business.login.dialog.NewUserCouponUtil
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.mine.MyPointsActivity
import com.zalleren.android.business.order.v2.OrderDetailActivityV2
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.product.services.ProductDetailRepository
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.TicketsWebViewActivity
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.activity.RewardsAndCreditActivity
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.util.FileUtil
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * Registered as a lifecycle observer; if it is added after the owner is already created, the
 * lifecycle replays onCreate on registration, so fromLoad still runs once.
 */
class LoginCallback : DefaultLifecycleObserver {

    /**
     * Used only by the FROM_FAV branch, from a background coroutine.
     */
    private val favRepository = ProductDetailRepository()
    /**
     * Created on first use, which happens inside the IO coroutine of updateCheckInPointStatus;
     * Kotlin's default lazy is synchronized, so concurrent first calls build one instance.
     */
    private val presenter by lazy { HomePresenter(null) }
    /**
     * Held weakly so this callback does not keep a finished activity alive; null until
     * withActivity is called.
     */
    private var activity: WeakReference<Activity>? = null
    /**
     * Read by both fromLoad and loginSuccess; stays null until withActivity, and both methods
     * return early in that case.
     */
    private var params: LoginParams? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        fromLoad()
    }

    /**
     * Only the "checkout" origin is tracked when the login screen opens; loginSuccess records the
     * matching "cartloginpopupsuccess" event.
     */
    private fun fromLoad() {
        // Checks only that withActivity was called, not that the referenced activity is still
        // alive.
        activity ?: return
        if (params == null) return
        val type = params?.fromType ?: ""
        if (TextUtils.isEmpty(type)) return
        if (type == "checkout") {
            // A null `other` falls back to "shoppingcart.withouttab", while an empty string is
            // passed through unchanged.
            val trackRefer = params?.other ?: "shoppingcart.withouttab"
            TrackerEvent("", trackRefer, "cartloginpopup").trackActionEvent()
        }
    }

    /**
     * Must be called before the observer sees onCreate and before loginSuccess; a later call
     * replaces both the activity and the params.
     */
    fun withActivity(activity: Activity, params: LoginParams) {
        this.activity = WeakReference(activity)
        this.params = params
    }

    private fun openHelpCenter(activity: Activity) {
        WebUrlManager.openHelpCenter(activity)
    }

    /**
     * Returns silently if params were never set or the activity has been collected. requestType
     * only affects the invite-code popup, which is skipped for TYPE_USER_LOGIN; a null requestType
     * counts as not a user login.
     */
    fun loginSuccess(requestType: RequestType?) {
        val activity = activity?.get()
        val params = this.params ?: return
        activity ?: return
        LogUtils.d("LoginCallback $params")
        // Read once here and used by the fromMyQas and fromemailsubscription URLs;
        // fromTicketDetail reads the same key again itself.
        val selectLanguage = FileUtil.loadString("pref_language")
        val type = params.fromType ?: ""
        // hasNewCoupon is nullable, so only an explicit true shows the tip. The home popup origin
        // is excluded because its branch below hands the params back to the caller as a result
        // instead.
        if (params.hasNewCoupon == true) {
            if (!TextUtils.equals(type, "from_home_popup")) {
                val util = NewUserCouponUtil()
                util.showPopupTips()
            }
        }
        val inviteCode = FileUtil.loadString("INVITE_CODE")
        // The stored code is cleared before the popup is shown, so each stored code triggers the
        // coupon popup at most once.
        if (!TextUtils.isEmpty(inviteCode) && requestType != RequestType.TYPE_USER_LOGIN) {
            FileUtil.clearValue("INVITE_CODE")
            val util = NewUserCouponUtil()
            util.showCouponPopup()
        }
        // Runs for every origin, including an empty or unknown fromType.
        updateCheckInPointStatus()
        // The when below has no else, so unknown or empty types skip straight to the closing
        // events and finish.
        if (!TextUtils.isEmpty(type)) {
            when (type) {
                "fromWallet" -> {
                    activity.startActivity(Intent(activity, WalletActivity::class.java))
                }

                "fromOrders" -> {
                    OrderListActivityV2.openActivity(
                        activity,
                        OrderListActivityV2.Companion.MyOrderParams(0)
                    )
                }

                "fromPreparingOrders" -> {
                    OrderListActivityV2.openActivity(
                        activity,
                        OrderListActivityV2.Companion.MyOrderParams(2)
                    )
                }

                "fromShippedOrders" -> {
                    OrderListActivityV2.openActivity(
                        activity,
                        OrderListActivityV2.Companion.MyOrderParams(3)
                    )
                }

                "fromReviews" -> {
                    // Result-only branches rely on the finish() at the end to deliver RESULT_OK to
                    // the screen that started the login.
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromGetRewards" -> {
                    val event = BusEvent("busevent_msg_get_rewards")
                    EventBus.getDefault().post(event)
                }

                "fromRewards" -> {
                    activity.startActivity(Intent(activity, RewardsAndCreditActivity::class.java))
                }

                "fromTickets" -> {
                    WebUrlManager.openTicketList(activity)
                }

                "fromToplist" -> {
                    val resultIntent = Intent()
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                }

                "FROM_HELP" -> {
                    activity.startActivity(Intent(activity, HelpActivity::class.java))
                }

                "fromMyCoupons" -> {
                    WebUrlManager.openCoupon(activity)
                }

                "fromMyAccount" -> {
                    activity.startActivity(Intent(activity, MyAccountActivity::class.java))
                }

                "fromMyPosts" -> {
                    val intent = Intent(activity, ReviewsPostsActivityV2::class.java)
                    intent.putExtra("type", "type_posts")
                    activity.startActivity(intent)
                }

                "fromMyReviews" -> {
                    val intent = Intent(activity, ReviewsPostsActivityV2::class.java)
                    intent.putExtra("type", "type_reviews")
                    activity.startActivity(intent)
                }

                "fromAddress" -> {
                    AddressListActivity.openActivity(activity, AddressSource.MINE)
                }

                "fromMyPoints" -> {
                    val intent = Intent(activity, MyPointsActivity::class.java)
                    activity.startActivity(intent)
                }

                "fromOrderDetail" -> {
                    // A null orderId becomes 0L; any conversion problem is left to toSafeLong.
                    val orderId = params.orderId?.toSafeLong() ?: 0L
                    OrderDetailActivityV2.openActivity(activity, OrderDetailActivityV2.OrderDetailParams(orderId))
                }

                "delete_account" -> {
                    val sb = StringBuilder()
                    sb.append("https://")
                        .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                        .append("/user/delete_account/2")
                    val intent = Intent(activity, WebViewCookiesActivity::class.java)
                    intent.putExtra("url", sb.toString())
                    // Passes the colour resource id, not a resolved colour value.
                    intent.putExtra("extra_title_bg_color", R.color.white)
                    activity.startActivity(intent)
                }

                "fromQaList" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromQaSubmit" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromMyQas" -> {
                    val url = StringBuilder().apply {
                        append("https://")
                            .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                            .append("/")
                            .append(selectLanguage)
                            .append("/my_qa")
                    }.toString()
                    val intent = Intent(activity, QAWebViewActivity::class.java)
                    intent.putExtra("url", url)
                    activity.startActivity(intent)
                }

                "fromHelpCenter" -> {
                    openHelpCenter(activity)
                }

                "fromProductDetails" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromRootOrders" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "from_new_favourite" -> {
                    val event = BusEvent("busevent_msg_new_favourite")
                    EventBus.getDefault().post(event)
                }

                "from_find_similar" -> {
                    val event = BusEvent("bus_event_find_similar")
                    EventBus.getDefault().post(event)
                }

                "product_detail" -> {
                    val resultIntent = Intent()
                    resultIntent.putExtra("result", "Favorite")
                    activity.setResult(Activity.RESULT_OK, resultIntent)
                }

                "from_mine_favourite" -> {
                    val event = BusEvent("busevent_mine_favourite")
                    EventBus.getDefault().post(event)
                }

                "fromLitbLogin" -> {
                    val event = BusEvent("busevent_msg_close_litbloginpage")
                    EventBus.getDefault().post(event)
                }

                "FROM_FAV" -> {
                    // Runs in GlobalScope on the IO dispatcher, so it is not cancelled when the
                    // activity finishes just below. params is read again through
                    // this@LoginCallback when the coroutine runs, and a null pid becomes an empty
                    // string.
                    GlobalScope.launch(Dispatchers.IO) {
                        val pid = this@LoginCallback.params?.pid ?: ""
                        favRepository.fetchFavorite(false to pid)
                    }
                }

                "checkout" -> {
                    // Uses the same refer fallback as fromLoad, so the popup-open and
                    // popup-success tracking events share one refer value.
                    val trackRefer = params.other ?: "shoppingcart.withouttab"
                    TrackerEvent("", trackRefer, "cartloginpopupsuccess").trackActionEvent()
                    val event = BusEvent("bus_event_cart_click_checkout_un_login")
                    EventBus.getDefault().post(event)
                }

                "fromChooseSelections" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromProductDetail" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromemailsubscription" -> {
                    val intent = Intent(activity, WebViewCookiesBaseActivity::class.java)
                    // Joins jupiterHost, the saved language and "settings/email_preference" with
                    // slashes, with no scheme prefix added here.
                    intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + selectLanguage + "/" + "settings/email_preference")
                    intent.putExtra("title", activity.getString(R.string.email_subscriptions))
                    activity.startActivity(intent)
                }

                "fromJupiterWeb" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "fromCommunityRecommend" -> {
                    val event = BusEvent("bus_event_community_recommend")
                    EventBus.getDefault().post(event)
                }

                "fromCommunityExplore" -> {
                    val event = BusEvent("bus_event_community_explore")
                    EventBus.getDefault().post(event)
                }

                "fromTweetDetail" -> {
                    val event = BusEvent("bus_event_tweet_detail")
                    EventBus.getDefault().post(event)
                }

                "fromVideoDetail" -> {
                    val event = BusEvent("bus_event_video_detail")
                    EventBus.getDefault().post(event)
                }

                "partialcheckout" -> {
                    val intent = Intent(activity, CartActivityV2::class.java)
                    activity.startActivity(intent)
                }

                "fromInviteFriends" -> {
                    val event = BusEvent("busevent_msg_invite_friends")
                    EventBus.getDefault().post(event)
                }

                "fromCategory" -> {
                    val event = BusEvent("bus_event_category")
                    EventBus.getDefault().post(event)
                }

                "from_category_coupon" -> {
                    // A null isNewUser is reported as false.
                    val hasNewUser = params.isNewUser ?: false
                    // Writes the flag into the activity's own launching intent and returns that
                    // intent as the result data.
                    activity.setResult(Activity.RESULT_OK, activity.intent.putExtra("from_category_coupon", hasNewUser))
                }

                "fromTicketDetail" -> {
                    val intent = Intent(activity, TicketsWebViewActivity::class.java)
                    // The language is read again here rather than using selectLanguage, though
                    // both read the same key.
                    val language = FileUtil.loadString("pref_language")
                    val url = StringBuilder().apply {
                        append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
                        append("/")
                        append(language)
                        append("/ticket/detail/")
                        append(params.ticketId)
                    }
                    intent.putExtra("url", url.toString())
                    intent.putExtra("title", activity.getString(R.string.MyTickets))
                    activity.startActivity(intent)
                }

                "from-check-in" -> {
                    activity.setResult(Activity.RESULT_OK)
                }

                "from_home_popup" -> {
                    val intent = Intent()
                    // bundleOf accepts params only if LoginParams is Parcelable or Serializable;
                    // otherwise it throws IllegalArgumentException.
                    intent.putExtras(bundleOf("params" to params))
                    activity.setResult(Activity.RESULT_OK, intent)
                }

                "from_cart_coupon" -> {
                    val event = BusEvent("busevent_msg_refresh_cart_coupon")
                    EventBus.getDefault().post(event)
                }
            }
        }
        // Posted after every branch, so the "fromLitbLogin" origin sends this close event twice.
        EventBus.getDefault().post(BusEvent("busevent_msg_close_litbloginpage"))
        EventBus.getDefault().post(BusEvent("busevent_login_success"))
        // Finishing comes last so that any setResult made in the branches above is delivered to
        // the caller.
        activity.finish()
    }

    /**
     * Fire-and-forget: the coroutine runs in GlobalScope on IO, outlives the activity, and the
     * empty lambda discards whatever ifCheckin reports back.
     */
    fun updateCheckInPointStatus() {
        GlobalScope.launch(Dispatchers.IO) {
            presenter.ifCheckin { }
        }
    }
}
