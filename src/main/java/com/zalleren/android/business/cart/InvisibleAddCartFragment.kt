/*
 * Runs the add-to-cart flow inherited from AbsAddToCartFragment without showing any screen of its
 * own. newInstance stores ProductDetailGetParams under "params", and a lazy property reads them
 * back. onCreateView sets the page source and returns an empty 0×0 FrameLayout. onViewCreated then
 * fetches add-to-cart info for the stored product. When the user adds to cart, the params are
 * published on productViewModel.productAddToCartEvent with noCartItems forced to 0.
 */
package com.zalleren.android.business.cart

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductDetailGetParams

class InvisibleAddCartFragment : AbsAddToCartFragment() {

    override fun handleAddToCart(params: ProductAddCartParams) {
        params.noCartItems = 0
        productViewModel.productAddToCartEvent.value = params
    }

    companion object {
        fun newInstance(params: ProductDetailGetParams): InvisibleAddCartFragment {
            return InvisibleAddCartFragment().apply {
                arguments = Bundle().apply {
                    putSerializable("params", params)
                }
            }
        }
    }

    /**
     * Read once on first access; missing arguments or a value of another type give null.
     */
    private val params: ProductDetailGetParams? by lazy {
        arguments?.getSerializable("params") as? ProductDetailGetParams
    }

    /**
     * The layout id and initView go unused here, because onCreateView builds the view itself
     * without inflating.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() = Unit

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setPageSource(AddCartPageSourceType.SHOW_NEW_QUICK_ADD_CART)
        // Returns null when the fragment has no context; otherwise the 0×0 size keeps the view
        // from taking space.
        return context?.let { FrameLayout(it).apply { layoutParams = ViewGroup.LayoutParams(0, 0) } }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without params an empty product id is fetched, and the default SKU map is null.
        val productId = params?.productId ?: ""
        fetchAddToCartInfo(productId, defaultSkuMap = params?.defaultSkuMap)
    }
}
