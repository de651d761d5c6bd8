package com.zalleren.android.business.cart

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.telnedor.litbcore.utils.showDialog
import com.zalleren.android.R
import com.zalleren.android.analytics.ReportUtils
import com.zalleren.android.analytics.bean.CTRLogBean
import com.zalleren.android.analytics.bean.ECtrLogAction
import com.zalleren.android.business.product.IProductSkuDialog
import com.zalleren.android.business.product.SkuInfoBottomDialogFragment
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailGetParams
import com.zalleren.android.business.product.services.ProductDetailViewModel
import com.zalleren.android.business.product.services.SkuBottomFrom
import com.zalleren.android.base.BaseFragmentV2
import com.zalleren.android.entity.product.ProductEntity
import com.zalleren.android.entity.product.ProductAddCartEntity
import com.zalleren.android.entity.product.ProductOverseaSkuEntity
import com.zalleren.android.entity.product.ProductSkuValidationEntity
import com.zalleren.android.util.ToastUtil
import com.zalleren.android.viewmodel.InjectorUtil
import com.telnedor.litbcore.http.Resource
import com.telnedor.litbcore.http.Status

/**
 * Base of the screens that add a product to the cart from a list: fetchAddToCartInfo loads the
 * product, the SKU bottom sheet opens over this fragment, and the chosen SKU goes to
 * handleAddToCart. The sheet reads the product back through IProductSkuDialog.
 */
abstract class AbsAddToCartFragment : BaseFragmentV2(), IProductSkuDialog {

    /** Shared with the SKU sheet, which uses the activity's view model too. */
    val productViewModel: ProductDetailViewModel by activityViewModels { InjectorUtil.productDetailViewModelFactory }

    @JvmField
    protected var pageSource: AddCartPageSourceType = AddCartPageSourceType.NONE
    private var productInfo: ProductEntity? = null
    private var skuFragment: SkuInfoBottomDialogFragment? = null

    /** Called when the SKU sheet is shown. */
    var onShow: () -> Unit = {}

    /** Called with the product id and the result of a favourite toggle. */
    @JvmField
    var onFavClick: (String, Boolean) -> Unit = { _, _ -> }

    /** Called with the product id when the sheet's add to cart is pressed. */
    @JvmField
    var onAddCartClick: (String) -> Unit = {}

    /** Called with the added item once the add to cart succeeded (set by QuickAddCartWrapper). */
    @JvmField
    var onAddCartSuccessCallBack: ((ProductAddCartEntity) -> Unit)? = null

    /** The click event reported when the sheet's add to cart is pressed. */
    @JvmField
    var ctrLogBean: CTRLogBean? = null

    private val itemPriceResourceObserver by lazy { FragmentResourceObserver(this, 0) }
    private val overseaSkuResourceObserver by lazy { FragmentResourceObserver(this, 1) }

    abstract fun initView()

    abstract fun handleAddToCart(params: ProductAddCartParams)

    open fun onCartAddSuccess(data: ProductAddCartEntity?) {
    }

    fun setPageSource(type: AddCartPageSourceType) {
        pageSource = type
    }

    fun setOnFavClick(listener: (String, Boolean) -> Unit) {
        onFavClick = listener
    }

    fun setOnAddCartClick(listener: (String) -> Unit) {
        onAddCartClick = listener
    }

    fun setOnAddCartSuccessCallBack(listener: ((ProductAddCartEntity) -> Unit)?) {
        onAddCartSuccessCallBack = listener
    }

    fun setCtrLogBean(bean: CTRLogBean) {
        ctrLogBean = bean
    }

    override fun getProductInfo(): ProductEntity? = productInfo

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        productViewModel.productDetailResource.observe(viewLifecycleOwner, FragmentResourceObserver(this, 2))
        productViewModel.productAddToCartResource.observe(viewLifecycleOwner, FragmentResourceObserver(this, 3))
        productViewModel.productSkuItemPriceResource.observe(viewLifecycleOwner, itemPriceResourceObserver)
        productViewModel.productSkuAttrInfoResource.observe(viewLifecycleOwner, overseaSkuResourceObserver)
        productViewModel.productFavoriteResource.observe(viewLifecycleOwner) {
            if (it?.status != Status.LOADING) {
                onFavClick(productInfo?.pId ?: "", it?.status == Status.SUCCESS && it.data == true)
            }
        }
    }

    /**
     * Loads the product; the SKU sheet opens once it is there.
     */
    fun fetchAddToCartInfo(productId: String, defaultSkuMap: Map<String, String>? = null) {
        showLoadingDialog()
        productViewModel.productIdEvent.value = ProductDetailGetParams(
            productId = productId,
            defaultSkuMap = defaultSkuMap,
            fromType = SkuBottomFrom.QuickCart
        )
    }

    private fun showSkuDialog(product: ProductEntity) {
        productInfo = product
        SkuInfoBottomDialogFragment.newInstance(product.pId, "", product.pId, true).apply {
            skuFastToCartListener {
                ctrLogBean?.let { bean -> ReportUtils.sendReportEvent(bean, ECtrLogAction.CLICK) }
                onAddCartClick(it.itemId)
                handleAddToCart(it)
            }
            skuFragment = this
            showDialog(this, this@AbsAddToCartFragment.childFragmentManager)
        }
        onShow()
    }

    private fun isSkuDialogShowing() = skuFragment?.dialog != null && skuFragment?.isRemoving == false

    companion object {
        /** Product loaded: open the SKU sheet. */
        @JvmStatic
        fun onProductDetail(fragment: AbsAddToCartFragment, resource: Resource<*>?) {
            when (resource?.status) {
                Status.SUCCESS -> {
                    fragment.hideLoadingDialog()
                    (resource.data as? ProductEntity)?.let { fragment.showSkuDialog(it) }
                }
                Status.ERROR -> {
                    fragment.hideLoadingDialog()
                    ToastUtil.showToast(fragment.getString(R.string.product_detail_failed_to_add_to_cart))
                }
                else -> {}
            }
        }

        /** The shared add-to-cart observer only keeps the resource observed. */
        @JvmStatic
        fun onAddToCartObserved(resource: Resource<*>?) {
        }

        /** Add to cart answered. */
        @JvmStatic
        fun onAddToCart(fragment: AbsAddToCartFragment, resource: Resource<*>?) {
            when (resource?.status) {
                Status.LOADING -> fragment.showLoadingDialog()
                Status.SUCCESS -> {
                    fragment.hideLoadingDialog()
                    if (fragment.isSkuDialogShowing()) fragment.skuFragment?.dismissAllowingStateLoss()
                    val entity = resource.data as? ProductAddCartEntity
                    fragment.onCartAddSuccess(entity)
                    entity?.let { fragment.onAddCartSuccessCallBack?.invoke(it) }
                }
                Status.ERROR -> {
                    fragment.hideLoadingDialog()
                    ToastUtil.showToast(fragment.getString(R.string.product_detail_failed_to_add_to_cart))
                }
                else -> {}
            }
        }

        /** SKU price answered: the open sheet shows it. */
        @JvmStatic
        fun onItemPrice(fragment: AbsAddToCartFragment, resource: Resource<*>?) {
            if (resource?.status == Status.LOADING) return
            fragment.hideLoadingDialog()
            val data = resource?.data as? ProductSkuValidationEntity ?: return
            val product = fragment.productInfo
            val salePrice = (if (product?.isPromotions == true) data.promotionalPrice else data.price)?.toDouble()
                ?: product?.salePrice
            if (fragment.isSkuDialogShowing()) {
                fragment.skuFragment?.refreshSkuPrice(data.currency, salePrice, product?.originPrice)
            }
        }

        /** SKU stock answered: the order range is set and the open sheet refreshed. */
        @JvmStatic
        fun onOverseaSku(fragment: AbsAddToCartFragment, resource: Resource<*>?) {
            if (resource?.status == Status.LOADING) return
            fragment.hideLoadingDialog()
            val data = resource?.data as? ProductOverseaSkuEntity
            if (resource?.status == Status.SUCCESS) {
                fragment.productViewModel.overseaCacheData = data
                fragment.productInfo?.qtyOrder = Pair(
                    data?.overseaSku?.stockQuantityMin ?: 1,
                    data?.overseaSku?.stockQuantityMax ?: 1
                )
                if (fragment.isSkuDialogShowing()) fragment.skuFragment?.refreshData(fragment.productInfo?.skuModel)
            } else if (fragment.isSkuDialogShowing()) {
                fragment.skuFragment?.changeSubmitViewStatus(true)
            }
        }
    }
}
