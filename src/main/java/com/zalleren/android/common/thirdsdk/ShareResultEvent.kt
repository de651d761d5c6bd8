package com.zalleren.android.common.thirdsdk

/**
 * 分享结果
 */
data class ShareResultEvent(val type: ThirdShareEnum, val result: Boolean)
