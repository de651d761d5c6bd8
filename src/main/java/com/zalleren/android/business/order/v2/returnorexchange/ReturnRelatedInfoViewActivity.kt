/*
 * Shows a return's logistics details read-only, reusing the inherited form and disabling its
 * inputs. initView locks the fields, hides the submit button and opens a preview when a screenshot
 * is tapped. initData loads the logistics info through the view model and fills the form from the
 * last returned item. Sections without data are hidden, and the padding of the remaining rows is
 * adjusted to match.
 */
package com.zalleren.android.business.order.v2.returnorexchange

import android.content.Intent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.telnedor.litbcore.utils.dp
import com.zalleren.android.R
import com.zalleren.android.business.order.bean.ReturnInfoEntity
import com.zalleren.android.business.review.v2.ReviewPicturePreviewActivity
import com.zalleren.android.extensions.launchWithLoadingAndCollectCustom
import com.zalleren.android.ui.widget.PictureItem

class ReturnRelatedInfoViewActivity : ReturnRelatedInfoBaseActivity() {

    /**
     * Registered as a field so it exists before the activity starts; the preview's result is
     * ignored.
     */
    private val previewPictureLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {}

    private fun initInfo(entity: ReturnInfoEntity) {
        etLogisticsSide.setText(entity.returnCarrier)
        etWaybillNumber.setText(entity.returnTrackingNumber)
        tvReturnDate.text = entity.returnDate
        etLogisticsUrl.setText(entity.returnTrackingLink)
        // The tracking-link row appears only when the link is neither null nor empty.
        llLogisticsQuery.isVisible = entity.returnTrackingLink.isNullOrEmpty().not()
        llScreenShot.isVisible = entity.attachmentJsonArray.isNullOrEmpty().not()
        // Null attachments give an empty list, and an attachment with a null url becomes an item
        // with an empty path.
        flScreenShot.addPictures(
            entity.attachmentJsonArray?.map { PictureItem(it.url ?: "") }?.toMutableList()
                ?: mutableListOf()
        )
        // Without the screenshot section, the query row gets padding on all four sides.
        if (!llScreenShot.isVisible) {
            llLogisticsQuery.setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        }
        // When both optional sections are gone, the date row gets the padding instead.
        if (llScreenShot.isGone && llLogisticsQuery.isGone) {
            findViewById<LinearLayout>(R.id.llReturnDate).setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        }
    }

    override fun initData() {
        // A null requestId is sent as 0. Only the last item is used, and a null result or empty
        // list leaves the form blank.
        launchWithLoadingAndCollectCustom({ viewModel.getReturnLogisticsInfo(orderId, requestId ?: 0) }, {
            it?.items?.run {
                if (isNotEmpty()) {
                    initInfo(last())
                }
            }
        })
    }

    override fun initView() {
        super.initView()
        etLogisticsSide.isEnabled = false
        etWaybillNumber.isEnabled = false
        llDate.isEnabled = false
        ivSelectDate.isVisible = false
        llQueryUrl.isEnabled = false
        etLogisticsUrl.isEnabled = false
        flScreenShot.run {
            setEditMode(false)
            setHidePictureCount(true)
            // The preview receives every picture path in order and starts at the tapped index.
            onPictureItemClick { index, _ ->
                previewPictureLauncher.launch(
                    ReviewPicturePreviewActivity.getIntent(
                        this@ReturnRelatedInfoViewActivity,
                        ReviewPicturePreviewActivity.ReviewPicturePreviewParams(
                            this.data.map { it.path }.toMutableList(), index, false
                        )
                    )
                )
            }
        }
        tvSubmit.isVisible = false
    }
}
