/*
 * Watches each global layout of the activity's window and compares the visible frame height with a
 * stored baseline: the first layout only sets the baseline, a drop of more than 200 pixels is
 * reported as the keyboard showing and a rise of more than 200 as it hiding, each with the
 * difference. The baseline moves only when a change is reported. With no listener set, the
 * baseline still moves.
 */
package com.zalleren.android.business.signin

import android.app.Activity
import android.graphics.Rect

/**
 * Reports the soft keyboard showing and hiding by watching the height of the activity's visible
 * window area.
 */
class SoftKeyBoardListener(activity: Activity) {
    //软件盘弹出来的监听接口
    private var onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener? = null
    /**
     * Zero means no layout has been measured yet, so the next layout only records its height.
     */
    var rootViewVisibleHeight: Int = 0//纪录根视图的显示高度

    init {
        val window = activity.window
        val decorView = window.decorView
        decorView.viewTreeObserver.addOnGlobalLayoutListener {
            //获取当前根视图在屏幕上显示的大小
            val rect = Rect()
            decorView.getWindowVisibleDisplayFrame(rect)
            val visibleHeight = rect.height()
            if (rootViewVisibleHeight == 0) {
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度没有变化，可以看作软件盘没有显示或者隐藏
            if (rootViewVisibleHeight == visibleHeight) {
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变小超过200，可以看作软件盘显示了
            if (rootViewVisibleHeight - visibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardShow(rootViewVisibleHeight - visibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
            //根视图显示高度变大超过200，可以看作软件盘隐藏了
            if (visibleHeight - rootViewVisibleHeight > 200) {
                if (onSoftKeyBoardChangeListener != null) {
                    onSoftKeyBoardChangeListener!!.keyBoardHide(visibleHeight - rootViewVisibleHeight)
                }
                rootViewVisibleHeight = visibleHeight
                return@addOnGlobalLayoutListener
            }
        }
    }

    interface OnSoftKeyBoardChangeListener {
        fun keyBoardShow(height: Int)
        fun keyBoardHide(height: Int)
    }

    fun setOnSoftKeyBoardChangeListener(onSoftKeyBoardChangeListener: OnSoftKeyBoardChangeListener?) {
        this.onSoftKeyBoardChangeListener = onSoftKeyBoardChangeListener
    }

}
