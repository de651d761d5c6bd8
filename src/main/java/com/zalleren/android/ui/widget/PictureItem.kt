/*
 * A grid item that holds a picture path and reports type 2.
 */
package com.zalleren.android.ui.widget

class PictureItem(picturePath: String) : PhotoGridItem(picturePath = picturePath) {

    override fun getItemType() = 2

}
