package com.zalleren.android.entity.product

import java.io.Serializable

/**
 * Who bought a promoted product lately (ProductPromotionInfo.buyer_info).
 */
class PromotionBuyerInfo : Serializable
