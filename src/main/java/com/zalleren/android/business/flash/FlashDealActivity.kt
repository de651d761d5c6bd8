/*
 * Loads the sessions with HomeFlashDealBaseInfoRequest. selectSession then sets sessionIndex, the
 * products' sale state and the category row, and selectCategory asks FlashProductViewModel for the
 * chosen category's products. Results come back through productListResource, which lists the
 * current session's row before its products, and through remindStatusResource, which updates one
 * product's remind state. Session and category taps are posted to their rows with
 * FlashDealRunnable, and a product's countdown ending reloads everything from the sessions.
 */
package com.zalleren.android.business.flash

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.google.android.material.appbar.AppBarLayout
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.business.flash.alias.category.FlashProductViewModel
import com.zalleren.android.business.flash.service.HomeFlashDealBaseInfoRequest
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.flash.FlashDealEntity
import com.zalleren.android.entity.flash.FlashDealItemEntity
import com.zalleren.android.request.RequestResultListener
import com.zalleren.android.request.RequestType

/**
 * The flash deals page: the sessions across the top, the chosen session's categories under them
 * and the products of the chosen category, each with its buy or remind button.
 */
class FlashDealActivity : BaseActivityV2() {

    private val viewModel by viewModels<FlashProductViewModel>()

    /**
     * Its adapter is attached to its row only in loadSessions.
     */
    private val sessionAdapter by lazy { FlashSessionAdapter(this) }

    private val categoryAdapter by lazy { FlashSessionCategoryAdapter() }

    private val productsAdapter by lazy {
        FlashDealProductsAdapter().apply {
            buyNowCallback = { _, item -> NativeJumper.jumpProductDetail(this@FlashDealActivity, item.productId.toString()) }
            remindMeCallback = { viewModel.fetchRemind(it) }
            // When a product's countdown ends, the sessions are fetched again and the nearest one
            // is chosen.
            countDownEndCallback = { loadSessions() }
        }
    }

    /**
     * The sessions of the last successful load; empty until then.
     */
    private var sessions: List<FlashDealItemEntity> = ArrayList()

    /**
     * Index into sessions of the chosen session; results read it to find which session row heads
     * the products.
     */
    private var sessionIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_flash_deal)
        findViewById<ImageView>(R.id.leftbutton).setOnClickListener { finish() }
        findViewById<AppBarLayout>(R.id.appBarLayout).addOnOffsetChangedListener(FlashOffsetChangedListener(this, 0))
        // Posting lets the tap finish before the work queued on the row runs.
        sessionAdapter.onItemClick = { _, position -> findViewById<View>(R.id.rvSession).post(FlashDealRunnable(this, position, 0)) }
        categoryAdapter.onItemClick = { _, position -> findViewById<View>(R.id.rvCategory).post(FlashDealRunnable(this, position, 1)) }
        findViewById<RecyclerView>(R.id.rvCategory).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = categoryAdapter
        }
        findViewById<RecyclerView>(R.id.rvProducts).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = productsAdapter
        }
        viewModel.productListResource.observe(this) { list ->
            hideLoadingDialog()
            // When there is no session at the index (for example after an empty reload), the list
            // stays as it is.
            val session = sessions.getOrNull(sessionIndex) ?: return@observe
            // The session's countdown row heads its products.
            productsAdapter.setList(mutableListOf<MultiItemEntity>(session).apply { addAll(list ?: ArrayList()) })
        }
        viewModel.remindStatusResource.observe(this) { info ->
            info ?: return@observe
            productsAdapter.data.forEachIndexed { index, item ->
                if (item is com.zalleren.android.entity.flash.FlashDealProductInfoItem && item.productId == info.productId) {
                    item.remindStatus = info.status
                    productsAdapter.notifyItemChanged(index)
                }
            }
        }
        loadSessions()
    }

    private fun loadSessions() {
        showLoadingDialog()
        HomeFlashDealBaseInfoRequest(object : RequestResultListener {
            override fun onSuccess(type: RequestType?, result: Any?) {
                hideLoadingDialog()
                // A failed cast or missing info gives an empty list.
                sessions = (result as? FlashDealEntity)?.info ?: ArrayList()
                sessionAdapter.dataList = sessions
                // The adapter picks its layout when attached, so it goes on once the sessions are in.
                findViewById<RecyclerView>(R.id.rvSession).adapter = sessionAdapter
                // The session marked nearest is chosen; when none is marked, indexOfFirst's -1
                // becomes 0, the first session.
                selectSession(this@FlashDealActivity, sessions.indexOfFirst { it.nearest }.coerceAtLeast(0))
            }

            override fun onFailure(type: RequestType?, result: Any?) {
                // On failure the old sessions and selection stay.
                hideLoadingDialog()
            }
        }).get("", "")
    }

    companion object {

        /** Chooses the category at the position of the chosen session and loads its products. */
        @JvmStatic
        fun selectCategory(activity: FlashDealActivity, position: Int) {
            // A stale sessionIndex or a position past the last category does nothing.
            val session = activity.sessions.getOrNull(activity.sessionIndex) ?: return
            val category = session.categoryDescDtoList?.getOrNull(position) ?: return
            activity.categoryAdapter.bindSelectPosition(position)
            // The products adapter keeps the category's position together with its id.
            activity.productsAdapter.selectedFlashCategoryInfo = position to category.flashSaleCateId
            activity.showLoadingDialog()
            activity.viewModel.fetchProductList(session.flashId, category.flashSaleCateId, 0, null)
        }

        /** Chooses the session at the position: its categories, then its first category's products. */
        @JvmStatic
        fun selectSession(activity: FlashDealActivity, position: Int) {
            val session = activity.sessions.getOrNull(position) ?: return
            activity.sessionIndex = position
            activity.sessionAdapter.bindSelectPosition(position)
            activity.productsAdapter.flashState = when {
                // false before the session starts, true while it runs, and null once both
                // countdowns are 0 or below.
                session.countdownToStart > 0 -> false
                session.countdownToEnd > 0 -> true
                else -> null
            }
            activity.categoryAdapter.dataList = session.categoryDescDtoList ?: ArrayList()
            activity.categoryAdapter.notifyDataSetChanged()
            // Every session change starts at its first category; a session without categories gets
            // an empty row and no product fetch.
            selectCategory(activity, 0)
        }

        /** The sessions row fades as the bar scrolls away. */
        @JvmStatic
        fun onAppBarOffsetChanged(activity: FlashDealActivity, appBarLayout: AppBarLayout, verticalOffset: Int) {
            val range = appBarLayout.totalScrollRange
            if (range > 0) {
                // The offset runs from 0 (open) to -range (collapsed), so with a range of 300 an
                // offset of -150 gives alpha 0.5 and -300 gives 0; the range check avoids dividing
                // by zero.
                activity.findViewById<View>(R.id.rvSession).alpha = 1f + verticalOffset.toFloat() / range
            }
        }
    }
}
