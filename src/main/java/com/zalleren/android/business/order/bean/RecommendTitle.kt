package com.zalleren.android.business.order.bean

/**
 * 类描述：为你推荐
 *
 */
class RecommendTitle : OrderDetailModel(DetailViewType.RECOMM_TITLE)
