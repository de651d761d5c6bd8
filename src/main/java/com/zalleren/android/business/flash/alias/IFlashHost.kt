package com.zalleren.android.business.flash.alias

/**
 * The page hosting the flash-sale fragments; a child list tells it whether it is scrolled to its top.
 */
interface IFlashHost {
    fun childScrollStatus(status: Boolean)
}
