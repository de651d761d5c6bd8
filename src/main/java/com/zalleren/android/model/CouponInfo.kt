package com.zalleren.android.model

import java.io.Serializable

/**
 * The coupon part of a cart snapshot (CartEntity.couponInfo); nothing reads its content.
 */
class CouponInfo : Serializable
