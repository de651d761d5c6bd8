/*
 * Each action carries a lowercase string in param, separate from its constant name.
 */
package com.zalleren.android.analytics.bean

enum class ECtrLogAction(val param: String) {
    CLICK("click"),
    SHOW("show"),
    HIT("hit");
}
