/*
 * Lets the user change their password with three fields: current, new and confirmation. Each field
 * has a checkbox that shows or masks its text. The done button checks lengths and that the
 * confirmation matches, then encrypts both passwords with AppUtil.encryptDES and sends them
 * through AccountPresenter.updatePassword. On success a marker is stored under pref_passwd,
 * RESULT_OK is set and the screen slides out to the right. On failure the message from the
 * presenter is shown as a toast.
 */
package com.zalleren.android.ui.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;

public class PasswordChangeActivity extends SwipeBackBaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    public static final int PASSWORD_CHANGE_REQUEST_CODE = 10010;

    private final AccountPresenter accountPresenter = new AccountPresenter();
    private EditText mCurrentPwdEdit;
    private EditText mNewPwdEdit;
    private EditText mConfirmPwdEdit;

    private void initView() {
        findViewById(R.id.backBtn).setOnClickListener(finishPushRightListener);
        findViewById(R.id.done_btn).setOnClickListener(this);
        mCurrentPwdEdit = (EditText) findViewById(R.id.currentPwdEdit);
        mCurrentPwdEdit.setTypeface(Typeface.SANS_SERIF);
        mNewPwdEdit = (EditText) findViewById(R.id.newPwdEdit);
        mNewPwdEdit.setTypeface(Typeface.SANS_SERIF);
        mConfirmPwdEdit = (EditText) findViewById(R.id.confirmPwdEdit);
        mConfirmPwdEdit.setTypeface(Typeface.SANS_SERIF);
        ((CheckBox) findViewById(R.id.cb_password_change_currentpwd_visibility)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.cb_password_change_newpwd_visibility)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.cb_password_change_confirmpwd_visibility)).setOnCheckedChangeListener(this);
    }

    /**
     * Both arguments arrive from onClick already encrypted. The success lambda takes no arguments
     * and the failure lambda receives an error message, and both return null to satisfy the Kotlin
     * Unit return type.
     */
    private void updateUserPassword(String oldPwd, String newPwd) {
        accountPresenter.updatePassword(
                oldPwd,
                newPwd,
                () -> {
                    String savedPwd = mNewPwdEdit.getText().toString();
                    try {
                        // The stored value is a fixed marker, not the new password. If saving
                        // fails, the error is only printed and the screen still closes with
                        // RESULT_OK.
                        FileUtil.saveString("pref_passwd", "LOCAL");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    setResult(RESULT_OK);
                    finish();
                    // Called right after finish() so the closing uses the push-right animations
                    // instead of the default transition.
                    overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    return null;
                },
                errorMsg -> {
                    ToastUtil.showToast(errorMsg);
                    return null;
                }
        );
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Defaults to the current-password field, so a checkbox with an unrecognized id toggles
        // that field.
        EditText etTarget = mCurrentPwdEdit;
        switch (buttonView.getId()) {
        case R.id.cb_password_change_currentpwd_visibility:
            etTarget = mCurrentPwdEdit;
            break;
        case R.id.cb_password_change_newpwd_visibility:
            etTarget = mNewPwdEdit;
            break;
        case R.id.cb_password_change_confirmpwd_visibility:
            etTarget = mConfirmPwdEdit;
            break;
        default:
            break;
        }
        // Checked shows the plain text, and unchecked masks it with dots again.
        if (isChecked) {
            etTarget.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            etTarget.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
                //先验证密码是否满足条件
                String oldPwd=mCurrentPwdEdit.getText().toString();
                // The current and new passwords must each have at least 5 characters, so "abcd"
                // gets the length toast and "abcde" passes. Only this lower bound is checked here.
                int pwdLength=oldPwd.length();
                if(pwdLength<5){
                    Toast.makeText(this,getString(R.string.Passwordslengthmustbetweenand),Toast.LENGTH_LONG).show();
                    return;
                }
                String newPwd=mNewPwdEdit.getText().toString();
                pwdLength=newPwd.length();
                if(pwdLength<5){
                    Toast.makeText(this,getString(R.string.Passwordslengthmustbetweenand),Toast.LENGTH_LONG).show();
                    return;
                }
                String confirmPwd=mConfirmPwdEdit.getText().toString();
                // The confirmation must match the new password exactly. For example, "abcde" and
                // "abcdf" have equal length but fail equals, so the mismatch toast shows.
                if(pwdLength!=confirmPwd.length()||!newPwd.equals(confirmPwd)){
                    Toast.makeText(this,"The new passwords you input above must be the same.",Toast.LENGTH_LONG).show();
                    return;
                }
                // The request runs only after all three checks pass, and only the encrypted forms
                // are passed to it.
                updateUserPassword(AppUtil.encryptDES(oldPwd), AppUtil.encryptDES(newPwd));
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_password_change);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("password", "", "", "");
        initView();
    }
}
