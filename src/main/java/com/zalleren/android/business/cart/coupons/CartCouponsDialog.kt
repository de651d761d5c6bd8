/*
 * Full-screen dialog that lists cart coupons with section headers, coupon cards and a
 * no-more-coupons footer. Callers pass rows through bindData before the view is built. initView
 * then makes the close and convert views dismiss the dialog, caps the list height and hands the
 * same row list to a multi-provider adapter. That adapter picks each row's provider from the row's
 * itemType, which is an ECartCouponsViewType ordinal.
 */
package com.zalleren.android.business.cart.coupons

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.transition.TransitionManager
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.business.cart.coupons.providers.CartCouponItemProvider
import com.zalleren.android.business.cart.coupons.providers.CartCouponSectionProvider
import com.zalleren.android.business.cart.coupons.providers.NoMoreCouponsItemProvider
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog

class CartCouponsDialog : BaseFullScreenDialog() {

    private val rvAdapter by lazy { InnerRvAdapter() }

    /**
     * The adapter receives this list through setNewInstance in initView, so it shows whatever rows
     * were bound by then.
     */
    private val dataList: MutableList<MultiItemEntity> by lazy { mutableListOf() }

    /**
     * Replaces the rows, and a null or empty list leaves the dialog empty. Nothing notifies the
     * adapter here, so calling this after initView does not refresh the visible list.
     */
    fun bindData(list: List<MultiItemEntity>?) {
        dataList.clear()
        list?.takeIf { it.isNotEmpty() }?.let { dataList.addAll(it) }
    }

    override fun initView(contentView: View) {
        contentView.findViewById<View>(R.id.v_convert)?.setOnClickListener { dismissOnConvert(this, it) }
        contentView.findViewById<View>(R.id.btn_close)?.setOnClickListener { dismissOnClose(this, it) }

        val screenHeight = getScreenHeight(contentView.context)
        // Example: on a 2000 px screen the cap is 1600 px minus getDp(70).
        val maxHeight = (screenHeight * 0.8).toInt() - getDp(70)

        contentView.findViewById<ConstraintLayout>(com.ador.android.R.id.cl_container).let {
            val cs = ConstraintSet()
            cs.clone(view!!.findViewById<ConstraintLayout>(R.id.cl_container))
            // Only the coupon list's maximum height changes, and the other constraints are cloned
            // from the inflated layout.
            cs.constrainMaxHeight(R.id.rv_coupons, maxHeight)
            TransitionManager.beginDelayedTransition(it)
            cs.applyTo(it)
        }

        contentView.findViewById<RecyclerView>(R.id.rv_coupons)?.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = null
            adapter = rvAdapter
        }
        rvAdapter.setNewInstance(dataList)
    }

    fun dismissOnClose(dialog: CartCouponsDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    /**
     * Same dismissal as the close button; allowing state loss avoids an exception if the host's
     * state is already saved.
     */
    fun dismissOnConvert(dialog: CartCouponsDialog, view: View) {
        dialog.dismissAllowingStateLoss()
    }

    override fun getLayoutId() = R.layout.dialog_cart_coupons_layout

    inner class InnerRvAdapter : BaseProviderMultiAdapter<MultiItemEntity>() {
        init {
            addItemProvider(CartCouponSectionProvider())
            addItemProvider(CartCouponItemProvider())
            addItemProvider(NoMoreCouponsItemProvider())
        }

        /**
         * Positions outside the list fall back to the COUPON type instead of failing.
         */
        override fun getItemType(data: List<MultiItemEntity>, position: Int): Int {
            return data.getOrNull(position)?.itemType ?: ECartCouponsViewType.COUPON.ordinal
        }
    }

}
