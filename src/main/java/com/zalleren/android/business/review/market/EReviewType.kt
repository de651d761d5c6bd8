/*
 * Each constant bundles the title, message and OK-button string resources that MarketReviewDialog
 * shows, plus the ctrMp tag sent with every analytics event the dialog reports.
 */
package com.zalleren.android.business.review.market

import androidx.annotation.StringRes

import com.zalleren.android.R

enum class EReviewType(
    @StringRes val titleResId: Int,
    @StringRes val contentResId: Int,
    @StringRes val okBtnResId: Int,
    val ctrMp: String
) {
    // 提交评论之后的弹窗
    AFTER_REVIEW(
        R.string.please_write_a_review,
        R.string.let_others_hear_your_voice,
        R.string.copy_and_share_my_review,
        "review_good_comment_popup"
    ),
    // 支付之后的弹窗
    AFTER_PAYMENT(
        R.string.please_write_a_review,
        R.string.we_want_to_hear_your_voice,
        R.string.write_a_review,
        "pay_good_comment_popup"
    )
}
