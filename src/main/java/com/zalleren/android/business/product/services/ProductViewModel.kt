/*
 * Row model tagged VIEW_MORE that holds a web page title and URL.
 */
package com.zalleren.android.business.product.services

import com.zalleren.android.entity.product.ProductType

class ProductViewModel(
    var webTitle: String = "",
    var webUrl: String = ""
) : ProductMultiModel(ProductType.VIEW_MORE)
