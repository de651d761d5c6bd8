/*
 * CommonDialog is a Dialog built from a Builder. The Builder records layout, texts, click
 * listeners, placement, size, animation, cancel and listener settings in AlertParams. create()
 * makes the dialog and passes those params to the dialog's AlertController, then applies cancel
 * behaviour and listeners. Each dialog builds its AlertController in its constructor with its own
 * window, so content views stay reachable through getView, setText and setOnClickListener after
 * creation.
 */
package com.telnedor.litbcore.widget.ezdialog

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup

import com.telnedor.litbcore.R
import com.telnedor.litbcore.widget.ezdialog.AlertController.AlertParams

/**
 * 通用Dialog样式展示
 */
class CommonDialog : Dialog {

    /**
     * Assigned in the only constructor and never reassigned here, so the !! uses below do not
     * fail.
     */
    private var mAlert: AlertController? = null

    constructor(context: Context, themeResId: Int) : super(context, themeResId) {
        mAlert = AlertController(this, this.window)
    }

    /**
     * Forwards to the controller, which finds the view in the content set by apply().
     */
    fun <T : View> getView(viewId: Int): T {
        return mAlert!!.getView(viewId)
    }

    fun setOnClickListener(viewId: Int, listener: View.OnClickListener) {
        mAlert!!.setOnClickListener(viewId, listener)
    }

    fun setText(viewId: Int, text: CharSequence) {
        mAlert!!.setText(viewId, text)
    }


    /*
     * CommonDialog的Builder
     * */
    class Builder {
        /**
         * 用于盛放所有的参数
         */
        private var P: AlertParams? = null

        /**
         * The theme defaults to R.style.dialog and is passed to the Dialog constructor in
         * create().
         */
        constructor(context: Context, themeResId: Int = R.style.dialog) {
            P = AlertParams(context, themeResId)
        }


        /**
         * 设置布局，两种方式，一个布局文件，一个view
         */
        fun setContentView(layoutResId: Int): Builder {
            // Clearing the view makes this call the only content choice, since apply() would
            // otherwise prefer the view.
            P!!.mView = null
            P!!.mViewLayoutResId = layoutResId
            return this
        }

        fun setContentView(view: View): Builder {
            P!!.mView = view
            // A layout id of 0 means none, which apply() checks before inflating.
            P!!.mViewLayoutResId = 0
            return this
        }

        fun setText(viewId: Int, text: CharSequence): Builder {
            // Stored until create(). A second call with the same id replaces the earlier text.
            P!!.mTextArray.put(viewId, text)
            return this
        }

        fun setOnClickListener(
            viewId: Int,
            listener: View.OnClickListener,
        ): Builder {
            P!!.mClickArray.put(viewId, listener)
            return this
        }

        fun setTitle(title: String): Builder {
            P!!.mTitle = title
            return this
        }

        /*
         * 点击其他是否 Cancel
         */
        fun setCancelable(cancelable: Boolean): Builder {
            // In create(), true also makes a touch outside the window cancel the dialog.
            P!!.mCancelable = cancelable
            return this
        }

        fun setGravity(gravity: Int): Builder {
            P!!.mGravity = gravity
            return this
        }

        /**
         * addAnimation, fromBottom(true) and addDefaultAnimation all write the same field, so the
         * last call wins.
         */
        fun addAnimation(styleAnimation: Int): Builder {
            P!!.mDefaultAnimationStyleId = styleAnimation
            return this
        }

        //设置监听
        fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener?): Builder {
            P!!.mOnDismissListener = onDismissListener
            return this
        }

        fun setOnKeyListener(onKeyListener: DialogInterface.OnKeyListener?): Builder {
            P!!.mOnKeyListener = onKeyListener
            return this
        }

        fun setWidthAndHeight(width: Int, height: Int): Builder {
            P!!.mWidth = width
            P!!.mHeight = height
            return this
        }

        /*
         * 设置从底部弹出
         */
        fun fromBottom(isAnimation: Boolean): Builder {
            // With false, only the gravity changes and any animation set earlier is kept.
            if (isAnimation) {
                P!!.mDefaultAnimationStyleId = R.style.fromBottomAnimation
            }
            P!!.mGravity = Gravity.BOTTOM
            return this
        }

        /*
         * 全屏
         */
        fun fullWidth(): Builder {
            // Applied as the window width in apply().
            P!!.mWidth = ViewGroup.LayoutParams.MATCH_PARENT
            return this
        }

        /*
         * 全屏
         */
        fun fullHeight(): Builder {
            P!!.mHeight = ViewGroup.LayoutParams.MATCH_PARENT
            return this
        }

        /*
         * 添加默认动画
         */
        fun addDefaultAnimation(): Builder {
            P!!.mDefaultAnimationStyleId = R.style.dialog_default_anim
            return this
        }

        /*
         * 根据 Builder 中的参数创建
         */
        fun create(): CommonDialog {
            // 获取Context
            val context = P!!.mContext
            val themeResId = P!!.mThemeResId
            // 创建Dialog
            val dialog = CommonDialog(context, themeResId)
            val alertController = dialog.mAlert
            //给AlertController 设置参数
            if (alertController != null) {
                // Sets content, window gravity, size, animation, texts and listeners before the
                // cancel settings below.
                P!!.apply(alertController)
            }
            dialog.setCancelable(P!!.mCancelable)
            // When this is false, touch-outside cancelling is left at the Dialog default.
            if (P!!.mCancelable) {
                dialog.setCanceledOnTouchOutside(true)
            }
            // Called even with null, which leaves the dialog without a dismiss listener.
            dialog.setOnDismissListener(P!!.mOnDismissListener)
            // 设置Key监听
            if (P!!.mOnKeyListener != null) {
                dialog.setOnKeyListener(P!!.mOnKeyListener)
            }
            return dialog
        }


        //直接show的方法
        fun show(): CommonDialog {
            // Each call builds a new dialog from the same params.
            val dialog = this.create()
            dialog.show()
            return dialog
        }
    }
}
