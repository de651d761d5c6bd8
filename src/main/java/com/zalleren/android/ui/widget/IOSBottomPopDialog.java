/*
 * Two static helpers wrap a caller's view in a plain Dialog using the popdialog style, anchor its
 * window to the bottom of the screen, let a tap outside cancel it, show it and return it.
 * showAlert sets the window position, while showHalfAlert sets the window's size.
 */
package com.zalleren.android.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zalleren.android.R;
import com.zalleren.android.util.AppUtil;

/**
 * 底部弹出窗口
 */
public class IOSBottomPopDialog extends Dialog {

    public IOSBottomPopDialog(Context context) {
        super(context, R.style.popdialog);

    }

    /**
     * Window attributes are edited and pushed with onWindowAttributesChanged before the content
     * view is set and the dialog shown.
     */
    public static Dialog showAlert(View v) {
        Dialog dialog = new Dialog(v.getContext(), R.style.popdialog);
        v.setMinimumWidth(AppUtil.getScreenHeight());
        WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
        attributes.x = 0;
        int y = AppUtil.getScreenHeight();
        attributes.y = -y;
        attributes.gravity = Gravity.BOTTOM;
        dialog.onWindowAttributesChanged(attributes);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(v);
        dialog.show();
        return dialog;
    }

    /**
     * 半屏幕框
     */
    public static Dialog showHalfAlert(View v, Context context) {
        Dialog dialog = new Dialog(context, R.style.popdialog);
        v.setMinimumWidth(AppUtil.getScreenHeight());
        dialog.setContentView(v);
        Window mWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        lp.width = AppUtil.getScreenWidth();
        // The height is 60% of the screen height, truncated by the int cast; a 1920 px screen
        // gives 1152 px.
        double distance = (double) AppUtil.getScreenHeight() * 0.6;
        lp.height = (int) distance;
        lp.gravity = Gravity.BOTTOM;
        // These attributes are applied after setContentView and before show().
        mWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }
}
