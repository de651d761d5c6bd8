package com.zalleren.android.model

import java.io.Serializable

/**
 * The "itemTitle" object of a cart entry (see the sample response in CartEntity).
 */
class ItemTitleEntity : Serializable {
    var isShowTitle: Boolean = false
    var title: String? = null
}
