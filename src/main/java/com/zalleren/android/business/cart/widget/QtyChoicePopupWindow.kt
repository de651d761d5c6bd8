/*
 * Builds a small popup that lists every integer from startSelect to endSelect, highlights the
 * current value and scrolls it into view. initPopupWindow must be called before onDissmissCalled
 * or any show method, because those act on mPopupWindow and do nothing while it is null. Tapping a
 * number stores it, passes it as an Int to the setOnChanged callback, and then closes the window.
 * The onDissmissCalled listener is separate and fires on every dismissal, including outside
 * touches.
 */
package com.zalleren.android.business.cart.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow

import androidx.annotation.RequiresApi
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.telnedor.litbcore.utils.getDp
import com.telnedor.litbcore.utils.toSafeInt
import com.zalleren.android.R

class QtyChoicePopupWindow(private val context: Context) {
    private var mPopupWindow: PopupWindow? = null
    /**
     * Set to the preselected value in initPopupWindow and replaced by the tapped row's text.
     */
    private var selectItemValue =""
    private var onDismissListener: ((Int) -> Unit)? = null

    private fun onDismiss() {
        // The change callback runs before the window is closed, so it sees the new value first.
        val safeInt = selectItemValue.toSafeInt()
        onDismissListener?.invoke(safeInt)
        if (mPopupWindow != null && mPopupWindow!!.isShowing) {
            mPopupWindow!!.dismiss()
        }
    }

    /**
     * 初始化弹出窗口
     * @param startSelect 最小值
     * @param endSelect 最大值
     * @param select 选中值
     */
    fun initPopupWindow(startSelect: Int, endSelect: Int, select: Int) {
        selectItemValue = select.toString()
        var selectIndex = 0
        // An empty or inverted range builds no window; the show calls then do nothing, unless a
        // window from an earlier call is still kept.
        if (startSelect >= endSelect) {
            return
        }
        val contentView = LayoutInflater.from(context).inflate(R.layout.item_cart_popupwindow, null)
        val container = contentView.findViewById<LinearLayout>(R.id.llContainer)
        val scrollView = contentView.findViewById<NestedScrollView>(R.id.scrollView)
        // The range is inclusive: 1..5 adds five rows, each 26 dp tall.
        for (value in startSelect..endSelect) {
            val tv = AppCompatTextView(container.context)
            tv.gravity = Gravity.CENTER
            tv.layoutParams = LinearLayout.LayoutParams(-1, getDp(26))
            tv.text = value.toString()
            tv.setOnClickListener {
                selectItemValue = tv.text.toString()
                onDismiss()
            }
            val textColor = if (select == value) {
                ContextCompat.getColor(tv.context, R.color.color_333333)
            } else {
                ContextCompat.getColor(tv.context, R.color.color_999999)
            }
            tv.setTextColor(textColor)
            container.addView(tv)
            if (select == value) {
                // This is the child position, so a start of 1 with a selected value of 3 gives
                // index 2; a value outside the range leaves it at 0, the top row.
                selectIndex = select - startSelect
            }
        }
        // Posting waits for layout, so the child's top offset is measured before scrolling.
        scrollView.post {
            scrollToSelected(scrollView, container, selectIndex)
        }

        // A fixed 100x100 dp window shows about four 26 dp rows, and the rest scrolls.
        mPopupWindow = PopupWindow(contentView, getDp(100), getDp(100)).apply {
            isFocusable = true
        }

        // The transparent background, together with focus and outside touch, lets a touch outside
        // the window or the back key dismiss it.
        mPopupWindow?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        mPopupWindow?.setOutsideTouchable(true)
        mPopupWindow?.update()
    }

    @SuppressLint("UseKtx")
    private fun scrollToSelected(scrollView: NestedScrollView, container: LinearLayout, selectIndex: Int) {
        val selectedCategoryView: View? = container.getChildAt(selectIndex)
        // A missing child gives a null view and a scroll to the top.
        scrollView.scrollTo(0, selectedCategoryView?.top ?: 0)
    }

    fun onDissmissCalled(method: (()->Unit)?) {
        // Attaches to the current window only, so it must be called again after each
        // initPopupWindow, since every call creates a new PopupWindow.
        mPopupWindow?.setOnDismissListener(PopupWindow.OnDismissListener { method?.invoke() })
    }

    fun setOnChanged(method:(Int)->Unit){
        // Only a tapped row triggers this callback; closing the window any other way does not.
        onDismissListener = method
    }

    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int) {
        mPopupWindow?.showAsDropDown(anchor, xoff, yoff)
    }

    fun showAtLocation(parent: View?, gravity: Int, x: Int, y: Int) {
        mPopupWindow?.showAtLocation(parent, gravity, x, y)
    }

    fun showAsDropDown(anchor: View?) {
        mPopupWindow?.showAsDropDown(anchor)
    }

    /**
     * The gravity overload of showAsDropDown needs API level 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    fun showAsDropDown(anchor: View?, xoff: Int, yoff: Int, gravity: Int) {
        mPopupWindow?.showAsDropDown(anchor, xoff, yoff, gravity)
    }
}
