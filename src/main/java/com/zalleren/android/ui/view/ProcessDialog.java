package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Small modal spinner shown while a request runs; the host shows and dismisses it around the call.
 */
public class ProcessDialog extends Dialog {

    public ProcessDialog(Context context) {
        this(-1, context);
    }

    /**
     * @param messageResId a string shown under the spinner, or -1 for the spinner alone
     */
    public ProcessDialog(int messageResId, Context context) {
        super(context);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.addView(new ProgressBar(context));
        if (messageResId != -1) {
            TextView message = new TextView(context);
            message.setText(messageResId);
            content.addView(message);
        }
        setContentView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }
}
