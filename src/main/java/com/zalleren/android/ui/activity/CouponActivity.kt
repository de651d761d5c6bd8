/*
 * Hosts a CouponsWebFragment in frCoupon and points it at the coupons page for the current
 * language, with dark status bar text above titleView.
 */
package com.zalleren.android.ui.activity

import android.os.Bundle
import android.view.View

import app.text.PathStringHelpers

import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.ui.fragment.CouponsWebFragment
import com.zalleren.android.util.FileUtil

class CouponActivity: BaseActivity() {
    private var mCouponFragment: CouponsWebFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_coupon)
        ImmersionBar.with(this).statusBarDarkFont(true)
            .titleBar(findViewById<View>(com.ador.android.R.id.titleView)).init()

        mCouponFragment = CouponsWebFragment()
        val args = Bundle()
        val requestUrl = PathStringHelpers.newBuilderFrom("https://")
            .append(MatchInterfaceFactory.getMatchInterface().jupiterHost)
            .append('/')
            .append(FileUtil.loadString("pref_language"))
            .append("/coupons/1")
            .toString()
        args.putString("url", requestUrl)
        args.putBoolean("coupon_from_key", false)
        mCouponFragment?.arguments = args
        val fm = supportFragmentManager.beginTransaction()
        fm.replace(R.id.frCoupon, mCouponFragment!!)
        // Allowing state loss means the commit is not rejected if state is already saved, but the
        // transaction may be lost when the activity is restored.
        fm.commitAllowingStateLoss()
    }
}
