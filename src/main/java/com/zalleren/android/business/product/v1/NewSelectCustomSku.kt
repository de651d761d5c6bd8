/*
 * Plain serializable holder of five nullable string fields, all starting as null.
 */
package com.zalleren.android.business.product.v1

import java.io.Serializable

class NewSelectCustomSku : Serializable {
    var title: String? = null
    var mode: String? = null
    var name: String? = null
    var valueid:String? = null
    var momode_key:String? = null

}
