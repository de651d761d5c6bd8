/*
 * Holds the product page banner data: the main image, an image list that shares one shape, the
 * selected index, a video, and the flip messages shown below.
 */
package com.zalleren.android.business.product.detail.models

import com.zalleren.android.common.image.PictureShapeEnum
import com.zalleren.android.entity.product.ProductItemEntity

class ProductBannerInfoModel {

    // 主图
    var mainImgUrl = ""

    // 图片列表
    var bannerList: List<ProductItemEntity.ProductItemImage> = arrayListOf()

    // bannerList的图片形状
    var bannerShape: PictureShapeEnum = PictureShapeEnum.SQUARE

    //  横幅下的信息列表
    var flipMsgList: List<MsgItemInfo> = arrayListOf()

    // 选中的图片索引
    var selectPosition = 0

    // 是否隐藏颜色名称
    var isGoneColorName: Boolean = false

    // 视频
    var videoUrl: String? = ""
    /**
     * This is nullable but starts empty, like videoUrl.
     */
    var videoSnapshotUrl: String? = ""

    class MsgItemInfo(val type: MsgItemEnum, val customer: String)

    /**
     * Marks a flip message as either a review or a purchase.
     */
    enum class MsgItemEnum {
        REVIEWS, BUYS
    }
}
