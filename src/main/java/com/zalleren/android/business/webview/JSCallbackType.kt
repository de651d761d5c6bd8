/*
 * Lists the callback kinds an H5 page may request, each with the exact string used in the URL
 * callback parameter.
 */
package com.zalleren.android.business.webview

enum class JSCallbackType(var type: String) {
    LOGIN("loginComplete"),
    ADDTOCART("addtocart"),
    FAVORITE("favorite"),
    QUICK_SELECTED_SKU("quickSelectSkuComplete"),
    SHARE_COMPLETE("shareComplete");

    companion object{
        /**
         * Exact, case-sensitive match; unknown strings, including "", give null.
         */
        fun typeOf(type: String): JSCallbackType?{
            val values = JSCallbackType.values()
            for(value in values){
                if(type == value.type) return value
            }
            return null
        }
    }
}
