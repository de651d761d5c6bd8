/*
 * Drives the account tab of the home screen. It shows a header with user info, counts, order
 * shortcuts and service entries, plus a pager with two child pages. It is the view side of
 * MineContract: refreshData asks the presenter to refresh, and the presenter answers through the
 * show* and loading callbacks. A pending unpaid order from showPendingOrderInfo is kept in `order`
 * and drives checkoutOrder and payOffLine. Those methods route by the order's flags to native
 * payment screens, web checkout pages, a remote status query or an online payment request, whose
 * answer returns through onOrderPayComplete to onLinePayFinish. EventBus events link the
 * scroll-to-top button with the child pages.
 */
package com.zalleren.android.business.account.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.telnedor.litbcore.glide.loadGif
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.toSafeLong
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.account.contract.MineContract
import com.zalleren.android.business.account.presenter.MinePresenterImpl
import com.zalleren.android.business.address.LitbAddressBookActivity
import com.zalleren.android.business.address.v2.AddressListActivity
import com.zalleren.android.business.address.v2.AddressSource
import com.zalleren.android.business.category.CategoryWebViewActivity
import com.zalleren.android.business.checkout.CheckoutActivity
import com.zalleren.android.business.mine.MyAccountActivity
import com.zalleren.android.business.mine.MyFavoritesActivity
import com.zalleren.android.business.order.OrderListActivity
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.pay.PayResultActivity
import com.zalleren.android.business.pay.PaymentActivity
import com.zalleren.android.business.pay.PaymentWebActivity
import com.zalleren.android.business.pay.repository.PaymentRepository
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.webview.BaseLoginRegisterWebActivity
import com.zalleren.android.business.webview.JupiterWebCheckoutActivity
import com.zalleren.android.business.webview.QAWebViewActivity
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.config.FlavorsHelper
import com.zalleren.android.deeplink.DeepLinkManager
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.extensions.setOnThrottleClickListenerWithReportGa
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.featureAB.AbtestFeaturesGroup
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.InviteRewardsResult
import com.zalleren.android.model.Order.Order
import com.zalleren.android.model.Order.OrderItem
import com.zalleren.android.model.UserPoints
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.request.order.OrderOnlinePaymentRequest
import com.zalleren.android.request.reward.GetInviteRewardsInfoRequest
import com.zalleren.android.ui.InviteFriendsActivity
import com.zalleren.android.ui.activity.BrowseHistoryActivity
import com.zalleren.android.ui.activity.NotificationActivity
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.activity.SettingsActivity
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.adapter.FragmentPagerAdapter
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.fragment.HomeBaseFragment
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.JupiterLogUtil
import com.zalleren.android.util.ToastUtil
import com.velsatia.protoapi.cashdesk.BoletoTicket
import com.velsatia.protoapi.common.PayNameEnum
import kotlinx.android.synthetic.main.fragment_my_account_v2.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class MyLitbNewFragmentV2 : HomeBaseFragment(), MineContract.MineView {

    /**
     * Built on first use with this fragment as its view; every show* callback below is called by
     * it.
     */
    private val presenter by lazy { MinePresenterImpl(this) }

    /**
     * Set only when showPendingOrderInfo gets a non-null order, so a later null keeps the previous
     * value. onLinePayFinish reads it after the asynchronous payment request returns.
     */
    private var order: Order? = null //待支付订单
    /**
     * Used only by queryNewOrderStatus to fetch the payment status of new offline orders.
     */
    private val paymentRepository = PaymentRepository()

    /**
     * Parallel to fragments: index i in one list matches index i in the other, and the adapter
     * reads both by position, so they must stay the same length.
     */
    private val titles = mutableListOf<String>()
    private val fragments = mutableListOf<BaseFragment>()
    /**
     * Assigned in initView, which must run before anything touches the pager adapter.
     */
    private lateinit var adapter: FragmentPagerAdapter
    /**
     * Gates the loading spinner in loading(). It is cleared whenever this fragment launches a
     * screen through the overridden two-argument startActivity or startActivityForResult, and set
     * back to true in onHiddenChanged when the tab is shown again.
     */
    private var isShowLoading = true

    /**
     * Passed to WalletActivity from the coupon entry. It stays empty unless initRewardAmount
     * succeeds with a positive reward total.
     */
    var rewardsTips = ""

    /**
     * The synthetic view accessors used throughout this class resolve against the view inflated
     * here, so they only work between onViewCreated and onDestroyView.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.fragment_my_account_v2, container, false)
    }

    /**
     * Registers for BusEvent delivery; the registration is removed in onDestroyView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
    }

    /**
     * The titles and fragments lists must be filled before initView builds the adapter, because
     * getCount and getItem read them directly.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titles.add(mResources.getString(R.string.Recommendations))
        titles.add(mResources.getString(R.string.Viewed))
        fragments.add(MineRecommendFragment.newInstance())
        fragments.add(ViewedFragment.newInstance())
        initView()
        initListener()
        initRewardAmount()
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Runs on the main thread, as the annotation asks, so it can touch views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventBus(event: BusEvent) {
        // Reacts only to this key. The event's data must be a Boolean, otherwise the cast throws:
        // true hides the scroll-to-top button and false shows it.
        if (event.eventContent == "busevent_mine_top") {
            fabTop.isVisible = !(event.data as Boolean)
        }
    }

    override fun onResume() {
        super.onResume()
        // While hidden the tab does no refresh here; onHiddenChanged(false) does the same work
        // once the tab is shown.
        if (isHidden) {
            return
        }
        refreshTitle()
        refreshStatusBar(false)
        refreshData()
        // Sends the page log for this tab on every visible resume.
        JupiterLogUtil.getInstance().sendMsgJupiterLog("mylitb", "", "", "")
    }

    /**
     * Wires every entry in the header and service area. Entries that need a signed-in user ask
     * AppUtil.jumpLogin first and open their target only when it returns false.
     */
    private fun initListener() {
        ivMessage.setOnThrottleClickListenerWithReportGa {
            openNotificationActivity()
            presenter.trackMessageClick()
        }
        ivSetting.setOnThrottleClickListenerWithReportGa {
            val intent = Intent(activity, SettingsActivity::class.java)
            startActivity(intent)
        }
        // The result of jumpLogin is ignored here; the call itself is the whole action.
        llNewUserCoupon.setOnThrottleClickListener {
            AppUtil.jumpLogin(activity)
        }

        llFavorite.setOnThrottleClickListenerWithReportGa {
            val intent = Intent(mContext, MyFavoritesActivity::class.java)
            startActivity(intent)
        }
        llCoupon.setOnThrottleClickListenerWithReportGa {
            // WalletActivity.openActivity does not go through this fragment's startActivity
            // override, so the slide transition is applied by hand. mContext must be an Activity
            // for the cast to hold.
            if (!AppUtil.jumpLogin(activity, "fromWallet")) {
                WalletActivity.openActivity(activity, rewardsTips)
                (mContext as Activity).overridePendingTransition(R.anim.push_left_in,
                        R.anim.push_left_out)
            }
        }
        llViewed.setOnThrottleClickListenerWithReportGa {
            val intent = Intent(mContext, BrowseHistoryActivity::class.java)
            startActivity(intent)
        }
        llHelperCenter.setOnThrottleClickListenerWithReportGa {
            WebUrlManager.openHelpCenter(activity)
        }
        civAvatar.setOnThrottleClickListenerWithReportGa {
            openMyAccountActivity()
        }
        // Acts only when logged out. Request code 0 is not TO_LOGIN_TAB, so a login started here
        // does not open MyAccountActivity in onActivityResult.
        tvSignInUserName.setOnThrottleClickListenerWithReportGa {
            if (!AppUtil.isLogin(mContext)) {
                BaseLoginRegisterWebActivity.startLoginTabForResult(activity, null, 0)
            }
        }
        tvSignUp.setOnThrottleClickListenerWithReportGa {
            BaseLoginRegisterWebActivity.startRegister(activity, null)
        }

        llCheckIn.setOnThrottleClickListenerWithReportGa {
            openCheckInActivity()
        }
        // The second argument selects the order list tab: 1 unpaid, 2 preparing, 3 shipped. All
        // orders and the review entry use the default 0.
        tvAllOrders.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity("fromOrders")
        }
        flPendingOrders.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity("fromUnpaidOrders", 1)
        }
        flProcessingOrders.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity("fromPreparingOrders", 2)
        }
        flShippedOrders.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity("fromShippedOrders", 3)
        }
        flReviewOrders.setOnThrottleClickListenerWithReportGa {
            openOrderListActivity("fromOrders")
        }
        flInviteFriends.setOnThrottleClickListenerWithReportGa {
            openInviteFriendActivity()
        }
        flTickets.setOnThrottleClickListenerWithReportGa {
            WebUrlManager.openTicketList(activity)
        }
        flFaq.setOnThrottleClickListenerWithReportGa {
            WebUrlManager.openFAQs(activity)
        }
        flSubscription.setOnThrottleClickListenerWithReportGa {
            openSubscriptionActivity()
        }
        flAddressBook.setOnThrottleClickListenerWithReportGa {
            openAddressBookActivity()
        }
        flMyReviews.setOnThrottleClickListenerWithReportGa {
            openReviewActivity()
        }
        flQa.setOnThrottleClickListenerWithReportGa {
            openQaActivity()
        }
        flMyPost.setOnThrottleClickListenerWithReportGa {
            openMyPostActivity()
        }
    }

    /**
     * Fires a one-shot request whose success fills rewardsTips. Failures leave rewardsTips as it
     * was, which is empty unless an earlier call filled it.
     */
    private fun initRewardAmount() {
        GetInviteRewardsInfoRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, data: Any?) {
                try {
                    val result = data as InviteRewardsResult
                    // Adds the register reward to the first-order reward. For example, 5 and 10
                    // give 15, which is formatted with the saved currency into the get_s_rewards
                    // string.
                    val rewards = result.mOldCustomerRewardsAmountByRegister + result.mOldCustomerRewardsAmountByFirstOrder
                    if (rewards > 0) {
                        val name = FileUtil.loadString("pref_currency")
                        // If the fragment is detached when the answer arrives, resources throws
                        // IllegalStateException; the catch below turns that, or a failed cast,
                        // into an empty tip.
                        rewardsTips = String.format(resources.getString(R.string.get_s_rewards),
                                textSymbolLeftPrice(rewards, name))
                    } else {
                        rewardsTips = ""
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    rewardsTips = ""
                }
            }

            override fun onFailure(requestType: RequestType?, data: Any?) {}
            override fun onFailure(error: LitbError?) {}
        }).get()
    }

    private fun initView() {
        // The adapter reads the mutable lists on each call, so any change to them after this point
        // needs the adapter to be notified.
        adapter = object : FragmentPagerAdapter(childFragmentManager) {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getItem(pos: Int): Fragment {
                return fragments[pos]
            }

            override fun getPageTitle(position: Int): CharSequence {
                return titles[position]
            }
        }
        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            // Reports the selected tab index to the presenter: 0 is Recommendations and 1 is
            // Viewed.
            override fun onPageSelected(position: Int) {
                presenter.reportTabClick(position)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })
        viewPager.adapter = adapter
        // Creates the tabs from getPageTitle. refreshSystemText later rewrites the text of tabs 0
        // and 1 by index.
        tabLayoutRecommendViewed.setupWithViewPager(viewPager)
        refreshTitle()
        // The invite entry is hidden on the Ador flavor, though its GIF is still loaded.
        flInviteFriends.isVisible = !FlavorsHelper.isAdor()
        flInviteFriends.imageView.loadGif(R.drawable.icon_invite_friends)
        // Scrolls the whole page to the top. It expands the app bar, posts an event telling the
        // child pages to scroll up, and hides the button. The app bar must sit in a
        // CoordinatorLayout with a behavior attached, or the casts on the next line fail.
        fabTop.setOnClickListener { view ->
            val behavior = (appBarLayout.layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<*>
            if (behavior is AppBarLayout.Behavior) {
                val appBarLayoutBehavior = behavior
                val topAndBottomOffset = appBarLayoutBehavior.topAndBottomOffset
                // An offset of 0 means the bar is already fully expanded, so only a collapsed bar
                // is reset and animated open.
                if (topAndBottomOffset != 0) {
                    appBarLayoutBehavior.topAndBottomOffset = 0
                    appBarLayout.setExpanded(true, true)
                }
            }
            EventBus.getDefault().post(BusEvent("bus_event_mine_tab_top"))
            view.isVisible = false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // TO_LOGIN_TAB comes only from openMyAccountActivity, so a successful login started from
        // the avatar goes on to the account page.
        if (resultCode == Activity.RESULT_OK && TO_LOGIN_TAB == requestCode) {
            startActivity(Intent(mContext, MyAccountActivity::class.java))
        }
    }

    private fun refreshData() {

        // Skips the delayed analytics when the header view is not available. Otherwise the show
        // events are sent 2000 ms later.
        if (clHeader != null) {
            clHeader.postDelayed({
                presenter.gATrackShow(clHeader)
                presenter.reportTabShow()
            }, 2000)
        }
        // Triggers the presenter to load user data. The results come back through the show*
        // callbacks and loading().
        presenter.refresh()
        presenter.trackMessageShow()

        // Re-applies every label string on each refresh, so text follows the current resources.
        refreshSystemText()
    }

    /**
     * Acts only when the host is RootActivity: a hidden tab gets the primary color behind the
     * status bar, and a visible tab gets transparent.
     */
    private fun refreshStatusBar(hidden: Boolean) {
        val activity: Activity = activity ?: return
        if (activity is RootActivity) {
            if (hidden) {
                activity.setmRootMockStatusBarBg(R.color.colorPrimary)
            } else {
                activity.setmRootMockStatusBarBg(R.color.transparent)
            }
        }
    }

    private fun refreshSystemText() {
        // The sign-in and register labels are set only when logged out; when logged in, the name
        // comes from showUserName.
        if (!AppUtil.isLogin(mContext)) {
            tvSignInUserName.text = mResources.getString(R.string.sign_in)
            tvSignUp.text = mResources.getString(R.string.Register)
        }
        tabLayoutRecommendViewed.getTabAt(0)?.text = mResources.getString(R.string.Recommendations)
        tabLayoutRecommendViewed.getTabAt(1)?.text = mResources.getString(R.string.Viewed)
        tvFavorite.text = mResources.getString(R.string.Favorite)
        tvUserCoupon.text = mResources.getString(R.string.Coupon)
        tvViewed.text = mResources.getString(R.string.Viewed)
        tvHelperCenter.text = mResources.getString(R.string.HelpCenter)
        tvOrders.text = mResources.getString(R.string.my_orders)
        tvAllOrders.text = mResources.getString(R.string.all_orders)
        flPendingOrders.setItemDescription(mResources.getString(R.string.unpaid))
        flProcessingOrders.setItemDescription(mResources.getString(R.string.Processing))
        flShippedOrders.setItemDescription(mResources.getString(R.string.Shipped))
        flReviewOrders.setItemDescription(mResources.getString(R.string.comment))
        tvPendingOrderToPay.text = mResources.getString(R.string.Pay)
        tvPendingOrderPayLocal.text = mResources.getString(R.string.get_you_multibanco_reference)
        tvServiceLabel.text = mResources.getString(R.string.Service)
        flInviteFriends.setItemDescription(mResources.getString(R.string.Invite_Friends))
        flTickets.setItemDescription(mResources.getString(R.string.Tickets))
        flFaq.setItemDescription(mResources.getString(R.string.FAQ))
        flSubscription.setItemDescription(mResources.getString(R.string.Subscription))
        flAddressBook.setItemDescription(mResources.getString(R.string.address_book))
        flMyReviews.setItemDescription(mResources.getString(R.string.my_reviews))
        flQa.setItemDescription(mResources.getString(R.string.my_qa))
        flMyPost.setItemDescription(mResources.getString(R.string.my_posts))
    }

    /**
     * Hides the shared action bar and, inside RootActivity, removes the content top margin, so
     * this page's own header starts at the top.
     */
    private fun refreshTitle() {
        actionBarWrapper.setActionBarVisible(View.GONE)
        actionBarWrapper.setTitleBarBg(R.color.white)
        actionBarWrapper.setTitleColor(R.color.font_color)
        val context = mContext
        if (context is RootActivity) {
            context.setFrgContentMarginTop(0)
        }
    }

    private fun openAddressBookActivity() {
        // Proceeds only when jumpLogin returns false. mContext must be an Activity.
        if (!AppUtil.jumpLogin(mContext as Activity, "fromAddress")) {
            // Records group B when the new shipping address flag is on, otherwise A. The same flag
            // then picks the screen, so the reported group matches the screen opened.
            RequestUtil.putAbTest(null, true,
                    AbtestFeaturesGroup.FeaturesEntity(
                            "A1104362",
                            if (FeatureABValueManager.isNewShippingAddress()) "B" else "A"))
            if (FeatureABValueManager.isNewShippingAddress()) {
                AddressListActivity.openActivity(mContext, AddressSource.MINE)
            } else {
                val intent = Intent(mContext, LitbAddressBookActivity::class.java)
                intent.putExtra("type", "TYPE_USER_CENTER")
                startActivity(intent)
            }
        }
    }

    private fun openCheckInActivity() {
        // Uses request code 10001 for the login path. The URL is oldJupiterHost used as it stands,
        // then the saved language and "/app/checkin"; for example, language "en" gives host +
        // "/en/app/checkin".
        if (!AppUtil.jumpLoginForResult(activity, "from-check-in", 10001)) {
            val intent = Intent(activity, WebViewCookiesBaseActivity::class.java)
            intent.putExtra("url", MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" +
                    FileUtil.loadString("pref_language") + "/app/checkin")
            startActivity(intent)
        }
    }

    private fun openInviteFriendActivity() {
        InviteFriendsActivity.start(activity)
    }

    private fun openMyAccountActivity() {
        // Logged in opens the account page directly; otherwise login starts with TO_LOGIN_TAB so
        // onActivityResult can continue to that page.
        if (AppUtil.isLogin(mContext)) {
            startActivity(Intent(mContext, MyAccountActivity::class.java))
        } else {
            BaseLoginRegisterWebActivity.startLoginTabForResult(activity, "fromtype", TO_LOGIN_TAB)
        }
    }

    private fun openMyPostActivity() {
        if (!AppUtil.jumpLogin(activity, "fromMyPosts")) {
            val intent = Intent(activity, ReviewsPostsActivityV2::class.java)
            intent.putExtra("type", "type_posts")
            startActivity(intent)
        }
    }

    private fun openNotificationActivity() {
        startActivity(Intent(mContext, NotificationActivity::class.java))
        // Clears the saved new-message flag once the notification list is opened.
        FileUtil.saveBoolean("pref_have_new_msg", false)
    }

    private fun openOrderListActivity(fromWhere: String = "", type: Int? = 0) {
        // A null type falls back to 0. The new-order feature flag decides between the V2 list and
        // the older list.
        if (!AppUtil.jumpLogin(mContext as Activity, fromWhere)) {
            if (FeatureABValueManager.isNewOrder()) {
                OrderListActivityV2.openActivity(mContext, OrderListActivityV2.Companion.MyOrderParams(type ?: 0))
            } else {
                OrderListActivity.start(activity, type ?: 0)
            }
        }
    }

    private fun openQaActivity() {
        if (!AppUtil.jumpLogin(activity, "fromMyQas")) {
            val locale = FileUtil.loadString("pref_language")
            val url = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + locale + "/my_qa"
            val intent = Intent(mContext, QAWebViewActivity::class.java)
            intent.putExtra("url", url)
            // mContext.startActivity bypasses this fragment's startActivity overrides, so no slide
            // transition is applied and isShowLoading is unchanged.
            mContext.startActivity(intent)
        }
    }

    private fun openReviewActivity() {
        if (!AppUtil.jumpLogin(activity, "fromMyReviews")) {
            val intent = Intent(activity, ReviewsPostsActivityV2::class.java)
            intent.putExtra("type", "type_reviews")
            startActivity(intent)
        }
    }

    private fun openSubscriptionActivity() {
        if (!AppUtil.jumpLogin(mContext as Activity, "fromemailsubscription")) {
            val intent = Intent(mContext, WebViewCookiesBaseActivity::class.java)
            val locale = FileUtil.loadString("pref_language")
            // Built the same way as the QA URL, ending in "/settings/email_preference". The page
            // title comes from the email_subscriptions string.
            intent.putExtra("url", "https://" + MatchInterfaceFactory
                    .getMatchInterface().jupiterHost + "/" + locale + "/settings/email_preference")
            intent.putExtra("title", mContext.getString(R.string.email_subscriptions))
            startActivity(intent)
        }
    }

    /**
     * Every launch through this overload gets the push-left slide animation.
     */
    override fun startActivity(intent: Intent?) {
        super.startActivity(intent)
        activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun startActivityForResult(intent: Intent?, requestCode: Int, options: Bundle?) {
        // Clears the flag before launching, so loading calls made while another screen is on top
        // do not show the spinner.
        isShowLoading = false
        super.startActivityForResult(intent, requestCode, options)
    }


    override fun startActivity(intent: Intent?, options: Bundle?) {
        isShowLoading = false
        super.startActivity(intent, options)
    }

    override fun onOrderPayComplete(requestType: RequestType?, result: Any?) {
        // Handles only the online-pay-complete answer from OrderOnlinePaymentRequest. The result
        // must be an OrderOnlinePaymentResult; its payload goes on to onLinePayFinish.
        if (RequestType.TYPE_ORDER_ONLINEPAY_COMPLETE_GET == requestType) {
            onLinePayFinish((result as OrderOnlinePaymentRequest.OrderOnlinePaymentResult).result)
        }
    }

    /**
     * On becoming visible while attached, this does the same refresh as onResume. isShowLoading is
     * set back to true only after refreshData has been called, so loading calls made during that
     * call still see the old value. The status bar is updated in both directions.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            if (isAdded) {
                refreshTitle()
                refreshData()
                isShowLoading = true
                JupiterLogUtil.getInstance().sendMsgJupiterLog("mylitb", "", "", "")
            }
        }
        if (isAdded) {
            refreshStatusBar(hidden)
        }
    }

    override fun showPost(isShowPost: Boolean) {
        // Uses invisible rather than gone, so the entry keeps its space in the row.
        flMyPost.isInvisible = !isShowPost
    }

    override fun showErrorToast() {
        ToastUtil.showToast(mResources.getString(R.string.SomeerroroccurwhileprocessyourrequestPleasetryagain))
    }

    override fun showHasNewMessage(hasNewMsg: Boolean) {
        // The dot shows only when there is a new message.
        ivMessageDot.isGone = !hasNewMsg
    }

    override fun showUserName(userName: String?) {
        // Hides the separator symbol and the register link, leaving only the user name.
        tvSymbol.isGone = true
        tvSignUp.isGone = true
        tvSignInUserName.text = userName
    }

    override fun showAvatar(url: String?, defaultAvatar: Int?) {
        // Always uses siderbar_head_ic as the placeholder image.
        civAvatar.loadImage(mContext, url, R.drawable.siderbar_head_ic)
    }

    override fun showCheckInOrPoints(isCheckin: Boolean?) {
        // A null value changes nothing. True fetches points, which arrive later through
        // showUserPoints. False shows the check-in label.
        if (isCheckin != null) {
            if (isCheckin) {
                presenter.getUserPoints()
            } else {
                tvCheckIn.text = mResources.getString(R.string.check_in)
            }
        }
    }

    override fun showNewUserCoupon(coupon: String?) {
        // Hidden for null or empty. The text keeps three trailing spaces after the coupon.
        llNewUserCoupon.isGone = coupon.isNullOrEmpty()
        tvCoupon.text = "$coupon   "
        tvCoupon.requestFocus()
    }

    override fun showLoginView() {
        // Check-in is hidden on the Ador flavor. The login layout uses zero top margins and larger
        // padding than the logged-out layout.
        llCheckIn.isGone = FlavorsHelper.isAdor()
        llNewUserCoupon.isGone = true
        tvHelperPlaceHolder.isInvisible = true
        tvHelperCenter.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 0f.dp
        }
        llCommonEntrance.setPadding(0, 18.dp, 0, 16.dp)
    }

    override fun showUnLoginView() {
        // Resets the logged-out state: the pending order card and order badges are cleared and all
        // counts are hidden. The labels get a 10dp top margin to make up for the hidden counts.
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
        tvFavoriteCount.isVisible = false
        tvFavorite.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 10f.dp
        }
        tvCouponCount.isVisible = false
        tvUserCoupon.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 10f.dp
        }
        tvHelperPlaceHolder.isVisible = false
        tvHelperCenter.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 10f.dp
        }
        tvViewedCount.isVisible = false
        tvViewed.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 10f.dp
        }
        civAvatar.loadImage(mContext, R.drawable.siderbar_head_ic)
    }

    /**
     * Restores the zero margin that showUnLoginView replaced with 10dp.
     */
    override fun showCouponCount(couponCount: Int) {
        tvUserCoupon.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 0f.dp
        }
        // A negative count becomes invisible but keeps its space; 0 still shows "0".
        tvCouponCount.isInvisible = couponCount < 0
        tvCouponCount.text = "$couponCount"
    }

    override fun showUserPoints(userPoints: UserPoints?) {
        // Shown only when points exist and the flavor is not Ador. For example, an amount of 120
        // yields "120 " followed by the points string.
        llCheckIn.isVisible = userPoints != null && !FlavorsHelper.isAdor()
        tvCheckIn.text = StringBuilder().append(userPoints?.amount)
                .append(' ')
                .append(mResources.getString(R.string.points)).toString()
    }

    override fun showFavoriteCount(favoriteCount: Int?) {
        tvFavorite.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 0f.dp
        }
        // A null count is treated as 0 for visibility, so the view stays visible.
        tvFavoriteCount.isInvisible = (favoriteCount ?: 0) < 0
        tvFavoriteCount.text = favoriteCount.toString()

    }

    override fun showViewedCount(count: Int) {
        tvViewed.updateLayoutParams {
            (this as LinearLayout.LayoutParams).topMargin = 0f.dp
        }
        // Same rule as the coupon count: below 0 is invisible, 0 and above is shown.
        tvViewedCount.isInvisible = count < 0
        tvViewedCount.text = "$count"
    }

    override fun showCountOfOrders(unpaid: Int, preparing: Int, shipped: Int, review: Int) {
        flPendingOrders.setBadgeNumber(unpaid)//待付款
        flProcessingOrders.setBadgeNumber(preparing)//处理中
        flShippedOrders.setBadgeNumber(shipped)//待发货
        flReviewOrders.setBadgeNumber(review)//待评论
    }


    /**
     * Fills the pending order card. The card shows whenever an order is given, but its fields are
     * filled only when the order has at least one item. Click listeners are set again on each
     * call, so taps always use the latest order.
     */
    override fun showPendingOrderInfo(order: Order?) {
        clShowPendingOrder.isVisible = order != null
        order?.also { order ->
            this.order = order
            if(order.orderItems.isNotEmpty()){
                // A null end countdown counts as 0. Below 0 uses the countdown icon; 0 or more
                // uses the flash sale background.
                ivFlashSale.setImageResource(if((order.flashImageDto?.countdownToEnd?:0L) < 0)
                    R.drawable.vector_personal_center_count_down else R.drawable.vector_flash_sale_bg)
                // Only the first item is shown, and it must be an OrderItem.
                val orderItem = order.orderItems[0] as OrderItem
                val countDownTimer = order.countDownTimer
                tvPendingOrderPrice.text = order.display_order_total.toString()
                tvPendingOrderStatus.text = mResources.getString(R.string.waiting_for_payment)
                // The offline and online pay buttons exclude each other, both decided by
                // showNewOrderOfflineStatus.
                tvPendingOrderPayLocal?.isGone = !order.showNewOrderOfflineStatus() //是否展示线下付款
                tvPendingOrderToPay?.isGone = order.showNewOrderOfflineStatus() //是否展示线上付款
                // Anchors the pay button to the bottom of the countdown block first; the countdown
                // callback may re-center it.
                tvPendingOrderToPay?.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    bottomToBottom = R.id.clCountDownTime
                    topToTop = ConstraintLayout.LayoutParams.UNSET
                }
                // The item count shows only for 2 or more items; for example, 3 gives "3 " plus
                // the items string.
                tvPendingOrderItems?.isGone = order.order_items_count < 2
                tvPendingOrderItems?.text = "${order.order_items_count} ${mResources.getString(R.string.items)}"
                ivPendingOrderCover?.loadImage(mContext, orderItem.thumbnail_img_url)
                // Seconds become milliseconds as strings. For example, 3600 gives "3600000", and a
                // missing value gives "0".
                tvPendingOrderCountDownTime?.setCountingSeconds(((countDownTimer?.countdownToStart?:0L) * 1000).toString(),
                        ((countDownTimer?.countdownToEnd?:0L) * 1000).toString()){
                    // The callback's flag controls the flash sale row. When it is false and the
                    // pay button is shown, the button is centered vertically on the countdown
                    // block.
                    llFlashSale?.isGone = !it
                    if(tvPendingOrderToPay.isVisible && !it) {
                        tvPendingOrderToPay.updateLayoutParams<ConstraintLayout.LayoutParams> {
                            topToTop = R.id.clCountDownTime
                            bottomToBottom = R.id.clCountDownTime
                        }
                    }
                }
                tvPendingOrderToPay?.setOnThrottleClickListener { checkoutOrder(order) }
                tvPendingOrderPayLocal?.setOnThrottleClickListener { payOffLine(order) }
            }
        }
    }

    override fun loading(isShow: Boolean) {
        // The spinner shows only when both the caller and isShowLoading agree; any other
        // combination hides it.
        if (isShow && isShowLoading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    private fun shareProduct() {
        val text = String.format(getString(R.string.shareInfo), "Storefront", "")
        LitbSharePopupWindow(mContext, activity?.title.toString(), text, "http://www.storefront.example", null, -1, "invite", "mylitb_invite").showAtLocation(rootView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    private fun payOffLine(order: Order) {
        // Acts when the order has an offline payment URL, or when it uses the new offline status.
        if (order.offline_payment_detail != null && !AppUtil.isEmptyString(order.offline_payment_detail.payment_url) ||
                        order.showNewOrderOfflineStatus()) { //如果有多巴点付款链接，使用多巴点付款方式
            // Wire transfer orders skip the web page and go to the pay result screen with the
            // order id.
            if (order.displayPaymentMethodUpCase.contains("WIRETRANSFER") ||
                    order.displayPaymentMethodUpCase.contains("WIRE TRANSFER")) { //银行转账,跳转到支付状态页
                activity?.also {
                    PayResultActivity.openActivity(it,order.order_id.toLong(), "", 0)
                }
            } else {
                // New offline orders query their live ticket URL instead of using a stored link;
                // the loading spinner stays up until that query answers.
                if(order.showNewOrderOfflineStatus()){
                    showLoading()
                    queryNewOrderStatus(order)
                    return
                }
                // Stops here if there is no offline detail to open.
                order.offline_payment_detail?:return
                val intent = Intent(activity, CategoryWebViewActivity::class.java)
                intent.putExtra("title", order.displayPaymentMethod)
                intent.putExtra("url", order.offline_payment_detail.payment_url)
                intent.putExtra("extra_status_dark", true)
                intent.putExtra("extra_title_bg_color", R.color.white)
                startActivity(intent)
                activity?.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        }
    }
    /**
     * Fetches the payment status with an empty first value and the order id. Both callbacks hide
     * the loading spinner. A missing payNameResult ends quietly after that.
     */
    private fun queryNewOrderStatus(order: Order){
        paymentRepository.queryOrderDtailPayStatus(Pair("", order.order_id.toLong()), { payResp->
            hideLoading()
            payResp.payNameResult?.also { result ->
                val payNameEnum = payResp.payNameCode
                // Picks the ticket URL that matches the pay name: OXXO uses oxxoResp, MULTIBANCO
                // uses multibancoResp, and BOLETO uses boletoTicket. Any missing or empty URL, or
                // any other pay name, gives "".
                val payUrl = when{
                    payNameEnum == PayNameEnum.OXXO -> {
                        if(result.oxxoResp != null && !TextUtils.isEmpty(result.oxxoResp.ticketUrl)){
                            result.oxxoResp.ticketUrl
                        }else{
                            ""
                        }
                    }
                    payNameEnum == PayNameEnum.MULTIBANCO -> {
                        if(result.multibancoResp != null && !TextUtils.isEmpty(result.multibancoResp.ticketUrl)){
                            result.multibancoResp.ticketUrl
                        }else{
                            ""
                        }
                    }
                    else ->{
                        val boleto: BoletoTicket? = result.boletoTicket
                        if(payNameEnum == PayNameEnum.BOLETO&&boleto!=null&&!TextUtils.isEmpty(boleto.ticketUrl)){
                            boleto.ticketUrl
                        }else{
                            ""
                        }
                    }
                }
                // Nothing opens for an empty URL or a detached fragment.
                if(!TextUtils.isEmpty(payUrl)&&activity!=null){
                    // MULTIBANCO opens in the in-app payment web screen with the order id and pay
                    // name code; the others open in an external browser.
                    if(payNameEnum==PayNameEnum.MULTIBANCO){
                        val intent = Intent(activity, PaymentWebActivity::class.java)
                        intent.putExtra("url", payUrl)
                        intent.putExtra("title", "")
                        intent.putExtra("pay_order_id", order.order_id)
                        intent.putExtra("payname_code", "MULTIBANCO")
                        intent.putExtra("extra_status_dark", true)
                        intent.putExtra("extra_title_bg_color", R.color.white)
                        startActivity(intent)
                    }else{
                        DeepLinkManager.openBrowser(activity, payUrl)
                    }
                }
            }
        },{ error->
            hideLoading()
            // On failure the error is shown as a toast.
            ToastUtil.showToast(error)
        })
    }
    /**
     * Chooses where the pay button leads, checking flags in this order. First,
     * allow_complete_checkout, which goes to native checkout when there is a preorder id and to
     * web checkout otherwise. Next, allow_complete_payment or showOrderPay. Last, the new offline
     * status. If none of these holds, nothing happens.
     */
    private fun checkoutOrder(order: Order) {
        if (order.allow_complete_checkout) {
            if (!TextUtils.isEmpty(order.unique_preorder_id)) {
                navigationCheckout(true, order)
            } else {
                val intent = Intent(mContext, JupiterWebCheckoutActivity::class.java)
                intent.putExtra("fromType", false)
                // A null, empty or "-1" preorder id gives 0, and any other value is parsed as an
                // Int. In this branch the id is null or empty, so pid works out to 0.
                val pid = if (order.unique_preorder_id != null && "" != order.unique_preorder_id && "-1" != order.unique_preorder_id) order.unique_preorder_id.toInt() else 0
                val jupiterUrl: String = if (order.order_id != null && "-1" != order.order_id && !TextUtils.isEmpty(order.order_id)) {
                    "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + pid + "/complete/" + order.order_id
                } else {
                    "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + pid + "/preorder"
                }
                intent.putExtra("url", jupiterUrl)
                mContext.startActivity(intent)
                (mContext as Activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
            }
        } else {
            if (order.allow_complete_payment || order.showOrderPay()) {
                // showOrderPay wins over every other payment route. It opens PaymentActivity, or
                // does nothing if the fragment is detached.
                if (order.showOrderPay()) {
                    PaymentActivity.openPaymentActivity(activity ?: return, order.order_id.toLong())
                    return
                }
                // Offline orders act only when showOrderOffline is true.
                if (order.offline_payment_detail != null) { //展示的是线下付款方式
                    if (order.showOrderOffline()) {
                        if (order.displayPaymentMethodUpCase.contains("WIRETRANSFER") ||
                                order.displayPaymentMethodUpCase.contains("WIRE TRANSFER")) { //银行转账
                            // New wire transfer orders go to the pay result screen; older ones
                            // open the web checkout complete page.
                            if (order.newOrder) {
                                activity?.also {
                                    PayResultActivity.openActivity(it, order.order_id.toLong(), "", 0)
                                }
                            } else {
                                val intent = Intent(mContext, JupiterWebCheckoutActivity::class.java)
                                intent.putExtra("fromType", false)
                                val preorderId = if (order.unique_preorder_id != null && "" != order.unique_preorder_id && "-1" != order.unique_preorder_id) order.unique_preorder_id.toInt() else 0
                                val jupiterUrl = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preorderId + "/complete/" + order.order_id
                                intent.putExtra("url", jupiterUrl)
                                startActivity(intent)
                            }
                        } else {
                            // Other offline methods open their payment URL in a web view titled
                            // with the payment method.
                            val intent = Intent(activity, CategoryWebViewActivity::class.java)
                            intent.putExtra("title", order.displayPaymentMethod)
                            intent.putExtra("url", order.offline_payment_detail.payment_url)
                            intent.putExtra("extra_status_dark", true)
                            intent.putExtra("extra_title_bg_color", R.color.white)
                            startActivity(intent)
                        }
                    }
                } else {
                    // The same preorder id rule as above: null, empty or "-1" become 0.
                    val pid = if (order.unique_preorder_id != null && "" != order.unique_preorder_id && "-1" != order.unique_preorder_id) order.unique_preorder_id.toInt() else 0
                    // With a preorder id and a valid order id, online orders go to
                    // PaymentActivity, and offline ones to the web complete page.
                    if (order.unique_preorder_id != null && "-1" != order.order_id && !TextUtils.isEmpty(order.order_id)) {
                        if (!TextUtils.isEmpty(order.order_id) && !order.showOrderOffline()) {
                            navigationCheckout(false, order)
                        } else {
                            val jupiterUrl = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + pid + "/complete/" + order.order_id
                            val intent = Intent(mContext, JupiterWebCheckoutActivity::class.java)
                            intent.putExtra("fromType", false)
                            intent.putExtra("url", jupiterUrl)
                            mContext.startActivity(intent)
                            (mContext as Activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                        }
                    } else { //需要跳转支付，请求接口
                        // Without a preorder id or a valid order id, asks the server how to pay.
                        // The answer arrives through onOrderPayComplete.
                        OrderOnlinePaymentRequest(this).get(order.order_id, order)
                        showLoading()
                    }
                }
            } else if (order.showNewOrderOfflineStatus()) {
                queryNewOrderStatus(order)
            }
        }
    }

    /**
     * isEdit opens native checkout with the whole order. Otherwise PaymentActivity opens with the
     * order id converted by toSafeLong. A detached fragment opens nothing.
     */
    private fun navigationCheckout(isEdit: Boolean, order: Order) {
        if (isEdit) {
            activity?.also {
                CheckoutActivity.openActivity(it, order)
            }
        } else {
            activity?.also {
                PaymentActivity.openPaymentActivity(it, order.order_id.toSafeLong())
            }
        }
    }

    /**
     * Routes the online payment answer for the stored order. The keys are checked in order:
     * callback, then creditcard_billing_detail, then paypal_detail, and the first match wins. A
     * wrong payload type or a missing nested object throws, and the catch only logs it.
     */
    private fun onLinePayFinish(obj: Any?) {
        if (order != null) {
            try {
                val jsonObject = obj as JSONObject
                if (jsonObject.has("callback")) {
                    val callback = jsonObject.optJSONObject("callback")
                    val strApi = callback.optString("api")
                    // A checkout-detail callback goes to PaymentActivity. A login callback starts
                    // login, repeats the payment request and shows loading.
                    if ("vela.checkout.detail.get" == strApi) {
                        val params = callback.optJSONObject("parameters")
                        navigationCheckout(false, order!!)
                    } else if ("vela.user.login" == strApi) {
                        AppUtil.login(mContext, null)
                        OrderOnlinePaymentRequest(this).get(order!!.order_id, order!!)
                        showLoading()
                    }
                } else if (jsonObject.has("creditcard_billing_detail")) {
                    val jsonObject1 = jsonObject.optJSONObject("creditcard_billing_detail")
                    val json = jsonObject1.optJSONObject("parameters")
                    // optInt gives 0 when the key is missing. A positive id goes to
                    // PaymentActivity; otherwise the web URL uses that value, for example
                    // ".../checkout/0/complete/123".
                    val uniquePreorderId = json.optInt("unique_preorder_id")
                    if (uniquePreorderId > 0) {
                        navigationCheckout(false, order!!)
                    } else {
                        val jupiterUrl = "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + uniquePreorderId + "/complete/" + order!!.order_id
                        val intent = Intent(mContext, JupiterWebCheckoutActivity::class.java)
                        intent.putExtra("url", jupiterUrl)
                        startActivity(intent)
                        (mContext as Activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                    }
                } else if (jsonObject.has("paypal_detail")) {
                    val intent = Intent(mContext, JupiterWebCheckoutActivity::class.java)
                    intent.putExtra("fromType", false)
                    // Same preorder id rule as checkoutOrder. A missing or "-1" order id leads to
                    // the preorder page instead of the complete page.
                    val preorderId = if (order!!.unique_preorder_id != null && "" != order!!.unique_preorder_id && "-1" != order!!.unique_preorder_id) order!!.unique_preorder_id.toInt() else 0
                    val jupiterUrl: String = if (order!!.order_id == null || "-1" == order!!.order_id || TextUtils.isEmpty(order!!.order_id)) {
                        "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preorderId + "/preorder"
                    } else {
                        "https://" + MatchInterfaceFactory.getMatchInterface().jupiterHost + "/" + FileUtil.loadString("pref_language") + "/checkout/" + preorderId + "/complete/" + order!!.order_id
                    }
                    intent.putExtra("url", jupiterUrl)
                    startActivity(intent)
                    (mContext as Activity).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    companion object {
        /**
         * Request code used by openMyAccountActivity and checked in onActivityResult.
         */
        const val TO_LOGIN_TAB = 0x1
        const val FROMTYPE = "fromAddress"

        const val PAGE_URL_MY_ORDERS = "/orders"
        const val PAGE_URL_MY_ADDRESS = "/addresses"
        const val PAGE_URL_MY_COUPONS = "/coupons/1"
        const val PAGE_URL_MY_REWARDS = "/rewards?prm=1-2.39.151.0"
        const val PAGE_URL_MY_FAQ = "/knowledge-base/"
    }
}
