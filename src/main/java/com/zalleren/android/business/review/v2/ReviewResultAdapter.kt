/*
 * Shows the list that follows a submitted review: a summary row, a recommendations header and
 * product cards, with each row's layout chosen by its ReviewResultType ordinal. convert sends each
 * model subclass to its own bind method. The summary row shows one or two buttons depending on
 * points and hasMoreReviews. Each button handler sends a tracking event and then either finishes
 * the host with RESULT_OK, opens the reviews list, or opens the check-in web page. Product cards
 * report clicks with the adapter position minus one and pass add-to-cart product ids to
 * onAddFastCartClick.
 */
package com.zalleren.android.business.review.v2

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.v2.TrackerEvent
import com.zalleren.android.analytics.v2.trackActionEvent
import com.zalleren.android.business.order.v2.OrderListActivityV2
import com.zalleren.android.business.productitem.ProductItemView
import com.zalleren.android.business.review.ReviewsPostsActivityV2
import com.zalleren.android.business.webview.WebFromEnum
import com.zalleren.android.business.webview.WebViewCookiesBaseActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.match.MatchInterfaceFactory
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.FileUtil

/**
 * LoadMoreModule adds the library's load-more support to this adapter.
 */
class ReviewResultAdapter :
    BaseMultiItemQuickAdapter<ReviewResultMultiModel, BaseViewHolder>(), LoadMoreModule {
    /**
     * Defaults to a no-op, so add-to-cart taps only send a report until a caller sets this; it
     * receives the tapped product's id.
     */
    var onAddFastCartClick: (String) -> Unit = {}

    /**
     * Each layout is registered under the enum ordinal, which is the same value
     * ReviewResultMultiModel returns as itemType, so a model's type picks its layout.
     */
    init {
        addItemType(
            ReviewResultType.REVIEW_INFO.ordinal,
            R.layout.item_review_result
        )
        addItemType(
            ReviewResultType.RECOMMEND_PRODUCT_TITLE.ordinal,
            R.layout.pay_you_may_like
        )
        addItemType(
            ReviewResultType.RECOMMEND_PRODUCT.ordinal,
            R.layout.item_single_product
        )
    }

    /**
     * The branch follows the model's subclass, not its itemType; a plain ReviewResultMultiModel or
     * any other subclass matches no branch and binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: ReviewResultMultiModel) {
        when (item) {
            is ReviewInfoModel -> {
                bindReviewInfo(holder, item)
            }

            is ReviewResultAlsoLikeModel -> {
                bindRecommendTitle(holder)
            }

            is ReviewResultProductModel -> {
                bindRecommendProduct(holder, item)
            }
        }
    }

    private fun bindReviewInfo(holder: BaseViewHolder, item: ReviewInfoModel) {
        val btnLeft = holder.getView<Button>(R.id.btnLeft)
        val btnRight = holder.getView<Button>(R.id.btnRight)
        val btnSingle = holder.getView<Button>(R.id.btnSingle)
        // The bottom area and the sub label appear only when points is positive; btnSingle takes
        // their place otherwise. So points 0 or less shows one button, and points 1 or more shows
        // two.
        holder.getView<View>(com.ador.android.R.id.llBottom).setVisibility(if (item.points > 0) View.VISIBLE else View.GONE)
        holder.getView<View>(R.id.tvSubLabel).setVisibility(if (item.points > 0) View.VISIBLE else View.GONE)
        btnSingle.setVisibility(if (item.points <= 0) View.VISIBLE else View.GONE)
        if (item.points > 0) {
            val tvSubLabel: TextView = holder.getView<TextView>(R.id.tvSubLabel)
            val strYouwillgetpoints: String = context.getResources().getString(
                R.string.you_will_get_points)
            // The count replaces the "{{x}}" placeholder in the string, so points 5 turns it into
            // "5".
            tvSubLabel.text = strYouwillgetpoints.replace("{{x}}", item.points.toString())
            if (item.hasMoreReviews) { // 有未完成的recourse
                btnLeft.text = btnLeft.context.resources.getString(R.string.check_my_points)
                // With points and reviews still pending, the left button opens check-in, and the
                // right button continues reviewing.
                btnLeft.setOnClickListener { v: View? -> openCheckInActivity() }
            } else { // 已完成所有
                btnLeft.text = btnLeft.context.resources.getString(R.string.check_my_reviews)
                btnLeft.setOnClickListener { v: View -> onViewReviewsButtonClick(btnLeft, v) }
            }
            if (item.hasMoreReviews) { // 有未完成的recourse
                btnRight.text = btnRight.context.resources.getString(R.string.Continue)
                btnRight.setOnClickListener { v: View -> onContinueButtonClick(btnRight, v) }
            } else { // 已完成所有
                btnRight.text = btnRight.context.resources.getString(
                    R.string.check_my_points)
                // With points and nothing left to review, the right button opens check-in and the
                // left button opens the reviews list; the same check-in flow is reached from both
                // branches.
                btnRight.setOnClickListener { v: View -> onCheckPointsButtonClick(this, v) }
            }
        } else {
            // Without points, the single button either continues reviewing or shows the reviews
            // list, using the same handlers' logic as the two-button case.
            if (item.hasMoreReviews) { // 有未完成的recourse
                btnSingle.text = context.resources.getString(R.string.Continue)
                btnSingle.setOnClickListener { v: View -> onContinueToReviewsClick(this, v) }
            } else { // 已完成所有
                btnSingle.text = context.resources.getString(R.string.check_my_reviews)
                btnSingle.setOnClickListener { v: View -> onViewReviewsClick(this, v) }
            }
        }
    }

    private fun bindRecommendTitle(holder: BaseViewHolder) {
        val tvProductTitleLabel: TextView = holder.getView<TextView>(R.id.tvProductTitleLabel)
        tvProductTitleLabel.text = (tvProductTitleLabel.context.getString(
            R.string.Recommendations))
        // Padding and background are set in code because the title layout is shared with another
        // screen; the top divider of that layout is hidden here.
        tvProductTitleLabel.setPadding(
            12.dp, 12.dp, 12.dp, 12.dp
        )
        tvProductTitleLabel.setBackgroundColor(
            ContextCompat.getColor(tvProductTitleLabel.context, R.color.color_f0f0f0)
        )
        holder.getView<View>(R.id.topLine).setVisibility(View.GONE)
    }

    private fun bindRecommendProduct(holder: BaseViewHolder, item: ReviewResultProductModel) {
        val view = holder.itemView
        // A row whose view is not a ProductItemView, or whose product is null, gets no binding or
        // listeners.
        if ((view is ProductItemView) && item.product != null) {
            // The quick-cart callback reads holder.adapterPosition when tapped, so the reported
            // index follows the row's position at tap time; position 3 reports "2".
            view.bindProductWithQuickCart(item.product!!, 1f
            ) { productId, itemView ->
                onAddFastCartClick.invoke(productId)
                ReportUtils.sendReportEvent(
                    ReportUtils.createReviewSuccessRecommendEvent(
                        "", "product_addtocart", (holder.adapterPosition - 1).toString(),
                        item.product?.productId
                    ), ECtrLogAction.CLICK
                )
            }
            // An empty id is passed on to the detail screen when the product has no id.
            val productId = item.product?.productId ?: ""
            // This tag event is built at bind time, so its index is the position when the row was
            // bound.
            view.setTag(R.id.eventTag,
                ReportUtils.createReviewSuccessRecommendEvent(
                    item.product?.productId ?: "", "", (holder.adapterPosition - 1).toString(),
                    null, item.product?.productId
                )
            )
            view.setOnClickListener { v: View ->
                onRecommendProductClick(
                    holder,
                    item,
                    this,
                    productId,
                    v
                )
            }
        }
    }

    /**
     * Sends the "checkpoints" event whether or not the login step is taken.
     */
    private fun openCheckInActivity() {
        // Request code 10001 is passed to the login helper, with null when the context is not an
        // Activity; the check-in page opens only when this returns false.
        val isJump: Boolean = AppUtil.jumpLoginForResult(if ((context is Activity)) (context as Activity) else null, "from-check-in", 10001)
        if (!isJump) {
            val h5 = Intent(context, WebViewCookiesBaseActivity::class.java)
            // The URL joins the match host, the stored "pref_language" value and the fixed
            // check-in path with "/" separators.
            h5.putExtra(
                "url",
                MatchInterfaceFactory.getMatchInterface().oldJupiterHost + "/" +
                        FileUtil.loadString("pref_language") + "/app/checkin_new"
            )
            h5.putExtra(
                "web_from_key",
                WebFromEnum.CHECKIN
            )
            context.startActivity(h5)
            // The host screen is closed after opening check-in, so back returns to the screen
            // beneath it.
            if (context is Activity) {
                (context as Activity).finish()
            }
        }
        trackActionEvent(
            TrackerEvent("", "review.success", "checkpoints")
        )
    }

    companion object {
        /**
         * Reports a "product_info" click with the same position-minus-one index as add-to-cart,
         * then opens product detail, then passes the view's context to TrackHooker.
         */
        private fun onRecommendProductClick(
            holder: BaseViewHolder, item: ReviewResultProductModel,
            adapter: ReviewResultAdapter,
            productId: String,
            view: View
        ) {
            ReportUtils.sendReportEvent(
                ReportUtils.createReviewSuccessRecommendEvent(
                    "", "product_info", (holder.adapterPosition - 1).toString(),
                    item.product?.productId
                ), ECtrLogAction.CLICK
            )
            NativeJumper.jumpProductDetail(
                adapter.context,
                productId
            )
            TrackHooker.traceRcmdParamWithEmptyId(view.context)
        }

        /**
         * Marks the order list for refresh through a static flag and finishes the host with
         * RESULT_OK; if the context is not an Activity, only the tracking event is sent.
         */
        private fun onContinueToReviewsClick(adapter: ReviewResultAdapter, v: View) {
            trackActionEvent(
                TrackerEvent("", "review.success", "continue to reviews")
            )
            val activity = if ((adapter.context is Activity)) (adapter.context as Activity) else null
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK)
                OrderListActivityV2.orderListRefresh = true
                activity.finish()
            }
        }

        /**
         * When jumpLogin returns false, opens the reviews list with type "type_reviews" and
         * finishes the host if it is an Activity.
         */
        private fun onViewReviewsClick(
            adapter: ReviewResultAdapter,
            view: View
        ) {
            trackActionEvent(
                TrackerEvent("", "review.success", "viewreviews")
            )
            val isJoin = AppUtil.jumpLogin(if ((adapter.context is Activity)) (adapter.context as Activity) else null, "fromMyReviews")
            if (!isJoin) {
                val intent = Intent(adapter.context, ReviewsPostsActivityV2::class.java)
                intent.putExtra("type", "type_reviews")
                adapter.context.startActivity(intent)
                if (adapter.context is Activity) {
                    (adapter.context as Activity).finish()
                }
            }
        }

        /**
         * Does the same as onViewReviewsClick but takes its context from the button instead of the
         * adapter.
         */
        private fun onViewReviewsButtonClick(btnLeft: Button, v: View) {
            trackActionEvent(
                TrackerEvent("", "review.success", "viewreviews")
            )
            val isJoin = AppUtil.jumpLogin(if ((btnLeft.context is Activity)) (btnLeft.context as Activity) else null, "fromMyReviews")
            if (!isJoin) {
                val intent = Intent(btnLeft.context, ReviewsPostsActivityV2::class.java)
                intent.putExtra("type", "type_reviews")
                btnLeft.context.startActivity(intent)
                if (btnLeft.context is Activity) {
                    (btnLeft.context as Activity).finish()
                }
            }
        }

        /**
         * Does the same as onContinueToReviewsClick but takes its context from the button.
         */
        private fun onContinueButtonClick(btnRight: Button, v: View) {
            trackActionEvent(
                TrackerEvent("", "review.success", "continue to reviews")
            )
            val activity = if ((btnRight.context is Activity)) (btnRight.context as Activity) else null
            if (activity != null) {
                activity.setResult(Activity.RESULT_OK)
                OrderListActivityV2.orderListRefresh = true
                activity.finish()
            }
        }

        /**
         * Passes straight to openCheckInActivity, which sends its own tracking event.
         */
        private fun onCheckPointsButtonClick(
            adapter: ReviewResultAdapter,
            v: View
        ) {
            adapter.openCheckInActivity()
        }
    }
}
