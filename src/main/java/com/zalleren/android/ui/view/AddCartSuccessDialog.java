/*
 * Shows a transparent-themed dialog with an image, a message line and a background view from the
 * cartsuccess layout, optionally replacing that background with a drawable resource given at
 * construction. Callers use showMessage, which shows the dialog and then fills or hides the
 * message.
 */
package com.zalleren.android.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;

public class AddCartSuccessDialog extends Dialog {

    public ImageView mLoadingImg;
    public TextView mMesssageTV;
    public View mProgressBg;
    /**
     * Background resource id; -1 means keep the background the layout defines.
     */
    public int mBgId = -1;

    public AddCartSuccessDialog(Context context) {
        super(context, R.style.AppThemeTransparent);
    }

    public AddCartSuccessDialog(Context context, int bgId) {
        super(context, R.style.AppThemeTransparent);
        mBgId = bgId;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartsuccess);
        mLoadingImg = findViewById(R.id.loadingimg);
        mMesssageTV = findViewById(R.id.messagetv);
        mProgressBg = findViewById(R.id.progressbg);
        // Runs only in onCreate, so bgId has to come through the constructor before the dialog is
        // first shown.
        if (mBgId != -1) {
            mProgressBg.setBackgroundResource(mBgId);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }


    public void showMessage(String message) {
        // show() comes first because on the first call it runs onCreate, which looks up
        // mMesssageTV; calling setText earlier would use a null field.
        show();

        if (!TextUtils.isEmpty(message)) {
            mMesssageTV.setText(message);
        } else {
            mMesssageTV.setText("");
            mMesssageTV.setVisibility(View.GONE);
        }
    }

}
