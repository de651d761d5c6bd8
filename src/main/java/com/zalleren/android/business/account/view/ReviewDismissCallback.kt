/*
 * Runs when the review dialog finishes, and always dismisses the dialog. Only for a true review
 * result does it show a success toast and start the Google review request, whose completion
 * callback is empty; appId is not used.
 */
package com.zalleren.android.business.account.view

import com.telnedor.litbcore.utils.toast
import com.telnedor.litbcore.widget.ezdialog.CommonDialog
import com.zalleren.android.R
import com.zalleren.android.util.AppUtil

class ReviewDismissCallback(
    private val dialog: CommonDialog,
    private val owner: MyLitbNewFragmentFeatureBV2,
) : Function2<Boolean, Int?, Unit> {
    override fun invoke(reviewRes: Boolean, appId: Int?) {
        dialog.dismiss()
        if (reviewRes) {
            owner.toast(owner.resources.getString(R.string.submit_success))
            AppUtil.requestGoogleReview(owner.requireActivity()) {

            }
        }
    }
}
