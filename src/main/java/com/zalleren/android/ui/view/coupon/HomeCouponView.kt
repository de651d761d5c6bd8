package com.zalleren.android.ui.view.coupon

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalleren.android.R
import com.zalleren.android.api.LitbApi
import com.zalleren.android.api.LitbError
import com.zalleren.android.api.LitbService
import com.zalleren.android.api.LitbServiceMethod
import com.zalleren.android.ui.activity.WalletActivity
import com.zalleren.android.ui.view.detailcouponview.CouponBean
import com.zalleren.android.util.AppUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The home page's new-user coupon floor: asks the home coupons and shows them in a row of
 * CouponAdapter cards (rl_coupon_root stays hidden until there is one). A tap on the floor opens
 * the wallet for a signed-in user.
 */
class HomeCouponView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val couponAdapter = CouponAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_home_coupon, this, true)
        val recyclerView = findViewById<RecyclerView>(R.id.rv_home_coupon)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recyclerView.adapter = couponAdapter
        findViewById<View>(R.id.rl_coupon_root).setOnClickListener { onHomeCouponClick(this, it) }
    }

    /**
     * Asks the new-user coupons (only a new user has any): taskSuccessCallback runs when the coupons
     * are shown, taskFailCallback when there is none, requestErrorCallback when the request fails.
     */
    fun fetchCouponData(
        isNewUser: Boolean,
        taskSuccessCallback: () -> Unit,
        taskFailCallback: () -> Unit,
        requestErrorCallback: () -> Unit
    ) {
        if (!isNewUser) {
            taskFailCallback()
            return
        }
        val owner = context as? LifecycleOwner ?: return
        val wrapper = LitbService.with(owner).path(LitbApi.HOME_PAGE_COUPON)
        val sessionKey = AppUtil.handleSessionKey(null, 0, "")
        if (!TextUtils.isEmpty(sessionKey)) {
            wrapper.parameters(listOf("sessionkey" to sessionKey))
        }
        wrapper.onFailure { _: LitbError? -> requestErrorCallback() }
        val callback = FetchCouponResultCallback(wrapper, taskFailCallback, this, taskSuccessCallback, FetchCouponNoOpAction)
        owner.lifecycleScope.launch {
            val result = withContext(Dispatchers.IO) { wrapper.send(LitbServiceMethod.GET) }
            callback.onResponse(result)
        }
    }

    /** Shows the coupons; onClickCoupon runs after a card or the "more" link is tapped. */
    fun setData(list: ArrayList<CouponBean>, onClickCoupon: () -> Unit) {
        couponAdapter.dataList = list
        couponAdapter.onItemClick = CouponClickAction(onClickCoupon)
        couponAdapter.notifyDataSetChanged()
        findViewById<View>(R.id.tv_home_coupon_more).setOnClickListener(HomeCouponClickListener(this, onClickCoupon))
    }

    companion object {

        private fun openWallet(view: HomeCouponView) {
            if (AppUtil.isLogin(view.context)) {
                WalletActivity.openActivity(view.context, "")
            }
        }

        @JvmStatic
        fun onHomeCouponClick(homeCouponView: HomeCouponView, view: View) {
            openWallet(homeCouponView)
        }

        @JvmStatic
        fun handleCouponClick(homeCouponView: HomeCouponView, callback: Function0<*>, view: View) {
            openWallet(homeCouponView)
            callback.invoke()
        }

        @JvmStatic
        fun handleCallbackClick(callback: Function0<*>, homeCouponView: HomeCouponView, view: View) {
            callback.invoke()
        }
    }
}
