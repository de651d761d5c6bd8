package com.zalleren.android.common.widget

import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * The app's staggered grid for product feeds (the recommend tab lays out two columns with it).
 */
class LITBStaggeredGridLayoutManager(spanCount: Int, orientation: Int) :
    StaggeredGridLayoutManager(spanCount, orientation)
