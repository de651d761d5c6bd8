/*
 * Shows one product attribute either as a free-text input or as a tappable set of values, and
 * reports the user's choices through callbacks supplied by the caller. The constructor only stores
 * the attribute, the product and the callbacks; bindData then picks the mode, and for value lists
 * showSelectMode chooses between a text-chip adapter in a flexbox layout and an image adapter in a
 * grid. Both adapters share SkuAbsV2Adapter state: the shown data, the selected position and
 * mFoldPosition, the index of an extra expand-button cell. The text list is folded after layout by
 * calculateWidth, and the image grid is folded up front; the expand handlers later restore the
 * full list. A tap flows from a view holder to the adapter's skuCallback, which updates
 * skuInfoEntity.defaultPosition before calling the outer callback.
 */
package com.zalleren.android.business.product.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.telnedor.litbcore.utils.getDp
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.api.WebUrlManager
import com.zalleren.android.business.product.mapOldSku
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.SkuBtnEnum
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.Sku
import com.zalleren.android.ui.widget.LitbIconView

/**
 * sku layout
 */
class ProductTiledSkuLayout @JvmOverloads
/**
 * Every argument is only stored by init, and nothing is rendered until bindData is called.
 * customSku receives the attribute mapped by mapOldSku when a custom value is tapped.
 */
constructor(
    context: Context, key: Pair<Int, String>,  showSizeChart: Boolean = false,charts:Map<String,Map<String,List<Pair<String,Pair<String,String>>>>>?,
    skuInfoEntity:SkuInfoEntity?, productInfo: ProductInfo? ,  customSku: ((Sku, productInfo: ProductInfo?, selectResult: String?) -> Unit)?,attrs: AttributeSet ? =null
) : LinearLayout(context, attrs) {

    // Passed back unchanged as the second argument of every selection callback, so the caller can
    // tell which attribute the choice belongs to.
    private var skuKey:Pair<Int,String> = Pair(SkuTypeEnum.NONE.type,"")

    private var tvSkuTitle: TextView? = null

    private var tvSkuValue: TextView? = null

    private var rvSku: RecyclerView? = null

    private var btnDesign: TextView? = null

    private var etInputSku: EditText? = null
    private var selectSkuContainer: View? = null
    // Replaced by a new text or image adapter on every showSelectMode call; selectSkuValue on it
    // gives the current choice.
    var skuAdapter: SkuAbsV2Adapter? = null

    private var showSizeChart: Boolean = false
    // Layout inflated for the expand-button cell of the image grid; the text adapter inflates its
    // own fold layout instead.
    @LayoutRes
    var mExpandBtnRes:Int
    private var productInfo: ProductInfo? = null
    var skuInfoEntity: SkuInfoEntity? = null
    // Column count of the image grid. Two full rows, 16 cells by default, is the most the grid
    // shows while folded.
    var mImgMaxCount: Int = 8
    // Room reserved for the text list's expand button, in getDp units; calculateWidth adds 7 more
    // to it.
    var mExpandInfoBtnWidth:Int = 51

    private var customSkuClick: ((Sku, ProductInfo?, String?) -> Unit)? = null
    private var charts:Map<String,Map<String,List<Pair<String,Pair<String,String>>>>>? = null
    // Custom values take this path instead of the normal selection path, so the selected position
    // does not change. Nothing happens when skuInfoEntity is null.
    private fun handleCustomProduct(customValue: SkuInfoValue) {
        skuInfoEntity?.let {
            customSkuClick?.invoke(it.mapOldSku(), productInfo, customValue.selectedCustomAttr)
        }
    }
    // Inflation must come first because initView looks the child views up in the inflated layout.
    // mExpandBtnRes has no initializer, so it has to be assigned here.
    init {
        inflate(context, R.layout.item_sku_info_tiled, this)
        initView()
        skuKey = key
        mExpandBtnRes = R.layout.item_fold_square_b
        this.showSizeChart = showSizeChart
        this.charts = charts
        this.productInfo = productInfo
        this.skuInfoEntity = skuInfoEntity
        customSkuClick = customSku
    }


    // Any of these stays null if the inflated layout lacks the id, and later code reaches them
    // through safe calls.
    private fun initView() {
        etInputSku = findViewById(com.ador.android.R.id.editInput)
        selectSkuContainer = findViewById(com.ador.android.R.id.cl_select)
        tvSkuTitle = findViewById(com.ador.android.R.id.tvSkuLabel)
        tvSkuValue = findViewById(com.ador.android.R.id.tvSkuValue)
        rvSku = findViewById(com.ador.android.R.id.rvSku)
        btnDesign = findViewById(com.ador.android.R.id.tvCustomDesign)
    }

    fun getSkuMode(): SkuModeType? {
        return skuInfoEntity?.modeType
    }

    // Builds the adapter and layout manager for a value list and wires the selection, custom and
    // default-image callbacks. A list goes to the image grid when every value has a skuValueImg or
    // every value has a skuImg; otherwise it becomes text chips. Folding of the text list depends
    // on measured chips, so that part is posted to run after layout.
    @SuppressLint("NotifyDataSetChanged")
    private fun showSelectMode(skuValues: List<SkuInfoValue>, skuCallback: (SkuInfoValue, Pair<Int, String>, Boolean, String, Boolean, String) -> Unit,
                               skuSelectedCallback: (value: String) -> Unit) {
            //尺码、花色等类型,有数据,没有sku图，也没有ColorImage。
            val resultHasImage = skuValues.all { !TextUtils.isEmpty(it.skuValueImg) }
            val resultHasColor = skuValues.all {
                !TextUtils.isEmpty(it.skuImg)
            }

            skuAdapter?.isExpandStatus = skuInfoEntity?.btnStatus == SkuBtnEnum.EXPAND
            val layoutManager: RecyclerView.LayoutManager
            // A mixed list, where some values lack both kinds of image, also falls to the text
            // chips.
            if (!resultHasImage && !resultHasColor) {//尺码
                skuAdapter = SkuInfoAdapter(skuInfoEntity?.defaultPosition,skuValues)
                // An attribute already expanded gets unlimited lines and no button. Otherwise the
                // manager is capped at two lines, so that calculateWidth can measure what fits
                // there.
                val skuLayoutManager = if (skuInfoEntity?.btnStatus == SkuBtnEnum.EXPAND){
                    val expandLayoutManager = TiledFlexLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        maxLines = -1
                    }
                    skuAdapter?.mFoldPosition = -1
                    skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                    skuAdapter?.isExpandStatus = true
                    expandLayoutManager

                }else {
                    TiledFlexLayoutManager(context).apply {
                        flexDirection = FlexDirection.ROW
                        justifyContent = JustifyContent.FLEX_START
                        maxLines = 2
                    }
                }
                layoutManager = skuLayoutManager
            } else {//花色
                val skuLayoutManager = GridLayoutManager(context, mImgMaxCount).apply {
                    orientation = GridLayoutManager.VERTICAL
                }

                // Folds only with more than two rows of values, while the state is still FOLD, and
                // when the default selection stays visible; a null default counts as 0. With 8
                // columns, 20 values and defaultPosition 3 fold to 15 values plus the button. A
                // defaultPosition of 15 or later shows all 20.
                val needFold = skuValues.size > mImgMaxCount * 2 && skuInfoEntity?.btnStatus == SkuBtnEnum.FOLD && (skuInfoEntity?.defaultPosition ?: 0) < (mImgMaxCount * 2  - 1)
                val foldData = if (needFold) {
                    skuValues.subList(0, mImgMaxCount * 2 - 1)
                } else {
                   null
                }
                if (foldData != null) {
                    val adapter = SkuImageAdapter(resultHasColor,skuInfoEntity?.defaultPosition,resultHasImage, foldData)
                    skuAdapter = adapter
                    // notifyFold puts the button at index 15, and getItemCount then reports 16
                    // cells, which fills exactly two rows.
                    adapter.notifyFold(mImgMaxCount * 2 - 1)
                }else {
                    val adapter = SkuImageAdapter(resultHasColor,skuInfoEntity?.defaultPosition,resultHasImage,skuValues)
                    skuAdapter = adapter
                    // A full list is recorded as expanded, so later binds don't try to fold it
                    // again.
                    skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                }
                // Only a true argument, meaning the state has just become expanded, changes
                // anything; false leaves the grid as it is.
                skuAdapter?.onFoldBtnClick = {
                    if (it) {
                        skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                        skuAdapter?.isExpandStatus = true
                        (rvSku?.layoutManager as? GridLayoutManager)?.spanSizeLookup =
                            object : GridLayoutManager.SpanSizeLookup() {
                                // Value cells take one column each, and any position at or past
                                // the value count would span a whole row.
                                override fun getSpanSize(position: Int): Int {
                                    return if (position < skuValues.size) 1 else mImgMaxCount
                                }
                            }
                        // The old button cell is refreshed and the remaining values are inserted
                        // after it. For example, 15 kept values give mFrom = 15. With 20 values in
                        // total, mCount = 20 - 15 - 1 = 4.
                        val mItemCount = skuAdapter?.data?.size ?: 1
                        val mFrom = mItemCount
                        val mCount = skuValues.size - mFrom - 1
                        skuAdapter?.data = skuValues
                        skuAdapter?.mFoldPosition = -1
                        skuAdapter?.notifyItemChanged(mFrom)
                        skuAdapter?.notifyItemRangeInserted(mFrom + 1, mCount)
                    }
                }
                layoutManager = skuLayoutManager
            }

            // Tapping the value that is already selected arrives with position -1, which clears
            // the highlight and stores -1 as defaultPosition. All cells rebind through
            // notifySelectPosition, and then the outer callback also receives skuKey and
            // showSizeChart.
            skuAdapter?.skuCallback = { v, isNoSelect, selectPos, coverImage, coverColorImage  ->
                skuAdapter?.notifySelectPosition(selectPos)
                skuInfoEntity?.defaultPosition = selectPos
                skuCallback.invoke(v, skuKey, isNoSelect, coverImage, showSizeChart,coverColorImage)
            }
        // Image cells call this while binding a selected value that has a value image, and they
        // pass that image.
        skuAdapter?.defaultSkuSelectCallback = { skuSelectedCallback.invoke(it) }
        skuAdapter?.skuCustomCallback = { item ->
            handleCustomProduct(item)
        }
        rvSku?.apply {
            this.layoutManager = layoutManager
            this.adapter = skuAdapter
            this.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                ContextCompat.getDrawable(
                    context,
                    R.drawable.shape_divider_h10
                )?.let {
                    this.setDrawable(it)
                }
            })
            (itemAnimator as SimpleItemAnimator?)?.supportsChangeAnimations = false
            adapter?.notifyDataSetChanged()
        }
        // Posting waits for the first layout pass, because flexLines and child widths are only
        // filled in after it and calculateWidth reads both. The text adapter's expand handler is
        // set here, after the fold has been applied.
        rvSku?.post {
            if (rvSku?.layoutManager is TiledFlexLayoutManager) {
                calculateWidth(skuValues, skuInfoEntity?.defaultPosition)
                skuAdapter?.onFoldBtnClick = {
                    if (it) {
                        // Expanding lifts the two-line cap, restores the full list and drops the
                        // button cell; as with the image grid, false is ignored.
                        skuInfoEntity?.btnStatus = SkuBtnEnum.EXPAND
                        (rvSku?.layoutManager as? TiledFlexLayoutManager)?.maxLines = -1
                        skuAdapter?.data = skuValues
                        skuAdapter?.mFoldPosition = -1
                        skuAdapter?.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    // Input mode shows the text field and restores any value typed earlier for this skuId. Every
    // other mode shows the label, the current value's title and the value list, plus the
    // custom-design button when it applies.
    @SuppressLint("SetTextI18n")
    fun bindData(
        callback: (SkuInfoValue, Pair<Int, String>, Boolean, String, Boolean, String) -> Unit,
        defaultSkuSelectCallback: (value: String) -> Unit, customDesignInfo: ProductItemEntity.CustomDesignInfo ?= null
    ) {
        if (skuInfoEntity?.modeType == SkuModeType.INPUT) {
            etInputSku?.let {
                it.visibility = View.VISIBLE
                it.hint = skuInfoEntity?.name
                it.isFocusable = true
                it.isFocusableInTouchMode = true
                // Typed text is saved whenever the field loses focus; getInputAttr clears focus to
                // force this save.
                it.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) {
                        saveInputValue()
                    }
                }
                // Restores the text stored under this attribute's skuId, if there is any.
                skuInfoEntity?.inputTempValues?.forEach {
                    if (it.key == skuInfoEntity?.skuId) {
                        etInputSku?.setText(it.value)
                    }
                }
            }
            selectSkuContainer?.visibility = View.GONE
        } else {
            btnDesign?.let {
                it.text = it.resources.getString(R.string.custom_my_own_design)
                // The button appears only for a product whose designProductType is 1, and only on
                // the color attribute.
                it.visibility = if (customDesignInfo?.designProductType == 1 && skuInfoEntity?.skuType == SkuTypeEnum.COLOR.type
                ) View.VISIBLE else View.GONE
                // The tracking id is "3" for printType 2 and "1" otherwise; the same id goes into
                // both the show event and the click event.
                val trackId = if (customDesignInfo?.printType == 2) "3" else "1"
                if (it.visibility == View.VISIBLE) {
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCustomDesignEvent(trackId),
                        ECtrLogAction.SHOW
                    )
                }
                it.setOnClickListener { _ ->
                    ReportUtils.sendReportEvent(
                        ReportUtils.createCustomDesignEvent(trackId, productInfo?.item_id),
                        ECtrLogAction.CLICK
                    )
                    // The design page gets the Activity when the button's context is one, and null
                    // otherwise. It gets an empty id when the product has none.
                    WebUrlManager.openCustomDesign(it.context.run {
                        if (this is Activity) this else null
                    }, productInfo?.item_id ?: "")
                }
            }
            tvSkuTitle?.text = "${skuInfoEntity?.name}:"
            // Shows the chosen value's title next to the label. An out-of-range defaultPosition
            // such as -1 clears the text, and a null one leaves it unchanged.
            val index = skuInfoEntity?.defaultPosition
            index?.let {
                tvSkuValue?.text = skuInfoEntity?.values?.getOrNull(it)?.title
            }
            selectSkuContainer?.visibility = View.VISIBLE
            etInputSku?.visibility = View.GONE
            val values = skuInfoEntity?.values
            // An empty or missing value list leaves the container visible but with no adapter.
            if (skuInfoEntity != null &&  values != null && values.isNotEmpty()) {
                showSelectMode(values, callback, defaultSkuSelectCallback)
            }
        }
    }


    // Binds one text chip; it is an inner class so it can reach the enclosing layout.
    inner class SkuInfoViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {

        /**
         * Disabled values ignore taps. Tapping the chip that is already selected reports
         * selectItem true and position -1, which the layout turns into a deselection; any other
         * chip reports its own adapter position.
         */
        private fun onItemClick(
            item: SkuInfoValue,
            skuCustomCallback: ((item: SkuInfoValue) -> Unit),
            skuCallback: ((skuItemModel: SkuInfoValue, selectItem: Boolean, selectPosition: Int, colorUrl:String,
                           colorSizeChartImg: String) -> Unit),
            viewHolder: SkuInfoViewHolder,
            selectPosition: Int,
            it: View?
        ) {
            if (!item.enable) return
            if (item.isCustom) {
                skuCustomCallback.invoke(item)
            } else {
                skuCallback.invoke(
                    item,
                    if(viewHolder.adapterPosition == selectPosition){true} else {false},
                    if(viewHolder.adapterPosition == selectPosition){-1} else {viewHolder.adapterPosition},
                    "",
                    ""
                )
            }
        }

        /**
         * selectPosition is the adapter's value at bind time. It stays current because every
         * selection rebinds all cells through notifyDataSetChanged.
         */
        fun bindData(
            selectPosition: Int,
            skuCustomCallback: ((item: SkuInfoValue) -> Unit),
            skuCallback: ((skuItemModel: SkuInfoValue, selectItem: Boolean, selectPosition: Int, colorUrl:String,
                           colorSizeChartImg: String) -> Unit),
            item: SkuInfoValue
        ) {
            val textView = itemView.findViewById<CheckedTextView>(R.id.tv_sku_info)
            val unAvailableFrame = itemView.findViewById<SlashDividerView>(R.id.view_unavailable_frame)
            textView?.let {
                // A disabled value is never drawn as checked, even at the selected position.
                it.isChecked = selectPosition == adapterPosition && item!!.enable
                it.typeface = Typeface.create(if (it.isChecked) "mulisemibold" else "muliregular", Typeface.NORMAL)
                it.isEnabled = item!!.enable
                // Line breaks inside the title are removed and the rest is trimmed; a null title
                // shows as empty text.
                it.text = item.title?.run{
                    replace("\r\n", "")
                }?.trim() ?: ""
                // The content description mirrors the visible text for accessibility services.
                it.contentDescription = it.text
            }

            // The slash overlay marks values that can't be chosen.
            unAvailableFrame?.visibility = if (item.enable) View.GONE else View.VISIBLE

            this@ProductTiledSkuLayout.findViewById<AppCompatCheckBox>(R.id.checkboxSku)
                .viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        this@ProductTiledSkuLayout.findViewById<AppCompatCheckBox>(R.id.checkboxSku)
                            .viewTreeObserver.removeOnGlobalLayoutListener(this)
                    }
                })
            // The listener is set again on every bind so that it captures the current item and
            // selectPosition.
            itemView.setOnClickListener {
                onItemClick(item, skuCustomCallback, skuCallback, this, selectPosition, it)
            }
        }
    }

    inner class SkuImageViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Same tap rules as the text chip, but the value image and color image are passed along
         * with the choice.
         */
        private fun onItemClick(
            item: SkuInfoValue,
            skuCustomCallback: ((item: SkuInfoValue) -> Unit),
            skuCallback: ((skuItemModel: SkuInfoValue, selectItem: Boolean, selectPosition: Int,
                           colorUrl:String,
                           colorSizeChartImg: String
            ) -> Unit),
            viewHolder: SkuImageViewHolder,
            selectPosition: Int,
            it: View?
        ) {
            if (!item.enable) return
            if (item.isCustom) {
                skuCustomCallback.invoke(item)
            } else {
                skuCallback.invoke(
                    item,
                    if(viewHolder.adapterPosition == selectPosition){true} else {false},
                    if(viewHolder.adapterPosition == selectPosition){-1} else {viewHolder.adapterPosition},
                    item.showSkuValueImage,
                    item.showSkuColorImage
                )
            }
        }

        /**
         * showSkuImage picks the value image or the color image, and the same choice applies to
         * the whole grid.
         */
        fun onBind(
            showSkuImage: Boolean,
            isColor: Boolean = true,
            selectPos: Int,
            skuCustomCallback: ((item: SkuInfoValue) -> Unit),
            skuCallback: ((
                skuItemModel: SkuInfoValue,
                selectItem: Boolean,
                selectPosition: Int,
                colorUrl:String,
                colorSizeImg:String
            ) -> Unit),
            item: SkuInfoValue, defaultSkuSelectCallback: (value: String) -> Unit = {}
        ) {

            val ivSku = itemView.findViewById<ImageView>(R.id.iv_sku)

            val ivFrame = itemView.findViewById<ImageView>(R.id.iv_sku_frame)
            val ivSkuUnavailableFrame = itemView.findViewById<ImageView>(R.id.iv_sku_unavailable_frame)
            ivSku.loadBitmap(if (showSkuImage) item.showSkuValueImage else item.showSkuColorImage, EImagePlaceholder.COLOR_PH)

            ivFrame?.let {
                ivFrame.isSelected = selectPos == adapterPosition && item.enable
                // While bound at the selected position, the cell reports its value image through
                // defaultSkuSelectCallback. This repeats on each rebind.
                if (it.isSelected && item.showSkuValueImage.isNotEmpty()) defaultSkuSelectCallback.invoke(item.showSkuValueImage)

            }

            ivSkuUnavailableFrame.visibility = if (item.enable) View.GONE else View.VISIBLE
            itemView.setOnClickListener {
                onItemClick(item, skuCustomCallback, skuCallback, this, selectPos, it)
            }
        }
    }

    // Grid adapter for image values. isColor and showSkuImage come from the all-values checks in
    // showSelectMode. SKU and BTN are the view types, so data positions and the fold button share
    // one index space.
    inner class SkuImageAdapter(
        val isColor: Boolean = true,defPosition: Int? = null,
        val showSkuImage: Boolean,
        data:List<SkuInfoValue>) :
        SkuAbsV2Adapter(defPosition,data) {
        var SKU = 0
            private set
        val BTN = 17

        /**
         * Flips the stored expand state and hands the new state to onFoldBtnClick, which the
         * layout replaces with its own handler.
         */
        private fun onFoldButtonClick(it: View) {
            isExpandStatus = !isExpandStatus
            onFoldBtnClick.invoke(isExpandStatus)
        }
        /**
         * One extra cell is counted for the button whenever mFoldPosition is positive. With 15
         * data items and mFoldPosition 15, this gives 16.
         */
        override fun getItemCount(): Int {
            val initialValue = if (data == null) 0 else data!!.size
            if (mFoldPosition > 0) {
                return initialValue + 1
            }
            return initialValue
        }

        override fun getItemViewType(position: Int): Int {
            if (position == mFoldPosition) {
                return BTN
            }
            return SKU
        }

        /**
         * The button cell shows a fold or unfold icon according to isExpandStatus. Every other
         * position binds the value at the same data index.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (position != mFoldPosition) {
                data?.get(position)?.also { item ->
                    val viewHolder = holder as SkuImageViewHolder
                    viewHolder.onBind(
                        showSkuImage,
                        isColor,
                        selectPosition,
                        skuCustomCallback,
                        skuCallback,
                        item,defaultSkuSelectCallback
                    )
                }
            } else {
                //折叠按钮
                if (isExpandStatus) {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold_s)
                        .setIcon(R.string.icon_fold)
                } else {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold_s)
                        .setIcon(R.string.icon_unfold)
                }
                holder.itemView.setOnClickListener { onFoldButtonClick(it) }
            }
        }

        /**
         * Button cells use mExpandBtnRes, and value cells use the image layout.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val viewHolder: RecyclerView.ViewHolder
            if (viewType == BTN) {
                val view =
                    LayoutInflater.from(parent.context).inflate(mExpandBtnRes, parent, false)
                viewHolder = object : RecyclerView.ViewHolder(view) {}
            } else {
                val bannerItemView = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_image_sku_layout,
                        parent,
                        false
                    )
                viewHolder = SkuImageViewHolder(bannerItemView)
            }
            return viewHolder
        }

    }

    // Text-chip adapter for the flexbox list, using the same fold-button position scheme as the
    // image adapter.
    inner class SkuInfoAdapter constructor(defPosition: Int? = null,data:List<SkuInfoValue>) :
        SkuAbsV2Adapter(defPosition,data) {


        var SKU = 0
            private set
        val BTN = 17

        private fun onFoldButtonClick(it: View) {
            isExpandStatus = !isExpandStatus
            onFoldBtnClick.invoke(isExpandStatus)
        }

        override fun getItemCount(): Int {
            val initialValue = if (data == null) 0 else data!!.size
            if (mFoldPosition > 0) {
                return initialValue + 1
            }
            return initialValue
        }

        override fun getItemViewType(position: Int): Int {
            if (mFoldPosition == position) {
                return BTN
            }
            return SKU
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (getItemViewType(position) == SKU) {
                data?.get(position)?.let {
                    (holder as? SkuInfoViewHolder)?.bindData(selectPosition,skuCustomCallback, skuCallback, it)
                    // A custom value is stretched to full width so the flexbox gives it its own
                    // line. Its chosen-option description shows only when the value is selected,
                    // enabled and has a non-empty newSelectResult.
                    if (it.isCustom) {
                        val customCl =
                            holder.itemView
                        val customClLayoutParams =
                            customCl.layoutParams as FlexboxLayoutManager.LayoutParams
                        customClLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        customCl.layoutParams = customClLayoutParams
                        if (!TextUtils.isEmpty(it.newSelectResult) && selectPosition == holder.adapterPosition && it.enable) {
                            holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).visibility =
                                View.VISIBLE
                            holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).text =
                                it.newSelectResult
                        } else {
                            holder.itemView.findViewById<TextView>(R.id.tv_custom_desc).visibility =
                                View.GONE
                        }
                    }
                }
            } else {
                //折叠按钮
                val cl = holder.itemView.findViewById<ConstraintLayout>(R.id.cl)
                val params = cl.layoutParams as FlexboxLayoutManager.LayoutParams
                // Growing the button fills the rest of its flex line, so it ends the last shown
                // line.
                params.flexGrow = 1f
                cl.layoutParams = params

                if (isExpandStatus) {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold)
                        .setIcon(R.string.icon_fold)
                } else {
                    holder.itemView.findViewById<LitbIconView>(R.id.iv_info_fold)
                        .setIcon(R.string.icon_unfold)
                }
                holder.itemView.setOnClickListener { onFoldButtonClick(it) }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType == SKU) {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_text_sku_layout, parent, false)
                return SkuInfoViewHolder(view)
            } else {
                val view = LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.item_fold,
                        parent,
                        false
                    )
                return object : RecyclerView.ViewHolder(view) {}
            }
        }
    }
    // Decides how many text chips fit in the first two lines together with the expand button, and
    // folds the list there. It reads flexLines and child widths, so it must run after layout, and
    // it does nothing unless the manager is a TiledFlexLayoutManager. Each chip is counted with 6
    // of spacing, and the button needs mExpandInfoBtnWidth plus 7.
    @SuppressLint("NotifyDataSetChanged")
    fun calculateWidth(skus:List <SkuInfoValue>,selectPosition: Int?) {
        (rvSku?.layoutManager as? TiledFlexLayoutManager)?.also {
        mFlexItemCount  = 0
        var rvWidth = 0
        // While folded, only the first two lines are counted. The widths of the second line's
        // chips are summed into rvWidth.
        it.flexLines.withIndex().forEach { i ->
            if (i.index > 1 && skuInfoEntity?.btnStatus == SkuBtnEnum.FOLD) return@forEach
            mFlexItemCount += i.value.itemCount
            if (i.index == 1) {
                for (item in i.value.firstIndex until (i.value.itemCount + i.value.firstIndex)) {
                    rvWidth += ((it.getChildAt(item)?.width ?: 0) + getDp(6))
                }
            }
        }
        // itemWrapWidth is the second line without its last chip. itemOutWidth is the room left if
        // that chip were removed, and itemWrapSubWidth is the room left after the full second
        // line.
        val itemWrapWidth =
            rvWidth - ((it.getChildAt(mFlexItemCount - 1)?.width
                ?: 0) + getDp(6))
        val itemOutWidth = it.width - itemWrapWidth
        val itemWrapSubWidth = it.width - rvWidth
        if (skuInfoEntity?.btnStatus == SkuBtnEnum.FOLD
        ) {
            // When removing one chip still leaves too little room, two chips are dropped instead.
            // Example: width 300, button room 58, and a second line of three 80-wide chips give
            // rvWidth = 3 × 86 = 258, itemWrapWidth = 172 and itemOutWidth = 128, so this branch
            // is skipped.
            if (itemOutWidth < getDp(mExpandInfoBtnWidth) + getDp(7)) {
                if (mFlexItemCount > 2) mFlexItemCount = mFlexItemCount - 2
                // The fold is applied only when at least three values would be hidden; otherwise
                // all values are shown.
                if (skus.size > mFlexItemCount + 2) {
                    skuAdapter?.data = skus.subList(0, mFlexItemCount)
                    skuAdapter?.notifyItemRangeRemoved(mFlexItemCount + 1, skus.size - mFlexItemCount - 1)
                    skuAdapter?.notifyFold(mFlexItemCount)
                } else {
                    skuAdapter?.data = skus
                }
            } else {
                // Continuing the example, itemWrapSubWidth = 300 − 258 = 42, which is under 58, so
                // the last chip makes way for the button. With four chips on the first line, the
                // count goes from 7 to 6, leaving six values and the button at index 6.
                val addWidth = if (itemWrapSubWidth < getDp(mExpandInfoBtnWidth) + getDp(7)) 1 else 0
                mFlexItemCount -= addWidth
                // The fold is skipped, and all values are shown on unlimited lines, when nothing
                // would be hidden or when the selected value would fall behind the button. A null
                // selection counts as 0.
                if (skus.size >= mFlexItemCount + 1 && (selectPosition ?: 0) < mFlexItemCount) {
                    skuAdapter?.data = skus.subList(0, mFlexItemCount)
                    skuAdapter?.notifyItemRangeRemoved(mFlexItemCount + 1, skus.size - mFlexItemCount - 1)
                    skuAdapter?.notifyFold(mFlexItemCount)
                } else {
                    skuAdapter?.data = skus
                    it.maxLines = -1
                    skuAdapter?.notifyDataSetChanged()
                }
            }
        } else {
            // An expanded list keeps no button cell.
            skuAdapter?.mFoldPosition = -1
        }
    }
    }

    // Number of values kept in front of the text list's button, as last computed by
    // calculateWidth.
    var mFlexItemCount = 0

    // Holds the state shared by both value adapters. mFoldPosition is -1 when there is no button;
    // otherwise data is cut to that many values and the button is the extra cell at that index.
    // The callbacks default to no-ops, so a cell can be tapped before the layout wires them.
    abstract class SkuAbsV2Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {


        var isExpandStatus = false
        var data: List<SkuInfoValue>? = null

        var mFoldPosition: Int = -1

        var skuCallback: ((skuItemModel: SkuInfoValue, selectItem: Boolean,
                           selectPosition:Int, colorUrl:String,colorSizeImg:String
        ) -> Unit) = { _, _, _, _, _ -> }

        var skuCustomCallback: ((item: SkuInfoValue) -> Unit) = {}

        var skuAvailables: List<String> = ArrayList()
        var selectPosition = -1

        var onFoldBtnClick:((selected:Boolean)->Unit) = {}
        var defaultSkuSelectCallback: (value: String) -> Unit = {}

        /**
         * Starts with no data and no selection.
         */
        constructor() : this(null,null)
        constructor(defPosition: Int?,skuInfoItems:List<SkuInfoValue>?) {
            data = skuInfoItems
            mFoldPosition = -1
            skuCallback = { _, _, _, _, _ -> }
            skuCustomCallback = {}
            skuAvailables = ArrayList()
            // A null default position means nothing is selected.
            selectPosition = defPosition ?: -1
            onFoldBtnClick = {}
            defaultSkuSelectCallback = {}
        }



        @SuppressLint("NotifyDataSetChanged")
        fun notifyFold(position: Int) {
            mFoldPosition = position
            notifyItemChanged(position)
        }

        @SuppressLint("NotifyDataSetChanged")
        fun notifySelectPosition(position: Int) {
            selectPosition = position
            notifyDataSetChanged()
        }

        @SuppressLint("NotifyDataSetChanged")
        fun notifyUnAvailableSku(selectSkuList: List<String>) {
            skuAvailables = selectSkuList
            notifyDataSetChanged()
        }

        /**
         * Returns null when nothing is selected (-1) or when the selection lies past the shown
         * data.
         */
        fun selectSkuValue(): SkuInfoValue? {
            return data?.getOrNull(selectPosition)
        }
    }

    // Does nothing without a skuId or an inputTempValues map. An empty field is stored as an empty
    // string.
    fun saveInputValue() {
        skuInfoEntity?.skuId ?: return
        skuInfoEntity?.inputTempValues ?: return
        skuInfoEntity?.inputTempValues?.put(skuInfoEntity?.skuId!!, etInputSku?.text?.toString() ?: "")
    }

    // If the field had focus, clearing it runs the focus listener set in bindData, which saves the
    // current text before the stored value is read. A missing customAttr or value comes back as an
    // empty string.
    fun getInputAttr(): Pair<String, String> {
        etInputSku?.clearFocus()
        return Pair(skuInfoEntity?.customAttr ?: "",  skuInfoEntity?.inputTempValues?.get(skuInfoEntity?.skuId) ?: "")
    }
    // Flexbox manager whose line limit comes from cutting the computed lines, while the library's
    // own max-line setting stays unlimited.
    class TiledFlexLayoutManager(context: Context?, flexDirection: Int, flexWrap: Int) :
        FlexboxLayoutManager(context, flexDirection, flexWrap) {
        var maxLines: Int = -1

        init {
            super.setMaxLine(-1)
        }
        /**
         * 1 and 0 are the flexbox library's FlexWrap.WRAP and FlexDirection.ROW, so the short
         * constructors make a wrapping row.
         */
        constructor(context: Context?, flexDirection: Int) : this(context, flexDirection, 1)
        constructor(context: Context?) : this(context, 0)

        override fun getFlexLinesInternal(): List<FlexLine>? {
            val lines = super.getFlexLinesInternal()
            val mMaxLines = lines.size
            if (maxLines in 1..mMaxLines && maxLines < lines.size) lines.subList(maxLines, mMaxLines).clear()
            return lines
        }
    }
}
