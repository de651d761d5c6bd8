/*
 * Shows a product's basic details and prices in one card: the title with its id, a VAT/GST label,
 * an email-exclusive price, a coupon row and promotion rows. When the activity is created, the
 * card first looks up its child views. Then, if the context is a ViewModelStoreOwner, it observes
 * two LiveData sources on the shared view model. Basic info and price info arrive separately and
 * each goes to its own bind method, so either can refresh without the other. The title starts
 * collapsed to one line and expands when the expand button is tapped.
 */
package com.zalleren.android.business.product.detail.cards

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.facebook.ViewLogHelpers
import com.zalleren.android.R
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductBasicInfoModel
import com.zalleren.android.business.product.detail.models.ProductBasicInfoModel.VatEnum
import com.zalleren.android.business.product.detail.models.ProductPriceInfoModel
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.common.router.LitbRouter
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.util.AppUtil

// 商品Basic信息addon
class ProductBasicInfoCard(val ctx: Context, attrs: AttributeSet? = null) : BaseModuleCard(ctx,attrs) {
    private var tvProductName: TextView? = null
    private var tvPrice: TextView? = null
    private var tvCrossPrice: TextView? = null
    private var tvVat: TextView? = null
    private var tvEdmPrice : TextView? = null
    private var btnExpand: View? = null
    private var tvPriceDiscount: TextView? = null
    private var edmContainer: View? = null
    private var couponContainer: View? = null
    private var tvCouponPrice: TextView? = null
    private var tvCouponCondition: TextView? = null
    private var btnClaim: TextView? = null
    private var llPromotion: LinearLayout? = null
    private var viewModel: ProductDetailViewModelV2? = null


    override fun getLayoutResId(): Int {
        return R.layout.card_product_basic_info_layout
    }

    /**
     * initView must run before observing, because LiveData can deliver its current value at once
     * and the bind methods need the views already found. If ctx is not a ViewModelStoreOwner,
     * nothing is observed and the views keep their layout defaults.
     */
    override fun  onActivityCreate(owner: LifecycleOwner) {
        initView()
        if (ctx is ViewModelStoreOwner) {
            // Scoped to the context's ViewModelStore, so every card created with the same activity
            // context shares this instance.
            viewModel = ViewModelProvider(ctx).get(ProductDetailViewModelV2::class.java)
            viewModel?.productBasicInfoResource?.observe(owner, Observer {
                bindData(it)
            })
            viewModel?.priceInfoResource?.observe(owner, Observer {
                bindPriceData(it)
            })
        }
    }

    /**
     * Each reference stays null if its id is absent from the layout, and later steps skip it
     * through safe calls.
     */
    private fun initView() {
        tvProductName = findViewById(com.ador.android.R.id.tv_product_name)
        btnExpand = findViewById<View>(R.id.btn_expand)?.apply {
            setOnThrottleClickListener {
                doExpandTitle()
            }
        }
        tvPrice = findViewById(com.ador.android.R.id.tv_price)
        tvCrossPrice = findViewById(R.id.tv_cross_price)
        tvPriceDiscount = findViewById(R.id.tv_price_discount)
        tvVat = findViewById(R.id.tv_vat)
        tvEdmPrice = findViewById(R.id.tv_edm_price)
        edmContainer = findViewById(R.id.ll_edm_container)
        couponContainer = findViewById<View>(R.id.coupon_container)
        tvCouponPrice = findViewById(R.id.tv_coupon_price)
        tvCouponCondition = findViewById(com.ador.android.R.id.tv_condition)
        btnClaim = findViewById(R.id.btn_claim)
        llPromotion = findViewById(R.id.ll_promotion)
    }



    /**
     * A null model leaves every view as it was.
     */
    private fun bindData(info: ProductBasicInfoModel?) {
        info?.let {
            tvProductName?.apply {
                // Collapse the title to one line once laid out, showing the expand button if it overflows
                viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Runs after layout, when lineCount is known. For example, a title that
                        // wraps to 3 lines is cut to 1 and shows the expand button, while a 1-line
                        // title hides it.
                        val isMoreLines = lineCount > 1
                        if(isMoreLines) maxLines = 1
                        btnExpand?.visibility = if(isMoreLines) View.VISIBLE else View.GONE
                        // The listener stays registered until a pass reports at least one line, so
                        // an early pass with no text measured does not end the check. Each
                        // bindData call registers a new listener.
                        if(lineCount > 0) viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
                // The product name is placed directly into the HTML string, followed by the id in
                // grey after a '#'.
                text = HtmlCompat.fromHtml("${it.productName} <font color=#999999>#${it.productId}</font>", 0)
            }
            tvVat?.apply {
                // Visibility and text both follow vatType, and null both hides the label and
                // clears it.
                visibility = if(it.vatType != null) View.VISIBLE else View.GONE
                text = when(it.vatType) {
                    null -> ""
                    VatEnum.VAT -> ctx.getString(R.string.VAT_included)
                    VatEnum.GST -> ctx.getString(R.string.GST_included)
                }
            }
            // A blank price, including one made only of spaces, hides the whole container.
            edmContainer?.visibility = if(it.edmPrice.isNotBlank()) View.VISIBLE else View.GONE
            if(it.edmPrice.isNotBlank()) tvEdmPrice?.text = it.edmPrice
            edmContainer?.setOnThrottleClickListener {
                showEdmPriceDialog()
            }

            // When couponInfo is null, the container keeps whatever visibility it had before.
            it.couponInfo?.let { coupon ->
                couponContainer?.visibility = View.VISIBLE
                tvCouponPrice?.text = coupon.price
                tvCouponCondition?.text = coupon.condition
                // A received coupon gets the faded stroke, the faded colour and the "received"
                // label. Otherwise the button uses the full colour and the "claim" label.
                if(coupon.received){
                    btnClaim?.background = ctx.getDrawable(R.drawable.rect_stroke_50ff430f_1dp)
                    btnClaim?.let { button -> ViewLogHelpers.setTextColorRes(ctx, R.color.color_50FF430F, button) }
                    btnClaim?.text = ctx.getString(R.string.received)
                }else {
                    btnClaim?.background = ctx.getDrawable(R.drawable.rect_stroke_ff430f_1dp)
                    btnClaim?.let { button -> ViewLogHelpers.setTextColorRes(ctx, R.color.color_FF430F, button) }
                    btnClaim?.text = ctx.getString(R.string.claim)
                }
                btnClaim?.setOnThrottleClickListener {
                    // The click only opens login for a user who is not logged in.
                    if(!AppUtil.isLogin()) LoginHelper.login(ctx)
                }
            }
            llPromotion?.apply {
                // Clearing the container first keeps repeated emissions from stacking duplicate
                // rows.
                removeAllViews()
                visibility = if(it.promotionList.isEmpty()) View.GONE else View.VISIBLE
                for(item in it.promotionList){
                    // Passing the parent with attach set to false gives the row its layout params;
                    // addView below is what attaches it.
                    val childView = LayoutInflater.from(ctx).inflate(
                        R.layout.item_promotion_layout,
                        llPromotion, false
                    )
                    childView.findViewById<TextView>(R.id.tv_promotion)?.text = item.title
                    childView.findViewById<View>(com.ador.android.R.id.iv_arrow)?.apply {
                        // The arrow is enabled only when the item has a non-blank route.
                        isEnabled = item.router.isNotBlank()
                        setOnThrottleClickListener {
                            LitbRouter.navigation(item.router)
                        }
                    }
                    addView(childView)
                }
            }
        }
    }


    /**
     * A null model clears the sale price and hides both the crossed-out price and the discount.
     */
    private fun bindPriceData(priceInfo: ProductPriceInfoModel?) {
        tvPrice?.text = priceInfo?.salePrice
        tvCrossPrice?.apply {
            visibility = if (priceInfo?.crossPrice.isNullOrBlank()) View.GONE else View.VISIBLE
            text = priceInfo?.crossPrice
        }
        tvPriceDiscount?.apply {
            visibility = if (priceInfo?.showDiscount.isNullOrBlank()) View.GONE else View.VISIBLE
            text = priceInfo?.showDiscount
        }
    }

    private fun doExpandTitle() {
        // Removing the line limit shows the full title, and the button is hidden because there is
        // nothing more to expand. The title stays expanded until a later bindData registers a new
        // collapse listener.
        tvProductName?.maxLines = Integer.MAX_VALUE
        btnExpand?.visibility = View.GONE
    }

    private fun showEdmPriceDialog(){
        // run lets message, positiveButton and show all be called on the dialog.
        EzDialog(ctx).run {
            message(text = ctx.getString(R.string.exclusive_price_only_valid_by_click_through_from_our_email_links))
            positiveButton(R.string.OK)
            show()
        }

    }
}
