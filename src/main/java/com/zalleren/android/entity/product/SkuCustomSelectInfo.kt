/*
 * Holds a product's current SKU selection. It keeps the chosen values as an id=value string, with
 * plain and sales-attribute display text. It also holds the normal, promotional and group-buying
 * prices and an optional styled result. The whole object is Serializable, so it can be passed
 * between components.
 */
package com.zalleren.android.entity.product

import android.text.SpannableStringBuilder
import java.io.Serializable

//商品sku当前选择状态
data class SkuCustomSelectInfo (var updateSkuValue: String = "", //id=value的字符串
                               var selectedName: String = "", //当前选择的sku value文本
                               var selectedResult: String = "", //当前选择的sku value文本,有销售属性
                               var skuTypeValue: String = "", //ex:color ...
                               var price: Double = 0.0, //普通价格
                               var promotionalPrice: Double = 0.0, //促销价，默认为0
                               var groupBuyingPrice: Double = 0.0, //拼团价
                               var newSelectResult: CustomSpannableStringBuilder? = null
                              ) : Serializable {
    /**
     * SpannableStringBuilder does not implement Serializable, so this subclass adds the marker
     * interface to let newSelectResult sit inside a Serializable object.
     */
    class CustomSpannableStringBuilder : SpannableStringBuilder(), Serializable {
        /**
         * Only delegates to the superclass, so character access is unchanged.
         */
        override fun get(index: Int): Char {
            return super.get(index)
        }
    }
}
