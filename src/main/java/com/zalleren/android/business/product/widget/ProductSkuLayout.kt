/*
 * Renders one SKU attribute of a product as a LinearLayout, either as a free-text input or as a
 * RecyclerView of selectable values drawn as text chips or images. The constructor inflates
 * item_sku_info and stores the entity, size charts and callbacks. bindData must run next: it picks
 * the mode and, for selection, calls showSelectModeV2 to build the adapter and wire its callbacks.
 * A tap travels from the adapter's click handler through skuCallback back into this layout, which
 * updates labels, the adapter's selectPosition and the entity's defaultPosition, forwards to the
 * caller, then recomputes the size description. In input mode the typed text lives in
 * skuInfoEntity.inputTempValues under skuId, written on focus loss and read back by getInputAttr.
 */
package com.zalleren.android.business.product.widget

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.utils.LogUtils
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.widget.RoundImageView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.mapOldSku
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity.CustomDesignInfo
import com.zalleren.android.entity.product.SkuDisplayType
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.util.FileUtil

import kotlinx.android.synthetic.main.item_sku_info.view.*

import java.util.ArrayList

/**
 *    Desc:
 *    sku自定义 view
 */

class ProductSkuLayout : LinearLayout {
    /**
     * Replaced by the constructor; passed unchanged as the second argument of every selection
     * callback sent to the caller of bindData.
     */
    private var skuKey: Pair<Int, String> = Pair(SkuTypeEnum.NONE.type, "")
    private var showSizeChart: Boolean = false
    /**
     * Outer key is matched against the attribute name and inner key against a value's enName. Each
     * pair is (label, (first, second)), and refreshInchCm shows first or second depending on a
     * stored boolean flag.
     */
    private var charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>? = null
    private var productInfo: ProductInfo? = null
    /**
     * Shared with the adapters' callbacks: skuCallback writes the chosen index back into
     * defaultPosition, so this object holds the current selection across rebinds.
     */
    var skuInfoEntity: SkuInfoEntity? = null
    /**
     * Null until bindData reaches select mode; each showSelectModeV2 call replaces it with a fresh
     * adapter.
     */
    var skuAdapter: SkuAbsAdapter? = null

    /**
     * Only PageType.DETAIL makes bindData send the size-chart SHOW report.
     */
    var fromType: PageType = PageType.UNKNOWN

    /**
     * Invoked by handleCustomProduct with the mapped Sku, the product and the custom item's
     * selectedCustomAttr.
     */
    private var customSkuClick:((sku: Sku, productInfo: ProductInfo?, result: String) -> Unit)? = null

    /**
     * Column count of the vertical image grid; it is read only inside showSelectModeV2, so it has
     * to be set before bindData.
     */
    var mImgMaxCount = 8
    var onDesignClickListener: ((CustomDesignInfo?) -> Unit)? = null
    //自定义产品展示回调
    var onDesignExposureListener: ((CustomDesignInfo?) -> Unit)? = null



    /**
     * Delegates with a null AttributeSet, so this view is built only from code, not from XML
     * attributes.
     */
    constructor(
        context: Context,
        key: Pair<Int, String>,
        showSizeChart: Boolean = false,
        charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
        skuInfoEntity: SkuInfoEntity?,
        productInfo: ProductInfo?,
        customSku: ((sku: Sku, productInfo: ProductInfo?, result: String) -> Unit)?
    ) : this(context, key, showSizeChart, charts, skuInfoEntity, productInfo, customSku, null)

    constructor(
        context: Context,
        key: Pair<Int, String>,
        showSizeChart: Boolean = false,
        charts: Map<String, Map<String, List<Pair<String, Pair<String, String>>>>>?,
        skuInfoEntity: SkuInfoEntity?,
        productInfo: ProductInfo?,
        customSku: ((sku: Sku, productInfo: ProductInfo?, result: String) -> Unit)?,
        attributeSet: AttributeSet?
    ) : super(context, attributeSet) {
        // Inflating with this as root makes rvSku, tvSkuValue, editInput1 and the other synthetic
        // views children of this layout; every later access depends on it.
        View.inflate(context, R.layout.item_sku_info, this)
        this.skuKey = key
        this.showSizeChart = showSizeChart
        this.charts = charts
        this.productInfo = productInfo
        this.skuInfoEntity = skuInfoEntity
        this.customSkuClick = customSku
        initEvent()
    }

    private fun initEvent() {
    }

    /**
     * Losing focus is the only trigger that copies the EditText into inputTempValues, apart from
     * direct saveInputValue calls.
     */
    private fun onEditFocusChange(hasFocus: Boolean) {
        if (!hasFocus) {
            saveInputValue()
        }
    }

    /**
     * The page opens first, with the product's item_id or an empty id when productInfo is null,
     * then the external listener is told.
     */
    private fun onCustomDesignClick(info: CustomDesignInfo?, view: View) {
        WebUrlManager.openCustomDesign(view.context as? Activity, productInfo?.item_id ?: "")
        onDesignClickListener?.invoke(info)
    }

    private fun onSizeChartClick(sizeChartClick: () -> Unit, view: View) {
        sizeChartClick.invoke()
    }

    /**
     * Returns silently when no entity is bound; otherwise the entity is converted with mapOldSku
     * and the custom item's selectedCustomAttr becomes the result string.
     */
    private fun handleCustomProduct( item: SkuInfoValue){
        val mSkuInfoEntity = skuInfoEntity ?: return
        val mSku = mSkuInfoEntity.mapOldSku()
        customSkuClick?.invoke(mSku, productInfo, item.selectedCustomAttr)
    }


    /**
     * Fills tvSizeDesc for the given value. Example: name "Size", enName "M", chart entries
     * [("Bust",("86","34")),("Waist",("","28"))] with the flag false gives "Bust: 86" with a grey
     * label; Waist is dropped because one of its parts is empty.
     */
    private fun refreshInchCm(
        isHorizontal: Boolean,
        item: SkuInfoValue?,
        showSize: Boolean,
        name: String?
    ) {
        // Hidden first so that the early return for showSize false leaves it hidden.
        tvSizeDesc?.visibility = View.GONE
        if (!showSize) return
        tvSizeDesc?.visibility = View.VISIBLE
        tvSizeDesc?.text = ""

        // Custom values show their selectedCustomSize, and only in the horizontal layout.
        if (item != null && item.isCustom) {
            if (!isHorizontal) {
                tvSizeDesc?.visibility = View.GONE
            } else {
                tvSizeDesc?.text = item.selectedCustomSize
                tvSizeDesc?.visibility = View.VISIBLE
            }
        } else {
            // Null when there are no charts or no attribute name, so no description is built.
            val sizeName =
                if (charts == null || TextUtils.isEmpty(name)) null else charts?.get(
                    name ?: ""
                )
            if (sizeName != null) {
                val detail = sizeName[item?.enName ?: ""]
                val isSizeCmTemp = FileUtil.loadBoolean("PRODUCT_SUPPORTINCH", false)
                if (detail != null) {
                    val builder = StringBuilder()
                    // Entries are kept only when both parts are non-empty; each one ends with ",
                    // ", and the last separator is stripped below before HTML formatting.
                    detail.forEach {
                        if (it.second.second.isNotEmpty() && it.second.first.isNotEmpty()) {
                            builder.append(
                                "<font color=#666666>${it.first}: </font>${if (isSizeCmTemp) it.second.second else it.second.first}, "
                            )
                        }
                    }
                    //移除字符串末尾的逗号
                    tvSizeDesc?.text = builder.toString().removeSuffix(", ").formatAsHtml()
                }
            }
        }

        // Final gate: an empty result, or no current selection (selectPosition -1 after a
        // deselect), hides the description even in the custom branch.
        if (tvSizeDesc?.text.isNullOrBlank() || skuAdapter?.selectSkuValue() == null) {
            tvSizeDesc?.visibility = View.GONE
        }
    }

    /**
     * 适配 显示inch尺码
     */
    private fun showSelectModeV2(
        skus: MutableList<SkuInfoValue>,
        isHorizontal: Boolean,
        callback: (SkuInfoValue, Pair<Int, String>, Boolean, String,
                   showSizeChart: Boolean, coverSkuColorImage: String?) -> Unit,
        function: (String) -> Unit,
        attributeValueDisplayType: Int
    ) {
        // Non-text display types use a grid of mImgMaxCount columns when vertical, or a horizontal
        // list. Text uses a horizontal list, or a flexbox row that wraps its chips.
        val layoutManager: RecyclerView.LayoutManager
        if(attributeValueDisplayType != SkuDisplayType.TEXT.type){
            layoutManager = if (!isHorizontal) {
                GridLayoutManager(context, mImgMaxCount).apply { orientation = GridLayoutManager.VERTICAL }
            } else {
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            }
            skuAdapter = SkuImageAdapter(isHorizontal,skuInfoEntity?.defaultPosition,attributeValueDisplayType,skus)

        }else{

            layoutManager = if (isHorizontal){
                LinearLayoutManager(context).apply { orientation = LinearLayoutManager.HORIZONTAL }
            }else{
                FlexboxLayoutManager(context).apply {
                    flexDirection = FlexDirection.ROW
                    justifyContent = JustifyContent.FLEX_START
                }
            }

            skuAdapter = SkuInfoAdapter(skuInfoEntity?.defaultPosition,skus,isHorizontal)
        }

        // index is -1 when the tapped item was already selected, so getOrNull yields a null title
        // and selectPosition and defaultPosition become -1, clearing the choice.
        // notifySelectPosition runs before refreshInchCm so its selectSkuValue check sees the new
        // state.
        skuAdapter?.skuCallback = { item: SkuInfoValue, selected: Boolean, index: Int, coverImage: String, coverSkuColorImage: String ->
            tvSkuLabel?.text = "${skuInfoEntity?.name}:"
            tvSkuValue.text = skuInfoEntity?.values?.getOrNull(index)?.title

            skuAdapter?.notifySelectPosition(index)
            skuInfoEntity?.defaultPosition = index
            callback(
                item,
                skuKey,
                selected,
                coverImage,
                showSizeChart,
                coverSkuColorImage
            )
            refreshInchCm(isHorizontal, item, showSizeChart,skuInfoEntity?.name)
        }
        // Only SkuImageAdapter calls this, with the image URL, every time it binds the checked
        // item, so it can fire on each rebind.
        skuAdapter?.defaultSkuSelectCallback = {
            function(it)
        }
        // Custom values never reach skuCallback; they are routed here instead, so selection state
        // is untouched for them.
        skuAdapter?.skuCustomCallback =  {
            handleCustomProduct(it)
        }
        rvSku.layoutManager = layoutManager
        rvSku.adapter = skuAdapter

        // HORIZONTAL orientation makes the decoration draw dividers between items laid out side by
        // side, using the shape_divider_h10 drawable when it resolves.
        val itemDecoration = DividerItemDecoration(rvSku.context,
            DividerItemDecoration.HORIZONTAL
        )
        ContextCompat.getDrawable(rvSku.context, R.drawable.shape_divider_h10)?.let {
            itemDecoration.setDrawable(it)
        }

        rvSku.addItemDecoration(itemDecoration)
    }


    fun bindData(
        isHorizontal: Boolean = false,
        callback: (
            SkuInfoValue, Pair<Int, String>, Boolean, String, isAbsLayout: Boolean, coverSkuColorImage: String?
        ) -> Unit,
        sizeChartClick: () -> Unit,
        defaultSkuSelectCallback : (String) -> Unit,
        designInfo: CustomDesignInfo? = null
    ) {
        // The size-label button is shown only when the entity sets showSizeLabel to true; a null
        // entity hides it.
        btnSkuLabel?.visibility = if (skuInfoEntity?.showSizeLabel ==true)View.VISIBLE else View.GONE
        if (showSizeChart && fromType == PageType.DETAIL) {
            ReportUtils.sendReportEvent(
                ReportUtils.createSizeChartEvent(),
                ECtrLogAction.SHOW
            )
        }

        // Shown only when size charts are enabled and a suggestion text exists; the text is set
        // either way.
        tvSizeSuggestion.visibility = if(showSizeChart &&!skuInfoEntity?.sizeSuggestion.isNullOrEmpty()) View.VISIBLE else View.GONE
        tvSizeSuggestion.text = skuInfoEntity?.sizeSuggestion

        val skuData = skuInfoEntity?.values
        // Returns after the label and suggestion setup, leaving the input and list views in their
        // inflated state.
        if (skuInfoEntity == null || skuData.isNullOrEmpty()) return
        // editInput stays hidden in both modes; input mode uses editInput1 instead.
        editInput.visibility = View.GONE
        rvSku.visibility = View.GONE
        tvSkuLabel?.text = "${skuInfoEntity?.name}:"
        // Shows the preselected value's title before any tap; an out-of-range position leaves a
        // null title.
        skuInfoEntity?.defaultPosition?.let { tvSkuValue.text = skuInfoEntity?.values?.getOrNull(it)?.title }

        // Input mode replaces the selectable list: cl_select is hidden and rvSku stays gone.
        if (skuInfoEntity?.modeType == SkuModeType.INPUT) {//显示input
            editInput1.visibility = View.VISIBLE
            editInput1.hint = skuInfoEntity?.name
            // Restores text saved earlier under this skuId, so a rebound view keeps what the user
            // typed.
            editInput1.setText(skuInfoEntity?.inputTempValues?.let {
                it[skuInfoEntity?.skuId]
            })
            editInput1.setOnFocusChangeListener { _, hasFocus ->
                onEditFocusChange(hasFocus)
            }
            cl_select.visibility = View.GONE
        } else {
            // Visible only for designProductType 1 on a COLOR attribute. The exposure listener is
            // invoked whether or not the view is shown.
            tvCustomDesign?.apply {
                text = resources.getString(R.string.custom_my_own_design)
                visibility = if (designInfo?.designProductType == 1 &&
                    skuInfoEntity?.skuType == SkuTypeEnum.COLOR.type
                ) View.VISIBLE else View.GONE
                onDesignExposureListener?.invoke(designInfo)
                setOnClickListener { onCustomDesignClick( designInfo ,this) }
            }
            rvSku.visibility = View.VISIBLE
            // A missing display type falls back to TEXT, which selects SkuInfoAdapter.
            showSelectModeV2(
                skuData.toMutableList(),
                isHorizontal,
                callback,
                defaultSkuSelectCallback,
                skuInfoEntity?.attributeValueDisplayType ?: SkuDisplayType.TEXT.type
            )

            btnSkuLabel.setOnClickListener { onSizeChartClick(sizeChartClick ,it) }
            // Preselected value gets its size description right away, so it does not wait for the
            // first tap.
            skuInfoEntity?.defaultPosition?.let {
                skuData.getOrNull(it.toInt())?.let {skuValue ->
                    refreshInchCm(isHorizontal, skuValue, showSizeChart,skuInfoEntity?.name)
                }
            }
        }
    }

    /**
     * 获取属性名
     */
    fun getAttrName(): String {
        // Falls back to "product" when no entity or name is set.
        return skuInfoEntity?.name ?: "product"
    }

    /**
     * 获取输入值
     */
    fun getInputAttr(): Pair<String, String> {
        // Clearing focus fires the focus listener, which saves the current text, before the map is
        // read below.
        editInput1.clearFocus()
        val attrName = skuInfoEntity?.customAttr ?: ""
        val attrValue =
            skuInfoEntity?.inputTempValues?.get(skuInfoEntity?.skuId) ?: ""
        return Pair(attrName, attrValue)
    }

    /**
     * 获取展示类型
     */
    fun getSkuMode(): SkuModeType? {
        return skuInfoEntity?.modeType
    }

    /**
     * 通知不可用sku列表更新
     */
    fun notifyUnAvailableSku(selectSkuList: List<String>) {
        // Stores the list in the adapter and redraws it; convert only logs it, while the enabled
        // look comes from each value's enable flag.
        skuAdapter?.notifyUnAvailableSku(selectSkuList)
    }

    fun refreshSelectSkuText(skuValue: String?) {
        // A null value leaves the current label unchanged.
        skuValue?.let {
            tvSkuValue?.text = it
        }
    }

    /**
     * 更新输入值
     */
    fun saveInputValue() {
        // Nothing is saved when the entity, its skuId or its inputTempValues map is null.
        skuInfoEntity?.let {
            val skuId = it.skuId
            if (skuId != null) {
                skuInfoEntity?.inputTempValues?.put(
                    skuId,
                    editInput1.text?.toString() ?: ""
                )
            }
        }
    }

    /**
     * Holds the state shared by the text and image adapters: selectPosition, the callbacks this
     * layout installs and the list from notifyUnAvailableSku.
     */
    abstract class SkuAbsAdapter(
        defPosition: Int? = null,
        @LayoutRes private val layoutResId: Int,
        data: MutableList<SkuInfoValue>? = null
    ) : BaseQuickAdapter<SkuInfoValue, BaseViewHolder>(layoutResId, data) {
        /**
         * Arguments are the item, whether it was already selected, the new index (-1 to deselect),
         * and two image URLs that are empty for text items.
         */
        var skuCallback: ((SkuInfoValue, Boolean, Int, coverImage: String, coverSkuColorImage:String) -> Unit) =
            { _: SkuInfoValue, _: Boolean, _: Int, _: String ,_: String -> }

        var skuCustomCallback: ((SkuInfoValue) -> Unit) = { }

        var skuAvailables: List<String> = ArrayList()
        var defaultSkuSelectCallback: (String) -> Unit = {
        }

        /**
         * A full refresh, so both the previous and the new item rebind with the right checked
         * state.
         */
        fun notifySelectPosition(position: Int) {
            selectPosition = position
            notifyDataSetChanged()
        }

        /**
         * -1 means nothing is selected. The init block below runs after this initializer because
         * Kotlin runs them in declaration order, so a defPosition survives.
         */
        var selectPosition: Int = -1

        init {
            defPosition?.let { selectPosition = it.toInt() }
        }

        fun notifyUnAvailableSku(selectSkuList: List<String>) {
            skuAvailables = selectSkuList
            notifyDataSetChanged()
        }

        /**
         * Null when the selection is -1 or past the end of data.
         */
        fun selectSkuValue(): SkuInfoValue? {
            return data.getOrNull(selectPosition)
        }
    }

    /**
     * string类型展示
     */
    inner class SkuInfoAdapter: SkuAbsAdapter{
        constructor(
            defPosition: Int? = null,
            data: MutableList<SkuInfoValue>,
            isHorizontal:Boolean
        ) : super(defPosition,R.layout.item_sku_checkbox_view,data){
            this.isHorizontal = isHorizontal
        }

        @DrawableRes
        private var mSelectInfoColor: Int = R.drawable.select_rect_radius_3_red


        val isHorizontal: Boolean

        /**
         * Checked state comes from selectPosition. Text has "\r\n" pairs removed and is trimmed,
         * and a null title becomes empty.
         */
        override fun convert(holder: BaseViewHolder, value: SkuInfoValue) {
            val cbContent = holder.getView<AppCompatCheckBox>(R.id.checkboxSku)
            cbContent.apply {
                setBackgroundResource(mSelectInfoColor)
                LogUtils.d("skuAvailables", skuAvailables.toString())
                isChecked = selectPosition == holder.adapterPosition
                var nameStr: String? = value.title
                //	去掉回车换行符
                nameStr = nameStr?.replace("\r\n", "")?.trim() ?: ""
                text = nameStr
                // In the wrapping layout the chip is 27dp high when single-line and wraps content
                // when longer. The listener removes itself first, so it runs once per bind.
                if (!isHorizontal) {
                    val vto = viewTreeObserver
                    vto.addOnGlobalLayoutListener(object :ViewTreeObserver.OnGlobalLayoutListener{
                        override fun onGlobalLayout() {
                            viewTreeObserver.removeGlobalOnLayoutListener(this)
                            val lp = layoutParams
                            lp.height =
                                if (lineCount > 1) ViewGroup.LayoutParams.WRAP_CONTENT else getDp(
                                    27
                                )

                            layoutParams = lp
                        }
                    })
                }
            }
            val llCustomDesc =
                holder.getView<TextView>(R.id.tv_custom_desc)
            // The custom result line appears only for an enabled, selected custom value with a
            // result, outside horizontal mode; the item is then widened to its parent's width.
            if (!value.isCustom || TextUtils.isEmpty(value.newSelectResult) || selectPosition != holder.adapterPosition || !value.enable || isHorizontal) {
                llCustomDesc.visibility = View.GONE
            } else {
                val itemView = holder.itemView
                val params = itemView.layoutParams
                params.width = ViewGroup.LayoutParams.MATCH_PARENT
                itemView.layoutParams = params
                llCustomDesc.visibility = View.VISIBLE
                llCustomDesc.text = value.newSelectResult
            }
            holder.itemView.setOnClickListener {
                onInfoItemClick(value,this,holder,it)
            }
            // Disabled values only get grey text; the click listener above is attached either way.
            if (!value.enable) {
                cbContent.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_DEDEDE
                    )
                )
            } else {
                cbContent.setTextColor(
                    ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.color_333333
                    )
                )
            }
        }

        /**
         * Example: with selectPosition 2, tapping item 2 sends (item, true, -1, "", "") and
         * tapping item 4 sends (item, false, 4, "", ""). Custom items go to skuCustomCallback
         * instead.
         */
        private fun onInfoItemClick(
            item: SkuInfoValue,
            adapter: SkuInfoAdapter,
            holder: BaseViewHolder,
            v: View?
        ) {
            if(item.isCustom){//自定义
                adapter.skuCustomCallback(item)
            }else{
                adapter.skuCallback(
                    item, holder.adapterPosition == adapter.selectPosition,
                    if (holder.adapterPosition == adapter.selectPosition) -1 else holder.adapterPosition,
                    "",
                    "")
            }
        }
    }
    /**
     * 图像类型展示
     */
    inner class SkuImageAdapter : SkuAbsAdapter{
        constructor(
            isHorizontal: Boolean,
            defPosition: Int? = null,
            attributeValueDisplayType: Int,
            data: MutableList<SkuInfoValue>
        ) : super(defPosition,R.layout.item_sku_image_view,data){
            this.isHorizontal = isHorizontal
            this.attributeValueDisplayType = attributeValueDisplayType
        }

        @DrawableRes
        private var mSelectImgColor: Int = R.drawable.select_product_sku_image_b
        val isHorizontal: Boolean
        val attributeValueDisplayType: Int


        override fun convert(holder: BaseViewHolder, value: SkuInfoValue) {
            val container = holder.getView<ConstraintLayout>(R.id.skuContainer)
            // The horizontal strip forces a 36dp square; vertical items keep the layout's own
            // size.
            if(isHorizontal){
                val layoutParams = container.layoutParams
                layoutParams.height= getDp(36)
                layoutParams.width= getDp(36)
            }
            val ivSku = holder.getView<RoundImageView>(R.id.ivSku)
            val cbImg = holder.getView<AppCompatCheckBox>(R.id.checkBoxImage)
            cbImg.setBackgroundResource(mSelectImgColor)
            val mask = holder.getView<View>(R.id.viewMask)
            // COLORBLOCK prefers skuDetailImage and falls back to showSkuValueImage, IMAGE uses
            // showSkuValueImage, and any other type uses showSkuColorImage.
            val imgUrl = if(attributeValueDisplayType == SkuDisplayType.COLORBLOCK.type){
                value.skuDetailImage ?: value.showSkuValueImage
            }else if(attributeValueDisplayType == SkuDisplayType.IMAGE.type){
                value.showSkuValueImage
            }else{
                value.showSkuColorImage
            }
            ivSku.loadBitmap(imgUrl, EImagePlaceholder.COLOR_PH, ImageView.ScaleType.CENTER_CROP)
            ivSku.setCornerRadius(5)
            cbImg.isChecked = selectPosition == holder.adapterPosition
            // Tells the layout which image belongs to the checked value each time that item is
            // bound.
            if (cbImg.isChecked) defaultSkuSelectCallback(imgUrl)
            // The mask covers disabled values, though they stay clickable.
            mask.visibility = if (value.enable) View.GONE else View.VISIBLE
            container.setOnClickListener {
                onImageItemClick(value,this,holder,it)
            }
        }

        /**
         * Same toggle rule as the text adapter, but it forwards showSkuValueImage and
         * showSkuColorImage as the two cover images.
         */
        private fun onImageItemClick(
            item: SkuInfoValue,
            adapter: SkuImageAdapter,
            holder: BaseViewHolder,
            v: View?
        ) {
            if (item.isCustom){
                adapter.skuCustomCallback(item)
            }else{
                adapter.skuCallback(
                    item, holder.adapterPosition == adapter.selectPosition,
                    if (holder.adapterPosition == adapter.selectPosition) -1 else holder.adapterPosition,
                    item.showSkuValueImage,item.showSkuColorImage)
            }

        }


    }

}
