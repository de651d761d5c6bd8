/*
 * Shows a bottom sheet where the user picks a product's SKU values, sees the matching price and
 * processing and shipping times, and adds the chosen item to the cart. onCreateDialog inflates the
 * layout, registers observers on the activity-scoped ProductDetailViewModel, then initView calls
 * setData, which builds one ProductSkuLayout row per skuMap entry. Picking a value updates the
 * enabled state of every row and posts ProductItemPriceParams to the view model; the observers
 * then write the returned stock range, times and prices back into the shared ProductEntity and
 * call refreshData or refreshSkuPrice. The ProductEntity returned by getProductEntity is changed
 * in place throughout. Add to cart checks every row, merges the attributes, and either posts an
 * add-to-cart event or hands the params to a listener.
 */
package com.zalleren.android.business.product

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels

import com.telnedor.litbcore.glide.loadRoundCornerImage
import com.telnedor.litbcore.http.Status
import com.telnedor.litbcore.utils.formatAsHtml
import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.getScreenHeight
import com.telnedor.litbcore.utils.hideSoftInput
import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.QtyNumberAddView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportOnClickListener
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.analytics.setCtrClickEvent
import com.zalleren.android.business.cart.AbsAddToCartFragment
import com.zalleren.android.business.product.adapter.PageType
import com.zalleren.android.business.product.detail.ProductDetailActivity
import com.zalleren.android.business.product.quick.AbsQuickAddCartDialogFragment
import com.zalleren.android.business.product.quick.preview.ProductPicturePreviewActivity
import com.zalleren.android.business.product.quick.preview.ProductPreviewMediator
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.ProductItemPriceParams
import com.zalleren.android.business.product.services.ProductSkuModel
import com.zalleren.android.business.product.v1.BabyDetailImageGalleryPhotoByActivity
import com.zalleren.android.business.product.widget.ProductSkuLayout
import com.zalleren.android.business.product.widget.resetSkuEnable
import com.zalleren.android.business.web.WebViewCookiesActivity
import com.zalleren.android.business.web.WebViewCookiesParam
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductItemEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.SkuCustomSelectInfo
import com.zalleren.android.entity.product.SkuInfoEntity
import com.zalleren.android.entity.product.SkuModeType
import com.zalleren.android.entity.product.SkuTypeEnum
import com.zalleren.android.extensions.textSymbolLeftPrice
import com.zalleren.android.extensions.textSymbolPrice
import com.zalleren.android.model.BusEvent
import com.zalleren.android.model.ProductInfo
import com.zalleren.android.model.ProductPhotoItem
import com.zalleren.android.ui.view.HorizontalLineTextView
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.business.product.processingTime as productProcessingTime
import com.zalleren.android.business.product.shippingTime as productShippingTime

import org.greenrobot.eventbus.EventBus

/**
 * Relies on AbsQuickAddCartDialogFragment for the overridden hooks and on an activity-scoped view
 * model shared with the host, so results posted by the host's requests also reach this dialog's
 * observers.
 */
class SkuInfoBottomDialogFragment : AbsQuickAddCartDialogFragment() {

    /**
     * Holds the attribute rows under the same Pair key the skuMap uses. It stays null until
     * setData runs, and setData replaces it on every rebuild. createSkuLayout, refreshSkuEnable
     * and resetInputStatus dereference it with !!, so they need setData to have run first.
     */
    private var skuViewList: MutableMap<Pair<Int, String>, ProductSkuLayout>? = null
    /**
     * Holds the last non-empty cover that loadSkuImage loaded. It is the fallback product cover
     * after a pick that has no cover of its own, and the fallback skuCoverUrl when adding to cart.
     */
    private var defaultImage = ""
    private var skuClickListener: SkuDialogSkuClick? = null
    private val viewModel: ProductDetailViewModel by activityViewModels()
    /**
     * Read once from the arguments; it is "" when absent. It feeds the size chart URL, the price
     * and attr requests, and the add-to-cart params.
     */
    private val productId: String by lazy {
        arguments?.getString("productId") ?: ""
    }
    /**
     * Forwarded unchanged as discountKey in ProductAddCartParams.
     */
    private val edmKey: String by lazy {
        arguments?.getString("edmKey") ?: ""
    }
    /**
     * Used only for the AOQ click report that initView builds.
     */
    private val mainProductId: String by lazy {
        arguments?.getString("mainProductId") ?: ""
    }
    /**
     * Holds the image of the last picked SKU value. When it is non-empty, fetchAddToCart posts it
     * as skuCoverUrl instead of defaultImage.
     */
    private var skuCoverImage: String = ""
    /**
     * Assigned in onCreateDialog; every findViewById in this class goes through it, so none of
     * them may run before the dialog is created.
     */
    lateinit var contentView: View
    private val isFastAddCart: Boolean by lazy {
        arguments?.getBoolean("isFastAddCart") ?: false
    }
    /**
     * The product serialized by newInstance. It is used only when isFastAddCart is true, and it
     * then takes precedence over the host's product.
     */
    private val quickProductInfo: ProductEntity? by lazy {
        arguments?.getSerializable("quickProductInfo") as ProductEntity?
    }
    /**
     * Called with the server result each time the shared add-to-cart resource reports success.
     */
    var addCartListener: ((addCartResult: ProductAddCartEntity) -> Unit)? = null
    /**
     * Receives the built params instead of the view model when in fast-add mode without
     * quickProductInfo.
     */
    private var fastToCartListener: ((productAddCartParams: ProductAddCartParams) -> Unit)? = null
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mWindow: Window? = null
    var behavior: BottomSheetBehavior<View>? = null
    /**
     * Inflates the layout without a parent so that it becomes the dialog's own content. The
     * observers are registered before initView, because initView can already post price and
     * attribute requests through fetchSkuItemInfo.
     */
    @SuppressLint("InflateParams")
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)

        contentView = LayoutInflater.from(context).inflate(R.layout.fragment_sku_info, null)
        dialog.setContentView(contentView)
        mWindow = getDialog()?.window
        skuDialogLiveDataObserver()
        initView()

        return dialog
    }

    /**
     * The product shown here: the quick add-cart product, else the one of the hosting
     * activity or parent fragment.
     */
    private fun getProductEntity(): ProductEntity? {
        // In fast-add mode the product passed in the arguments wins over anything the host offers.
        if (isFastAddCart && quickProductInfo != null) {
            return quickProductInfo
        }
        // The host is looked up on every call, and the activity is asked before the parent
        // fragment. Callers therefore mutate the host's own ProductEntity instance, not a copy.
        val dialog: IProductSkuDialog? = if (activity is IProductSkuDialog) {
            activity as? IProductSkuDialog
        } else if (parentFragment is IProductSkuDialog) {
            parentFragment as? AbsAddToCartFragment
        } else {
            null
        }
        return dialog?.getProductInfo()
    }

    /**
     * Sends the size chart click report, then opens the product's size chart page in the cookie
     * web view, with the block query appended to the URL.
     */
    internal fun sizeChartClick() {
        ReportUtils.sendReportEvent(ReportUtils.createSizeChartEvent(), ECtrLogAction.CLICK)

        val title = getString(R.string.SizeCharts)
        openWebViewActivity(
            title, getProductSizeChartUrl(
                productId, "?show_block=product_size_chart"
            )
        )
    }

    /**
     * The title colour is passed as a resource id rather than a resolved colour, and the cookie
     * parameter list is sent as a serializable ArrayList extra.
     */
    private fun openWebViewActivity(title: String, url: String?) {
        val intent = Intent(activity, WebViewCookiesActivity::class.java)
        intent.putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("extra_status_dark", true)
        intent.putExtra("extra_title_bg_color", R.color.white)
        val paramsList = arrayListOf(WebViewCookiesParam("J1154494", "B"))
        intent.putExtra("web_cookies_param", paramsList)
        startActivity(intent)
    }

    /**
     * Builds the initial UI in this order: button state, close button, the attribute rows and
     * prices, then click reporting, then the first price and attribute fetch.
     */
    private fun initView() {
        // Passing false still ends disabled when the item status is discontinued or out of stock,
        // because changeSubmitViewStatus forces it.
        changeSubmitViewStatus(false)

        // Closing through the icon saves the typed input values before the dismiss, the same as a
        // swipe-away or a cancel.
        contentView.findViewById<AppCompatImageView>(R.id.ivClose)?.setOnClickListener {
            handleDismiss()
            dismissAllowingStateLoss()
        }
        setData()

        // The report payload depends on the host. The picture preview uses the mediator's product
        // id, and every other host gets an AOQ event tagged with the entity "aoq_sku_cart".
        val p = if (activity is ProductPicturePreviewActivity) {
            val productId = ProductPreviewMediator.productId
            ReportUtils.createDetailImageAddCart("cartpopup_addtocart", productId ?: "")
        } else {
            ReportUtils.createAOQ(
                null,
                mainProductId,
                null,
                productId
            ).apply { entity = "aoq_sku_cart" }
        }
        contentView.findViewById<AppCompatButton>(R.id.btnAddCart)?.setCtrClickEvent(
            p
        )
        // Nothing happens on click when no product can be resolved; all validation happens in
        // addToCart.
        contentView.findViewById<Button>(R.id.btnAddCart)?.setOnClickListener(object :
            ReportOnClickListener() {
            override fun onClick(v: View?) {
                super.onClick(v)
                val productEntity = getProductEntity()
                if (productEntity != null) {
                    addToCart()
                }
            }
        })
        // Posts requests only if the default positions already select every SELECT row.
        fetchSkuItemInfo()
    }

    /**
     * Wires three observers: the SKU attribute info, which drives the stock range and times; the
     * item price; and the add-to-cart result. Only SUCCESS and ERROR are handled; other statuses
     * are ignored.
     */
    private fun skuDialogLiveDataObserver() {
        viewModel.productSkuAttrInfoResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    val skuAttrData = it?.data
                    getProductEntity()?.let {
                        // A missing overseas SKU block gives a range of 1 to 1.
                        val min = skuAttrData?.overseaSku?.stockQuantityMin ?: 1
                        val max = skuAttrData?.overseaSku?.stockQuantityMax ?: 1
                        it.qtyOrder = Pair(min, max)
                    }
                    // Raises the default quantity to at least the stock minimum. For example, a
                    // default of 1 with a minimum of 3 becomes 3, and a default of 5 stays 5.
                    val defaultAddCartQty = getProductEntity()?.defaultAddCartQty ?: 1
                    val stockQuantityMin = getProductEntity()?.qtyOrder?.first ?: 1
                    getProductEntity()?.defaultAddCartQty = maxOf(defaultAddCartQty, stockQuantityMin)
                    val skuModel = getProductEntity()?.skuModel
                    // With no SKU groups the label is the literal "1"; otherwise it is the joined
                    // titles of the selected values.
                    skuModel?.colorSizeLabel = if (skuModel?.skuMap.isNullOrEmpty()) {
                        "1"
                    } else {
                        skuModel?.selectSkuTitles
                    }
                    skuModel?.shippingInfo = skuAttrData?.shipInfo
                    // Counts only the SELECT-mode groups, because INPUT groups never count as
                    // selections. For example, two SELECT groups with one pick give the no-SKU
                    // tip, and two with two picks give the formatted processing days.
                    val skuMapSize = skuModel?.skuMap?.values?.filter {
                        it?.modeType == SkuModeType.SELECT
                    }?.size
                    val selectSkuSize = skuModel?.selectSkus?.size
                    skuModel?.shipProcessTime =
                        if (skuMapSize == selectSkuSize) {
                            val processTime = skuAttrData?.processTime
                            val item = getProductEntity()
                            context?.let { context ->
                                val days = context.getString(R.string.business_days)
                                val processingTime = context.getString(R.string.ProcessingTime)
                                var shipProcessTime = item?.shipProcessTime
                                // Pre-sale is detected only by progressTime being exactly the
                                // string "1".
                                val isPreSale = TextUtils.equals(processTime?.progressTime, "1")
                                // For items whose process type is PRE_SALE, or when the response
                                // has no progressTime, the item's existing shipProcessTime is kept
                                // unchanged.
                                if (item?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE && processTime?.progressTime != null) {
                                    val selectTypeSize = item?.skuModel?.skuMap?.count {
                                        it.value?.modeType == SkuModeType.SELECT
                                    }
                                    val selectedSize = item?.skuModel?.selectSkus?.size
                                    shipProcessTime = if (selectTypeSize != selectedSize) {
                                        val tip = context.getString(R.string.shipping_time_no_sku_tip)
                                        "$processingTime <font color='#333333'>$tip</font>"
                                    } else {
                                        processingTime.productProcessingTime(
                                            "${processTime.progressTime} $days",
                                            isPreSale
                                        )
                                    }
                                }
                                // A null context or a null time both end as an empty string rather
                                // than null.
                                shipProcessTime ?: ""
                            } ?: ""
                        } else {
                            // The text is built only when a context exists; otherwise
                            // shipProcessTime becomes null.
                            context?.let { context ->
                                val processingTime = context.getString(R.string.ProcessingTime)
                                val noSkuTip = context.getString(R.string.shipping_time_no_sku_tip)
                                "$processingTime <font color='#333333'>$noSkuTip</font>"
                            }

                        }
                    skuModel?.shippingMethodTitle = skuAttrData?.shipInfo?.shippingMethodTitle ?: ""
                    skuModel?.processTimeInfo = skuAttrData?.processTime
                    // Passes the entity's own skuModel, so refreshData re-renders from the fields
                    // just written above.
                    refreshData(getProductEntity()?.skuModel)
                }

                Status.ERROR -> {
                    // A failed attribute lookup disables the button and shows the out-of-stock
                    // label.
                    changeSubmitViewStatus(true)
                }

                else -> {
                }
            }
        }
        viewModel.productSkuItemPriceResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    val priceEntity = it?.data
                    // Starts from the product's current prices, so a field missing from the
                    // response leaves that price unchanged.
                    var salePrice = getProductEntity()?.salePrice
                    var originPrice = getProductEntity()?.originPrice
                    // Promoted products take promotionalPrice as the sale price; all other
                    // products take price.
                    if (getProductEntity()?.isPromotions == true) {
                        priceEntity?.promotionalPrice?.let {
                            salePrice = it.toDouble()
                        }
                    } else {
                        priceEntity?.price?.let {
                            salePrice = it.toDouble()
                        }
                    }
                    // The listing price only ever raises the crossed-out price. For example, an
                    // origin of 20 with a listing of 25 shows 25, while a listing of 15 keeps 20.
                    priceEntity?.listingPrice?.let {
                        val price = it.toDouble()
                        if (price > (originPrice ?: 0.0)) {
                            originPrice = price
                        }
                    }
                    refreshSkuPrice(
                        priceEntity?.currency,
                        salePrice,
                        originPrice
                    )
                }

                else -> {
                }
            }
        }
        // The listener fires only when the result carries data; an error shows a toast and leaves
        // the dialog open.
        viewModel.productAddToCartResource.observe(this) {
            when (it?.status) {
                Status.SUCCESS -> {
                    it?.data?.let {
                        addCartListener?.invoke(it)
                    }
                }

                Status.ERROR -> {
                    toast(getString(R.string.product_detail_failed_to_add_to_cart))
                }

                else -> {
                }
            }
        }
    }

    /**
     * The incoming flag can only be forced to true here, never to false. A discontinued or
     * out-of-stock status also clears and hides both time rows.
     */
    override fun changeSubmitViewStatus(disabled: Boolean) {
        var disable = disabled
        val isProductOff =
            getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED
        val isAddCartOff =
            getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK
        if (isProductOff || isAddCartOff) {
            contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime)?.text = ""
            contentView.findViewById<AppCompatTextView>(R.id.tvShippingTime)?.text = ""
            processShippingTimeGone()
            disable = true
        }
        val submitBtn = contentView.findViewById<Button>(R.id.btnAddCart)
        submitBtn?.isEnabled = !disable
        submitBtn?.isClickable = !disable
        // A disabled button reads "Out of stock" and an enabled one reads "Add to cart"; the label
        // row is visible only while disabled.
        submitBtn?.text =
            getString(
                if (disable) {
                    R.string.OutOfStock
                } else {
                    R.string.ADDTOCART
                }
            )
        contentView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)?.visibility =
            if (disable) View.VISIBLE else View.GONE

        // Runs last so it overrides the above. An unreachable product always shows the cannot-ship
        // text and a disabled button that still reads "Add to cart".
        if (getProductEntity()?.isReachable == false) {
            contentView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)?.visibility = View.VISIBLE
            contentView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)?.text = getString(R.string.can_not_ship_to_country)
            submitBtn?.isEnabled = false
            submitBtn?.isClickable = false
            submitBtn?.text = getString(R.string.AddToCart)
        }
    }

    /**
     * Returns early when the rows are not built yet. It posts both requests with identical params,
     * and only when the selection count equals the number of SELECT rows and is above zero.
     */
    fun fetchSkuItemInfo() {
        val layouts = skuViewList?.values ?: return
        val size = layouts.filter {
            it.getSkuMode() == SkuModeType.SELECT
        }.size
        val selectSkus = getProductEntity()?.skuModel?.selectSkus ?: arrayListOf()
        if (size == selectSkus.size && selectSkus.isNotEmpty()) {
            val attrList = mutableMapOf<String, String>()
            // Each selection contributes its attribute pairs, and a later value with the same key
            // overwrites an earlier one.
            selectSkus.forEach {
                attrList.putAll(it.mapperSkuAttr())
            }
            val params = ProductItemPriceParams(
                productId,
                attrList
            )
            viewModel.productSkuAttrInfoEvent.value = params
            viewModel.productSkuItemPriceEvent.value = params
        }
    }

    /**
     * The show report for the picture preview is sent at creation, matching the click report that
     * initView wires up.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(
            STYLE_NORMAL,
            R.style.CustomBottomSheetDialogTheme
        )
        if (activity is ProductPicturePreviewActivity) {
            val productId = ProductPreviewMediator.productId
            ReportUtils.sendReportEvent(
                ReportUtils.createDetailImageAddCart("cartpopup_addtocart", productId ?: ""), ECtrLogAction.SHOW
            )
        }
    }


    /**
     * Caps the sheet at four fifths of the screen height. Integer division comes first, so a 2340
     * px screen gives 468 × 4 = 1872 px.
     */
    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        setMaxHeight(requireContext().getScreenHeight() / 5 * 4)
    }

    /**
     * Re-renders everything that depends on the current selection: the cover, the titles, the
     * quantity bounds, the button state and the times. A non-null model replaces the entity's
     * skuModel first.
     */
    override fun refreshData(newSkuModel: ProductSkuModel?) {
        newSkuModel?.let {
            getProductEntity()?.skuModel = it
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvSkuInfo1)?.text = "Please Select"
        // The first selected value's image wins; the product cover is the fallback, and
        // loadSkuImage ignores an empty result.
        var coverImage = getProductEntity()?.skuModel?.selectSkus?.getOrNull(0)?.showSkuValueImage ?: ""
        if (TextUtils.isEmpty(coverImage)) {
            coverImage = getProductEntity()?.coverImage ?: ""
        }

        loadSkuImage(coverImage)

        contentView.findViewById<AppCompatTextView>(R.id.tvSkuInfo1)?.apply {
            text = getProductEntity()?.skuModel?.selectSkuTitles ?: ""
            val selectTitle = getProductEntity()?.skuModel?.selectSkuTitles
            visibility = if (TextUtils.isEmpty(selectTitle)) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
        contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.setNumber(1)
        // When qtyOrder is not set, both bounds count as 0, and the button then ends disabled by
        // the check at the end of this method.
        val stockQuantityMax = getProductEntity()?.qtyOrder?.second ?: 0
        val stockQuantityMin = getProductEntity()?.qtyOrder?.first ?: 0

        // With rows present, the button is disabled when any row has values and all of them are
        // disabled. An empty row never disables it. Without rows, stock alone decides.
        if (skuViewList.isNullOrEmpty().not()) {
            // disabled when some sku group has values and none of them is selectable
            val disable = skuViewList?.values?.any { layout ->
                val adapter = layout.skuAdapter
                adapter?.let {
                    val data = it.data
                    data.isNotEmpty() && data.all { !it.enable }
                } ?: false
            } ?: false
            changeSubmitViewStatus(disable)
        } else {
            changeSubmitViewStatus(stockQuantityMax <= 0)
        }

        val orderMax = getProductEntity()?.productItem?.qtyOrderMax ?: 0
        // A non-positive order maximum is treated as 1. The upper bound is the larger of this and
        // the stock minimum: min 3 with max 0 gives 3 to 3, and min 1 with max 10 gives 1 to 10.
        val pMax = if (orderMax > 0) {
            orderMax
        } else {
            1
        }
        contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.setMaxNumber(
            stockQuantityMin,
            if (stockQuantityMin > pMax) {
                stockQuantityMin
            } else {
                pMax
            }
        )

        // Prefers the default add-cart quantity, which the attribute observer has already raised
        // to the minimum, over the plain stock minimum.
        if (getProductEntity()?.defaultAddCartQty != null) {
            contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.setNumber(
                getProductEntity()?.defaultAddCartQty ?: 1
            )
        } else {
            contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.setNumber(stockQuantityMin)
        }
        showSkuTime(
            Pair(
                getProductEntity()?.skuModel?.processTimeInfo,
                getProductEntity()?.skuModel?.shippingInfo
            )
        )

        // A stock maximum of 0 or less, or a discontinued or out-of-stock status, disables the
        // button even if the row check above enabled it.
        if (stockQuantityMax > 0) {
            if (getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.DISCONTINUED) {
                changeSubmitViewStatus(true)
            } else if (getProductEntity()?.skuModel?.itemStatusType == ProductItemEntity.ProductItemStatusType.OUTOFSTOCK) {
                changeSubmitViewStatus(true)
            }
        } else {
            changeSubmitViewStatus(true)
        }
        // The quantity row and the title row end hidden whatever was set above; the qty view still
        // holds the number that fetchAddToCart reads.
        contentView.findViewById<RelativeLayout>(R.id.rlQty).visibility = View.GONE
        contentView.findViewById<AppCompatTextView>(R.id.tvSkuInfo1).visibility = View.GONE
    }

    /**
     * Rebuilds the whole dialog body from the product: cover, prices and every attribute row. It
     * is a no-op when no product resolves, and it runs again from refreshCustomSku.
     */
    fun setData() {
        if (getProductEntity() == null) return
        val coverImage = getProductEntity()?.coverImage ?: ""
        loadSkuImage(coverImage)
        contentView.findViewById<AppCompatTextView>(R.id.tvSkuSalePrice)?.textSymbolLeftPrice(
            getProductEntity()?.currency,
            getProductEntity()?.salePrice ?: 0.0
        )
        contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)?.textSymbolPrice(
            getProductEntity()?.currency,
            getProductEntity()?.originPrice ?: 0.0
        )
        // Hides the crossed-out price when it equals the sale price, including when both are null.
        contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)?.visibility =
            if (getProductEntity()?.salePrice == getProductEntity()?.originPrice) {
                View.GONE
            } else {
                View.VISIBLE
            }

        val parent = contentView.findViewById<LinearLayout>(R.id.llSkuAttr)
        // Rows are discarded and recreated, so any earlier ProductSkuLayout instances and their
        // adapters are dropped.
        parent?.removeAllViews()
        skuViewList = mutableMapOf()
        val selectSkuMap = mutableMapOf<Pair<Int, String>, String>()
        getProductEntity()?.skuModel?.skuMap?.forEach { entry ->
            val defaultPosition = entry.value?.defaultPosition
            // Seeds each group with the skuAvailable of its default value, or "" when there is no
            // default. refreshSkuEnable reads "" as nothing picked.
            selectSkuMap[entry.key] = defaultPosition?.let {
                entry.value?.values?.getOrNull(it)?.skuAvailable
            } ?: ""
            entry.value?.let {
                createSkuLayout(
                    selectSkuMap,
                    entry,
                    it
                )
            }
        }

        val sizes = getProductEntity()?.skuModel?.skuMap?.filter {
            it.key.first == SkuTypeEnum.SIZE.type
        }?.values?.firstOrNull()
        val defaultPositions = if (sizes != null && !sizes.values.isNullOrEmpty()) {
            sizes.defaultPosition?.let { sizes.values!!.getOrNull(it) }
        } else {
            null
        }
        // Applies enablement to the new rows before refreshData, because refreshData reads each
        // adapter's enable flags to decide the button state.
        refreshSkuEnable(selectSkuMap, getProductEntity())
        refreshData()
    }

    /**
     * Creates one attribute row, wires its selection, input-save and image callbacks, and
     * registers it in skuViewList and in the attribute container.
     */
    private fun createSkuLayout(
        selectSkuMap: MutableMap<Pair<Int, String>, String>,
        it: Map.Entry<Pair<Int, String>, SkuInfoEntity?>,
        skuInfoEntity: SkuInfoEntity
    ) {

        val productEntity = getProductEntity()

        // Product info for the row's own reporting; the third-party flag is false when unknown.
        val params = ProductInfo().apply {
            item_id = productEntity?.pId ?: ""
            currency = getProductEntity()?.currency ?: ""
            is_third_product = getProductEntity()?.isThirdProduct == true
        }
        skuInfoEntity.showSizeLabel = skuInfoEntity.showSize

        val skuLayout = ProductSkuLayout(
            requireContext(),
            it.key,
            skuInfoEntity.showSize,
            getProductEntity()?.skuModel?.charts,
            skuInfoEntity,
            params
        ) { _, _, _ ->
            sizeChartClick()
        }

        // The row is told its page type: DETAIL inside ProductDetailActivity, UNKNOWN in every
        // other host.
        skuLayout.fromType =
            if (activity is ProductDetailActivity) PageType.DETAIL else PageType.UNKNOWN

        skuLayout.bindData(
            false,
            { skuInfoValue, skuPair, isContinue, skuCoverImage, isClickNotApplySku, skuImage ->
                if (skuInfoValue.isCustom.not() && isClickNotApplySku) {
                    clearCustomInfo()
                }
                selectSkuMap[skuPair] = skuInfoValue.skuAvailable
                // A continue click stores blank for this group, so it stops constraining the other
                // groups' enablement.
                if (isContinue) {
                    selectSkuMap[skuPair] = ""
                }
                refreshSkuEnable(selectSkuMap, getProductEntity())
                // Collects the currently selected value of every row, skipping rows with nothing
                // picked, to realign the model's default positions.
                val currentSelected =
                    skuViewList!!.values.filter { it.skuAdapter?.selectSkuValue() != null }.map { it.skuAdapter?.selectSkuValue()!! }.toMutableList()
                // A value cover replaces both the field and the product cover. A plain SKU image
                // only updates the field, and the product cover falls back to defaultImage.
                if (skuCoverImage.isNotEmpty()) {
                    this@SkuInfoBottomDialogFragment.skuCoverImage = skuCoverImage
                    getProductEntity()?.coverImage = skuCoverImage
                } else {
                    if (!skuImage.isNullOrEmpty()) {
                        this@SkuInfoBottomDialogFragment.skuCoverImage = skuImage
                        getProductEntity()?.coverImage = defaultImage
                    } else {
                        getProductEntity()?.coverImage = defaultImage
                    }
                }
                getProductEntity()?.skuModel?.refreshSkuDefaultPosition(currentSelected)
                // Under a parent-fragment host, the merged attributes are cached on the product,
                // and addToCart later prefers them over the view model's last request.
                if (parentFragment is IProductSkuDialog) {
                    val pickedAttr = mutableMapOf<String, String>()
                    getProductEntity()?.skuModel?.selectSkus?.forEach { pickedAttr.putAll(it.mapperSkuAttr()) }
                    getProductEntity()?.cartFastAddCartSkuAttr = ProductItemPriceParams(productId, pickedAttr).attr
                }
                skuClickListener?.onClick(skuInfoValue)

                // The picture preview host requests the price on every pick but requests attribute
                // info only once every SELECT group is chosen. With no selections it returns
                // before refreshData.
                if (activity is ProductPicturePreviewActivity) {
                    val values = getProductEntity()?.skuModel?.selectSkus ?: arrayListOf()
                    if (values.isEmpty()) {
                        return@bindData
                    }
                    val attrList = mutableMapOf<String, String>()
                    values.forEach {
                        attrList.putAll(it.mapperSkuAttr())
                    }
                    val productId = getProductEntity()?.pId ?: ""
                    val param = ProductItemPriceParams(productId, attrList)
                    val skuValuesSize = getProductEntity()?.skuModel?.skuMap?.values?.filter {
                        it?.modeType == SkuModeType.SELECT
                    }?.size
                    val selectSkusSize = getProductEntity()?.skuModel?.selectSkus?.size
                    if (skuValuesSize == selectSkusSize) {
                        viewModel.productSkuAttrInfoEvent.value = param
                    }
                    viewModel.productSkuItemPriceEvent.value = param
                }
                refreshData()
            },
            {
                saveAllInputValue()
            },
            { skuImage ->
                skuCoverImage = skuImage
            })

        // Uses the same key as the skuMap entry, so each group maps to exactly one row.
        skuViewList!![it.key] = skuLayout
        contentView.findViewById<LinearLayout>(R.id.llSkuAttr)?.addView(skuLayout)
    }

    /**
     * Saves the typed text of each INPUT row, then broadcasts the product on the bus so that other
     * screens can refresh their input values.
     */
    private fun saveAllInputValue() {
        val layouts = skuViewList?.values ?: return
        layouts.filter {
            it.getSkuMode() == SkuModeType.INPUT
        }.onEach {
            it.saveInputValue()
        }
        EventBus.getDefault().post(BusEvent("BUS_REFRESH_TILE_SKU_INPUT").apply {
            data = getProductEntity()
        })

    }

    override fun skuFastToCartListener(listener: ((productAddCartParams: ProductAddCartParams) -> Unit)) {
        this.fastToCartListener = listener
    }

    /**
     * A null price leaves its text as it was, but visibility compares the raw arguments, so a sale
     * price of 10 with a null origin still shows the old crossed-out text.
     */
    override fun refreshSkuPrice(currency: String?, salePrice: Double?, originPrice: Double?) {
        salePrice?.let {
            contentView.findViewById<AppCompatTextView>(R.id.tvSkuSalePrice)?.textSymbolLeftPrice(
                currency,
                it
            )
        }
        originPrice?.let {
            contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)?.textSymbolPrice(
                currency,
                it
            )
        }
        contentView.findViewById<HorizontalLineTextView>(R.id.tvSkuOriginPrice)?.visibility =
            if (salePrice == originPrice) {
                View.GONE
            } else {
                View.VISIBLE
            }
    }

    /**
     * Returns without an activity or with an empty URL. Otherwise it records the URL as
     * defaultImage before loading it with 6 dp corners.
     */
    private fun loadSkuImage(coverImage: String) {
        val context = activity ?: return
        if (TextUtils.isEmpty(coverImage)) {
            return
        }
        this.defaultImage = coverImage
        val image = contentView.findViewById<AppCompatImageView?>(R.id.ivSkuCover)
        image?.let {
            it.loadRoundCornerImage(context, coverImage, 6.getDp())
        }
    }

    /**
     * Ignores non-positive heights. The cast needs the material bottom sheet view to exist
     * already, so this must run after super.setupDialog.
     */
    private fun setMaxHeight(height: Int) {
        if (height <= 0) {
            return
        }
        val bottomSheet = dialog?.findViewById<View?>(R.id.design_bottom_sheet) as View
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = height
        bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        mBottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Peek height equals the full height, so the sheet opens fully expanded and never rests
        // half open.
        mBottomSheetBehavior?.peekHeight = height
        mBottomSheetBehavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // A swipe to hidden saves the inputs and dismisses, the same as the close icon.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    handleDismiss()
                    dismissAllowingStateLoss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
        mWindow?.setGravity(Gravity.BOTTOM)
    }

    /**
     * With no rows the item is added with no attributes. Otherwise every non-input row needs a
     * selection and every input row needs text; the missing selection names are gathered for the
     * toast.
     */
    private fun addToCart() {
        if (!skuViewList.isNullOrEmpty()) {
            val layouts = skuViewList!!.values
            val list = mutableListOf<String>()
            val normalSkuPass = layouts.filter { it.getSkuMode() != SkuModeType.INPUT }.all { it.skuAdapter?.selectSkuValue() != null }
            val inputSkuPass = layouts.filter { it.getSkuMode() == SkuModeType.INPUT }.all { !TextUtils.isEmpty(it.getInputAttr().second) }
            layouts.filter {
                it.getSkuMode() != SkuModeType.INPUT
            }.onEach {
                if (it.skuAdapter?.selectSkuValue() == null) {
                    list.add(it.getAttrName())
                }
            }
            // Saves and marks the inputs before the pass check, so empty fields show their error
            // even when the add is refused.
            saveAllInputValue()
            resetInputStatus()
            if (normalSkuPass && inputSkuPass) {
                var isInput = false
                val attr = mutableMapOf<String, String>()
                for (layout in layouts) {
                    // Input values are keyed by the string form of the first part of getInputAttr.
                    if (layout.getSkuMode() == SkuModeType.INPUT) {
                        val param = layout.getInputAttr()
                        attr[param.first.toString()] = param.second
                        isInput = true
                    }
                }

                // The attribute source is chosen in this order: the cached fast-add attributes
                // under a parent-fragment host, then the view model's last attribute request, then
                // the merged current selections. Entries with the same key overwrite the input
                // values.
                var skuAttrList: Map<String, String> =
                    viewModel.productSkuAttrInfoEvent.value?.attr ?: mutableMapOf()
                if (parentFragment is IProductSkuDialog) {
                    skuAttrList = getProductEntity()?.cartFastAddCartSkuAttr?.toMutableMap() ?: mutableMapOf()
                }
                if (skuAttrList.isNotEmpty()) {
                    attr.putAll(skuAttrList)
                } else {
                    val selectSkus = getProductEntity()?.skuModel?.selectSkus ?: arrayListOf()
                    selectSkus.forEach {
                        attr.putAll(it.mapperSkuAttr())
                    }
                }
                if (isInput) {
                    EventBus.getDefault().post(BusEvent("BUS_REFRESH_TILE_SKU_INPUT"))
                }
                fetchAddToCart(attr)
            } else {
                // A failure that comes only from empty inputs shows no toast; the input error
                // styling is the only feedback.
                if (!normalSkuPass) {
                    ToastUtil.showToast(getString(R.string.please_choose_s, list.joinToString(",")))
                }
            }
        } else {
            fetchAddToCart(mutableMapOf())
        }
    }

    /**
     * Refuses with an out-of-stock toast when the qty view's limit is below 1. The quantity
     * defaults to 1 when the view is missing.
     */
    private fun fetchAddToCart(skuAttr: MutableMap<String, String>) {
        val number = contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.limitMaxNumber
            ?: 0
        if (number >= 1) {
            val type = quickProductInfo.itemType()
            val quantity = contentView.findViewById<QtyNumberAddView>(R.id.qtyView)?.number ?: 1
            val param = ProductAddCartParams(
                productId,
                skuAttr,
                quantity,
                addType = 0,
                groupBuyId = 0,
                needSubTotalFreeGift = true,
                discountKey = edmKey,
                cartItemType = type?.cartItemType
            )
            // Publishes the cover for the added item, preferring the last picked SKU image.
            viewModel.skuCoverUrl.value = skuCoverImage.ifEmpty { defaultImage }
            // Routing: the regular and fast-add-with-product cases post to the view model, and a
            // fast add without a product hands the params to fastToCartListener. If that listener
            // is unset, nothing is sent.
            if (isFastAddCart) {
                if (this.quickProductInfo != null) {
                    viewModel.productAddToCartEvent.value = param
                } else {
                    fastToCartListener?.invoke(param)
                }
            } else {
                viewModel.productAddToCartEvent.value = param
            }
        } else {
            ToastUtil.showToast(getString(R.string.OutOfStock))
        }
    }

    /**
     * Hides both time rows and gives the out-of-stock label 12 dp of bottom padding in their
     * place.
     */
    private fun processShippingTimeGone() {
        (contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime))?.visibility = View.GONE
        contentView.findViewById<AppCompatTextView>(R.id.tvShippingTime)?.visibility = View.GONE
        contentView.findViewById<AppCompatTextView>(R.id.tvOutOfStock)?.setPadding(0, 0, 0, 12.getDp())
    }

    /**
     * Fills in the processing-time and shipping-time rows from the attribute info; each call makes
     * both rows visible again first.
     */
    private fun showSkuTime(skuInfo: Pair<ProductOverseaSkuEntity.ProcessTime?, ProductOverseaSkuEntity.ShipInfo?>) {
        contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime)?.visibility =
            View.VISIBLE
        contentView.findViewById<AppCompatTextView>(R.id.tvShippingTime)?.visibility =
            View.VISIBLE
        val businessDays = getString(R.string.business_days)
        val noSkuTip = getString(R.string.shipping_time_no_sku_tip)
        val priceProcessingTime = skuInfo.first
        val shippingTime = skuInfo.second

        val shipProcessTimeS =
            getString(R.string.ShippingTime) + ":"

        val isPreSaleNumber =
            TextUtils.equals(priceProcessingTime?.progressTime?.toString(), "1")
        val item = getProductEntity()
        val days = businessDays
        val processingTime = getString(R.string.ProcessingTime)
        var shipProcessTime1 = item?.shipProcessTime
        val isPreSaleNumber1 =
            TextUtils.equals(priceProcessingTime?.progressTime?.toString(), "1")
        var sTip = ""
        // Builds the processing text the same way as the attribute observer: the no-SKU tip until
        // every SELECT group is picked, else "<days> business days". PRE_SALE items and a missing
        // progressTime keep the item's stored text.
        if (item?.skuModel?.processTimeType != ProductSkuModel.ProcessTimeType.PRE_SALE && priceProcessingTime?.progressTime != null) {
            val skuMapSize = item?.skuModel?.skuMap?.count {
                it.value?.modeType == SkuModeType.SELECT
            }
            val selectSkuSize = item?.skuModel?.selectSkus?.size
            shipProcessTime1 = if (skuMapSize != selectSkuSize) {
                "$processingTime <font color='#333333'>$noSkuTip</font>"
            } else {
                processingTime.productProcessingTime(
                    "${priceProcessingTime?.progressTime.toString()} $days",
                    isPreSaleNumber1
                )
            }
        }

        shipProcessTime1 = shipProcessTime1 ?: ""
        contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime)?.text = shipProcessTime1.formatAsHtml()
        // Uses the first two non-empty group names, so groups named Color, Size and Length give
        // the tip label "Color/Size".
        val skuNames = getProductEntity()?.skuModel?.skuMap?.values?.filter { it?.name.isNullOrEmpty().not() }?.map { it?.name ?: "" }
        sTip = skuNames?.take(2)?.joinToString("/") ?: ""
        if ((getProductEntity()?.skuModel?.skuTipList?.size
                ?: 0) > 0 && !TextUtils.isEmpty(priceProcessingTime?.progressTime?.toString())
        ) {
            // The tips are attached only when the tip list is non-empty, progressTime is present
            // and every group, input groups included, has a selection.
            if (getProductEntity()?.skuModel?.skuMap?.size == getProductEntity()?.skuModel?.selectSkus?.size) {
                contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime)?.let { v ->
                    v.showProcessTips(
                        shipProcessTime1.formatAsHtml(),
                        sTip,
                        if (isPreSaleNumber) {
                            (getProductEntity()?.skuModel?.skuTipList?.size
                                ?: 0) > 0
                        } else {
                            false
                        }
                    )
                }
                contentView.findViewById<AppCompatTextView>(R.id.tvProcessingTime)?.setOnClickListener {
                    if (isPreSaleNumber && (getProductEntity()?.skuModel?.skuTipList?.size ?: 0) < 0) {
                        return@setOnClickListener
                    }
                    // The click publishes the group names and the tip list through the view model
                    // for the host to show.
                    viewModel.skuProcessTimeEvent.postValue(
                        Pair(skuNames.orEmpty(), getProductEntity()?.skuModel?.skuTipList ?: arrayListOf())
                    )
                }
            }
        }

        // A missing shipping time is treated as "1", and a value of exactly "1" turns on the
        // shipping formatter's flag. With no ship info at all, the row shows the no-SKU tip.
        val nowShippingTime = shippingTime?.shippingTime ?: "1"
        val time = "$nowShippingTime $businessDays"
        val shipTime = if (shippingTime != null) {
            // Also writes the method title back to the model, so later renders reuse it.
            getProductEntity()?.skuModel?.shippingMethodTitle = shippingTime.shippingMethodTitle ?: ""
            shipProcessTimeS.productShippingTime(time, getProductEntity()?.skuModel?.shippingMethodTitle ?: "", TextUtils.equals(nowShippingTime, "1"))
        } else {
            shipProcessTimeS.productShippingTime(noSkuTip, "", false)
        }
        contentView.findViewById<AppCompatTextView>(R.id.tvShippingTime)?.text = shipTime.formatAsHtml()

        // An unreachable product hides both time rows whatever was filled in above.
        if (getProductEntity()?.isReachable == false) {// 不可达
            processShippingTimeGone()
        }
    }

    /**
     * Saves input values only when rows exist, so it is harmless before setData.
     */
    private fun handleDismiss() {
        if (!skuViewList.isNullOrEmpty()) {
            saveAllInputValue()
        }
    }

    /**
     * Covers back-press and outside-touch cancels, which do not go through the close icon.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        handleDismiss()
    }

    /**
     * Opens the photo gallery at the given index with the video flag set to false.
     */
    private fun imageGallery(imageList: ArrayList<ProductPhotoItem>, position: Int) {
        val intent = Intent(
            context, BabyDetailImageGalleryPhotoByActivity::class.java
        )
        intent.putExtra(
            "product_photo_list", imageList
        )
        intent.putExtra("product_photo_list_index", position)
        intent.putExtra("product_has_video", false)

        startActivity(intent)
    }

    /**
     * Lets resetSkuEnable compute enablement from the current picks. When every group is blank,
     * including an empty map, all values are enabled again. Adapters are then redrawn.
     */
    fun refreshSkuEnable(selectSkuMap: MutableMap<Pair<Int, String>, String>, productEntity: ProductEntity?) {
        resetSkuEnable(selectSkuMap, productEntity)
        // nothing selected yet: every value is selectable
        if (selectSkuMap.values.all { it.isBlank() } && productEntity != null) {
            productEntity.skuModel?.skuMap?.values?.forEach { entity ->
                entity?.values?.forEach {
                    it.enable = true
                }
            }
        }
        skuViewList!!.values.forEach {
            it.skuAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Clears the custom size, name and attribute on every value of every group.
     */
    private fun clearCustomInfo() {
        getProductEntity()?.skuModel?.skuMap?.forEach {
            it.value?.values?.forEach {
                it.selectedCustomSize = ""
                it.selectedName = ""
                it.selectedCustomAttr = ""
            }
        }
    }

    /**
     * Applies a custom size choice. The sale price is set before the null check, an empty SKU map
     * stops the work, and the matching group receives the custom data before requests are posted
     * and the rows are rebuilt.
     */
    override fun refreshCustomSku(selectCustomInfo: SkuCustomSelectInfo) {
        getProductEntity()?.salePrice = selectCustomInfo.price
        val productEntity = getProductEntity() ?: return
        if (productEntity.skuModel?.skuMap?.isEmpty() == true) {
            return
        }
        productEntity.skuModel?.skuMap?.onEach {
            changeCustomSkuInfo(it, selectCustomInfo)
        }
        val skuValues = productEntity.skuModel?.selectSkus ?: emptyList()
        if (skuValues.isNotEmpty()) {
            // LinkedHashMap keeps the selection order, so later duplicate keys overwrite earlier
            // ones in a predictable way.
            val skuMap = LinkedHashMap<String, String>()
            skuValues.forEach {
                skuMap.putAll(it.mapperSkuAttr())
            }
            val params = ProductItemPriceParams(
                productId,
                skuMap
            )
            // Attribute info is requested only once all SELECT groups are picked; the price is
            // requested on any selection.
            if (isSelectAll()) {
                viewModel.productSkuAttrInfoEvent.value = params
            }
            viewModel.productSkuItemPriceEvent.value = params
            if (parentFragment is IProductSkuDialog) {
                getProductEntity()?.cartFastAddCartSkuAttr = params.attr
            }

            setData()
        }
    }

    /**
     * Compares the number of SELECT groups with the number of selections. When both are null, for
     * example with no skuModel, it returns true.
     */
    private fun isSelectAll(): Boolean {
        val skuValuesSize = getProductEntity()?.skuModel?.skuMap?.values?.filter {
            it?.modeType == SkuModeType.SELECT
        }?.size
        val selectSkusSize = getProductEntity()?.skuModel?.selectSkus?.size
        return skuValuesSize == selectSkusSize
    }

    /**
     * Matches the group by "<name>_<key second>". For example, a group named Size whose key second
     * part is "A" matches only a skuTypeValue of "Size_A".
     */
    private fun changeCustomSkuInfo(map: Map.Entry<Pair<Int, String>, SkuInfoEntity?>, info: SkuCustomSelectInfo) {
        val skuType = map.key.second
        val skuValue = map.value
        skuValue?.apply {
            val name = "${skuValue.name}_$skuType"
            val isSelect = TextUtils.equals(name, info.skuTypeValue)
            if (isSelect) {
                // The matched group's default moves to its first value, and every value in it
                // receives the custom selection.
                skuValue.defaultPosition = 0
                skuValue.values?.forEach {
                    it.selectedName = info.selectedName
                    it.selectedCustomAttr = info.updateSkuValue
                    it.selectedCustomSize = info.selectedResult
                    it.newSelectResult = info.newSelectResult
                }
            }
        }
    }

    /**
     * Closes the soft keyboard while the activity is still attached, before the fragment is torn
     * down.
     */
    override fun onDestroy() {
        activity?.let {
            hideSoftInput(requireContext(), it)
        }
        super.onDestroy()
    }

    override fun setSkuAttrClickListener(listener: SkuDialogSkuClick) {
        this.skuClickListener = listener
    }

    /**
     * Marks each empty INPUT row with the error background and a "Please input <name>" message,
     * and resets filled rows. Rows are skipped when the fragment has no context.
     */
    fun resetInputStatus() {
        for (layout in skuViewList!!.values) {
            if (layout.getSkuMode() == SkuModeType.INPUT) {
                if (TextUtils.isEmpty(layout.getInputAttr().second)) {
                    val context = context ?: continue
                    layout.findViewById<AppCompatEditText>(R.id.editInput1).background = ContextCompat.getDrawable(context, R.drawable.shape_product_sku_input_error)
                    layout.findViewById<TextView>(R.id.tvErrorTips).text = "Please input ${layout.getAttrName()}"
                    layout.findViewById<TextView>(R.id.tvErrorTips).visibility = View.VISIBLE
                } else {
                    val context = context ?: continue
                    layout.findViewById<AppCompatEditText>(R.id.editInput1).background = ContextCompat.getDrawable(context, R.drawable.shape_product_sku_input)
                    layout.findViewById<TextView>(R.id.tvErrorTips).visibility = View.GONE
                }
            }
        }
    }

    companion object {
        /**
         * Packs the arguments read by the lazy properties. A null mainProductId is stored as null
         * and reads back as "", and quickProductInfo is added only when given.
         */
        fun newInstance(productId: String, edmKey: String, mainProductId: String?, isFastAddCart: Boolean, quickProductInfo: ProductEntity? = null): SkuInfoBottomDialogFragment {
            val bundle: Bundle = bundleOf(
                "productId" to productId,
                "edmKey" to edmKey,
                "mainProductId" to mainProductId,
                "isFastAddCart" to isFastAddCart
            )
            if (quickProductInfo != null) {
                bundle.putSerializable("quickProductInfo", quickProductInfo)
            }
            val fragment =
                SkuInfoBottomDialogFragment()
            fragment.arguments = bundle

            return fragment
        }

    }
}
