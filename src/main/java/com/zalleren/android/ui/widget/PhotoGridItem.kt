package com.zalleren.android.ui.widget

/**
 * An entry of a [PhotoGridLayout]: a picture ([PictureItem]) or the "add" placeholder
 * ([PlaceHolderItem]), told apart by [getItemType].
 */
abstract class PhotoGridItem(picturePath: String) {

    val path: String = picturePath

    abstract fun getItemType(): Int
}
