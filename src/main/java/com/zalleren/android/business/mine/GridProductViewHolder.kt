/*
 * Binds one ProductInfo into a grid product card and wires every control on it. The info is first
 * mapped to a ProductItemEntity, which is handed to the item view when it is a
 * RecentlyViewedProductItemView and also drives the countdown, rating and ids used below. The
 * owner sets isEditStatus and the onItemChecked, onLongClick and onRemoveClickListener callbacks
 * on the holder; bindProduct reads isEditStatus while binding and the item click reads it again
 * when tapped, so a change to it shows only after a rebind. The private companion helpers take the
 * holder explicitly and route clicks back to its callbacks.
 */
package com.zalleren.android.business.mine

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.ador.android.R as AdorR
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.setDrawableLeft
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.listing.recommend.RecommendProductPresenter
import com.zalleren.android.business.product.common.ProductTagsHelper
import com.zalleren.android.business.productitem.ProductItemEntity
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.ui.activity.RootActivity
import com.zalleren.android.ui.widget.LitbIconView
import com.zalleren.android.ui.widget.xlistview.LightningCountingView
import com.zalleren.android.util.Constants
import com.zalleren.android.util.FileUtil

/**
 * from is matched against "favourite" and "from_mine_favourite" to pick the one-time guide tip and
 * the key extra sent to FindSimilarActivity.
 */
class GridProductViewHolder(val view: View, val from: String) : RecyclerView.ViewHolder(view) {

    /**
     * Tag image views keyed by fixed integers, filled once in init and handed to
     * ProductTagsHelper.handleProductTags on each bind.
     */
    private val labelViews = HashMap<Int, AppCompatImageView>()
    /**
     * Edit mode shows the selection checkbox in place of the add-to-cart and options buttons, and
     * turns an item tap into a checkbox toggle.
     */
    var isEditStatus = false

    // 勾选状态变化回调
    var onItemChecked: (productId: String, isChecked: Boolean) -> Unit = { _, _ -> }
    /**
     * The callbacks default to no-ops, so the helpers can invoke them without null checks.
     */
    var onLongClick: (productId: String) -> Unit = {}
    var onRemoveClickListener: (productId: String) -> Unit = {}

    /**
     * The label views are looked up once here and reused across binds of this recycled holder.
     */
    init {
        labelViews[1] = itemView.findViewById(R.id.ivTopLabel)
        labelViews[7] = itemView.findViewById(R.id.ivTopLabel2)
        labelViews[8] = itemView.findViewById(R.id.ivBottomLabel)
        labelViews[6] = itemView.findViewById(R.id.ivBottomOfNameLabel)
    }

    fun bindProduct(
        info: ProductInfo,
        fastAddToCart: ((productId:String, sender: View?) -> Unit)? = null,
        findSimilarClick: ((sender: View?) -> Unit)? = null,
        showFindSimilarClick: ((productId: String) -> Unit)? = null,
        deleteHistoryClick: ((productId: String) -> Unit)? = null
    ) {
        // A new presenter is made on each bind only to map the ProductInfo into the entity used by
        // the rest of the method.
        val item = RecommendProductPresenter().mapperItem(info)
        (itemView as? RecentlyViewedProductItemView)?.bindProduct(item, fastAddToCart, findSimilarClick, showFindSimilarClick, deleteHistoryClick)
        val ivAddToCart = itemView.findViewById<LitbIconView>(AdorR.id.ivAddToCart)
        val tvCountDownB = itemView.findViewById<LightningCountingView>(R.id.tvCountDownB)
        val showFindSimilar = itemView.findViewById<AppCompatImageView>(R.id.ivShowFindSimilar)
        val clFindSimilar = itemView.findViewById<ConstraintLayout>(AdorR.id.clFindSimilar)
        val tvFindSimilar = itemView.findViewById<TextView>(AdorR.id.tvFindSimilar)
        val tvDelete = itemView.findViewById<TextView>(R.id.tvDelete)
        val llRating = itemView.findViewById<LinearLayout>(AdorR.id.llRating)
        val emptyView = itemView.findViewById<View>(AdorR.id.emptyView)
        val ratingBar = itemView.findViewById<AppCompatRatingBar>(AdorR.id.rating)
        val ratingDesc = itemView.findViewById<AppCompatTextView>(AdorR.id.ratingDesc)
        val radioButton = itemView.findViewById<CheckBox>(AdorR.id.radioButton)

        val tipLayout = itemView.findViewById<LinearLayout>(R.id.llTip)
        val tipText = itemView.findViewById<TextView>(AdorR.id.tvTip)
        val tipOkButton = itemView.findViewById<TextView>(R.id.btOk)
        val optionBg = itemView.findViewById<AppCompatImageView>(R.id.ivOptBg)
        val triangle = itemView.findViewById<View>(AdorR.id.viewBg)

        ivAddToCart.setIcon(R.string.icon_favorite_add_cart)
        ivAddToCart.visibility = if (fastAddToCart == null) View.GONE else View.VISIBLE
        ivAddToCart.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                // The sender carries the info as its tag and the adapter position under
                // view_tag_key_integer, so the fastAddToCart receiver can read both from the view.
                v?.tag = info
                v?.setTag(R.id.view_tag_key_integer, position)
                fastAddToCart?.invoke(item.productId?:"", v)
                // Positions are reported one-based, so the first row (position 0) is sent as "1".
                ReportUtils.sendReportEvent(
                    ReportUtils.creatMineFavouriteEvent(
                        (position + 1).toString(),
                        "addcart",
                        productId = item.productId.toString()
                    ),
                    ECtrLogAction.CLICK
                )
            }
        })
        // 收藏页第一个条目上只显示一次引导提示
        if (position + 1 == 1 && this.from == "favourite") {
            if (FileUtil.loadBoolean(itemView.context, Constants.FIRST_NEW_LEAD, true)) {
                tipLayout.visibility = View.VISIBLE
                optionBg.visibility = View.VISIBLE
                triangle.visibility = View.VISIBLE
                tipText.visibility = View.VISIBLE
                tipText.setText(R.string.Click_this_button_to_Find_Similar_or_Delete)
                tipOkButton.visibility = View.VISIBLE
                FileUtil.saveBoolean(itemView.context, Constants.FIRST_NEW_LEAD, false)
            }
        }else{
            tipLayout.visibility = View.GONE
            optionBg.visibility = View.GONE
            triangle.visibility = View.GONE
            tipText.visibility = View.GONE
            tipOkButton.visibility = View.GONE
        }

        // The OK listener is attached only while all three tip parts are visible.
        if (tipLayout.visibility == View.VISIBLE && optionBg.visibility == View.VISIBLE && triangle.visibility == View.VISIBLE) {
            tipOkButton.setOnClickListener {
                hideTipViewsOnOk(tipLayout, optionBg, triangle)
            }
        }

        // Tapping anywhere on the tip also dismisses it.
        tipLayout.setOnClickListener {
            hideTipViews(tipLayout, optionBg, triangle)
        }

        if (isEditStatus){
            radioButton.visibility = View.VISIBLE
            showFindSimilar.visibility = View.GONE
            // The listener is removed before isChecked is restored from the model, so re-binding a
            // recycled view does not fire onItemChecked for a state change the user never made.
            radioButton.setOnCheckedChangeListener(null)
            radioButton.isChecked = info.is_selected
            radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
                onItemCheckedChanged(this, info, buttonView, isChecked)
            }
            ivAddToCart.visibility = View.GONE
        }else{
            radioButton.visibility = View.GONE
            ivAddToCart.visibility = View.VISIBLE
            showFindSimilar.visibility = View.VISIBLE
            // Leaving edit mode clears the model's selection, so re-entering it starts with every
            // checkbox unchecked.
            info.is_selected = false
            radioButton.setOnCheckedChangeListener(null)
        }

        // 条目长按回调
        itemView.setOnLongClickListener { v -> handleItemLongClick(this, info, v) }
        // 倒计时
        tvCountDownB.visibility = View.GONE
        // The badge starts hidden and is shown only when the item's endTime is later than now; a
        // null title or endTime becomes 0, which never passes the check.
        tvCountDownB.setBackgroundResource(R.drawable.shape_flash_time_backgrand)
        tvCountDownB.setDrawableLeft(R.drawable.ic_flash_time)
        try {
            if ((item?.title?.endTime?:0L) > System.currentTimeMillis()){
                tvCountDownB.visibility = View.VISIBLE
                tvCountDownB.setCountingSeconds(item?.title?.endTime?:0L, callback = {
                    if (!it) {
                        // The counting view reports false through the callback, and the badge then
                        // hides; e.g. an endTime ten seconds ahead shows the badge until that
                        // report.
                        tvCountDownB.visibility = View.GONE
                    }
                })
            }
        } catch (e: Exception) {
            // Any exception while starting the countdown is logged and the bind continues.
            LogUtils.printException(e)
        }

        // The options button toggles the panel with find-similar and remove; opening it also hides
        // the guide tip, and every toggle is reported as "option".
        showFindSimilar.setOnClickListener {
            showFindSimilarClick?.invoke(item.productId?:"")
            if (clFindSimilar.visibility == View.VISIBLE) {
                clFindSimilar.visibility = View.GONE
                tvFindSimilar.visibility = View.GONE
                tvDelete.visibility = View.GONE
            } else {
                clFindSimilar.visibility = View.VISIBLE
                tvFindSimilar.visibility = View.VISIBLE
                tvDelete.visibility = View.VISIBLE
                tipLayout.visibility = View.GONE
                optionBg.visibility = View.GONE
                triangle.visibility = View.GONE
            }

            ReportUtils.sendReportEvent(
                ReportUtils.creatMineFavouriteEvent(
                    (position + 1).toString(),
                    "option",
                    productId = item.productId.toString()
                ),
                ECtrLogAction.CLICK
            )
        }
        // 查找类似商品
        tvFindSimilar.setOnClickListener {
            val context = it.context
            // 跳转到相似商品页面
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", item.productId)
            val bundle = Bundle()
            // Key 1 means favourite and 2 means from_mine_favourite; for any other source the
            // bundle stays empty but is still attached.
            if (from == "favourite") {
                bundle.putInt("key", 1)
            } else if (from == "from_mine_favourite") {
                bundle.putInt("key", 2)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            // 发送点击按键的埋点事件
            ReportUtils.sendReportEvent(
                ReportUtils.creatMineFavouriteEvent(
                    (position + 1).toString(),
                    "findsimilar",
                    productId = item.productId.toString()
                ),
                ECtrLogAction.CLICK
            )
        }
        tvFindSimilar.setText(R.string.find_similar)

        // 删除
        tvDelete.setOnClickListener { v -> onRemoveItemClick(deleteHistoryClick, item, this, info, v) }
        tvDelete.setText(R.string.Remove)

        // The description shows the average rating as text, "0" when it is null.
        ratingDesc?.setText((item.reviewAvgRating ?: 0).toString())
        ratingBar.setRating((item.reviewAvgRating?:0.0f))
        // The rating row is shown only for a positive average; otherwise only its container is
        // hidden.
        if (item.reviewAvgRating != null && ((item.reviewAvgRating?:0.0f) > 0.0f)) {
            ratingDesc.visibility = View.VISIBLE
            ratingBar.visibility = View.VISIBLE
            llRating.visibility = View.VISIBLE
        } else {
            llRating.visibility = View.GONE
        }
        // The empty spacer fills the space only when both the rating row and the label under the
        // name are hidden.
        if (llRating.visibility!= View.VISIBLE) {
            // This is the same view stored under key 6 in labelViews.
            val ivBottomOfNameLabel = itemView.findViewById<AppCompatImageView>(R.id.ivBottomOfNameLabel)
            if (ivBottomOfNameLabel.visibility != View.VISIBLE) {
                emptyView.visibility = View.VISIBLE
            }else{
                emptyView.visibility = View.GONE
            }
        }else{
            emptyView.visibility = View.GONE
        }

        // Outside edit mode a tap dismisses the tip and opens product detail by item_id; in edit
        // mode it clicks the checkbox, which goes through onItemCheckedChanged.
        itemView.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(view: View?) {
                super.onClick(view)
                if (!isEditStatus){
                    hideTipViews(tipLayout, optionBg, triangle)
                    NativeJumper.jumpProductDetail(
                        itemView.context,
                        info.item_id
                    )
                }else{
                    radioButton.performClick()
                }
                // Page tracking uses the root parameters inside RootActivity and page id "0"
                // everywhere else.
                if (view?.context is RootActivity) {
                    TrackHooker.traceRootParam(view)
                } else {
                    TrackHooker.tracePageId(view?.context, "0")
                }
            }
        })

        // Tags come from productTagsV2 and set the label images and the new-user price view.
        ProductTagsHelper.handleProductTags(labelViews, info.productTagsV2)
        ProductTagsHelper.handleNewUserPriceView(
            itemView.findViewById(AdorR.id.tvProductPrice),
            info.productTagsV2
        )
    }

    /**
     * The helpers are static and get the holder as a parameter, so they reach its from, position
     * and callbacks only through it.
     */
    companion object {
        /** ItemClickDispatcher's case 1: find similar opens the similar products, with the screen that opened it. */
        @JvmStatic
        fun onFindSimilarClick(holder: GridProductViewHolder, item: ProductItemEntity, view: View) {
            // Builds the same intent as the find-similar listener in bindProduct: pid plus key 1
            // or 2 chosen by holder.from, then reports "findsimilar" with the one-based position.
            val context = view.context
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", item.productId)
            val bundle = Bundle()
            if (holder.from == "favourite") {
                bundle.putInt("key", 1)
            } else if (holder.from == "from_mine_favourite") {
                bundle.putInt("key", 2)
            }
            intent.putExtras(bundle)
            context.startActivity(intent)
            ReportUtils.sendReportEvent(
                ReportUtils.creatMineFavouriteEvent(
                    (holder.position + 1).toString(),
                    "findsimilar",
                    productId = item.productId.toString()
                ),
                ECtrLogAction.CLICK
            )
        }

        // 处理长按事件
        private fun handleItemLongClick(holder: GridProductViewHolder, info: ProductInfo, view: View): Boolean {
            // Returning true consumes the long press, so the item's normal click does not follow
            // it.
            holder.onLongClick.invoke(info.item_id)
            return true
        }

        // 隐藏提示相关视图
        private fun hideTipViews(
            tipLayout: LinearLayout,
            optionBg: AppCompatImageView,
            triangle: View
        ) {
            // Only the layout, background and triangle are hidden; tipText and the OK button keep
            // their visibility.
            tipLayout.visibility = View.GONE
            optionBg.visibility = View.GONE
            triangle.visibility = View.GONE
        }

        // 点击确定按钮后隐藏提示视图
        private fun hideTipViewsOnOk(
            tipLayout: LinearLayout,
            optionBg: AppCompatImageView,
            triangle: View
        ) {
            tipLayout.visibility = View.GONE
            optionBg.visibility = View.GONE
            triangle.visibility = View.GONE
        }

        // 删除商品点击处理
        private fun onRemoveItemClick(
            deleteHistoryClick: ((productId: String) -> Unit)?,
            item: ProductItemEntity,
            holder: GridProductViewHolder,
            info: ProductInfo,
            view: View
        ) {
            // The optional delete callback gets the entity's productId, while the holder's
            // listener always runs with the info's item_id.
            deleteHistoryClick?.invoke(item.productId.toString())
            holder.onRemoveClickListener.invoke(info.item_id)
        }

        // 多选框勾选状态变化处理
        private fun onItemCheckedChanged(holder: GridProductViewHolder, info: ProductInfo, buttonView: CompoundButton, isChecked: Boolean) {
            // The callback runs before the model is updated, so while it runs info.is_selected
            // still holds the previous value.
            holder.onItemChecked.invoke(info.item_id, isChecked)
            info.is_selected = isChecked
        }
    }
}
