/*
 * Shows the user's orders as four swipeable tabs (all, processing, shipped, review), each backed
 * by its own AllOrderFragment, under a title bar with an optional cart shortcut. Callers start it
 * through openActivity, whose serialized params choose the first tab and whether a help-center tip
 * is shown. On every resume it asks OrderViewModel to refresh, passing the shared orderListRefresh
 * flag that onCreate sets, and reloads the cart count through CartViewModel. Fragments can call
 * notifyTabTitle to rewrite tab titles and showAddCartAnimation to animate a product image into
 * the cart badge, whose image SkuImageLiveData supplies.
 */
package com.zalleren.android.business.order.v2

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager

import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.actionBarHeight
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.lottery.LotteryViewModel
import com.zalleren.android.business.order.OrderViewModel
import com.zalleren.android.business.order.bean.OrderParams
import com.zalleren.android.business.order.bean.OrderType
import com.zalleren.android.business.order.bean.TabContent
import com.zalleren.android.business.order.v2.view.BaseViewPager
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.refreshCartNum
import com.zalleren.android.util.ShoppingCartUtil
import com.zalleren.android.viewmodel.InjectorUtil

import java.io.Serializable

class OrderListActivityV2 : BaseActivityV2() {
    companion object {
        const val TYPE_ORDER_ALL: Int = 0
        const val TYPE_ORDER_PREPARING: Int = 2
        const val TYPE_ORDER_SHIPPED: Int = 3
        const val TYPE_ORDER_COMMENT: Int = 4
        /**
         * Shared by every instance; onCreate sets it and the first onResume consumes it, so later
         * resumes pass false unless other code sets it back to true.
         */
        var orderListRefresh = true
        /**
         * With a null context the safe call skips startActivity, so nothing opens.
         */
        fun openActivity(context: Context?, params: MyOrderParams) {
            val intent = Intent(context, OrderListActivityV2::class.java)
            intent.putExtra("MyOrderParams", params)
            context?.startActivity(intent)
        }

        class MyOrderParams(var type: Int = TYPE_ORDER_ALL, var from: String = "") :
            Serializable
    }

    private val viewModel by viewModels<OrderViewModel>()
    private val lotteryViewModel by viewModels<LotteryViewModel>()
    private val cartViewModel by viewModels<CartViewModel> { InjectorUtil.cartViewModelFactory }
    val params by lazy {
        // Falls back to defaults (all orders, empty source) when the extra is missing or of
        // another type.
        intent?.getSerializableExtra("MyOrderParams") as? MyOrderParams ?: MyOrderParams()
    }
    val tabFragments by lazy {
        // Order fixes the tab positions 0 to 3 that onCreate maps order types to; title and label
        // start equal so notifyTabTitle can restore the plain label.
        arrayListOf<TabContent>().apply {
            add(TabContent(getString(R.string.AllOrders), getString(R.string.AllOrders), OrderType.ALL, AllOrderFragment.newInstance(OrderParams(OrderType.ALL, TYPE_ORDER_ALL))))
            add(TabContent(getString(R.string.Processing), getString(R.string.Processing), OrderType.PROCESSING, AllOrderFragment.newInstance(OrderParams(OrderType.PROCESSING, TYPE_ORDER_PREPARING))))
            add(TabContent(getString(R.string.Shipped), getString(R.string.Shipped), OrderType.SHIPPED, AllOrderFragment.newInstance(OrderParams(OrderType.SHIPPED, TYPE_ORDER_SHIPPED))))
            add(TabContent(getString(R.string.package_review_title), getString(R.string.package_review_title), OrderType.COMMENT, AllOrderFragment.newInstance(OrderParams(OrderType.COMMENT, TYPE_ORDER_COMMENT))))
        }
    }
    private var currentIndex = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        orderListRefresh = true
        setActionBarElevation(0f)
        setContentView(R.layout.activity_my_order)
        // Map the requested order type to its tab position
        currentIndex = when (params.type) {
            TYPE_ORDER_PREPARING -> 1
            TYPE_ORDER_SHIPPED -> 2
            TYPE_ORDER_COMMENT -> 3
            else -> 0
        }
        // Must follow the currentIndex mapping, because initFragment selects that page.
        initFragment()
        lotteryViewModel.fetchLotteryInfo("42141")
        findViewById<TextView>(R.id.tvPageTitle).setText(R.string.MyOrders)
        // When the flag is on, the cart entry is shown and a show event is reported once per
        // onCreate; otherwise the container, icon and count are all hidden.
        if (FeatureABValueManager.isOrderFastCart()) {
            findViewById<ConstraintLayout>(R.id.iv_to_cart).apply {
                this.visibility = View.VISIBLE
                ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_list"), ECtrLogAction.SHOW)
                setOnClickListener {
                    startActivity(Intent(this@OrderListActivityV2, CartActivityV2::class.java))
                    ReportUtils.sendReportEvent(ReportUtils.createIconCartEvent("order_list"), ECtrLogAction.CLICK)
                }
            }
        } else {
            findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.GONE
            findViewById<LitbIconView>(R.id.iv_cart).visibility = View.GONE
            findViewById<AppCompatTextView>(R.id.tvCartCount).visibility = View.GONE
        }
        findViewById<AppCompatImageView>(R.id.leftbutton).setOnClickListener {
            finish()
        }
        // Raises the cover above its siblings so the add-to-cart animation draws over the page.
        findViewById<ShapeableImageView>(R.id.ivProductCovers).bringToFront()
        // Each new image emitted while the activity is alive is loaded into the cover view used by
        // showAddCartAnimation.
        SkuImageLiveData.getInstance().observe(this, Observer<String> {
            findViewById<ShapeableImageView>(R.id.ivProductCovers).loadImage(this, it)
        })

    }

    private fun initFragment() {
        if (params.from == "helpcenter") {
            findViewById<LinearLayout>(R.id.llTitleTip)?.apply {
                visibility = View.VISIBLE
            }
        }
        // TabLayout listens for adapter changes on the linked pager, so setting the adapter
        // afterwards still fills the tabs from getPageTitle.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(findViewById(R.id.view_pager))
        findViewById<BaseViewPager>(R.id.view_pager).adapter =
            object : FragmentPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                override fun getItem(pos: Int): Fragment {
                    return tabFragments[pos].fragment
                }

                override fun getCount(): Int {
                    return tabFragments.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return tabFragments[position].title
                }
            }
        findViewById<BaseViewPager>(R.id.view_pager)?.addOnPageChangeListener(object :
            ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Keeps currentIndex in step with swipes and tab taps.
                currentIndex = findViewById<BaseViewPager>(R.id.view_pager).currentItem
            }

        })
        // The mapping yields 0 to 3 and there are four tabs, so the guard only matters if the tab
        // list changes.
        if (currentIndex < tabFragments.size) {
            findViewById<BaseViewPager>(R.id.view_pager).currentItem =
                currentIndex
        }
        // Above the four pages, so every tab fragment stays alive once created.
        findViewById<BaseViewPager>(R.id.view_pager).offscreenPageLimit = 5
    }

    /**
     * Only the first element of each pair is read and matched against the tab's type; a match
     * resets that tab's title to its label, then the adapter change makes the tabs re-read their
     * titles.
     */
    fun notifyTabTitle(countList: List<Pair<Int, Long>>) {
        for (content in tabFragments) {
            for (pair in countList) {
                if (pair.first == content.type.type) {
                    content.title = content.label
                }
            }
        }
        findViewById<BaseViewPager>(R.id.view_pager).adapter?.notifyDataSetChanged()
    }

    override fun onResume() {
        super.onResume()
        // Passes true only on the first resume after creation, then clears the flag for later
        // resumes.
        viewModel.refreshOrderList(orderListRefresh)
        orderListRefresh = false
        loadCartCount()
    }

    private fun loadCartCount() {
        // Runs each time the activity resumes, and the coroutine is tied to this activity's
        // lifecycle.
        lifecycleScope.launchWhenResumed {
            val response = cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
            // Null quantities count as zero and a missing entity or item list gives zero; items
            // with quantities 2, null and 3 show 5.
            refreshCartNum(findViewById<AppCompatTextView>(R.id.tvCartCount) ,  response.entity?.cartItems?.sumOf { it.itemQty ?: 0 } ?: 0)
        }

    }

    /**
     * The cover is made visible first so the animation has a view to move toward the cart count.
     */
    fun showAddCartAnimation(cartNUm: Int) {
        findViewById<ShapeableImageView>(R.id.ivProductCovers).visibility=View.VISIBLE
        val iv_product_cover = findViewById<View>(com.ador.android.R.id.ivProductCovers)
        val targetView = findViewById<AppCompatTextView>(R.id.tvCartCount)
        // Passed as tackStart; it sets the badge to cartNUm with the animate flag on.
        val tacks: (Boolean) -> Unit = {
            refreshCartNum(findViewById<AppCompatTextView>(R.id.tvCartCount) , cartNUm, true)
        }
        // Half the action bar height, so a 112 px bar gives a 56 px margin.
        val toTopMargin = this@OrderListActivityV2.actionBarHeight() / 2

        AnimationUtil.addCartSuccessAnimation(AnimationUtil.AddCartAnimationParams(iv_product_cover, targetView, tackStart = tacks, toTopMargin = toTopMargin))

    }

}
