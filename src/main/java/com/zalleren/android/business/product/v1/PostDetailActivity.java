/*
 * Shows one review post by id, with its author, text, photos, likes and replies, and lets the user
 * translate the text, reply to the post or to a reply, like, delete, share, report or pin it.
 * onCreate binds the views in initView, shows the loading view and sends GetReviewDetailRequest.
 * The result arrives in onSuccess, where setReviewDetail fills the header and setReplyData copies
 * the replies into mReviewReplies and then into mReplyList, the list the adapter reads. Every
 * request built with this activity reports back to onSuccess or onFailure, which switch on
 * RequestType. Pending targets wait in the one-element lists mLikeList, mReplyCommentList,
 * mRemovePos and mDeletePos until a result handler reads index 0, and login detours resume the
 * same action through onActivityResult. EventBus is registered at the end of onCreate and
 * unregistered in onDestroy.
 */
package com.zalleren.android.business.product.v1;

import app.text.PathStringHelpers;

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
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.zalleren.android.business.review.CustomerReviewActivity;
import com.zalleren.android.model.BabyReview;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.model.ReviewImgs;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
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
import com.zalleren.android.ui.activity.ExploreReplyActivity;
import com.zalleren.android.ui.activity.ReportViolationsActivity;
import com.zalleren.android.ui.activity.SwipeBackBaseActivity;
import com.zalleren.android.ui.adapter.ExploreReplyAdapter;
import com.zalleren.android.ui.fragment.LitbSharePopupWindow;
import com.zalleren.android.ui.view.ApproveLayoutView;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.ui.widget.InbuiltListView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.ui.widget.ObserverScrollView;
import com.zalleren.android.ui.widget.nineGridView.IReviewImage;
import com.zalleren.android.ui.widget.nineGridView.NineGridView;
import com.zalleren.android.ui.widget.nineGridView.NineGridViewAdapter;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.CustomUrlSpan;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.util.TranslateUtil;

import helper.text.common.util.MessageBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Acts as the RequestResultListener for every request it creates. onResume registers it as a
 * layout listener on the root view so that refreshEditText runs after each relayout.
 */
public class PostDetailActivity
  extends SwipeBackBaseActivity
  implements RequestResultListener, View.OnLayoutChangeListener
{
  /**
   * Same key as the "review_id" extra that onCreate and onNewIntent read.
   */
  public static final String REVIEW_ID = "review_id";
  /**
   * Request code for ExploreReplyActivity. A RESULT_OK return is passed to refreshReplies.
   */
  public static final int RESULT_FOR_REPLY = 9527;
  /**
   * Login request codes. After a RESULT_OK return, onActivityResult reruns the reply, nested reply
   * or reply like that sent the user to the login screen.
   */
  public static final int RESULT_FOR_LOGIN_TO_COMMENT_REPLY = 9529;
  public static final int RESULT_FOR_LOGIN_TO_REPLY = 9528;
  public static final int RESULT_FOR_LOGIN_TO_LIKE_REPLY = 9530;
  public static final int MIN_REVIEW_CHARS = 1;
  public static final int MAX_REVIEW_CHARS = 3000;
  /**
   * Null until the TYPE_REVIEW_BY_ID result arrives. setReviewDetail, the back, share and report
   * handlers and most result branches check it first, but the translate and like-post listeners
   * read it directly.
   */
  public ReviewAllPhotosItemData mReviewPhotoDetailData;
  /**
   * Starts as "0", is replaced by the intent extra in onCreate or onNewIntent, then by the
   * server's reviewId in string form once the detail loads.
   */
  public String mReviewID = "0";
  public LoadingInfoView mLoadingInfoView;
  /**
   * Stays -1 until a detail result supplies customerId.
   */
  public int mCustomID = -1;
  /**
   * relayoutTimes and isFirstOpenSoftKeyboard drive refreshEditText. Choosing a reply target
   * resets the counter to 0 and sets the flag.
   */
  public int relayoutTimes = 0;
  public boolean isFirstOpenSoftKeyboard = false;
  /**
   * True only when setReviewDetail resolved a language name into the tips text. The translate
   * paths show or hide mTranslateTips only while it is set.
   */
  public boolean hasLangugeTips = false;
  public ImageView mTransaleFrame;
  public CircleImageView mUserHeaderIv;
  public View mUserInfoArea;
  public TextView mUserName;
  public TextView mUserReviewContent;
  public TextView mReviewDate;
  public TextView mLikeCount;
  public TextView mReplyCount;
  public ImageView mUserCountryFlag;
  public RelativeLayout mCountryLayout;
  public ImageView mUserConfirmFlag;
  public TextView mConfirmText;
  public ImageView mReplyIcon;
  public ImageView mLikeIcon;
  public RelativeLayout mTranslateRl;
  public TextView mTranslateTips;
  public NineGridView mNineGridView;
  public RelativeLayout mReplyLayout;
  public RelativeLayout mLikeLayout;
  public RelativeLayout mShareLayout;
  public InbuiltListView mReplyListView;
  public EditText mReplyEditView;
  public TextView mSendBtn;
  public ExploreReplyAdapter mExploreReplyAdapter;
  public TextView mTranslateBtn;
  /**
   * Holds at most one reply position whose like is pending. likeClickListener clears it before
   * adding. submitLikeReply and the TYPE_REVIEW_COMMENT_LIKE branches consume index 0.
   */
  public ArrayList<Integer> mLikeList = new ArrayList();
  public View mBottomView;
  /**
   * Position in mReviewReplies of the reply being answered. While it is non-empty, the send button
   * and the IME send action post a nested reply instead of a top-level one.
   */
  public ArrayList<Integer> mReplyCommentList = new ArrayList();
  /**
   * Positions of nested-comment deletions awaiting TYPE_REMOVE_COMMENT_REPLY. Each success removes
   * the head entry.
   */
  public ArrayList<Integer> mRemovePos = new ArrayList();
  /**
   * Positions of top-level reply deletions awaiting TYPE_REMOVE_REPLY_BYID. While it is non-empty,
   * mDeleteOnClickListener always takes the top-level delete path.
   */
  public ArrayList<Integer> mDeletePos = new ArrayList();
  /**
   * The nested comment chosen for a reply or delete. Null means the action targets the top-level
   * reply itself.
   */
  public BabyReview.CommentReply mCurrentComment = null;
  public TextView mDeleteBtn;
  public PopupWindow mPopupPannel;
  /**
   * mReplyList is the adapter's backing list. mReviewReplies is the working copy that result
   * handlers edit. After each change mReplyList is cleared and refilled from it. addAll copies
   * references, so both lists share the same reply objects.
   */
  public ArrayList<BabyReview.ReviewReply> mReplyList = new ArrayList();
  public ArrayList<BabyReview.ReviewReply> mReviewReplies = new ArrayList();
  public GlideImageLoader mImageLoader;
  public Dialog mDialog;
  public ApproveLayoutView mApproveLayoutView;
  public View mActivityRootView;
  public ObserverScrollView mContainerScrollView;
  /**
   * Set in onCreate to a fifth of screenHeight. For example, a height of 1920 gives 384.
   */
  public int keyHeight = 0;
  public int screenHeight = 0;
  /**
   * Set when a pin or unpin request is sent. onDestroy then posts a community refresh event.
   */
  public boolean mHasTopOrder = false;
  
  /**
   * Renders the header from mReviewPhotoDetailData and ends by loading the replies. It runs after
   * the detail loads and again after a photo-approval event. It does nothing while the data is
   * null.
   */
  private void setReviewDetail()
  {
    if (this.mReviewPhotoDetailData == null) {
      return;
    }
    String photoUrl = this.mReviewPhotoDetailData.customerPhotoUrl;
    // Skips both an empty URL and the literal text "null". A URL without an "http" prefix is
    // completed through MessageBuilder.prefixedUrl before loading.
    if ((!TextUtils.isEmpty(photoUrl)) && (!"null".equals(photoUrl)))
    {
      if (!photoUrl.startsWith("http")) {
        photoUrl = MessageBuilder.prefixedUrl(new StringBuilder(), photoUrl);
      }
      this.mImageLoader.loadImage(photoUrl, this.mUserHeaderIv);
    }
    this.mUserHeaderIv.setOnClickListener(this.mOnclickListener);
    this.mUserInfoArea.setOnClickListener(this.mOnclickListener);
    if (!TextUtils.isEmpty(this.mReviewPhotoDetailData.customerName)) {
      this.mUserName.setText(this.mReviewPhotoDetailData.customerName);
    }
    String appLanguageId = FileUtil.loadString("pref_language_id");
    // The translation row appears only when the review carries a languageId that differs from the
    // stored app language. Otherwise the original content is shown with no translate controls.
    if ((!TextUtils.isEmpty(this.mReviewPhotoDetailData.languageId)) && (!appLanguageId.equals(this.mReviewPhotoDetailData.languageId)))
    {
      this.mTranslateRl.setVisibility(View.VISIBLE);
      // The resource name is built from the languageId. For example, id "5" looks up
      // language_name_5. A result of 0 or less means no such string, so the tips are hidden and
      // hasLangugeTips is cleared.
      int languageNameResId = AppUtil.getStringResId("language_name_" + this.mReviewPhotoDetailData.languageId);
      if (languageNameResId > 0)
      {
        String languageName = getResources().getString(languageNameResId);
        String tipsFormat = getResources().getString(R.string.TranslatedTips);
        if (!TextUtils.isEmpty(languageName))
        {
          // TranslatedTips is used as a format string with the language name as its only argument.
          this.mTranslateTips.setText(String.format(tipsFormat, new Object[] { languageName }));
          this.hasLangugeTips = true;
        }
        else
        {
          this.hasLangugeTips = false;
        }
      }
      else
      {
        this.hasLangugeTips = false;
        this.mTranslateTips.setVisibility(View.GONE);
      }
      // A translation already stored in destContent is shown first, with the button offering the
      // original. Without one, the original is shown and the button offers a translation.
      if (!TextUtils.isEmpty(this.mReviewPhotoDetailData.destContent))
      {
        // The result of addSchemeForUrl is written back so that later toggles reuse the processed
        // text.
        this.mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(this.mReviewPhotoDetailData.destContent);
        this.mUserReviewContent.setText(this.mReviewPhotoDetailData.destContent);
        // The same group values that select the OfficialAccount and InsiderPick badges below route
        // links through AppUtil.interceptHyperLink. All other authors get
        // AppUtil.addLinkForTextView.
        if ((this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
          AppUtil.interceptHyperLink(this.mUserReviewContent, this, "");
        } else {
          AppUtil.addLinkForTextView(this.mUserReviewContent, this, "");
        }
        // Records which text is on screen. The translate_btn handler picks its branch from this
        // flag.
        this.mReviewPhotoDetailData.hasBeenTranslated = true;
        if (this.hasLangugeTips) {
          this.mTranslateTips.setVisibility(View.VISIBLE);
        }
        this.mTranslateBtn.setText(getResources().getString(R.string.show_original));
      }
      else
      {
        this.mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(this.mReviewPhotoDetailData.content);
        this.mUserReviewContent.setText(this.mReviewPhotoDetailData.content);
        if ((this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
          AppUtil.interceptHyperLink(this.mUserReviewContent, this, "");
        } else {
          AppUtil.addLinkForTextView(this.mUserReviewContent, this, "");
        }
        this.mReviewPhotoDetailData.hasBeenTranslated = false;
        this.mTranslateTips.setVisibility(View.GONE);
        this.mTranslateBtn.setText(getResources().getString(R.string.SeeTranslation));
      }
      // initView leaves the translate button unclickable, and only this branch enables it. For
      // reviews whose language matches the app, it stays inert.
      this.mTranslateBtn.setClickable(true);
    }
    else
    {
      this.mTranslateRl.setVisibility(View.GONE);
      if (!TextUtils.isEmpty(this.mReviewPhotoDetailData.content))
      {
        this.mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(this.mReviewPhotoDetailData.content);
        this.mUserReviewContent.setText(this.mReviewPhotoDetailData.content);
        if ((this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
          AppUtil.interceptHyperLink(this.mUserReviewContent, this, "");
        } else {
          AppUtil.addLinkForTextView(this.mUserReviewContent, this, "");
        }
      }
    }
    StringBuilder flagNameBuilder = PathStringHelpers.newBuilderFrom("icon_header_country_");
    // Builds the flag drawable name from "icon_header_country_" plus customerCountryImg. A
    // positive id shows the flag row, and anything else hides both flag views.
    int flagResId = MessageBuilder.resourceIdOf(this.mReviewPhotoDetailData.customerCountryImg, flagNameBuilder);
    if (flagResId > 0)
    {
      this.mCountryLayout.setVisibility(View.VISIBLE);
      this.mUserCountryFlag.setVisibility(View.VISIBLE);
      this.mUserCountryFlag.setBackgroundResource(flagResId);
    }
    else
    {
      this.mCountryLayout.setVisibility(View.GONE);
      this.mUserCountryFlag.setVisibility(View.GONE);
    }
    // Shows at most one badge, checked in order: group value 2, then group value 1, then a
    // positive order count as verified buyer. If none matches, both badge views are hidden.
    if (this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2)))
    {
      this.mConfirmText.setText(R.string.OfficialAccount);
      this.mConfirmText.setTextColor(getResources().getColor(R.color.official_account_text_color));
      this.mUserConfirmFlag.setImageResource(R.drawable.officialaccount_small);
      this.mUserConfirmFlag.setVisibility(View.VISIBLE);
      this.mConfirmText.setVisibility(View.VISIBLE);
    }
    else if (this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))
    {
      this.mConfirmText.setText(R.string.InsiderPick);
      this.mConfirmText.setTextColor(getResources().getColor(R.color.inside_pick_text_color));
      this.mUserConfirmFlag.setImageResource(R.drawable.insider_pick_small);
      this.mUserConfirmFlag.setVisibility(View.VISIBLE);
      this.mConfirmText.setVisibility(View.VISIBLE);
    }
    else if (this.mReviewPhotoDetailData.order > 0)
    {
      this.mConfirmText.setText(R.string.VerifiedBuyer);
      this.mConfirmText.setTextColor(getResources().getColor(R.color.verified_buyer_text_color));
      this.mUserConfirmFlag.setImageResource(R.drawable.vertifiedbuyer_small);
      this.mUserConfirmFlag.setVisibility(View.VISIBLE);
      this.mConfirmText.setVisibility(View.VISIBLE);
    }
    else
    {
      this.mConfirmText.setVisibility(View.GONE);
      this.mUserConfirmFlag.setVisibility(View.GONE);
    }
    // Sharing is offered only when approved equals 1.
    if (this.mReviewPhotoDetailData.approved == 1) {
      this.mShareLayout.setVisibility(View.VISIBLE);
    } else {
      this.mShareLayout.setVisibility(View.GONE);
    }
    this.mReviewDate.setText(AppUtil.getDate(this.mReviewPhotoDetailData.dateAdded));
    this.mReplyCount.setText(String.valueOf(this.mReviewPhotoDetailData.reply));
    this.mReplyLayout.setOnClickListener(this.mReplyOnClickListener);
    this.mLikeCount.setText(String.valueOf(this.mReviewPhotoDetailData.like));
    if (this.mReviewPhotoDetailData.isLike)
    {
      this.mLikeIcon.setImageResource(R.drawable.community_liked_17524);
      this.mLikeCount.setTextColor(getResources().getColor(R.color.like_color));
    }
    else
    {
      this.mLikeIcon.setImageResource(R.drawable.community_like_17524);
      this.mLikeCount.setTextColor(getResources().getColor(R.color.placeorder_title_color));
    }
    this.mLikeLayout.setOnClickListener(this.mLikeOnClickListener);
    ArrayList reviewImages = this.mReviewPhotoDetailData.reviewImgsList;
    // The data object is stored as the grid's tag because mItemPicOnClickListener reads the photo
    // list and review fields from it. A null or empty list hides the grid.
    if ((reviewImages != null) && (reviewImages.size() > 0))
    {
      this.mNineGridView.setAdapter(new NineGridViewAdapter(this.mContext, reviewImages));
      this.mNineGridView.setOnItemClickListener(this.mItemPicOnClickListener);
      this.mNineGridView.setTag(this.mReviewPhotoDetailData);
      this.mNineGridView.setImageLoader(this.mImageLoader);
    }
    else
    {
      this.mNineGridView.setVisibility(View.GONE);
    }
    // Runs last so the reply list reflects the same data object as the header.
    setReplyData();
  }
  
  /**
   * Used by onCreate, onNewIntent and the refresh-reviews event. The answer comes back as
   * TYPE_REVIEW_BY_ID through onSuccess or onFailure, both of which hide the loading view.
   */
  private void loadReviewDetail()
  {
    new GetReviewDetailRequest(this).get(this.mReviewID);
  }
  
  private void showLoadingView()
  {
    this.mLoadingInfoView.setVisibility(View.VISIBLE);
    this.mLoadingInfoView.showLoading();
  }
  
  /**
   * Ends the translation wait by restoring the button and stopping the frame animation. It is
   * paired with showTranslateFrame around TranslateUtil.loadTranslate.
   */
  private void hideTranslateFrame()
  {
    this.mTranslateBtn.setVisibility(View.VISIBLE);
    if (this.mTransaleFrame != null)
    {
      this.mTransaleFrame.clearAnimation();
      this.mTransaleFrame.setVisibility(View.GONE);
    }
  }
  
  /**
   * Hides the button and any tips while a translation loads. The cast needs translating_frame to
   * be an AnimationDrawable; any other drawable type throws ClassCastException here.
   */
  private void showTranslateFrame()
  {
    this.mTranslateBtn.setVisibility(View.GONE);
    if (this.hasLangugeTips) {
      this.mTranslateTips.setVisibility(View.GONE);
    }
    if (this.mTransaleFrame != null)
    {
      this.mTransaleFrame.clearAnimation();
      this.mTransaleFrame.setVisibility(View.VISIBLE);
      this.mTransaleFrame.setImageResource(R.drawable.translating_frame);
      AnimationDrawable translatingAnimation = (AnimationDrawable)this.mTransaleFrame.getDrawable();
      translatingAnimation.start();
    }
  }
  
  private void interceptHyperLink(TextView textView)
  {
    CharSequence text = textView.getText();
    if ((text instanceof Spannable))
    {
      int textLength = text.length();
      Spannable spannable = (Spannable)textView.getText();
      URLSpan[] urlSpans = spannable.getSpans(0, textLength, URLSpan.class);
      // With no URL spans, the view's text and movement method are left as they were.
      if (urlSpans.length == 0) {
        return;
      }
      SpannableString linkedText = new SpannableString(text);
      for (URLSpan urlSpan : urlSpans)
      {
        String url = urlSpan.getURL();
        if ((url.indexOf("http://") == 0) || (url.indexOf("litb-deeplink") == 0)) {
          // Applied over the same range as the original span.
          linkedText.setSpan(new CustomUrlSpan(this, url), spannable.getSpanStart(urlSpan), spannable.getSpanEnd(urlSpan), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        }
      }
      textView.setText(linkedText);
      // Without LinkMovementMethod, taps would not reach the spans.
      textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
  }
  
  /**
   * Rereads the edit box. onActivityResult uses it to resend a top-level reply after login, since
   * the typed text is still in the box.
   */
  public void submitReply()
  {
    submitReply(MessageBuilder.textOf(this.mReplyEditView));
  }
  
  /**
   * Empty text is ignored. If login is required, jumpLoginForResult returns true after opening
   * login with RESULT_FOR_LOGIN_TO_REPLY, and the request is sent from onActivityResult instead.
   * The progress bar is hidden again in onSuccess or onFailure.
   */
  private void submitReply(String replyText)
  {
    if (TextUtils.isEmpty(replyText)) {
      return;
    }
    if (AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_REPLY)) {
      return;
    }
    // The first argument is the fixed string "0", and the second is the review id.
    new ExploreReplyRequest(this).get(String.valueOf(0), String.valueOf(this.mReviewID), replyText);
    showProgressBar();
  }
  
  public void submitCommentReply()
  {
    submitReplyComment(MessageBuilder.textOf(this.mReplyEditView));
  }
  
  /**
   * Sends a reply to the reply at the queued position in mReplyCommentList. Nothing is sent when
   * the queue is empty or the text is empty, and the login detour works as in submitReply.
   */
  private void submitReplyComment(String replyText)
  {
    if (TextUtils.isEmpty(replyText)) {
      return;
    }
    if (AppUtil.jumpLoginForResult(this, "fromReviews", RESULT_FOR_LOGIN_TO_COMMENT_REPLY)) {
      return;
    }
    if (this.mReplyCommentList.size() > 0)
    {
      int replyPosition = this.mReplyCommentList.get(0).intValue();
      this.mReviewReplies.get(replyPosition);
      // An empty replied-comment id means the answer goes to the top-level reply. Otherwise
      // mCurrentComment's reply_id names the nested comment being answered.
      String repliedCommentId = "";
      if (this.mCurrentComment != null) {
        repliedCommentId = this.mCurrentComment.reply_id + "";
      }
      // Every id is turned into a string with + "". The order is the reply id, the text, the
      // replied comment id and the review id.
      new ReviewCommentReplyRequest(this).post(this.mReviewReplies.get(replyPosition).reply_id + "", replyText, repliedCommentId, this.mReviewReplies.get(replyPosition).review_id + "");
      showProgressBar();
    }
  }
  
  /**
   * Called after login to replay a reply like queued by likeClickListener. It sends the opposite
   * of the reply's current is_like, so the server toggles the like; the local flip waits for
   * TYPE_REVIEW_COMMENT_LIKE.
   */
  public void submitLikeReply()
  {
    if (this.mLikeList.size() > 0)
    {
      int likedPosition = this.mLikeList.get(0).intValue();
      ReviewCommentLikeRequest likeRequest = new ReviewCommentLikeRequest(this);
      BabyReview.ReviewReply likedReply = this.mReplyList.get(likedPosition);
      likeRequest.get(likedReply.reply_id, !likedReply.is_like);
    }
  }
  
  /**
   * Copies the server's replies one by one into mReviewReplies, treating a null list as empty. The
   * copy is pushed to the adapter only when something is in it.
   */
  private void setReplyData()
  {
    ArrayList<BabyReview.ReviewReply> serverReplies = this.mReviewPhotoDetailData.reviewReplies;
    
    this.mReviewReplies.clear();
    if (serverReplies != null) {
      for (int i = 0; i < serverReplies.size(); i++) {
        this.mReviewReplies.add(serverReplies.get(i));
      }
    }
    if (this.mReviewReplies.size() > 0)
    {
      this.mReplyListView.setVisibility(View.VISIBLE);
      this.mReplyList.clear();
      this.mReplyList.addAll(this.mReviewReplies);
      this.mExploreReplyAdapter.notifyDataSetChanged();
    }
    else
    {
      this.mReplyListView.setVisibility(View.GONE);
    }
  }
  
  /**
   * The reply count only ever rises here. For example, with 3 stored and 2 returned, the label
   * stays 3. A non-null reply list replaces mReviewReplies, and the visible list is refreshed only
   * when that list has entries.
   */
  public void refreshReplies(int replyCount, ArrayList<BabyReview.ReviewReply> replies)
  {
    if (replyCount > this.mReviewPhotoDetailData.reply)
    {
      this.mReviewPhotoDetailData.reply = replyCount;
      this.mReplyCount.setText(String.valueOf(replyCount));
    }
    if (replies != null)
    {
      this.mReviewReplies.clear();
      this.mReviewReplies.addAll(replies);
      if (replies.size() > 0)
      {
        this.mReplyListView.setVisibility(View.VISIBLE);
        this.mReplyList.clear();
        this.mReplyList.addAll(this.mReviewReplies);
        this.mExploreReplyAdapter.notifyDataSetChanged();
      }
    }
  }
  
  /**
   * Static forwarders through which the anonymous listeners below call the private submit, dialog
   * and translation-frame methods.
   */
  public static void sendReply(PostDetailActivity activity, String replyText)
  {
    activity.submitReply(replyText);
  }
  
  public static Dialog getDialogFor(PostDetailActivity activity, boolean isTop)
  {
    return activity.getDialog(isTop);
  }
  
  public static void showTranslateFrameFor(PostDetailActivity activity)
  {
    activity.showTranslateFrame();
  }
  
  public static void hideTranslateFrameFor(PostDetailActivity activity)
  {
    activity.hideTranslateFrame();
  }
  
  public static void sendCommentReply(PostDetailActivity activity, String replyText)
  {
    activity.submitReplyComment(replyText);
  }
  
  /**
   * The row position comes from the view tag. It is queued before the login check so that
   * submitLikeReply can replay the same like after login.
   */
  public View.OnClickListener likeClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      int position = ((Integer)v.getTag()).intValue();
      // A position at or past the end of mReplyList is ignored, as is a click that arrives before
      // the adapter exists.
      if ((PostDetailActivity.this.mExploreReplyAdapter == null) || (PostDetailActivity.this.mReplyList.size() <= position)) {
        return;
      }
      if (PostDetailActivity.this.mLikeList.size() > 0) {
        PostDetailActivity.this.mLikeList.clear();
      }
      PostDetailActivity.this.mLikeList.add(Integer.valueOf(position));
      
      if (AppUtil.jumpLoginForResult(PostDetailActivity.this, "fromReviews", RESULT_FOR_LOGIN_TO_LIKE_REPLY)) {
        return;
      }
      ReviewCommentLikeRequest likeRequest = new ReviewCommentLikeRequest(PostDetailActivity.this);
      
      BabyReview.ReviewReply likedReply = PostDetailActivity.this.mReplyList.get(position);
      likeRequest.get(likedReply.reply_id, !likedReply.is_like);
    }
  };
  /**
   * Prepares the edit box for a reply to a reply. The view id is used as the row position, and the
   * tag carries the nested comment being answered, or null for the reply itself.
   */
  public View.OnClickListener replyCommendListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      int position = v.getId();
      BabyReview.CommentReply comment = (BabyReview.CommentReply)v.getTag(R.id.communicate_BabyReview_CommentReply);
      // Positions outside mReviewReplies are ignored, including every click while the list is
      // empty.
      if ((PostDetailActivity.this.mReviewReplies.size() <= 0) || (position >= PostDetailActivity.this.mReviewReplies.size())) {
        return;
      }
      String repliedName = PostDetailActivity.this.mReviewReplies.get(position).customer_name;
      if (comment != null)
      {
        PostDetailActivity.this.mCurrentComment = comment;
        repliedName = comment.customer_name;
        // mCurrentComment is already set when a comment with canReply false returns here, so it
        // stays as the target for a later delete or result handler.
        if (!comment.canReply) {
          return;
        }
      }
      else
      {
        PostDetailActivity.this.mCurrentComment = null;
      }
      // The hint reads the reply string, a space, the target's name and a colon.
      String hint = PostDetailActivity.this.getString(R.string.reply) + " " + repliedName + ":";
      PostDetailActivity.this.mReplyCommentList.clear();
      PostDetailActivity.this.mReplyCommentList.add(Integer.valueOf(position));
      PostDetailActivity.this.mReplyEditView.setHint(hint);
      PostDetailActivity.this.mReplyEditView.requestFocus();
      PostDetailActivity.this.mReplyEditView.findFocus();
      // Restarts the relayout count so that refreshEditText judges later layout changes from this
      // point.
      PostDetailActivity.this.isFirstOpenSoftKeyboard = true;
      PostDetailActivity.this.relayoutTimes = 0;
      AppUtil.showKeyboard(PostDetailActivity.this.mReplyEditView, PostDetailActivity.this);
    }
  };
  /**
   * IME_ACTION_SEND routes to a nested reply when a target position is queued
   * and to a top-level reply otherwise. Returning false lets the default editor handling continue.
   */
  public TextView.OnEditorActionListener mReplyEditActionListener = new TextView.OnEditorActionListener()
  {
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
      if (actionId == EditorInfo.IME_ACTION_SEND)
      {
        String replyText = MessageBuilder.textOf(PostDetailActivity.this.mReplyEditView);
        if (replyText.length() >= 1) {
          if (PostDetailActivity.this.mReplyCommentList.size() > 0) {
            PostDetailActivity.sendCommentReply(PostDetailActivity.this, replyText);
          } else {
            PostDetailActivity.sendReply(PostDetailActivity.this, replyText);
          }
        }
      }
      return false;
    }
  };
  /**
   * Opens the delete popup under the tapped row. The tag's CommentReply, if any, becomes
   * mCurrentComment before the bounds check, and a null tag marks a top-level reply.
   */
  public View.OnClickListener deleteClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      int position = ((Integer)v.getTag(R.id.communicate_position)).intValue();
      PostDetailActivity.this.mCurrentComment = (BabyReview.CommentReply)v.getTag(R.id.communicate_BabyReview_CommentReply);
      if ((PostDetailActivity.this.mExploreReplyAdapter == null) || (PostDetailActivity.this.mReplyList.size() <= position)) {
        return;
      }
      float density = PostDetailActivity.this.getResources().getDisplayMetrics().density;
      if (PostDetailActivity.this.mPopupPannel != null)
      {
        // Offsets the popup by a quarter of the width difference. For example, a 400 px row with a
        // 160 px popup gives 60. When the stored language is "ar" the offset becomes -60.
        int xOffset = (v.getWidth() - PostDetailActivity.this.mPopupPannel.getWidth()) / 4;
        if ("ar".equals(FileUtil.loadString("pref_language"))) {
          xOffset = -(v.getWidth() - PostDetailActivity.this.mPopupPannel.getWidth()) / 4;
        }
        // The position rides on the delete button's tag to mDeleteOnClickListener.
        PostDetailActivity.this.mDeleteBtn.setTag(Integer.valueOf(position));
        // Places the popup 3 dp below the row. At density 3.0 that is 9 px.
        PostDetailActivity.this.mPopupPannel.showAsDropDown(v, xOffset, (int)(3.0F * density));
      }
    }
  };
  public View.OnClickListener mDeleteOnClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      int position = ((Integer)v.getTag()).intValue();
      // A nested comment is deleted only when one is selected and no top-level delete is pending.
      // Otherwise the top-level reply at the tagged position in mReplyList is deleted.
      if ((PostDetailActivity.this.mCurrentComment != null) && (PostDetailActivity.this.mDeletePos.size() == 0))
      {
        new RemoveCommentReplyRequest(PostDetailActivity.this).get(PostDetailActivity.this.mCurrentComment.reply_id);
        
        // Queues the position so that the TYPE_REMOVE_COMMENT_REPLY success branch knows which
        // reply owns the removed comment.
        PostDetailActivity.this.mRemovePos.add(Integer.valueOf(position));
        PostDetailActivity.this.showProgressBar();
      }
      else
      {
        new RemoveReplyByReplyIdRequest(PostDetailActivity.this).get(PostDetailActivity.this.mReplyList.get(position).reply_id);
        // Queues the position for the TYPE_REMOVE_REPLY_BYID branches. Both success and failure
        // remove the entry.
        PostDetailActivity.this.mDeletePos.add(Integer.valueOf(position));
        PostDetailActivity.this.showProgressBar();
      }
      PostDetailActivity.this.mPopupPannel.dismiss();
    }
  };
  /**
   * Enables the send button once the edit box holds at least one character and disables it again
   * when the box is emptied.
   */
  public TextWatcher mReplyEditWatcher = new TextWatcher()
  {
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
      if (MessageBuilder.textLengthOf(PostDetailActivity.this.mReplyEditView) >= 1)
      {
        PostDetailActivity.this.mSendBtn.setClickable(true);
        PostDetailActivity.this.mSendBtn.setEnabled(true);
      }
      else
      {
        PostDetailActivity.this.mSendBtn.setClickable(false);
        PostDetailActivity.this.mSendBtn.setEnabled(false);
      }
    }
    
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    
    public void afterTextChanged(Editable s) {}
  };
  /**
   * One dispatcher for every clickable view in the screen and in the admin dialog, switching on
   * the view id.
   */
  public View.OnClickListener mOnclickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      switch (v.getId())
      {
      // Returns reply count, like count and like state as RESULT_OK so the caller can update
      // its row. Without loaded data, back just closes the screen.
      case R.id.back: 
        if (PostDetailActivity.this.mReviewPhotoDetailData != null)
        {
          Intent resultData = new Intent();
          resultData.putExtra("reply", PostDetailActivity.this.mReviewPhotoDetailData.reply);
          resultData.putExtra("reviewId", PostDetailActivity.this.mReviewID);
          resultData.putExtra("like", PostDetailActivity.this.mReviewPhotoDetailData.like);
          resultData.putExtra("isLike", PostDetailActivity.this.mReviewPhotoDetailData.isLike);
          PostDetailActivity.this.setResult(RESULT_OK, resultData);
          PostDetailActivity.this.finish();
          PostDetailActivity.this.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        }
        else {
          PostDetailActivity.this.finish();
        }
        break;
      // Both the avatar and the user info row open the author's review list. Nothing happens while
      // the data is missing or customerId is 0.
      case R.id.header_image: 
      case R.id.rl_review_detail_userinfo: 
        if ((PostDetailActivity.this.mReviewPhotoDetailData != null) && (PostDetailActivity.this.mReviewPhotoDetailData.customerId != 0))
        {
          Intent profileIntent = new Intent(PostDetailActivity.this, CustomerReviewActivity.class);
          profileIntent.putExtra("customer_id", PostDetailActivity.this.mReviewPhotoDetailData.customerId);
          profileIntent.putExtra("user_name", PostDetailActivity.this.mReviewPhotoDetailData.customerName);
          PostDetailActivity.this.startActivity(profileIntent);
          PostDetailActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        }
        break;
      case R.id.share_rl: 
        if (PostDetailActivity.this.mReviewPhotoDetailData == null) {
          return;
        }
        String shareDescription = "";
        // shareType values 1 to 4 each select their own description, and any other value falls
        // back to the first one.
        switch (PostDetailActivity.this.mReviewPhotoDetailData.shareType)
        {
        case 1: 
          shareDescription = PostDetailActivity.this.getString(R.string.review_share_description_1);
          break;
        case 2: 
          shareDescription = PostDetailActivity.this.getString(R.string.review_share_description_2);
          break;
        case 3: 
          shareDescription = PostDetailActivity.this.getString(R.string.review_share_description_3);
          break;
        case 4: 
          shareDescription = PostDetailActivity.this.getString(R.string.review_share_description_4);
          break;
        default: 
          shareDescription = PostDetailActivity.this.getString(R.string.review_share_description_1);
        }
        String title = PostDetailActivity.this.getTitle().toString();
        String shareUrl = PostDetailActivity.this.mReviewPhotoDetailData.shareUrl;
        JupiterLogUtil.getInstance().sendMsgJupiterLog("share/%s", PostDetailActivity.this.mReviewID, "", "");
        // The same shareType is passed to the share popup, which opens from the bottom of the
        // screen. setPointTypeAndId pairs the fixed type 105 with the review id.
        LitbSharePopupWindow sharePopup = new LitbSharePopupWindow(PostDetailActivity.this, title, shareDescription, shareUrl, null, PostDetailActivity.this.mReviewPhotoDetailData.shareType, "post", "post_detail");
        sharePopup.setPointTypeAndId(105, String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.reviewId));
        sharePopup.showAtLocation(PostDetailActivity.this.mBottomView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        
        Track.getSingleton().GAEventTrack(40, "post detail", "share", "share post", "post详情页分享post按钮点击", null);
        
        break;
      // Uses the same routing as the IME send action. Empty text is dropped inside the submit
      // methods.
      case R.id.community_detail_reply_send: 
        String replyText = MessageBuilder.textOf(PostDetailActivity.this.mReplyEditView);
        if (PostDetailActivity.this.mReplyCommentList.size() > 0) {
          PostDetailActivity.sendCommentReply(PostDetailActivity.this, replyText);
        } else {
          PostDetailActivity.sendReply(PostDetailActivity.this, replyText);
        }
        break;
      // Works through three states. With no stored translation, it fetches one while the frame
      // animation runs. With the translation showing, it switches back to the original. With the
      // original showing and a translation stored, it shows the translation again.
      case R.id.translate_btn: 
        if (TextUtils.isEmpty(PostDetailActivity.this.mReviewPhotoDetailData.destContent))
        {
          PostDetailActivity.showTranslateFrameFor(PostDetailActivity.this);
          TranslateUtil.loadTranslate(PostDetailActivity.this.mReviewPhotoDetailData.content, new TranslateUtil.TranslateListener()
          {
            public void onTranslateFinish(String destContent, String srcContent)
            {
              PostDetailActivity.hideTranslateFrameFor(PostDetailActivity.this);
              // If either the source or the translated text comes back empty, the displayed text
              // and button label stay unchanged. The frame is hidden in either case.
              if ((!srcContent.equals("")) && (!destContent.equals("")))
              {
                PostDetailActivity.this.mReviewPhotoDetailData.destContent = destContent;
                // Replaces the raw translation just stored with its scheme-completed form.
                PostDetailActivity.this.mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(destContent);
                PostDetailActivity.this.mUserReviewContent.setText(PostDetailActivity.this.mReviewPhotoDetailData.destContent);
                if ((PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
                  AppUtil.interceptHyperLink(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
                } else {
                  AppUtil.addLinkForTextView(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
                }
                PostDetailActivity.this.mReviewPhotoDetailData.hasBeenTranslated = true;
                if (PostDetailActivity.this.hasLangugeTips) {
                  PostDetailActivity.this.mTranslateTips.setVisibility(View.VISIBLE);
                }
                PostDetailActivity.this.mTranslateBtn.setText(PostDetailActivity.this.getResources().getString(R.string.show_original));
              }
            }
          });
        }
        else if (PostDetailActivity.this.mReviewPhotoDetailData.hasBeenTranslated)
        {
          // Switches back to the original text and relabels the button SeeTranslation, hiding the
          // tips.
          PostDetailActivity.this.mReviewPhotoDetailData.content = AppUtil.addSchemeForUrl(PostDetailActivity.this.mReviewPhotoDetailData.content);
          PostDetailActivity.this.mUserReviewContent.setText(PostDetailActivity.this.mReviewPhotoDetailData.content);
          if ((PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
            AppUtil.interceptHyperLink(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
          } else {
            AppUtil.addLinkForTextView(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
          }
          PostDetailActivity.this.mReviewPhotoDetailData.hasBeenTranslated = false;
          if (PostDetailActivity.this.hasLangugeTips) {
            PostDetailActivity.this.mTranslateTips.setVisibility(View.GONE);
          }
          PostDetailActivity.this.mTranslateBtn.setText(PostDetailActivity.this.getResources().getString(R.string.SeeTranslation));
        }
        else
        {
          // Reuses the stored translation instead of calling TranslateUtil again.
          PostDetailActivity.this.mReviewPhotoDetailData.destContent = AppUtil.addSchemeForUrl(PostDetailActivity.this.mReviewPhotoDetailData.destContent);
          PostDetailActivity.this.mUserReviewContent.setText(PostDetailActivity.this.mReviewPhotoDetailData.destContent);
          if ((PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(2))) || (PostDetailActivity.this.mReviewPhotoDetailData.customerGroup.containsValue(Integer.valueOf(1)))) {
            AppUtil.interceptHyperLink(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
          } else {
            AppUtil.addLinkForTextView(PostDetailActivity.this.mUserReviewContent, PostDetailActivity.this, "");
          }
          PostDetailActivity.this.mReviewPhotoDetailData.hasBeenTranslated = true;
          if (PostDetailActivity.this.hasLangugeTips) {
            PostDetailActivity.this.mTranslateTips.setVisibility(View.VISIBLE);
          }
          PostDetailActivity.this.mTranslateBtn.setText(PostDetailActivity.this.getResources().getString(R.string.show_original));
        }
        break;
      case R.id.baby_detail_report: 
        // Needs loaded data with a positive reviewId and a logged-in user. A pending login returns
        // without reporting.
        if ((PostDetailActivity.this.mReviewPhotoDetailData != null) && (PostDetailActivity.this.mReviewPhotoDetailData.reviewId > 0))
        {
          if (AppUtil.jumpLogin(PostDetailActivity.this, "fromReport")) {
            return;
          }
          // Accounts with the reviewer_admin preference get the pin/report dialog, labelled pin or
          // unpin from the negation of top_order. Everyone else goes straight to
          // ReportViolationsActivity with type 2.
          if (FileUtil.loadBoolean("reviewer_admin", false))
          {
            PostDetailActivity.getDialogFor(PostDetailActivity.this, !PostDetailActivity.this.mReviewPhotoDetailData.top_order).show();
          }
          else
          {
            Intent reportIntent = new Intent(PostDetailActivity.this, ReportViolationsActivity.class);
            reportIntent.putExtra("type", 2);
            reportIntent.putExtra("object_id", String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.reviewId));
            PostDetailActivity.this.startActivity(reportIntent);
            PostDetailActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
          }
        }
        break;
      case R.id.tv_dialog_review_report: 
        if ((PostDetailActivity.this.mReviewPhotoDetailData == null) || (PostDetailActivity.this.mReviewPhotoDetailData.reviewId <= 0)) {
          return;
        }
        Intent reportIntent = new Intent(PostDetailActivity.this, ReportViolationsActivity.class);
        reportIntent.putExtra("type", 2);
        reportIntent.putExtra("object_id", String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.reviewId));
        PostDetailActivity.this.startActivity(reportIntent);
        PostDetailActivity.this.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        // Calling getDialogFor with false reuses the cached dialog and sets its label to un-top
        // before dismissing it. The next show sets the label again.
        PostDetailActivity.getDialogFor(PostDetailActivity.this, false).dismiss();
        break;
      case R.id.tv_dialog_review_top: 
        if ((PostDetailActivity.this.mReviewPhotoDetailData == null) || (PostDetailActivity.this.mReviewPhotoDetailData.reviewId <= 0)) {
          return;
        }
        // Pins or unpins the review. The flag makes onDestroy post a refresh event. The request
        // asks for the opposite of top_order, and the local value flips only when
        // TYPE_REVIEW_POST_TOP_ORDER succeeds with true.
        PostDetailActivity.this.mHasTopOrder = true;
        new ReviewPostTopOrderRequest(PostDetailActivity.this).get(String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.reviewId), !PostDetailActivity.this.mReviewPhotoDetailData.top_order);
        
        PostDetailActivity.getDialogFor(PostDetailActivity.this, false).dismiss();
      }
    }
  };
  /**
   * Copies each ReviewImgs of the tagged data into a ProductPhotoItem. It also fills a UserReview
   * with the product, rating, text and author. It then opens the gallery at the tapped index with
   * images_from_type 3.
   */
  public NineGridView.OnItemClickListener mItemPicOnClickListener = new NineGridView.OnItemClickListener()
  {
    public void onItemClick(Context context, NineGridView nineGridView, int position, ArrayList<? extends IReviewImage> reviewImages)
    {
      ReviewAllPhotosItemData postData = (ReviewAllPhotosItemData)nineGridView.getTag();
      ArrayList<ReviewImgs> postImages = postData.reviewImgsList;
      ArrayList photoItems = new ArrayList();
      for (int i = 0; i < postImages.size(); i++)
      {
        ProductPhotoItem photoItem = new ProductPhotoItem();
        photoItem.reviewId = (postData.reviewId + "");
        // Each photo is marked isUserReviewPhoto false, and its approval state is carried over so
        // the gallery shows it per image.
        photoItem.isUserReviewPhoto = false;
        photoItem.reviewImg.bigimage = postImages.get(i).bigimage;
        photoItem.reviewImg.price = postImages.get(i).price;
        photoItem.reviewImg.product_id = postImages.get(i).product_id;
        photoItem.reviewImg.product_name = postImages.get(i).product_name;
        photoItem.reviewImg.product_img = postImages.get(i).product_img;
        photoItem.reviewImg.currency = postImages.get(i).currency;
        photoItem.server_image_url = postImages.get(i).server_image_url;
        photoItem.approved = postImages.get(i).approved;
        photoItem.reviewImg.imgId = postImages.get(i).imgId;
        photoItem.reviewImg.video = postImages.get(i).video;
        photoItems.add(photoItem);
      }
      UserReview userReview = new UserReview();
      
      userReview.pid = postData.product_id;
      userReview.reviewId = (postData.reviewId + "");
      userReview.reviewRating = postData.rate;
      userReview.reviewText = postData.content;
      userReview.customerName = postData.customerName;
      Intent galleryIntent = new Intent(PostDetailActivity.this, BabyDetailImageGalleryActivity.class);
      
      galleryIntent.putExtra("product_photo_list", photoItems);
      galleryIntent.putExtra("product_photo_list_index", position);
      if (userReview != null) {
        galleryIntent.putExtra("user_review", userReview);
      }
      galleryIntent.putExtra("images_from_type", 3);
      PostDetailActivity.this.startActivity(galleryIntent);
    }
  };
  /**
   * Plays the like animation at once and requests the opposite of isLike. The count, icon and
   * isLike flag change only in the TYPE_ITEM_REVIEW_LIKE success branch.
   */
  public View.OnClickListener mLikeOnClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      PostDetailActivity.this.mLikeIcon.startAnimation(AnimationUtils.loadAnimation(PostDetailActivity.this, R.anim.favorite_btn_anim));
      new ReviewLikeRequest(PostDetailActivity.this).get(String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.productId), String.valueOf(PostDetailActivity.this.mReviewPhotoDetailData.reviewId), !PostDetailActivity.this.mReviewPhotoDetailData.isLike);
    }
  };
  /**
   * Opens the full reply screen with the current replies, review id and product id, if logged in
   * and loaded. Its RESULT_FOR_REPLY result goes to refreshReplies.
   */
  public View.OnClickListener mReplyOnClickListener = new View.OnClickListener()
  {
    public void onClick(View v)
    {
      ReviewAllPhotosItemData postData = PostDetailActivity.this.mReviewPhotoDetailData;
      if (AppUtil.jumpLogin(PostDetailActivity.this) || (postData == null)) {
        return;
      }
      Intent replyIntent = new Intent(PostDetailActivity.this, ExploreReplyActivity.class);
      Bundle extras = new Bundle();
      extras.putParcelableArrayList("review_reply", postData.reviewReplies);
      extras.putString("review_id", String.valueOf(postData.reviewId));
      extras.putString("item_id", String.valueOf(postData.productId));
      replyIntent.putExtras(extras);
      PostDetailActivity.this.startActivityForResult(replyIntent, RESULT_FOR_REPLY);
    }
  };
  
  /**
   * Runs on every root layout change. It acts only after a reply target was chosen and only while
   * the box is empty. Each call raises relayoutTimes, and on each even count the hint reverts and
   * mCurrentComment is cleared. For example, after a reply tap resets the count to 0, the first
   * layout gives 1 and keeps the target hint, and the second gives 2 and reverts it.
   */
  public void refreshEditText()
  {
    if ((this.mReplyEditView != null) && (this.isFirstOpenSoftKeyboard))
    {
      if (!TextUtils.isEmpty(this.mReplyEditView.getText().toString())) {
        return;
      }
      this.relayoutTimes += 1;
      if (this.relayoutTimes % 2 == 0)
      {
        if (this.mReplyCommentList.size() > 0) {
          // Only the hint and mCurrentComment are reset. mReplyCommentList keeps its entry, so the
          // next send still goes to that reply.
          this.mReplyEditView.setHint(getString(R.string.add_your_reply));
        }
        if (this.mCurrentComment != null) {
          this.mCurrentComment = null;
        }
      }
    }
  }
  
  private void initView()
  {
    this.mContainerScrollView = ((ObserverScrollView)findViewById(R.id.scroll_view));
    this.mReplyEditView = ((EditText)findViewById(R.id.community_detail_reply_edit));
    this.mReplyEditView.addTextChangedListener(this.mReplyEditWatcher);
    this.mReplyEditView.setOnEditorActionListener(this.mReplyEditActionListener);
    this.mSendBtn = ((TextView)findViewById(R.id.community_detail_reply_send));
    // The send button starts disabled and hidden. mReplyEditWatcher enables it once text is
    // entered.
    this.mSendBtn.setClickable(false);
    this.mSendBtn.setEnabled(false);
    this.mSendBtn.setOnClickListener(this.mOnclickListener);
    this.mSendBtn.setVisibility(View.GONE);
    this.mBottomView = findViewById(R.id.root_bottom_view);
    this.mLoadingInfoView = ((LoadingInfoView)findViewById(R.id.loadingInfoView));
    this.mTransaleFrame = ((ImageView)findViewById(R.id.translate_frame));
    this.mUserHeaderIv = ((CircleImageView)findViewById(R.id.header_image));
    this.mUserInfoArea = findViewById(R.id.rl_review_detail_userinfo);
    this.mUserName = ((TextView)findViewById(R.id.user_name_tv));
    this.mUserReviewContent = ((TextView)findViewById(R.id.review_photo_detail_content));
    this.mReviewDate = ((TextView)findViewById(R.id.user_review_date_tv));
    this.mLikeCount = ((TextView)findViewById(R.id.user_review_like_tv));
    this.mReplyCount = ((TextView)findViewById(R.id.user_review_reply_tv));
    this.mUserCountryFlag = ((ImageView)findViewById(R.id.country_flag));
    this.mCountryLayout = ((RelativeLayout)findViewById(R.id.country_flag_rl));
    this.mUserConfirmFlag = ((ImageView)findViewById(R.id.confirm_flag));
    this.mConfirmText = ((TextView)findViewById(R.id.confirm_text));
    this.mReplyIcon = ((ImageView)findViewById(R.id.reply_icon));
    this.mLikeIcon = ((ImageView)findViewById(R.id.like_icon));
    this.mTranslateRl = ((RelativeLayout)findViewById(R.id.translate_rl));
    this.mTranslateTips = ((TextView)findViewById(R.id.translate_text));
    this.mNineGridView = ((NineGridView)findViewById(R.id.ngv_review_detail_header));
    this.mReplyLayout = ((RelativeLayout)findViewById(R.id.reply_rl));
    this.mLikeLayout = ((RelativeLayout)findViewById(R.id.like_rl));
    this.mShareLayout = ((RelativeLayout)findViewById(R.id.share_rl));
    this.mShareLayout.setOnClickListener(this.mOnclickListener);
    this.mReplyListView = ((InbuiltListView)findViewById(R.id.review_list));
    this.mTranslateBtn = ((TextView)findViewById(R.id.translate_btn));
    this.mTranslateBtn.setOnClickListener(this.mOnclickListener);
    this.mTranslateBtn.setClickable(false);
    
    // The delete panel is inflated without a parent because PopupWindow hosts it instead of the
    // activity layout.
    LinearLayout deletePanel = (LinearLayout)LayoutInflater.from(this).inflate(R.layout.comment_delete_rl, null);
    this.mDeleteBtn = ((TextView)deletePanel.findViewById(R.id.delete_btn));
    this.mDeleteBtn.setOnClickListener(this.mDeleteOnClickListener);
    
    // Focusable is set so outside taps dismiss the popup. A background
    // drawable is needed for outside-touch dismissal to work on older platform versions.
    this.mPopupPannel = new PopupWindow(deletePanel, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
    this.mPopupPannel.setTouchable(true);
    this.mPopupPannel.setOutsideTouchable(true);
    this.mPopupPannel.setBackgroundDrawable(new BitmapDrawable(getResources(), (Bitmap)null));
    
    // The adapter is given mReplyList itself, which is why every change is copied into that list
    // before notifyDataSetChanged.
    this.mExploreReplyAdapter = new ExploreReplyAdapter(this, this.mReplyList);
    this.mExploreReplyAdapter.setLikeClickListener(this.likeClickListener);
    this.mExploreReplyAdapter.setReplyClickListener(this.replyCommendListener);
    this.mExploreReplyAdapter.setDeleteItemClickListener(this.deleteClickListener);
    this.mReplyListView.setAdapter(this.mExploreReplyAdapter);
    
    View contentLayout = findViewById(R.id.content_layout);
    // Admin accounts get the approval control, bound to the current review id with type 1 and to
    // the header and its unapproved cover. Its status is set once the detail loads.
    if (FileUtil.loadBoolean("reviewer_admin", false))
    {
      View contentHeader = contentLayout.findViewById(R.id.content_header);
      View unapprovedCover = contentLayout.findViewById(R.id.view_unapprove_cover);
      this.mApproveLayoutView = ((ApproveLayoutView)contentLayout.findViewById(R.id.alv_review_detail_approve));
      this.mApproveLayoutView.setDataId(this.mReviewID, 1);
      this.mApproveLayoutView.setUnapprovedCoverView(contentHeader, unapprovedCover);
      this.mApproveLayoutView.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Only RESULT_OK is acted on. Login request codes resend the action that was interrupted by
   * the login screen.
   */
  public void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    if (resultCode != RESULT_OK) {
      return;
    }
    if (RESULT_FOR_REPLY == requestCode)
    {
      if (data == null) {
        return;
      }
      // The "reply" count and the "replies" list come from ExploreReplyActivity's result.
      refreshReplies(data.getIntExtra("reply", 0), data.getParcelableArrayListExtra("replies"));
    }
    else if (RESULT_FOR_LOGIN_TO_REPLY == requestCode)
    {
      submitReply();
    }
    else if (RESULT_FOR_LOGIN_TO_COMMENT_REPLY == requestCode)
    {
      submitCommentReply();
    }
    else if (RESULT_FOR_LOGIN_TO_LIKE_REPLY == requestCode)
    {
      submitLikeReply();
    }
  }
  
  /**
   * The order matters. Views are bound before the loading view is shown and the request is sent,
   * and EventBus registration comes last.
   */
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.post_detail_activity);
    findViewById(R.id.baby_detail_report).setOnClickListener(this.mOnclickListener);
    findViewById(R.id.back).setOnClickListener(this.mOnclickListener);
    // Hides the product row, rating bar and waterfall title, which belong to the shared layout but
    // are not used for a post.
    findViewById(R.id.product_rl).setVisibility(View.GONE);
    findViewById(R.id.ratingBar).setVisibility(View.GONE);
    findViewById(R.id.waterfall_title).setVisibility(View.GONE);
    this.mActivityRootView = findViewById(R.id.root_layout);
    this.mReviewID = getIntent().getStringExtra("review_id");
    this.mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
    // Uses the default display's height. keyHeight is a fifth of it, for example 2400 gives 480.
    this.screenHeight = getWindowManager().getDefaultDisplay().getHeight();
    this.keyHeight = (this.screenHeight / 5);
    initView();
    showLoadingView();
    loadReviewDetail();
    EventBus.getDefault().register(this);
  }
  
  public void onResume()
  {
    super.onResume();
    // Registers this as a layout listener on the root view, which calls refreshEditText on every
    // change. The registration is made again on each resume.
    this.mActivityRootView.addOnLayoutChangeListener(this);
    JupiterLogUtil.getInstance().sendMsgJupiterLog("reviews/detail/%s", this.mReviewID, "", "");
  }
  
  /**
   * Drops references to the anonymous listeners and clears the like queue. If a pin request was
   * sent, it posts a community refresh event, then leaves EventBus.
   */
  public void onDestroy()
  {
    this.mOnclickListener = null;
    this.mLikeOnClickListener = null;
    this.mItemPicOnClickListener = null;
    this.mReplyOnClickListener = null;
    this.mReplyEditActionListener = null;
    if (this.mLikeList != null) {
      this.mLikeList.clear();
    }
    super.onDestroy();
    if (this.mHasTopOrder)
    {
      EventBus.getDefault().post(new BusEvent("busevent_msg_refresh_community"));
    }
    EventBus.getDefault().unregister(this);
  }
  
  /**
   * Replaces the review id and reloads in place. The old content stays on screen until the new
   * result arrives.
   */
  public void onNewIntent(Intent intent)
  {
    super.onNewIntent(intent);
    this.mReviewID = intent.getStringExtra("review_id");
    loadReviewDetail();
  }
  
  /**
   * Applies each request's result to the shared state and views, selecting the branch by
   * RequestType.
   */
  public void onSuccess(RequestType requestType, Object objectResult)
  {
    switch (requestType)
    {
    // Always hides the loading view. When the result is a ReviewAllPhotosItemData, it keeps the
    // object, adopts the server's customer and review ids and renders the screen. The approval
    // control then gets the approved value.
    case TYPE_REVIEW_BY_ID: 
      this.mLoadingInfoView.hide();
      if ((objectResult != null) && ((objectResult instanceof ReviewAllPhotosItemData)))
      {
        this.mReviewPhotoDetailData = ((ReviewAllPhotosItemData)objectResult);
        if (this.mReviewPhotoDetailData != null)
        {
          this.mCustomID = this.mReviewPhotoDetailData.customerId;
          this.mReviewID = ("" + this.mReviewPhotoDetailData.reviewId);
        }
        setReviewDetail();
      }
      if ((this.mApproveLayoutView != null) && (this.mReviewPhotoDetailData != null)) {
        this.mApproveLayoutView.setStatus(this.mReviewPhotoDetailData.approved);
      }
      return;
    // Clears the edit box and keyboard first. Then it appends the new reply, republishes the list
    // and tells other screens the new count.
    case TYPE_ITEM_REPLY_SUBMIT: 
      hideProgressBar();
      AppUtil.hideKeyboard(this);
      this.mReplyEditView.setText("");
      if ((objectResult == null) || (!(objectResult instanceof BabyReview.ReviewReply))) {
        return;
      }
      BabyReview.ReviewReply reply = (BabyReview.ReviewReply)objectResult;
      
      this.mReviewReplies.add(reply);
      // The label shows the size of the local list, while the stored reply count is only raised by
      // one. Those two numbers can differ.
      int replyCount = this.mReviewReplies.size();
      if (replyCount > 0)
      {
        this.mReplyList.clear();
        this.mReplyList.addAll(this.mReviewReplies);
        this.mExploreReplyAdapter.notifyDataSetChanged();
        this.mReplyListView.setVisibility(View.VISIBLE);
      }
      if (this.mReviewPhotoDetailData != null) {
        this.mReviewPhotoDetailData.reply += 1;
      }
      this.mReplyCount.setText(String.valueOf(replyCount));
      
      // Local broadcast carrying the review id and the new list size.
      Intent replyAddedBroadcast = new Intent();
      replyAddedBroadcast.setAction("ACTION_REFRESH_REPLY");
      replyAddedBroadcast.putExtra("reviewId", this.mReviewID);
      replyAddedBroadcast.putExtra("reply", replyCount);
      BoxApplication.getLocalBroadcastManager().sendBroadcast(replyAddedBroadcast);
      break;
    case TYPE_REVIEW_COMMENT_REPLY: 
      hideProgressBar();
      AppUtil.hideKeyboard(this);
      
      // Restores the default hint even when no comment object came back.
      this.mReplyEditView.setHint(getString(R.string.add_your_reply));
      this.mReplyEditView.setText("");
      BabyReview.CommentReply commentReply = (BabyReview.CommentReply)objectResult;
      if ((commentReply != null) && (this.mReplyCommentList.size() > 0))
      {
        int replyPosition = this.mReplyCommentList.get(0).intValue();
        if (this.mReviewReplies.size() > replyPosition)
        {
          if (this.mReviewReplies.get(replyPosition).commentReplies != null)
          {
            // New nested comments go to the head of the reply's comment list. A reply with no list
            // gets a new one holding just this comment.
            this.mReviewReplies.get(replyPosition).commentReplies.add(0, commentReply);
          }
          else
          {
            this.mReviewReplies.get(replyPosition).commentReplies = new ArrayList();
            this.mReviewReplies.get(replyPosition).commentReplies.add(commentReply);
          }
          reply = this.mReviewReplies.get(replyPosition);
          reply.reply_count += 1;
          this.mExploreReplyAdapter.notifyDataSetChanged();
        }
        // Drops the reply target, so the next send goes to the post again.
        this.mReplyCommentList.remove(0);
      }
      break;
    case TYPE_REMOVE_REPLY_BYID: 
      hideProgressBar();
      if (this.mDeletePos.size() <= 0) {
        return;
      }
      // Removes the reply at the queued position. For example, with 3 replies and position 1, the
      // reply goes, 2 remain, the label shows 2 and the list stays visible.
      int deletedPosition = this.mDeletePos.get(0).intValue();
      int remainingCount = this.mReviewReplies.size();
      if (remainingCount > deletedPosition)
      {
        this.mReviewReplies.remove(deletedPosition);
        remainingCount--;
        this.mReplyList.clear();
        this.mReplyList.addAll(this.mReviewReplies);
        this.mExploreReplyAdapter.notifyDataSetChanged();
        if (remainingCount > 0) {
          this.mReplyListView.setVisibility(View.VISIBLE);
        } else {
          this.mReplyListView.setVisibility(View.GONE);
        }
        if (this.mReviewPhotoDetailData != null) {
          this.mReviewPhotoDetailData.reply -= 1;
        }
        this.mReplyCount.setText(String.valueOf(remainingCount));
      }
      // The queue entry and the broadcast happen even when the position is out of range, in which
      // case the count sent is the unchanged list size.
      this.mDeletePos.remove(0);
      
      Intent replyRemovedBroadcast = new Intent();
      replyRemovedBroadcast.setAction("ACTION_REFRESH_REPLY");
      replyRemovedBroadcast.putExtra("reviewId", this.mReviewID);
      replyRemovedBroadcast.putExtra("reply", remainingCount);
      BoxApplication.getLocalBroadcastManager().sendBroadcast(replyRemovedBroadcast);
      break;
    case TYPE_REMOVE_COMMENT_REPLY: 
      hideProgressBar();
      // Removes the selected comment object from its parent reply's comment list and lowers that
      // reply's count by one.
      int replyPosition = this.mRemovePos.get(0).intValue();
      if (this.mCurrentComment != null)
      {
        this.mReviewReplies.get(replyPosition).commentReplies.remove(this.mCurrentComment);
        reply = this.mReviewReplies.get(replyPosition);
        reply.reply_count -= 1;
        this.mCurrentComment = null;
        this.mExploreReplyAdapter.notifyDataSetChanged();
      }
      this.mRemovePos.remove(0);
      break;
    case TYPE_ITEM_REVIEW_LIKE: 
      // A positive integer result is the points earned, shown as a toast such as "+5 points".
      if ((objectResult instanceof Integer))
      {
        int points = ((Integer)objectResult).intValue();
        if (points > 0) {
          LitbPointsToast.makeText(this.mContext, "+" + points + " " + this.mContext.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
        }
      }
      // The count moves from the state before the toggle, then the flag flips. For example, like
      // 10 with isLike false becomes 11 and true.
      if (this.mReviewPhotoDetailData.isLike)
      {
        this.mReviewPhotoDetailData.like -= 1;
        this.mLikeIcon.setImageResource(R.drawable.community_like_17524);
        this.mLikeCount.setTextColor(getResources().getColor(R.color.placeorder_title_color));
      }
      else
      {
        this.mReviewPhotoDetailData.like += 1;
        this.mLikeIcon.setImageResource(R.drawable.community_liked_17524);
        this.mLikeCount.setTextColor(getResources().getColor(R.color.like_color));
      }
      this.mLikeCount.setText(String.valueOf(this.mReviewPhotoDetailData.like));
      this.mReviewPhotoDetailData.isLike = (!this.mReviewPhotoDetailData.isLike);
      
      // Local broadcast with the review id, the reply count, the like count and the new like
      // state.
      Intent likeBroadcast = new Intent("ACTION_REFRESH_LIKE");
      likeBroadcast.putExtra("reviewId", this.mReviewPhotoDetailData.reviewId);
      likeBroadcast.putExtra("reply", this.mReviewPhotoDetailData.reply);
      likeBroadcast.putExtra("like", this.mReviewPhotoDetailData.like);
      likeBroadcast.putExtra("isLike", this.mReviewPhotoDetailData.isLike);
      BoxApplication.getLocalBroadcastManager().sendBroadcast(likeBroadcast);
      break;
    case TYPE_REVIEW_COMMENT_LIKE: 
      // Takes the queued position and flips that reply's like. For example, is_like false with
      // comment_like 4 becomes true with 5.
      if ((this.mLikeList.size() > 0) && (this.mExploreReplyAdapter != null))
      {
        int likedPosition = this.mLikeList.get(0).intValue();
        
        this.mLikeList.remove(0);
        if (likedPosition < this.mReviewReplies.size())
        {
          BabyReview.ReviewReply likedReply = this.mReviewReplies.get(likedPosition);
          
          likedReply.is_like = (!likedReply.is_like);
          if (likedReply.is_like) {
            likedReply.comment_like += 1;
          } else {
            likedReply.comment_like -= 1;
          }
          this.mCurrentComment = null;
          this.mExploreReplyAdapter.notifyDataSetChanged();
        }
      }
      break;
    case TYPE_REVIEW_POST_TOP_ORDER: 
      // Only a Boolean true flips top_order and shows a success toast. The message reads from the
      // flipped value.
      if ((objectResult instanceof Boolean))
      {
        if (!((Boolean)objectResult).booleanValue()) {
          return;
        }
        if ((this.mReviewPhotoDetailData == null) || (this.mReviewPhotoDetailData.reviewId <= 0)) {
          return;
        }
        this.mReviewPhotoDetailData.top_order = (!this.mReviewPhotoDetailData.top_order);
        ToastUtil.showMessage(this, this.mReviewPhotoDetailData.top_order ? "Top successfully!" : "Un-Top successfully!");
      }
      break;
    }
  }
  
  /**
   * Resets progress and pending state for each failed request type and shows a toast explaining
   * the failure.
   */
  public void onFailure(RequestType requestType, Object objectResult)
  {
    switch (requestType)
    {
    case TYPE_ITEM_GET: 
    case TYPE_REVIEW_BY_ID: 
      // The network message takes priority, then the server's String message, if any.
      this.mLoadingInfoView.hide();
      if (!AppUtil.isNetworkAvailable(this)) {
        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
      } else if ((objectResult != null) && ((objectResult instanceof String))) {
        ToastUtil.showMessage(this, (String)objectResult);
      }
      break;
    case TYPE_REVIEW_COMMENT_REPLY: 
      hideProgressBar();
      this.mCurrentComment = null;
      // Drops the pending reply target and restores the default hint before the shared handling
      // below.
      this.mReplyCommentList.remove(0);
      this.mReplyEditView.setHint(getString(R.string.add_your_reply));
      // falls through to the shared reply failure handling
    case TYPE_ITEM_REPLY_SUBMIT: 
      hideProgressBar();
      AppUtil.hideKeyboard(this);
      // After hiding the keyboard, the network message takes priority, then any String message.
      if (!AppUtil.isNetworkAvailable(this))
      {
        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
      }
      else if ((objectResult != null) && ((objectResult instanceof String))) {
        ToastUtil.showMessage(this, (String)objectResult);
      }
      break;
    case TYPE_REVIEW_COMMENT_LIKE: 
      // Drops the queued like position, so a later tap starts a fresh queue.
      if (this.mLikeList.size() > 0) {
        this.mLikeList.remove(0);
      }
      if (!AppUtil.isNetworkAvailable(this)) {
        ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
      } else {
        ToastUtil.showMessage(this, objectResult.toString());
      }
      break;
    case TYPE_REMOVE_COMMENT_REPLY: 
      hideProgressBar();
      break;
    case TYPE_REMOVE_REPLY_BYID: 
      hideProgressBar();
      // Drops the pending position. Without this, mDeleteOnClickListener would keep taking the
      // top-level path even for nested comments.
      if (this.mDeletePos.size() > 0) {
        this.mDeletePos.remove(0);
      }
      break;
    case TYPE_ITEM_REVIEW_LIKE: 
      try
      {
        if (!AppUtil.isNetworkAvailable(this)) {
          ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
        } else if (this.mReviewPhotoDetailData.isLike) {
          ToastUtil.showMessage(this, getString(R.string.youLikedItAlready));
        } else {
          ToastUtil.showMessage(this, getString(R.string.pleaseCheckYourNetworkConnection));
        }
      }
      catch (NullPointerException e)
      {
        e.printStackTrace();
      }
      break;
    case TYPE_REVIEW_POST_TOP_ORDER: 
      if ((this.mReviewPhotoDetailData == null) || (this.mReviewPhotoDetailData.reviewId <= 0)) {
        return;
      }
      // top_order has not changed, because it flips only on success. A true value therefore means
      // the unpin attempt failed.
      ToastUtil.showMessage(this, this.mReviewPhotoDetailData.top_order ? "Un-Top failed!" : "Top failed!");
      break;
    default: 
      // Any other request type just hides the loading view.
      this.mLoadingInfoView.hide();
    }
  }
  
  /**
   * Receives the EventBus events that refresh this screen.
   */
  @Subscribe
  public void onMessageEvent(BusEvent event)
  {
    if (event != null)
    {
      String eventContent = event.getEventContent();
      if (TextUtils.isEmpty(eventContent)) {
        return;
      }
      switch (eventContent)
      {
      // The approve event maps image indexes to approved values. Indexes past the end of the photo
      // list are skipped, and the header is then rendered again to show the new states.
      case "busevent_msg_reviewphoto_approve_changed": 
        ReviewPhotoApproveRequest.PhotoApproveResults results = (ReviewPhotoApproveRequest.PhotoApproveResults)event.getData();
        if (results == null) {
          break;
        }
        HashMap approveResults = results.mApproveResultMap;
        if ((approveResults == null) || (approveResults.size() <= 0)) {
          break;
        }
        if (this.mReviewPhotoDetailData == null) {
          break;
        }
        Iterator entries = approveResults.entrySet().iterator();
        while (entries.hasNext())
        {
          Map.Entry entry = (Map.Entry)entries.next();
          int imageIndex = ((Integer)entry.getKey()).intValue();
          int approved = ((Integer)entry.getValue()).intValue();
          if (imageIndex < this.mReviewPhotoDetailData.reviewImgsList.size()) {
            this.mReviewPhotoDetailData.reviewImgsList.get(imageIndex).approved = approved;
          }
        }
        setReviewDetail();
        break;
      case "busevent_msg_refresh_reviews": 
        // Refetches the whole review.
        loadReviewDetail();
      }
    }
  }
  
  /**
   * Forwards every relayout of the root view to refreshEditText. The coordinates are not used.
   */
  public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom)
  {
    refreshEditText();
  }
  
  /**
   * Builds the pin/report dialog once and caches it in mDialog, wiring both buttons to
   * mOnclickListener. The pin label is set on each call: reviews_top when isTop is true,
   * reviews_un_top otherwise.
   */
  private Dialog getDialog(boolean isTop)
  {
    if (this.mDialog == null)
    {
      this.mDialog = new Dialog(this, R.style.style_dialog_registerforcoupon);
      this.mDialog.setContentView(R.layout.layout_dialog_review_top_report);
      
      TextView tvTop = (TextView)this.mDialog.findViewById(R.id.tv_dialog_review_top);
      tvTop.setOnClickListener(this.mOnclickListener);
      
      View tvReport = this.mDialog.findViewById(R.id.tv_dialog_review_report);
      tvReport.setOnClickListener(this.mOnclickListener);
      
      this.mDialog.setCanceledOnTouchOutside(true);
    }
    TextView tvTop = (TextView)this.mDialog.findViewById(R.id.tv_dialog_review_top);
    if (isTop) {
      tvTop.setText(getString(R.string.reviews_top));
    } else {
      tvTop.setText(getString(R.string.reviews_un_top));
    }
    return this.mDialog;
  }
}
