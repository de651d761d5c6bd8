/*
 * Stores the app id it is given on the owner's reviewAppId and ignores the review result, so a
 * null id clears the stored value.
 */
package com.zalleren.android.business.account.view

class ReviewIdCallback(
    private val owner: MyLitbNewFragmentFeatureBV2,
) : Function2<Boolean, Int?, Unit> {
    override fun invoke(reviewRes: Boolean, appId: Int?) {
        owner.reviewAppId = appId
    }
}
