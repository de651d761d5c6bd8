/*
 * Shows a rewards web page with a cart shortcut whose badge holds the summed item quantities.
 * Currency, login, logout and language changes only raise mShouldReloadUrl. The reload itself
 * happens in onResume after cookies are synced, so returning to the screen refreshes the page
 * once. The cart count is fetched again on every resume.
 */
package com.zalleren.android.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.zalleren.android.R
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.order.v2.viewholder.DispatchingClickListener
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.viewmodel.InjectorUtil

import kotlinx.coroutines.launch

class RewardsWebViewActivity : WebViewCookiesBaseActivity() {
    private val viewModel by viewModels<CartViewModel> {InjectorUtil.cartViewModelFactory}
    private val cartView: View by lazy { findViewById<View>(R.id.addCartContainer) }
    override fun onCurrencyChanged() {
        mShouldReloadUrl = true
    }

    override fun onUserLogin() {
        mShouldReloadUrl = true
    }

    override fun onUserLogout() {
        mShouldReloadUrl = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        cartView.setOnClickListener(DispatchingClickListener(this, 25))

    }

    override fun onResume() {
        super.onResume()
        loadCartNum()
        if (mShouldReloadUrl && url != null) {
            // The flag is cleared before reloading, so one change causes a single reload. If url
            // is null, the flag stays set for a later resume.
            mShouldReloadUrl = false
            resetVelaStatus()
            // Cookies are synced before the reload so the reloaded request uses them.
            syncCookies2(this, url)
            webView.reload()
        }
    }

    override fun updateLanguage() {
        super.updateLanguage()
        mShouldReloadUrl = true
    }

    private var mShouldReloadUrl = false

    private fun gotoMyRewards() {
        startActivity(Intent(this, RewardsAndCreditActivity::class.java))
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result for this request code opens the rewards screen; resultCode and data are not
        // read.
        if (requestCode == REQUEST_LOGIN_FOR_REWARDS) {
            gotoMyRewards()
        }
    }

    companion object {
        private const val REQUEST_LOGIN_FOR_REWARDS = 2
        /**
         * JvmStatic makes this callable as a static method from Java.
         */
        @JvmStatic
        fun onCartClick(host: RewardsWebViewActivity, view: View?) {
            host.startActivity(Intent(host, CartActivityV2::class.java))
        }
    }

    private fun loadCartNum() {
        // The coroutine runs in lifecycleScope, so the request is cancelled if the activity is
        // destroyed before the request returns.
        lifecycleScope.launch {
            val cartResponseData = viewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            cartView.visibility = View.VISIBLE
            val cartCount = cartView.findViewById<TextView>(com.ador.android.R.id.tvCartCount)
            // Null quantities count as 0, so items with quantities 2, null and 3 give 5.
            val count = cartResponseData.entity?.cartItems?.sumOf { it.itemQty ?:0 }
            cartCount.refreshCartIcon(
                count.toString()
            )
        }
    }
}
