/*
 * Runs the flash-sale screen. It shows a tabbed pager of sale periods fed by FlashSaleViewModel, a
 * countdown for the selected period, a toggle to turn sale reminders on or off, and, when an A/B
 * flag allows it, a cart shortcut with an add-to-cart animation. onCreate reads the intent extras,
 * wires the views and then observes flashInfoResource. Each non-empty result refills the adapter's
 * tabList, selects the nearest period and restarts a one-second coroutine ticker. The ticker and
 * tab changes both call refreshTimer, which either updates the clock or asks for fresh data once
 * the countdown runs out. The isSubscribe field is set by the check request and by requestPust,
 * and both the status click handler and onResume read it.
 */
package com.zalleren.android.business.flash.alias

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.view.animation.OvershootInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.telnedor.litbcore.glide.loadImage
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.gyf.immersionbar.ImmersionBar
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.LitbError
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.cart.CartActivityV2
import com.zalleren.android.business.cart.vm.CartViewModel
import com.zalleren.android.business.flash.FlashSaleCheckSubscribeRequest
import com.zalleren.android.business.flash.FlashSalePushRequest
import com.zalleren.android.business.flash.SkuImageLiveData
import com.zalleren.android.business.flash.flashCountDownFormat
import com.zalleren.android.business.flash.flashSessionTime
import com.zalleren.android.business.flash.alias.period.FlashPeriodPagerAdapter
import com.zalleren.android.business.listing.DoubleProductListAdapter
import com.zalleren.android.business.product.refreshCartIcon
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.extensions.launchAndCollectCustom
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.featureAB.FeatureAbHelper
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType
import com.zalleren.android.ui.view.NotificationPermissionDialog
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.AnimationUtil
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil
import com.zalleren.android.util.ShoppingCartUtil
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

/**
 * Acts as the IFlashHost for the period pages, which report their scroll state through
 * childScrollStatus so the activity can show or hide the shared timer bar.
 */
class FlashSaleActivity : BaseActivityV2(), IFlashHost {


    /**
     * Its height is set to the status bar height in initView, and its alpha follows the app bar
     * offset.
     */
    private val toolBar by lazy { findViewById<Toolbar>(R.id.tool_bar) }
    private val tabLayout by lazy { findViewById<TabLayout>(com.ador.android.R.id.tab_layout) }
    private val vpContainer by lazy { findViewById<ViewPager2>(R.id.vp_container) }
    private val btnBack by lazy { findViewById<ImageView>(R.id.btn_back) }
    private val tvsubsrcption by lazy { findViewById<AppCompatTextView>(R.id.tv_subsrcption) }
    private val ivStatus by lazy { findViewById<ImageView>(R.id.iv_status) }
    private val btnStyle by lazy { findViewById<ImageView>(R.id.btn_style) }
    private val emptyView by lazy { findViewById<View>(R.id.empty_view) }
    private val timerContainer by lazy { findViewById<View>(R.id.ll_timer_container) }
    private val tvTips by lazy { findViewById<TextView>(R.id.tv_tips) }
    private val llStatus by lazy { findViewById<LinearLayout>(R.id.ll_status) }
    private val tvDay by lazy { findViewById<TextView>(com.ador.android.R.id.tvDay) }
    private val tvHour by lazy { findViewById<TextView>(com.ador.android.R.id.tvHour) }
    private val tvMinute by lazy { findViewById<TextView>(com.ador.android.R.id.tvMinute) }
    private val tvSecond by lazy { findViewById<TextView>(com.ador.android.R.id.tvSecond) }

    /**
     * Both ids are passed to fetchFlashInfo as empty strings when null. refreshTimer overwrites
     * mongoTypeFlashId with a period's flashId when that period's countdown ends.
     */
    private var flashId : String? = null
    /**
     * Handed to the pager adapter once in initView, along with flashCategoryId, and never read
     * again afterwards.
     */
    private var productIdsList : String? = null
    private var mongoTypeFlashId : String? = null
    private var flashCategoryId : String? = null
    private var mAppLayout: AppBarLayout? = null

    /**
     * Created lazily on first use. The adapter's add-cart callback is routed to
     * onAddCartSuccessCallBack so the cart animation runs in the activity's views.
     */
    private val pagerAdapter by lazy {
        FlashPeriodPagerAdapter(this).apply {
            onAddCartSuccessCallBack = { entity ->
                onAddCartSuccessCallBack(entity)
            }
        }
    }

    /**
     * Set only by the permission dialog's action. onResume checks it to finish the subscribe once
     * notifications are enabled.
     */
    private var isClickOpenNotification : Boolean = false
    /**
     * Mirrors the server-side reminder state. It chooses between subscribing and the
     * confirm-to-unsubscribe dialog when the status row is clicked.
     */
    private var isSubscribe : Boolean = false
    /**
     * Passed as the last argument to both the check request and the push request.
     */
    private var FLASH_SUBSCRIBE = "FLASH_SUBSCRIBE"
    private val viewModel by viewModels<FlashSaleViewModel>()

    private val productViewModel by viewModels<ProductDetailViewModel>()
    private val cartViewModel by viewModels<CartViewModel>()

    /**
     * The job holds the ticker coroutine. speedTime counts the milliseconds elapsed since the last
     * launchTimerKt and is subtracted from each period's left time.
     */
    private var job: Job? = null
    private var speedTime = 0L


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_sale)
        FeatureAbHelper.reportFeatureAB("A1192923")
        ImmersionBar.with(this)
            .transparentStatusBar()
            .autoStatusBarDarkModeEnable(true)
            .init()
        // The order matters. initView needs the parsed extras to configure the adapter, and the
        // tab mediator must be attached before initData's observer tries to select a tab.
        parseParams()
        initView()
        initData()
        requestCheckSubscribe()
        FeatureAbHelper.reportFeatureAB("A1024644")
        // Only in this branch does the cart shortcut appear, its count load and its show and click
        // events get reported.
        if (FeatureABValueManager.isFlashQuickAddCart()) {
            findViewById<LitbIconView>(R.id.iv_cart).setIcon(R.string.icon_cart_fat)
            findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.VISIBLE
            loadCartNum()
            findViewById<ConstraintLayout>(R.id.iv_to_cart).setOnClickListener { _ ->
                ReportUtils.sendReportEvent(ReportUtils.createFlashSalePageEvent(), ECtrLogAction.CLICK)
                startActivity(Intent(this@FlashSaleActivity, CartActivityV2::class.java))
            }
            ReportUtils.sendReportEvent(ReportUtils.createFlashSalePageEvent(), ECtrLogAction.SHOW)
        }else{
            findViewById<ConstraintLayout>(R.id.iv_to_cart).visibility = View.GONE
        }
    }

    private fun initData() {
        viewModel.flashInfoResource.observe(this) { list ->
            hideLoadingDialog()
            // The list is cleared before the emptiness check, so an empty result also leaves
            // tabList empty.
            pagerAdapter.tabList.clear()
            if (!list.isNullOrEmpty()) {
                pagerAdapter.tabList.addAll(list)
                pagerAdapter.notifyDataSetChanged()
                tabLayout?.isVisible = true
                vpContainer?.isVisible = true
                emptyView?.isVisible = false
                // Picks the period flagged nearest, or the first tab if none is. For example, with
                // three periods where index 1 is nearest, tab 1 is selected; with none flagged, -1
                // falls back to tab 0.
                val i = list.indexOfFirst { it.nearest }
                tabLayout?.getTabAt(if (i != -1) i else 0)?.select()
                // Fresh countdown values arrive with the new list, so the ticker restarts and
                // speedTime goes back to 0.
                launchTimerKt()
            } else {
                tabLayout?.isVisible = false
                vpContainer?.isVisible = false
                timerContainer?.isVisible = false
                emptyView?.isVisible = true

            }
        }
        // The dialog shown here is hidden in the flashInfoResource observer above.
        showLoadingDialog()
        viewModel.launch()
        refreshStyleBtn()
        viewModel.fetchFlashInfo(flashId.orEmpty(), mongoTypeFlashId.orEmpty())
        // The product cover set here is the image that showAddCartAnimation uses as its starting
        // view.
        SkuImageLiveData.getInstance().observe(this) { imgUrl ->
            findViewById<ShapeableImageView>(R.id.ivProductCover).loadImage(this, imgUrl)
        }
    }

    private fun initView() {
        // Pairs with transparentStatusBar in onCreate, so the toolbar fills exactly the status bar
        // area.
        val statusHeight = ImmersionBar.getStatusBarHeight(this)
        toolBar?.layoutParams?.height = statusHeight
        btnBack?.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.left_back))
        btnBack?.setOnClickListener{
            finish()
        }
        llStatus?.isVisible = true
        llStatus?.setOnClickListener {
            if (!isSubscribe) {
                if (!AppUtil.isNotificationEnable(this)) {
                    // 打开通知权限弹窗
                    val dialog = NotificationPermissionDialog(this)
                    // The listener only raises the flag. The subscribe request itself is sent from
                    // onResume once notifications are found enabled.
                    dialog.listener = { // 去开启推送
                        isClickOpenNotification = true
                    }
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.show()
                } else {
                    // Argument 1 subscribes. The unsubscribe path below passes 2.
                    requestPust(1)
                    ReportUtils.sendReportEvent(ReportUtils.createRemindOffTOON("remind_me_switch_fto"), ECtrLogAction.CLICK)
                }
            } else {
                // Unsubscribing needs confirmation: only the negative button calls requestPust(2),
                // while the positive one just reports the click.
                val dialog = EzDialog(this)
                dialog.title(R.string.Close_Reminder)
                dialog.message(R.string.turning_off_flash_sales_reminder_may_miss_the_discount)
                dialog.positiveButton(R.string.Keep_Reminder, null, {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createRemindOffTOON(
                            "remind_me_remind_me_blue_k"),
                            ECtrLogAction.CLICK
                    )
                })
                dialog.negativeButton(R.string.Close_Reminder, null, {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createRemindOffTOON(
                            "remind_me_remind_me_blue_c"),
                            ECtrLogAction.CLICK
                    )
                    ReportUtils.sendReportEvent(ReportUtils.createRemindOffTOON("remind_me_switch_otf"), ECtrLogAction.HIT)

                    requestPust(2)
                })
                ReportUtils.sendReportEvent(ReportUtils.createRemindOffTOON("remind_me_switch_otf"), ECtrLogAction.SHOW)
                dialog.cancelable(false)
                dialog.show()
            }
        }
        mAppLayout = findViewById(R.id.app_bar)
        // fade the toolbar in as the app bar collapses
        mAppLayout?.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            toolBar?.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        })
        vpContainer?.let { pager ->
            pager.adapter = pagerAdapter
            pagerAdapter.productIdList = productIdsList
            pagerAdapter.flashCategoryId = flashCategoryId
            tabLayout?.let {
                // Each tab gets a custom view. flashSessionTime returns a pair whose first value
                // fills tv_status and whose second fills tv_time. getOrNull skips positions that
                // have no matching tabList entry.
                TabLayoutMediator(it, pager) { tab, position ->
                    tab.setCustomView(R.layout.item_flash_period_tab_featureb)
                    pagerAdapter.tabList.getOrNull(position)?.let { item ->
                        val pair = flashSessionTime(
                            item.countdownToStart,
                            item.countdownToEnd,
                            item.startTime.toLong(),
                            pager.context
                        )
                        tab.customView?.findViewById<TextView>(R.id.tv_time)?.text = pair.second
                        tab.customView?.findViewById<TextView>(com.ador.android.R.id.tv_status)?.text = pair.first
                    }
                }.attach()
                // Selecting a tab refreshes the timer at once for the new period, using the same
                // speedTime, so the clock does not wait for the next tick.
                it.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        refreshTimer()
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab?) {
                    }

                    override fun onTabReselected(tab: TabLayout.Tab?) {
                    }
                })
            }
        }

        btnBack?.setOnClickListener {
            finish()
        }

        btnStyle?.setOnClickListener {
            switchDisplayStyle()
        }
    }

    /**
     * Cancels any earlier ticker before starting one, so only one loop updates the clock. It
     * refreshes at once, then every second adds 1000 ms to speedTime and refreshes again. The
     * lifecycleScope ends the loop when the activity is destroyed.
     */
    private fun launchTimerKt() {
        job?.cancel()
        job = null
        speedTime = 0
        job = lifecycleScope.launch {
            refreshTimer()
            delay(1000L)
            while (true) {
                speedTime += 1000
                refreshTimer()
                delay(1000L)
            }
        }
    }

    private fun loadCartNum(){
        // Sums itemQty over the cart items, counting null as 0. For example, quantities 2, null
        // and 3 give 5; a missing entity or item list gives 0.
        launchAndCollectCustom({
            cartViewModel.cartStoreInfo(ShoppingCartUtil.getPreorderId().toString())
        }, {
            refreshCartNum( entity?.cartItems?.sumOf { it.itemQty ?: 0 }?:0)
        })
    }

    private fun parseParams() {
        flashId = intent?.getStringExtra("flash_id")
        mongoTypeFlashId = intent?.getStringExtra("mongo_type_flash_id")
        productIdsList = intent?.getStringExtra("product_id_list")
        flashCategoryId = intent?.getStringExtra("FLASH_CATE_ID")
    }

    /**
     * A num of 0 leaves the shared Constants.CART_COUNT unchanged, so the badge keeps its previous
     * value. With animation, the badge scales from 0 to 1 over 300 ms with an overshoot.
     */
    private fun refreshCartNum(num:Int, isAnimation: Boolean = false){
        if (num != 0) {
            Constants.CART_COUNT = num.toString()
        }
        if (isAnimation) {
            val tvCartCount = findViewById<AppCompatTextView>(R.id.tvCartCount)
            tvCartCount.refreshCartIcon(Constants.CART_COUNT)
            tvCartCount.scaleX = 0F
            tvCartCount.scaleY = 0F
            // When the count reads "1", the badge starts transparent and the opaque animation is
            // added below to fade it in; otherwise it is already visible and only scales.
            tvCartCount.alpha = if (tvCartCount.text == "1") 0f else 1f

            val opaque =
                AnimationUtil.opaqueAnimation(findViewById<AppCompatTextView>(R.id.tvCartCount))

            val x = ObjectAnimator.ofFloat(findViewById<AppCompatTextView>(R.id.tvCartCount), "scaleX", 0f,1f)
            x.duration = 300

            val y = ObjectAnimator.ofFloat(findViewById<AppCompatTextView>(R.id.tvCartCount), "scaleY", 0f,1f)
            y.duration = 300

            val animatorSet = AnimatorSet()
            animatorSet.interpolator = OvershootInterpolator(3F)
            if (findViewById<AppCompatTextView>(R.id.tvCartCount).text == "1"){
                animatorSet.playTogether(opaque, x, y)
            }else{
                animatorSet.playTogether(x, y)
            }
            animatorSet.start()
        }else{
            findViewById<AppCompatTextView>(R.id.tvCartCount)?.let {
                it.refreshCartIcon(Constants.CART_COUNT)
            }
        }
    }

    private fun formatTime(time: Int): String {
        // Pads to two digits: 7 becomes "07" and 12 stays "12".
        return StringBuilder().append(if (time > 9) "" else "0").append(time)
            .toString()
    }

    private fun refreshStyleBtn() {
        // Shows the card icon while the list style is active and the list icon in every other
        // case, including when the value is null or not an Int.
        if ((viewModel.displayStyleResource.value as? Int) == DoubleProductListAdapter.Companion.ProductViewType.LIST.ordinal) {
            btnStyle?.setImageResource(R.drawable.ic_flash_style_card)
        } else {
            btnStyle?.setImageResource(R.drawable.ic_style_switch_list)
        }
    }

    override fun childScrollStatus(status: Boolean) {
        // The timer bar is shown only when the child reports true and the selected period's
        // flashStateMap entry is true. With no selection (-1) or no list, nothing changes.
        val selectTabPos = tabLayout?.selectedTabPosition ?: -1
        (viewModel.flashInfoResource.value as? List<FlashDealItemEntity>)?.getOrNull(
            selectTabPos
        )?.let {
            val isNear = viewModel.flashStateMap[it.flashId] == true
            timerContainer?.isVisible = isNear && status
        }
    }

    private fun refreshTimer() {
        val selectTabPos = tabLayout?.selectedTabPosition ?: -1
        (viewModel.flashInfoResource.value as? List<FlashDealItemEntity>)?.getOrNull(
            selectTabPos
        )?.let {
            // flashCountDownFormat returns the status text and the remaining milliseconds measured
            // at load time. speedTime converts that to the time left now.
            val (status, leftTime) = flashCountDownFormat(it.countdownToStart, it.countdownToEnd, this)
            tvTips?.text = status
            // For example, a leftTime of 65000 after 5 ticks (speedTime 5000) leaves 60000, which
            // shows as 00:01:00.
            val realLeftTime = leftTime - speedTime
            val state = viewModel.flashStateMap[it.flashId]
            timerContainer?.isVisible = state == true && realLeftTime > 0
            // When the countdown ends, a period whose state is false is fetched again with its own
            // flashId as mongoTypeFlashId. A true or missing state instead sets refreshEvent.
            if (realLeftTime <= 0) {
                if (state == false) {
                    mongoTypeFlashId = it.flashId
                    viewModel.fetchFlashInfo(flashId.orEmpty(), mongoTypeFlashId.orEmpty())
                } else {
                    viewModel.refreshEvent.value = true
                }
            } else {
                setTimeStr(realLeftTime)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ticker explicitly, alongside the cancellation lifecycleScope performs on
        // destroy.
        job?.cancel()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For request code 10086, success needs exactly two results that are both granted. Any
        // other outcome shows the reminder-failed toast.
        if (requestCode == 10086) {
            if (grantResults.size == 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                LogUtils.d("权限被允许")
            } else {
                toast(getString(R.string.flash_reminder_set_failed))
            }
        }
    }


    private fun requestCheckSubscribe() {

        val request = FlashSaleCheckSubscribeRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                // Any result that is not a Boolean counts as not subscribed. Only the unsubscribed
                // branch reports the show event for the switch.
                isSubscribe = result as? Boolean ?: false
                if (result == true) {
                    ivStatus?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FlashSaleActivity,
                            R.mipmap.ic_subscribed_flash_push
                        )
                    )
                    tvsubsrcption?.setText(R.string.subscribed)
                } else {
                    ivStatus?.setImageDrawable(
                        ContextCompat.getDrawable(
                            this@FlashSaleActivity,
                            R.mipmap.ic_add_flash_push
                        )
                    )
                    tvsubsrcption?.setText(R.string.Subscribe)
                    ReportUtils.sendReportEvent(ReportUtils.createRemindOffTOON("remind_me_switch_fto"), ECtrLogAction.SHOW)
                }
            }
        })
        // The user id is read from stored preferences and sent together with FLASH_SUBSCRIBE.
        request.get(
            FileUtil.loadInt("pref_user_id"), FLASH_SUBSCRIBE)
    }


    fun requestPust(b: Int) {
        showLoadingDialog()
        val request = FlashSalePushRequest(object : RequestResultListener {
            override fun onSuccess(requestType: RequestType?, result: Any?) {
                hideLoadingDialog()
                // isSubscribe becomes true only for a successful subscribe (b == 1 and result
                // true). Every b == 2 response sets it to false, whatever the result.
                isSubscribe = (b == 1) && (result as? Boolean == true)
                // The icon and label change only when the result is true. A false result leaves
                // the previous UI as it was.
                if (b == 1) {
                    if (result == true) {
                        ivStatus?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@FlashSaleActivity,
                                R.mipmap.ic_subscribed_flash_push
                            )
                        )
                        tvsubsrcption?.setText(R.string.subscribed)
                        Toast.makeText(
                            this@FlashSaleActivity,
                            R.string.Subscribed_a_flash_sales_reminder_will_be_sent, Toast.LENGTH_LONG
                        ).show()
                    }
                } else {
                    if (result == true) {
                        ivStatus?.setImageDrawable(
                            ContextCompat.getDrawable(
                                this@FlashSaleActivity,
                                R.mipmap.ic_add_flash_push
                            )
                        )
                        tvsubsrcption?.setText(R.string.Subscribe)
                    }
                }
            }

            // A failure only hides the loading dialog, leaving isSubscribe and the UI unchanged.
            override fun onFailure(error: LitbError?) {
                super.onFailure(error)
                hideLoadingDialog()
            }
        })
        request.get(b, FileUtil.loadInt("pref_user_id"), FLASH_SUBSCRIBE)
    }


    /**
     * Hours are not capped at 24 and the day field is hidden. For example, 90061000 ms gives 25 h,
     * 1 min and 1 s, shown as "25", "01", "01". The zero branch leaves tvDay untouched.
     */
    private fun setTimeStr(mms: Long) {
        if (mms <= 0) {
            tvHour?.text = "00"
            tvMinute?.text = "00"
            tvSecond?.text = "00"
        } else {
            val hour = (mms / 3600000).toInt()
            val minute =
                (mms % 3600000 / 60000).toInt()
            val second =
                (mms % 60000 / 1000).toInt()
            tvDay?.text = ""
            tvDay?.visibility = View.GONE
            tvHour?.text = formatTime(hour)
            tvMinute?.text = formatTime(minute)
            tvSecond?.text = formatTime(second)
        }
    }


    override fun onResume() {
        super.onResume()
        // Re-reads the shared Constants.CART_COUNT on every resume, so changes made on other
        // screens show up here.
        val tvCartCount: AppCompatTextView? = findViewById(R.id.tvCartCount)
        tvCartCount?.let {
            tvCartCount.refreshCartIcon(Constants.CART_COUNT)
        }
        if (isClickOpenNotification) {
            // The flag is cleared only when a subscribe is actually sent. If notifications are
            // still off, it stays raised and the next resume checks again.
            if (!isSubscribe && AppUtil.isNotificationEnable(this)) {
                isClickOpenNotification = false
                requestPust(1)
            }
        }
    }


    private fun showAddCartAnimation(total: Int){
        val iv = findViewById<ShapeableImageView>(R.id.ivProductCover)
        val ivCart = findViewById<LitbIconView>(R.id.iv_cart)

        // Animates from the product cover to the cart icon and passes a callback that refreshes
        // the count with the badge animation.
        AnimationUtil.addCartSuccessAnimation(AnimationUtil.AddCartAnimationParams(
            iv, ivCart,
            updateCart = { _ ->
                refreshCartNum(total, isAnimation = true)
            })
        )
    }


    fun onAddCartSuccessCallBack(data:ProductAddCartEntity?){
        ProductAddCartEntity.toastMessage(data){
            // The animation runs inside the block given to toastMessage. A null totalResults
            // becomes 0, which refreshCartNum treats as "keep the current count".
            showAddCartAnimation(data?.totalResults ?:0)
        }
    }

    private fun switchDisplayStyle() {
        // The icon is refreshed right after the toggle, reading displayStyleResource again.
        viewModel.switchDisplayStyle()
        refreshStyleBtn()
    }

    /**
     * Takes the activity as a parameter because companion code has no instance, and reads its
     * private toolBar to apply the same alpha rule as the listener in initView.
     */
    companion object {
        /** The app bar's offset, in the form the shared offset listener calls: the toolbar fades in as it collapses. */
        @JvmStatic
        fun onAppBarOffsetChanged(activity: FlashSaleActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
            activity.toolBar?.alpha = abs(verticalOffset).toFloat() / appBarLayout.totalScrollRange
        }
    }
}
