package com.zalleren.android.business.product

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.telnedor.litbcore.glide.EzGlideApp
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.adapter.ShippingInformationAdapter
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.util.Constants

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private lateinit var titleBar: LinearLayout

    private lateinit var mSharePosterView: ProductSharePosterView

    var productInfo: ProductEntity? = null

    private var skuFragment: SkuInfoBottomDialogFragment? = null

    private var isAddCartWithAnimation = false
    private var mSharePosterData: ProductSharePosterData? = null
    private var sharePopupWindow: LitbSharePopupWindow? = null
    private lateinit var mShareBtn: AppCompatTextView

    private val mHandler: Handler? = Handler(Looper.getMainLooper(), { msg ->
        when (msg.what) {
            // What 4098 asks for: putting the current poster data into the share popup. Returning
            // false leaves the message unconsumed.
            4098 -> {
                sharePopupWindow?.setPicFormData(mSharePosterData)
            }
        }
        return@Handler false
    })

    internal fun onAddCartSuccess(entity: ProductAddCartEntity?) {
        ProductAddCartEntity.toastMessage(entity) {
            // The badge is refreshed from the response's totalResults, with 0 when the entity is
            // null.
            showAddCartAnimation(entity?.totalResults ?: 0)
        }
    }

    internal fun onProductBannerChangeListener(bannerImage: ProductItemEntity.ProductItemImage) {
        // Falls back to a fresh empty list when nothing is selected, so adding to it below never
        // touches productInfo.
        var selectSkus: MutableList<SkuInfoValue> = productInfo?.skuModel?.selectSkus ?: mutableListOf()
        // 将当前已选款式转map
        val currentMap = mutableMapOf<String, String>()
        selectSkus.forEach {
            currentMap.putAll(mapperSkuAttr(it))
        }

        val skuId = bannerImage.skuInfo?.skuId ?: ""
        val valueId = bannerImage.skuInfo?.valueId ?: ""
        val showSkuValueImage = bannerImage.skuInfo?.showSkuValueImage
        // The cover image is replaced only when the banner carries a non-empty sku image;
        // otherwise the current cover stays.
        if (showSkuValueImage.isNullOrEmpty().not()) {
            productInfo?.coverImage = showSkuValueImage ?: ""
            viewModel.skuCoverUrl.value = showSkuValueImage ?: ""
        }

        // 已选款式中该skuId对应的valueId
        val desiredValue = currentMap[skuId]
        // 断言图片对应的valueId正常且与已选款式不同
        if (valueId.isNotEmpty() && TextUtils.equals(valueId, desiredValue).not()) {
            currentMap[skuId] = valueId

            val productPriceInfo = ProductItemPriceParams(productId, currentMap)
            // 让dialog刷新被选款式
            skuFragment?.let {
                // The sku dialog is refreshed only while it is showing and not being removed.
                if (it.dialog != null && !it.isRemoving) {
                    it.refreshData()
                }
            }
            // 不存在款式则添加
            if (TextUtils.isEmpty(desiredValue)) {
                bannerImage.skuInfo?.let { selectSkus.add(it) }
            }
            // Every selected entry with the banner's skuId is swapped for the banner's skuInfo, so
            // the list keeps at most one value per sku; when the banner has no skuInfo the list is
            // left as it was.
            selectSkus = selectSkus.map {
                if (true == bannerImage.skuInfo?.let { bannerInfo ->
                        TextUtils.equals(it.skuId, skuId)
                    }) {
                    bannerImage.skuInfo!!
                } else {
                    it
                }
            }.toMutableList()

            productInfo?.skuModel?.skuMap?.forEach {
                it.value?.values?.forEachIndexed { index, valueX ->
                    if (valueX.valueId == valueId) {
                        if (valueX.enable.not()) {
                            // This returns from onProductBannerChangeListener itself, not just the
                            // lambda, so a disabled value aborts before refreshSkuDefaultPosition
                            // and both price events; the currentMap change and any skuFragment
                            // refresh already made are not undone.
                            return
                        } else {
                            // Only a value past index 12 forces its group to EXPAND, so a
                            // selection set from the banner is not hidden inside a collapsed row.
                            if (index > 12) {
                                it.value?.btnStatus = SkuBtnEnum.EXPAND
                            }
                        }
                    }
                }
            }

            //修改当前选中状态
            productInfo?.skuModel?.refreshSkuDefaultPosition(selectSkus)
            // The attribute event fires only once every sku has a selection; otherwise the tiled
            // sku list is just redrawn. The item price event is sent either way.
            if (isSelectAll()) {
                viewModel.productSkuAttrInfoEvent.value = productPriceInfo
            } else {
                mAdapter.notifyTiledSku()
            }
            viewModel.productSkuItemPriceEvent.value = productPriceInfo
        }
    }

    internal fun onShippingDetailClick(shippingDetail: ProductItemEntity.ShipTipInfo) {
        // Without any shipping rows there is nothing to list, so neither dialog opens and no VIP
        // click is tracked.
        if (shippingDetail.list.isNullOrEmpty()) return
        if (viewModel.checkShowNewShippingDiscountDialog()) {
            shippingRuleWrapper.showShippingDiscountDialog()
        } else {
            val dialog =
                CommonDialog.Builder(this).setContentView(R.layout.dialog_shipping_information)
                    .fromBottom(true).fullWidth().create()
            val contentView =
                layoutInflater.inflate(R.layout.item_shipping_fee_information, null, false)
            // The header row is inflated without a parent, so its layout params are set here at
            // full width and 44 dp tall.
            contentView.layoutParams =
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 44.getDp())
            contentView.setBackgroundColor(resources.getColor(R.color.color_f8f8f8))
            val llProductDemo = contentView.findViewById<LinearLayout>(R.id.llProductDemo)
            llProductDemo.gravity = Gravity.CENTER_VERTICAL
            llProductDemo.removeAllViews()

            val tvOrderNum = TextView(llProductDemo.context)
            // The header always shows a quantity of 1 before the localized order label.
            tvOrderNum.text = "1" + tvOrderNum.resources.getString(R.string.Order)

            llProductDemo.addView(tvOrderNum)
            dialog.setOnClickListener(com.ador.android.R.id.ivClose) { dialog.dismiss() }
            dialog.setText(R.id.tvBottom, shippingDetail.supportedShipMethodsDesc ?: "")

            val tvShippingFee = contentView.findViewById<TextView>(R.id.tvShippingFee)
            tvShippingFee.setText(R.string.shipping_fee)
            val tvShippingFeePerItem = contentView.findViewById<TextView>(R.id.tvShippingFeePerItem)
            tvShippingFeePerItem.setText(R.string.per_item)
            tvShippingFeePerItem.typeface = Typeface.DEFAULT_BOLD
            tvShippingFeePerItem.setTextColor(tvShippingFeePerItem.resources.getColor(R.color.color_333333))
            val rvShippingFee = dialog.getView<RecyclerView>(R.id.rvShippingFee)
            val adapter = ShippingInformationAdapter()
            adapter.addHeaderView(contentView)
            adapter.setNewInstance(shippingDetail.list)
            rvShippingFee.adapter = adapter
            dialog.show()
        }
        // let runs even when vipInfo is null, so the click is tracked whichever dialog path was
        // taken.
        viewModel.vipInfoResource.value?.vipInfo.let {
            shippingRuleWrapper.onVipExposureCtrTrack(it, ECtrLogAction.CLICK)
        }


    }

    internal fun onShowDesignTag() {
        findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.VISIBLE

        //圆角
        findViewById<ConstraintLayout>(R.id.cl_dialog).setRadius(6)
        findViewById<TextView>(R.id.tv_info).setRadius(6)
        findViewById<LitbIconView>(R.id.iconClose).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }
        // A tap on the overlay or on the close icon hides it again.
        findViewById<RelativeLayout>(R.id.rv_dialog).setOnClickListener {
            findViewById<RelativeLayout>(R.id.rv_dialog).visibility = View.GONE
        }
    }

    internal fun openWebViewActivity(title: String?, url: String?) {
        val intent = Intent(this@ProductActivity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        startActivity(intent)
    }

    /**
     * 更新购物车数字
     *
     * @param count 购物车数字
     * @param isAnimation 是否需要动画
     */
    private fun refreshCartNum(count: Int, isAnimation: Boolean = false) {
        // A count of zero leaves the cached CART_COUNT as it was, so the badge keeps showing the
        // last known count.
        if (count != 0) {
            Constants.CART_COUNT = count.toString()
        }
        if (isAnimation) {
            val tvTopCartNum = titleBar.findViewById<TextView>(R.id.tvTopCartNum)
            tvTopCartNum.refreshCartIcon(Constants.CART_COUNT)
            tvTopCartNum.scaleX = 0f
            tvTopCartNum.scaleY = 0f
            // A badge going to "1" appears for the first time, so it also fades in from
            // transparent; for any other count only the scale pops, with alpha held at 1.
            tvTopCartNum.alpha = if (tvTopCartNum.text == "1") 0f else 1f
            val nativeAlpha = ObjectAnimator.ofFloat(tvTopCartNum, "alpha", 0f, 1f)
            nativeAlpha.duration = 300
            val nativeScaleX = ObjectAnimator.ofFloat(tvTopCartNum, "scaleX", 0f, 1f)
            nativeScaleX.duration = 300
            val nativeScaleY = ObjectAnimator.ofFloat(tvTopCartNum, "scaleY", 0f, 1f)
            nativeScaleY.duration = 300
            val animatorSet = AnimatorSet()
            // An overshoot tension of 3 makes the badge scale briefly past 1 before settling, over
            // 300 ms.
            animatorSet.interpolator = OvershootInterpolator(3f)
            if (tvTopCartNum.text == "1") {
                animatorSet.playTogether(nativeAlpha, nativeScaleX, nativeScaleY)
            } else {
                animatorSet.playTogether(nativeScaleX, nativeScaleY)
            }
            animatorSet.addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                // The flag is set only when the animation ends, never on cancel.
                override fun onAnimationEnd(animation: Animator) {
                    isAddCartWithAnimation = true
                }

                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
            animatorSet.start()
        } else {
            val tvTopCartNum = titleBar.findViewById<TextView>(R.id.tvTopCartNum)
            tvTopCartNum.refreshCartIcon(Constants.CART_COUNT)
        }
    }

    private fun refreshFavorite(checked: Boolean) {
        (findViewById<AppCompatCheckBox>(R.id.checkBoxFav))?.isChecked = checked
    }

    private fun refreshFavoriteStatus() {
        viewModel.productHasFavoriteEvent.value = productId
    }


    /*
    *分享图片加载资源文件
     */
    private fun shareImageResource(image: String, productInfo: ShareProductInfo) {

        // Glide delivers only the decoded bitmap and skips any transition animation.
        EzGlideApp.with(this).asBitmap().load(image).dontAnimate().into(
            object : CustomTarget<Bitmap>() {


                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    loadShareBitmap(resource, productInfo)

                }

                override fun onLoadCleared(placeholder: Drawable?) {
                     // When Glide clears the target, the poster data is rebuilt and the share
                     // button enabled.
                     initProductSharePosterData(productInfo)
                     mSharePosterView.setSharePosterData(mSharePosterData)
                    //当分享加载进来以后才能进行点击
                     mShareBtn.isEnabled = true
                }

            }

        )
    }


}
