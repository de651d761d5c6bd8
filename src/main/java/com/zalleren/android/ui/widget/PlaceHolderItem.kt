/*
 * A grid item with an empty picture path that reports type 1.
 */
package com.zalleren.android.ui.widget

class PlaceHolderItem : PhotoGridItem(picturePath = "") {
    override fun getItemType() = 1
}
