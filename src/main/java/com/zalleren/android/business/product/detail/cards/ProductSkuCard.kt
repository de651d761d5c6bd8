/*
 * Shows a product's SKU option groups, one inflated row per group, each with a RecyclerView of
 * selectable values, and drives the add-to-bag button, the size chart dialog and the delivery-time
 * texts. onActivityCreate runs initView first and then observes the shared
 * ProductDetailViewModelV2. skuResource rebuilds the rows through bindData and createItemSkuView.
 * A tap on a value goes through refreshSkuView, doSyncOtherSkuCombineAction, refreshAddBtnStatus
 * and the view-model price fetches, in that order. All state is shared through the SkuViewInfo
 * objects: their isSelected and isEnable flags are changed in place and read back by the adapters
 * on notify. Each row's tag holds its group skuId, which is how every cross-group lookup finds a
 * row.
 */
package com.zalleren.android.business.product.detail.cards

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.R
import com.zalleren.android.base.BaseActivityV2
import com.zalleren.android.base.BaseModuleCard
import com.zalleren.android.business.product.common.EProductStatus
import com.zalleren.android.business.product.common.ProductSkuHelper
import com.zalleren.android.business.product.detail.IProductDetailHost
import com.zalleren.android.business.product.detail.ProductDetailViewModelV2
import com.zalleren.android.business.product.detail.models.ProductDeliveryTimeModel
import com.zalleren.android.business.product.detail.models.ProductSkuInfoModel
import com.zalleren.android.business.product.detail.models.ProductSummaryInfoModel
import com.zalleren.android.business.product.dialog.SizeChartDialog
import com.zalleren.android.business.product.getProductSizeChartUrl
import com.zalleren.android.business.product.widget.ProductTiledSkuLayout
import com.zalleren.android.business.product.widget.SlashDividerView
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.setOnThrottleClickListener
import com.zalleren.android.ui.widget.LitbIconView
import com.zhihu.matisse.internal.utils.UIUtils

/**
 * The view fields are looked up in onActivityCreate, not in the constructor, so they stay null
 * until that callback runs; bindData and the click handlers rely on it having run first.
 */
class ProductSkuCard(val ctx: Context, attrs: AttributeSet? = null) :
    BaseModuleCard(ctx, attrs) {

    /**
     * Parent of the per-group rows. checkSelectComplete, hasDisableView, the sync, doAddCartAction
     * and onSelectedSkuChanged all walk its children and match rows by tag.
     */
    private var skuContainer: LinearLayout? = null
    private var btnSize: TextView? = null
    private var tvProcessingTime: TextView? = null
    private var tvShippingTime: TextView? = null
    /**
     * Besides enabled/disabled, its isSelected flag is used as a one-shot marker. doAddCartAction
     * clears it on the first tap that finds a missing choice instead of shaking the rows, and
     * refreshSkuView sets it again once every group has a selection.
     */
    private var btnAdd: TextView? = null

    /**
     * Fetched from ctx only when ctx is a ViewModelStoreOwner. While null, fetches are skipped,
     * the size chart gets an empty productId and the availability sync has no combinations to
     * filter.
     */
    private var viewModel: ProductDetailViewModelV2? = null

    /**
     * Overwritten from the summary in refreshAddToCartButtonStyle. Any value other than NORMAL
     * makes both item providers draw every unselected value as unavailable and makes
     * refreshAddBtnStatus disable the button.
     */
    var productStatus = EProductStatus.NORMAL

    /**
     * Called once for each group that lacks a selection when add-to-bag is tapped, with that
     * group's title view as the argument.
     */
    private var onAddToBarClickErrorListener: View.OnClickListener? = null

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    fun addOnClickAddToBagListener(onClickListener: View.OnClickListener?) {
        this.onAddToBarClickErrorListener = onClickListener
    }

    override fun getLayoutResId(): Int = R.layout.card_product_sku_layout

    /**
     * One adapter per group. Its data is the group's own skuInfoList, so flag changes made on that
     * list anywhere in the card show up here after a notify call.
     */
    @Suppress("MemberVisibilityCanBePrivate")
    inner class InnerRvAdapter(val skuGroupInfo: ProductSkuInfoModel.SkuGroupItemInfo) :
        BaseProviderMultiAdapter<ProductSkuInfoModel.SkuViewInfo>(skuGroupInfo.skuInfoList) {

        /**
         * Both providers are registered, and getItemType picks one per group.
         */
        init {
            addItemProvider(ImageSkuItemProvider())
            addItemProvider(TextSkuItemProvider())
        }


        /**
         * Every cell in a group gets the same type, the ordinal of the group's viewType, which
         * matches itemViewType of either the IMAGE or the TEXT provider. A group therefore never
         * mixes image and text cells.
         */
        override fun getItemType(data: List<ProductSkuInfoModel.SkuViewInfo>, position: Int): Int {
            return skuGroupInfo.viewType.ordinal
        }

        inner class ImageSkuItemProvider(
            override val layoutId: Int = R.layout.item_image_sku_layout,
            override val itemViewType: Int = ProductSkuInfoModel.ESkuViewType.IMAGE.ordinal
        ) :
            BaseItemProvider<ProductSkuInfoModel.SkuViewInfo>() {

            /**
             * Image cell: the picture loads without animation, the frame follows selection, and
             * two overlays mark unavailability.
             */
            override fun convert(helper: BaseViewHolder, item: ProductSkuInfoModel.SkuViewInfo) {
                helper.getViewOrNull<ImageView>(R.id.iv_sku)?.also {
                    Glide.with(it).load(item.skuImageUrl)
                        .dontAnimate()
                        .into(it)
                }
                helper.getViewOrNull<ImageView>(R.id.iv_sku_frame)?.also {
                    it.isSelected = item.isSelected
                }
                // Three states. Available (enabled and product NORMAL) hides both overlays.
                // Unavailable but selected shows the slash divider in its selected style.
                // Unavailable and unselected shows the unavailable frame image instead.
                if (item.isEnable && productStatus == EProductStatus.NORMAL) {
                    helper.getViewOrNull<ImageView>(R.id.iv_sku_unavailable_frame)?.also {
                        it.visibility = View.GONE
                    }
                    helper.getViewOrNull<SlashDividerView>(R.id.view_unavailable_frame)?.also {
                        it.visibility = View.GONE
                    }
                } else if (item.isSelected) {
                    helper.getViewOrNull<ImageView>(R.id.iv_sku_unavailable_frame)?.also {
                        it.visibility = View.GONE
                    }
                    helper.getViewOrNull<SlashDividerView>(R.id.view_unavailable_frame)?.also {
                        it.isSelected = true
                    }
                    helper.getViewOrNull<SlashDividerView>(R.id.view_unavailable_frame)?.also {
                        it.visibility = View.VISIBLE
                    }
                } else {
                    helper.getViewOrNull<ImageView>(R.id.iv_sku_unavailable_frame)?.also {
                        it.visibility = View.VISIBLE
                    }
                    helper.getViewOrNull<SlashDividerView>(R.id.view_unavailable_frame)?.also {
                        it.visibility = View.GONE
                    }
                }

            }

        }

        inner class TextSkuItemProvider(
            override val layoutId: Int = R.layout.item_text_sku_layout,
            override val itemViewType: Int = ProductSkuInfoModel.ESkuViewType.TEXT.ordinal
        ) :
            BaseItemProvider<ProductSkuInfoModel.SkuViewInfo>() {

            /**
             * Text cell: the checked state mirrors isSelected, and the text colour and slash
             * overlay reflect availability.
             */
            override fun convert(helper: BaseViewHolder, item: ProductSkuInfoModel.SkuViewInfo) {
                helper.getViewOrNull<CheckedTextView>(R.id.tv_sku_info)?.also {
                    it.text = item.skuName
                    it.isChecked = item.isSelected
                }
                // A value that is disabled but selected keeps the dark colour, so the current
                // choice stays readable while the slash marks it unavailable; only unselected
                // unavailable values turn light grey.
                if (item.isEnable && productStatus == EProductStatus.NORMAL) {
                    helper.getViewOrNull<TextView>(R.id.tv_sku_info)?.also {
                        it.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_111111
                            )
                        )
                    }
                } else if (item.isSelected) {
                    helper.getViewOrNull<TextView>(R.id.tv_sku_info)?.also {
                        it.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_111111
                            )
                        )
                    }
                } else {
                    helper.getViewOrNull<TextView>(R.id.tv_sku_info)?.also {
                        it.setTextColor(
                            ContextCompat.getColor(
                                context,
                                R.color.color_CCCCCC
                            )
                        )
                    }
                }

                // Unlike the image cell, the slash here depends only on availability and is shown
                // for selected and unselected values alike, with its selected state mirroring the
                // item.
                helper.getViewOrNull<SlashDividerView>(R.id.view_unavailable_frame)?.also {
                    it.visibility =
                        if (item.isEnable && productStatus == EProductStatus.NORMAL) View.GONE else View.VISIBLE
                    it.isSelected = item.isSelected
                }
            }
        }
    }

    /**
     * Must run before bindData, because skuContainer is null until this lookup; onActivityCreate
     * calls it first.
     */
    private fun initView() {
        skuContainer = findViewById<LinearLayout>(R.id.ll_sku_container)
        btnSize = findViewById<TextView>(R.id.btn_size)?.also { tv ->
            tv.setOnThrottleClickListener {
                doSizeChartClick()
            }
        }?.also {
            // Wraps the label from the layout in <u> tags and re-parses it as HTML to underline
            // it.
            it.text = Html.fromHtml("<u>${it.text}</u>")
        }

        btnAdd = findViewById<TextView>(R.id.btn_add)?.also { tv ->
            tv.isSelected = true
            tv.setOnThrottleClickListener {
                doAddCartAction()
            }
        }
        tvProcessingTime = findViewById<TextView>(R.id.tv_processing_time)
        tvShippingTime = findViewById<TextView>(R.id.tv_shipping_time)
    }

    private fun doSizeChartClick() {
        val activity = ctx as? FragmentActivity
        activity?.run {
            val productId = viewModel?.productId ?: ""
            val sizeUrl = getProductSizeChartUrl(productId, "?show_block=product_size_chart")
            val sizeChartUrl = if (sizeUrl.startsWith("http")) sizeUrl else "https://$sizeUrl"
            SizeChartDialog().also {
                val bundle = Bundle()
                // The dialog reads its page address from the "url" argument.
                bundle.putString("url", sizeChartUrl)
                it.arguments = bundle
                it.showDialog(supportFragmentManager)
            }
        }
    }

    /**
     * Dynamic display font color
     */
    private fun refreshSkuView(
        skuLayout: View,
        skuGroupInfo: ProductSkuInfoModel.SkuGroupItemInfo,
        itemPosition: Int
    ) {
        // Resets the title to grey and the value to dark, undoing the red error colours that
        // doAddCartAction applies to an unfilled group.
        val texTitle = skuLayout.findViewById<TextView>(R.id.tv_sku_title)
        val tvName = skuLayout.findViewById<TextView>(R.id.tv_sku_value)
        val recyclerView = skuLayout.findViewById<RecyclerView>(R.id.rv_sku)
        val darkTextColor = ContextCompat.getColor(ctx, R.color.color_111111)
        val lightTextColor = ContextCompat.getColor(ctx, R.color.color_666666)

        texTitle?.setTextColor(lightTextColor)
        tvName?.setTextColor(darkTextColor)

        // Toggle logic: the current selection, if any, is flipped off. The tapped value is turned
        // on only if it was not that selection. Example: with index 1 selected, tapping 1 leaves
        // nothing selected; tapping 3 moves the selection from 1 to 3.
        val oldIndex = skuGroupInfo.skuInfoList.indexOfFirst { it.isSelected }
        if (oldIndex >= 0) {
            skuGroupInfo.skuInfoList.getOrNull(oldIndex)?.also {
                it.isSelected = !it.isSelected
            }
            recyclerView?.adapter?.notifyItemChanged(oldIndex)
        }
        val target = skuGroupInfo.skuInfoList.getOrNull(itemPosition)
        // Single-item notifies redraw only the two changed cells; the item animator is null, so
        // there is no change animation.
        if (oldIndex != itemPosition) {
            target?.also {
                it.isSelected = true
            }
            recyclerView?.adapter?.notifyItemChanged(itemPosition)
        }
        val currentSkuInfo = target

        // Shows the tapped value's name if it ended up selected, or clears the text if the tap
        // deselected it.
        setSkuName(currentSkuInfo, skuLayout)

        // check
        if (checkSelectComplete()) {
            btnAdd?.isSelected = true
        }
    }

    /**
     * A null sku leaves the text unchanged.
     */
    private fun setSkuName(sku: ProductSkuInfoModel.SkuViewInfo?, itemView: View) {
        sku?.also {
            val tvName = itemView.findViewById<TextView>(R.id.tv_sku_value)
            if (it.isSelected) {
                tvName?.text = it.skuName
            } else {
                tvName?.text = ""
            }
        }
    }

    /**
     * Returns true when every row with an InnerRvAdapter has at least one selected value. Rows
     * without that adapter are ignored, and an empty or missing container gives true.
     */
    private fun checkSelectComplete(): Boolean {
        var result = true
        skuContainer?.also { container ->
            val childCount = container.childCount
            for (index in 0 until childCount) {
                container.getChildAt(index)?.let { childView ->
                    val rvSku = childView.findViewById<RecyclerView>(R.id.rv_sku)
                    rvSku?.adapter?.let { rvAdapter ->
                        (rvAdapter as? InnerRvAdapter)?.let { adapter ->
                            val select = adapter.data.firstOrNull { item -> item.isSelected }
                            if (select == null) {
                                result = false
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Inflates without attaching (attachToRoot false), because bindData adds the row itself.
     */
    @SuppressLint("SetTextI18n")
    private fun createItemSkuView(skuGroupInfo: ProductSkuInfoModel.SkuGroupItemInfo): View {
        val ctx = ctx
        val skuLayoutParent =
            LayoutInflater.from(ctx).inflate(R.layout.item_product_sku_layout, skuContainer, false)


        // The group skuId stored here is the key that the sync, onSelectedSkuChanged and
        // unavailableSkuMap lookups match against.
        skuLayoutParent?.tag = skuGroupInfo.skuInfo.skuId

        val tvTitle = skuLayoutParent.findViewById<TextView>(R.id.tv_sku_title)
        tvTitle?.text = skuGroupInfo.skuInfo.name + ": "
        val btnAction = skuLayoutParent.findViewById<View>(com.ador.android.R.id.btnAction)
        val iconCollapse = skuLayoutParent.findViewById<LitbIconView>(com.ador.android.R.id.iv_info_fold)
        // The layout must contain iv_info_fold; the non-null assertion throws otherwise.
        iconCollapse!!.setIcon(R.string.icon_list_expand)


        skuGroupInfo.skuInfoList
            .forEach {
                LogUtils.d(it.toString())
            }

        // Both managers are created, but only one is attached, chosen by skuType below. The expand
        // toggle changes the tiled one even for colour groups.
        val tiledFlexLayoutManager = ProductTiledSkuLayout.TiledFlexLayoutManager(ctx)
        val linearLayoutManager = LinearLayoutManager(ctx, LinearLayoutManager.HORIZONTAL, false)

        val adapterInnerLocal = InnerRvAdapter(skuGroupInfo)
        adapterInnerLocal.animationEnable = false
        // Order matters. refreshSkuView updates the flags first, so the host callback, the
        // availability sync and the button refresh all see the new selection. The host hears about
        // a colour change only when the tap left the value selected, not when it deselected it.
        adapterInnerLocal.setOnItemClickListener { adapter, view, position ->
            refreshSkuView(skuLayoutParent, skuGroupInfo, position)

            if (ctx is IProductDetailHost && skuGroupInfo.skuInfo.skuType == SkuTypeEnum.COLOR.type) {
                skuGroupInfo.skuInfoList.getOrNull(position)?.also {
                    if (it.isSelected) {
                        ctx.onColorSkuChanged(it.originSkuInfo)
                    }
                }
            }

            doSyncOtherSkuCombineAction(skuGroupInfo, position)
            refreshAddBtnStatus()
            // On tap, price and oversea data are fetched whether or not the value is enabled.
            // onSelectedSkuChanged fetches only for enabled values.
            refreshSkuPriceAndOverseaData()
        }
        // Shows the name of a value that the data marks as preselected.
        skuGroupInfo.skuInfoList.firstOrNull { it.isSelected }?.also {
            setSkuName(it, skuLayoutParent)
        }

        // Switches the tiled layout between a 2-line cap and 9999 lines, swaps the icon, and
        // rebinds all cells so the new cap is laid out.
        btnAction.setOnClickListener {
            if (tiledFlexLayoutManager.maxLines == 2) {
                tiledFlexLayoutManager.maxLines = 9999
                iconCollapse.setIcon(R.string.icon_list_collapse)
            } else {
                tiledFlexLayoutManager.maxLines = 2
                iconCollapse.setIcon(R.string.icon_list_expand)
            }
            adapterInnerLocal.notifyDataSetChanged()
        }

        val rvSku = skuLayoutParent.findViewById<RecyclerView>(R.id.rv_sku)
        rvSku?.also { rv ->
            val skuType = skuGroupInfo.skuInfo?.skuType
            rv.itemAnimator = null
            // Colour groups use one horizontal row, with a 12dp leading gap before the first cell
            // from LeftMarginItemDecoration. Other groups use the tiled flex layout, capped at 2
            // lines.
            if (skuType == SkuTypeEnum.COLOR.type) {
                rv.layoutManager = linearLayoutManager
                val colorItemDecoration = LeftMarginItemDecoration()
                rv.addItemDecoration(colorItemDecoration)
            } else {
                rv.layoutManager = tiledFlexLayoutManager
                tiledFlexLayoutManager.maxLines = 2
                // One-shot check after the first layout. It adds up the items placed in the
                // laid-out flex lines, and if fewer than the total fit, the 2-line cap cut some
                // off, so the expand button is shown. Example: 10 values with lines of 4 and 4
                // gives 8 < 10, so the button appears. Otherwise its visibility stays as inflated.
                rv.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so that later layouts do not run this again.
                        rv.viewTreeObserver.removeGlobalOnLayoutListener(this)
                        var itemCount = 0
                        for (flexLine in tiledFlexLayoutManager.flexLines) {
                            itemCount += flexLine.itemCount
                        }
                        try {
                            if (itemCount < tiledFlexLayoutManager.flexItemCount) {
                                btnAction?.visibility = View.VISIBLE
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })

                // set left margin
                val layoutParams = rv.layoutParams
                // The 12dp margin is applied only when the parent is a RelativeLayout.
                if (layoutParams is RelativeLayout.LayoutParams) {
                    layoutParams.leftMargin = UIUtils.dp2px(ctx, 12f)
                }
                rv.layoutParams = layoutParams
            }
            // The adapter is attached last, after the layout manager and decoration are set.
            rv.adapter = adapterInnerLocal
        }

        return skuLayoutParent
    }

    /**
     * Synchronize other selected SKUs
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun doSyncOtherSkuCombineAction(
        skuGroupInfo: ProductSkuInfoModel.SkuGroupItemInfo,
        itemPosition: Int
    ) {
        // Recomputes isEnable in the rows after the value at itemPosition changed. Out-of-range
        // positions do nothing.
        skuGroupInfo.skuInfoList.getOrNull(itemPosition)?.also {
            val selected = it.isSelected
            val saleType = it.salesType

            // Each available combination is a list of "key_value" strings, the same form that is
            // built from selectedSkuMap entries below and compared with item.skuPrimaryKey.
            val availableSkus = viewModel?.productSkuInfoModel?.availableSkus
            val selectedSkuMap = viewModel?.findSelectedSkuMap()
            //Store the skuvalues combination supported in order to determine the sku available under the currently selected SKU
            var availableSelectSkuInfo: List<List<String>> = mutableListOf()
            //Set of all sku values still available under the selected skus.
            val availableSelectSkuSet: MutableSet<String> = mutableSetOf()

            // Keeps only combinations that contain every selected pair. Example: [[c_red, s_M],
            // [c_blue, s_L]] with {c: red} leaves [[c_red, s_M]], so the set becomes {c_red, s_M}.
            // With no availableSkus, the list and the set stay empty.
            if (availableSkus != null) {
                availableSelectSkuInfo = availableSkus.toMutableList()
                if (selectedSkuMap != null) {
                    //Iterate through the selected sku and filter the available sku combination based on the selected sku.
                    for (entry in selectedSkuMap.entries) {
                        LogUtils.d("doSyncOtherSkuCombineAction selectedSkuMap --->  key = ${entry.key}  , value = ${entry.value}")
                        availableSelectSkuInfo = availableSelectSkuInfo
                            .filter {
                                it.contains("${entry.key}_${entry.value}")
                            }
                    }
                }
            }

            //Establish an spu set of all available sku values under the selected sku.
            availableSelectSkuInfo.onEach {
                availableSelectSkuSet.addAll(it)
            }

            //Log the available sku values.
            availableSelectSkuSet.forEach { spu ->
                LogUtils.d("doSyncOtherSkuCombineAction availableSelectSkuSet --->  value = $spu  ")
            }

            //Handle the impact on the other skus according to the sales type of the selected sku.
            when (saleType) {
                // Uses the tapped value's own unavailableSkuMap. Each key is matched against a row
                // tag, and its value holds skuPrimaryKeys to disable in that row.
                ProductSkuHelper.ESkuSaleType.DISTRIBUTE -> {//Need to consider the selected sku effect.
                    val map = it.unavailableSkuMap

                    // When the tapped value is now selected, the listed values in the matching
                    // rows are disabled and all others enabled. When it was deselected, every
                    // value in those rows is enabled again. Entries with an empty value are
                    // skipped.
                    if (map.isNullOrEmpty().not()) {
                        for ((key, value) in map.orEmpty()) {
                            if (value.isEmpty().not()) {
                                skuContainer?.also { container ->
                                    val childCount = container.childCount
                                    for (index in 0 until childCount) {
                                        val childAt = container.getChildAt(index)

                                        if (childAt.tag == key) {
                                            val tagName =
                                                childAt.findViewById<TextView>(R.id.tv_sku_value)
                                            val rvSku =
                                                childAt.findViewById<RecyclerView>(R.id.rv_sku)
                                            rvSku?.adapter?.let { rvInnerAdapter ->
                                                (rvInnerAdapter as? InnerRvAdapter)?.also { adapter ->
                                                    adapter.data.forEach { item ->
                                                        if (selected) {
                                                            item.isEnable =
                                                                value.contains(item.skuPrimaryKey)
                                                                    .not()
                                                        } else {
                                                            item.isEnable = true
                                                        }
                                                    }
                                                    adapter.notifyDataSetChanged()
                                                    val select =
                                                        adapter.data.firstOrNull { item -> item.isSelected }
                                                    // A row left without a selection has its value text
                                                    // cleared.
                                                    if (select == null) {
                                                        tagName?.text = ""
                                                    }
                                                }

                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else {
                        // With no map, every value in every row whose tag differs from the tapped
                        // value's originSkuInfo skuId is enabled again.
                        skuContainer?.also { container ->
                            val childCount = container.childCount
                            for (index in 0 until childCount) {
                                val childAt = container.getChildAt(index)
                                if (childAt.tag != it.originSkuInfo?.skuId) {
                                    val rvSku = childAt.findViewById<RecyclerView>(R.id.rv_sku)
                                    rvSku?.adapter?.let { rvInnerAdapter ->
                                        (rvInnerAdapter as? InnerRvAdapter)?.also { adapter ->
                                            adapter.data.forEach { item -> item.isEnable = true }
                                            adapter.notifyDataSetChanged()
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Applies to every row, including the tapped one, and uses the combination data
                // instead of a per-value map.
                ProductSkuHelper.ESkuSaleType.STOCK -> { //Need to consider the selected sku effect.
                    skuContainer?.also { container ->
                        val childCount = container.childCount
                        for (index in 0 until childCount) {
                            val childAt = container.getChildAt(index)
                            val tagName = childAt.findViewById<TextView>(R.id.tv_sku_value)
                            val rvSku = childAt.findViewById<RecyclerView>(R.id.rv_sku)
                            rvSku?.adapter?.let { rvInnerAdapter ->
                                (rvInnerAdapter as? InnerRvAdapter)?.also { adapter ->
                                    adapter.data.forEach { item ->
                                        //Whether this child's sku group already has a selected value.
                                        if (selectedSkuMap != null && selectedSkuMap.keys.contains(childAt.tag)) {
                                            //Filter the available sku combinations by the skus selected in the other groups.
                                            var tmp: List<List<String>> = availableSkus.orEmpty()
                                            for (selectedSku in selectedSkuMap.entries) {
                                                if (childAt.tag != selectedSku.key) {
                                                    tmp = tmp.filter {
                                                        it.contains("${selectedSku.key}_${selectedSku.value}")
                                                    }
                                                }
                                            }

                                            val currentAvailableSelectSkuInfo =
                                                tmp.filter { items ->
                                                    items.contains(item.skuPrimaryKey)
                                                }
                                            item.isEnable = currentAvailableSelectSkuInfo.size > 0
                                        } else {
                                            // A row without a selection enables exactly the values
                                            // that appear in some combination matching all current
                                            // selections.
                                            item.isEnable =
                                                availableSelectSkuSet.contains(item.skuPrimaryKey)
                                        }
                                    }
                                    adapter.notifyDataSetChanged()
                                    val select =
                                        adapter.data.firstOrNull { item -> item.isSelected }
                                    // A row left without a selection has its value text cleared.
                                    if (select == null) {
                                        tagName?.text = ""
                                    }
                                }

                            }
                        }
                    }
                }
                else -> {

                }
            }
        }

    }

    /**
     * Returns true if any sku group has a selected sku that is not enabled.
     */
    private fun hasDisableView(): Boolean {
        var result = false
        skuContainer?.also { container ->
            val childCount = container.childCount
            for (index in 0 until childCount) {
                container.getChildAt(index)?.let { childView ->
                    val rvSku = childView.findViewById<RecyclerView>(R.id.rv_sku)
                    rvSku.adapter?.let { rvAdapter ->
                        (rvAdapter as? InnerRvAdapter)?.also { adapter ->
                            val result1 =
                                adapter.data.firstOrNull { item -> item.isSelected && item.isEnable.not() }
                            // Example: a size picked earlier that a later colour choice disabled
                            // makes this true, and refreshAddBtnStatus then shows the out-of-stock
                            // state.
                            if (result1 != null) {
                                result = true
                            }
                        }
                    }
                }
            }
        }
        return result
    }

    /**
     * Refresh cart button status
     */
    private fun refreshAddBtnStatus() {
        // Called after every selection change. Any non-NORMAL productStatus also shows the
        // OutOfStock label here, whereas refreshAddToCartButtonStyle uses that label only for
        // NO_STOCK_OR_DISCONTINUED.
        btnAdd?.also { btn ->

            if (hasDisableView() || productStatus != EProductStatus.NORMAL) {
                btn.isEnabled = false
                btn.setTextColor(Color.WHITE)
                btn.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_CCCCCC))
                btn.text = ctx.getString(R.string.OutOfStock)
            } else {
                btn.isEnabled = true
                btn.text = ctx.getString(R.string.ADD_TO_BAG)
                val color = btn.resources.getColorStateList(R.color.selector_select_white_111)
                btn.setTextColor(color)
                btn.setBackgroundResource(R.drawable.selector_add_cart_btn_bg)

            }

        }
    }

    /**
     * The shopping cart button style: enabled only when the product status is NORMAL
     */
    @SuppressLint("UseCompatLoadingForColorStateLists")
    private fun refreshAddToCartButtonStyle(summaryInfo: ProductSummaryInfoModel?) {
        // Driven by the summary observer. The stored productStatus is read later by both item
        // providers and refreshAddBtnStatus, but existing adapters are not notified here, so cells
        // pick up the new status on their next bind.
        btnAdd?.also { btn ->
            productStatus = summaryInfo?.productStatus ?: EProductStatus.NORMAL
            // A null summary sets productStatus to NORMAL, yet the button is disabled because null
            // never equals NORMAL.
            btn.isEnabled = summaryInfo?.productStatus == EProductStatus.NORMAL
            btn.text = ctx.getString(R.string.ADD_TO_BAG)

            if (btn.isEnabled) {
                val color = btn.resources.getColorStateList(R.color.selector_select_white_111)
                btn.setTextColor(color)
                btn.setBackgroundResource(R.drawable.selector_add_cart_btn_bg)
            } else {
                btn.setTextColor(Color.WHITE)
                btn.setBackgroundColor(ContextCompat.getColor(ctx, R.color.color_CCCCCC))
                if (summaryInfo?.productStatus == EProductStatus.NO_STOCK_OR_DISCONTINUED) {
                    btn.text = ctx.getString(R.string.OutOfStock)
                }
            }
        }
    }

    /**
     * Refresh the price and Oversea information of the selected sku.
     */
    private fun refreshSkuPriceAndOverseaData() {
        // Both requests go through the view model, oversea data first and then price; nothing
        // happens while viewModel is null.
        viewModel?.fetchItemsOverseaSkuData()
        viewModel?.fetchProductItemPrice()
    }

    /**
     * Each row without a selection gets its title and value coloured red and the "please choose"
     * text with the group name. The error listener is called for that row, and its title block is
     * queued for the shake.
     */
    private fun doAddCartAction() {
        val unSelectSkuList = ArrayList<View>()
        skuContainer?.also { container ->
            val childCount = container.childCount
            for (index in 0 until childCount) {
                val childAt = container.getChildAt(index)
                val llTitle = childAt.findViewById<View>(R.id.ll_sku_title)
                val tagTitleName = childAt.findViewById<TextView>(R.id.tv_sku_title)
                val tagName = childAt.findViewById<TextView>(R.id.tv_sku_value)
                val rvSku = childAt.findViewById<RecyclerView>(R.id.rv_sku)
                rvSku?.adapter?.let { rvInnerAdapter ->
                    (rvInnerAdapter as? InnerRvAdapter)?.also { adapter ->
                        val select = adapter.data.firstOrNull { item -> item.isSelected }
                        if (select == null) {
                            val name = adapter.skuGroupInfo.skuInfo.name
                            val color = ContextCompat.getColor(ctx, R.color.color_C60000)
                            tagTitleName?.setTextColor(color)
                            tagName?.setTextColor(color)
                            tagName?.text = ctx.getString(R.string.please_choose_s, name)
                            onAddToBarClickErrorListener?.onClick(tagTitleName)
                            unSelectSkuList.add(llTitle)
                        }
                    }
                }
            }
        }

        // Missing choices: the first such tap only clears btnAdd's isSelected marker, and later
        // taps shake the queued title blocks.
        if (unSelectSkuList.isNotEmpty()) {
            if (btnAdd?.isSelected == true) {
                btnAdd?.isSelected = false
            } else {
                // translationX runs through 0, -3, 0, 10, 0 pixels over 350 ms. With repeatCount 2
                // it plays three times, about 1050 ms, and ends back at 0.
                ValueAnimator.ofFloat(0f, -3f, 0f, 10f, 0f).apply {
                    duration = 350
                    repeatCount = 2
                    addUpdateListener { animator ->
                        val value = animator.animatedValue as Float
                        unSelectSkuList.onEach {
                            it.translationX = value
                        }
                    }
                }.run {
                    start()
                }
            }
        } else {
            (context as? BaseActivityV2)?.showLoadingDialog()
            viewModel?.fetchAddToCartRequest()
        }
    }

    /**
     * initView must come before the observers, because bindData and the button refreshes use the
     * views it looks up. All three observers follow the owner's lifecycle.
     */
    override fun onActivityCreate(owner: LifecycleOwner) {
        initView()

        (ctx as? ViewModelStoreOwner)?.also { viewModelStoreOwner ->
            viewModel = ViewModelProvider(viewModelStoreOwner).get(
                ProductDetailViewModelV2::class.java
            )
            viewModel?.skuResource?.observe(owner) { bindData(it) }
            viewModel?.deliveryTimeResource
                ?.observe(owner) { bindProcessAndShippingTime(it) }
            viewModel?.productSummaryResource
                ?.observe(owner) { refreshAddToCartButtonStyle(it) }
        }
    }

    /**
     * A null model keeps the current rows. Otherwise every row is rebuilt, so selections and
     * availability come only from the flags in the new data. The size button is shown only when
     * showSizeChart is set.
     */
    private fun bindData(skuInfo: ProductSkuInfoModel?) {
        skuInfo?.also { data ->
            skuContainer?.removeAllViews()
            data.skuList.forEach {
                skuContainer?.addView(createItemSkuView(it))
            }

            btnSize?.also { view ->
                view.visibility = if (data.showSizeChart) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Selects, from outside, the value tied to an image position. The row is the one whose tag
     * equals the image's skuId, and the value is the one whose originSkuInfo imagePosition equals
     * the position. Unlike a tap, it never deselects, does not call the host's colour callback and
     * does not reset the title colours.
     */
    fun onSelectedSkuChanged(imgInfo: ProductItemEntity.ProductItemImage?) {
        val itemPosition = imgInfo?.position
        if (imgInfo != null && itemPosition != null) {
            val skuId = imgInfo.skuInfo?.skuId
            skuContainer?.let { container ->
                val childCount = container.childCount
                for (index in 0 until childCount) {
                    val childAt = container.getChildAt(index)
                    if (childAt.tag == skuId) {
                        val rvSku = childAt.findViewById<RecyclerView>(R.id.rv_sku)
                        rvSku?.adapter?.let { rvAdapter ->
                            (rvAdapter as? InnerRvAdapter)?.also { adapter ->
                                val skuInfoList = adapter.skuGroupInfo.skuInfoList
                                val targetIndex =
                                    skuInfoList.indexOfFirst { item -> item.originSkuInfo?.imagePosition == itemPosition }
                                if (targetIndex >= 0) {
                                    val oldIndex = skuInfoList.indexOfFirst { item -> item.isSelected }
                                    // Nothing changes when the target is already selected.
                                    // Example: target index 2 with index 0 selected deselects 0
                                    // and syncs for it, then selects 2 and syncs again.
                                    if (targetIndex != oldIndex) {
                                        if (oldIndex >= 0) {
                                            skuInfoList.getOrNull(oldIndex)?.also { oldSkuInfo ->
                                                oldSkuInfo.isSelected = false
                                                adapter.notifyItemChanged(oldIndex)
                                                // Syncing for the deselected value first lets a
                                                // DISTRIBUTE value re-enable what it had disabled
                                                // before the new value applies its own rules.
                                                doSyncOtherSkuCombineAction(
                                                    adapter.skuGroupInfo,
                                                    oldIndex
                                                )
                                            }
                                        }
                                        skuInfoList.getOrNull(targetIndex)?.also { newSkuInfo ->
                                            newSkuInfo.isSelected = true
                                            adapter.notifyItemChanged(targetIndex)
                                            doSyncOtherSkuCombineAction(
                                                adapter.skuGroupInfo,
                                                targetIndex
                                            )
                                            refreshAddBtnStatus()
                                            // Price and oversea data are fetched only if the newly
                                            // selected value is enabled. Availability is
                                            // resynced for the new selection above.
                                            if (newSkuInfo.isEnable) {
                                                refreshSkuPriceAndOverseaData()
                                            }
                                        }
                                        setSkuName(skuInfoList.getOrNull(targetIndex), childAt)
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each text is hidden when null or blank. Text is written only while the view is visible, so a
     * hidden view keeps its old text. Visible text goes through formatAsHtml.
     */
    private fun bindProcessAndShippingTime(deliveryTimeInfo: ProductDeliveryTimeModel?) {
        val processing = deliveryTimeInfo?.processingTimeText
        val shipping = deliveryTimeInfo?.shippingTimeText
        tvProcessingTime?.also { view ->
            view.visibility =
                if (processing.isNullOrBlank()) View.GONE else View.VISIBLE
        }
        if (tvProcessingTime?.visibility == View.VISIBLE) {
            tvProcessingTime?.text = processing?.formatAsHtml()
        }
        tvShippingTime?.also { view ->
            view.visibility =
                if (shipping.isNullOrBlank())
                    View.GONE else View.VISIBLE
        }
        if (tvShippingTime?.visibility == View.VISIBLE) {
            tvShippingTime?.text = shipping?.formatAsHtml()
        }
    }

    /**
     * Adds a 12dp left offset to the cell at adapter position 0 only. Positions that cannot be
     * resolved, such as -1, get no offset. It is used for the horizontal colour row.
     */
    inner class LeftMarginItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            val childAdapterPosition = parent.getChildAdapterPosition(view)
            if (childAdapterPosition == 0) {
                outRect.left = UIUtils.dp2px(context, 12f)
            }
        }
    }
}
