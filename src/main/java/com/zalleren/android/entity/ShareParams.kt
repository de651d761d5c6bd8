package com.zalleren.android.entity

import android.net.Uri

/*
 *   title 标题
 *   description 描述
 *   url 网页url
 *   imgUrl 图片url地址
 *   scene  分享渠道
 */
data class ShareParams
    (
    var title: String? = "",
    var description: String? = "",
    var url: String? = "",
    var uri: Uri? = null,
    var scene: Int = 0,
    var type: String? = "",
    var source: String? = "",
    var needShortLink: Boolean = false,
    var imgUrl: String? = "",
)
