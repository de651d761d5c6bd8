/*
 * Shows the replies to one review in a list and lets the user post a reply, reply to a reply or to
 * one of its comment replies, like a reply, and delete a reply or a comment reply. Request objects
 * are built with this activity, and their results are handled in onSuccess and onFailure, switched
 * on RequestType. Responses carry no row index, so each tap queues its row position in a list
 * (mLikeList, mReplyCommentList, mRemovePos, mDeletePos) and the matching handler consumes the
 * head of that list. mCurrentComment holds the selected comment reply from the tap until its
 * response arrives. Leaving returns the row list and the reply count through setResult, and each
 * posted or deleted reply is also announced with an ACTION_REFRESH_REPLY local broadcast.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BabyReview.CommentReply;
import com.zalleren.android.model.BabyReview.ReviewReply;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ExploreReplyRequest;
import com.zalleren.android.request.review.GetReviewByReviewIdRequest;
import com.zalleren.android.request.review.RemoveCommentReplyRequest;
import com.zalleren.android.request.review.RemoveReplyByReplyIdRequest;
import com.zalleren.android.request.review.ReviewCommentLikeRequest;
import com.zalleren.android.request.review.ReviewCommentReplyRequest;
import com.zalleren.android.ui.adapter.ExploreReplyAdapterV2;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

/**
 * Acts as the list's listener, the click handler for the back and send buttons, and the root
 * layout's size watcher used to tell when the soft keyboard opens or closes.
 */
public class ExploreReplyActivityV2 extends SwipeBackBaseActivity implements LoadingInfoView.RefreshListener,
        IOSListView.IOSListViewListener, View.OnClickListener, View.OnLayoutChangeListener {
    private ExploreReplyAdapterV2 mExploreReplyAdapter;
    private IOSListView mListView;
    private ArrayList<ReviewReply> mDataList;
    /**
     * Queue of row positions waiting for a like response: each tap appends, and each
     * TYPE_REVIEW_COMMENT_LIKE success or failure removes the head, so responses are matched to
     * taps in the order they were sent.
     */
    private final ArrayList<Integer> mLikeList = new ArrayList<Integer>();//存储手指点击喜欢的item
    /**
     * Holds at most one position, because replyCommendListener clears it before adding; when it is
     * non-empty, sending posts a comment reply to that row instead of a new top-level reply.
     */
    private final ArrayList<Integer> mReplyCommentList = new ArrayList<Integer>();//手指点击的回复条目
    /**
     * Row positions whose comment-reply deletion is pending; the head is removed by the
     * TYPE_REMOVE_COMMENT_REPLY success or failure handler.
     */
    private final ArrayList<Integer> mRemovePos = new ArrayList<Integer>();
    /**
     * Row positions whose whole-reply deletion is pending; the head is removed by the
     * TYPE_REMOVE_REPLY_BYID success or failure handler.
     */
    private final ArrayList<Integer> mDeletePos = new ArrayList<Integer>();
    private String reviewId;
    private String itemId;
    private LoadingInfoView mLoadingInfoView;
    private View mNoResult;
    private EditText mReplyEditView;
    private TextView mReviewPromptView;
    /**
     * Comment reply picked by the last reply or delete tap; it decides whether a delete removes a
     * comment reply or the whole row, and it supplies the reply-to id when posting.
     */
    private CommentReply mCurrentComment = null;
    private TextView sendImg;
    /**
     * Set by loadReplies and read in onSuccess to append rather than replace rows; the shown calls
     * always pass false, so a load replaces the list.
     */
    private boolean mIsLoadMore = false;
    private View mActivityRootView;
    private final boolean mIsReviewOk = true;
    /**
     * Net number of replies posted minus replies deleted during this session, returned to the
     * caller as the "count" extra.
     */
    private int mReplyCount = 0;

    private PopupWindow mPopupPannel;
    private int screenHeight = 0;
    /**
     * Height change that counts as the keyboard opening or closing, one fifth of the screen; for
     * example a 1920 px screen gives 384 px.
     */
    private int keyHeight = 0;
    private TextView mDeleteBtn;

    /**
     * Handles the keyboard's send action the same way as the send button: trimmed text of at least
     * one character goes to submitReplyComment when a row is selected, otherwise to submitReply.
     * Returning false leaves the editor's default handling in place.
     */
    private final TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String text = mReplyEditView.getText().toString().trim();
                if (text.length() >= 1) {
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(text);
                    } else {
                        submitReply(text);
                    }

                }
            }
            return false;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout's title view is looked up with an id from the Facebook SDK's resources.
        setContentView(R.layout.activity_explore_reply);
        ((TextView) findViewById(com.facebook.R.id.title)).setText(R.string.reply);

        mReplyEditView = (EditText) findViewById(R.id.reviewEdit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setFocusable(true);
        mReplyEditView.setFocusableInTouchMode(true);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);

        // Builds the delete popup once; it is shown under the tapped view by deleteClickListener,
        // and its button reads the row position from its own tag.
        LinearLayout deleteView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.comment_delete_rl, null);
        mDeleteBtn = (TextView) deleteView.findViewById(R.id.delete_btn);
        mDeleteBtn.setOnClickListener(mDeleteOnClickListener);
        mPopupPannel = new PopupWindow(deleteView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 5;
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        // A background drawable is set, even one without a bitmap, so the popup can be dismissed
        // by an outside touch on platform versions that need a background for this.
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        sendImg = (TextView) findViewById(R.id.sendBtn);
        // The send button and the character counter start disabled and hidden; mReplyEditWatcher
        // enables the button once the trimmed text is not empty.
        sendImg.setClickable(false);
        sendImg.setEnabled(false);
        sendImg.setOnClickListener(this);
        sendImg.setVisibility(View.GONE);
        mReviewPromptView = (TextView) findViewById(R.id.reviewPrompt);
        mReviewPromptView.setText("1/3000");
        mReviewPromptView.setVisibility(View.GONE);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);

        mListView = (IOSListView) findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);

        mNoResult = findViewById(R.id.no_result);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);
        mActivityRootView = findViewById(R.id.root_layout);// 获取Activity的根布局组件
        Intent data = getIntent();
        // Saved state takes precedence over the launching intent, so a recreated activity keeps
        // its review and item ids.
        if (savedInstanceState != null) {
            mDataList = savedInstanceState.getParcelableArrayList("review_reply");
            reviewId = savedInstanceState.getString("review_id");
            itemId = savedInstanceState.getString("item_id");
        } else if (data != null) {
            mDataList = data.getParcelableArrayListExtra("review_reply");
            reviewId = data.getStringExtra("review_id");
            itemId = data.getStringExtra("item_id");
        }

        if (mDataList == null) {
            mDataList = new ArrayList<ReviewReply>();
        }
        // The same list object is handed to the adapter below, so all later code changes it in
        // place; because it is emptied here, the rows shown come from the response to loadReplies.
        mDataList.clear();//清空list
        mExploreReplyAdapter = new ExploreReplyAdapterV2(this, mDataList);
        mExploreReplyAdapter.setLikeClickListener(likeClickListener);
        mExploreReplyAdapter.setReplyClickListener(replyCommendListener);
        mExploreReplyAdapter.setDeleteItemClickListener(deleteClickListener);
        mListView.setAdapter(mExploreReplyAdapter);
        mListView.stopLoadMore();

        // Fetches the review with its replies; onSuccess fills the list from the TYPE_REVIEW_BY_ID
        // response.
        loadReplies(false);
    }

    @Override
    public void onDestroy() {
        if (mDataList != null) {
            mDataList.clear();
        }
        super.onDestroy();
    }

    /**
     * Returns the state to the caller with result code -1 (Activity.RESULT_OK). For example,
     * loading 3 replies, posting 2 and deleting 1 gives "count" 1 and "reply" 4, along with the
     * full list under "replies".
     */
    private void activityBack() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("count", mReplyCount);
            intent.putExtra("reviewId", reviewId);
            intent.putParcelableArrayListExtra("replies", mDataList);
            intent.putExtra("reply", mDataList.size());
            setResult(-1, intent);
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    /**
     * The request is sent and the loading view shown only when AppUtil.jumpLogin returns false.
     */
    private void loadReplies(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        if (!AppUtil.jumpLogin(this)) {
            new GetReviewByReviewIdRequest(this).get(reviewId);
            mLoadingInfoView.showLoading();
        }
    }


    @Override
    public void onRefresh() {
        mListView.stopLoadMore();
        if (TextUtils.isEmpty(FileUtil.loadString("pref_sessionkey"))) {
            return;
        }

        if (mDataList == null || mDataList.size() == 0) {
            loadReplies(false);
        }
    }

    @Override
    public void onLoadMore() {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                activityBack();
                break;

            case R.id.sendBtn:
                String content = mReplyEditView.getText().toString().trim();
                if ("".equalsIgnoreCase(content)) {
                    break;
                }

                if (mReplyCommentList.size() > 0) {
                    submitReplyComment(content);
                } else {
                    submitReply(content);
                }

                break;
            default:
                break;
        }

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            activityBack();
        }
        return false;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null){
            outState.putParcelableArrayList("review_reply", mDataList);
            outState.putString("review_id", reviewId);
            outState.putString("item_id", itemId);
        }

        super.onSaveInstanceState(outState);
    }

    private final TextWatcher mReplyEditWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Length is measured on trimmed text, so whitespace alone keeps the send button
            // disabled; "  a " gives 1 and enables it.
            int len = mReplyEditView.getText().toString().trim().length();
            if (len < 1) {
                sendImg.setClickable(false);
                sendImg.setEnabled(false);
            } else if (len >= 1 && mReplyEditView.getText().length() > 0) {
                sendImg.setClickable(true);
                sendImg.setEnabled(true);
            }
            // The counter never shows less than 1: empty text shows "1/3000" and "hello" shows
            // "5/3000".
            mReviewPromptView.setText((len > 1 ? len : 1) + "/" + 3000);

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            case TYPE_REVIEW_BY_ID:
                mLoadingInfoView.hide();
                if (data != null) {
                    try {
                        ReviewReply[] ret = ((BabyReview) data).review_replies;
                        // The item id is taken from the response only when the launching intent
                        // did not supply one, because submitReply needs it to post.
                        if (itemId == null) {
                            itemId = ((BabyReview) data).item_id;
                        }
                        ArrayList<ReviewReply> datas = new ArrayList<ReviewReply>();
                        if (ret != null) {
                            final int len = ret.length;
                            for (int i = 0; i < len; i++) {
                                datas.add(ret[i]);
                            }
                            //条目为空时显示“no result”
                            if (len == 0) {
                                mNoResult.setVisibility(View.VISIBLE);
                                showSoftKeyboard();
                            } else {
                                mNoResult.setVisibility(View.GONE);
                            }

                            if (mIsLoadMore) {
                                mDataList.addAll(datas);
                            } else {
                                if (mDataList == null) {
                                    mDataList = new ArrayList<ReviewReply>();
                                }
                                mDataList.clear();
                                mDataList.addAll(datas);
                            }

                            mExploreReplyAdapter.notifyDataSetChanged();
                        } else {
                            mNoResult.setVisibility(View.VISIBLE);
                            showSoftKeyboard();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        mNoResult.setVisibility(View.VISIBLE);
                        showSoftKeyboard();
                    }
                }
                break;
            // A posted reply is appended to the end of the list, and selecting position size
            // scrolls to the bottom so the new row is visible.
            case TYPE_ITEM_REPLY_SUBMIT:
                mLoadingInfoView.hide();
                mReplyEditView.setText("");
                //隐藏输入法
                AppUtil.hideKeyboard(this);
                if (data != null && data instanceof ReviewReply) {

                    ReviewReply reply = (ReviewReply) data;
                    mDataList.add((ReviewReply) data);
                    if (mDataList.size() > 0) {
                        mNoResult.setVisibility(View.GONE);
                    }
                    mExploreReplyAdapter.notifyDataSetChanged();
                    mListView.setSelection(mDataList.size());
                    mReplyCount++;

                    // A points toast appears only when the response awards more than zero points,
                    // for example "+5 points".
                    if (reply.points > 0) {
                        LitbPointsToast.makeText(this, "+" + reply.points + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }
                    // The broadcast carries the list size after the add, so listeners can update
                    // their reply counts without reloading.
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", reviewId);
                    intent.putExtra("reply", mDataList.size());
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            // The like state is flipped locally instead of being read from the response: is_like
            // false with comment_like 4 becomes true with 5. A position that is now out of range
            // is still dequeued but changes nothing.
            case TYPE_REVIEW_COMMENT_LIKE:
                if (mLikeList.size() > 0 && mExploreReplyAdapter != null) {
                    int commentNum = mLikeList.get(0);
                    mLikeList.remove(0);
                    if (commentNum < mDataList.size()) {
                        boolean like = !mDataList.get(commentNum).is_like;
                        mDataList.get(commentNum).is_like = like;
                        if (like) {
                            mDataList.get(commentNum).comment_like++;
                        } else {
                            mDataList.get(commentNum).comment_like--;
                        }
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                }
                break;
            // The hint is reset and the field cleared before the new comment reply is inserted, so
            // the next send defaults to a top-level reply.
            case TYPE_REVIEW_COMMENT_REPLY:
                hideProgressBar();
                //隐藏输入法
                AppUtil.hideKeyboard(this);
                mReplyEditView.setHint(getString(R.string.add_your_reply));
                //清空editTextView
                mReplyEditView.setText("");
                CommentReply commentReply = (CommentReply) data;
                // The new comment reply goes to index 0 of the row's commentReplies, creating the
                // list when it is null, and the row's reply_count goes up by one.
                if (commentReply != null && mReplyCommentList.size() > 0) {
                    int commentPos = mReplyCommentList.get(0);
                    if (mDataList.size() > commentPos) {
                        if (mDataList.get(commentPos).commentReplies != null) {
                            mDataList.get(commentPos).commentReplies.add(0, commentReply);
                        } else {
                            mDataList.get(commentPos).commentReplies = new ArrayList<CommentReply>();
                            mDataList.get(commentPos).commentReplies.add(commentReply);
                        }
                        //回复数
                        mDataList.get(commentPos).reply_count++;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                    mCurrentComment = null;
                    mReplyCommentList.remove(0);
                }
                break;
            // Reads the head of mRemovePos, which mDeleteOnClickListener filled, and removes the
            // selected comment reply object from that row.
            case TYPE_REMOVE_COMMENT_REPLY:
                hideProgressBar();
                int commentListPos = mRemovePos.get(0);
                if (mCurrentComment != null) {
                    mDataList.get(commentListPos).commentReplies.remove(mCurrentComment);
                    //回复减一
                    mDataList.get(commentListPos).reply_count--;
                    mCurrentComment = null;
                    mExploreReplyAdapter.notifyDataSetChanged();
                }
                mRemovePos.remove(0);
                break;
            // len tracks the size after removal, so it drives both the empty view and the
            // broadcast count. If the position is out of range the list is left as it is, but the
            // queue head is still consumed and the broadcast carries the unchanged size.
            case TYPE_REMOVE_REPLY_BYID:
                hideProgressBar();
                if (mDeletePos.size() > 0) {
                    int deletePos = mDeletePos.get(0);
                    int len = mDataList.size();
                    if (len > deletePos) {
                        mDataList.remove(deletePos);
                        len = len - 1;
                        mExploreReplyAdapter.notifyDataSetChanged();
                        if (len == 0) {
                            mNoResult.setVisibility(View.VISIBLE);
                            showSoftKeyboard();
                        } else {
                            mNoResult.setVisibility(View.GONE);
                        }
                        mReplyCount--;
                    }
                    mDeletePos.remove(0);
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", reviewId);
                    intent.putExtra("reply", len);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            default:
                break;
        }
    }


    /**
     * Used whenever the list turns out empty, so the focused input invites a first reply.
     */
    private void showSoftKeyboard() {
        //获取焦点弹出键盘
        mReplyEditView.requestFocus();
        mReplyEditView.findFocus();
        AppUtil.showKeyboard(mReplyEditView, this);
    }

    @Override
    public void onFailure(RequestType type, Object data) {
        mLoadingInfoView.hide();

        switch (type) {
            case TYPE_REVIEW_COMMENT_LIKE: {
                if (mLikeList.size() > 0) {
                    mLikeList.remove(0);
                }
                if (!AppUtil.isNetworkAvailable(this)) {
                    ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    ToastUtil.showMessage(this, data.toString());
                }
                break;
            }

            // For the two delete types the head of the matching queue is dropped; every failure
            // that is not a like shows the error toast, the empty view and the keyboard.
            default: {
                hideProgressBar();
                if (type == RequestType.TYPE_REMOVE_REPLY_BYID && mDeletePos.size() > 0) {
                    mDeletePos.remove(0);
                } else if (type == RequestType.TYPE_REMOVE_COMMENT_REPLY && mRemovePos.size() > 0) {
                    mRemovePos.remove(0);
                }
                ToastUtil.showMessage(this, getString(R.string.errormsg));
                mNoResult.setVisibility(View.VISIBLE);
                showSoftKeyboard();
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Root layout size changes are how onLayoutChange notices the keyboard opening or closing.
        mActivityRootView.addOnLayoutChangeListener(this);// 添加layout大小发生改变监听器
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        if (oldBottom != 0 && bottom != 0 && (oldBottom - bottom > keyHeight)) {
            // 软键盘弹出时不处理
        } else if (oldBottom != 0 && bottom != 0 && (bottom - oldBottom > keyHeight)) {
            refreshEditText();
        }

    }

    /**
     * Runs when the keyboard closes. With an empty field, the pending reply target and selected
     * comment reply are dropped and the default hint returns; any typed text keeps the target so
     * it can still be sent.
     */
    public void refreshEditText() {
        if (mReplyEditView == null) {
            return;
        }
        if (!TextUtils.isEmpty(mReplyEditView.getText().toString())) {
            return;
        }
        if (mReplyCommentList.size() > 0) {
            mReplyCommentList.clear();
        }

        if (mCurrentComment != null) {
            mCurrentComment = null;
        }

        mReplyEditView.setHint(getString(R.string.add_your_reply));
    }

    private void submitReply(String text) {
        submitReply(itemId, reviewId, text);
    }

    /**
     * Text shorter than one character is ignored; the loading view stays up until onSuccess or
     * onFailure hides it.
     */
    private void submitReply(String itemId, String reviewId, String content) {
        if (content.length() < 1) {
            return;
        }
        if (!AppUtil.jumpLogin(this)) {
            new ExploreReplyRequest(this).get(itemId, reviewId, content);
            mLoadingInfoView.showLoading();
        }
    }

    /**
     * Posts to the row at the head of mReplyCommentList. The reply-to id is the selected comment
     * reply's id, or an empty string when the row itself is being answered; numeric ids are turned
     * into strings by concatenation.
     */
    private void submitReplyComment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (mReplyCommentList.size() > 0) {
            int commentPos = mReplyCommentList.get(0);
            ReviewReply review = mDataList.get(commentPos);
            String mReplyToCommentId = "";
            if (mCurrentComment != null) {
                mReplyToCommentId = mCurrentComment.reply_id + "";
            }

            new ReviewCommentReplyRequest(this).post(review.reply_id + "", content, mReplyToCommentId, mDataList.get(commentPos).review_id + "");
            showProgressBar();
        }
    }

    //点击喜欢
    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int commentPos = (Integer) v.getTag();
            if (mExploreReplyAdapter != null && mDataList.size() > commentPos) {
                ReviewCommentLikeRequest reviewCommentLikeRequest = new ReviewCommentLikeRequest(ExploreReplyActivityV2.this);
                ReviewReply review = mDataList.get(commentPos);
                reviewCommentLikeRequest.get(review.reply_id, !review.is_like);

                mLikeList.add(commentPos);
            }
        }
    };

    //回复评论
    private final View.OnClickListener replyCommendListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int commentPos = v.getId();
            CommentReply commentReply = (CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            if (mDataList.size() > 0 && commentPos < mDataList.size()) {
                String userName = mDataList.get(commentPos).customer_name;
                if (commentReply != null) {
                    mCurrentComment = commentReply;
                    userName = mCurrentComment.customer_name;

                    if (!mCurrentComment.canReply) {
                        return;
                    }
                } else {
                    mCurrentComment = null;
                }

                // The hint names the person being answered: the comment reply's author when one
                // was tapped, otherwise the row's author, followed by a colon.
                String replyHint = getString(R.string.reply) + " " + userName + ":";
                // Only the latest tapped position is kept, and it is used when sending.
                mReplyCommentList.clear();
                mReplyCommentList.add(commentPos);
                mReplyEditView.setHint(replyHint);

                //获取焦点弹出键盘
                mReplyEditView.requestFocus();
                mReplyEditView.findFocus();
                AppUtil.showKeyboard(mReplyEditView, ExploreReplyActivityV2.this);

            }
        }
    };

    private final TextView.OnEditorActionListener mEditorDoneListener = new TextView.OnEditorActionListener() {

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                String text = mReplyEditView.getText().toString().trim();
            }
            return false;
        }
    };
    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int position = (Integer) v.getTag(R.id.communicate_position);
            CommentReply commentReply = (CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            // A tap without a comment reply clears mCurrentComment, so the delete targets the
            // whole row.
            if (commentReply != null) {
                mCurrentComment = commentReply;
            } else {
                mCurrentComment = null;
            }

            // The row check comes after mCurrentComment is updated, so a tap on an out-of-range
            // row still changes the selection.
            if (mExploreReplyAdapter == null || mDataList.size() <= position)
                return;
            float density = getResources().getDisplayMetrics().density;

            if (mPopupPannel != null) {
                // Offsets the popup by a quarter of the width difference between the tapped view
                // and the popup; for the "ar" language the sign is flipped to push it the other
                // way.
                int diff = (v.getWidth() - mPopupPannel.getWidth()) / 4;
                String language = FileUtil.loadString("pref_language");
                if ("ar".equals(language)) {
                    diff = -(v.getWidth() - mPopupPannel.getWidth()) / 4;
                }

                // The row position is copied onto the delete button for mDeleteOnClickListener,
                // and the vertical offset is 3 dp in pixels, for example 6 px at density 2.
                mDeleteBtn.setTag(position);
                mPopupPannel.showAsDropDown(v, diff, (int) (density * 3));
            }
        }
    };
    private final View.OnClickListener mDeleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The position comes from the tag that deleteClickListener set just before showing the
            // popup.
            int position = (Integer) v.getTag();

            // Whole-reply deletion is chosen when no comment reply is selected. Otherwise the
            // selected comment reply is removed and the row index is queued in mRemovePos for the
            // response handler.
            if (mCurrentComment == null) {
                new RemoveReplyByReplyIdRequest(ExploreReplyActivityV2.this).get(mDataList.get(position).reply_id);
                mDeletePos.add(position);
                showProgressBar();
            } else {
                new RemoveCommentReplyRequest(ExploreReplyActivityV2.this).get(mCurrentComment.reply_id);
                mRemovePos.add(position);
                showProgressBar();
            }
            // The popup closes as soon as the request is sent; the row is updated later, in
            // onSuccess.
            mPopupPannel.dismiss();
        }
    };
}
