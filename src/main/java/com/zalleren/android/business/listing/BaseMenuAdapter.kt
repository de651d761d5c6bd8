/*
 * Abstract source of menu views: an item count plus a view built for each position.
 */
package com.zalleren.android.business.listing

import android.view.View
import android.view.ViewGroup

abstract class BaseMenuAdapter {

    abstract fun getItemCount(): Int

    abstract fun getItemView(position: Int, parent: ViewGroup): View?


}
