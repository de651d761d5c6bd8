/*
 * Shows an image popup sized from the window. Construction inflates the layout, makes the close
 * icon dismiss the dialog, turns off dismissal by outside touches and sets the window size.
 * Callers then attach an image click handler and call show(url) to load the image and display it.
 */
package com.zalleren.android.business.activity

import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import com.telnedor.litbcore.widget.ezdialog.EzDialogUtil
import com.zalleren.android.R
import com.zalleren.android.common.image.EImagePlaceholder
import com.zalleren.android.common.image.loadBitmap

/**
 *
 * Desc: 活动弹窗
 */
class ActivityDialog @JvmOverloads constructor(
    val windowContext: Context)
    : Dialog(windowContext, R.style.ActivityDialogTranslate) {

    private val ivActivity: AppCompatImageView
    private val ivClose: AppCompatImageView

    init {
        val view = LayoutInflater.from(windowContext).inflate(R.layout.dialog_activity, null)
        this.setContentView(view)
        ivActivity = view.findViewById(R.id.iv_activity)
        ivClose = view.findViewById(R.id.iv_close)
        ivClose.setOnClickListener { dismiss() }

        // Outside touches are ignored, so only the close icon or a click handler can end the
        // dialog.
        this.setCanceledOnTouchOutside(false)

        setWindowConstraints(view)
    }

    private fun setWindowConstraints(view: View) {

        val windowManager: WindowManager? = window?.windowManager

        if (windowManager == null) return;

        val resources: Resources = context.resources

        val widthAndHeight:Pair<Int, Int> = EzDialogUtil.getWidthAndHeight(windowManager)

        val width: Int = widthAndHeight.first
        val height: Int = widthAndHeight.second

        //设置对话框宽度
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(window?.attributes)
        // Width is the derived width minus the horizontal margin on both sides. For example, 1080
        // with a 48px margin gives 984.
        lp.width = width - resources.getDimensionPixelSize(R.dimen.ez_dialog_horizontal_margin) * 2

        // Height is 1.5 times that width, so 984 becomes 1476.
        lp.height = (lp.width * 1.5).toInt()

        window?.setAttributes(lp)
    }

    fun setOnPopupClickListener(listener: View.OnClickListener) {
        ivActivity.setOnClickListener(listener)
    }

    fun show(url: String) {

        // Loading starts before show(), filling the frame with a placeholder and center crop.
        ivActivity.loadBitmap(url, EImagePlaceholder.BIG_LOGO_PH, ImageView.ScaleType.CENTER_CROP)
        show()
    }
}
