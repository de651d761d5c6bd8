/*
 * Shows one product question with its answers and lets the user post a reply to it. onCreate reads
 * a QAItem from the launching intent, and initViews puts the question in a list header and binds
 * the item's answer_list to AnswerListAdapter. Typing text enables the send button. A tap on it or
 * the keyboard's send action goes through submitReply, which may first route to login and then
 * resume in onActivityResult. When the reply request succeeds, onSuccess appends a locally built
 * answer, clears the edit box and sends ACTION_REFRESH_QA_ANSWER over the local broadcast manager.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.QAItem;
import com.zalleren.android.model.QAanswerItem;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.user.QaRelyRequest;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class ProductQaAnswerReplyActivity extends SwipeBackBaseActivity implements View.OnClickListener {

    /**
     * Action of the broadcast sent after a reply is posted, so that listeners elsewhere can reload
     * their answers.
     */
    public static final String ACTION_REFRESH_QA_ANSWER = "com.zalleren.ACTION_REFRESH_QA_ANSWER";

    /**
     * English month abbreviations indexed from 0, so month number n maps to entry n-1.
     */
    private static final String[] MONTHARRAY = {"Jan", "Feb", "Mar", "Apr", "May",
            "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private final List<QAanswerItem> mListData = new ArrayList<>();
    private AnswerListAdapter mAdapter;

    private ImageView qa_reply_backBtn;
    private ImageView answer_gate_tv;
    private ImageView qa_answer_reply_send;
    private TextView mQuestionTitleTv;
    private TextView mQuestionTv;
    private TextView mCustomNameTv;
    private TextView mDateTv;
    private TextView viewall_tv;
    private ListView mListView;
    private EditText mReplyEditView;
    private RelativeLayout answer_gate_rl;

    /**
     * Question shown on this screen. Its answer_list is also the adapter's backing list, so
     * appending to it adds a row.
     */
    private QAItem mItem;

    /**
     * Builds the date label for a newly posted answer in the device time zone, taking the month
     * name from MONTHARRAY rather than the formatter. A month string of "03" parses to 3 and picks
     * index 2, "Mar". The second formatter then adds the leading space, the two-digit day, a comma
     * and the four-digit year.
     */
    private String getCurrentTime() {
        SimpleDateFormat dateformat = new SimpleDateFormat(" dd, yyyy",
                Locale.US);
        SimpleDateFormat monthformat = new SimpleDateFormat("MM", Locale.US);
        TimeZone localTz = TimeZone.getDefault();
        dateformat.setTimeZone(localTz);
        monthformat.setTimeZone(localTz);
        String monthnumber = monthformat.format(new Date());
        int currentmonth = Integer.parseInt(monthnumber);
        String currentTime = MONTHARRAY[currentmonth - 1]
                + dateformat.format(new Date());
        return currentTime;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qa_answer_reply);
        // Without a QAItem under "item" there is nothing to show, so the screen closes, and the
        // return keeps initViews from reading a null mItem.
        mItem = (QAItem) getIntent().getSerializableExtra("item");
        if (mItem == null) {
            finish();
            return;
        }
        initViews();
    }

    private void initViews() {
        LayoutInflater inflater = getLayoutInflater();
        mListView = findViewById(R.id.answer_listview);
        // The question is shown as a list header so it scrolls with the answers. The header is
        // added before setAdapter, and it shifts ListView positions one ahead of adapter
        // positions.
        LinearLayout headerView = (LinearLayout) inflater.inflate(
                R.layout.qa_list_item, null);
        mListView.addHeaderView(headerView);
        mAdapter = new AnswerListAdapter(this, mItem.answer_list);
        mListView.setAdapter(mAdapter);
        // 设置问题的内容
        mCustomNameTv = headerView.findViewById(R.id.qa_item_title);
        mDateTv = headerView.findViewById(R.id.qa_item_date);
        answer_gate_rl = (RelativeLayout) headerView
                .findViewById(R.id.answer_gate_rl);
        // The header reuses the qa_list_item layout, and its answer gate row and image are hidden
        // on this screen.
        answer_gate_rl.setVisibility(View.GONE);
        mQuestionTitleTv = (TextView) headerView
                .findViewById(R.id.qa_item_question_title);
        mQuestionTv = (TextView) headerView
                .findViewById(R.id.qa_item_question_txt);
        answer_gate_tv = (ImageView) headerView
                .findViewById(R.id.answer_gate_tv);
        qa_reply_backBtn = findViewById(R.id.qa_reply_backBtn);
        qa_reply_backBtn.setOnClickListener(this);
        answer_gate_tv.setVisibility(View.GONE);
        mReplyEditView = findViewById(R.id.qa_answer_reply_edit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);
        qa_answer_reply_send = findViewById(R.id.qa_answer_reply_send);
        qa_answer_reply_send.setOnClickListener(this);
        // The send button starts disabled with the normal icon. mReplyEditWatcher switches it once
        // the trimmed text is non-empty.
        qa_answer_reply_send.setImageResource(R.drawable.send_ic_normal);
        qa_answer_reply_send.setEnabled(false);
        qa_answer_reply_send.setClickable(false);
        mCustomNameTv.setText(mItem.customer_name);
        mDateTv.setText(mItem.formated_date);
        mQuestionTitleTv.setText(mItem.question_title);
        mQuestionTv.setText(mItem.question_text);
    }

    private final TextWatcher mReplyEditWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Counts characters after trimming, so input of only spaces, such as "   " giving 0,
            // keeps the button disabled with the normal icon.
            int currentChars;
            currentChars = mReplyEditView.getText().toString().trim().length();
            if (currentChars >= 1) {
                qa_answer_reply_send.setImageResource(R.drawable.send_ic_pressed);
                qa_answer_reply_send.setClickable(true);
                qa_answer_reply_send.setEnabled(true);
            } else {
                qa_answer_reply_send.setImageResource(R.drawable.send_ic_normal);
                qa_answer_reply_send.setClickable(false);
                qa_answer_reply_send.setEnabled(false);
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    private final TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the send action submits, and only when the trimmed text is non-empty. Returning
            // false leaves the event unconsumed, so the keyboard's default handling still runs.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String reply = mReplyEditView.getText().toString().trim();
                if (reply.length() >= 1) {
                    submitReply(reply);
                }
            }
            return false;
        }
    };

    /**
     * Posts the reply for the current item and question ids under the saved nickname, then shows
     * progress until onSuccess or onFailure hides it. If AppUtil.jumpLoginForResult returns true,
     * nothing is posted. It is given request code 555, the same code onActivityResult uses to
     * resubmit.
     */
    private void submitReply(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (AppUtil.jumpLoginForResult(this, "fromReviews", 555)) {
            return;
        }
        String nickName = FileUtil.loadString("pref_nickname_or_defaultname");
        QaRelyRequest request = new QaRelyRequest(this);
        request.post(mItem.item_id, String.valueOf(mItem.question_id), nickName, content);
        showProgressBar();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than RESULT_OK, such as a cancelled login, leaves the typed reply
        // unsent.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 555: {
                // The reply is read again from the edit box, which still holds the text typed
                // before login.
                String reply = mReplyEditView.getText().toString().trim();
                submitReply(reply);
                break;
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.qa_reply_backBtn:
                finish();
                // The slide animation is set right after finish so the closing screen uses it.
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                break;
            case R.id.qa_answer_reply_send:
                String reply = mReplyEditView.getText().toString().trim();
                submitReply(reply);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_QA_REPLY:
                hideProgressBar();
                // The new answer is built locally rather than from the response data. It is marked
                // non-admin, so the admin image stays hidden in its row.
                QAanswerItem item = new QAanswerItem();
                item.question_id = String.valueOf(mItem.question_id);
                item.answer_is_admin = false;
                item.custom_name = FileUtil.loadString("pref_nickname_or_defaultname");
                item.formated_date = getCurrentTime();
                // The text comes from the edit box, so the box must not be cleared before this
                // line. The setText("") below runs after it; otherwise the added answer would be
                // empty.
                item.answer_text = mReplyEditView.getText().toString().trim();
                mItem.answer_list.add(item);
                mAdapter.notifyDataSetChanged();
                AppUtil.hideKeyboard(this);
                mReplyEditView.setText("");
                Intent broadcast = new Intent();
                broadcast.setAction(ACTION_REFRESH_QA_ANSWER);
                // Sent once per successful reply, after the local list has been updated.
                BoxApplication.getLocalBroadcastManager().sendBroadcast(broadcast);
                break;
            default:
                break;
        }
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        // Only the progress bar is hidden, and the typed reply stays in the edit box where it can
        // be sent again.
        hideProgressBar();
    }

    public class AnswerListAdapter extends BaseAdapter {

        /**
         * Same list instance as mItem.answer_list, not a copy, so onSuccess can append to it and
         * then call notifyDataSetChanged.
         */
        public List<QAanswerItem> answers;
        public Context context;

        public AnswerListAdapter(Context context, List<QAanswerItem> answers) {
            this.answers = answers;
            this.context = context;
        }

        @Override
        public int getCount() {
            return answers.size();
        }

        @Override
        public Object getItem(int position) {
            return answers.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every position reports the same id, 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            AnswerHolder answerHolder;
            // Rows are inflated only when no recycled view is passed in. The holder kept in the
            // tag avoids repeated findViewById lookups.
            if (convertView == null) {
                answerHolder = new AnswerHolder();
                convertView = LayoutInflater.from(context).inflate(
                        R.layout.more_answer_item, null);
                answerHolder.answerText = (TextView) convertView
                        .findViewById(R.id.qa_item_answer_txt);
                answerHolder.fromLitbImage = (ImageView) convertView
                        .findViewById(R.id.answer_from_litb_im);
                answerHolder.customName = (TextView) convertView
                        .findViewById(R.id.answer_custom_name_tv);
                answerHolder.dateText = (TextView) convertView
                        .findViewById(R.id.answer_item_date);
                convertView.setTag(answerHolder);
            } else {
                answerHolder = (AnswerHolder) convertView.getTag();
            }
            answerHolder.answerText.setText(answers.get(position).answer_text);
            answerHolder.customName
                    .setText(answers.get(position).custom_name);
            answerHolder.dateText
                    .setText(answers.get(position).formated_date);
            // Visibility is set in both branches because a recycled row may still carry the state
            // of the answer it showed before.
            if (answers.get(position).answer_is_admin) {
                answerHolder.fromLitbImage.setVisibility(View.VISIBLE);
            } else {
                answerHolder.fromLitbImage.setVisibility(View.GONE);
            }

            return convertView;
        }

    }

    /**
     * Caches the views of one more_answer_item row. It is static, so it holds no reference to the
     * activity.
     */
    public static class AnswerHolder {
        public TextView answerText;
        public ImageView fromLitbImage;
        public TextView customName;
        public TextView dateText;
    }

}
