package com.zalleren.android.business.product

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.Point
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import androidx.recyclerview.widget.RecyclerView
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.getScreenWidth
import com.telnedor.litbcore.utils.initTitleBar
import com.telnedor.litbcore.utils.showDialog
import com.telnedor.litbcore.widget.ezdialog.EzDialog
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.tabs.TabLayout
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.base.impl.FavBaseActivityV2
import com.zalleren.android.business.product.widget.CommonServiceLayout
import com.zalleren.android.business.product.widget.PromotionLayout
import com.zalleren.android.business.product.widget.SkuServiceLayout
import com.zalleren.android.business.product.widget.SkuTipsLayout
import com.zalleren.android.entity.product.OrderDeliverySkuEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ShareProductInfo
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.model.ProductSharePosterData
import com.zalleren.android.ui.fragment.LitbSharePopupWindow
import com.zalleren.android.ui.view.NestedParentRecyclerView
import com.zalleren.android.ui.view.ProductSharePosterView
import com.zalleren.android.util.BezierEvaluator
import com.zalleren.android.util.JupiterLogUtil
import kotlin.jvm.internal.Ref

class ProductActivity : FavBaseActivityV2(), IProductSkuDialog {

    private var productInfo: ProductEntity? = null
    private var shareInfo: ShareProductInfo? = null
    private val productNoDetailOnScrollListener: RecyclerView.OnScrollListener
    private val productOnScrollListener: RecyclerView.OnScrollListener

    private var skuFragment: SkuInfoBottomDialogFragment? = null
    private var mSharePosterData: ProductSharePosterData? = null
    private var sharePopupWindow: LitbSharePopupWindow? = null

    private val mHandler: Handler


    private lateinit var titleBar: LinearLayout

    private var mShareUri: Uri? = null

    private lateinit var mSharePosterView: ProductSharePosterView

    private fun shareProduct() {
        // Nothing is shared without an item URL, and in that case no log or report event is sent
        // either.
        if (shareInfo?.itemUrl == null) {
            return
        }
        JupiterLogUtil.getInstance()
            .sendMsgJupiterLog("share/%s_%s", shareInfo?.productsUrl, shareInfo?.itemId?.toString(), "")
        val shareUrl = MatchInterfaceFactory.getMatchInterface().getItemShareUrl(shareInfo?.itemUrl)

        var desc = getString(R.string.shopping_share_new_hot_product)
        if (shareInfo?.isPayZero == true) {
            desc =
                String.format(getString(R.string.pay_zero_product_detail_share), shareInfo?.groupbuyMemberNum ?: -1)
        }
        // A new popup is made on every call and replaces the stored reference.
        sharePopupWindow = LitbSharePopupWindow(
            this,
            title.toString(),
            desc,
            shareUrl,
            mShareUri,
            -1,
            "product",
            "product_detail",
        )

        // Build the poster image first if there is none yet, otherwise notify the handler right away
        if (mSharePosterData?.sharePosterUri == null) {
            val bitmap = mSharePosterView.sharePosterViewBitmap
            getSharePosterUri(bitmap)
        } else {
            mHandler.obtainMessage(4098).sendToTarget()
        }

        sharePopupWindow?.setPointTypeAndId(601, productId)
        sharePopupWindow?.showAtLocation(
            findViewById(com.ador.android.R.id.bottomLayout),
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
            0,
            0
        )
        // The share click is reported after the popup is asked to show, and only on the path where
        // an item URL exists.
        ReportUtils.sendReportEvent(ReportUtils.createProductShareEvent(), ECtrLogAction.CLICK)
    }

    /**
     * The cover first fades in over 200 ms after a 50 ms delay, and then the move to the cart
     * starts from its end callback.
     */
    private fun showAddCartAnimation(cartNum: Int) {
        findViewById<ShapeableImageView>(R.id.ivProductCover).visibility = View.VISIBLE
        val animatorAlpha =
            ObjectAnimator.ofFloat(findViewById<ShapeableImageView>(R.id.ivProductCover), "alpha", 0F, 1F)
        animatorAlpha.duration = 200
        animatorAlpha.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                playMoveAnimation(this@ProductActivity, cartNum)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animatorAlpha.startDelay = 50
        animatorAlpha.start()

    }

    // Moves the cover image from the screen centre along a curve to the cart badge while shrinking it
    private fun playMoveAnimation(activity: ProductActivity, cartNum: Int) {

        val sX = (getScreenWidth(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width) / 2
        val sY =
            (getScreenHeight(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height) / 2
        val startPoint = Point(sX, sY)
        val location = IntArray(2)
        titleBar.findViewById<TextView>(R.id.tvTopCartNum).apply {
            getLocationInWindow(location)
        }
        // The badge position comes from getLocationInWindow, while the start point is computed
        // from the screen size; the two line up only when the window fills the screen.
        val eX = location[0] + (activity.titleBar.findViewById<TextView>(R.id.tvTopCartNum).width) / 2
        val eY = location[1] + (activity.titleBar.findViewById<TextView>(R.id.tvTopCartNum).height) / 2
        // View x and y refer to the top-left corner, so half the cover size is subtracted to
        // centre the cover on the badge centre.
        val endPoint =
            Point(
                eX - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width / 2,
                eY - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height / 2
            )
        // The control point keeps the start x and sits halfway down in y, so the path first drops
        // straight before bending toward the cart. With start (440, 1000) and end (900, 100) the
        // control point is (440, 550).
        val point = Point(startPoint.x, (startPoint.y + endPoint.y) / 2)
        val translateAnimator = ValueAnimator.ofObject(BezierEvaluator(point), startPoint, endPoint)
        translateAnimator.duration = 800


        val scaleAnimatorX =
            ObjectAnimator.ofFloat(activity.findViewById<ShapeableImageView>(R.id.ivProductCover), "scaleX", 1.0f, 0.0f)
                .also { it.duration = 800 }
        val scaleAnimatorY =
            ObjectAnimator.ofFloat(activity.findViewById<ShapeableImageView>(R.id.ivProductCover), "scaleY", 1.0f, 0.0f)
                .also { it.duration = 800 }

        // One interpolator is set on the set, so the move and both scales share the same easing
        // and end together after 800 ms.
        val animatorSet = AnimatorSet().also { it.interpolator = FastOutSlowInInterpolator() }

        animatorSet.play(translateAnimator).with(scaleAnimatorX).with(scaleAnimatorY)
        animatorSet.start()

        // The listener is added after start(); the cover is moved only through this listener,
        // since the animator itself changes no view property.
        translateAnimator.addUpdateListener {

            val point = it.animatedValue as Point
            activity.findViewById<ShapeableImageView>(R.id.ivProductCover).x = point.x.toFloat()
            activity.findViewById<ShapeableImageView>(R.id.ivProductCover).y = point.y.toFloat()
        }
        translateAnimator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // This runs only on normal end; the cancel callback is empty, so after a cancel the
            // cover keeps its shrunken position and scale and stays visible.
            override fun onAnimationEnd(animation: Animator) {
                // Hide the cover and put it back in the centre for the next run
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).visibility = View.GONE
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).x =
                    (getScreenWidth(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).width) / 2F
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).y =
                    (getScreenHeight(activity) - activity.findViewById<ShapeableImageView>(R.id.ivProductCover).height) / 2F
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).scaleX = 1f
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).scaleY = 1f
                // Alpha is reset to 0 so that the next run's fade-in from 0 to 1 starts from a
                // hidden cover.
                activity.findViewById<ShapeableImageView>(R.id.ivProductCover).alpha = 0f
                // The cart count is refreshed only after the cover reaches the badge, so the
                // number changes when the animation lands.
                refreshCartNum(cartNum, true)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }


    private fun showBottomDialog(view: View, onDismiss: (dialog: BottomSheetDialog) -> Unit) {
        val dialog = BottomSheetDialog(this, R.style.BottomSheetEdit)
        // The caller receives the dialog before it is shown, so the layout's close callback can
        // reach it through the Ref holder; the callback sees null until this line runs.
        onDismiss(dialog)
        dialog.setContentView(view)
        dialog.window?.apply {
            val bg = findViewById<View>(R.id.design_bottom_sheet)
            bg?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
        // The sheet view is fetched through the dialog delegate before show(), so its height and
        // expanded state are set before the sheet is first laid out; bg may be null, and then the
        // dialog shows with default sizing.
        val delegate = dialog.delegate
        val bg = delegate?.findViewById<View>(R.id.design_bottom_sheet)
        val param = bg?.layoutParams
        // Integer division runs first, so a 2400 px screen gives 2400 / 5 * 4 = 1920 px, and a
        // 2401 px screen also gives 1920.
        param?.height = getScreenHeight(this) / 5 * 4
        bg?.also {
            BottomSheetBehavior.from(it).state = BottomSheetBehavior.STATE_EXPANDED
        }
        dialog.show()
    }

    private fun showCommonServiceDialog(data: Pair<CharSequence, CharSequence>) {
        val layout = CommonServiceLayout(this, null)
        // The layout needs its close callback before the dialog exists, so the dialog is handed
        // over through this mutable holder that showBottomDialog fills.
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(data) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showEdmPriceDialog() {
        val ezDialog = EzDialog(this@ProductActivity)
        ezDialog.message(null, getString(R.string.exclusive_price_only_valid_by_click_through_from_our_email_links))
        ezDialog.positiveButton(R.string.OK)
        ezDialog.show()
    }

    private fun showPreSaleDialog() {
        val title = getString(R.string.new_presale_title)
        // Each paragraph ends in two newlines, so the message carries a trailing blank line.
        val message = TextUtils.concat(
            getString(R.string.new_presale_content_one) + "\n\n",
            getString(R.string.new_presale_content_two) + "\n\n",
            getString(R.string.new_presale_content_three) + "\n\n",
        )
        showCommonServiceDialog(Pair(title, message))
    }

    /**
     * On an empty product the bottom bar and tabs are hidden, and the scroll listener is swapped
     * for the no-detail one. The padding is cleared so the list fills the freed space.
     */
    private fun showProductEmpty() {
        titleBar.initTitleBar(
            getString(R.string.Product),
            R.drawable.icon_product_dark_back,
            false,
            false,
            null,
            null,
            null,
            false,
            null,
            null,
            null,
            -1,
            true
        )
        findViewById<ConstraintLayout>(R.id.bottomLayout)?.visibility = View.GONE
        findViewById<TabLayout>(R.id.tabLayout)?.visibility = View.GONE
        findViewById<View>(R.id.tabLine)?.visibility = View.GONE
        findViewById<NestedParentRecyclerView>(R.id.recyclerView)?.let {
            // The old listener is removed before the new one is added, so the two are never
            // attached at the same time.
            it.removeOnScrollListener(productOnScrollListener)
            it.addOnScrollListener(productNoDetailOnScrollListener)
            it.setPadding(0, 0, 0, 0)
        }
    }


    private fun showPromotionDialog(promotions: List<ProductItemEntity.PromotionLabel>) {
        val layout = PromotionLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(promotions) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showSkuDialog() {
        showSkuDialogWithProduct(productInfo, false)
    }


    /**
     * A null product shows no sheet and sends no tracking event.
     */
    private fun showSkuDialogWithProduct(productInfo: ProductEntity?, isFastAddCart: Boolean) {
        productInfo?.let { product ->
            SkuInfoBottomDialogFragment.newInstance(
                product.pId,
                edmKey,
                productId,
                isFastAddCart,
                product
            ).apply {
                setSkuAttrClickListener(SkuAttrClickListener(product, this@ProductActivity))
                // The newest fragment is kept here, replacing any earlier one.
                skuFragment = this
                showDialog(this, supportFragmentManager)
            }

            // The addtocart_show event is sent each time the sheet is requested, whether or not
            // isFastAddCart is set.
            TrackerEvent("", "product.detail", "addtocart_show").apply {
                addProperties(
                    mapOf("pid" to product.pId)
                )
                trackActionEvent(this)
            }

        }
    }

    private fun showSkuServiceDialog(skuServiceInfos: List<ProductItemEntity.SkuServiceInfo>) {
        val layout = SkuServiceLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(skuServiceInfos) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }

    private fun showSkuTipsDialog(
        skuTips: List<String>,
        skuDetails: List<OrderDeliverySkuEntity.OrderDeliverySku>
    ) {
        val layout = SkuTipsLayout(this, null)
        val dialog = Ref.ObjectRef<BottomSheetDialog>()
        layout.setData(skuTips, skuDetails) { dialog.element?.dismiss() }
        showBottomDialog(layout) { dialog.element = it }
    }
}
