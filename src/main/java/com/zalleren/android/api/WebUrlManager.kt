/*
 * Builds localized web page URLs on one host and opens them in one of two in-app web view
 * activities. Every URL starts from getBaseLangHost, which joins the host from the match interface
 * with the saved language preference. Each public open method returns early on a null activity and
 * may read a title from resources. It then hands the URL, title and flags to
 * openWhiteWebViewActivity or openCustomDesignWebViewActivity, which put them into intent extras
 * and start the activity. Only openHelpCenter checks login before opening.
 */
package com.zalleren.android.api

import android.app.Activity
import android.content.Intent
import com.zalleren.android.R
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.webview.CustomDesignWebViewActivity
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

object WebUrlManager {

    /**
     * Host and language are read again on every call and never cached, so a language saved to
     * preferences shows up in the next URL built.
     */
    private fun getBaseLangHost(): String =
        "${MatchInterfaceFactory.getMatchInterface().jupiterHost}/${FileUtil.loadString("pref_language")}"

    /**
     * 自定义设计资料库页面
     * @param productId 产品id
     * @param designId 设计id
     */
    private fun getDesignUrl(productId: String, designId: String? = null): String {
        // Example: productId "p1" with designId "d9" gives
        // host/lang/designer/index/p1/d9?hideNavi=true. A null, empty or blank designId drops the
        // last segment, giving .../index/p1?hideNavi=true. productId is inserted as given, without
        // URL encoding.
        val pathUrl = "${getBaseLangHost()}/designer/index/$productId".run {
            if (!designId.isNullOrBlank()) {
                "$this/$designId"
            } else {
                this
            }
        }
        // The query is added after the optional design segment, so it always ends the URL.
        return "$pathUrl?hideNavi=true"
    }

    /**
     * 会员优惠券列表
     */
    fun getCouponUrl(): String = "${getBaseLangHost()}/coupons/1"

    /**
     * 获取积分商城链接
     */
    fun getRewardUrl(): String = "${getBaseLangHost()}/rewards"

    /**
     * 获取签到页面链接
     */
    fun getCheckInUrl(): String = "${getBaseLangHost()}/app/checkin_new"

    /**
     * FAQ链接
     */
    private fun getFAQUrl(): String = "${getBaseLangHost()}/e/help_center/faq_list"

    /**
     * 收藏列表
     */
    private fun getFavoriteUrl(): String = "${getBaseLangHost()}/favorites"

    /**
     * 帮助中心
     */
    private fun getHelpCenterUrl(): String = "${getBaseLangHost()}/help_center"

    /**
     * 评论规则
     */
    private fun getReviewGuideUrl(): String = "${getBaseLangHost()}/reviews/guide"

    /**
     * 问题列表页
     */
    private fun getTicketListUrl(): String = "${getBaseLangHost()}/ticket/list"

    /**
     * Unlike openWhiteWebViewActivity, this sends no title, force-finish flag or source enum: only
     * the URL, the dark status bar flag and the title background.
     */
    private fun openCustomDesignWebViewActivity(activity: Activity?, url: String) {
        activity ?: return
        val intent = Intent(activity, CustomDesignWebViewActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("extra_status_dark", true)
        // R.color.white is a resource id, an Int, and not a color value, so the receiving activity
        // must resolve it.
        intent.putExtra("extra_title_bg_color", R.color.white)
        activity.startActivity(intent)
    }

    /**
     * Shared launcher for the plain pages. The defaults are an empty title, no forced finish and
     * WebFromEnum.NORMAL, so callers pass only what differs.
     */
    private fun openWhiteWebViewActivity(
        activity: Activity?,
        title: String = "",
        url: String,
        forceFinish: Boolean = false,
        fromEnum: WebFromEnum = WebFromEnum.NORMAL
    ) {
        activity ?: return
        val intent = Intent(activity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        intent.putExtra("force_finish", forceFinish)
        // A Kotlin enum is Serializable, so this uses the Serializable overload of putExtra and
        // must be read back the same way.
        intent.putExtra("web_from_key", fromEnum)
        activity.startActivity(intent)
    }

    /**
     * 打开自定义设计资料库页面
     * @param productId 产品id
     * @param designId 设计id
     */
    fun openCustomDesign(
        activity: Activity?,
        productId: String,
        designId: String? = null
    ) {
        openCustomDesignWebViewActivity(
            activity,
            url = getDesignUrl(productId, designId)
        )
    }

    /**
     * 打开优惠券链接
     */
    fun openCoupon(activity: Activity?) {
        // This check comes before getString, which needs a non-null activity. The launcher's own
        // null check is reached too late to protect it.
        activity ?: return
        val title = activity.getString(R.string.Coupon)
        openWhiteWebViewActivity(
            activity,
            title = title,
            url = getCouponUrl(),
            forceFinish = true
        )
    }

    /**
     * 打开帮助中心页面链接
     */
    fun openHelpCenter(activity: Activity?) {
        activity ?: return
        // When AppUtil.jumpLogin returns true, the method stops here and no web view opens.
        if (AppUtil.jumpLogin(activity, "fromHelpCenter")) return
        val title = activity.getString(R.string.customer_service)
        openWhiteWebViewActivity(
            activity,
            title = title,
            url = getHelpCenterUrl(),
            fromEnum = WebFromEnum.HELPCENTER
        )
    }

    fun openInvitePage(activity: Activity?) {
        activity ?: return
        // This page gets the default empty title, and its query flag is written straight into the
        // URL rather than coming from a URL builder.
        openWhiteWebViewActivity(
            activity,
            url = "${getBaseLangHost()}/app/invite_friends?hideStatusBar=true"
        )
    }

    /**
     * 打开FAQ页面链接
     */
    fun openFAQs(activity: Activity?) {
        activity ?: return
        val title = activity.getString(R.string.FAQ)
        openWhiteWebViewActivity(activity, title = title, url = getFAQUrl())
    }

    /**
     * Uses the default empty title and the NORMAL source.
     */
    fun openReviewGuide(activity: Activity?) {
        activity ?: return
        openWhiteWebViewActivity(activity, url = getReviewGuideUrl())
    }

    fun openTicketList(activity: Activity?) {
        activity ?: return
        val title = activity.getString(R.string.service_record)
        openWhiteWebViewActivity(
            activity,
            title = title,
            url = getTicketListUrl(),
            fromEnum = WebFromEnum.TICKETLISTING
        )
    }
}
