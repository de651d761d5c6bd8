/*
 * AlertController ties a CommonDialog and its window to the view helper that owns the dialog's
 * content. AlertParams collects the builder's settings. Its apply() turns them into the content
 * view, window gravity, size, animation, texts and click listeners, in that order. After apply()
 * has set the helper, getView, setText and setOnClickListener forward to it. Before that, setText
 * and setOnClickListener do nothing.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.content.Context
import android.content.DialogInterface
import android.util.SparseArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window

class AlertController(
    val dialog: CommonDialog, val window: Window?,
) {
    /**
     * This field is set only through setViewHelper, which apply() calls.
     */
    private var mDialogHelper: DialogViewHelper? = null

    class AlertParams(context: Context, themesResId: Int) {
        //0 代表是空
        var mViewLayoutResId = 0
        var mView: View? = null
        var mTitle: String? = null
        /**
         * Keyed by view id, so putting the same id again keeps only the last text.
         */
        var mTextArray = SparseArray<CharSequence>()
        var mClickArray = SparseArray<View.OnClickListener>()

        //3样式
        var mThemeResId = 0

        var mContext: Context
        var mCancelable = true

        //宽高
        var mGravity = Gravity.CENTER
        var mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT

        //设置监听
        var mOnDismissListener: DialogInterface.OnDismissListener? = null
        var mOnKeyListener: DialogInterface.OnKeyListener? = null
        /**
         * The value 0 means no window animation is applied.
         */
        var mDefaultAnimationStyleId = 0

        /*
         * 将参数应用给
         */
        fun apply(alert: AlertController) {
            //设置Dialog 布局
            // 1，设置高度，全屏
            // 2,添加动画
            // 3,text的设置
            // 4，点击事件
            //1设置Dialog的布局
            var viewHelper: DialogViewHelper? = null
            if (mViewLayoutResId != 0) {
                viewHelper = DialogViewHelper(mContext, mViewLayoutResId)
            }
            //2直接设置view
            if (mView != null) {
                viewHelper = DialogViewHelper()
                viewHelper.setContentView(mView)
            }
            // Requires a layout id or a view. With neither, viewHelper is null and this throws
            // NullPointerException.
            viewHelper!!
            alert.setViewHelper(viewHelper)
            // The content must be on the dialog before texts and listeners are looked up in it.
            alert.dialog.setContentView(viewHelper.getContentView())

            val window = alert.window

            //设置位置
            window?.setGravity(mGravity)

            // The attributes are read, changed and assigned back so the window picks up the new
            // size. With a null window, every window step is skipped.
            var params = window?.attributes

            //设置宽高
            params?.width = mWidth
            params?.height = mHeight

            window?.attributes = params

            if (mDefaultAnimationStyleId != 0) {
                alert.window?.setWindowAnimations(mDefaultAnimationStyleId)
            }
            //设置text
            var textArraySize = mTextArray.size()
            // Each id is looked up in the content view just set, so these loops must run after it.
            for (i in 0 until textArraySize) {
                viewHelper.setText(mTextArray.keyAt(i), mTextArray.valueAt(i))
            }
            //设置点击事件
            val clickArraySize = mClickArray.size()
            for (i in 0 until clickArraySize) {
                viewHelper.setOnClickListener(mClickArray.keyAt(i), mClickArray.valueAt(i))
            }
        }

        init {
            mContext = context
            mThemeResId = themesResId
        }
    }

    /**
     * Returns the helper's cached or freshly found view, with an unchecked cast to T.
     */
    fun <T : View> getView(viewId: Int): T {
        return mDialogHelper?.getView<View>(viewId) as T
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) {
        mDialogHelper?.setOnClickListener(viewId, listener)
    }

    fun setText(viewId: Int, text: CharSequence) {
        mDialogHelper?.setText(viewId, text)
    }


    //设置Dialog的辅助类
    fun setViewHelper(viewHelper: DialogViewHelper) {
        mDialogHelper = viewHelper
    }

}
