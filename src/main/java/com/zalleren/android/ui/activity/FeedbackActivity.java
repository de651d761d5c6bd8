/*
 * Feedback form with a live character counter, a send button that is updated whenever the text
 * length crosses the minimum, and submission of the text as an app feedback request. The text
 * watcher keeps the isFeedbackOk flag and calls updateSubmitButton only when the length crosses
 * MIN_TEXT_CHARS. A send click copies the text into mFeedbackString, rejects emoji, and otherwise
 * calls doSubmit, which fires the request and shows the loading view. onSuccess and onFailure hide
 * that view again. Success shows a toast, finishes and slides the screen out, and failure toasts
 * the server message or a generic one.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.AppFeedbackSubmitRequest;
import com.zalleren.android.ui.view.LitbToast;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.NoDoubleClickListener;

import common.text.util.helper.MessageBuilder;

public class FeedbackActivity extends SwipeBackBaseActivity {
    /**
     * In the code shown this limit appears only in the counter label; for example, 12 measured
     * characters show as 12/250.
     */
    public static final int MAX_TEXT_CHARS = 250;
    public static final int MIN_TEXT_CHARS = 1;

    public TextView mSendBtn;
    public EditText mFeedBackEt;
    public TextView mCountTv;
    /**
     * A loading info view
     */
    public LoadingInfoView mLoadingInfoView;
    public String mFeedbackString = "";
    /**
     * Records whether the last measured length was at least MIN_TEXT_CHARS, so the watcher can
     * update the button only when that state changes.
     */
    public boolean isFeedbackOk = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_feedback);
        setSwipeBackEnable(false);

        findViews();
    }

    private void findViews() {
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.loadingInfoView);
        mFeedBackEt = (EditText) findViewById(R.id.feedbackEdit);
        mFeedBackEt.addTextChangedListener(mEditWatcher);
        mCountTv = (TextView) findViewById(R.id.count_tv);
        mSendBtn = (TextView) findViewById(R.id.sendBtn);
        mSendBtn.setOnClickListener(mOnClickListener);
        findViewById(R.id.backBtn).setOnClickListener(mBackClickListener);
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            // Only this request type is acted on, and a success for any other type leaves the
            // loading view and the screen unchanged.
            case TYPE_ITEM_MAKE_COMPLAINTS:
                hideLoadingView();
                LitbToast.makeText(FeedbackActivity.this, getString(R.string.Success), Toast.LENGTH_LONG).show();
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        hideLoadingView();
        // Data that is a String is shown to the user as it is, and anything else, null included,
        // gives the generic failure text.
        if (data instanceof String)
            LitbToast.makeText(FeedbackActivity.this, (String) data, Toast.LENGTH_LONG).show();

        else
            LitbToast.makeText(FeedbackActivity.this, getString(R.string.Failure), Toast.LENGTH_LONG).show();
    }

    public NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                case R.id.sendBtn:
                    // The text is captured here so that doSubmit sends exactly what was in the
                    // field at click time.
                    mFeedbackString = mFeedBackEt.getText().toString();
                    if (BabyTextUtil.containsEmoji(mFeedbackString)) {
                        LitbToast.makeText(FeedbackActivity.this, "Emoji is not supported yet.", Toast.LENGTH_LONG).show();
                    } else {
                        doSubmit();
                    }

                    break;
            }
        }
    };

    public TextWatcher mEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // For example, with isFeedbackOk false and the length going from 0 to 1, the else
            // branch sets it true and updates the button. More typing leaves the flag alone, and
            // clearing back to 0 sets it false and updates the button again.
            int barLength = MessageBuilder.textLength(mFeedBackEt);
            if (isFeedbackOk) {
                if (barLength < MIN_TEXT_CHARS) {
                    isFeedbackOk = false;
                    updateSubmitButton();
                }
            } else {
                if (barLength >= MIN_TEXT_CHARS) {
                    isFeedbackOk = true;
                    updateSubmitButton();
                }
            }

            mCountTv.setText(barLength + "/" + MAX_TEXT_CHARS);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    private void doSubmit() {
        // The request is issued before the loading view is shown, and that view is hidden again
        // only by onSuccess for the complaint type or by onFailure.
        new AppFeedbackSubmitRequest(FeedbackActivity.this).get(mFeedbackString);
        showLoadingView();
    }

    private void updateSubmitButton() {
        // The length is measured again from the field instead of read from the flag, and enabled
        // and clickable are both set to that one result.
        boolean barChange = MessageBuilder.textLength(mFeedBackEt) >= MIN_TEXT_CHARS;
        mSendBtn.setEnabled(barChange);
        mSendBtn.setClickable(barChange);
    }

    private void showLoadingView() {
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
    }

    private void hideLoadingView() {
        mLoadingInfoView.setVisibility(View.GONE);
        mLoadingInfoView.hide();
    }
}
