/*
 * Binds the cart screen's RecyclerView, whose rows are CartMultiModel subclasses with different
 * layouts. The init block maps each item type to a layout, and convert picks a bind method by the
 * model's concrete class. Each bind method fills its row and wires clicks. Product-detail pages,
 * login and notice links are opened here. Selection, quick add, refresh and invalid-item taps go
 * out through callback properties that the owner should assign before rows bind. After every bind,
 * the row is tagged with its type's tracking parameter.
 */
package com.zalleren.android.business.cart

import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.height
import com.google.android.material.button.MaterialButton
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.business.cart.vm.CartEmptyModel
import com.zalleren.android.business.cart.vm.CartGroupFlashItemModel
import com.zalleren.android.business.cart.vm.CartGroupItemModel
import com.zalleren.android.business.cart.vm.CartItemType
import com.zalleren.android.business.cart.vm.CartMultiModel
import com.zalleren.android.business.cart.vm.CartNewShippingFeeModel
import com.zalleren.android.business.cart.vm.CartNoticeModel
import com.zalleren.android.business.cart.vm.CartNoticeType
import com.zalleren.android.business.cart.vm.CartRecommendProductModel
import com.zalleren.android.business.cart.vm.CartRecommendProductTitleModel
import com.zalleren.android.business.cart.widget.CartFlashGroupLayout
import com.zalleren.android.business.cart.widget.CartGroupLayout
import com.zalleren.android.business.cart.widget.CartItemModifyType
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.order.bean.ActionContent
import com.zalleren.android.business.order.bean.PackageItem
import com.zalleren.android.business.order.bean.ProductItem
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.featureAB.FeatureABValueManager
import com.zalleren.android.model.CartEntity
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * The adapter starts with no data. screenName is passed to every group layout and is also sent as
 * the login source.
 */
class CartAdapterV2(
    private val screenName: String
) : BaseMultiItemQuickAdapter<CartMultiModel, BaseViewHolder>(null), LoadMoreModule {

    /**
     * Bind methods cast views from these layouts. A model's class and its itemType must therefore
     * agree; for example, a CartRecommendProductModel needs RECOMMEND_PRODUCT so that its root
     * view is a ProductItemView.
     */
    init {
        addItemType(CartItemType.HEADER_EMPTY.type, R.layout.item_cart_header_empty)
        addItemType(CartItemType.HEADER_NOTICE.type, R.layout.item_cart_header_notice)
        addItemType(CartItemType.GROUP_CART_ITEM.type, R.layout.item_cart_group)
        addItemType(CartItemType.RECOMMEND_PRODUCT_TITLE.type, R.layout.item_single_product_title)
        addItemType(CartItemType.RECOMMEND_PRODUCT.type, R.layout.item_single_product)
        addItemType(CartItemType.NEW_SHIPPING_FEE.type, R.layout.include_transportation_cost_layout)
        addItemType(CartItemType.GROUP_FLASH_CART_ITEM.type, R.layout.item_cart_flash_group)
    }

    var isShowNewShippingFee: Boolean = false

    /**
     * The default does nothing. It is passed unchanged to both regular and flash group layouts, so
     * selection changes made inside a group reach the owner.
     */
    var selectCallback: (type: CartItemModifyType, select: Boolean, items: List<CartEntity.CartItem>, hasGroupBox: Boolean, view: View?) -> Unit =
        { _, _, _, _, _ -> }
    var fastAddToCartCallback: (String) -> Unit =
        {}
    /**
     * Only regular group layouts receive this; flash groups do not.
     */
    var clickInvalidItems: ((List<CartEntity.CartItem>) -> Unit)? = null
    var customerService: (Int, Long) -> Unit =
        { _, _ -> }
    var confirmPackageClick: (Long, PackageItem, ProductItem, Boolean) -> Unit =
        { _, _, _, _ -> }
    /**
     * Only flash group layouts receive this refresh hook.
     */
    var refreshCallback: () -> Unit = {}
    var payWebClick: (orderId: Long, actionContent: ActionContent, buttonText: String) -> Unit =
        { _, _, _ -> }

    override fun convert(holder: BaseViewHolder, item: CartMultiModel) {
        // The when has no else branch, so a model of any other class binds nothing but still gets
        // the tracking tag below.
        when (item) {
            is CartEmptyModel -> bindCartEmpty(holder, item)
            is CartNoticeModel -> bindCartNotice(holder, item)
            is CartGroupItemModel -> bindCartGroup(holder, item)
            is CartRecommendProductTitleModel -> bindProductTitle(holder, item)
            is CartRecommendProductModel -> bindProduct(holder, item)
            is CartNewShippingFeeModel -> bindNewShippingFee(holder)
            is CartGroupFlashItemModel -> bindCartFlashGroup(holder, item)
        }
        TrackHooker.setTraceAreaParam(holder.itemView, item.type.trackParam)
    }

    /**
     * The index of the first recommended product equals the number of rows before it; it is -1
     * when the list has none. For example, with [notice, group, group, title, product], the result
     * is 4.
     */
    fun countBeforeRecommend(): Int {
        return data.indexOfFirst { it.itemType == CartItemType.RECOMMEND_PRODUCT.type }
    }

    private fun bindCartGroup(holder: BaseViewHolder, item: CartGroupItemModel) {
        val cartGroupLayout = holder.getView<CartGroupLayout>(R.id.cartGroup)
        // Only the first group cart item in the list hides its top divider
        val topItem = data.first { it.type == CartItemType.GROUP_CART_ITEM }
        // Visibility is set in both branches because holders are recycled. A holder that showed
        // the top group may later bind a lower one, and the reverse.
        if (topItem == item) {
            holder.itemView.findViewById<View>(R.id.topLine).visibility = View.GONE
        } else {
            holder.itemView.findViewById<View>(R.id.topLine).visibility = View.VISIBLE
        }
        cartGroupLayout.bindData(screenName, item, selectCallback, clickInvalidItems)
    }

    private fun bindCartFlashGroup(holder: BaseViewHolder, item: CartGroupFlashItemModel) {
        val cartGroupLayout = holder.getView<CartFlashGroupLayout>(R.id.cartFlashGroup)
        cartGroupLayout.bindData(screenName, item, selectCallback, refreshCallback)
    }

    private fun bindProductTitle(holder: BaseViewHolder, item: CartRecommendProductTitleModel) {
        holder.setText(
            com.ador.android.R.id.tvRecommendTitle,
            context.resources.getString(R.string.you_may_also_like)
        )
    }

    private fun bindProduct(holder: BaseViewHolder, info: CartRecommendProductModel) {

        val productItemView = holder.itemView as ProductItemView
        val item = info.info
        // The reported position is the adapter position minus 2; for example, position 6 is
        // reported as "4". eventTag carries add-to-cart data and clickTag carries item-click data.
        productItemView.setTag(
            R.id.eventTag, ReportUtils.createBuyTogether(
                "${holder.absoluteAdapterPosition - 2}",
                item.itemId.toString(),
                itemId = item.itemId.toString(),
                actionName = "addcart"
            )
        )
        productItemView.setTag(
            R.id.clickTag, ReportUtils.createBuyTogether(
                "${holder.absoluteAdapterPosition - 2}",
                clickItemId = item.itemId.toString()
            )
        )
        // This writes to the shared model, so the shape is set before bindCartRecommendProduct
        // runs and stays on the model afterwards.
        item.cateItemImgShape = "rectangle"

        // The quick-add button passes only the product id to fastAddToCartCallback, then traces
        // from the tapped view.
        productItemView.bindCartRecommendProduct(item, fastAddToCart = { pId, view ->
            fastAddToCartCallback(pId)
            TrackHooker.traceRootParam(view)
        })

        // The id is copied into a local so the listener uses the id from this bind, not a later
        // read of the model.
        val pId = item.itemId
        productItemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(view: View?) {
                // The base listener runs its own handling first, then the detail page opens.
                super.onClick(view)
                NativeJumper.jumpProductDetail(context, pId.toString())
                TrackHooker.traceRootParam(view)
            }
        })
    }

    private fun bindCartEmpty(holder: BaseViewHolder, item: CartEmptyModel) {
        val btnLogin = holder.getView<MaterialButton>(com.ador.android.R.id.btnLogin)
        btnLogin.text = context.resources.getString(R.string.SignIn)

        holder.setText(
            com.ador.android.R.id.tvEmpty,
            context.resources.getString(R.string.your_shopping_cart_is_empty)
        )

        // Login state is read only at bind time, so these views update only when the row is
        // rebound. tvSignin and btnLogin are shown together, and only when logged out.
        holder.getView<View>(R.id.tvSignin).visibility =
            if (AppUtil.isLogin(btnLogin.context)) View.GONE else View.VISIBLE

        btnLogin.visibility =
            if (!AppUtil.isLogin(btnLogin.context)) View.VISIBLE else View.GONE

        btnLogin.setOnClickListener {
            onLoginClick(btnLogin)
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, type: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, type)
    }

    private fun bindCartNotice(holder: BaseViewHolder, item: CartNoticeModel) {
        val llHeaderNotice = holder.getView<LinearLayout>(R.id.llHeaderNotice)
        val ivIcon = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivIcon)
        val tvNotice = holder.getView<AppCompatTextView>(R.id.tvNotice)

        // The notice is shown for shipping-promotion or COD tips, or whenever the isOptCartTopTips
        // flag is off. In every other case it collapses to 0x0 and GONE, so it takes no space.
        if (item.tipType === CartNoticeType.SHIPPING_PROMOTION_NOTICE || item.tipType === CartNoticeType.COD_NOTICE || !FeatureABValueManager.isOptCartTopTips()) {
            // Full-width, wrap-content params are restored here because a recycled holder may
            // still carry the 0x0 params from the else branch.
            val params = llHeaderNotice.layoutParams
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT
            llHeaderNotice.layoutParams = params
            llHeaderNotice.visibility = View.VISIBLE
            // Shipping-promotion notices get a fixed background, centred text, and hidden arrow
            // and icon. No click listener is attached in this branch.
            if (item.tipType === CartNoticeType.SHIPPING_PROMOTION_NOTICE) {
                llHeaderNotice.setBackgroundColor(Color.parseColor("#E0D8D6"))
                holder.setGone(R.id.ivArrow, true)
                holder.setGone(com.ador.android.R.id.ivIcon, true)
                tvNotice.gravity = Gravity.CENTER
            } else {
                // The padding reads the text's line count. It is 9dp top and bottom when the tip
                // wraps to more than one line, and 12dp when it fits on one line.
                tvNotice.height<AppCompatTextView> {
                    val padding =
                        (if (tvNotice.lineCount > 1) 9.dp else 12.dp)
                    llHeaderNotice.setPadding(12.dp, padding, 12.dp, padding)
                }
                ivIcon.setImageResource(item.tipType.icon)
                llHeaderNotice.setBackgroundColor(
                    ContextCompat.getColor(
                        llHeaderNotice.context,
                        item.tipType.backgroundColor
                    )
                )
                llHeaderNotice.setOnClickListener {
                    onNoticeClick(item, llHeaderNotice, it)
                }

                // The arrow is hidden when the link is empty, which matches onNoticeClick doing
                // nothing in that case.
                holder.setGone(R.id.ivArrow, TextUtils.isEmpty(item.link))
            }
            // Tips are rendered as HTML for every visible notice type.
            tvNotice.text = item.tips.formatAsHtml()
        } else {
            llHeaderNotice.layoutParams = LinearLayout.LayoutParams(0, 0)
            llHeaderNotice.visibility = View.GONE
        }
    }

    /**
     * Login is launched with fixed values: fromType "checkout" and selectPosition 1. The adapter's
     * screenName is passed as other.
     */
    fun onLoginClick(btnLogin: MaterialButton) {
        val params = LoginParams()
        params.fromType = "checkout"
        params.selectPosition = 1
        params.other = screenName

        LoginHelper.login(
            btnLogin.context,
            params
        )
    }

    private fun bindNewShippingFee(holder: BaseViewHolder) {
        // The membership flag comes from stored preferences and defaults to false. For members,
        // the row is hidden and its height is set to 0, so it leaves no gap.
        if (FileUtil.loadBoolean("isMember", false)) {
            holder.itemView.visibility = View.GONE
            val params = holder.itemView.layoutParams
            params.height = 0
            holder.itemView.layoutParams = params
        } else {
            // Height and visibility are restored here because this holder may have been collapsed
            // by an earlier member bind.
            val params = holder.itemView.layoutParams
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT
            holder.itemView.layoutParams = params
            holder.itemView.visibility = View.VISIBLE
            val textView = holder.getView<TextView>(com.ador.android.R.id.tvLabel)
            val imageView = holder.getView<ImageView>(R.id.ivLabel)
            textView?.text = context.resources?.getString(R.string.buy_more_ship_together_save_shipping_fee)
            // The post runs after layout, when lineCount is valid. The label image is hidden
            // whenever the text wraps to more than one line.
            textView?.post {
                imageView?.visibility = if (textView.lineCount > 1) View.GONE else View.VISIBLE
            }
        }
    }

    companion object {
        /**
         * As a companion function, this needs no adapter state. TextUtils.isEmpty is true for both
         * null and "", so in either case it returns before starting the web activity or tracing.
         * Otherwise the link is passed as the "url" extra.
         */
        fun onNoticeClick(item: CartNoticeModel, llHeaderNotice: LinearLayout, it: View) {
            if (TextUtils.isEmpty(item.link)) {
                return
            }
            val intent = Intent(llHeaderNotice.context, WebViewCookiesActivity::class.java)
            intent.putExtra("url", item.link)
            llHeaderNotice.context.startActivity(intent)
            TrackHooker.traceRootParam(it)
        }
    }
}
