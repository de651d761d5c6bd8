/*
 * Shows a confirmation dialog about deleting a shipping address, inflated from
 * dialog_address_about in the constructor, that a touch outside does not close. Callers attach one
 * click listener to both buttons with addDialogClickListener and then call showDialog, which sets
 * the message and button labels and shows the dialog. Because one listener serves both buttons, it
 * has to tell them apart by the clicked view.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalleren.android.R;

public class AddressAboutDialog extends Dialog {
    private final Context mContext;
    private TextView mContentView;
    private TextView mCancelView;
    private TextView mConfirmView;

    public AddressAboutDialog(@NonNull Context context) {
        super(context, R.style.AddedToCartDialogStyle);
        setCanceledOnTouchOutside(false);
        mContext = context;
        // init runs inside the constructor, so the view fields are assigned before any public
        // method can be called.
        init();
    }

    private void init() {
        // Inflated with a null parent, so the root view's layout parameters from the XML are not
        // applied.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_address_about, null);
        mContentView = view.findViewById(R.id.dialog_content);
        mCancelView = view.findViewById(R.id.cancel_btn);
        mConfirmView = view.findViewById(R.id.confirm_btn);
        setContentView(view);
    }

    public void addDialogClickListener(View.OnClickListener listener) {
        if (mCancelView != null) {
            mCancelView.setOnClickListener(listener);
        }
        if (mConfirmView != null) {
            mConfirmView.setOnClickListener(listener);
        }
    }

    /**
     * Both branches show the same delete-tips message; isAll only switches the confirm label
     * between OK and Leave.
     */
    public void showDialog(boolean isAll) {
        if (isAll) {
            mContentView.setText(mContext.getString(R.string.shipping_address_delete_tips));
            mConfirmView.setText(mContext.getString(R.string.OK));
        } else {
            mContentView.setText(mContext.getString(R.string.shipping_address_delete_tips));
            mConfirmView.setText(mContext.getString(R.string.Leave));
        }
        mCancelView.setText(mContext.getString(R.string.Cancel));

        show();
    }
}
