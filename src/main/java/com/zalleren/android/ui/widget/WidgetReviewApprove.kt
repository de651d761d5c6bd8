/*
 * A review moderation control with approve and unapprove buttons. Clicks only report the chosen
 * status through onApproveChanged and do not change the buttons. The caller shows a status by
 * calling initStatus, which sets which button is selected and enabled. It also sets a cover view
 * the caller passes in, using an admin flag read once at construction. showFeatured switches
 * between the featured row and a divider.
 */
package com.zalleren.android.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.zalleren.android.R
import com.zalleren.android.util.FileUtil

class WidgetReviewApprove @JvmOverloads constructor(
        context : Context,
        attributeSet: AttributeSet? = null,
        defStyle : Int = 0)
    : FrameLayout(context,attributeSet,defStyle){

    companion object {
        const val TYPE_APPROVE_STATUS_NO_ACTION = -1
        const val TYPE_APPROVE_STATUS_UNAPPROVED = 0
        const val TYPE_APPROVE_STATUS_APPROVED = 1
    }

    private var approveImageView : ImageView
    private var unApproveImageView : ImageView
    private var featuredImageView : ImageView
    private var llFeatured: LinearLayout
    /**
     * It defaults to a no-op, so clicks before a handler is assigned do nothing.
     */
    var onApproveChanged : (Int) -> Unit = {}
    /**
     * As a val this is read only once, when the view is created, so later changes to the stored
     * flag don't reach this instance.
     */
    private val isReviewAdmin = FileUtil.loadBoolean("reviewer_admin", false)

    init {
        FrameLayout.inflate(context,R.layout.widget_review_together_approve,this)
        approveImageView = findViewById(R.id.ivReviewPostApprove)
        unApproveImageView = findViewById(R.id.ivReviewPostUnApprove)
        featuredImageView = findViewById(R.id.ivFeatured)
        llFeatured = findViewById(R.id.llFeatured)
        initListener()
    }

    private fun initListener() {
        approveImageView.setOnClickListener { onApproveChanged.invoke(TYPE_APPROVE_STATUS_APPROVED) }
        unApproveImageView.setOnClickListener { onApproveChanged.invoke(TYPE_APPROVE_STATUS_UNAPPROVED) }
    }

    private var currentStatus = TYPE_APPROVE_STATUS_NO_ACTION
    fun initStatus(status : Int,cover : View) {
        currentStatus = status
        // The cover is visible only for an unapproved status when the admin flag is true. Every
        // other combination hides it.
        cover.visibility = if(status == TYPE_APPROVE_STATUS_UNAPPROVED && isReviewAdmin) View.VISIBLE else View.GONE
        when(status){
            TYPE_APPROVE_STATUS_APPROVED -> {
                approveImageView.isSelected = true
                unApproveImageView.isSelected = false
                featuredImageView.isSelected = false
                // The button for the current status is disabled and the opposite one enabled, so
                // only a change can be clicked.
                approveImageView.isEnabled = false
                unApproveImageView.isEnabled = true
            }
            // Enabled states are not touched here, so they keep whatever a previous initStatus
            // call set.
            TYPE_APPROVE_STATUS_NO_ACTION -> {
                approveImageView.isSelected = false
                unApproveImageView.isSelected = false
                featuredImageView.isSelected = false
            }
            TYPE_APPROVE_STATUS_UNAPPROVED -> {
                approveImageView.isSelected = false
                unApproveImageView.isSelected = true
                featuredImageView.isSelected = false
                approveImageView.isEnabled = true
                unApproveImageView.isEnabled = false
            }
            else -> visibility = View.GONE
        }
    }

    fun showFeatured(isShow: Boolean) {
        llFeatured.visibility = if (isShow) View.VISIBLE else View.GONE
        // The divider is found on each call and always takes the visibility opposite to the
        // featured row.
        findViewById<View>(R.id.divider2)
                .visibility = if (isShow) View.GONE else View.VISIBLE
    }
}
