/*
 * Bottom sheet dialog fragment that inflates product_bottom_sheet, fills its title and content
 * container, and limits the sheet to four fifths of the screen height. A title and a view list can
 * be given before the dialog exists: setTitle stores titleText and addViewList stores viewList,
 * and onCreateDialog applies both once the dialog is built. setupDialog then stores the height
 * limits and applies them to the sheet's layout params, window gravity and BottomSheetBehavior.
 * The close button empties the content container before dismissing.
 */
package com.zalleren.android.base

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.telnedor.litbcore.utils.LogUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zalleren.android.R
import com.zalleren.android.application.PhoneInfoManager

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateDialog; until then it is null, and addView and setTitle skip their view work.
     */
    private var bottomSheetDialog: Dialog? = null
    /**
     * Filled by the first successful getBottomSheetBehavior lookup and reused afterwards.
     */
    private var mBottomSheetBehavior: BottomSheetBehavior<View>? = null
    private var mWindow: Window? = null
    /**
     * Zero means unset; the apply methods below return early for values of zero or less.
     */
    private var mMaxHeight = 0
    private var mPeekHeight = 0
    var titleText: String = ""
    var viewList: ArrayList<View> = ArrayList()

    /**
     * Returns null while the dialog is missing or has no design_bottom_sheet view; a null result
     * is not cached, so a later call looks again.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        if (this.mBottomSheetBehavior != null)
            return this.mBottomSheetBehavior
        this.mBottomSheetBehavior = if (null == bottomSheetDialog) {
            null
        } else {
            val findViewById = bottomSheetDialog!!.findViewById<View>(R.id.design_bottom_sheet)
            if (findViewById == null) {
                null
            } else BottomSheetBehavior.from(findViewById)
        }
        return this.mBottomSheetBehavior
    }

    private fun setMaxHeight(height: Int) {
        mMaxHeight = height
        setMaxHeight()
    }

    /**
     * Set PeekHeight
     */
    private fun setPeekHeight(peekHeight: Int) {
        mPeekHeight = peekHeight
        setPeekHeight()
    }

    /**
     * Adds straight to the live content container; before onCreateDialog it does nothing, so views
     * needed at creation should go through addViewList.
     */
    fun addView(view: View) {
        bottomSheetDialog?.run {
            findViewById<LinearLayout>(R.id.ll_content)?.run {
                addView(view)
            }
        }
    }

    /**
     * Replaces the stored list, which is read only in onCreateDialog, so calling this after the
     * dialog exists does not change what is shown.
     */
    fun addViewList(views: ArrayList<View>) {
        viewList.clear()
        viewList.addAll(views)
    }

    /**
     * setContentView must run before the title and stored views are applied, since both look up
     * views in that layout.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        bottomSheetDialog = super.onCreateDialog(savedInstanceState)
        LogUtils.d("onCreateDialog .... bottomSheetDialog == null = " + (bottomSheetDialog == null))
        bottomSheetDialog?.run {
            setContentView(R.layout.product_bottom_sheet)
            this@BaseBottomSheetFragment.setTitle(titleText)
            viewList.forEach {
                addView(it)
            }
            mWindow = window
            findViewById<ImageView>(R.id.iv_close)?.run {
                setOnClickListener {
                    onCloseClick(
                        this@BaseBottomSheetFragment,
                        it
                    )
                }
            }
        }
        return bottomSheetDialog!!
    }

    /**
     * The title is also stored, so a call made before the dialog exists is applied later by
     * onCreateDialog.
     */
    fun setTitle(title: String) {
        LogUtils.d("setTitle  bottomSheetDialog == null = " + (bottomSheetDialog == null))
        bottomSheetDialog?.run {
            findViewById<TextView>(R.id.tv_title)?.run {
                setText(title)
            }
        }
        titleText = title
    }


    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)
        // Integer division runs first and drops the remainder: a height of 1922 gives 1922 / 5 =
        // 384, then 384 * 4 = 1536.
        val bottomToMax = PhoneInfoManager.getInstance().height / 5 * 4
        setMaxHeight(bottomToMax)
        setPeekHeight(bottomToMax)
    }

    /**
     * Sets the sheet view's layout params height and pins the window to the bottom; nothing
     * happens while mMaxHeight is zero or less.
     */
    private fun setMaxHeight() {
        if (mMaxHeight <= 0) {
            return
        }
        val layoutParams = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams
        layoutParams?.height = mMaxHeight
        mWindow?.setGravity(Gravity.BOTTOM)
    }

    /**
     * Set PeekHeight
     */
    private fun setPeekHeight() {
        // Applies only when a positive peek height is stored and the behavior can be found.
        if (mPeekHeight <= 0) {
            return
        }
        if (getBottomSheetBehavior() != null) {
            mBottomSheetBehavior?.peekHeight = mPeekHeight
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Empties the content container before dismissing, so views added to it are detached from
         * this dialog.
         */
        fun onCloseClick(v: BaseBottomSheetFragment, view: View) {
            // Clears the dialog's content container, if present, before dismissing.
            if (v.dialog?.findViewById<LinearLayout>(R.id.ll_content) != null) {
                v.dialog!!.findViewById<LinearLayout>(R.id.ll_content).removeAllViews()
            }
            v.dismiss()
        }
    }
}
