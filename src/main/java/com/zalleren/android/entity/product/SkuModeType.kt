package com.zalleren.android.entity.product

/**
 * Each mode carries a string, and mode is a var, so it can be reassigned.
 */
enum class SkuModeType(var mode: String) {
    SELECT(  "select"                                                                ),
    INPUT(  "input"                                                              );


}
