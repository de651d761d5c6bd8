package com.zalleren.android.business.wallet

/**
 * Tabs shown on the wallet screen.
 */
enum class EWalletTab {
    COUPON,//优惠券
    REWARDS//赏金
}
