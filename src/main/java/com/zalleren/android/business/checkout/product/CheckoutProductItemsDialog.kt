/*
 * Shows the products of one checkout group in a full-screen dialog. initData finds the host's
 * shared CheckoutViewModel through the dialog's context and observes its product map. Each update
 * picks the list keyed by the INDEX argument and hands it to a lazily created adapter. Each row
 * shows an image, name, quantity, trimmed SKU text and price, plus a tappable notice that flips
 * the item's isExpand flag and rebuilds the text with an up or down arrow. The context must be
 * both a ViewModelStoreOwner and a LifecycleOwner, or no list ever arrives.
 */
package com.zalleren.android.business.checkout.product

import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.StyleSpan
import android.transition.TransitionManager
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.zalleren.android.R
import com.zalleren.android.business.checkout.CheckoutViewModel
import com.zalleren.android.business.checkout.layouts.OrderProductItemInfo
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.common.widget.dialog.BaseFullScreenDialog
import com.zalleren.android.business.listing.view.VerticalImageSpan

/**
 * 结算页商品展示列表弹窗
 * Checkout order product list(small preview page)
 */
class CheckoutProductItemsDialog(
) : BaseFullScreenDialog() {
    /**
     * Stays null unless the context owns a ViewModelStore, and then the list never fills.
     */
    private var viewModel: CheckoutViewModel? = null

    override fun initData() {
        context?.let {
            if (it is ViewModelStoreOwner) {
                // 与宿主共享同一个CheckoutViewModel
                viewModel = ViewModelProvider(it).get(CheckoutViewModel::class.java)
                if (it is LifecycleOwner) {
                    // The observer is tied to the host's lifecycle rather than the dialog's, so it
                    // follows updates for as long as the host lives.
                    viewModel?.productListResource?.observe(it) { products ->
                        updateProductList(products)
                    }
                }
            }
        }
    }

    override fun initView(contentView: View) {
        // 最大高度设置为屏幕的80%
        val containerMaxHeight = getScreenHeight(contentView.context) * 0.8
        // container 预留35dp
        val containerPadding = getDp(35)

        // 设置最大高度和动画
        val container = contentView.findViewById<ConstraintLayout>(com.ador.android.R.id.cl_container)
        // Clones the container's current constraints so that only the list's maximum height
        // changes. For example, a 2000px screen gives 1600, minus whatever getDp(35) returns.
        val constraintSet = ConstraintSet()
        constraintSet.clone(container)
        constraintSet.constrainMaxHeight(R.id.rv_products, containerMaxHeight.toInt() - containerPadding)
        // Must come before applyTo so the new height is animated instead of jumping.
        TransitionManager.beginDelayedTransition(container)
        constraintSet.applyTo(container)
        // 点击关闭弹窗
        contentView.findViewById<View?>(R.id.v_convert)?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        contentView.findViewById<View?>(R.id.btn_close)?.setOnClickListener {
            // 关闭页面
            dismissAllowingStateLoss()
        }
        // 初始化rv数据
        contentView.findViewById<RecyclerView?>(R.id.rv_products)?.apply {
            layoutManager = LinearLayoutManager(context)
            // This is the first access to rvAdapter here, which creates it if updateProductList
            // has not done so already.
            adapter = rvAdapter
        }
    }

    override fun getLayoutId(): Int = R.layout.dialog_checkout_product_items_layout

    private fun updateProductList(products: Map<Int, List<OrderProductItemInfo>?>?) {
        // 按index取出对应的商品列表更新rv数据
        val index = arguments?.getInt(INDEX) ?: 0
        val infoList = products?.get(index)
        rvAdapter.setList(infoList)
    }
    /**
     * 弹框商品列表adapter
     */
    inner class InnerRvAdapter(
        dataList: MutableList<OrderProductItemInfo> = ArrayList(),
        layoutResId: Int = R.layout.checkout_product_list_item
    ) : BaseQuickAdapter<OrderProductItemInfo, BaseViewHolder>(layoutResId, dataList) {

        /**
         * Runs for each bound row. Expansion state is read from the item itself, so a recycled
         * view shows the right state again.
         */
        override fun convert(holder: BaseViewHolder, item: OrderProductItemInfo) {
            // 展开折叠部分数据
            // ①data及status获取
            // ②折叠展开数据逻辑
            // ③新用户价格部分展示
            val noticeTipsInfoExpand =
                "<strong>" + getString(R.string.warning_tips) + "</strong>"

            // 头图data
            holder.getViewOrNull<ImageView>(com.ador.android.R.id.imageView).loadBitmap(
                item.imageUrl,
                EImagePlaceholder.SMALL_LOGO_PH,
                ImageView.ScaleType.CENTER_CROP
            )

            holder.run {
                // name quantity sku price
                // 设置产品信息
                setText(com.ador.android.R.id.tvName, item.productName)
                    .setText(com.ador.android.R.id.tvQTY, "x${item.quantity}")
                    .setText(com.ador.android.R.id.tvSKU, item.displaySkus.map {
                        // Keeps the text after the first dash, trimmed. "Color - Red" becomes
                        // "Red", "a-b-c" becomes "b", and a value without a dash stays whole.
                        // Results are joined with "; ".
                        it.split("-").getOrNull(1)?.trim() ?: it
                    }.joinToString("; "))
                    .setText(com.ador.android.R.id.tvPrice, item.salePrice)

                // Only expandTips decides visibility. When it is null or empty the notice is
                // hidden even if unExpandTips has text.
                setGone(com.ador.android.R.id.tvWarn, TextUtils.isEmpty(item.expandTips))
                // The bold warning heading, parsed from the HTML string built above. Its length
                // sets where the arrow icon goes.
                val noticeTipsContent: Spanned =
                    HtmlCompat.fromHtml(noticeTipsInfoExpand, HtmlCompat.FROM_HTML_MODE_LEGACY)

                // 设置展开/折叠图标
                val drawableDown = ContextCompat.getDrawable(context, R.drawable.icon_ship_arrow_down)
                val drawableUp = ContextCompat.getDrawable(context, R.drawable.icon_ship_arrow_up)
                // An ImageSpan drawable needs bounds, or it draws with zero size.
                drawableDown?.setBounds(0, 0, drawableDown.intrinsicWidth, drawableDown.intrinsicHeight)
                drawableUp?.setBounds(0, 0, drawableUp.intrinsicWidth, drawableUp.intrinsicHeight)

                val tvNoticeContent = getViewOrNull<TextView>(com.ador.android.R.id.tvWarn)

                // 设置初始化展示
                tvNoticeContent?.also {
                    // The drawables are forced non-null here, so a missing arrow resource throws
                    // on bind.
                    val text = showNoticTips(
                        item,
                        noticeTipsContent,
                        "   ",
                        drawableUp = drawableUp!!,
                        drawableDown = drawableDown!!
                    )
                    // The click below changes item.isExpand on the data object, so the choice
                    // survives scrolling and rebinding.
                    it.text = text

                    // 点击切换展开折叠
                    it.setOnClickListener {
                        // 更新展开数据
                        item.isExpand = !item.isExpand
                        // 重新设置当前内容
                        holder.setText(
                            com.ador.android.R.id.tvWarn,
                            showNoticTips(
                                item,
                                noticeTipsContent,
                                "   ",
                                drawableUp = drawableUp,
                                drawableDown = drawableDown
                            )
                        )
                    }
                }
                // 新用户价格标志item.isNewUserPrice
                setGone(R.id.tv_new_user_tag, !item.isNewUserPrice)

                // New-user prices are shown in red, and all others in the default dark color.
                val color = if (item.isNewUserPrice) R.color.red else R.color.color_333333
                getViewOrNull<TextView>(com.ador.android.R.id.tvPrice)?.run {
                    setTextColor(ContextCompat.getColor(this@InnerRvAdapter.context, color))
                }
            }
        }

        /**
         * 根据展开折叠状态展示文本及图标
         */
        private fun showNoticTips(
            orderProduct: OrderProductItemInfo,
            noticeTipsContent: Spanned,
            empty: String,
            drawableUp: Drawable,
            drawableDown: Drawable,
        ): SpannableStringBuilder {
            // Expanded rows show expandTips, and collapsed rows show unExpandTips.
            val expandWarnText = if (orderProduct.isExpand) orderProduct.expandTips else orderProduct.unExpandTips

            // The text is built as heading, then three spaces, then the chosen tips.
            val text: SpannableStringBuilder = SpannableStringBuilder(noticeTipsContent)
                .also { str ->
                    str.append(empty)
                    str.append(expandWarnText)
                    val boldSpan = StyleSpan(Typeface.BOLD)
                    val spanStart = str.length
                    // The arrow matches the state: up when expanded, down when collapsed.
                    val vImageSpan = VerticalImageSpan(if (orderProduct.isExpand) drawableUp else drawableDown)
                    // The arrow replaces the second of the three spaces. With a 7-character
                    // heading, the span covers index 8 up to 9, leaving one space on each side of
                    // the icon.
                    str.setSpan(
                        vImageSpan, noticeTipsContent.length + 1, noticeTipsContent.length + 2,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                    str.setSpan(
                        boldSpan,
                        spanStart,
                        str.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }
            return text
        }
    }

    /**
     * Created on first use, whether that is from initView or from the first list update.
     */
    private val rvAdapter by lazy { InnerRvAdapter() }

    companion object {
        /**
         * Argument key that selects which group's product list the dialog shows.
         */
        const val INDEX = "INDEX"
    }
}
