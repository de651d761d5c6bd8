/*
 * Acts as MineContract's view for the account tab. The lazily built presenter is told to refresh
 * each time the tab comes into sight, either through onResume while not hidden or through
 * onHiddenChanged turning it shown, and it answers through the show overrides, which only toggle
 * and fill views. Click handling is wired once in onViewCreated, and most entries first call
 * AppUtil.jumpLogin or jumpLoginForResult and open their screen only when that returns false. The
 * isShowLoading flag is shared by startActivity, onHiddenChanged and loading, so spinners stay off
 * after another screen is launched until the tab is shown again. Scroll reports arrive as event
 * bus messages and setScrolling calls, and a lazy Handler delays showing the top button again.
 */
package com.zalleren.android.business.account.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import com.google.android.material.appbar.AppBarLayout
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.widget.banner.EzBannerView
import com.telnedor.litbcore.widget.banner.with
import com.zalleren.android.R
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.account.AdvertiseBannerAdapter
import com.zalleren.android.business.account.PersonalNotification
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MinePresenterImpl
import com.zalleren.android.business.address.LitbAddressBookActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.mine.MyFavoritesActivity
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.config.FlavorsHelper
import com.zalleren.android.featureAB.AbtestFeaturesGroup
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.InviteFriendsActivity
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.mine.MyFavouriteFragment
import com.zalleren.android.business.order.bean.OrderActionRedirectType
import com.zalleren.android.business.order.bean.OrderItemInfo
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.deeplink.ParseDeepLinkActivity
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.extensions.setOnThrottleClickListenerWithReportGa
import com.zalleren.android.model.Advertisement
import com.zalleren.android.model.BusEvent
import com.zalleren.android.ui.activity.BrowseHistoryActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.HomeBaseFragment
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.common.PayNameEnum
import kotlinx.android.synthetic.main.fragment_my_account_v2.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.jvm.internal.Ref

/**
 * The account tab of the root screen (ERootMenuTab.ACCOUNT, screen "account.home"): the user's
 * header, order counters and the newest unpaid order, favourites, coupons and viewed counts, the
 * service entries, the personal-centre message and the advertisement banner; the user's
 * favourites below. MinePresenterImpl fetches each figure and pushes it to the show methods.
 */
class MyLitbNewFragmentFeatureBV2 : HomeBaseFragment(), MineContract.MineView {

    /**
     * Built on first use, which is the getAdvertiseBanner call at the end of onViewCreated, before
     * any onResume refresh; it gets this fragment as its view.
     */
    val presenter by lazy { MinePresenterImpl(this) }

    /** The app id of the last app-review result; null when the review gave none. */
    var reviewAppId: Int? = null

    /** Hides the floating entry while the favourites list scrolls and shows it again after. */
    private val floatImageHandler: Handler by lazy(FloatImageHandlerProvider)

    /**
     * Titles and fragments are parallel lists: titles[i] labels fragments[i], and the pager
     * adapter takes its count from titles, so both lists must grow together.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<Fragment>()
    /**
     * Whether loading() may show a spinner. startActivity clears it, and onHiddenChanged sets it
     * again when the tab is shown; onResume does not reset it.
     */
    private var isShowLoading = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is inflated without attaching it to the container; the super call's returned
        // view is discarded.
        return inflater.inflate(R.layout.fragment_my_account_feature_b, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lets onEventBus receive the top-button reports; unregistration happens in
        // onDestroyView.
        EventBus.getDefault().register(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Exactly one tab, Favorite, is added before initView attaches the adapter that reads
        // these lists.
        titles.add(mResources.getString(R.string.Favorite))
        fragments.add(MyFavouriteFragment.newInstance())
        initView()
        initListener()
        // The banner is fetched once per view creation, not on each refresh; the result comes back
        // through showAdvertiseBanner.
        presenter.getAdvertiseBanner()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        // Pending re-shows of the top button are dropped, so the delayed runnable from
        // setScrolling does not reach a view that is gone.
        floatImageHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: BusEvent) {
        // The top button is shown only while the list reports it has scrolled down (data true).
        if (event.eventContent == "busevent_mine_top") {
            // data must be a Boolean; any other type makes this cast throw.
            fabTop.isVisible = event.data as Boolean
        }
    }

    override fun onResume() {
        super.onResume()
        // A hidden fragment still gets onResume when its activity resumes, so nothing is refreshed
        // then; onHiddenChanged refreshes once the tab is shown.
        if (isHidden) {
            return
        }
        refreshTitle()
        refreshData()
        // Logs the account-page visit under the mylitb key, with the other fields empty.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("mylitb", "", "", "")
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the switch to shown on an attached fragment refreshes; hiding the tab does nothing
        // here.
        if (!hidden && isAdded) {
            refreshTitle()
            refreshData()
            // Spinners are allowed again only after refreshData has started, so a loading(true)
            // that refresh made synchronously would still be skipped if the flag was false.
            isShowLoading = true
            JupiterLogUtil.getInstance().sendMsgJupiterLog("mylitb", "", "", "")
        }
    }

    private fun initView() {
        // The adapter reads titles and fragments live; it is built after onViewCreated has filled
        // them.
        viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int = titles.size

            override fun getItem(pos: Int): Fragment = fragments[pos]

            override fun getPageTitle(position: Int): CharSequence = titles[position]
        }
        tabLayoutRecommendViewed.setupWithViewPager(viewPager)
        // The invite-friends entry is hidden when FlavorsHelper.isAdor is true.
        flInviteFriends.isVisible = !FlavorsHelper.isAdor
        fabTop.setOnClickListener { view ->
            val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior
            // Only when the bar has an AppBarLayout.Behavior with a non-zero offset is the offset
            // zeroed and the bar expanded with animation.
            if (behavior is AppBarLayout.Behavior && behavior.topAndBottomOffset != 0) {
                behavior.topAndBottomOffset = 0
                appBarLayout.setExpanded(true, true)
            }
            // The top event is posted on the bus whether or not the bar moved, and then the button
            // hides itself until the next scroll report shows it.
            EventBus.getDefault().post(BusEvent("bus_event_mine_tab_top"))
            view.isVisible = false
        }
    }

    private fun initListener() {
        ivMessage.setOnThrottleClickListenerWithReportGa {
            startActivity(Intent(mContext, NotificationActivity::class.java))
            // Opening the notifications clears the stored new-message flag; the dot itself changes
            // only through showHasNewMessage.
            FileUtil.saveBoolean("pref_have_new_msg", false)
        }
        ivSetting.setOnThrottleClickListenerWithReportGa {
            startActivity(Intent(activity, SettingsActivity::class.java))
        }
        llNewUserCoupon.setOnThrottleClickListener {
            // This row always starts sign-in, and showLoginView hides it once the user is signed
            // in.
            LoginHelper.login(activity)
        }
        llCoupon.setOnThrottleClickListenerWithReportGa {
            // The wallet opens only when jumpLogin returns false; the "fromWallet" label goes with
            // the sign-in redirect.
            if (!AppUtil.jumpLogin(activity, "fromWallet")) {
                WalletActivity.openActivity(activity, "")
            }
        }
        llViewed.setOnThrottleClickListenerWithReportGa {
            startActivity(Intent(mContext, BrowseHistoryActivity::class.java))
        }
        llHelperCenter.setOnThrottleClickListenerWithReportGa {
            WebUrlManager.openHelpCenter(activity)
        }
        civAvatar.setOnThrottleClickListenerWithReportGa {
            // A signed-in user goes to the account screen, anyone else to sign-in.
            if (AppUtil.isLogin(mContext)) {
                startActivity(Intent(mContext, MyAccountActivity::class.java))
            } else {
                LoginHelper.login(activity)
            }
        }
        tvSignInUserName.setOnThrottleClickListenerWithReportGa {
            if (!AppUtil.isLogin(mContext)) {
                // The sign-in page (1) of the sign-in screen, as the older tab opened its login tab.
                LoginHelper.login(activity, LoginParams().apply { selectPosition = 1 })
            }
        }
        tvSignUp.setOnThrottleClickListenerWithReportGa {
            LoginHelper.login(activity)
        }
        llFavorite.setOnThrottleClickListenerWithReportGa {
            startActivity(Intent(mContext, MyFavoritesActivity::class.java))
        }
        llCheckIn.setOnThrottleClickListenerWithReportGa { openCheckInActivity() }
        flInviteFriends.setOnThrottleClickListenerWithReportGa { InviteFriendsActivity.start(activity) }
        flSubscription.setOnThrottleClickListenerWithReportGa { openSubscriptionActivity() }
        flAddressBook.setOnThrottleClickListenerWithReportGa { openAddressBookActivity() }
        flMyReviews.setOnThrottleClickListenerWithReportGa { openReviewsPosts("fromMyReviews", "type_reviews") }
        flQa.setOnThrottleClickListenerWithReportGa { openQaActivity() }
        flMyPost.setOnThrottleClickListenerWithReportGa { openReviewsPosts("fromMyPosts", "type_posts") }
        // Order entries map to list tabs 0 to 3 (see openOrderList); the review entry below opens
        // the all-orders tab 0 with the same fromOrders label as All orders.
        tvAllOrders.setOnThrottleClickListenerWithReportGa { openOrderList("fromOrders", 0) }
        flPendingOrders.setOnThrottleClickListenerWithReportGa { openOrderList("fromUnpaidOrders", 1) }
        flProcessingOrders.setOnThrottleClickListenerWithReportGa { openOrderList("fromPreparingOrders", 2) }
        flShippedOrders.setOnThrottleClickListenerWithReportGa { openOrderList("fromShippedOrders", 3) }
        flReviewOrders.setOnThrottleClickListenerWithReportGa { openOrderList("fromOrders", 0) }
        flTickets.setOnThrottleClickListenerWithReportGa { WebUrlManager.openTicketList(activity) }
        flFaq.setOnThrottleClickListenerWithReportGa { WebUrlManager.openFAQs(activity) }
    }

    private fun openAddressBookActivity() {
        // mContext is cast to Activity, so this requires the fragment's context to be an activity;
        // the same holds in openSubscriptionActivity and openOrderList.
        if (!AppUtil.jumpLogin(mContext as Activity, "fromAddress")) {
            // Reports the address-book experiment variant ("B" new list, "A" old one) and opens its screen.
            RequestUtil.putAbTest(null, true, AbtestFeaturesGroup.FeaturesEntity("A1104362",
                if (FeatureABValueManager.isNewShippingAddress()) "B" else "A"))
            // This reads the same flag as the report above, so the variant reported matches the
            // screen opened as long as the flag does not change between the two calls.
            if (FeatureABValueManager.isNewShippingAddress()) {
                AddressListActivity.openActivity(mContext, AddressSource.MINE)
            } else {
                startActivity(Intent(mContext, LitbAddressBookActivity::class.java).putExtra("type", "TYPE_USER_CENTER"))
            }
        }
    }

    private fun openCheckInActivity() {
        // Unlike the other entries, this uses the for-result variant with request code 10001; when
        // sign-in is needed, the check-in page is not opened now.
        if (!AppUtil.jumpLoginForResult(activity, "from-check-in", 10001)) {
            val intent = Intent(activity, WebViewCookiesBaseActivity::class.java)
            // No scheme is prefixed here, unlike the subscription and Q&A URLs; a host h with
            // stored language en gives h/en/app/checkin.
            intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" +
                    FileUtil.loadString("pref_language") + "/app/checkin")
            startActivity(intent)
        }
    }

    private fun openSubscriptionActivity() {
        if (!AppUtil.jumpLogin(mContext as Activity, "fromemailsubscription")) {
            val intent = Intent(mContext, WebViewCookiesBaseActivity::class.java)
            intent.putExtra("url", "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" +
                    FileUtil.loadString("pref_language") + "/settings/email_preference")
            intent.putExtra("title", mContext.getString(R.string.email_subscriptions))
            startActivity(intent)
        }
    }

    private fun openQaActivity() {
        if (!AppUtil.jumpLogin(activity, "fromMyQas")) {
            val url = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" +
                    FileUtil.loadString("pref_language") + "/my_qa"
            startActivity(Intent(mContext, QAWebViewActivity::class.java).putExtra("url", url))
        }
    }

    /** The user's reviews (type_reviews) or posts (type_posts). */
    private fun openReviewsPosts(fromWhere: String, type: String) {
        if (!AppUtil.jumpLogin(activity, fromWhere)) {
            // type picks which list ReviewsPostsActivityV2 shows, and fromWhere only labels the
            // sign-in redirect.
            startActivity(Intent(activity, ReviewsPostsActivityV2::class.java).putExtra("type", type))
        }
    }

    /** type selects the order list tab: 0 all, 1 unpaid, 2 preparing, 3 shipped. */
    private fun openOrderList(fromWhere: String, type: Int) {
        if (!AppUtil.jumpLogin(mContext as Activity, fromWhere)) {
            OrderListActivityV2.openActivity(mContext, OrderListActivityV2.Companion.MyOrderParams(type))
        }
    }

    private fun refreshData() {
        presenter.refresh()
        // refresh runs directly, while getNotification runs in a coroutine of the fragment's
        // lifecycleScope, which is cancelled when the fragment is destroyed.
        lifecycleScope.launch { presenter.getNotification() }
    }

    private fun refreshTitle() {
        // The shared action bar is hidden, and under RootActivity the content's top margin is set
        // to 0, so the layout starts at the top.
        mActionBarWrapper?.setActionBarVisible(View.GONE)
        val context = mContext
        if (context is RootActivity) {
            context.setFrgContentMarginTopTitleBarHeight(0)
        }
    }

    /** The favourites list reports its scrolling: the floating entry hides meanwhile. */
    fun setScrolling(isScrolling: Boolean) {
        // Each call cancels any pending re-show first. For example, a stop, another scroll within
        // 1 s and a second stop give a single re-show 1 s after the second stop.
        floatImageHandler.removeCallbacksAndMessages(null)
        if (isScrolling) {
            // Invisible rather than gone, so the button keeps its space while hidden.
            fabTop.isInvisible = true
        } else {
            // The isAdded check covers a post that fires after the fragment has left its activity.
            floatImageHandler.postDelayed({ if (isAdded) fabTop.isInvisible = false }, 1000)
        }
    }

    /**
     * Pays an order through the web: Multibanco in the app's payment page, every other method in
     * the browser.
     */
    fun onPayWebClick(orderId: Long, actionContent: ActionContent, link: String?) {
        // The match is case-insensitive against the enum's name, so "multibanco" also takes the
        // in-app path.
        if (actionContent.payNameCode.equals(PayNameEnum.MULTIBANCO.name, true)) {
            val intent = Intent(activity, PaymentWebActivity::class.java)
            intent.putExtra("url", link)
            intent.putExtra("title", "")
            intent.putExtra("pay_order_id", orderId.toString())
            intent.putExtra("payname_code", PayNameEnum.MULTIBANCO.name)
            intent.putExtra("extra_status_dark", true)
            // This passes the colour resource id, not a resolved colour value.
            intent.putExtra("extra_title_bg_color", R.color.white)
            startActivity(intent)
        } else {
            LitbRouter.openWebBrowser(link)
        }
    }

    override fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, reviewPoints: Int) {
        flPendingOrders.setBadgeNumber(unpaid)
        flProcessingOrders.setBadgeNumber(preparing)
        flShippedOrders.setBadgeNumber(shipped)
        // Each badge takes its count as given; the fourth shows review points rather than an order
        // count.
        flReviewOrders.setBadgeNumber(reviewPoints)
    }

    /**
     * The newest unpaid order: its amount, item count and first picture, and a pay button for
     * its pay action (PendingOrderActionHandler); null hides the card.
     */
    override fun showPendingOrderInfo(order: OrderItemInfo?) {
        clShowPendingOrder.isVisible = order != null
        // Visibility is set before the early return, so a null order only hides the card.
        order ?: return
        tvPendingOrderPrice.text = order.amount
        tvPendingOrderStatus.text = mResources.getString(R.string.waiting_for_payment)
        // The items line is hidden for a single item (a count below 2), but its text is still set;
        // a count of 3 shows 3 followed by the items string.
        tvPendingOrderItems.isGone = order.itemCount < 2
        tvPendingOrderItems.text = "${order.itemCount} ${mResources.getString(R.string.items)}"
        // Only the first package's action list is searched, and the first action whose
        // redirectType is PAY_WEB, PAYMENT or PAY_RESULT becomes the pay button; with no such
        // action, the button is hidden.
        val payAction = order.packages?.firstOrNull()?.actionList?.firstOrNull {
            it.redirectType == OrderActionRedirectType.PAY_WEB.redirectType
                    || it.redirectType == OrderActionRedirectType.PAYMENT.redirectType
                    || it.redirectType == OrderActionRedirectType.PAY_RESULT.redirectType
        }
        tvPendingOrderToPay.isVisible = payAction != null
        // The local-pay button is always gone in this view.
        tvPendingOrderPayLocal.isGone = true
        if (payAction != null) {
            tvPendingOrderToPay.text = payAction.actionDesc
            // The throttled click goes to a PendingOrderActionHandler built from the action, this
            // fragment and the order.
            tvPendingOrderToPay.setOnThrottleClickListener(origin = PendingOrderActionHandler(payAction, this, order))
        }
    }

    override fun showFavoriteCount(favoriteCount: Int?) {
        // Like showViewedCount and showCouponCount, an arriving count resets the label's top
        // margin to 0 dp.
        tvFavorite.updateLayoutParams { (this as LinearLayout.LayoutParams).topMargin = 0f.dp }
        // A null count is treated as 0 for this check, so it stays visible; only a negative count
        // hides the number while keeping its space.
        tvFavoriteCount.isInvisible = (favoriteCount ?: 0) < 0
        tvFavoriteCount.text = favoriteCount.toString()
    }

    override fun showViewedCount(count: Int) {
        tvViewed.updateLayoutParams { (this as LinearLayout.LayoutParams).topMargin = 0f.dp }
        // A negative count such as -1 makes the number invisible but keeps its space.
        tvViewedCount.isInvisible = count < 0
        tvViewedCount.text = "$count"
    }

    /** The first message of the personal centre; a tap opens its link. Null hides the line. */
    override fun showNotification(info: PersonalNotification?) {
        // The line is looked up through the view on each call; requireView throws if the fragment
        // has no view at that moment.
        val line = requireView().findViewById<TextView>(R.id.tvPersonalNotification)
        val item = info?.contentList?.firstOrNull()
        line.isVisible = item != null
        line.text = item?.content
        // The listener is set even when the line is hidden or empty; a tap without a link does
        // nothing.
        line.setOnClickListener {
            if (!item?.linkUrl.isNullOrEmpty()) {
                ParseDeepLinkActivity.openDeepLinkActivity(requireContext(), item?.linkUrl)
            }
        }
    }

    override fun showHasNewMessage(hasNewMsg: Boolean) {
        ivMessageDot.isGone = !hasNewMsg
    }

    override fun showCouponCount(couponCount: Int) {
        tvUserCoupon.updateLayoutParams { (this as LinearLayout.LayoutParams).topMargin = 0f.dp }
        tvCouponCount.isInvisible = couponCount < 0
        tvCouponCount.text = "$couponCount"
    }

    override fun showLoginView() {
        // Check-in is offered to signed-in users unless FlavorsHelper.isAdor is true, and the
        // entrance row gets 18/16 dp padding, against 9/8 dp when logged out.
        llCheckIn.isGone = FlavorsHelper.isAdor
        llNewUserCoupon.isGone = true
        tvHelperPlaceHolder.isInvisible = true
        llCommonEntrance.setPadding(0, 18.dp, 0, 16.dp)
    }

    /** Logged out: the last user's order figures are cleared and sign in / register are offered. */
    override fun showUnLoginView() {
        // Only the card and three order badges are reset; the counts below are made gone until a
        // show*Count call sets them back to visible.
        clShowPendingOrder.isGone = true
        flPendingOrders.setBadgeNumber(0)
        flProcessingOrders.setBadgeNumber(0)
        flShippedOrders.setBadgeNumber(0)
        llCheckIn.isGone = true
        tvSignInUserName.text = mResources.getString(R.string.SignIn)
        tvSymbol.isVisible = true
        tvSignUp.text = mResources.getString(R.string.Register)
        tvSignUp.isVisible = true
        llCommonEntrance.setPadding(0, 9.dp, 0, 8.dp)
        // Gone here, whereas the show*Count methods switch only invisibility, so a later
        // non-negative count makes them visible again.
        tvFavoriteCount.isVisible = false
        tvCouponCount.isVisible = false
        tvViewedCount.isVisible = false
    }

    override fun showUserName(userName: String?) {
        // The register link and separator are hidden, and the sign-in label shows the name;
        // tapping it does nothing while signed in.
        tvSymbol.isGone = true
        tvSignUp.isGone = true
        tvSignInUserName.text = userName
    }

    /** Spinners show only while the fragment has not started another screen since it was shown. */
    override fun loading(isShow: Boolean) {
        // A false isShow and a suppressed true both hide the spinner, so one started before
        // startActivity still closes.
        if (isShow && isShowLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun showErrorToast() {
        ToastUtil.showToast(mResources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
    }

    override fun showNewUserCoupon(coupon: String?) {
        // Null or empty hides the row, but the text is still set, followed by three spaces.
        llNewUserCoupon.isGone = coupon.isNullOrEmpty()
        tvCoupon.text = "$coupon   "
    }

    override fun showPost(isShowPost: Boolean) {
        // Invisible keeps the posts entry's slot in the layout when posts are off.
        flMyPost.isInvisible = !isShowPost
    }

    /**
     * The banner of the account page (position 8533): one picture, or a carousel reporting each
     * shown position once; null hides it.
     */
    override fun showAdvertiseBanner(advertisement: Advertisement?) {
        // Like the notification line, the banner is looked up through the view on each call.
        val banner = requireView().findViewById<EzBannerView>(R.id.bannerPersonal)
        banner.isVisible = advertisement != null
        advertisement ?: return
        // The same list feeds the adapter and listCount, and main_carouselList must not be null
        // here.
        val items = advertisement.main_carouselList
        val bannerAdapter = AdvertiseBannerAdapter()
        bannerAdapter.setData(items)
        bannerAdapter.setOnItemClickListener(AdvertiseBannerItemBinder(advertisement, this))
        // Inside the with block, this is the block's receiver, so the fragment is named with
        // this@MyLitbNewFragmentFeatureBV2.
        banner.with {
            listCount = items.size
            adapter = bannerAdapter
            onPageSelect = BannerReportCallback(this@MyLitbNewFragmentFeatureBV2, advertisement)
            onOnlyImageClick = BannerFirstItemClickCallback(advertisement, this@MyLitbNewFragmentFeatureBV2)
        }
    }

    override fun startActivity(intent: Intent?, options: Bundle?) {
        // Fragment's one-argument startActivity also comes through here, so every launch turns
        // spinners off until onHiddenChanged shows the tab again.
        isShowLoading = false
        super.startActivity(intent, options)
    }

    companion object {

        /**
         * A reason box of the feedback form changed: checkedCount counts the checked reasons, and
         * the text field for the user's own words is shown while the last reason ("other") is
         * checked.
         */
        @JvmStatic
        fun onReasonTypeChecked(
            checkedCount: Ref.IntRef,
            reasons: FlexboxLayout,
            fragment: MyLitbNewFragmentFeatureBV2,
            otherReason: EditText,
            btn: CompoundButton,
            isChecked: Boolean
        ) {
            // The IntRef lets the listeners of all boxes share one counter; checking two boxes and
            // unchecking one leaves 1.
            checkedCount.element += if (isChecked) 1 else -1
            // Only the last child of reasons counts as other, so that box's position in the
            // FlexboxLayout decides which one toggles the text field.
            if (reasons.indexOfChild(btn) == reasons.childCount - 1) {
                otherReason.isVisible = isChecked
            }
        }
    }
}
