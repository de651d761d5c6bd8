/*
 * Shows a bottom-sheet dialog where the shopper picks the SKU options of one product offered
 * alongside a main product, then adds it to the cart or toggles its favourite. setData builds one
 * ProductSkuLayout per skuMap entry. Each selection then flows through two steps: resetSkuStatus
 * enables or disables option values against unavailableSkus, and refreshData builds an attribute
 * map once every group has a value and asks the activity-scoped ProductCombineSaleVM for price and
 * stock. The collected results land in refreshSkuInfo and changeSubmitViewStatus, which drive the
 * Add to Cart button, the out-of-stock label and the processing and shipping texts. addToCart
 * merges typed input attributes with the last requested price attributes and posts the request on
 * viewModel.addCartEvent.
 */
package com.zalleren.android.business.product

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.telnedor.litbcore.glide.loadImageCrop
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.utils.dp
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.setOnKeyboardOpenListener
import com.telnedor.litbcore.utils.toSafeInt
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.login.LoginParams
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductCombineSaleVM
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryPhotoByActivity
import com.zalleren.android.business.product.widget.ProductSkuLayout
import com.zalleren.android.business.product.widget.SkuGroupUtils
import com.zalleren.android.business.signin.LoginHelper
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.common.router.NativeJumper
import com.zalleren.android.common.track.ProductAreaEnum
import com.zalleren.android.common.track.TrackHooker
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuInfoModel
import com.zalleren.android.entity.product.SkuInfoValue
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.ProductPhotoItem
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.util.AppUtil
import com.zalleren.android.util.ToastUtil
import kotlinx.coroutines.launch
import kotlin.math.abs

class CombineSaleSkuBottomDialogFragment : AbsSkuBottomDialogFragment() {
    private var mWindow: Window? = null
    /**
     * Root view inflated in onCreateDialog; every view getter below calls findViewById on it, so
     * touching any of them earlier throws because the property is lateinit.
     */
    lateinit var contentView: View
    /**
     * Model shown by the sheet; read from arguments in initView, replaced through setSkuInfoModel,
     * and changed in place by refreshCustomSku, clearCustomInfo and showSkuTime
     * (shippingMethodTitle).
     */
    private var skuInfoModel: SkuInfoModel? = null
    /**
     * Parameters of the latest price request. refreshData clears it on every selection change and
     * refreshSkuPrice sets it again, so addToCart only sees attributes of a complete selection.
     */
    private var itemPriceParams: ProductItemPriceParams? = null

    /**
     * All argument readers are lazy and fall back to an empty string, false or 0, so a fragment
     * created without newInstance still builds but works with empty ids.
     */
    private val originPId: String by lazy { arguments?.getString("originPId") ?: "" }
    private val productId: String by lazy { arguments?.getString("productId") ?: "" }
    private val edmKey: String by lazy { arguments?.getString("edmKey") ?: "" }
    private val mainProductId: String by lazy { arguments?.getString("mainProductId") ?: "" }
    private val isFastAddCart by lazy {
        arguments?.getBoolean("isFastAddCart") ?: false
    }
    private val productPosition: Int by lazy {
        arguments?.getInt("position") ?: 0
    }
    /**
     * One SKU layout per skuMap entry, keyed by that entry's key; null until setData first runs,
     * and setData, resetSkuStatus, refreshData and createSkuLayout dereference it with !!, so they
     * depend on that order.
     */
    private var skuViewList: MutableMap<Pair<Int, String>, ProductSkuLayout>? = null
    private val lookTab by lazy {
        arguments?.getString("lookTab") ?: ""
    }
    /**
     * containsKey is checked because Bundle.getInt returns 0 for a missing key; newInstance only
     * stores itemType when it is non-null, so this stays null instead of becoming 0.
     */
    private val itemType: Int? by lazy {
        arguments?.takeIf { it.containsKey("itemType") }?.getInt("itemType")
    }
    /**
     * activityViewModels scopes both view models to the host activity, so their flows and events
     * are shared with other fragments of that activity rather than reset per dialog.
     */
    private val viewModel: ProductCombineSaleVM by activityViewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    private val productViewModel: ProductDetailViewModel by activityViewModels {
        ViewModelProvider.NewInstanceFactory()
    }

    /**
     * Quantity sent with the add-cart request. Every assignment in this class keeps it at least 1;
     * refreshData resets it to 1, and refreshSkuInfo or refreshData set it from stock data.
     */
    private var stockQuantityMax: Int = 1

    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The layout is inflated without a parent, hence the lint suppression, and initView must
        // run after contentView is assigned because all view getters read it.
        val dialog = super.onCreateDialog(savedInstanceState)
        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_combine_sku_info, null)
        dialog.setContentView(contentView)
        mWindow = this.dialog?.window
        initView()
        return dialog
    }

    /**
     * Lazy so the same adapter instance is reused; loadSkuImage attaches it to rvCover and
     * refreshData calls notifyPosition on it.
     */
    private val coverAdapter: CoverAdapter by lazy { CoverAdapter() }

    // After a login started from the favourite label, retry the favourite request
    private val activityLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Only retried when the login screen returned with the user signed in; a cancelled
            // login does nothing.
            if (AppUtil.isLogin(activity)) {
                fetchFavoriteData()
            }
        }

    private fun initView() {
        // Starts with the button enabled; changeSubmitViewStatus still forces it disabled for
        // discontinued, out-of-stock or unreachable items.
        changeSubmitViewStatus(false)
        ivClose?.setOnClickListener {
            dismiss()
        }
        llFavLabel?.setOnClickListener {
            // Without a login the favourite request is deferred: the login screen is launched and
            // activityLauncher repeats fetchFavoriteData on return.
            if (!AppUtil.isLogin(activity)) {
                val intent = Intent(context, LoginHelper.formatLoginClass())
                intent.putExtra("params", LoginParams())
                activityLauncher.launch(intent)
                return@setOnClickListener
            }
            fetchFavoriteData()
        }
        // The field must be assigned before setData because changeSubmitViewStatus and showSkuTime
        // read skuInfoModel, not the argument.
        skuInfoModel = arguments?.getSerializable("skuInfo") as? SkuInfoModel
        skuInfoModel?.let { setData(it) }
        // The click-report bean links this product to mainProductId so the add-cart tap is tracked
        // under the aoq_sku_cart entity.
        val bean = ReportUtils.createAOQ(productId = mainProductId, aoqProductId = productId)
        bean.entity = "aoq_sku_cart"
        btnAddCart?.apply {
            setCtrClickEvent(bean)
        }
        btnAddCart?.setOnClickListener(object : ReportOnClickListener() {
            override fun onClick(view: View?) {
                super.onClick(view)
                skuInfoModel?.let { addToCart(it) }
            }
        })
        // The bottom bar holding the add-cart button is hidden while the soft keyboard is open and
        // shown again once it closes.
        contentView.setOnKeyboardOpenListener { isOpen, _ ->
            if (isOpen) {
                llBottom.visibility = View.GONE
            } else {
                llBottom.visibility = View.VISIBLE
            }
        }
        // Asks whether the product is already a favourite; the collected answer ticks checkBoxFav.
        loadRefreshFavorite()
    }

    /**
     * Each getter below repeats findViewById on every access; the nullable ones are used with ?.
     * or !!, and the non-null ones fail on access if the id is missing from the layout.
     */
    private val ivClose: AppCompatImageView?
        get() = contentView.findViewById(R.id.ivClose)

    private val llSkuAttr: LinearLayout?
        get() = contentView.findViewById(R.id.llSkuAttr)

    private val checkBoxFav: AppCompatCheckBox?
        get() = contentView.findViewById(R.id.checkBoxFav)

    private val rvCover: RecyclerView
        get() = contentView.findViewById(R.id.rvCover)

    private val tvProcessingTime: AppCompatTextView?
        get() = contentView.findViewById(R.id.tvProcessingTime)

    private val tvShippingTime: AppCompatTextView?
        get() = contentView.findViewById(R.id.tvShippingTime)

    private val tvDetails: AppCompatTextView?
        get() = contentView.findViewById(R.id.tvDetails)

    private val tvSkuSalePrice: AppCompatTextView
        get() = contentView.findViewById(R.id.tvSkuSalePrice)

    private val tvSkuOriginPrice: HorizontalLineTextView
        get() = contentView.findViewById(R.id.tvSkuOriginPrice)

    private val tvDiscount: AppCompatTextView?
        get() = contentView.findViewById(R.id.tvDiscount)

    private val llFavLabel: LinearLayout?
        get() = contentView.findViewById(R.id.llFavLabel)

    private val tvOutOfStock: AppCompatTextView
        get() = contentView.findViewById(R.id.tvOutOfStock)

    private val llBottom: LinearLayout
        get() = contentView.findViewById(R.id.llBottom)

    private val btnAddCart: AppCompatButton?
        get() = contentView.findViewById(R.id.btnAddCart)

    /**
     * Rebuilds the whole sheet from a model: covers, prices, discount, one layout per SKU group,
     * then value availability, button state and shipping text. refreshCustomSku calls it again,
     * which is why it clears llSkuAttr and replaces skuViewList first.
     */
    fun setData(sku: SkuInfoModel) {
        val titleInfo = sku.productInfo?.titleInfo
        loadSkuImage(sku.productInfo?.imageList?.toMutableList())
        tvDetails?.setOnClickListener {
            val hostActivity = activity ?: return@setOnClickListener
            NativeJumper.jumpProductDetail(hostActivity, sku.pId)
            TrackHooker.traceProductArea(ProductAreaEnum.COMPLETE_LOOK, originPId)
        }
        tvSkuSalePrice.textSymbolLeftPrice(sku.currency, sku.salePrice)
        tvSkuOriginPrice.textSymbolPrice(sku.currency, sku.originPrice)
        // The struck-through original price only shows when it differs from the sale price; e.g.
        // 19.99 and 19.99 hide it.
        tvSkuOriginPrice.visibility = if (sku.salePrice == sku.originPrice) View.GONE else View.VISIBLE
        tvDiscount?.apply {
            text = titleInfo?.getDiscountDesc() ?: ""
            // abs keeps a negative percentage visible too; only exactly 0.0 or a missing
            // percentage hides the badge.
            visibility = if (abs(titleInfo?.discountPercent ?: 0.0) == 0.0) View.GONE else View.VISIBLE
        }
        llSkuAttr?.removeAllViews()
        skuViewList = mutableMapOf()
        // Current choice per group as the chosen value's skuAvailable string; an empty string
        // means no choice in that group.
        val selectSkuMap = mutableMapOf<Pair<Int, String>, String>()
        sku.skuMap?.forEach { entity ->
            val index = entity.value?.defaultPosition
            // defaultPosition picks the preselected value; a null position becomes -1 and
            // getOrNull returns null, so the group starts as "" (nothing chosen), as it does for
            // an out-of-range index.
            selectSkuMap[entity.key] = entity.value?.values?.getOrNull(index ?: -1)?.skuAvailable ?: ""
            entity.value?.let { createSkuLayout(selectSkuMap, entity, it, sku) }
        }
        // The cover image and selection flag follow the default value of the SIZE group only;
        // without such a group or default, the model's defaultImage is used and nothing counts as
        // selected.
        val mSkuInfo: SkuInfoEntity? =
            sku.skuMap?.filter {
                it.key.first == SkuTypeEnum.SIZE.type
            }?.values?.firstOrNull()
        val defaultPosition = mSkuInfo?.defaultPosition
        val selectedSkuValueInfo = if (mSkuInfo?.values.isNullOrEmpty() || defaultPosition == null) {
            null
        } else {
            mSkuInfo?.values?.getOrNull(defaultPosition)
        }
        // resetSkuStatus runs before refreshData so that refreshData's all-values-disabled check
        // sees the enable flags for the default selection.
        resetSkuStatus(selectSkuMap, sku)
        refreshData(
            selectedSkuValueInfo?.showSkuValueImage ?: sku.defaultImage,
            selectedSkuValueInfo,
            selectedSkuValueInfo != null,
            sku.qtyOrder
        )
        // No processing time is known yet, so showSkuTime falls back to
        // skuInfoModel.shipProcessTime and uses the model's own shippingInfo for the shipping row.
        showSkuTime(null to sku.shippingInfo)
    }

    private fun processShippingTimeGone() {
        // Used when shipping rows do not apply; the padding keeps space below tvOutOfStock once
        // both time rows are gone.
        tvProcessingTime!!.visibility = View.GONE
        tvShippingTime!!.visibility = View.GONE
        tvOutOfStock.setPadding(0, 0, 0, 12.dp)
    }

    private fun refreshSkuAttrInfo(param: ProductItemPriceParams) {
        // Requests stock, processing and shipping data for the chosen attributes; each emitted
        // result is handled by refreshSkuInfo.
        itemPriceParams = param
        viewModel.fetchItemsOverseaSku(param)
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the fragment drops below STARTED and
            // starts it again when it returns.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.skuItemsOverseaInfo.collect {
                    refreshSkuInfo(it)
                }
            }
        }
    }

    /**
     * Starts the price request and, through refreshSkuAttrInfo, the stock request for the same
     * parameters. A response with isSkuValid false disables the button; otherwise the state is
     * left to refreshSkuInfo.
     */
    private fun refreshSkuPrice(param: ProductItemPriceParams) {
        itemPriceParams = param
        viewModel.fetchProductItemPrice(param)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.skuProductItemPrice.collect {
                    if (it.data?.isSkuValid == false) {
                        changeSubmitViewStatus(true)
                    }
                }
            }
        }
        refreshSkuAttrInfo(param)
    }

    /**
     * Recomputes the enable flag of every value in every group against sku.unavailableSkus, whose
     * entries are compared as sorted lists of skuAvailable strings. Groups with no choice (empty
     * strings) are left out before testing.
     */
    private fun resetSkuStatus(selectSkuMap: Map<Pair<Int, String>, String>, sku: SkuInfoModel) {
        val copySelectSkuMap = selectSkuMap.values.filter { it.isNotEmpty() }.toMutableList()
        // combinationSelect receives the non-empty choices and a size one below their count, e.g.
        // three choices and size 2; the other branch is used when some group has no choice.
        val combinationsNum = copySelectSkuMap.size - 1
        val combinationsList = SkuGroupUtils.combinationSelect(copySelectSkuMap.toTypedArray(), combinationsNum)
        sku.skuMap?.values?.forEach { skuValue ->
            skuValue?.values?.forEach { childSkuValue ->
                if (sku.skuMap?.size == copySelectSkuMap.size) {
                    // Each candidate is the value plus one returned combination, sorted; it is
                    // only tested when the parts before the first underscore differ, e.g. "2_7"
                    // with ["1_4"] gives prefixes {1, 2} and is tested, while ["2_7", "2_9"] is
                    // not.
                    for (key in combinationsList.orEmpty()) {
                        val newList = arrayListOf(childSkuValue.skuAvailable)
                        newList.addAll(key)
                        val underTestList = newList.sorted()
                        val pIdList = underTestList.map { id ->
                            id.split("_")[0]
                        }.toHashSet()
                        if (pIdList.size > 1) {
                            childSkuValue.enable = sku.unavailableSkus?.contains(underTestList) != true
                        }
                    }
                } else {
                    // With some group unchosen, the value is tested together with all current
                    // choices; e.g. choices ["1_4"] and value "3_2" test ["1_4", "3_2"].
                    val newList = arrayListOf(childSkuValue.skuAvailable)
                    newList.addAll(copySelectSkuMap)
                    val underTestList = newList.sorted()

                    childSkuValue.enable = sku.unavailableSkus?.contains(underTestList) != true
                }
            }
        }
        // Each group adapter is redrawn so the new enable flags show.
        skuViewList!!.values.forEach {
            it.skuAdapter?.notifyDataSetChanged()
        }
    }

    private fun fetchFavoriteData() {
        // Sends the checkbox state as it is now with productId; the addFavoriteProduct result sets
        // the box and, for the main product, notifies the detail view model.
        val isChecked = checkBoxFav?.isChecked ?: false
        viewModel.fetchAddFavoriteProduct(Pair(isChecked, productId))
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.addFavoriteProduct.collect {
                    it.data?.let { checked -> refreshFavorite(checked) }
                }
            }
        }
    }

    private fun loadSkuImage(list: MutableList<ProductItemEntity.ProductItemImage>?) {
        // Only an empty list hides the carousel; a null list passes this check and is handed to
        // the adapter.
        if (list?.isEmpty() == true) {
            rvCover.visibility = View.GONE
            return
        }
        // Nothing is bound when the fragment has no activity attached.
        activity?.let {
            rvCover.apply {
                visibility = View.VISIBLE
                coverAdapter.apply {
                    setGoneColorName(skuInfoModel?.productInfo?.isGoneColorName ?: false)
                    setNewInstance(list)
                    // Tapping a cover opens the full-screen gallery at that index, with every
                    // cover converted to a photo item, not only the tapped one.
                    setOnItemClickListener { _, _, position ->
                        val enlargeData = coverAdapter.data
                        val enlargeList = ArrayList<ProductPhotoItem>()
                        enlargeData.iterator().forEach { data ->
                            enlargeList.add(
                                ProductPhotoItem().apply {
                                    reviewImg.bigimage = data.imgUrl
                                    isVideoSnapshot = false
                                    videoUri = ""
                                    tags_id = 0
                                    skuName = data.skuInfo?.name ?: ""
                                }
                            )
                        }
                        imageGallery(enlargeList, position)
                    }
                    // notifyPosition reports the index of the selected image and the carousel
                    // scrolls to it.
                    positionSelectCallback = { position ->
                        scrollToPosition(position)
                    }
                    adapter = this
                }
            }
        }
    }

    private fun imageGallery(enlargeList: ArrayList<ProductPhotoItem>, startPosition: Int) {
        val intent = Intent(context, BabyDetailImageGalleryPhotoByActivity::class.java)
        intent.putExtra("product_photo_list", enlargeList)
        intent.putExtra("product_photo_list_index", startPosition)
        intent.putExtra("product_has_video", false)
        // The colour-name flag is passed as a nullable Boolean, so it is null when skuInfoModel or
        // its productInfo is missing.
        intent.putExtra("IS_HIDE_COLOR_NAME", skuInfoModel?.productInfo?.isGoneColorName)

        startActivity(intent)
    }

    private fun refreshData(coverImage: String, skuInfo: SkuInfoValue?, showSize: Boolean, qtyOrder: Pair<Int, Int>?) {
        // Runs after every selection change and from setData: scrolls the covers to the chosen
        // image, resets quantity and price parameters, requests price and stock once every group
        // has a choice, and sets the button state.
        coverAdapter.notifyPosition(coverImage)
        val skuItems = skuViewList!!.values.filter {
            it.skuAdapter?.selectSkuValue() != null
        }.map {
            it.skuAdapter?.selectSkuValue()!!
        }.toMutableList()
        // Reset first so a quantity or attribute map from an earlier complete selection cannot
        // reach addToCart while the new selection is incomplete.
        stockQuantityMax = 1
        itemPriceParams = null
        if (skuViewList?.isNullOrEmpty() == false) {
            val canAdd = skuViewList!!.values.none { it.skuAdapter?.selectSkuValue() == null }
            // Only a complete selection, one value in every group, triggers the price and stock
            // requests.
            if (canAdd) {

                val mAttr = skuItems.map { sku -> Pair(sku.skuId.toSafeInt(), sku.valueId.toSafeInt()) }.toMutableList()
                mAttr.map { pair -> listOf(pair.first, pair.second) }.toString().replace(" ", "")
                val attr = HashMap<String, String>()
                skuItems.forEach {
                    // Custom values contribute the pairs parsed from selectedCustomAttr; ordinary
                    // values map skuId to valueId, e.g. skuId 5 and valueId 31 give "5" to "31".
                    if (it.isCustom) {
                        val resultAttr = parseCustomSkuString(it.selectedCustomAttr)
                        attr.putAll(resultAttr)
                    } else {
                        attr[it.skuId.toString()] = it.valueId.toString()
                    }
                }
                val mParams = ProductItemPriceParams(
                    productId,
                    attr
                )
                refreshSkuPrice(mParams)
            }
            // Disabled when some sku group has values and none of them is selectable
            changeSubmitViewStatus(skuViewList!!.values.any {
                val skuValues = it.skuAdapter?.data
                !skuValues.isNullOrEmpty() && skuValues.all { valueInfo -> !valueInfo.enable }
            })
        } else {
            // Without SKU groups qtyOrder decides: elvis binds tighter than <=, so a null or
            // non-positive second value disables the button, and first becomes the quantity, at
            // least 1; e.g. (0, 3) enables it with quantity 1.
            changeSubmitViewStatus(qtyOrder?.second ?: 0 <= 0)
            stockQuantityMax = (qtyOrder?.first ?: 1).coerceAtLeast(1)
        }
    }

    /**
     * Parses a custom attribute string such as "12":"34","56":"78" into {12=34, 56=78} after
     * removing every double quote. An entry without a colon throws inside the loop; the exception
     * is caught and the pairs parsed before it are returned.
     */
    private fun parseCustomSkuString(content: String): HashMap<String, String> {
        val resultAttr = HashMap<String, String>()
        try {
            val contentBody = content.replace("\"", "")
            val customList = contentBody.split(",").toTypedArray()
            for (item in customList) {
                val keyAttr = item.split(":").toTypedArray()
                resultAttr[keyAttr[0]] = keyAttr[1]
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return resultAttr
    }

    /**
     * 用于校验货期规则
     */
    private fun showSkuTime(skuInfo: Pair<ProductOverseaSkuEntity.ProcessTime?, ProductOverseaSkuEntity.ShipInfo?>) {
        // Fills the processing and shipping rows. Processing text comes from
        // skuInfoModel.shipProcessTime unless the item is not pre-sale and a processing time was
        // passed; e.g. progressTime "3" is formatted from "3 " plus the business-days string, and
        // "1" also sets the one-day flag.
        tvProcessingTime!!.visibility = View.VISIBLE
        tvShippingTime!!.visibility = View.VISIBLE
        val days = requireContext().getString(R.string.business_days)
        val noSkuTip = requireContext().getString(R.string.shipping_time_no_sku_tip)

        val processingTime = getString(R.string.ProcessingTime)
        val shippingTime = requireContext().getString(R.string.ShippingTime) + ":"
        val processTime = skuInfo.first
        var newProcessTime = skuInfoModel?.shipProcessTime
        val timeType = processTime?.progressTime
        val isOneDay = TextUtils.equals(timeType, "1")
        if (skuInfoModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE && processTime?.progressTime != null) {
            newProcessTime = processingTime.processingTime(
                "$timeType $days", isOneDay
            )
        }
        tvProcessingTime?.text = newProcessTime?.formatAsHtml()
        val skuNames = skuInfoModel?.skuMap?.values
            ?.filter { !it?.name.isNullOrEmpty() } // 过滤掉空的名字
            ?.map { it?.name ?: "" }
        val skuTips = skuNames
            ?.filterIndexed { index, _ -> index < 2 } // 只取前两个
            ?.joinToString("/")
        // The tip display and its click are only set up when the model has tip entries and a
        // processing time was passed; a tap posts the group names and tips to the detail view
        // model.
        val skuTipSize = skuInfoModel?.skuTipList?.size ?: 0
        if (skuTipSize > 0 && timeType.isNullOrEmpty().not()) {
            tvProcessingTime?.showProcessTips(
                newProcessTime?.formatAsHtml() ?: "",
                skuTips.orEmpty(),
                isOneDay && (skuInfoModel?.skuTipList?.size ?: 0) > 0
            )
            tvProcessingTime?.setOnClickListener {
                if (isOneDay && (skuInfoModel?.skuTipList?.size ?: 0) < 0) {
                    return@setOnClickListener
                }
                productViewModel.skuProcessTimeEvent.postValue(Pair(skuNames.orEmpty(), skuInfoModel?.skuTipList!!))
            }
        }

        // shipTime defaults to "1", which also selects the one-day form; without ship info the
        // generic no-SKU tip replaces both time and method.
        val shipTime = skuInfo.second?.shippingTime ?: "1"
        val hasShippingMethod = skuInfo.second != null

        val firstTip = if (hasShippingMethod) {
            // The method title from ship info is stored into the model first, and the formatted
            // line then reads it from there.
            skuInfo.second?.let {
                skuInfoModel?.shippingMethodTitle = it.shippingMethodTitle
            }
            shippingTime.shippingTime(
                "$shipTime $days", skuInfoModel?.shippingMethodTitle ?: "",
                TextUtils.equals(shipTime, "1")
            )
        } else {
            shippingTime.shippingTime(noSkuTip, "", false)
        }
        tvShippingTime?.text = firstTip.formatAsHtml()
        // When isReachable() is false both rows are hidden after being filled.
        if (skuInfoModel?.isReachable() == false) {
            processShippingTimeGone()
        }
    }

    /**
     * Sets the add-cart button and out-of-stock label. The passed flag can only be tightened:
     * discontinued and out-of-stock items are always disabled with their time rows cleared, and an
     * unreachable model disables the button again while keeping the add-to-cart label and showing
     * the can't-ship text.
     */
    fun changeSubmitViewStatus(disable: Boolean) {
        var disabled = disable
        //如果是已下架，永远不可点击
        if (skuInfoModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
            disabled = true
            tvProcessingTime?.text = ""
            tvShippingTime?.text = ""
            processShippingTimeGone()
        } else if (skuInfoModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
            disabled = true
            tvProcessingTime?.text = ""
            tvShippingTime?.text = ""
            processShippingTimeGone()
        }
        btnAddCart?.isEnabled = !disabled
        btnAddCart?.isClickable = !disabled
        // The disabled label reads OutOfStock for any cause, including a group whose values are
        // all disabled.
        btnAddCart?.text = if (disabled) {
            getString(R.string.OutOfStock)
        } else {
            getString(R.string.AddToCart)
        }
        tvOutOfStock.visibility = if (disabled) View.VISIBLE else View.GONE
        skuInfoModel?.let {
            if (!it.isReachable()) {
                tvOutOfStock.visibility = View.VISIBLE
                tvOutOfStock.text = getString(R.string.can_not_ship_to_country)
                btnAddCart?.run {
                    isEnabled = false
                    isClickable = false
                    text = getString(R.string.AddToCart)
                }
            }
        }
    }

    /**
     * Posts the request to the shared addCartEvent rather than sending it here; whatever observes
     * that event performs the add. edmKey and itemType come from the arguments.
     */
    private fun fetchAddToCart(attr: Map<String, String>) {
        if (stockQuantityMax >= 1) {
            viewModel.addCartEvent.postValue(
                ProductAddCartParams(
                    productId,
                    attr,
                    stockQuantityMax,
                    0,
                    0,
                    true,
                    edmKey,
                    cartItemType = itemType
                )
            )
        } else {
            ToastUtil.showToast(getString(R.string.OutOfStock))
        }
    }

    /**
     * Adds without attributes when the product has no SKU groups. Otherwise every group must be
     * filled, an input-mode group by non-empty text and any other by a selected value, or a
     * please-select toast is shown.
     */
    private fun addToCart(sku: SkuInfoModel) {
        if (skuViewList.isNullOrEmpty()) {
            fetchAddToCart(mutableMapOf())
        } else {
            val tip = getString(R.string.product_detail_please_select) + getString(R.string.Product)
            val hasSelectValue = !skuViewList!!.values.any {
                if (it.getSkuMode() == SkuModeType.INPUT) {
                    it.getInputAttr().second.isEmpty()
                } else {
                    it.skuAdapter?.selectSkuValue() == null
                }
            }
            if (hasSelectValue) {
                // Typed input values go in first and the attributes of the last price request are
                // laid over them, so on a shared key the price-request value wins. With
                // itemPriceParams cleared, only typed values are sent.
                val attr = mutableMapOf<String, String>()
                skuViewList!!.values.forEach { skuLayout ->
                    if (skuLayout.getSkuMode() == SkuModeType.INPUT) {
                        val inputAttr = skuLayout.getInputAttr()
                        attr[inputAttr.first] = inputAttr.second
                    }
                }
                val mAttr: MutableMap<String, String> = itemPriceParams?.attr?.toMutableMap() ?: mutableMapOf<String, String>()
                if (mAttr.isNullOrEmpty().not()) {
                    attr.putAll(mAttr)
                }
                fetchAddToCart(attr)
            } else {
                ToastUtil.showToast(tip)
            }
        }
    }

    override fun onStart() {
        // Runs on every start: the sheet gets a transparent background and a fixed height of four
        // fifths of the screen, also used as peek height, and opens expanded. Integer division
        // comes first, e.g. 2400 px gives 2400 / 5 * 4 = 1920 and 2399 gives 479 * 4 = 1916.
        super.onStart()
        dialog?.let {
            if (it is BottomSheetDialog) {
                val window = it.window
                if (null != window) {
                    val bottomSheet = window.findViewById<View>(R.id.design_bottom_sheet)
                    if (null != bottomSheet) {
                        bottomSheet.background = ColorDrawable(Color.TRANSPARENT) //设置全透明
                    }
                }
                val delegate = it.delegate
                val bottomSheet = delegate.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                bottomSheet?.let { sheetLayout ->
                    val layoutParams = sheetLayout.layoutParams as CoordinatorLayout.LayoutParams

                    val screenHeight = requireContext().getScreenHeight() / 5 * 4
                    layoutParams.height = screenHeight
                    sheetLayout.layoutParams = layoutParams
                    val bottomSheetBehavior = BottomSheetBehavior.from(sheetLayout)

                    bottomSheetBehavior.peekHeight = screenHeight
                    bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }
    }

    override fun onDestroy() {
        // Hides the soft keyboard before the fragment goes away; skipped when no activity is
        // attached.
        activity?.let {
            requireContext().hideSoftInput(it)
        }
        super.onDestroy()
    }

    private fun createSkuLayout(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        it: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        skuInfoEntity: SkuInfoEntity,
        sku: SkuInfoModel
    ) {
        // Builds one group layout and registers it in both skuViewList and llSkuAttr, so callers
        // must have reset both first. ProductInfo carries the product id, currency and third-party
        // flag into the layout.
        val productMeta: ProductInfo = ProductInfo().apply {
            this.item_id = sku.pId
            this.currency = sku.currency
            this.is_third_product = sku.isThirdProduct ?: false
        }
        // The size label flag is switched off on the group entity before the layout is built from
        // it.
        skuInfoEntity.showSizeLabel = false
        val skuLayout = ProductSkuLayout(requireContext(), it.key, skuInfoEntity.showSize, sku.charts, skuInfoEntity, productMeta) { _, _, _ ->
            sizeChartClick()
        }

        // The selection callback: a click on an ordinary value first clears any custom selection
        // in the model. The group's entry becomes the value's skuAvailable, or "" when isCheck is
        // true, then enable flags and price are recomputed.
        skuLayout.bindData(
            false,
            { skuInfo: SkuInfoValue, skuId: Pair<Int, String>, isCheck: Boolean, coverImage: String, isClick: Boolean, _ ->
                if (!skuInfo.isCustom && isClick) {
                    clearCustomInfo()
                }
                selectSkuMap[skuId] = skuInfo.skuAvailable
                if (isCheck) {
                    selectSkuMap[skuId] = ""
                }
                resetSkuStatus(selectSkuMap, sku)
                refreshData(coverImage, skuInfo, isClick, sku.qtyOrder)
            }, { sizeChartClick() }, {}
        )
        // Keyed like skuMap, so a later rebuild through setData fills the same keys.
        skuViewList!![it.key] = skuLayout
        llSkuAttr!!.addView(skuLayout)
    }

    /**
     * Applies a custom selection to the group whose name plus "_" plus the key's second part
     * equals skuTypeValue, e.g. name "Size" and key (1, "12") give "Size_12". That group's default
     * becomes index 0 and every value in it receives the same selected name, attribute string and
     * results.
     */
    private fun changeCustomSkuInfo(map: Map.Entry<Pair<Int, String>, SkuInfoEntity?>, customInfo: SkuCustomSelectInfo) {
        val skuName = map.key.second
        val skuInfo = map.value
        skuInfo?.let {
            if (TextUtils.equals("${it.name}_$skuName", customInfo.skuTypeValue)) {
                map.value?.defaultPosition = 0
                map.value?.values?.let { values ->
                    for (value in values) {
                        value.selectedName = customInfo.selectedName
                        value.selectedCustomAttr = customInfo.updateSkuValue
                        value.selectedCustomSize = customInfo.selectedResult
                        value.newSelectResult = customInfo.newSelectResult
                    }
                }
            }
        }
    }

    /**
     * Opens the page with the given title in WebViewCookiesActivity, passing a dark status bar and
     * a white title colour.
     */
    private fun openWebViewActivity(title: String, url: String) {
        Intent(activity, WebViewCookiesActivity::class.java).also {
            it.putExtra("url", url)
            it.putExtra("title", title)
            it.putExtra("extra_status_dark", true)
            it.putExtra("extra_title_bg_color", R.color.white)
            startActivity(it)
        }
    }

    private fun loadRefreshFavorite() {
        // Triggers the favourite lookup and collects its answer into the checkbox while the
        // fragment is at least STARTED.
        viewModel.fetchHasFavoriteProduct(productId)
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.hasFavoriteProduct.collect {
                    it.data?.let { checked -> refreshFavorite(checked) }
                }
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reports the complete-look area whenever the sheet is dismissed, by ivClose or any other
        // way.
        TrackHooker.judgeTraceAction(ProductAreaEnum.COMPLETE_LOOK)
    }

    /**
     * Shows the product's cover images with optional colour names and reports which cover matches
     * a selected SKU image through positionSelectCallback.
     */
    class CoverAdapter : BaseQuickAdapter<ProductItemEntity.ProductItemImage, BaseViewHolder>(R.layout.item_combine_sale_cover) {
        private var goneColorName = false
        var positionSelectCallback: (Int) -> Unit = { }
        override fun convert(holder: BaseViewHolder, item: ProductItemEntity.ProductItemImage) {
            holder.getView<AppCompatImageView>(com.ador.android.R.id.ivSkuCover).loadImageCrop(context, item.imgUrl ?: "")
            // With goneColorName the name row is always hidden; otherwise it shows the SKU name
            // and is hidden again when that name is empty.
            if (goneColorName) {
                holder.getView<TextView>(R.id.tvSkuName).visibility = View.GONE
            } else {
                holder.getView<TextView>(R.id.tvSkuName).visibility = View.VISIBLE
                holder.setText(R.id.tvSkuName, item.skuInfo?.name ?: "")
                    .setGone(R.id.tvSkuName, TextUtils.isEmpty(item.skuInfo?.name ?: ""))
            }
        }

        /**
         * Finds the first cover whose imgId appears inside the image string; a null imgId is
         * matched as "-1". E.g. image "cover_88.jpg" with imgIds ["55", "88"] gives index 1. An
         * empty image or no match does nothing.
         */
        fun notifyPosition(image: String) {
            if (TextUtils.isEmpty(image)) return
            val mPosition = data.indexOfFirst {
                image.contains(it.imgId ?: "-1")
            }
            if (mPosition < 0) return
            positionSelectCallback.invoke(mPosition)
        }

        fun getGoneColorName(): Boolean {
            return goneColorName
        }

        fun setGoneColorName(goneColorName: Boolean) {
            this.goneColorName = goneColorName
        }
    }


    fun getSkuInfoModel(): SkuInfoModel? {
        return skuInfoModel
    }

    /**
     * Only replaces the field; views are not redrawn until setData runs again.
     */
    fun setSkuInfoModel(skuInfoModel: SkuInfoModel?) {
        this.skuInfoModel = skuInfoModel
    }

    /**
     * Handles each stock response. It re-enables the button, then disables it when data is
     * missing, when stockQuantityMax is 0 or less, or when the item is discontinued or out of
     * stock. The quantity becomes stockQuantityMin clamped to at least 1, e.g. 0 gives 1 and 3
     * gives 3, and the time rows are refreshed with the new processing and ship info.
     */
    fun refreshSkuInfo(it: Resource<ProductOverseaSkuEntity?>) {
        changeSubmitViewStatus(false)
        val skuData = it.data ?: run {
            changeSubmitViewStatus(true)
            return
        }

        val skuModel = skuData.overseaSku
        stockQuantityMax = (skuModel?.stockQuantityMin ?: 1).coerceAtLeast(1)
        showSkuTime(skuData.processTime to skuData.shipInfo)
        if ((skuModel?.stockQuantityMax ?: 0) > 0
            && skuInfoModel?.itemStatusType != ProductItemEntity.ProductItemStatusType.DISCONTINUED
            && skuInfoModel?.itemStatusType != ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
        ) return
        changeSubmitViewStatus(true)
    }

    private fun refreshFavorite(collect: Boolean) {
        checkBoxFav?.isChecked = collect
        // Only the main product's state is forwarded, compared ignoring case; assigning value
        // needs the main thread, which lifecycleScope collection runs on.
        if (productId.equals(mainProductId, true)) {
            productViewModel.productHasFavoriteEvent.value = mainProductId
        }
    }

    /**
     * Override invoked with a custom selection: the sale price becomes the custom price, the
     * matching group is updated, and setData rebuilds the sheet from the changed model.
     */
    override fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        skuInfoModel?.salePrice = selectCustomInfo.price
        skuInfoModel?.let { model ->
            model.skuMap?.forEach {
                changeCustomSkuInfo(it, selectCustomInfo)
            }
            setData(model)
        }
    }

    private fun clearCustomInfo() {
        // Clears the custom size, name and attribute string of every value in every group, so a
        // later ordinary choice does not carry custom attributes into refreshData.
        skuInfoModel?.skuMap?.forEach { skuInfoEntity ->
            skuInfoEntity.value?.values?.forEach { skuInfoValue ->
                skuInfoValue.selectedCustomSize = ""
                skuInfoValue.selectedName = ""
                skuInfoValue.selectedCustomAttr = ""
            }
        }
    }

    private fun sizeChartClick() {
        // Opens the size chart page built by getProductSizeChartUrl for productId with the
        // product_size_chart block query.
        openWebViewActivity(
            getString(R.string.SizeCharts),
            getProductSizeChartUrl(productId, "?show_block=product_size_chart")
        )
    }

    companion object {
        /**
         * Builds the fragment with arguments under the keys the lazy properties read. A null
         * mainProductId is stored as null and read back as ""; itemType is only put when non-null.
         */
        fun newInstance(
            originPId: String,
            productId: String,
            edmKey: String,
            skuInfo: SkuInfoModel,
            mainProductId: String?,
            isFastAddCart: Boolean,
            position: Int = 0,
            lookTab: String = "",
            itemType: Int? = null
        ): CombineSaleSkuBottomDialogFragment {
            return bundleOf(
                "originPId" to originPId,
                "productId" to productId,
                "edmKey" to edmKey,
                "skuInfo" to skuInfo,
                "mainProductId" to mainProductId,
                "isFastAddCart" to isFastAddCart,
                "position" to position,
                "lookTab" to lookTab
            ).let {
                itemType?.let { item ->
                    it.putInt("itemType", item)
                }
                CombineSaleSkuBottomDialogFragment().apply {
                    arguments = it
                }
            }
        }
    }
}
