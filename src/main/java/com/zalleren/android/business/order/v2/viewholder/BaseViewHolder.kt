/*
 * Base RecyclerView holder that gives subclasses two bind hooks to override, one with a payload of
 * any type and one without.
 */
package com.zalleren.android.business.order.v2.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    open fun bindView() {

    }

    open fun bindView(any: Any) {

    }

}
