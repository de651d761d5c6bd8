/*
 * Lets the user edit their nickname. onCreate loads the stored name into mUserName, initView puts
 * it in the text field, and the done button checks the text and sends it through AccountPresenter.
 * On success the field shows the name the request returned, a login broadcast goes out, and the
 * new name goes back to the caller as the USER_NICK_NAME extra with RESULT_OK. On failure only the
 * progress bar is hidden.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.login.AccountPresenter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.JupiterLogUtil;

public class NickNameChangeActivity extends SwipeBackBaseActivity implements View.OnClickListener {
    /**
     * Intent extra key under which the saved nickname is handed back to the starting activity.
     */
    public static final String USER_NICK_NAME = "nick_name";

    private AccountPresenter accountPresenter = new AccountPresenter();
    private TextView mTitle;
    private EditText mChangeNameEdit;
    private View mDoneBtn;
    private View mBtnClear;
    private String mUserName;

    private void initView() {
        mTitle = (TextView) findViewById(com.facebook.R.id.title);
        mTitle.setText(resources.getString(R.string.user_center_username));
        findViewById(R.id.back).setOnClickListener(finishPushRightListener);
        mDoneBtn = findViewById(R.id.done_btn);
        mDoneBtn.setOnClickListener(this);
        mBtnClear = findViewById(R.id.iv_nickname_change_clear);
        mBtnClear.setOnClickListener(this);

        // Both buttons start hidden and are revealed by the text watcher below. The done button
        // takes no space while GONE, but the clear button keeps its slot while INVISIBLE.
        mDoneBtn.setVisibility(View.GONE);
        mBtnClear.setVisibility(View.INVISIBLE);

        mChangeNameEdit = (EditText) findViewById(R.id.user_name_edit);
        mChangeNameEdit.setTypeface(Typeface.SANS_SERIF);
        // mUserName is not null here because onCreate turns a null or empty stored value into an
        // empty string before it calls initView.
        mChangeNameEdit.setText(mUserName);
        mChangeNameEdit.requestFocus();
        mChangeNameEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows both buttons as soon as the text is non-empty, for example after the first
                // typed character.
                if (s.toString().length() > 0) {
                    mDoneBtn.setVisibility(View.VISIBLE);
                    mBtnClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * The first lambda receives the name the request accepted and the second handles failure. Both
     * return null because they implement Kotlin functions that return Unit.
     */
    private void nickNameChangeRequest(String nickName) {
        accountPresenter.modifyNickName(
                nickName,
                newNickName -> {
                    hideProgressBar();
                    if (mChangeNameEdit != null) {
                        mChangeNameEdit.setText(newNickName);
                    }
                    //发送登陆广播
                    AppUtil.sendLoginIntent();

                    // The caller reads the new name from this result, and finish() then closes the
                    // screen.
                    Intent data = new Intent();
                    data.putExtra(USER_NICK_NAME, newNickName);
                    setResult(RESULT_OK, data);
                    finish();
                    return null;
                },
                () -> {
                    // On failure the entered text stays in the field, so the user can press done
                    // again.
                    hideProgressBar();
                    return null;
                }
        );
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.done_btn:
                // The name is rejected without a message when it is blank, has leading or trailing
                // whitespace, or is longer than 40 chars. For example, " Ann" (length 4, trimmed
                // 3) and "   " are refused, while "Ann" passes.
                final String userName = mChangeNameEdit.getText().toString();
                int length = userName.length();
                //过滤空格
                if (TextUtils.isEmpty(userName.trim()) || length != userName.trim().length()) {
                    return;
                }
                //长度限制
                else if (userName.length() > 40) {
                    return;
                }
                // The progress bar shown here is hidden by either callback in
                // nickNameChangeRequest.
                showProgressBar();
                nickNameChangeRequest(userName);
                break;
            case R.id.iv_nickname_change_clear:
                mChangeNameEdit.setText("");
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nickname_change);
        JupiterLogUtil.getInstance().sendMsgJupiterLog("username", "", "", "");
        // A null or empty stored value becomes "", so initView always puts a string into the
        // field.
        mUserName = FileUtil.loadString("pref_nickname_or_defaultname");
        if (TextUtils.isEmpty(mUserName)) {
            mUserName = "";
        }
        initView();
    }

    @Override
    public void onDestroy() {
        // Hides any progress bar still showing, for example when the screen closes while the
        // request is pending.
        hideProgressBar();
        super.onDestroy();
    }
}
