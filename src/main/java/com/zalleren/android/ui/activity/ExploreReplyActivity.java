/*
 * Shows the replies to one review, and lets the user add a reply, answer a reply or one of its
 * nested comments, like a reply, or delete a reply or a nested comment. onCreate sets up the views
 * and asks the server for the review by id; each server answer arrives in onSuccess or onFailure,
 * keyed by RequestType, and updates mDataList before the adapter is notified. Each like, nested
 * reply and delete records the list position it acts on in its own queue, and the matching answer
 * takes the oldest entry from that queue. mCurrentComment records which nested comment the next
 * reply or delete targets. On back, the reply list and the net change in replies go back to the
 * caller as the activity result.
 */
package com.zalleren.android.ui.activity;

import android.app.Activity;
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
import android.view.View.OnClickListener;
import android.view.View.OnLayoutChangeListener;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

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
import com.zalleren.android.ui.adapter.ExploreReplyAdapter;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.IOSListView;
import com.zalleren.android.ui.widget.IOSListView.IOSListViewListener;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.LoadingInfoView.RefreshListener;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.ToastUtil;

import java.util.ArrayList;

public class ExploreReplyActivity extends SwipeBackBaseActivity implements
        RefreshListener, IOSListViewListener, OnClickListener, OnLayoutChangeListener {

    /**
     * A reply must have at least this many characters after trimming; the input watcher and the
     * send paths check against it.
     */
    public static final int MIN_REVIEW_CHARS = 1;
    /**
     * Shown as the upper bound in the character counter, for example "12/3000".
     */
    public static final int MAX_REVIEW_CHARS = 3000;

    public IOSListView mListView;
    public LoadingInfoView mLoadingInfoView;
    public ArrayList<ReviewReply> mDataList;
    /**
     * Positions of replies whose like request is still pending, oldest first; the like answer in
     * onSuccess or onFailure takes entry 0.
     */
    public ArrayList<Integer> mLikeList = new ArrayList<Integer>();
    /**
     * Holds at most one position: the reply that the next send answers. When it is empty, sending
     * posts a new top-level reply instead.
     */
    public ArrayList<Integer> mReplyCommentList = new ArrayList<Integer>();
    /**
     * Positions of replies whose nested-comment delete is still pending, taken in order by the
     * TYPE_REMOVE_COMMENT_REPLY answer.
     */
    public ArrayList<Integer> mRemovePos = new ArrayList<Integer>();
    /**
     * Positions of top-level replies whose delete is still pending, taken in order by the
     * TYPE_REMOVE_REPLY_BYID answer.
     */
    public ArrayList<Integer> mDeletePos = new ArrayList<Integer>();
    public String reviewId;
    public String itemId;
    public View mNoResult;
    public EditText mReplyEditView;
    public PopupWindow mPopupPannel;
    public TextView mDeleteBtn;
    /**
     * True when the next review answer should be appended to mDataList instead of replacing it;
     * set by loadReplies.
     */
    public boolean mIsLoadMore = false;
    /**
     * The nested comment that the next reply or delete targets; null means the top-level reply
     * itself.
     */
    public CommentReply mCurrentComment = null;
    public boolean mIsReviewOk = true;

    public ExploreReplyAdapter mExploreReplyAdapter;
    /**
     * Net change in replies during this screen: +1 for each reply posted, -1 for each reply
     * deleted. It is returned to the caller as "count".
     */
    public int mReplyCount = 0;

    public TextView sendImg;
    public TextView mReviewPromptView;

    public View mActivityRootView;
    public int screenHeight = 0;
    /**
     * The height change that counts as the soft keyboard opening or closing, a fifth of the screen
     * height; for example 1920 gives 384.
     */
    public int keyHeight = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Builds the views, wires the listeners, restores the ids and starts the first load.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_explore_reply);
        ((TextView) findViewById(R.id.title)).setText(R.string.reply);

        mReplyEditView = (EditText) findViewById(R.id.reviewEdit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setFocusable(true);
        mReplyEditView.setFocusableInTouchMode(true);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);

        // Layout for the delete pop-up. Its button receives the list position as a tag just before
        // the pop-up is shown.
        LinearLayout deleteView = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.comment_delete_rl, null);
        mDeleteBtn = (TextView) deleteView.findViewById(R.id.delete_btn);
        mDeleteBtn.setOnClickListener(mDeleteOnClickListener);

        // The pop-up is focusable, and with a background and outside touch enabled, tapping
        // outside it dismisses it.
        mPopupPannel = new PopupWindow(deleteView, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, true);
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();
        keyHeight = screenHeight / 5;

        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(),
                (Bitmap) null));

        sendImg = (TextView) findViewById(R.id.sendBtn);
        // Send starts disabled and hidden; the text watcher enables it once the trimmed input has
        // at least MIN_REVIEW_CHARS characters.
        sendImg.setClickable(false);
        sendImg.setEnabled(false);
        sendImg.setOnClickListener(this);
        sendImg.setVisibility(View.GONE);

        mReviewPromptView = (TextView) findViewById(R.id.reviewPrompt);
        mReviewPromptView.setText("1/" + MAX_REVIEW_CHARS);

        mReviewPromptView.setVisibility(View.GONE);

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.buycar).setVisibility(View.INVISIBLE);

        mListView = (IOSListView) findViewById(R.id.review_list);
        mListView.setIOSListViewListener(this);
        // Pull to refresh and load more are turned off, so the list shows only what one load
        // returns.
        mListView.setPullRefreshEnable(false);
        mListView.setPullLoadEnable(false);
        mNoResult = findViewById(R.id.no_result);
        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.review_loading);

        mActivityRootView = findViewById(R.id.root_layout);

        Intent intent = getIntent();
        // The saved state takes priority over the launch intent, so the ids survive a recreation
        // such as a rotation.
        if (savedInstanceState != null) {
            mDataList = savedInstanceState
                    .getParcelableArrayList("review_reply");
            reviewId = savedInstanceState
                    .getString("review_id");
            itemId = savedInstanceState.getString("item_id");
        } else if (intent != null) {
            mDataList = intent
                    .getParcelableArrayListExtra("review_reply");
            reviewId = intent.getStringExtra("review_id");
            itemId = intent.getStringExtra("item_id");
        }
        if (mDataList == null) {
            mDataList = new ArrayList<ReviewReply>();
        }
        // Whatever list was restored is emptied, and loadReplies below fills it again from the
        // server.
        mDataList.clear();

        // The adapter shares this same list object, so changes to mDataList followed by
        // notifyDataSetChanged are enough to redraw.
        mExploreReplyAdapter = new ExploreReplyAdapter(this, mDataList);
        mExploreReplyAdapter.setLikeClickListener(likeClickListener);
        mExploreReplyAdapter.setReplyClickListener(replyCommendListener);
        mExploreReplyAdapter.setDeleteItemClickListener(deleteClickListener);
        mListView.setAdapter(mExploreReplyAdapter);
        mListView.stopLoadMore();

        loadReplies(false);

    }

    @Override
    public void onDestroy() {
        // Emptied here, after activityBack has already copied the list into the result intent.
        if (mDataList != null) {
            mDataList.clear();
        }
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root layout's height changes are how the keyboard is detected; see onLayoutChange.
        mActivityRootView.addOnLayoutChangeListener(this);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A back press that is not a key repeat returns the result and closes the screen. The
        // method returns false for every key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            activityBack();
        }
        return false;
    }

    /**
     * Puts the results on the launching intent and hands it back as RESULT_OK: the net reply
     * change, the review id, the reply list and its size under "reply".
     */
    private void activityBack() {
        Intent intent = getIntent();
        if (intent != null) {
            intent.putExtra("count", mReplyCount);
            intent.putExtra("reviewId", reviewId);
            intent.putParcelableArrayListExtra("replies", mDataList);
            intent.putExtra("reply", mDataList.size());
            setResult(Activity.RESULT_OK, intent);
        }
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
    }

    public TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // The keyboard's send action works like the send button: the reply goes to the queued
            // reply when mReplyCommentList has an entry, otherwise it posts a new top-level reply.
            // Input that is too short after trimming is ignored.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String replyText = mReplyEditView.getText().toString().trim();
                if (replyText.length() >= MIN_REVIEW_CHARS) {

                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(replyText);
                    } else {
                        submitReply(replyText);
                    }
                }
            }
            return false;
        }

    };

    /**
     * The request is sent only when AppUtil.jumpLogin returns false. Its answer arrives in
     * onSuccess as TYPE_REVIEW_BY_ID.
     */
    private void loadReplies(boolean isLoadMore) {
        mIsLoadMore = isLoadMore;
        boolean isNotLogin = AppUtil.jumpLogin(this);
        if (!isNotLogin) {
            new GetReviewByReviewIdRequest(this).get(reviewId);
            mLoadingInfoView.showLoading();
        }
    }

    @Override
    public void onRefresh() {
        mListView.stopLoadMore();
        // Nothing is loaded when no session key is stored, and a list that already has data is not
        // reloaded.
        if (TextUtils.isEmpty(FileUtil.loadString("pref_sessionkey"))) {
            return;
        }
        if (mDataList == null || mDataList.size() == 0) {
            loadReplies(false);
        }
    }

    @Override
    public void onSuccess(RequestType type, Object data) {
        switch (type) {
            // Review answer: copies review_replies into mDataList, shows the empty view and opens
            // the keyboard when there are none, and fills itemId from the review when none was
            // passed in. Any exception while reading the answer is handled the same way as an
            // empty result.
            case TYPE_REVIEW_BY_ID:
                mLoadingInfoView.hide();
                if (data != null) {
                    try {
                        ReviewReply[] dataArray = ((BabyReview) data).review_replies;
                        if (itemId == null) {
                            itemId = ((BabyReview) data).item_id;
                        }
                        ArrayList<ReviewReply> itemData = new ArrayList<ReviewReply>();
                        if (dataArray != null) {
                            int length = dataArray.length;
                            for (int i = 0; i < length; i++) {
                                itemData.add(dataArray[i]);
                            }
                            if (length == 0) {
                                mNoResult.setVisibility(View.VISIBLE);
                                showSoftKeyboard();
                            } else {
                                mNoResult.setVisibility(View.GONE);
                            }
                            // An append only happens when loadReplies(true) set mIsLoadMore;
                            // otherwise the list is replaced.
                            if (mIsLoadMore) {
                                mDataList.addAll(itemData);
                            } else {
                                if (mDataList == null) {
                                    mDataList = new ArrayList<ReviewReply>();
                                }
                                mDataList.clear();
                                mDataList.addAll(itemData);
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
            // New reply posted: clears the input, appends the reply, scrolls to the end, counts
            // it, and shows earned points when the server reports more than zero.
            case TYPE_ITEM_REPLY_SUBMIT:
                mLoadingInfoView.hide();
                mReplyEditView.setText("");
                AppUtil.hideKeyboard(this);
                if (data != null && data instanceof ReviewReply) {
                    mDataList.add((ReviewReply) data);
                    if (mDataList.size() > 0) {
                        mNoResult.setVisibility(View.GONE);
                    }
                    mExploreReplyAdapter.notifyDataSetChanged();
                    mListView.setSelection(mDataList.size());
                    mReplyCount++;

                    // add point effects
                    ReviewReply reply = (ReviewReply) data;
                    if (reply.points > 0) {
                        LitbPointsToast toast = LitbPointsToast.makeText(this, "+"+reply.points + " " + getString(R.string.points).toLowerCase(), 0);
                        toast.show();
                    }
                    // broadcast the new reply count
                    Intent intent = new Intent("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", reviewId);
                    intent.putExtra("reply", mDataList.size());
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
                break;
            // Like answer: flips the oldest pending position's like state on the client. For
            // example, is_like false with comment_like 4 becomes true with 5, and an unlike of
            // that goes back to false with 4.
            case TYPE_REVIEW_COMMENT_LIKE:
                if (mLikeList.size() > 0 && mExploreReplyAdapter != null) {
                    int removePos = mLikeList.get(0);
                    mLikeList.remove(0);

                    // The position is skipped if the list has shrunk since the tap.
                    if (removePos < mDataList.size()) {
                        boolean isLike = !mDataList.get(removePos).is_like;
                        mDataList.get(removePos).is_like = isLike;

                        if (isLike) {
                            mDataList.get(removePos).comment_like++;
                        } else {
                            mDataList.get(removePos).comment_like--;
                        }
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }
                }
                break;

            // Nested reply answer: the new comment is put first in the target reply's
            // commentReplies, creating that list if needed, and reply_count goes up by one. The
            // target and queued position are then cleared.
            case TYPE_REVIEW_COMMENT_REPLY:  // reply comment.
                hideProgressBar();
                AppUtil.hideKeyboard(this);
                mReplyEditView.setHint(getString(R.string.add_your_reply));
                mReplyEditView.setText("");
                CommentReply commentReply = (CommentReply) data;
                if (commentReply != null && mReplyCommentList.size() > 0) {
                    int pos = mReplyCommentList.get(0);
                    if (mDataList.size() > pos) {
                        if (mDataList.get(pos).commentReplies != null) {
                            mDataList.get(pos).commentReplies.add(0, commentReply);
                        } else {
                            mDataList.get(pos).commentReplies = new ArrayList<CommentReply>();
                            mDataList.get(pos).commentReplies.add(commentReply);
                        }

                        mDataList.get(pos).reply_count++;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }

                    mCurrentComment = null;
                    mReplyCommentList.remove(0);
                }
                break;
            // Nested comment deleted: mCurrentComment is removed from the replies of the oldest
            // pending position and reply_count goes down by one.
            case TYPE_REMOVE_COMMENT_REPLY:   // delete comment reply
                hideProgressBar();
                int pos = mRemovePos.get(0);
                if (mCurrentComment != null) {
                    mDataList.get(pos).commentReplies.remove(mCurrentComment);
                    mDataList.get(pos).reply_count--;
                    mCurrentComment = null;
                    mExploreReplyAdapter.notifyDataSetChanged();
                }
                mRemovePos.remove(0);
                break;
            // Reply deleted: the oldest pending position is removed, the empty view appears when
            // none are left, and the net count drops by one. The broadcast sends the size even
            // when the position was no longer in range.
            case TYPE_REMOVE_REPLY_BYID:   // delete reply
                hideProgressBar();
                if (mDeletePos.size() > 0) {
                    int p = mDeletePos.get(0);
                    int size = mDataList.size();
                    if (size > p) {
                        mDataList.remove(p);
                        size--;
                        mExploreReplyAdapter.notifyDataSetChanged();
                        if (size == 0) {
                            mNoResult.setVisibility(View.VISIBLE);
                            showSoftKeyboard();
                        } else {
                            mNoResult.setVisibility(View.GONE);
                        }
                        mReplyCount--;
                    }
                    mDeletePos.remove(0);

                    // broadcast the new reply count
                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", reviewId);
                    intent.putExtra("reply", size);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

                }
                break;

            default:
                break;
        }

    }

    @Override
    public void onFailure(RequestType type, Object data) {
        // The loading view is hidden for every failed request, before any type-specific handling.
        mLoadingInfoView.hide();
        switch (type) {
            case TYPE_REVIEW_COMMENT_LIKE:
                // The like that failed is dropped from the queue, so later like answers stay
                // matched to their own positions.
                if (mLikeList.size() > 0) {
                    mLikeList.remove(0);
                }
                // With no network a generic message is shown; otherwise the server's failure data
                // is shown as text.
                if (!AppUtil.isNetworkAvailable(ExploreReplyActivity.this)) {
                    ToastUtil.showMessage(this,
                            getString(R.string.pleaseCheckYourNetworkConnection));
                    return;
                } else {
                    ToastUtil.showMessage(this, data.toString());
                }
                break;

            default:
                hideProgressBar();
                // A failed delete drops its queued position so the next delete answer matches its
                // own request. All other failures end up showing the empty view.
                if (type == RequestType.TYPE_REMOVE_COMMENT_REPLY && mRemovePos.size() > 0) {
                    mRemovePos.remove(0);
                } else if (type == RequestType.TYPE_REMOVE_REPLY_BYID && mDeletePos.size() > 0) {
                    mDeletePos.remove(0);
                }
                ToastUtil.showMessage(this, getString(R.string.errormsg));
                mNoResult.setVisibility(View.VISIBLE);
                showSoftKeyboard();
                break;
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the same three keys that onCreate reads first when recreated.
        if (outState != null) {
            outState.putParcelableArrayList("review_reply",
                    mDataList);
            outState.putString("review_id", reviewId);
            outState.putString("item_id", itemId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onLoadMore() {
    }

    private void submitReply(String content) {
        submitReply(itemId, reviewId, content);
    }

    /**
     * Nothing is sent while mIsReviewOk is false or the content is too short. The answer arrives
     * as TYPE_ITEM_REPLY_SUBMIT.
     */
    private void submitReply(String itemId, String reviewId, String content) {
        if (mIsReviewOk
                && (content.length() >= MIN_REVIEW_CHARS)) {
            boolean isNotLogin = AppUtil.jumpLogin(this);
            if (!isNotLogin) {
                new ExploreReplyRequest(this).get(itemId, reviewId, content);
                mLoadingInfoView.showLoading();
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.back:
                activityBack();
                break;
            // Only non-blank trimmed text is sent, using the same routing as the keyboard's send
            // action.
            case R.id.sendBtn:
                String replyText = mReplyEditView.getText().toString().trim();
                if (!"".equalsIgnoreCase(replyText)) {
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(replyText);
                    } else {
                        submitReply(replyText);
                    }
                }
                break;
            default:
                break;
        }
    }

    public TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // The trimmed length decides whether sending is possible, so input made only of spaces
            // keeps the button disabled.
            int length = mReplyEditView.getText().toString().trim().length();
            if (length < MIN_REVIEW_CHARS) {
                sendImg.setClickable(false);
                sendImg.setEnabled(false);
            } else if ((length >= MIN_REVIEW_CHARS)
                    && (mReplyEditView.getText().length() > 0)) {
                sendImg.setClickable(true);
                sendImg.setEnabled(true);
            }

            // The counter never shows less than the minimum. For example, empty input shows
            // "1/3000" and "hello" shows "5/3000".
            if (length <= MIN_REVIEW_CHARS) {
                length = MIN_REVIEW_CHARS;
            }
            mReviewPromptView.setText(length + "/"
                    + MAX_REVIEW_CHARS);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * The tag holds the reply's list position. The request asks for the opposite of the current
     * like state, and the position is queued for the answer.
     */
    public View.OnClickListener likeClickListener = new View.OnClickListener() {
        public void onClick(final View v) {
            int position = (Integer) (v.getTag());
            if (mExploreReplyAdapter != null && mDataList.size() > position) {
                ReviewCommentLikeRequest request = new ReviewCommentLikeRequest(ExploreReplyActivity.this);
                ReviewReply reply = mDataList.get(position);
                request.get(reply.reply_id, !reply.is_like);
                mLikeList.add(position);
            }
        }
    };

    /**
     * The view id holds the reply's list position and the tag holds an optional nested comment.
     * The tap makes that reply, or that comment, the target of the next send.
     */
    public View.OnClickListener replyCommendListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            int position = view.getId();
            CommentReply commentBean = (CommentReply) view.getTag(R.id.communicate_BabyReview_CommentReply);

            // get the parent reply comment user name
            String username = "";
            // A position outside the list ends the tap with no change.
            if (mDataList.size() > 0 && position < mDataList.size()) {
                username = mDataList.get(position).customer_name;
            } else {
                return;
            }

            // get the second reply comment user name
            if (commentBean != null) {
                mCurrentComment = commentBean;
                username = commentBean.customer_name;
                // mCurrentComment is already set before this check, even for a comment the user
                // cannot reply to.
                if (!commentBean.canReply) {    // replying to this comment is not allowed
                    return;
                }
            } else {
                mCurrentComment = null;
            }
            String reply = getString(R.string.reply);
            // The hint names whose comment is being answered, for example "Reply Anna:".
            String replyCommentName = reply + " " + username + ":";

            // Each tap replaces the queued position, so the latest tapped reply stays the target
            // until refreshEditText() clears the queue.
            mReplyCommentList.clear();
            mReplyCommentList.add(position);

            // set edit hint and show keyboard;
            mReplyEditView.setHint(replyCommentName);
            showSoftKeyboard();
        }
    };

    /**
     * Records the tapped nested comment, or null for a whole reply, and shows the delete pop-up
     * under the tapped view. The popup's delete button then acts on mCurrentComment.
     */
    public View.OnClickListener deleteClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            int pos = (Integer) v.getTag(R.id.communicate_position);
            CommentReply commentBean = (CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            if (commentBean != null) {
                mCurrentComment = commentBean;
            } else {
                mCurrentComment = null;
            }

            if (mExploreReplyAdapter != null && mDataList.size() > pos) {
                float density = getResources().getDisplayMetrics().density;

                if (mPopupPannel != null) {
                    // The horizontal offset is a quarter of the width difference, mirrored for
                    // Arabic. For example, a difference of 200 gives 50, or -50 when the language
                    // preference is "ar". The vertical gap is 3dp, so 6px at density 2.
                    int xoff = (v.getWidth() - mPopupPannel.getWidth()) / 4;
                    String lan = FileUtil.loadString("pref_language");
                    if ("ar".equals(lan)) {
                        xoff = -(v.getWidth() - mPopupPannel.getWidth()) / 4;
                    }
                    mDeleteBtn.setTag(pos);
                    mPopupPannel.showAsDropDown(v, xoff, (int) (3 * density));
                }
            }
        }

    };


    // Show the soft keyboard.
    private void showSoftKeyboard() {
        mReplyEditView.requestFocus();
        mReplyEditView.findFocus();
        AppUtil.showKeyboard(mReplyEditView, this);
    }

    public OnClickListener mDeleteOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            // The position comes from the tag that deleteClickListener set before showing the
            // pop-up.
            int pos = (Integer) v.getTag();
            // A remembered nested comment means that comment is deleted; otherwise the whole
            // reply at pos is removed.
            if (mCurrentComment != null) { // delete the comment reply
                new RemoveCommentReplyRequest(ExploreReplyActivity.this).get(mCurrentComment.reply_id);

                mRemovePos.add(pos);
                showProgressBar();
            } else {                    // delete the reply
                new RemoveReplyByReplyIdRequest(ExploreReplyActivity.this).get(mDataList.get(pos).reply_id);

                mDeletePos.add(pos);
                showProgressBar();
            }
            mPopupPannel.dismiss();
        }
    };


    /**
     * Submits a reply to the selected comment.
     *
     * @param replyText the reply text
     */
    private void submitReplyComment(String replyText) {
        // Sends nothing unless mReplyCommentList holds a target. The answer arrives as
        // TYPE_REVIEW_COMMENT_REPLY.
        if (TextUtils.isEmpty(replyText)) {
            return;
        }
        if (mReplyCommentList.size() > 0) {
            int position = mReplyCommentList.get(0);

            ReviewReply replyReview = mDataList.get(position);

            // The nested comment's reply_id is passed as text; an empty string means the reply is
            // to the top-level reply itself.
            String cname = "";
            if (mCurrentComment != null) {
                cname = mCurrentComment.reply_id + "";
            }

            new ReviewCommentReplyRequest(ExploreReplyActivity.this)
                    .post(replyReview.reply_id + "", replyText, cname, replyReview.review_id + "");
            showProgressBar();
        }
    }

    public TextView.OnEditorActionListener sendEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId,
                                      KeyEvent event) {
            // The done action only submits while mIsReviewOk is false, and it sends the untrimmed
            // text as a new top-level reply.
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                int trimmerCommentLength = mReplyEditView.getText().toString().trim().length();
                if (!mIsReviewOk && (trimmerCommentLength >= 1) &&
                        (mReplyEditView.getText().length() > 0)) {
                    String commentReply = mReplyEditView.getText().toString();
                    submitReply(commentReply);
                }
            }
            return false;
        }
    };

    // refresh edit hint text
    public void refreshEditText() {
        // Runs only when the input is empty, so a half-typed reply keeps its target. It then
        // returns the input to posting a new top-level reply.
        if (mReplyEditView == null) {
            return;
        }
        String text = mReplyEditView.getText().toString();
        if (!TextUtils.isEmpty(text)) {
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

    // monitor keyboard hidden.
    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // A drop in the root's bottom edge larger than keyHeight means the keyboard opened. A rise
        // larger than keyHeight means it closed, which clears the reply target. For example, with
        // keyHeight 384, a bottom moving from 1000 to 1800 counts as closed. A zero in either
        // bottom is ignored.
        if ((oldBottom != 0) && (bottom != 0) && (oldBottom - bottom > keyHeight)) {
            // keyboard shown, nothing to do
        } else if ((oldBottom != 0) && (bottom != 0) && (bottom - oldBottom > keyHeight)) {
            refreshEditText();
        }
    }
}
