/*
 * Binds a paged list of recently viewed products into RecentlyViewedProductItemView rows. Each row
 * gets report tags, fast-add-to-cart, find-similar and delete-history callbacks. Each entity's
 * isShowFindSimilar flag drives the find-similar overlay. Opening the overlay on one row clears it
 * on every other row. A row tap while the overlay is visible closes it instead of opening product
 * details. Reported positions are one-based. hideAllSimilarMask lets callers close every overlay.
 */
package com.zalleren.android.business.account

import android.content.Intent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.productitem.RecentlyViewedProductItemView
import com.zalleren.android.business.similar.FindSimilarActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.home.HomeProductEntity
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.util.BrowseHistory

/**
 * Mixing in LoadMoreModule enables the library's load-more support for this list.
 */
class MineViewedOptAdapter : BaseQuickAdapter<HomeProductEntity, BaseViewHolder>(R.layout.recently_viewed_product_item), LoadMoreModule{

    /**
     * Host callback that receives the product id, the tapped view and the one-based row position
     * as a string; when null, taps are only traced.
     */
    var fastAddToCart: ((String, View, String) -> Unit)?=null

    private fun bindProduct(holder: BaseViewHolder, item: HomeProductEntity) {
        // The cast requires the layout's root view to be a RecentlyViewedProductItemView,
        // otherwise binding throws ClassCastException.
        val itemView =  holder.itemView as RecentlyViewedProductItemView
        // Positions are absoluteAdapterPosition + 1, so the first row reports "1".
        itemView.setTag(R.id.eventTag, ReportUtils.createMineViewedEvent(item.productId, "product", (holder.absoluteAdapterPosition + 1).toString(), productId = item.productId))
        itemView.setTag(R.id.clickTag, ReportUtils.createMineViewedEvent(item.productId, "product", (holder.absoluteAdapterPosition + 1).toString(), clickId = item.productId))
        // This index is captured at bind time and is later used by the callbacks for
        // notifyItemChanged and removeAt.
        val index = data.indexOf(item)
        itemView.setTag(
            R.id.clickTag, ReportUtils.createPersonalCenterViewed(
            position = (holder.absoluteAdapterPosition + 1).toString(),
            browse_date = item.productId.toString())
        )
        itemView.setTag(R.id.eventTag, ReportUtils.createPersonalCenterViewed(
            position = (holder.absoluteAdapterPosition + 1).toString(),
            file_key = item.productId.toString()
        ))
        // A find-similar tap clears this row's flag, redraws the row, then opens
        // FindSimilarActivity with the product id as the "pid" extra. A delete tap removes the id
        // from BrowseHistory before dropping the row at index.
        itemView.bindProduct(item, fastAddToCart = { id, view ->
            fastAddToCart?.invoke(id, view, (holder.absoluteAdapterPosition + 1).toString())
            TrackHooker.traceRootParam(view)
        }, findSimilarClick = { view ->
            ReportUtils.sendReportEvent(ReportUtils.createMineViewedEvent(activityId = "findsimilar", activityParam = (holder.absoluteAdapterPosition + 1).toString(), clickId = item.productId), ECtrLogAction.CLICK)
            item.isShowFindSimilar=false
            notifyItemChanged(index)
            val intent = Intent(context, FindSimilarActivity::class.java)
            intent.putExtra("pid", item.productId)
            context.startActivity(intent)
            TrackHooker.traceRootParam(view)
        }, showFindSimilarClick = {
            // 点击相似商品弹窗入口
            ReportUtils.sendReportEvent(ReportUtils.createMineViewedEvent(activityId = "findsimilar", activityParam = (holder.absoluteAdapterPosition + 1).toString(), showId = item.productId), ECtrLogAction.SHOW)
            data.forEach {
                // The same product's flag is toggled and every other flag is cleared, so at most
                // one row shows the overlay. A second tap on it closes the overlay, and
                // notifyDataSetChanged rebinds all rows.
                if(it.productId == item.productId){
                    item.isShowFindSimilar = !item.isShowFindSimilar
                } else {
                    it.isShowFindSimilar = false
                }
            }
            notifyDataSetChanged()
        }, deleteHistoryClick = {
            BrowseHistory.getInstance().delete(mutableListOf(ProductInfo().apply {
                // it is the id handed back by the item view, and only item_id is set on the
                // ProductInfo passed to delete.
                item_id = it
            }))
            removeAt(index)
        })
        // At click time, this view's visibility, not the entity flag, decides what a row tap does.
        val clMask = holder.itemView.findViewById<ConstraintLayout>(com.ador.android.R.id.clFindSimilar)
        // A null productId falls back to an empty string when jumping to product details.
        val productId = item.productId
        itemView.setOnClickListener(
            object : ReportOnClickListener() {
                override fun onClick(v: View?) {
                    // super.onClick runs ReportOnClickListener's own handling before the branch
                    // below.
                    super.onClick(v)
                    // 相似弹窗显示，点击隐藏
                    if(clMask.isVisible){
                        // While the overlay is showing, a tap only toggles it closed, using the
                        // same rule as the overlay entry, and does not navigate.
                        data.forEach {
                            if(it.productId == item.productId){
                                item.isShowFindSimilar = !item.isShowFindSimilar
                            } else {
                                it.isShowFindSimilar = false
                            }
                        }
                        notifyDataSetChanged()
                    } else {
                        // 跳转商品详情
                        NativeJumper.jumpProductDetail(
                            context, productId ?: ""
                        )
                    }
                    // Tracing runs after either branch.
                    TrackHooker.traceRootParam(v)
                }
            })
    }

    /**
     * Every bind, including rebinds after notifyDataSetChanged, recreates the row's tags and
     * listeners.
     */
    override fun convert(holder: BaseViewHolder, item: HomeProductEntity) {
        bindProduct(holder, item)
    }

    /**
     * 隐藏所有相似商品弹窗
     */
    fun hideAllSimilarMask() {
        // Returning early when no flag is set skips a full-list refresh, so with no overlay open
        // nothing is redrawn.
        val hasFind = data.any {
            it.isShowFindSimilar
        }
        if(!hasFind) return
        data.forEach {
            it.isShowFindSimilar = false
        }
        notifyDataSetChanged()
    }

}
