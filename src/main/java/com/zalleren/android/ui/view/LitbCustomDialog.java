/*
 * Builds a dialog whose view is made in code rather than from a layout. Builder stores resource
 * ids for a title, a text and two button labels, plus the button listeners. create() stacks the
 * title and text that were set in a vertical layout padded 16dp on each side. Under them is a row
 * of whichever buttons were set, sharing its width equally. Every button dismisses the dialog
 * first and then passes the click to its listener, if it has one.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Dialog with a title, a text and a left and a right button; a button closes the dialog, then runs
 * its listener.
 */
public class LitbCustomDialog extends Dialog {

    public LitbCustomDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        /**
         * -1 means "not set", and create() leaves out any title, text or button whose id is still
         * -1; the other three ids follow the same rule.
         */
        private int titleRes = -1;
        private int contentRes = -1;
        private int leftTextRes = -1;
        private int rightTextRes = -1;
        /**
         * May stay null, in which case that button only dismisses the dialog.
         */
        private View.OnClickListener leftListener;
        private View.OnClickListener rightListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setCustomTitle(int titleRes) {
            this.titleRes = titleRes;
            return this;
        }

        public Builder setCustomContent(int contentRes) {
            this.contentRes = contentRes;
            return this;
        }

        /** @param colorRes the text colour, or -1 for the default */
        public Builder setLeftBtn(int textRes, int colorRes, View.OnClickListener listener) {
            // Passing -1 as textRes leaves the left button out of the dialog.
            this.leftTextRes = textRes;
            this.leftListener = listener;
            return this;
        }

        /** @param colorRes the text colour, or -1 for the default */
        public Builder setRightBtn(int textRes, int colorRes, View.OnClickListener listener) {
            this.rightTextRes = textRes;
            this.rightListener = listener;
            return this;
        }

        /**
         * Every call builds a new dialog and a new view tree from the values stored at that
         * moment, so one Builder can produce several dialogs.
         */
        public LitbCustomDialog create() {
            final LitbCustomDialog dialog = new LitbCustomDialog(context);
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);
            // Turns 16dp into pixels, and the cast drops any fraction: at density 2.0 this is 32
            // px, and at 1.5 it is 24 px.
            int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
            root.setPadding(pad, pad, pad, pad);
            if (titleRes != -1) {
                TextView title = new TextView(context);
                title.setText(titleRes);
                title.setTypeface(Typeface.DEFAULT_BOLD);
                title.setGravity(Gravity.CENTER);
                root.addView(title);
            }
            if (contentRes != -1) {
                TextView content = new TextView(context);
                content.setText(contentRes);
                root.addView(content);
            }
            LinearLayout buttons = new LinearLayout(context);
            if (leftTextRes != -1) {
                // A width of 0 with weight 1 makes a single button fill the row and two buttons
                // split it in half; with no buttons the row is still added, empty.
                buttons.addView(button(dialog, leftTextRes, leftListener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            if (rightTextRes != -1) {
                buttons.addView(button(dialog, rightTextRes, rightListener), new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            root.addView(buttons);
            dialog.setContentView(root);
            return dialog;
        }

        /**
         * The dialog is passed in so the click handler can dismiss the dialog this button belongs
         * to.
         */
        private Button button(final Dialog dialog, int textRes, final View.OnClickListener listener) {
            Button button = new Button(context);
            button.setText(textRes);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    if (listener != null) {
                        // The view passed on is the button itself, and the dismissal has already
                        // been requested by the time the listener runs.
                        listener.onClick(v);
                    }
                }
            });
            return button;
        }
    }
}
