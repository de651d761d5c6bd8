/*
 * Serializable pairing of a tab's title, label, order type and fragment.
 */
package com.zalleren.android.business.order.bean

import androidx.fragment.app.Fragment

import java.io.Serializable

class TabContent(
    var title: String,
    val label: String,
    var type: OrderType,
    val fragment: Fragment
) : Serializable
