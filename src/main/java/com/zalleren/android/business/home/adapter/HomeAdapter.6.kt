package com.zalleren.android.business.home.adapter

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.DisplayMetrics
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.screenWidth
import com.telnedor.litbcore.widget.banner.ToplistViewPager
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrShowEvent
import com.zalleren.android.entity.home.AggEntity
import com.zalleren.android.entity.home.HomeFloorEntity
import com.zalleren.android.extensions.setRadius
import com.zalleren.android.ui.widget.xlistview.LightningCountingView

class HomeAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(), LoadMoreModule {

    fun bindC4Data(holder: BaseViewHolder, item: AggEntity) {
        val options = item.items

        // This binder fills exactly four price and image slots, so any other item count leaves the
        // row unbound rather than indexing past the list.
        if (options == null || options.size != 4) {
            return
        }

        holder.itemView.setRadius(4)
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = item.aggTitle1
        val c4TvPrice1 = holder.getView<TextView>(R.id.tv_price1)
        c4TvPrice1.text = options[0].title?.textInfo?.content
        val c4TvPrice2 = holder.getView<TextView>(R.id.tv_price2)
        c4TvPrice2.text = options[1].title?.textInfo?.content
        val c4TvPrice3 = holder.getView<TextView>(R.id.tv_price3)
        c4TvPrice3.text = options[2].title?.textInfo?.content
        val c4TvPrice4 = holder.getView<TextView>(R.id.tv_price4)
        c4TvPrice4.text = options[3].title?.textInfo?.content

        val c4iVPrice1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val c4iVPrice2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val c4iVPrice3 = holder.getView<AppCompatImageView>(R.id.ivProduct3)
        val c4iVPrice4 = holder.getView<AppCompatImageView>(R.id.ivProduct4)

        c4iVPrice1.setRadius(4)

        // The image size is read inside post so it runs after layout; before the first layout pass
        // width and height are still zero.
        holder.getView<ConstraintLayout>(R.id.c4_cl1).post {
            val layoutWidth = c4iVPrice1.width.toFloat()
            val layoutHeight = c4iVPrice1.height.toFloat()
            if (layoutWidth.isFinite()) {
                val bitmap = BitmapFactory.decodeResource(holder.itemView.resources, R.drawable.c4_bg1)
                val srcBitmap1 = Bitmap.createBitmap(
                    bitmap,
                    0,
                    0,
                    (layoutWidth - 43.dp).toInt(),
                    layoutHeight.toInt(),
                )
                // The cropped bitmap is tagged as high density, so the view scales it by that
                // density instead of the density the resource was decoded for.
                srcBitmap1.density = DisplayMetrics.DENSITY_HIGH
                c4iVPrice1.setImageBitmap(srcBitmap1)
            }
        }

        c4iVPrice2.setRadius(4)
        c4iVPrice3.setRadius(4)
        c4iVPrice4.setRadius(4)

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        // Each id and pool is followed by a comma, so the joined strings end with a trailing comma
        // (e.g. "1,2,3,4,"). The flash binders join without one.
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }

    fun bindEvenlyBanner(holder: BaseViewHolder, item: HomeFloorEntity) {
        val layoutImage = item.layout ?: return
        val sourceBlocks = layoutImage.blocks ?: return
        val itemView = holder.itemView as LinearLayout
        // Views are rebuilt inside post, after the current layout pass. Clearing the old children
        // first keeps a recycled row from stacking banners from an earlier bind.
        itemView.post {
            with(itemView) {
                if (this.childCount > 0) {
                    this.removeAllViews()
                }
                val sourceList = item.products
                val blocks = ArrayList(sourceBlocks)
                // Blocks are sorted by gridSort on a copy, so the entity's own block list keeps
                // its order.
                blocks.sortBy{ it.gridSort }
                val sourceLayer = item.layer
                // ArrayList(sourceLayer) throws if item.layer is null, because the constructor
                // needs a collection.
                val layer = ArrayList(sourceLayer)
                val layerTag: StringBuilder = StringBuilder()
                for (layerItem in layer) {
                    layerTag.append(layerItem.dataTrackTag)
                    layerTag.append(",")
                }

                val ctrEntity = item.dtype
                val ctrArea = "HomeRecommendType_" + item.type
                // A single block takes the same path as the loop with index 0. In both branches
                // gridSum is blocks.lastIndex, which is 0 for one block.
                if (blocks.size == 1) {
                    addView(
                        HomeAdapterEvenlyImageRunnable.createItem(
                            this@HomeAdapter,
                            0,
                            ctrIds = layerTag.toString(),
                            areaName = ctrArea,
                            ctrEntity = ctrEntity,
                            sourceList,
                            blocks[0],
                            blocks.lastIndex
                        )
                    )
                } else {
                    for (i in blocks.indices) {
                        addView(
                            HomeAdapterEvenlyImageRunnable.createItem(
                                this@HomeAdapter,
                                i,
                                ctrIds = layerTag.toString(),
                                areaName = ctrArea,
                                ctrEntity = ctrEntity,
                                sourceList,
                                blocks[i],
                                gridSum =  blocks.lastIndex
                            )
                        )
                    }
                }

            }

        }
    }

    fun bindFlash1B2S(
        holder: BaseViewHolder,
        item: AggEntity
    ) {
        holder.itemView.setRadius(4)

        val tvTimer = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val tvTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)
        tvTitle2.text = item.aggTitle2

        // endTime is taken as seconds and scaled to milliseconds. A missing activityInfo gives 0,
        // which is never in the future, so no countdown starts.
        val endTimeStamp = (item.activityInfo?.endTime ?: 0L) * 1000
        // The timer starts only for a future end time. A recycled holder whose item has already
        // ended keeps whatever the view was showing before.
        if (endTimeStamp > System.currentTimeMillis()) {
            tvTimer.setCountingSeconds(
                endTimeStamp,
                countdownListener = Flash1B2SCountdownListener(tvTimer),
                isMillisecond = true
            )
        }

        // 禁止用户手动滑动轮播图
        val vp = holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).mViewPager2
        // The carousel only moves by autoScroll. Swiping is turned off, as the comment above says.
        vp.isUserInputEnabled = false
        // itemView must be a child of a StaggeredGridLayoutManager, or this cast fails at runtime.
        holder.itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
            this.marginStart = 12.dp
            this.marginEnd = 6.dp
        }

        val context = holder.itemView.context
        // Example: a 360dp-wide screen gives 360/2 − 30 = 150dp, so the pager is 150 + 75 + 3 =
        // 228dp tall, about 1.5 times the half-column width.
        val parentWidth = context.screenWidth / 2 - 30.dp

        vp.updateLayoutParams<FrameLayout.LayoutParams> {
            this.height = parentWidth + parentWidth / 2 + 3.dp
        }

        // A fresh sub-adapter is made on every bind, so paging state never carries over between
        // recycled items.
        val sub = FlashP1And2Adapter()
        // This is the same 1-based position as the show event below, so clicks and impressions
        // report the same slot.
        sub.pos = (holder.adapterPosition - firstProductPosition) + 1
        sub.ctrArea = "HomeRecommendType_" + item.type
        sub.ctrEntity = item.dtype
        sub.dataList.clear()
        sub.activityInfo = item.activityInfo
        val ctrIds: StringBuilder = StringBuilder()
        val ctrPools: StringBuilder = StringBuilder()
        val products = item.items
        if (products != null) {
            sub.dataList.addAll(products)
            products.forEachIndexed { index, productEntity ->
                ctrIds.append(productEntity.productId)
                ctrPools.append(productEntity.categoryId)
                // No separator goes after the last product, so the ids read like "1,2,3".
                if (index != products.size - 1) {
                    ctrIds.append(",")
                    ctrPools.append(",")
                }
            }
        }

        vp.adapter = sub
        holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).autoScroll()
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        vp.setCtrShowEvent(
            ReportUtils.createAggFlash(
                ctrArea, ctrEntity, (holder.adapterPosition - firstProductPosition + 1).toString(), ctrIds.toString(), ctrPools.toString()
            )
        )
        // The last argument tells the shared click listener which flash layout was clicked: 0
        // here, 1 in bindFlashP3.
        tvTitle2.setOnClickListener(HomeAdapterAggClickListener(item, holder, this, ctrIds, 0))
    }

    fun bindFlashP3(
        holder: BaseViewHolder,
        item: AggEntity,
    ) {
        // This layout uses a 6dp corner radius where the other aggregate cards use 4.
        holder.itemView.setRadius(6)

        val mViewPager = holder.itemView.findViewById<ToplistViewPager>(com.ador.android.R.id.viewPager)
        val tvTimer = holder.itemView.findViewById<LightningCountingView>(R.id.tv_timer)
        val tvTitle2 = holder.itemView.findViewById<TextView>(R.id.tv_title2)
        tvTitle2.text = item.aggTitle2

        val endTimeStamp = (item.activityInfo?.endTime ?: 0L) * 1000
        if (endTimeStamp > System.currentTimeMillis()) {
            tvTimer.setCountingSeconds(
                endTimeStamp,
                countdownListener = FlashP3CountdownListener(tvTimer),
                isMillisecond = true
            )
        }

        // 禁止用户手动滑动轮播图
        val vp = mViewPager.mViewPager2
        vp.isUserInputEnabled = false
        holder.itemView.updateLayoutParams<StaggeredGridLayoutManager.LayoutParams> {
            this.marginStart = 12.dp
            this.marginEnd = 6.dp
        }

        val sub = FlashP3Adapter()
        sub.pos = (holder.adapterPosition - firstProductPosition) + 1
        sub.ctrArea = "HomeRecommendType_" + item.type
        sub.ctrEntity = item.dtype
        sub.dataList.clear()
        sub.activityInfo = item.activityInfo
        val ctrIds: StringBuilder = StringBuilder()
        val ctrPools: StringBuilder = StringBuilder()
        val products = item.items
        if (products != null) {
            sub.dataList.addAll(products)
            products.forEachIndexed { index, productEntity ->
                ctrIds.append(productEntity.productId)
                ctrPools.append(productEntity.categoryId)
                if (index != products.size - 1) {
                    ctrIds.append(",")
                    ctrPools.append(",")
                }
            }
        }

        vp.adapter = sub
        holder.getView<ToplistViewPager>(com.ador.android.R.id.viewPager).autoScroll()
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        vp.setCtrShowEvent(
            ReportUtils.createAggFlash(
                ctrArea, ctrEntity, (holder.adapterPosition - firstProductPosition + 1).toString(), ctrIds.toString(), ctrPools.toString()
            )
        )
        // The shared click listener gets 1 to mark the P3 layout, where bindFlash1B2S passes 0.
        tvTitle2.setOnClickListener(HomeAdapterAggClickListener(item, holder, this, ctrIds, 1))
    }

    fun bindP1And2Data(holder: BaseViewHolder, item: AggEntity) {
        // aggTitle2 is appended after a space only when it is non-empty, so a single title gets no
        // trailing space.
        val title = if (TextUtils.isEmpty(item.aggTitle2)) { item.aggTitle1 } else { item.aggTitle1 + " " + item.aggTitle2 }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title
        // The title is set before this early return, so an item without products still shows its
        // heading.
        val options = item.items ?: return
        holder.itemView.setRadius(4)
        // getOrNull leaves the price empty instead of throwing when the list is empty.
        holder.getView<TextView>(com.ador.android.R.id.tv_price).text = options.getOrNull(0)?.salePriceDesc

        val ivProduct1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        // The view ids are shifted by one: ivProduct1 is bound to R.id.ivProduct, ivProduct2 to
        // R.id.ivProduct1, and ivProduct3 to R.id.ivProduct2.
        val ivProduct2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val ivProduct3 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)

        ivProduct1.setRadius(4)
        ivProduct2.setRadius(4)
        ivProduct3.setRadius(4)

        // The runnable is posted so it runs after ivProduct has been laid out.
        holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).post(
            HomeAdapterAggRunnable(holder, options, this, ivProduct1, item, title, ivProduct2, ivProduct3)
        )

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }

    fun bindP1And3Data(holder: BaseViewHolder, item: AggEntity) {
        val title = if (TextUtils.isEmpty(item.aggTitle2)) { item.aggTitle1 } else { item.aggTitle1 + " " + item.aggTitle2 }
        holder.getView<TextView>(com.ador.android.R.id.tv_title).text = title
        val options = item.items ?: return
        holder.itemView.setRadius(4)
        holder.getView<TextView>(com.ador.android.R.id.tv_price).text = options.getOrNull(0)?.salePriceDesc

        val iVP31P1 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct)
        val iVP31P2 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct1)
        val iVP31P3 = holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct2)
        val iVP31P4 = holder.getView<AppCompatImageView>(R.id.ivProduct3)


        // The first image gets no setRadius call here, unlike the other three. The posted task
        // receives it along with the rest.
        holder.getView<AppCompatImageView>(com.ador.android.R.id.ivProduct).post(
            ThreeImageLayoutTask(holder, options, this, iVP31P1, item, title, iVP31P2, iVP31P3, iVP31P4)
        )
        iVP31P2.setRadius(4)
        iVP31P3.setRadius(4)
        iVP31P4.setRadius(4)

        val ctrIds = StringBuilder()
        val ctrPools = StringBuilder()
        options.forEach {
            ctrIds.append(it.productId).append(",")
            ctrPools.append(it.categoryId).append(",")
        }
        val ctrArea = "HomeRecommendType_" + item.type
        val ctrEntity = item.dtype
        holder.itemView.setCtrShowEvent(
            ReportUtils.createAggsShowEvent(
                ctrArea, ctrEntity, ctrIds.toString(), ctrPools.toString(), (holder.adapterPosition - firstProductPosition + 1).toString()
            )
        )
    }

}
