/*
 * Declares what a quick add-to-cart bottom sheet must provide on top of the SKU bottom dialog.
 * Concrete fragments toggle the submit button, redraw data and prices for a chosen SKU, and accept
 * the SKU-click and add-to-cart callbacks.
 */
package com.zalleren.android.business.product.quick

import com.zalleren.android.business.product.AbsSkuBottomDialogFragment
import com.zalleren.android.business.product.SkuDialogSkuClick
import com.zalleren.android.business.product.services.ProductAddCartParams
import com.zalleren.android.business.product.services.ProductSkuModel

abstract class AbsQuickAddCartDialogFragment : AbsSkuBottomDialogFragment(){
    //设置选购按钮状态
    abstract fun changeSubmitViewStatus(disable:Boolean)
    //根据后台返回或者选择的性状刷新数据
    abstract fun refreshData(choicedSku: ProductSkuModel? = null)
    //刷新当前价格和原价(如果有性状先判断性状返回价格)
    abstract fun refreshSkuPrice(currency:String?, salePrice:Double?, originPrice:Double?)
    //当前性状itemview点击回调
    abstract fun setSkuAttrClickListener(listener: SkuDialogSkuClick)
    //快速选购接口请求请求
    abstract fun skuFastToCartListener(listener: (ProductAddCartParams) -> Unit)

    /**
     * Only delegates to the superclass teardown.
     */
    override fun onDestroyView() {
        super.onDestroyView()
    }
}
