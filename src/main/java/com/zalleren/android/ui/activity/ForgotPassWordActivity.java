/*
 * Password reset screen where the user enters an email and a reset click checks it locally before
 * sending a reset request with a progress bar shown. A text watcher shows the clear button only
 * while the field has text, and the clear button empties the field. Any click other than the clear
 * button first hides the soft keyboard if the email field has focus. On success a confirmation
 * toast is shown and the screen finishes, and on failure the progress bar is hidden and a String
 * message, if there is one, is shown in a toast.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.ResetPasswordRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.ToastUtil;

public class ForgotPassWordActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    public EditText mEmail;
    public ImageView mBtnClearText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassactivity);

        mBtnClearText = (ImageView) findViewById(R.id.email_btn_clear_text);
        mBtnClearText.setOnClickListener(this);

        mEmail = (EditText) findViewById(R.id.email);
        mEmail.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field hides the clear button and any text shows it; for example, typing
                // one character shows it and deleting that character hides it again.
                if (mEmail.getText().toString().length() == 0) {
                    mBtnClearText.setVisibility(View.GONE);
                } else {
                    mBtnClearText.setVisibility(View.VISIBLE);
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int end, int count) {
            }

            public void afterTextChanged(Editable s) {
            }
        });

        findViewById(R.id.back).setOnClickListener(mBackClickListener);
        findViewById(R.id.reset).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The clear button is excluded, so clearing the field leaves the keyboard as it is.
        if (v.getId() != R.id.email_btn_clear_text) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (mEmail.isFocused()) {
                imm.hideSoftInputFromWindow(mEmail.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        switch (v.getId()) {
            case R.id.email_btn_clear_text:
                mEmail.setText("");
                break;
            case R.id.reset:
                doRest();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event of a press finishes the screen with the slide-out animation,
        // and repeats from holding the key are ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finish();
            overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        // Returns false for every key, back included, so the event is reported as not handled.
        return false;
    }

    private void doRest() {
        String email = mEmail.getText().toString();
        // An empty string, or one that AppUtil.isEmail rejects, stops here with a toast, and no
        // progress bar or request is started.
        if (TextUtils.isEmpty(email) || !AppUtil.isEmail(email)) {
            ToastUtil.showMessage(this, mContext.getString(R.string.Youremailisinvalid), Toast.LENGTH_LONG);
            return;
        }

        showProgressBar();
        // The progress bar is already showing when the request goes out, and onSuccess and
        // onFailure hide it.
        new ResetPasswordRequest(this).get(mEmail.getText().toString());
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            // Only the forget-password type is handled, with the toast shown before finish.
            case TYPE_USER_PASSWORD_FORGET:
                Toast.makeText(this, mContext.getString(R.string.Reset_Password_Email_Sent), Toast.LENGTH_LONG).show();
                hideProgressBar();
                finish();
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        hideProgressBar();
        // Non-String data, null included, only hides the progress bar and shows no message.
        if (data != null && data instanceof String) {
            Toast.makeText(this, (String) data, Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroy() {
        if (mEmail != null) {
            mEmail.addTextChangedListener(null);
        }

        super.onDestroy();
    }

    @Override
    public void onBackAction() {
        // Finishes without the slide animation that onKeyDown uses.
        finish();
    }
}
