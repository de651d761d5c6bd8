package com.zalleren.android.business.order.bean

/**
 * 类描述: 为你推荐脚部占位
 *
 */
class RecommendBottom : OrderDetailModel(DetailViewType.RECOMM_BOTTOM)
