/*
 * Collects a report text for an object named in the launching intent, then shows a result toast
 * and closes the screen. A text watcher enables the send image only while the trimmed text is
 * non-empty, and both a send click and the keyboard Done action lead to submitReport. submitReport
 * checks the object id from the intent and calls finishDelay, which posts a two-second close on
 * mHandler that ends in activityBack. onSuccess and onFailure follow the same pattern, hiding the
 * progress bar before the toast and the delayed close.
 */
package com.zalleren.android.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.ToastUtil;

public class ReportViolationsActivity extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener, IOSListView.IOSListViewListener, View.OnClickListener {
    private LoadingInfoView mLoadingInfoView;
    /**
     * Read from the "type" extra in onCreate, defaulting to 1 when the extra is absent.
     */
    private int mType;
    /**
     * Null when the "object_id" extra is absent; submitReport treats null or "" as the failure
     * case.
     */
    private String mObjectId;
    private EditText mReplyEditView;
    private ImageView sendImg;

    /**
     * Every close path here ends in this method: the back view, the back key and the delayed close
     * from finishDelay, so all of them get the right-slide exit animation.
     */
    private void activityBack() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * Created during construction on the main thread, so it uses the main looper. It is only used
     * for postDelayed in finishDelay, and its switch has no cases.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {

            }
            super.handleMessage(msg);
        }
    };

    private final TextView.OnEditorActionListener editorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the Done action submits, and only when the trimmed text has at least one
            // character; for example "   " trims to length 0 and is ignored.
            if (actionId == EditorInfo.IME_ACTION_DONE && mReplyEditView.getText().toString().trim().length() >= 1) {

                // The untrimmed text is passed here, whereas the send-button path passes trimmed
                // text.
                String reviewContent = mReplyEditView.getText().toString();
                submitReport(reviewContent);
            }

            // Returning false leaves the keyboard's default Done handling in place.
            return false;
        }
    };
    private final TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            // Applies the same rule as the Done action. For example, " a" trims to "a" (length 1),
            // which swaps in the pressed icon and makes the image clickable and enabled.
            if (mReplyEditView.getText().toString().trim().length() < 1) {

                sendImg.setImageResource(R.drawable.send_ic_normal);
                sendImg.setClickable(false);
                sendImg.setEnabled(false);
            } else {

                sendImg.setImageResource(R.drawable.send_ic_pressed);
                sendImg.setClickable(true);
                sendImg.setEnabled(true);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_report_violations);
        TextView tv = (TextView) findViewById(R.id.title);
        tv.setText(getString(R.string.report));

        mReplyEditView = (EditText) findViewById(R.id.reviewEdit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(editorActionListener);
        sendImg = (ImageView) findViewById(R.id.sendBtn);
        // The send image stays disabled until the watcher sees non-blank text.
        sendImg.setClickable(false);
        sendImg.setEnabled(false);
        sendImg.setOnClickListener(this);
        mType = getIntent().getIntExtra("type", 1);
        mObjectId = getIntent().getStringExtra("object_id");
        findViewById(R.id.back).setOnClickListener(this);
        // INVISIBLE hides the view but keeps its space in the layout.
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Only TYPE_ZEUS_REPORT_VIOLATION_GET is handled; other request types fall through with no
     * action. The data is cast to String and, when non-null, becomes the toast text; otherwise the
     * generic success string is shown.
     */
    @Override
    public void onSuccess(RequestType type, Object data) {

        switch (type) {
            case TYPE_ZEUS_REPORT_VIOLATION_GET:
                hideProgressBar();
                final String violationId = (String) data;
                if (violationId != null) {
                    ToastUtil.showMessage(this, violationId);
                } else {
                    ToastUtil.showMessage(this, getString(R.string.Success));
                }
                finishDelay();
                break;
        }
    }

    /**
     * Any request type that fails gets the same error toast and a delayed close.
     */
    @Override
    public void onFailure(RequestType type, Object data) {

        hideProgressBar();
        ToastUtil.showMessage(this, getString(R.string.errormsg));
        finishDelay();
    }

    /**
     * Static forwarder to the private activityBack; the runnable in finishDelay calls it.
     */
    public static void closeActivity(ReportViolationsActivity activity) {
        activity.activityBack();
    }

    /**
     * Returns null if called before onCreate has bound the view.
     */
    public static EditText getReplyEditView(ReportViolationsActivity activity) {
        return activity.mReplyEditView;
    }

    public static void submitReportFromActivity(ReportViolationsActivity activity, String reviewContent) {
        activity.submitReport(reviewContent);
    }

    // Only reports the outcome to the user and closes the screen; no request is sent.
    private void submitReport(String reviewContent) {
        // Checking null first keeps the equals call from seeing a null id, and "".equals also
        // rejects an empty id.
        if (mObjectId != null && !"".equals(mObjectId)) {
            ToastUtil.showMessage(this, getString(R.string.Success));
            finishDelay();
        } else {
            ToastUtil.showMessage(this, getString(R.string.errormsg));
            finishDelay();
        }
    }

    public static ImageView getSendImg(ReportViolationsActivity activity) {
        return activity.sendImg;
    }

    /**
     * Each call posts its own runnable. The 2000 ms delay keeps the screen open while the toast is
     * visible, and the close then goes through activityBack.
     */
    public void finishDelay() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                closeActivity(ReportViolationsActivity.this);
            }

        }, 2000);
    }



    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activityBack();
                break;
            case R.id.sendBtn:
                // Trimmed before the empty check, so whitespace-only input submits nothing.
                final String commentText = mReplyEditView.getText().toString().trim();
                if (!"".equalsIgnoreCase(commentText)) {
                    submitReport(commentText);
                }
                break;

        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onRefresh() {

    }


    @Override
    public void onLoadMore() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means a held back key acts only once; the press is consumed by
        // returning true, and other keys return false.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
            activityBack();
            return true;
        }
        return false;
    }


}
