/*
 * Shows one review post: it loads the post by id, renders its author, text, photos, counts and
 * replies, and lets the user like, reply, translate, share, report, delete and, as a reviewer
 * admin, pin it. Each server call is a request object built with this activity, and its result
 * comes back through onSuccess or onFailure keyed by RequestType. The small position lists bridge
 * the tap that starts a call and the callback that applies its result, usually by reading their
 * first entry. mReviewReplies is the working reply list, and mReplyList is the copy bound to the
 * adapter, refilled after each change. EventBus is registered in onCreate and unregistered in
 * onDestroy.
 */
package com.zalleren.android.business.product.v1;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalleren.android.R;
import com.zalleren.android.analytics.Track;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.review.CustomerReviewActivityV2;
import com.zalleren.android.log.ILogger;
import com.zalleren.android.log.LoggerFactory;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.review.ExploreReplyRequest;
import com.zalleren.android.request.review.GetReviewDetailRequest;
import com.zalleren.android.request.review.RemoveCommentReplyRequest;
import com.zalleren.android.request.review.RemoveReplyByReplyIdRequest;
import com.zalleren.android.request.review.ReviewCommentLikeRequest;
import com.zalleren.android.request.review.ReviewCommentReplyRequest;
import com.zalleren.android.request.review.ReviewLikeRequest;
import com.zalleren.android.request.review.ReviewPhotoApproveRequest;
import com.zalleren.android.request.user.ReviewPostTopOrderRequest;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.ExploreReplyAdapterV2;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ObserverScrollView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewV2;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CustomUrlSpan;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.OnSoftKeyBoardChangeListener;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import java.util.ArrayList;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Implements OnLayoutChangeListener so the activity can add itself to the root view in onResume
 * and hear about every relayout, such as the keyboard opening or closing.
 */
public class PostDetailActivityV2 extends SwipeBackBaseActivity implements View.OnLayoutChangeListener {
    @Override
    public void onNewIntent(Intent intent) {
        // The activity is reused for a new post: the new review id replaces the old one and the
        // detail is fetched again, with the result arriving in onSuccess under TYPE_REVIEW_BY_ID.
        super.onNewIntent(intent);

        mReviewID = intent.getStringExtra("review_id");
        this.loadReviewDetail();
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // Called on every layout pass of the root view, so this runs often and must stay cheap.
        this.refreshEditText();
    }

    public TextView mReplyCount;
    public TextView mLikeCount;
    public TextView mLikeCountV2;
    public TextView mReviewDate;
    /**
     * Minimum trimmed length before text may be sent; for example "   " trims to length 0, which
     * keeps the send button disabled and makes the keyboard send action do nothing.
     */
    private static final int MIN_REVIEW_CHARS = 1;

    private static final ILogger logger = LoggerFactory.getLogger("PostDetailActivityV2");

    private View mActivityRootView;

    public NineGridViewV2 mNineGridView;
    public View mUserInfoArea;
    //评论
    private InbuiltListView mReplyListView;
    private GlideImageLoader mImageLoader;

    /**
     * Shared click handler for the screen's buttons, the user header, the share row and the two
     * rows of the admin dialog; it picks the action by view id.
     */
    private View.OnClickListener mOnclickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.community_detail_reply_send: {
                    // Trimmed so that text made only of spaces reaches the submit methods as
                    // empty, which they ignore.
                    String content = mReplyEditView.getText().toString().trim();

                    // A queued row index, set by replyCommendListener, turns the send into a
                    // nested reply under that row; an empty queue posts a top-level reply on the
                    // post itself.
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(content);
                    } else {
                        submitReply(content);
                    }
                }
                break;
                case R.id.header_image:
                case R.id.rl_review_detail_userinfo: {
                    // Opening the author's page needs the loaded detail and a non-zero customer
                    // id; taps before the load finishes do nothing.
                    if (null != mReviewPhotoDetailData && mReviewPhotoDetailData.customerId != 0) {
                        Intent it = new Intent(PostDetailActivityV2.this, CustomerReviewActivityV2.class);
                        it.putExtra("customer_id", mReviewPhotoDetailData.customerId);
                        it.putExtra("user_name", mReviewPhotoDetailData.customerName);
                        startActivity(it);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    }
                }
                break;
                case R.id.back: {
                    // Hands the current reply and like counts back to the caller. While the detail
                    // is still null the back tap just closes the screen.
                    if (mReviewPhotoDetailData != null) {
                        Intent intent = new Intent();
                        intent.putExtra("reply", mReviewPhotoDetailData.reply);
                        intent.putExtra("reviewId", mReviewID);
                        intent.putExtra("like", mReviewPhotoDetailData.like);
                        intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                        setResult(RESULT_OK, intent);
                        finish();
                        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
                    } else {
                        finish();
                    }
                }
                break;
                case R.id.translate_btn: {
                    // Three states: no translation yet means fetch one; translated text on screen
                    // means switch back to the original; a stored translation while the original
                    // shows means display it again without a fetch.
                    if (TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                        // Hides the translate button and plays the loading animation until the
                        // callback below calls hideTranslateFrame.
                        showTranslateFrame();
                        TranslateUtil.loadTranslate(mReviewPhotoDetailData.content, new TranslateUtil.TranslateListener() {
                            @Override
                            public void onTranslateFinish(String destContent, String srcContent) {
                                hideTranslateFrame();

                                // An empty source or result leaves the original text and the
                                // hasBeenTranslated flag untouched; the frame is hidden either
                                // way, so the button comes back for another try.
                                if (!srcContent.equals("") && !destContent.equals("")) {
                                    mReviewPhotoDetailData.destContent = destContent;

                                    // The processed text is written back into the detail, so later
                                    // toggles reuse it without calling the translator again.
                                    mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                                    mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                                    // Authors whose group map holds value 2 or 1, the same values
                                    // that pick the official and insider badges in
                                    // setReviewDetail, get their links intercepted; all other
                                    // authors get plain link handling.
                                    if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                                        AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                                    } else {
                                        AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                                    }
                                    // This flag records which text is on screen, and the next tap
                                    // uses it to choose between the revert branch and the
                                    // show-translation branch.
                                    mReviewPhotoDetailData.hasBeenTranslated = true;
                                    if (hasLangugeTips) {
                                        mTranslateTips.setVisibility(View.VISIBLE);
                                    }
                                    mTranslateBtn.setText(getResources().getString(R.string.show_original));
                                }
                            }
                        });
                    } else if (mReviewPhotoDetailData.hasBeenTranslated) {

                        // Revert branch: the original text is shown and the tip row is hidden
                        // again.
                        mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                        mUserReviewContent.setText(mReviewPhotoDetailData.content);
                        if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                            AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                        } else {
                            AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                        }
                        mReviewPhotoDetailData.hasBeenTranslated = false;
                        if (hasLangugeTips) {
                            mTranslateTips.setVisibility(View.GONE);
                        }
                        mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
                    } else {

                        // A translation already stored, for example one delivered with the detail,
                        // is shown without another network call.
                        mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                        mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                        if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                            AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                        } else {
                            AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                        }
                        mReviewPhotoDetailData.hasBeenTranslated = true;
                        if (hasLangugeTips) {
                            mTranslateTips.setVisibility(View.VISIBLE);
                        }
                        mTranslateBtn.setText(getResources().getString(R.string.show_original));
                    }
                }
                break;
                case R.id.share_rl: {
                    // Sharing needs the loaded detail because the share URL and share type come
                    // from it.
                    if (null == mReviewPhotoDetailData) {
                        return;
                    }
                    String description = null;
                    // Share types 1 to 4 each pick their own description; any other value falls
                    // back to the first, so a shareType of 0 uses review_share_description_1.
                    switch (mReviewPhotoDetailData.shareType) {
                        case 1:
                            description = getString(R.string.review_share_description_1);
                            break;
                        case 2:
                            description = getString(R.string.review_share_description_2);
                            break;
                        case 3:
                            description = getString(R.string.review_share_description_3);
                            break;
                        case 4:
                            description = getString(R.string.review_share_description_4);
                            break;
                        default:
                            description = getString(R.string.review_share_description_1);
                            break;
                    }

                    // The share title is the activity title, not text from the post.
                    String title = PostDetailActivityV2.this.getTitle().toString();
                    String shareUrl = mReviewPhotoDetailData.shareUrl;

                    JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", mReviewID, "", "");

                    LitbSharePopupWindow eidtSharePw = new LitbSharePopupWindow(PostDetailActivityV2.this,
                            title, description, shareUrl, null, mReviewPhotoDetailData.shareType, "post", "post_detail");
                    // The share window receives point type 105 and the review id as text, for use
                    // by the share window itself.
                    eidtSharePw.setPointTypeAndId(105, String.valueOf(mReviewPhotoDetailData.reviewId));
                    // Anchored to the bottom bar so the share window slides up from the bottom of
                    // the screen.
                    eidtSharePw.showAtLocation(mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

                    Track.getSingleton().GAEventTrack(40, "post detail", "share", "share post",
                            "post详情页分享post按钮点击", null);

                }
                break;
                case R.id.baby_detail_report: {
                    // Reporting needs a positive review id, and the flow continues only when
                    // jumpLogin returns false, that is when no login screen was started.
                    if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                        if (!AppUtil.jumpLogin(PostDetailActivityV2.this, "fromReport")) {
                            // A stored reviewer_admin flag replaces the direct report screen with
                            // a dialog offering pin or unpin plus report.
                            if (FileUtil.loadBoolean("reviewer_admin", false)) {
                                // The dialog label follows the current state: top_order false
                                // passes true and shows the pin text, while top_order true passes
                                // false and shows the unpin text.
                                getDialog(mReviewPhotoDetailData.top_order ? false : true).show();
                            } else {
                                Intent intent = new Intent(PostDetailActivityV2.this, ReportViolationsActivity.class);
                                intent.putExtra("type", 2);
                                intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                                startActivity(intent);
                                overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                            }
                        }
                    }
                }
                break;
                case R.id.tv_dialog_review_top: {
                    if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                        // Set before the request so that onDestroy posts a community refresh event
                        // even if the result has not yet arrived.
                        mHasTopOrder = true;
                        // Asks for the opposite of the current pin state; top_order itself flips
                        // only in onSuccess when the server answers true.
                        new ReviewPostTopOrderRequest(PostDetailActivityV2.this)
                                .get(String.valueOf(mReviewPhotoDetailData.reviewId), !mReviewPhotoDetailData.top_order);
                        // getDialog returns the single cached dialog, so this dismisses the one on
                        // screen; the label argument is irrelevant because it is closing.
                        getDialog(false).dismiss();
                    }
                    break;
                }
                case R.id.tv_dialog_review_report: {
                    if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                        // Same report screen and extras as the non-admin path, reached through the
                        // dialog, which is then closed.
                        Intent intent = new Intent(PostDetailActivityV2.this, ReportViolationsActivity.class);
                        intent.putExtra("type", 2);
                        intent.putExtra("object_id", String.valueOf(mReviewPhotoDetailData.reviewId));
                        startActivity(intent);
                        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                        getDialog(false).dismiss();
                    }
                }

                default:
                    break;
            }
        }
    };
    public ImageView mUserCountryFlag;
    public RelativeLayout mCountryLayout;
    public ImageView mUserConfirmFlag;
    public TextView mUserReviewContent;
    public TextView mConfirmText;

    /**
     * Starts as "0", then comes from the intent and is replaced by the server's review id once the
     * detail loads.
     */
    private String mReviewID = "0";

    public CircleImageView mUserHeaderIv;
    public TextView mUserName;
    public TextView mTranslateBtn;
    public ImageView mTransaleFrame;
    private View mBottomView;

    private EditText mReplyEditView;
    private TextView mSendBtn;

    private int mCustomID = -1;
    /**
     * Reset to 0 each time a reply row is tapped.
     */
    private int relayoutTimes = 0;

    public RelativeLayout mReplyLayout;
    public RelativeLayout mLikeLayout;
    public RelativeLayout mLikeLayoutV2;
    public RelativeLayout mTranslateRl;
    public RelativeLayout mShareLayout;
    public TextView mTranslateTips;
    public ImageView mReplyIcon;
    public ImageView mLikeIcon;
    public ImageView mLikeIconV2;

    /**
     * Becomes true once the user taps a reply row; refreshEditText checks it on each layout
     * change.
     */
    private boolean isFirstOpenSoftKeyboard = false;
    /**
     * True only when a language name string exists for the post's language; every show or hide of
     * the translate tip row checks it.
     */
    private boolean hasLangugeTips = false;
    private ObserverScrollView mContainerScrollView;

    /**
     * Holds at most one reply index, since likeClickListener clears it before adding; onSuccess,
     * onFailure and submitLikeReply consume it.
     */
    private final ArrayList<Integer> mLikeList = new ArrayList<Integer>();
    /**
     * Index into mReviewReplies of the row being answered; while non-empty, sending goes to
     * submitReplyComment instead of submitReply.
     */
    private final ArrayList<Integer> mReplyCommentList = new ArrayList<Integer>();
    /**
     * Positions of rows whose nested comment is being deleted; TYPE_REMOVE_COMMENT_REPLY success
     * reads and removes the first entry.
     */
    private final ArrayList<Integer> mRemovePos = new ArrayList<Integer>();
    /**
     * Positions of top-level replies being deleted; while it is non-empty, mDeleteOnClickListener
     * uses the delete-by-reply-id request even if a nested comment is targeted.
     */
    private final ArrayList<Integer> mDeletePos = new ArrayList<Integer>();
    public TextView mDeleteBtn;
    /**
     * The nested comment that the next reply or delete acts on; null means the action targets the
     * top-level reply row.
     */
    private BabyReview.CommentReply mCurrentComment = null;

    /**
     * The list the adapter draws from; every edit clears it and copies mReviewReplies in, so
     * indexes in both lists match, and both hold the same reply objects, so field changes show
     * after notifyDataSetChanged.
     */
    private final ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList<BabyReview.ReviewReply>();
    private final ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList<BabyReview.ReviewReply>();
    private LoadingInfoView mLoadingInfoView;
    private ReviewAllPhotosItemData mReviewPhotoDetailData;

    private ExploreReplyAdapterV2 mExploreReplyAdapter;
    private PopupWindow mPopupPannel;
    private Dialog mDialog;
    private ApproveLayoutView mApproveLayoutView;

    /**
     * A fifth of the screen height, set in onCreate; for example a screen 1920 pixels tall gives
     * 384.
     */
    private int keyHeight = 0;
    private int screenHeight = 0;

    private boolean mHasTopOrder = false;

    /**
     * Kept current by the keyboard listener registered in onCreate, so reply taps only ask for the
     * keyboard when it is closed.
     */
    private boolean isShowSoft = false;
    /**
     * Taken from the intent and passed on unchanged to the photo gallery.
     */
    private int mReviewIndex = 0;

    /**
     * Builds the admin dialog once and then reuses it; each call only rewrites the first row's
     * label, so isTop true shows the pin text and false shows the unpin text.
     */
    private Dialog getDialog(boolean isTop) {
        if (mDialog == null) {
            mDialog = new Dialog(this, R.style.style_dialog_registerforcoupon);
            mDialog.setContentView(R.layout.layout_dialog_review_top_report);
            TextView top = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
            // Both dialog rows go back through mOnclickListener, which tells them apart by view
            // id.
            top.setOnClickListener(mOnclickListener);
            View report = mDialog.findViewById(R.id.tv_dialog_review_report);
            report.setOnClickListener(mOnclickListener);
            // Tapping outside closes the dialog without running either action.
            mDialog.setCanceledOnTouchOutside(true);
        }
        TextView top = (TextView) mDialog.findViewById(R.id.tv_dialog_review_top);
        if (isTop) {
            top.setText(getString(R.string.reviews_top));
        } else {
            top.setText(getString(R.string.reviews_un_top));
        }
        return mDialog;
    }

    /**
     * Reverses showTranslateFrame: the button comes back and the animation view is cleared and
     * hidden.
     */
    private void hideTranslateFrame() {
        mTranslateBtn.setVisibility(View.VISIBLE);
        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Must run after setContentView and after initExtraData, because the admin approve panel reads
     * mReviewID here.
     */
    private void initView() {
        mContainerScrollView = (ObserverScrollView) findViewById(R.id.scroll_view);
        mReplyEditView = (EditText) findViewById(R.id.community_detail_reply_edit);
        mReplyEditView.addTextChangedListener(mReplyEditWatcher);
        mReplyEditView.setOnEditorActionListener(mReplyEditActionListener);

        mSendBtn = (TextView) findViewById(R.id.community_detail_reply_send);
        // The send button starts hidden and disabled; mReplyEditWatcher only toggles whether it is
        // enabled, and the keyboard send action submits through the same routing.
        mSendBtn.setClickable(false);
        mSendBtn.setEnabled(false);
        mSendBtn.setOnClickListener(mOnclickListener);
        mSendBtn.setVisibility(View.GONE);

        mBottomView = (View) findViewById(R.id.root_bottom_view);

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.loadingInfoView);

        mTransaleFrame = (ImageView) findViewById(R.id.translate_frame);

        mUserHeaderIv = (CircleImageView) findViewById(R.id.header_image);
        mUserInfoArea = (View) findViewById(R.id.rl_review_detail_userinfo);
        mUserName = (TextView) findViewById(R.id.user_name_tv);
        mUserReviewContent = (TextView) findViewById(R.id.review_photo_detail_content);

        mReviewDate = (TextView) findViewById(R.id.user_review_date_tv);
        mLikeCount = (TextView) findViewById(R.id.user_review_like_tv);
        mReplyCount = (TextView) findViewById(R.id.user_review_reply_tv);

        mUserCountryFlag = (ImageView) findViewById(R.id.country_flag);
        mCountryLayout = (RelativeLayout) findViewById(R.id.country_flag_rl);
        mUserConfirmFlag = (ImageView) findViewById(R.id.confirm_flag);
        mConfirmText = (TextView) findViewById(R.id.confirm_text);

        mReplyIcon = (ImageView) findViewById(R.id.reply_icon);
        mLikeIcon = (ImageView) findViewById(R.id.like_icon);

        mTranslateRl = (RelativeLayout) findViewById(R.id.translate_rl);
        mTranslateTips = (TextView) findViewById(R.id.translate_text);

        mNineGridView = (NineGridViewV2) findViewById(R.id.ngv_review_detail_header);
        mReplyLayout = (RelativeLayout) findViewById(R.id.reply_rl);
        mLikeLayout = (RelativeLayout) findViewById(R.id.like_rl);
        mLikeLayoutV2 = (RelativeLayout) findViewById(R.id.baby_like_action_rl_v2);
        mLikeIconV2 = (ImageView) findViewById(R.id.like_icon_v2);
        mLikeCountV2 = (TextView) findViewById(R.id.like_count_v2);

        mShareLayout = (RelativeLayout) findViewById(R.id.share_rl);
        mShareLayout.setOnClickListener(mOnclickListener);

        mReplyListView = (InbuiltListView) this.findViewById(R.id.review_list);

        mTranslateBtn = (TextView) findViewById(R.id.translate_btn);
        mTranslateBtn.setOnClickListener(mOnclickListener);
        // Set after setOnClickListener, which would otherwise leave the view clickable;
        // setReviewDetail makes it clickable again only when the post's language differs from the
        // app language.
        mTranslateBtn.setClickable(false);

        // The delete popup is built once and reused; deleteClickListener moves it under the tapped
        // row and tags its button with that row's index.
        LinearLayout mPopupPannelContainer = (LinearLayout) LayoutInflater.from(this).inflate(R.layout.comment_delete_rl, null);
        mDeleteBtn = (TextView) mPopupPannelContainer.findViewById(R.id.delete_btn);
        mDeleteBtn.setOnClickListener(mDeleteOnClickListener);
        // Created focusable, so while it is open it takes key and touch input before the activity
        // does.
        mPopupPannel = new PopupWindow(mPopupPannelContainer, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupPannel.setTouchable(true);
        mPopupPannel.setOutsideTouchable(true);
        // An empty background drawable is the usual requirement for older Android versions to
        // close a PopupWindow on an outside touch.
        mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap) null));

        // The adapter reads mReplyList directly, so every change to that list must be followed by
        // notifyDataSetChanged.
        mExploreReplyAdapter = new ExploreReplyAdapterV2(this, mReplyList);
        // The adapter passes row data through the views: the like view's tag holds the index, the
        // reply view's id holds the index, and the delete view carries the position and comment
        // under two tag keys.
        mExploreReplyAdapter.setLikeClickListener(likeClickListener);
        mExploreReplyAdapter.setReplyClickListener(replyCommendListener);
        mExploreReplyAdapter.setDeleteItemClickListener(deleteClickListener);
        mReplyListView.setAdapter(mExploreReplyAdapter);
        View rootView = findViewById(R.id.content_layout);

        // Only a stored reviewer_admin flag shows the approve panel, wired to this post's id and
        // to the covers it shows over unapproved content.
        if (FileUtil.loadBoolean("reviewer_admin", false)) {
            View unapprovedCoverView = rootView.findViewById(R.id.content_header);
            View unapprovedCoverLayout = rootView.findViewById(R.id.view_unapprove_cover);
            mApproveLayoutView = (ApproveLayoutView) rootView.findViewById(R.id.alv_review_detail_approve);
            mApproveLayoutView.setDataId(mReviewID, 1);
            mApproveLayoutView.setUnapprovedCoverView(unapprovedCoverView, unapprovedCoverLayout);
            mApproveLayoutView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拦截超链接，动态链接交给客户端处理，固定链接交给webview处理
     */
    private void interceptHyperLink(final TextView content) {

        // Only text that is already a Spannable is rewritten; plain text with no spans returns
        // unchanged.
        CharSequence text = content.getText();
        if (text instanceof Spannable) {
            int end = text.length();
            Spannable sp = (Spannable) content.getText();
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            // With no URL spans there is nothing to redirect, so the text and movement method stay
            // as they are.
            if (urls.length == 0) {
                //不包含网站超链接
                return;
            }
            // The copy keeps every existing span, including the original URL spans; matching links
            // gain a CustomUrlSpan over the same start and end.
            SpannableString ss = new SpannableString(text);
            for (URLSpan urlSpan : urls) {
                String url = urlSpan.getURL();
                if (url.indexOf("http://") == 0 || url.indexOf("litb-deeplink") == 0) {
                    //动态链接和固定链接:过滤超链接，交由自己的处理器处理
                    CustomUrlSpan customURL = new CustomUrlSpan(this, url);
                    ss.setSpan(customURL, sp.getSpanStart(urlSpan), sp.getSpanEnd(urlSpan),
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                }
            }
            content.setText(ss);
            // LinkMovementMethod is what lets spans in a TextView receive taps.
            content.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters: the layout is inflated first, intent extras are read before initView, and
        // the detail request is sent only after every view it fills has been found.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.post_detail_activity_v2);
        findViewById(R.id.baby_detail_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.rl_report).setOnClickListener(mOnclickListener);
        findViewById(R.id.back).setOnClickListener(mOnclickListener);

        // Hides the product, rating and title sections that this layout also contains.
        findViewById(R.id.product_rl).setVisibility(View.GONE);
        findViewById(R.id.ratingBar).setVisibility(View.GONE);
        findViewById(R.id.waterfall_title).setVisibility(View.GONE);

        mActivityRootView = findViewById(R.id.root_layout);

        initExtraData();

        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);

        // The display height in pixels is used only to work out keyHeight below.
        screenHeight = getWindowManager().getDefaultDisplay().getHeight();

        keyHeight = screenHeight / 5;

        initView();

        // The loading view stays up until onSuccess or onFailure hides it.
        showLoadingView();
        loadReviewDetail();

        // Registered so onMessageEvent receives refresh and photo-approval events; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);

        //监听软键盘的弹起和关闭
        AppUtil.registerKeyboardListenerV2(this, new OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardHide(int height) {
                // Both callbacks only record whether the keyboard is showing; the reply listeners
                // read it.
                isShowSoft = false;
            }

            @Override
            public void keyBoardShow(int height) {
                isShowSoft = true;
            }
        });



    }

    private void initExtraData() {
        // getStringExtra returns null when the extra is absent, and that null then becomes the id
        // used by the first detail request.
        mReviewID = getIntent().getStringExtra("review_id");
        mReviewIndex = getIntent().getIntExtra("product_review_index", 0);
    }

    @Override
    public void onDestroy() {
        // Clears the listener fields when the screen is destroyed.
        mOnclickListener = null;
        mLikeOnClickListener = null;
        mLikeLayoutV2 = null;
        mItemPicOnClickListener = null;
        mReplyOnClickListener = null;
        mReplyEditActionListener = null;
        if (mLikeList != null) {
            mLikeList.clear();
        }
        super.onDestroy();

        // After a pin or unpin was sent, a refresh event goes out; this class has no case for that
        // message, so other subscribers handle it.
        if (mHasTopOrder) {
            BusEvent event = new BusEvent("busevent_msg_refresh_community");
            EventBus.getDefault().post(event);
        }

        EventBus.getDefault().unregister(this);

    }


    @Override
    public void onFailure(RequestType type, final Object reason) {
        switch (type) {
            case TYPE_ITEM_REVIEW_LIKE: {
                try {
                    // With the network up, the message depends on the current like state; a
                    // NullPointerException, for example from a detail that never loaded, is caught
                    // and only printed.
                    if (!AppUtil.isNetworkAvailable(this)) {
                        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                    } else {
                        if (mReviewPhotoDetailData.isLike) {
                            ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
                        } else {
                            ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                        }
                    }
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
            }
            break;
            case TYPE_REVIEW_COMMENT_LIKE: {
                // Dropping the queued index keeps it from being applied by a later success or
                // login retry.
                if (mLikeList.size() > 0) {
                    mLikeList.remove(0);
                }

                if (!AppUtil.isNetworkAvailable(this)) {
                    ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    ToastUtil.showMessage(this, reason.toString());
                }
            }
            break;
            case TYPE_REVIEW_COMMENT_REPLY: {
                // Clears the nested reply target and its queued row, restores the default hint,
                // then falls through into the next case, so it also hides the keyboard and shows
                // the failure message.
                hideProgressBar();

                mCurrentComment = null;
                mReplyCommentList.remove(0);
                mReplyEditView.setHint(getString(R.string.add_your_reply));
            }
            case TYPE_ITEM_REPLY_SUBMIT: {
                hideProgressBar();
                AppUtil.hideKeyboard(this);

                if (!AppUtil.isNetworkAvailable(this)) {

                    ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
                } else {
                    // Only reasons given as text are shown to the user while the network is up.
                    if (null != reason && reason instanceof String) {
                        ToastUtil.showMessage(this, (String) reason);
                    }
                }
            }
            break;
            // Detail load failures hide the loading view.
            case TYPE_ITEM_GET:
            case TYPE_REVIEW_BY_ID: {
                mLoadingInfoView.hide();
            }

            break;
            case TYPE_REMOVE_REPLY_BYID: {
                // Dropping the queued position lets the next delete start from an empty queue.
                hideProgressBar();
                if (mDeletePos.size() > 0) {
                    mDeletePos.remove(0);
                }
            }
            break;
            case TYPE_REMOVE_COMMENT_REPLY: {
                hideProgressBar();
            }
            break;
            case TYPE_REVIEW_POST_TOP_ORDER: {
                if (mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                    // top_order has not changed, so the message names the action that was tried:
                    // pinned posts report an unpin failure.
                    ToastUtil.showMessage(this, mReviewPhotoDetailData.top_order == true ? "Un-Top failed!" : "Top failed!");
                }
                break;
            }
            default: {
                mLoadingInfoView.hide();
            }
            break;
        }
    }

    /**
     * Sends the request only; onSuccess fills the screen. Called from onCreate, onNewIntent and on
     * a reviews refresh event.
     */
    private void loadReviewDetail() {
        GetReviewDetailRequest detailRequest = new GetReviewDetailRequest(this);
        detailRequest.get(mReviewID);
    }


    private void setReplyData() {
        // Called only by setReviewDetail, after the detail is known not to be null.
        ArrayList<BabyReview.ReviewReply> reviewReplies = mReviewPhotoDetailData.reviewReplies;

        // Replaces the working list with the server's replies; a null list leaves it empty.
        mReviewReplies.clear();

        if (reviewReplies != null) {
            for (int i = 0; i < reviewReplies.size(); i++) {
                mReviewReplies.add(reviewReplies.get(i));
            }
        }

        // With replies, the adapter list is refilled and redrawn; with none, the list view is
        // hidden.
        if (mReviewReplies.size() > 0) {
            mReplyListView.setVisibility(View.VISIBLE);

            mReplyList.clear();
            mReplyList.addAll(mReviewReplies);
            mExploreReplyAdapter.notifyDataSetChanged();
        } else {
            mReplyListView.setVisibility(View.GONE);
        }
    }


    /**
     * Renders the whole post from mReviewPhotoDetailData; it runs after each load and after photo
     * approval changes, so every branch sets visibility both ways.
     */
    private void setReviewDetail() {
        if (mReviewPhotoDetailData == null) {
            return;
        }
        String headerUrl = mReviewPhotoDetailData.customerPhotoUrl;
        // Empty values and the literal text "null" mean no photo; a path without "http" gets the
        // image host in front, so "/a.jpg" becomes host plus "/a.jpg".
        if (!TextUtils.isEmpty(headerUrl) && !"null".equals(headerUrl)) {
            if (!headerUrl.startsWith("http")) {
                headerUrl = MatchInterfaceFactory.getMatchInterface().getImageHost() + headerUrl;
            }

            mImageLoader.loadImage(headerUrl, mUserHeaderIv);

            mUserHeaderIv.setVisibility(View.VISIBLE);
        }
        // These listeners are set even without a photo; the click handler itself checks for a
        // customer id.
        mUserHeaderIv.setOnClickListener(mOnclickListener);
        mUserInfoArea.setOnClickListener(mOnclickListener);

        if (!TextUtils.isEmpty(mReviewPhotoDetailData.customerName)) {
            mUserName.setText(mReviewPhotoDetailData.customerName);
        }

        String cLanguageId = FileUtil.loadString("pref_language_id");
        // The translate row appears only when the post has a language id different from the stored
        // app language; for example post language "3" with app language "1" shows it.
        if (!TextUtils.isEmpty(mReviewPhotoDetailData.languageId) && !cLanguageId.equals(mReviewPhotoDetailData.languageId)) {
            mTranslateRl.setVisibility(View.VISIBLE);
            // Looks up a string resource named "language_name_" plus the id; a positive result
            // means one exists and the tip text can name the language.
            int resId = AppUtil.getStringResId("language_name_" + mReviewPhotoDetailData.languageId);
            if (resId > 0) {
                String languageName = getResources().getString(resId);
                String languageTips = getResources().getString(R.string.TranslatedTips);
                if (!TextUtils.isEmpty(languageName)) {
                    // TranslatedTips is used as a format string with the language name filled in.
                    languageTips = String.format(languageTips, languageName);
                    mTranslateTips.setText(languageTips);
                    hasLangugeTips = true;
                } else {
                    hasLangugeTips = false;
                }
            } else {
                hasLangugeTips = false;
                mTranslateTips.setVisibility(View.GONE);
            }
            // A translation already present in the detail is shown first, with the button offering
            // the original.
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.destContent)) {
                {
                    mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.destContent);
                    mUserReviewContent.setText(mReviewPhotoDetailData.destContent);
                    if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                        AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                    } else {
                        AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                    }
                    mReviewPhotoDetailData.hasBeenTranslated = true;
                    if (hasLangugeTips) {
                        mTranslateTips.setVisibility(View.VISIBLE);
                    }
                    mTranslateBtn.setText(getResources().getString(R.string.show_original));
                }
            } else {

                {
                    // Without a stored translation the original is shown and the button offers a
                    // translation, which the click handler then fetches.
                    mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                    mUserReviewContent.setText(mReviewPhotoDetailData.content);
                    if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                        AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                    } else {
                        AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                    }
                    mReviewPhotoDetailData.hasBeenTranslated = false;
                    mTranslateTips.setVisibility(View.GONE);
                    mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
                }
            }
            mTranslateBtn.setClickable(true);
        } else {
            // Same language or no language id: no translate row, and the original text is shown
            // only when it is not empty.
            mTranslateRl.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(mReviewPhotoDetailData.content)) {
                {

                    mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(mReviewPhotoDetailData.content);
                    mUserReviewContent.setText(mReviewPhotoDetailData.content);
                    if (mReviewPhotoDetailData.customerGroup.containsValue(2) || mReviewPhotoDetailData.customerGroup.containsValue(1)) {
                        AppUtil.interceptHyperLink(mUserReviewContent, PostDetailActivityV2.this, "");
                    } else {
                        AppUtil.addLinkForTextView(mUserReviewContent, PostDetailActivityV2.this, "");
                    }
                }

            }
        }


        // The flag resource name comes from the lower-cased country code, so "US" looks up
        // icon_header_country_us; no resource hides the flag area.
        int flagResId = AppUtil.getResId("icon_header_country_" + mReviewPhotoDetailData.customerCountryImg.toLowerCase());
        if (flagResId > 0) {
            mCountryLayout.setVisibility(View.VISIBLE);
            mUserCountryFlag.setVisibility(View.VISIBLE);
            mUserCountryFlag.setBackgroundResource(flagResId);
        } else {
            mCountryLayout.setVisibility(View.GONE);
            mUserCountryFlag.setVisibility(View.GONE);
        }

        // Badge precedence: group value 2 gives the official badge, else value 1 gives the insider
        // badge, else a positive order count gives the verified buyer badge; a map holding both 1
        // and 2 shows the official badge.
        if (mReviewPhotoDetailData.customerGroup.containsValue(2)) {
            mConfirmText.setText(R.string.OfficialAccount);
            mConfirmText.setTextColor(getResources().getColor(R.color.official_account_text_color));
            mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else if (mReviewPhotoDetailData.customerGroup.containsValue(1)) {
            mConfirmText.setText(R.string.InsiderPick);
            mConfirmText.setTextColor(getResources().getColor(R.color.inside_pick_text_color_v2));
            mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else if (mReviewPhotoDetailData.order > 0) {
            mConfirmText.setText(R.string.VerifiedBuyer);
            mConfirmText.setTextColor(getResources().getColor(R.color.verified_buyer_text_color_v2));
            mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small_v2);
            mUserConfirmFlag.setVisibility(View.VISIBLE);
            mConfirmText.setVisibility(View.VISIBLE);
        } else {
            mConfirmText.setVisibility(View.GONE);
            mUserConfirmFlag.setVisibility(View.GONE);
        }

        // Only approved posts, with approved equal to 1, can be shared.
        if (mReviewPhotoDetailData.approved == 1) {
            mShareLayout.setVisibility(View.VISIBLE);
        } else {
            mShareLayout.setVisibility(View.GONE);
        }

        mReviewDate.setText(AppUtil.getDate(mReviewPhotoDetailData.dateAdded));

        // Both like widgets get the same count and color, and onSuccess keeps them matched.
        mReplyCount.setText(String.valueOf(mReviewPhotoDetailData.reply));
        mReplyLayout.setOnClickListener(mReplyOnClickListener);

        mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
        mLikeCountV2.setText(String.valueOf(mReviewPhotoDetailData.like));

        if (mReviewPhotoDetailData.isLike) {
            mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
            mLikeCount.setTextColor(getResources().getColor(R.color.like_color));
            mLikeIconV2.setImageResource(R.drawable.community_liked_17524_v2);
            mLikeCountV2.setTextColor(getResources().getColor(R.color.like_color));
        } else {
            mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
            mLikeCount.setTextColor(getResources().getColor(R.color.placeorder_title_color));
            mLikeIconV2.setImageResource(R.drawable.community_like_17524_v2);
            mLikeCountV2.setTextColor(getResources().getColor(R.color.placeorder_title_color));
        }
        mLikeLayout.setOnClickListener(mLikeOnClickListener);
        mLikeLayoutV2.setOnClickListener(mLikeOnClickListenerV2);
        // The detail is stored as the grid's tag because the photo click listener reads the image
        // list from there, not from its own argument.
        final ArrayList<ReviewImgs> mReviewPhotoList = mReviewPhotoDetailData.reviewImgsList;
        NineGridViewAdapter mNinePicAdapter = null;
        if (mReviewPhotoList != null && mReviewPhotoList.size() > 0) {
            mNinePicAdapter = new NineGridViewAdapter(this, mReviewPhotoList);
            mNineGridView.setAdapter(mNinePicAdapter);
            mNineGridView.setOnItemClickListener(mItemPicOnClickListener);
            mNineGridView.setTag(mReviewPhotoDetailData);
            mNineGridView.setImageLoader(mImageLoader);
        } else {
            // An empty or null photo list hides the grid.
            mNineGridView.setVisibility(View.GONE);
        }
        // Runs last so the reply list is drawn after the header.
        setReplyData();
    }

    private NineGridViewV2.OnItemClickListener mItemPicOnClickListener = new NineGridViewV2.OnItemClickListener() {
        @Override

        public void onItemClick(Context context, NineGridViewV2 nineGridView, int index, ArrayList<? extends IReviewImage> photoList) {
            // Builds the gallery list from the tagged detail, copying each image's product, price,
            // video and approval fields into a ProductPhotoItem.
            ReviewAllPhotosItemData reviewData = (ReviewAllPhotosItemData) nineGridView.getTag();
            ArrayList<ReviewImgs> photoList1 = reviewData.reviewImgsList;

            ArrayList<ProductPhotoItem> newPhotoList = new ArrayList<>();
            for(int i = 0; i < photoList1.size(); i++){
                ProductPhotoItem productPhotoItem = new ProductPhotoItem();
                productPhotoItem.reviewId = reviewData.reviewId + "";
                // Marks each photo as not coming from a user review photo list, while the review
                // id ties it to this post.
                productPhotoItem.isUserReviewPhoto = false;
                productPhotoItem.reviewImg.bigimage = photoList1.get(i).bigimage;
                productPhotoItem.reviewImg.price = photoList1.get(i).price;
                productPhotoItem.reviewImg.product_id = photoList1.get(i).product_id;
                productPhotoItem.reviewImg.product_name = photoList1.get(i).product_name;
                productPhotoItem.reviewImg.product_img = photoList1.get(i).product_img;
                productPhotoItem.reviewImg.currency = photoList1.get(i).currency;
                productPhotoItem.server_image_url = photoList1.get(i).server_image_url;
                productPhotoItem.approved = photoList1.get(i).approved;
                productPhotoItem.reviewImg.imgId = photoList1.get(i).imgId;
                productPhotoItem.reviewImg.video =photoList1.get(i).video;
                newPhotoList.add(productPhotoItem);
            }
            // The gallery also receives a summary of the review: product id, review id, rating,
            // text and author name.
            UserReview userReview = new UserReview();
            userReview.pid = reviewData.product_id;
            userReview.reviewId = reviewData.reviewId + "";
            userReview.reviewRating = reviewData.rate;
            userReview.reviewText = reviewData.content;
            userReview.customerName = reviewData.customerName;
            Intent intent = new Intent(PostDetailActivityV2.this, BabyDetailImageGalleryActivity.class);
            intent.putExtra("product_photo_list", newPhotoList);
            // The tapped index becomes the gallery's starting photo; source type 3 and
            // mReviewIndex are passed through unchanged.
            intent.putExtra("product_photo_list_index", index);
            intent.putExtra("product_review_index", mReviewIndex);
            intent.putExtra("user_review", userReview);
            intent.putExtra("images_from_type", 3);
            startActivity(intent);

        }
    };

    private void showLoadingView() {
        // Made visible here and hidden by the load callbacks.
        mLoadingInfoView.setVisibility(View.VISIBLE);
        mLoadingInfoView.showLoading();
    }

    private View.OnClickListener mLikeOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // The animation starts at once, but the count, icon and color change only in onSuccess
            // under TYPE_ITEM_REVIEW_LIKE.
            Animation reviewLikeBtnAnin = AnimationUtils.loadAnimation(PostDetailActivityV2.this, R.anim.favorite_btn_anim);
            mLikeIcon.startAnimation(reviewLikeBtnAnin);

            ReviewLikeRequest request = new ReviewLikeRequest(PostDetailActivityV2.this);
            ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            // Asks for the opposite of the current state, so a liked post sends an unlike.
            request.get(String.valueOf(data.productId), String.valueOf(data.reviewId), !data.isLike);
        }
    };

    private final View.OnClickListener mLikeOnClickListenerV2 = new View.OnClickListener() {
        //点赞按钮点击监听
        @Override
        public void onClick(View view) {
            Animation reviewLikeBtnAnin = AnimationUtils.loadAnimation(PostDetailActivityV2.this, R.anim.favorite_btn_anim);
            // Same request as mLikeOnClickListener, started from the second like widget, which
            // animates its own icon.
            mLikeIconV2.startAnimation(reviewLikeBtnAnin);

            ReviewLikeRequest request = new ReviewLikeRequest(PostDetailActivityV2.this);
            ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            request.get(String.valueOf(data.productId), String.valueOf(data.reviewId), !data.isLike);
        }
    };

    private View.OnClickListener mReplyOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            ReviewAllPhotosItemData data = mReviewPhotoDetailData;
            // Nothing happens while a login is needed or before the detail loads.
            if (AppUtil.jumpLogin(PostDetailActivityV2.this)) {
                return;
            }
            if (data == null) {
                return;
            }

            // Clearing the queued row makes the next send a top-level reply on the post.
            mReplyCommentList.clear();
            mReplyEditView.requestFocus();
            mReplyEditView.findFocus();
            mReplyEditView.setHint(R.string.addAComment);

            // The keyboard is only requested when the listener says it is closed.
            if (!isShowSoft) {
                AppUtil.showKeyboard(mReplyEditView, PostDetailActivityV2.this);
            }
        }
    };

    private final View.OnClickListener likeClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The index comes from the view tag and is checked against mReplyList before use.
            int index = (Integer) view.getTag();

            if (mExploreReplyAdapter != null && (mReplyList.size() > index)) {
                // The queue is cleared first, so it holds only the latest tapped row.
                if (mLikeList.size() > 0) {
                    mLikeList.clear();
                }
                mLikeList.add(index);

                // 判断登录
                if (!AppUtil.jumpLoginForResult(PostDetailActivityV2.this, "fromReviews", RESULT_FOR_LOGIN_TO_LIKE_REPLY)) {
                    ReviewCommentLikeRequest request = new ReviewCommentLikeRequest(PostDetailActivityV2.this);

                    BabyReview.ReviewReply reply = mReplyList.get(index);
                    request.get(reply.reply_id, !reply.is_like);
                }
            }
        }
    };

    /**
     * Request codes for jumpLoginForResult and for a screen that sends replies back;
     * onActivityResult maps each code back to its pending action.
     */
    public static final int RESULT_FOR_REPLY = 9527;
    public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;
    public static final int RESULT_FOR_LOGIN_TO_COMMENT_REPLY = 9529;
    public static final int RESULT_FOR_LOGIN_TO_LIKE_REPLY = 9530;

    private final View.OnClickListener replyCommendListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The adapter stores the row index as the view id; a comment tag means the tap was on
            // a nested comment rather than the top-level reply.
            int index = view.getId();
            BabyReview.CommentReply currentComment = (BabyReview.CommentReply) view.getTag(R.id.communicate_BabyReview_CommentReply);

            if (mReviewReplies.size() > 0) {
                if (index < mReviewReplies.size()) {
                    String customerName = mReviewReplies.get(index).customer_name;
                    if (currentComment != null) {
                        mCurrentComment = currentComment;
                        customerName = mCurrentComment.customer_name;

                        // A comment whose canReply is false stops the tap before anything is
                        // queued, though mCurrentComment already points at it.
                        if (!mCurrentComment.canReply) {
                            return;
                        }

                    } else {
                        mCurrentComment = null;
                    }

                    // The hint names the person being answered: the reply string, a space, the
                    // name, then a colon.
                    String replyHint = getString(R.string.reply) + " " + customerName + ":";

                    // Each tap replaces the queued row, so sending targets the last tapped row.
                    mReplyCommentList.clear();
                    mReplyCommentList.add(index);

                    mReplyEditView.setHint(replyHint);
                    mReplyEditView.requestFocus();
                    mReplyEditView.findFocus();

                    // Both fields are reset on each row tap, before the keyboard opens and
                    // triggers relayouts.
                    isFirstOpenSoftKeyboard = true;
                    relayoutTimes = 0;

                    if (!isShowSoft) {
                        AppUtil.showKeyboard(mReplyEditView, PostDetailActivityV2.this);
                    }

                }
            }
        }
    };

    /**
     * Sends a nested reply under the first queued row; empty text does nothing, and when a login
     * screen opens the queue stays for the retry in onActivityResult.
     */
    private void submitReplyComment(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }

        if (!AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_COMMENT_REPLY)) {
            if (mReplyCommentList.size() > 0) {
                int index = mReplyCommentList.get(0);
                BabyReview.ReviewReply review = mReviewReplies.get(index);

                // parentId stays empty when answering the top-level reply and becomes the nested
                // comment's id otherwise; for example a reply_id of 42 gives "42".
                String parentId = "";
                if (mCurrentComment != null) {
                    parentId = mCurrentComment.reply_id + "";
                }
                String replyId = mReviewReplies.get(index).reply_id + "";

                String reviewId = mReviewReplies.get(index).review_id + "";
                new ReviewCommentReplyRequest(this).post(replyId, content, parentId, reviewId);
                // The progress bar is hidden again by the TYPE_REVIEW_COMMENT_REPLY success or
                // failure callback.
                showProgressBar();
            }
        }
    }

    private TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener() {
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the keyboard's send action submits, and only text at least MIN_REVIEW_CHARS
            // long after trimming, using the same routing as the send button.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                String content = mReplyEditView.getText().toString().trim();

                if ((content.length() >= MIN_REVIEW_CHARS)) {
                    if (mReplyCommentList.size() > 0) {
                        submitReplyComment(content);
                    } else {
                        submitReply(content);
                    }
                }

                // Returning false leaves the event unconsumed, so the default editor handling
                // still runs.
                return false;
            }

            return false;
        }
    };

    private final View.OnClickListener deleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Position and comment come from two tag keys; a null comment means the whole
            // top-level reply is the delete target.
            int index = (Integer) v.getTag(R.id.communicate_position);
            BabyReview.CommentReply comment = (BabyReview.CommentReply) v.getTag(R.id.communicate_BabyReview_CommentReply);
            // A null comment clears mCurrentComment, which decides which delete request is sent
            // next.
            mCurrentComment = comment;

            if (mExploreReplyAdapter != null && (mReplyList.size() > index)) {
                float poskValue = getResources().getDisplayMetrics().density;
                if (mPopupPannel != null) {
                    // Moves the popup sideways by a quarter of the width difference; built with
                    // WRAP_CONTENT, its stored width is -2, so a 400 pixel row gives (400 + 2) / 4
                    // = 100, or -100 with the "ar" language preference.
                    int gravityNew = (v.getWidth() - mPopupPannel.getWidth()) / 4;
                    if ("ar".equals(FileUtil.loadString("pref_language"))) {
                        gravityNew = -(v.getWidth() - mPopupPannel.getWidth()) / 4;
                    }

                    mDeleteBtn.setTag(index);
                    // The vertical gap is 3 density-independent pixels, for example 6 pixels at
                    // density 2.0.
                    mPopupPannel.showAsDropDown(v, gravityNew, (int) (3 * poskValue));
                }
            }
        }
    };

    private View.OnClickListener mDeleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // The index was put on the delete button by deleteClickListener when the popup was
            // shown.
            int removePos = (Integer) v.getTag();
            // A targeted nested comment is removed only while no top-level deletion is queued;
            // otherwise the row's own reply id is deleted through the by-id request.
            if (mCurrentComment != null && mDeletePos.size() == 0) {
                RemoveCommentReplyRequest request = new RemoveCommentReplyRequest(PostDetailActivityV2.this);
                request.get(mCurrentComment.reply_id);
                // The position is queued so the TYPE_REMOVE_COMMENT_REPLY success can find the row
                // that owns the comment.
                mRemovePos.add(removePos);
                showProgressBar();
            } else {
                RemoveReplyByReplyIdRequest request = new RemoveReplyByReplyIdRequest(PostDetailActivityV2.this);
                request.get(mReplyList.get(removePos).reply_id);
                mDeletePos.add(removePos);
                showProgressBar();
            }

            mPopupPannel.dismiss();
        }
    };

    @Override
    public void onResume() {
        // Adds this activity as the root view's layout listener and logs a visit to this post's
        // detail page.
        super.onResume();

        mActivityRootView.addOnLayoutChangeListener(this);

        JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/detail/%s", mReviewID, "", "");


    }

    //软键盘输入框变化
    private final TextWatcher mReplyEditWatcher = new TextWatcher() {

        @Override
        public void afterTextChanged(Editable s) {
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Only the enabled and clickable state follows the trimmed length; visibility is not
            // touched here.
            if (mReplyEditView.getText().toString().trim().length() >= MIN_REVIEW_CHARS) {
                mSendBtn.setClickable(true);
                mSendBtn.setEnabled(true);
            } else {
                mSendBtn.setClickable(false);
                mSendBtn.setEnabled(false);
            }
        }
    };

    public void refreshEditText() {

        // Acts only after a reply row tap has set isFirstOpenSoftKeyboard.
        if (mReplyEditView != null && isFirstOpenSoftKeyboard) {
            TextUtils.isEmpty(mReplyEditView.getText().toString());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Cancelled results are ignored, so an abandoned login leaves queued indices and text in
        // place.
        if (resultCode != RESULT_OK) {
            return;
        }

        if (RESULT_FOR_REPLY == requestCode) {
            //直接更新回复列表
            if (data == null) {
                return;
            }
            int reply = data.getIntExtra("reply", 0);

            ArrayList<BabyReview.ReviewReply> replies = data.getParcelableArrayListExtra("replies");

            refreshReplies(reply, replies);
        } else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode) {
            //登录之后再执行请求
            submitReply();
        } else if (RESULT_FOR_LOGIN_TO_COMMENT_REPLY == requestCode) {
            //登录之后再执行请求
            submitCommentReply();
        } else if (RESULT_FOR_LOGIN_TO_LIKE_REPLY == requestCode) {
            //登录之后再执行请求
            submitLikeReply();
        }


    }

    /**
     * The reply count can only rise here: a current 5 and a returned 3 keep 5; a null list leaves
     * the rows alone, and an empty list changes nothing on screen.
     */
    public void refreshReplies(int reply, ArrayList<BabyReview.ReviewReply> replies) {
        if (reply > mReviewPhotoDetailData.reply) {
            mReviewPhotoDetailData.reply = reply;
            mReplyCount.setText(String.valueOf(reply));
        }

        if (replies != null) {
            mReviewReplies.clear();
            mReviewReplies.addAll(replies);

            if (mReviewReplies.size() > 0) {
                mReplyListView.setVisibility(View.VISIBLE);

                mReplyList.clear();
                mReplyList.addAll(mReviewReplies);

                mExploreReplyAdapter.notifyDataSetChanged();
            }
        }
    }

    public void submitCommentReply() {
        // Retry after login: reads the edit box again and sends a nested reply to the still-queued
        // row.
        String content = mReplyEditView.getText().toString().trim();
        submitReplyComment(content);
    }

    public void submitLikeReply() {
        // Retry after login: sends the like for the queued row; an empty queue does nothing.
        if (mLikeList.size() > 0) {
            int index = mLikeList.get(0);

            ReviewCommentLikeRequest request = new ReviewCommentLikeRequest(PostDetailActivityV2.this);

            BabyReview.ReviewReply reply = mReplyList.get(index);
            request.get(reply.reply_id, !reply.is_like);
        }
    }

    public void submitReply() {
        // Retry after login: sends whatever the edit box holds now as a top-level reply.
        String content = mReplyEditView.getText().toString().trim();
        submitReply(content);
    }

    @Override
    public void onSuccess(RequestType type, Object content) {
        switch (type) {
            case TYPE_REVIEW_BY_ID: {
                mLoadingInfoView.hide();

                // The server's review id replaces mReviewID, so later requests, logs and
                // broadcasts use it.
                if (null != content && content instanceof ReviewAllPhotosItemData) {
                    mReviewPhotoDetailData = ((ReviewAllPhotosItemData) content);
                    mCustomID = mReviewPhotoDetailData.customerId;
                    mReviewID = "" + mReviewPhotoDetailData.reviewId;
                    setReviewDetail();
                }
                // Runs even when the content was not a detail, and then updates the panel only if
                // an earlier detail exists.
                if (this.mApproveLayoutView != null && this.mReviewPhotoDetailData != null) {
                    this.mApproveLayoutView.setStatus(this.mReviewPhotoDetailData.approved);
                }
            }
            break;
            case TYPE_ITEM_REVIEW_LIKE: {
                if (content instanceof Integer) {
                    int point = (Integer) content;
                    logger.d("--------> PostDetailActivityV2 like point = " + point);
                    if (point > 0) {
                        LitbPointsToast.makeText(this,
                                "+" + point + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }
                }

                // The count moves according to the state before the toggle: like 10 with isLike
                // false becomes 11 and liked, while like 10 with isLike true becomes 9.
                if (mReviewPhotoDetailData.isLike) {
                    mReviewPhotoDetailData.like = mReviewPhotoDetailData.like - 1;
                    mLikeIcon.setImageResource(R.drawable.community_like_17524_v2);
                    mLikeCount.setTextColor(getResources().getColor(R.color.placeorder_title_color));
                    mLikeIconV2.setImageResource(R.drawable.community_like_17524_v2);
                    mLikeCountV2.setTextColor(getResources().getColor(R.color.placeorder_title_color));
                } else {
                    mReviewPhotoDetailData.like += 1;
                    mLikeIcon.setImageResource(R.drawable.community_liked_17524_v2);
                    mLikeCount.setTextColor(getResources().getColor(R.color.like_color));
                    mLikeIconV2.setImageResource(R.drawable.community_liked_17524_v2);
                    mLikeCountV2.setTextColor(getResources().getColor(R.color.like_color));
                }
                mLikeCount.setText(String.valueOf(mReviewPhotoDetailData.like));
                mLikeCountV2.setText(String.valueOf(mReviewPhotoDetailData.like));
                mReviewPhotoDetailData.isLike = !mReviewPhotoDetailData.isLike;

                // Other screens receive the new like state through a local broadcast carrying the
                // review id, reply count, like count and like flag.
                Intent intent = new Intent();
                intent.setAction("ACTION_REFRESH_LIKE");
                intent.putExtra("reviewId", mReviewPhotoDetailData.reviewId);
                intent.putExtra("reply", mReviewPhotoDetailData.reply);
                intent.putExtra("like", mReviewPhotoDetailData.like);
                intent.putExtra("isLike", mReviewPhotoDetailData.isLike);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);

            }
            break;
            case TYPE_ITEM_REPLY_SUBMIT: {
                hideProgressBar();
                AppUtil.hideKeyboard(this);
                // The edit box is cleared even when the response is not a reply object.
                mReplyEditView.setText("");

                if (null != content && content instanceof BabyReview.ReviewReply) {
                    BabyReview.ReviewReply reviewReply = (BabyReview.ReviewReply) content;
                    // The new reply is added at the end of the working list, then copied into the
                    // adapter list.
                    mReviewReplies.add(reviewReply);
                    int point = reviewReply.points;
                    logger.d("--------> PostDetailActivityV2 submit point = " + point);
                    if (point > 0) {
                        LitbPointsToast.makeText(getApplicationContext(),
                                "+" + point + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                    }

                    int replySize = mReviewReplies.size();
                    if (replySize > 0) {
                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);

                        mExploreReplyAdapter.notifyDataSetChanged();

                        mReplyListView.setVisibility(View.VISIBLE);
                    }

                    if (mReviewPhotoDetailData != null) {
                        mReviewPhotoDetailData.reply++;
                    }
                    // The count shown and broadcast is the number of rows in the list, not the
                    // detail's reply counter; for example three loaded rows plus the new one show
                    // 4.
                    mReplyCount.setText(String.valueOf(replySize));

                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", mReviewID);
                    intent.putExtra("reply", replySize);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }
            }
            break;
            case TYPE_REVIEW_COMMENT_LIKE: {
                // The queued index is consumed first; the like flag flips and comment_like moves
                // the same way, so 5 becomes 6 when the row becomes liked.
                if ((mLikeList.size() > 0) && (mExploreReplyAdapter != null)) {
                    int index = mLikeList.get(0);
                    mLikeList.remove(0);
                    if (index < mReviewReplies.size()) {
                        mReviewReplies.get(index).is_like = !mReviewReplies.get(index).is_like;
                        if (mReviewReplies.get(index).is_like) {
                            mReviewReplies.get(index).comment_like++;
                        } else {
                            mReviewReplies.get(index).comment_like--;
                        }
                        mCurrentComment = null;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }

                }
            }
            break;
            case TYPE_REVIEW_COMMENT_REPLY: {
                hideProgressBar();
                AppUtil.hideKeyboard(this);

                mReplyEditView.setHint(getString(R.string.add_your_reply));
                mReplyEditView.setText("");

                // The new comment goes to the front of the row's comment list, which is created
                // when null, and the row's reply_count goes up by one.
                BabyReview.CommentReply reply = (BabyReview.CommentReply) content;
                if ((reply != null) && (mReplyCommentList.size() > 0)) {
                    int index = mReplyCommentList.get(0);
                    if (mReviewReplies.size() > index) {
                        if (mReviewReplies.get(index).commentReplies != null) {
                            mReviewReplies.get(index).commentReplies.add(0, reply);
                        } else {
                            mReviewReplies.get(index).commentReplies = new ArrayList<BabyReview.CommentReply>();
                            mReviewReplies.get(index).commentReplies.add(reply);
                        }
                        mReviewReplies.get(index).reply_count++;
                        mExploreReplyAdapter.notifyDataSetChanged();
                    }

                    // The queued row is removed only when a reply object came back and the queue
                    // held an entry.
                    mReplyCommentList.remove(0);
                }
            }
            break;
            case TYPE_REMOVE_REPLY_BYID: {
                hideProgressBar();

                // Removes the queued row, refills the adapter list and hides it when empty; for
                // example three rows with position 1 leave two and show "2".
                if (mDeletePos.size() > 0) {
                    int pos = mDeletePos.get(0);
                    int replySize = mReviewReplies.size();
                    if (replySize > pos) {
                        mReviewReplies.remove(pos);
                        replySize--;

                        mReplyList.clear();
                        mReplyList.addAll(mReviewReplies);

                        mExploreReplyAdapter.notifyDataSetChanged();

                        if (replySize > 0) {
                            mReplyListView.setVisibility(View.VISIBLE);
                        } else {
                            mReplyListView.setVisibility(View.GONE);
                        }

                        if (mReviewPhotoDetailData != null) {
                            mReviewPhotoDetailData.reply--;
                        }
                        mReplyCount.setText(String.valueOf(replySize));
                    }

                    // The queue entry is removed and the broadcast is sent even when the position
                    // was out of range, in which case the row count is unchanged.
                    mDeletePos.remove(0);

                    Intent intent = new Intent();
                    intent.setAction("ACTION_REFRESH_REPLY");
                    intent.putExtra("reviewId", mReviewID);
                    intent.putExtra("reply", replySize);
                    BoxApplication.getLocalBroadcastManager().sendBroadcast(intent);
                }

            }
            break;
            case TYPE_REMOVE_COMMENT_REPLY: {
                hideProgressBar();

                // Reads the first queued position, which was set by mDeleteOnClickListener.
                int pos = mRemovePos.get(0);

                if (mCurrentComment != null) {
                    // ArrayList.remove(Object) deletes the first element equal to the targeted
                    // comment.
                    mReviewReplies.get(pos).commentReplies.remove(mCurrentComment);
                    mReviewReplies.get(pos).reply_count--;

                    mCurrentComment = null;
                    mExploreReplyAdapter.notifyDataSetChanged();
                }

                mRemovePos.remove(0);

            }
            break;
            case TYPE_REVIEW_POST_TOP_ORDER: {
                if (content instanceof Boolean) {
                    boolean sucess = (boolean) content;
                    // Only a true answer flips top_order, and the toast reports the new state.
                    if (sucess && mReviewPhotoDetailData != null && mReviewPhotoDetailData.reviewId > 0) {
                        mReviewPhotoDetailData.top_order = !mReviewPhotoDetailData.top_order;
                        ToastUtil.showMessage(this, mReviewPhotoDetailData.top_order ? "Top successfully!" : "Un-Top successfully!");
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts a top-level reply: empty text does nothing, a needed login defers it to
     * onActivityResult, and the first argument is "0" beside the post id.
     */
    private void submitReply(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (!AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_REPLY)) {
            new ExploreReplyRequest(this).get(String.valueOf(0), String.valueOf(mReviewID), content);
            showProgressBar();
        }
    }

    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }

        String msg = event.getEventContent();
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        switch (msg) {
            case "busevent_msg_refresh_reviews": {
                // Another screen changed reviews, so the post is fetched again.
                loadReviewDetail();
                break;
            }
            case "busevent_msg_reviewphoto_approve_changed": {
                // The map goes from photo index to approval value; indexes past the image list are
                // skipped, and the whole post is then drawn again.
                ReviewPhotoApproveRequest.PhotoApproveResults approveResults = (ReviewPhotoApproveRequest.PhotoApproveResults) event.getData();
                if (approveResults != null && approveResults.mApproveResultMap != null && approveResults.mApproveResultMap.size() > 0 && mReviewPhotoDetailData != null) {
                    for (Map.Entry<Integer, Integer> entry : approveResults.mApproveResultMap.entrySet()) {
                        int index = entry.getKey();
                        int approved = entry.getValue();
                        if (index < mReviewPhotoDetailData.reviewImgsList.size()) {
                            mReviewPhotoDetailData.reviewImgsList.get(index).approved = approved;
                        }
                    }
                    setReviewDetail();
                }
                break;
            }
        }
    }

    private void showTranslateFrame() {
        // The button and tip row are hidden while the translation loads, and hideTranslateFrame
        // brings the button back.
        mTranslateBtn.setVisibility(View.GONE);
        if (hasLangugeTips) {
            mTranslateTips.setVisibility(View.GONE);
        }
        if (mTransaleFrame != null) {
            mTransaleFrame.clearAnimation();
            mTransaleFrame.setVisibility(View.VISIBLE);
            mTransaleFrame.setImageResource(R.drawable.translating_frame);
            // The cast works because the frame resource is loaded as an AnimationDrawable;
            // clearAnimation above stops any earlier view animation first.
            final AnimationDrawable rocketAnimation = (AnimationDrawable) mTransaleFrame.getDrawable();
            rocketAnimation.start();
        }
    }

}
