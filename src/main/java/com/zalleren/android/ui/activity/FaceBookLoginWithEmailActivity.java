/*
 * Asks for an email address to complete a Facebook login. Submit checks the address, stores it
 * with FileUtil under "pref_facebook_email" and finishes with RESULT_OK. Cancel and back finish
 * with RESULT_CANCELED. The clear button appears while the field holds text and is hidden when the
 * field loses focus.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.ui.view.EmailAutoCompleteTextView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

public class FaceBookLoginWithEmailActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    /**
     * Set by doSubmit to the submitted text before it is checked, so it may hold an address that
     * was rejected.
     */
    public String email = null;
    private EmailAutoCompleteTextView mEmail;
    private ImageView mBtnEmailClearText;
    private TextView mTitle;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.complete_email_layout);
        initView();
        initListener();
    }

    private void initListener() {
        mBtnEmailClearText.setOnClickListener(this);
        findViewById(R.id.cancel_btn).setOnClickListener(this);
        findViewById(R.id.submit).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(this);
        mEmail.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the field itself instead of s; both carry the same text, so the button
                // shows exactly while the field is non-empty.
                if (getEmailView(FaceBookLoginWithEmailActivity.this).getText().toString().length() == 0) {
                    getClearEmailButton(FaceBookLoginWithEmailActivity.this).setVisibility(View.GONE);
                } else {
                    getClearEmailButton(FaceBookLoginWithEmailActivity.this).setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Losing focus hides the clear button; gaining it again shows the button only if
                // text remains.
                if (!hasFocus) {
                    if (getClearEmailButton(FaceBookLoginWithEmailActivity.this).getVisibility() == View.VISIBLE) {
                        getClearEmailButton(FaceBookLoginWithEmailActivity.this).setVisibility(View.GONE);
                    }
                } else {
                    String email = getEmailView(FaceBookLoginWithEmailActivity.this).getText().toString();
                    if (email.length() > 0) {
                        getClearEmailButton(FaceBookLoginWithEmailActivity.this).setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    private void initView() {
        // The title view id is taken from the Facebook SDK's R class, not the app's.
        mTitle = findViewById(com.facebook.R.id.title);
        mEmail = findViewById(R.id.email);
        mBtnEmailClearText = findViewById(R.id.email_btn_clear_text);
        findViewById(R.id.buycar).setVisibility(View.GONE);
        mTitle.setText(getResources().getText(R.string.login_with_facebook));
        mEmail.setFocusable(true);
        mEmail.setFocusableInTouchMode(true);
        mEmail.setTypeface(Typeface.SANS_SERIF);
        // Places the autocomplete dropdown below the field, offset by the dimension resource, with
        // the sign-in background.
        mEmail.setDropDownVerticalOffset((int) getResources().getDimension(R.dimen.dip_size_20px));
        mEmail.setDropDownBackgroundDrawable(getResources().getDrawable(R.drawable.litb_signin_bg));

    }

    private void doSubmit() {
        email = mEmail.getText().toString();
        // An empty field and a malformed address show the same message; the empty check runs
        // first.
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, resources.getString(R.string.Youremailisinvalid),
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (!AppUtil.isEmail(email)) {
            Toast.makeText(this, resources.getString(R.string.Youremailisinvalid),
                    Toast.LENGTH_LONG).show();
            return;
        }
        // The address is not put into the result intent; it is only stored through FileUtil and
        // kept in the public field.
        FileUtil.saveString("pref_facebook_email", email);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Static accessors the anonymous listeners use to reach the private views.
     */
    public static EmailAutoCompleteTextView getEmailView(FaceBookLoginWithEmailActivity context) {
        return context.mEmail;
    }

    public static ImageView getClearEmailButton(FaceBookLoginWithEmailActivity context) {
        return context.mBtnEmailClearText;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.email_btn_clear_text:
                // Setting empty text triggers the watcher, which hides the clear button.
                mEmail.setText("");
                break;
            case R.id.cancel_btn:
            case R.id.back:
                // Cancel and back share one path, so both report RESULT_CANCELED and store
                // nothing.
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.submit:
                doSubmit();
                break;
        }
    }
}
