/*
 * Shows a dismissible list of product promotion labels inside a LinearLayout. Construction
 * inflates item_promotion_list into this view and attaches a lazily built PromotionAdapter to its
 * RecyclerView. setData then wires the close and submit controls to the caller's dismiss callback
 * and hands the list to the adapter. The adapter styles each row from the label's type by choosing
 * its icon, background tint and text color. Only free-gift rows get an arrow and a click that
 * opens the product detail page.
 */
package com.zalleren.android.business.product.widget

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.entity.product.ProductItemEntity

class PromotionLayout @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    LinearLayout(context, attributeSet) {

    /**
     * Created on first access, which happens inside init, so the RecyclerView and adapter are
     * linked before any setData call.
     */
    private val promotionAdapter by lazy { PromotionAdapter() }

    init {
        View.inflate(context, R.layout.item_promotion_list, this)
        initEvent()
    }

    private fun initEvent() {
        // If the inflated layout has no promotionListView, the ?. leaves the adapter unattached,
        // and rows passed to setData are never shown.
        findViewById<RecyclerView>(R.id.promotionListView)?.adapter = promotionAdapter

    }

    /**
     * The close icon and the submit button run the same dismissCallback, and each call replaces
     * the listeners set by the previous one. A null or empty list leaves the adapter's current
     * rows in place rather than clearing them.
     */
    fun setData(promotionList: MutableList<ProductItemEntity.PromotionLabel>?, dismissCallback: () -> Unit) {
        findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener { dismissCallback() }
        findViewById<AppCompatButton>(R.id.btnSubmit)?.setOnClickListener { dismissCallback() }
        if (!promotionList.isNullOrEmpty()) {
            promotionAdapter.setNewInstance(promotionList)
        }
    }

    class PromotionAdapter :
        BaseQuickAdapter<ProductItemEntity.PromotionLabel, BaseViewHolder>(R.layout.item_promotion_child) {
        override fun convert(holder: BaseViewHolder, item: ProductItemEntity.PromotionLabel) {
            val promotionLabelView = holder.getView<MaterialButton>(R.id.promotionLabel)
            // These defaults equal the REWARD branch. Only DISCOUNT and SHIPPING change the text
            // color. Every other label, including any that falls into the empty else branch, is
            // drawn in this color, and an unmatched label also keeps the rewards icon and
            // background.
            var mPromotionTextColorId = R.color.color_FF9000
            var mIconId = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
            var mPromotionColorId = ContextCompat.getColor(context, R.color.color_FFF6DC)
            val ivArrow = holder.getView<AppCompatImageView>(R.id.ivArrow)
            val rlContent = holder.getView<RelativeLayout>(R.id.rlContent)
            // Hidden first, so a recycled row that earlier showed a free gift loses its arrow;
            // only the FREE_GIFT branch turns it back on.
            ivArrow.isVisible = false
            when (item.label) {
                ProductItemEntity.PromotionLabelEnum.REWARD -> {
                    mIconId = ContextCompat.getDrawable(context, R.drawable.vector_rewards)
                    mPromotionColorId = ContextCompat.getColor(context, R.color.color_FFF6DC)
                }
                ProductItemEntity.PromotionLabelEnum.DISCOUNT -> {
                    mIconId = ContextCompat.getDrawable(context, R.drawable.vector_discount)
                    mPromotionColorId = ContextCompat.getColor(context, R.color.color_FF662E)
                    mPromotionTextColorId = R.color.color_FF4128
                }
                ProductItemEntity.PromotionLabelEnum.SHIPPING -> {
                    mIconId = ContextCompat.getDrawable(context, R.drawable.vector_freeshipping)
                    mPromotionColorId = ContextCompat.getColor(context, R.color.color_EAF9E9)
                    mPromotionTextColorId = R.color.color_00A65A
                }
                ProductItemEntity.PromotionLabelEnum.FREE_GIFT -> {
                    mIconId = ContextCompat.getDrawable(context, R.drawable.vector_free_gift)
                    mPromotionColorId = ContextCompat.getColor(context, R.color.color_FFF6DC)
                    ivArrow.isVisible = true
                    rlContent.setOnClickListener {
                        NativeJumper.jumpProductDetail(context, item.itemId)
                    }
                }
                else -> {
                }
            }
            // The icon is tinted with the same color resource as the text, so the icon and the
            // label text always match.
            promotionLabelView.setIconTintResource(mPromotionTextColorId)
            promotionLabelView.icon = mIconId
            promotionLabelView.setTextColor(ContextCompat.getColor(promotionLabelView.context, mPromotionTextColorId))
            promotionLabelView.text = item.name
            // The tint is a single-color list, so pressed and other states show the same
            // background color.
            ViewCompat.setBackgroundTintList(promotionLabelView, ColorStateList.valueOf(mPromotionColorId))
            // desc is passed through formatAsHtml before display rather than set as plain text.
            holder.setText(R.id.tvPromotion, item.desc.formatAsHtml())
        }

        companion object {
            /** ItemClickDispatcher's case 22: a free-gift row opens the gift's product page. */
            @JvmStatic
            fun openProductDetail(adapter: PromotionAdapter, item: ProductItemEntity.PromotionLabel, view: View) {
                NativeJumper.jumpProductDetail(adapter.context, item.itemId)
            }
        }
    }
}
