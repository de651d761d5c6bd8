/*
 * Runs the home screen: once the view exists it wires a tab pager to a TabLayout, asks
 * HomePresenter for the home tabs and switches between tab pages and an empty view depending on
 * the result. refreshHomeData shows a progress dialog and passes tabSuccess and onTabFailure as
 * callbacks, and both dismiss that dialog. The fragment is on the default EventBus from onCreate
 * to onDestroy, so handleEvent can refresh data, expand the header, select a tab or dismiss
 * activityDialog. onResume updates the sign-in banner and may start a one-time login.
 */
package com.zalleren.android.business.home

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.business.activity.ActivityDialog
import com.zalleren.android.business.activity.AdPopupUtil
import com.zalleren.android.business.home.adapter.HomePageAdapter
import com.zalleren.android.business.home.request.PopupBannerService
import com.zalleren.android.business.searchv2.SearchWordsActivity
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeTabEntity
import com.zalleren.android.model.BusEvent
import com.zalleren.android.request.RequestUtil
import com.zalleren.android.ui.activity.BaseActivity
import com.zalleren.android.ui.fragment.BaseFragment
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.LitbViewPager
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class HomeFragment : BaseFragment() {
    /**
     * Created on first use; the host activity is cast with as?, so a host that is not a
     * BaseActivity gives the presenter null.
     */
    private val presenter: HomePresenter by lazy { HomePresenter(activity as? BaseActivity) }
    private var activityDialog: ActivityDialog? = null
    private val popupBannerService by lazy{ PopupBannerService() }
    /**
     * Stays null until initView runs; the other methods reach it through ?. and skip adapter work
     * before then.
     */
    var pageAdapter: HomePageAdapter? = null

    private fun initEvent() {
        requireView().findViewById<AppCompatImageView>(R.id.ivHomeLogo)?.alpha = 1f
    }

    private fun initView() {
        // The pager starts with no pages; real tabs arrive later through setFragments in
        // tabSuccess.
        pageAdapter = HomePageAdapter(childFragmentManager,ArrayList<HomeTabEntity>())
        requireView().findViewById<LitbViewPager>(R.id.viewPager)?.adapter = pageAdapter
        requireView().findViewById<LitbViewPager>(R.id.viewPager)?.offscreenPageLimit = 1
        // The tab strip is filled from the adapter's pages, so it stays in step whenever
        // setFragments changes them.
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.setupWithViewPager(requireView().findViewById<LitbViewPager>(R.id.viewPager))
        // The fetch starts only after the adapter and tab strip are wired, so the callbacks always
        // have an adapter to fill.
        refreshHomeData()
        ReportUtils.sendReportEvent(ReportUtils.createHomeFavEvent(), ECtrLogAction.SHOW)
        requireView().findViewById<LitbIconView>(R.id.ivSearch).apply {
            this.setIcon(R.string.icon_home_search)
            this.setOnClickListener { requireOnceClickedView->
                ReportUtils.sendReportEvent(ReportUtils.createHomeSearch("search"), ECtrLogAction.CLICK)
                val intent = Intent(context, SearchWordsActivity::class.java)
                startActivity(intent)
            }
        }
        requireView().findViewById<AppCompatTextView>(R.id.btnLogin)?.setOnClickListener { requireOnceClickedView->
            LoginHelper.login(activity)
        }
        requireView().findViewById<MaterialButton>(R.id.btnTryAgain)?.setOnClickListener { requireOnceClickedView->
            refreshHomeData()
        }
        context?.apply {
            requireView().findViewById<AppCompatImageView>(R.id.ivHomeLogo)?.apply {
                this.setImageResource(R.drawable.app_header_logo)
            }
        }
        requireView().findViewById<LinearLayout>(R.id.llHomeLogo)?.setOnClickListener { requireOnceClickedView ->
        }
        ReportUtils.sendReportEvent(ReportUtils.createHomeSearch("search"), ECtrLogAction.SHOW)
        ReportUtils.sendReportEvent(ReportUtils.createHomeSearch("notifications"), ECtrLogAction.SHOW)
        ReportUtils.sendReportEvent(ReportUtils.createHomeSearch("helpcenter"), ECtrLogAction.SHOW)
    }

    /**
     * Shows the empty view, which also clears every tab page; the retry button then runs
     * refreshHomeData again.
     */
    fun onTabFailure(e: LitbError?) {
        dismissProcessDialog()
        showEmptyView(true)
    }

    private fun refreshHomeData() {
        showProcessDialog()
        // The progress dialog is shown before the fetch, so whichever callback the presenter
        // invokes has a dialog to dismiss.
        presenter.fetchHomeTabs(::tabSuccess,::onTabFailure)
        requireView().findViewById<AppCompatTextView>(R.id.btnLogin)?.text = getString(R.string.SignIn)
        // The welcome string is used as a format pattern, and its placeholder is filled with the
        // literal ADOR.
        val content_key = String.format(getString(R.string.welcome_to_zalleren), "ADOR")
        requireView().findViewById<AppCompatTextView>(R.id.tvLoginLabel)?.text = content_key
    }


    private fun setTraceParam() {
        TrackHooker.setTraceAreaParam(view?.findViewById(R.id.llHeader), "topline")
    }

    private fun showEmptyView(isShow: Boolean) {
        val layout = requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.getChildAt(0)
        // takeIf keeps params only when they are AppBarLayout.LayoutParams; otherwise params is
        // null and the scroll-flag update below is skipped.
        val params = layout?.layoutParams.takeIf { it is AppBarLayout.LayoutParams }as? AppBarLayout.LayoutParams
        if (isShow) {
            // Emptying the adapter removes stale tab pages behind the empty view, and expanding
            // the app bar keeps the header fully shown.
            pageAdapter?.setFragments(ArrayList<HomeTabEntity>())
            requireView().findViewById<View>(R.id.emptyView)?.visibility = View.VISIBLE
            requireView().findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
        } else {
            // With content present, the app bar's first child scrolls away with the page;
            // assigning layoutParams again applies the new flag. The empty branch leaves the flags
            // unchanged.
            params?.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL)
            layout?.layoutParams = params
            requireView().findViewById<View>(R.id.emptyView)?.visibility = View.GONE
        }
    }

    fun tabSuccess(tabList: List<HomeTabEntity?>?) {
        dismissProcessDialog()
        // An empty tab list falls back to a single home tab
        val tabList1 = if (tabList != null && tabList.isEmpty()) ArrayList<HomeTabEntity>().apply {
            // The fallback tab is built from fixed values plus the stored pref_country string.
            val e = HomeTabEntity("0","Home",null,null,false, FileUtil.loadString("pref_country"),null)
            this.add(e)
        } else tabList
        showEmptyView(false)
        // A null tabList is not replaced, so it reaches the !! below and throws a
        // NullPointerException.
        pageAdapter?.setFragments(tabList1 as List<HomeTabEntity>)
        // Example: one tab, including the fallback, hides the tab strip and shows viewBg; two or
        // more tabs show the strip and hide viewBg.
        requireView().findViewById<TabLayout>(R.id.tabLayout)?.visibility =
            if (tabList1!!.size == 1) View.GONE else View.VISIBLE
        if (requireView().findViewById<TabLayout>(R.id.tabLayout)?.visibility == View.GONE) {
            requireView().findViewById<View>(R.id.viewBg).visibility = View.VISIBLE
        } else {
            requireView().findViewById<View>(R.id.viewBg).visibility = View.GONE
        }
    }

    fun getCurrentTabFragment(): Fragment? {
        // Returns the adapter item at the pager's current index; requireView throws if the view
        // has been destroyed.
        return pageAdapter?.getItem(requireView().findViewById<LitbViewPager>(R.id.viewPager).currentItem)
    }

    @Subscribe
    fun handleEvent(event: BusEvent) {
        // Events are told apart by their content string; any other content is ignored.
        if (TextUtils.equals(event.eventContent , "busevent_refresh_home")) {
            // The earlier request is cancelled even when the view is gone; in that case no new
            // fetch starts.
            presenter.cancelBeforeRequest()
            if (view != null) {
                refreshHomeData()
            }
        } else if (TextUtils.equals(event.eventContent , "busevent_home_top")) {
            view?.findViewById<AppBarLayout>(R.id.appBarLayout)?.setExpanded(true)
        } else if (TextUtils.equals(event.eventContent , "bus_event_home_new_coupon")) {
            // Only a Boolean true dismisses the dialog; other data is ignored.
            if (event.data is Boolean && event.data as Boolean) {
                activityDialog?.dismiss()
            }
        } else if (TextUtils.equals(event.eventContent , "busevent_home_index")) {
            // The unchecked cast throws a ClassCastException unless data is an Int.
            val index = event.data as Int
            view?.findViewById<TabLayout>(R.id.tabLayout)?.apply {
                selectTab(this.getTabAt(index))
            }
        }
    }

    fun loadPopup() {
        // This flag is used once: when it is set, it is cleared and the banner is skipped, so the
        // next call goes on to the coupon check.
        if (FileUtil.loadBoolean("popup_notification_key", false)) {
            FileUtil.saveBoolean("popup_notification_key", false)
            return
        }
        // This flag is only read here, so the banner is skipped on every call while it stays true.
        if (FileUtil.loadBoolean("popup_you_have_new_coupon", false)) {
            return
        }
        AdPopupUtil.instance().loadPopupBanner(getActivity(),1,"index")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts across view recreations, which is why handleEvent checks view before
        // touching it.
        EventBus.getDefault().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        super.onCreateView(inflater, container, savedInstanceState)
        // The layout is not attached here; the container attaches the returned view.
        return inflater.inflate(R.layout.fragment_home_v2, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        // popupBannerService is lazy, so this call creates it if nothing used it before.
        popupBannerService.clear()
    }

    override fun onResume() {
        super.onResume()
        // Auto-login runs only once: the fragment must be visible, an invite code must be stored
        // and the flag must still be true, and the flag is cleared before login starts.
        val hasInviteCode = !TextUtils.isEmpty(FileUtil.loadString("INVITE_CODE"))
        val isFirstShow = FileUtil.loadBoolean("isFirstShowAutoLogin", true)
        if (isVisible && hasInviteCode && isFirstShow) {
            FileUtil.saveBoolean("isFirstShowAutoLogin", false)
            LoginHelper.login(activity)
        }
        // The banner is checked again on each resume, so returning from sign-in hides it.
        if (AppUtil.isLogin(activity)) {
            requireView().findViewById<RelativeLayout>(R.id.rlHomeLogin)?.visibility = View.GONE
        } else {
            requireView().findViewById<RelativeLayout>(R.id.rlHomeLogin)?.visibility = View.VISIBLE
        }
        // A hidden fragment skips the message-status request but still updates the login banner
        // above.
        if (isHidden) {
            return
        }
        RequestUtil.getMsgStatus(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView sets the logo image before initEvent sets its alpha, and setTraceParam runs
        // last, once the header exists.
        initView()
        initEvent()
        loadPopup()
        setTraceParam()
    }
}
