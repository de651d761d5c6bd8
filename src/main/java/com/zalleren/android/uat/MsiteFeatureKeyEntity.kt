/*
 * Holds a key and branch; featureKeyValue joins them, e.g. "x" and "dev" give "x_dev".
 */
package com.zalleren.android.uat

data class MsiteFeatureKeyEntity(val key:String,val branch:String){
    val featureKeyValue: String
        get() = "${key}_${branch}"
}
