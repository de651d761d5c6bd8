/*
 * Drives a screen for writing or editing a product review, or a free "post" when the review has no
 * product id. The screen takes a UserReview from the launch intent or saved state and fills the
 * star bars, the name and text fields, and a photo and video grid. The grid is shown only after a
 * ViewModel resolves the product's category. Submitting checks the input, then either uploads new
 * local images and sends rotation requests or builds the image JSON from existing URLs, and after
 * that sends the review request and, when order and package ids exist, a package survey. onSuccess
 * waits for both results through shared flags, then shares to Facebook or VK if selected,
 * broadcasts a refresh and finishes. The image list changes through EventBus events and activity
 * results, which keep mImageCount and mVideoCount in step with the adapter.
 */
package com.zalleren.android.business.review;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.telnedor.litbcore.utils.LogUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.HttpMethod;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.zalleren.android.R;
import com.zalleren.android.application.BoxApplication;
import com.zalleren.android.business.order.v2.OrderListActivityV2;
import com.zalleren.android.business.product.services.ProductDetailViewModel;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Currency;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.model.SyncShareItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemPackageReviewSubmitRequestV2;
import com.zalleren.android.request.item.ItemReviewSubmitRequest;
import com.zalleren.android.request.tickets.TicketCreateFfServeyRequest;
import com.zalleren.android.request.upload.ReviewPictureRotateRequest;
import com.zalleren.android.request.upload.ReviewUploaderRequest;
import com.zalleren.android.ui.activity.BaseActivity;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.ImageReviewPreviewActivity;
import com.zalleren.android.ui.activity.PhotoVideoPickerActivity;
import com.zalleren.android.ui.adapter.WriteReviewPhotoRecyclerAdapterV2;
import com.zalleren.android.ui.adapter.WriteReviewPhotoSpacesItemDecoration;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.FilePathUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.JupiterLogUtil;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.viewmodel.InjectorUtil;
import com.zalleren.android.youtube.thread.ThreadPoolManager;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKError;
import com.vk.sdk.api.VKParameters;
import com.vk.sdk.api.VKRequest;
import com.vk.sdk.api.VKResponse;
import com.vk.sdk.api.model.VKApiPhoto;
import com.vk.sdk.api.model.VKAttachments;
import com.vk.sdk.api.model.VKPhotoArray;
import com.vk.sdk.api.model.VKWallPostResult;
import com.vk.sdk.api.photo.VKImageParameters;
import com.vk.sdk.api.photo.VKUploadImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener only for the share icons that showAvailableShareIconList
 * inflates. Submit, the fee rows and the currency picker go through the NoDoubleClickListener
 * field instead. Network results come back through the overridden onSuccess and onFailure, keyed
 * by RequestType, and mutate the shared submit flags declared below.
 */
public class WriteReviewActivityV2 extends BaseActivity implements View.OnClickListener {


    /**
     * request
     **/
    public static final int RESULT_FOR_FB_LOGIN = 64206;

    /**
     * value
     **/
    private static final int MAX_REVIEW_CHARS = 3000;
    /**
     * Counted on trimmed text by the review watcher and updateSubmitButton. mIsReviewOk becomes
     * true at exactly 30 trimmed characters. The alpha checks in updateSubmitButton, onResume and
     * onActivityResult use a strict greater-than, so at 30 characters they leave the button at
     * alpha 0.4.
     */
    private static final int MIN_REVIEW_CHARS = 30;

    /**
     * Main star rating; its value is cast to int when sent, so 4.5 stars goes out as 4.
     */
    private LitbRatingBar mRatingBar;
    /**
     * The four package-survey bars (this one and the three below) are found only in
     * initPackageReviewLayout. They stay null until the package layout has been inflated, so
     * sendPackageReview reads them only after checking mPackageReviewLayout.
     */
    private LitbRatingBar mRatingBarOD;
    private LitbRatingBar mRatingBarCS;
    private LitbRatingBar mRatingBarOE;
    private LitbRatingBar mRatingBarR;
    /**
     * Off-screen Glide target that share2VKInBackground uses to turn the share image URL into a
     * Bitmap for the VK upload.
     */
    private ImageView mDummyImage;

    private TextView mTitleView;
    private TextView mPurchaseDetail;

    private EditText mNameEditView;
    private EditText mReviewEditView;
    private TextView mReviewPromptView;
    private TextView mSubmitBtn;

    /**
     * Null until initPackageReviewLayout inflates mPackageReviewBottom with non-empty data;
     * sendPackageReview skips the survey while it is null.
     */
    private View mPackageReviewLayout;
    private ViewStub mPackageReviewBottom;

    /**
     * Single status line shared by showProcessing, both showFailed overloads, showSuccess and
     * submitSuccess; each later message overwrites the earlier one.
     */
    private TextView mStatuslog;
    /**
     * True while the trimmed review text has at least MIN_REVIEW_CHARS characters; set in onCreate
     * from existing text, flipped by the review watcher only when the length crosses the
     * threshold, and checked first on submit.
     */
    private boolean mIsReviewOk = false;

    private UserReview mUserReview;
    /**
     * Ordered images and videos shown in the grid; onCreate passes this same list object to the
     * adapter, so changes are shown after notifyDataSetChanged.
     */
    public ArrayList<ImageReviewItem> mImageList;
    private GlideImageLoader mImageLoader;

    /**
     * Kept equal to mImageList.size() after each change; grid positions at or beyond it are the
     * adapter's trailing fixed items, which onItemClick treats as add actions.
     */
    public int mImageCount;
    private RelativeLayout rl_rating;
    private WriteReviewPhotoRecyclerAdapterV2 mWriteReviewPhotoRecyclerAdapter;

    private String mPId;
    private String mReviewId;
    private String mOrderId;
    private String mPackageId;

    /**
     * Set true only when sendPackageReview actually sends the survey; onSuccess then waits for
     * both reviewSubmitSuccess and packageReviewSubmitSuccess before calling submitSuccess.
     */
    private boolean hasPackageReview = false;
    /**
     * Toggled by the yes and no rows; sendPackageReview maps it to purchaseRepeat 1 for yes and 2
     * for no.
     */
    private boolean hasFees = true;
    private boolean packageReviewSubmitSuccess = false;
    private boolean reviewSubmitSuccess = false;

    private TextView productName;
    private TextView productPrice;

    private RelativeLayout mYesRl;
    private RelativeLayout mNoRl;
    private ImageView mYesIc;
    private ImageView mNoIc;
    private TextView mCurrencyText;
    /**
     * Loaded from "pref_currency" when the package layout is built and replaced by the currency
     * picker's result; it prefixes the fees string in sendPackageReview.
     */
    private String mCurrencyCode = "";
    private EditText mCurrencyInput;

    private RecyclerView mRvPhoto;
    private LoadingInfoView mLoadingInfoView;
    /**
     * Filled once in onCreate with a Facebook entry and then a VK entry; submitSuccess reads each
     * entry's selected flag to decide which shares to run.
     */
    private final ArrayList<SyncShareItem> mAvailableShareItemList = new ArrayList<SyncShareItem>();
    private LinearLayout mSyncToLayout;
    private LinearLayout mSyncToContentLayout;

    private CallbackManager mCallbackManager;

    private LayoutInflater mInflater;

    /**
     * True when the review's pid is empty or "0". Post mode hides the rating, requires at least
     * one picture, keeps the adapter's fixed item count at 2 and uses different picker limits.
     */
    private boolean isPost = false;

    /**
     * Created during construction, so its runnables run on the thread that built the activity; it
     * delays the status-line hiding and the finish after success.
     */
    private final Handler mHandler = new Handler();

    /**
     * Request code for the picker result that adds a single image path in onActivityResult.
     */
    private final static int ACTIVIRT_CODE_FROME_PHOTO = 10086;

    /**
     * MAX_UPLOAD_TIMES holds how many upload requests one submit sent (0, 1 or 2).
     * mCurrentUploadTime counts the TYPE_OCTET_STREAM_UPLOAD results, and the final submit runs
     * when the count reaches that number.
     */
    private int MAX_UPLOAD_TIMES = 0;
    private int mCurrentUploadTime = 0;
    /**
     * Pipe-separated URL lists returned by the rotate request and the new-file upload; onSuccess
     * splits them and hands them out in list order.
     */
    public String mRotateUrls = "";
    public String mNewUrls = "";
    /**
     * Chosen on submit, first item_url_pc and otherwise shareUrl; both share methods append it to
     * the shared text.
     */
    private String mItemLink;
    /**
     * Image used by both share methods; once non-empty it is never replaced, so the first value
     * set during a submit wins.
     */
    private String mFirstUploadImageUrl;
    /**
     * Taken from the review submit result when that result is an Integer, and shown as a "+N
     * points" toast after success when positive.
     */
    private int points = 0;

    /**
     * Scope names passed to VKSdk.login when the VK icon is tapped without a VK session.
     */
    private final static String[] sMyScope = new String[]{
            "friends",
            "wall",
            "photos",
            "nohttps",
            "messages",
            "docs"
    };

    /**
     * Request code whose result replaces the whole image list with the returned
     * "product_photo_list".
     */
    public final static int RESULT_FOR_IMAGE_INDEX = 10001;
    /**
     * Number of videos in mImageList. In review mode any video sets the adapter's fixed item count
     * to 1, and any video hides the sync-to layout.
     */
    private int mVideoCount;

    /**
     * Does nothing; the star value is read straight from the bar when submitting.
     */
    private final LitbRatingBar.OnRatingChangeListener mOnRatingBarChangeListener = new LitbRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float step) {

        }
    };

    /**
     * Makes the submit button clickable only while mIsReviewOk holds and the trimmed name is
     * non-empty; it changes clickability, not the enabled state.
     */
    private final TextWatcher mNameEditWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Trimmed here, so a name made only of spaces counts as empty; the submit check uses
            // the untrimmed length, so such a name passes there.
            int strSize = mNameEditView.getText().toString().trim().length();
            if (mIsReviewOk && strSize > 0) {
                mSubmitBtn.setClickable(true);
            } else {
                mSubmitBtn.setClickable(false);
            }

        }

        @Override
        public void afterTextChanged(Editable s) {

        }

    };

    /**
     * Keeps mIsReviewOk, the button state, the button alpha and the character counter in step with
     * each edit of the review text.
     */
    private final TextWatcher mReviewEditWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            int strSize = mReviewEditView.getText().toString().trim().length();

            // Acts only when the threshold is crossed. Going from 30 to 29 trimmed characters
            // clears mIsReviewOk and refreshes the button. Going from 29 to 30 sets it, but
            // refreshes the button only when a name is present.
            if (mIsReviewOk) {
                if (strSize < MIN_REVIEW_CHARS) {
                    mIsReviewOk = false;
                    updateSubmitButton();
                }
            } else {
                if (strSize >= MIN_REVIEW_CHARS) {
                    mIsReviewOk = true;
                    if (mNameEditView.getText().length() > 0) {
                        updateSubmitButton();
                    }
                }
            }

            // Post mode needs more than 30 characters and at least one image for full alpha;
            // review mode gives full alpha from 30 characters. For example, 30 characters gives
            // 1.0 in review mode and 0.4 in post mode.
            if (isPost) {
                if (strSize > MIN_REVIEW_CHARS && mImageList.size() > 0) {
                    mSubmitBtn.setAlpha(1f);
                } else {
                    mSubmitBtn.setAlpha(0.4f);
                }
            } else {
                if (strSize < MIN_REVIEW_CHARS) {
                    mSubmitBtn.setAlpha(0.4f);
                } else {
                    mSubmitBtn.setAlpha(1f);
                }
            }
            // Shows the trimmed length, so "  hi  " reads "2/3000"; the maximum is only shown
            // here, not enforced.
            mReviewPromptView.setText(strSize + "/" + MAX_REVIEW_CHARS);
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };


    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            // Submit runs its checks in a fixed order (length, name, post picture, emoji) and
            // returns on the first failure with a short message, so it never sends a partial
            // request.
            switch (v.getId()) {
                case R.id.submit_btn_bottom:
                    if (!mIsReviewOk) {
                        showFailed("Please write at least 30 characters.");
                        return;
                    }

                    if (mNameEditView.getText().length() < 1) {
                        showFailed("Please enter your name.");
                        return;
                    }

                    if (isPost && mImageList.size() == 0) {
                        showFailed("Please add at least one pic.");
                        return;
                    }

                    // Stored so the share methods can reuse this exact text after submitSuccess.
                    mReviewText = mReviewEditView.getText().toString();

                    if (BabyTextUtil.containsEmoji(mReviewText)) {
                        showFailed("Emoji is not supported yet.");
                        return;
                    }

                    showProcessing();
                    if (mImageList == null) {
                        showFailed();
                        return;
                    }

                    // item_url_pc wins when present; shareUrl is only a fallback when the link is
                    // still empty.
                    if (!TextUtils.isEmpty(mUserReview.item_url_pc)) mItemLink = mUserReview.item_url_pc;
                    if (TextUtils.isEmpty(mItemLink)) mItemLink = mUserReview.shareUrl;

                    // With media, new local images and rotated existing images need uploading
                    // before the review can reference them; otherwise existing URLs are sent
                    // directly.
                    if (mImageList.size() > 0) {
                        ReviewUploaderRequest uploadRequest = new ReviewUploaderRequest(WriteReviewActivityV2.this);
                        int localFileNumbers = 0;
                        StringBuilder angles = new StringBuilder();
                        StringBuilder oldUrls = new StringBuilder();
                        int rotateImgNumbers = 0;
                        // Sorts each non-video item: new files go into the multipart body and
                        // existing rotated images into the rotate request. Videos are skipped, and
                        // unrotated existing images need no upload.
                        for (int i = 0; i < mImageList.size(); i++) {
                            ImageReviewItem file = mImageList.get(i);
                            if (file != null && !file.isVideo()) {
                                if (file.mIsNew) {
                                    localFileNumbers++;
                                    // A new item without a real path aborts the whole submit with
                                    // the generic error, replacing the processing message.
                                    if (file.mSourceImgPath != null
                                            && !"null".equals(file.mSourceImgPath)) {
                                        File newFile = new File(file.mSourceImgPath);
                                        // Part names count both kinds seen so far. For [rotated B,
                                        // new A], A is the first local file and the second counted
                                        // item, so its part is "image2". A file missing on disk is
                                        // counted but not attached.
                                        if (newFile.exists())
                                            uploadRequest.addFileBody("image" + (localFileNumbers + rotateImgNumbers), newFile);
                                    } else {
                                        showFailed();
                                        return;
                                    }
                                } else {
                                    // Existing images whose rotation is a multiple of 360 need no
                                    // request.
                                    if (file.mRotatedDegree % 360 != 0) {
                                        if (rotateImgNumbers > 0) {
                                            angles.append(",");
                                            oldUrls.append(",");
                                        }
                                        // Java's % keeps the sign, so this value lies between -359
                                        // and 359. The switch sends the opposite-direction angle:
                                        // 90 and -270 become 270, 270 and -90 become 90, and ±180
                                        // becomes 180. For example, a stored 450 gives 90 and
                                        // sends 270.
                                        int roateAngle = file.mRotatedDegree % 360;
                                        oldUrls.append(file.mImageUrl);
                                        switch (roateAngle) {
                                            case 90:
                                                roateAngle = 270;
                                                break;
                                            case -270:
                                                roateAngle = 270;
                                                break;
                                            case 270:
                                                roateAngle = 90;
                                                break;
                                            case -90:
                                                roateAngle = 90;
                                                break;
                                            case -180:
                                                roateAngle = 180;
                                                break;

                                        }
                                        angles.append(roateAngle);
                                        rotateImgNumbers++;

                                    }
                                }
                            }
                        }
                        // MAX_UPLOAD_TIMES is reset and incremented once per request actually
                        // sent, so onSuccess waits for one or two upload results.
                        if (localFileNumbers > 0 || rotateImgNumbers > 0) {
                            MAX_UPLOAD_TIMES = 0;
                            mCurrentUploadTime = 0;
                            if (localFileNumbers > 0) {
                                MAX_UPLOAD_TIMES++;
                                uploadRequest.send();
                            }
                            if (rotateImgNumbers > 0) {
                                MAX_UPLOAD_TIMES++;
                                // URLs and angles are comma-joined in the same order, for example
                                // "u1,u2" with "270,90", so the server can pair them by position.
                                new ReviewPictureRotateRequest(WriteReviewActivityV2.this).send(oldUrls.toString(), angles.toString(), true);
                            }
                        } else {
                            // Nothing needs uploading here. The first item must have a URL or be a
                            // video, otherwise the submit fails.
                            if (mImageList.get(0) != null && (!AppUtil.isEmptyString(mImageList.get(0).mImageUrl) || mImageList.get(0).isVideo())) {
                                if (TextUtils.isEmpty(mFirstUploadImageUrl))
                                    mFirstUploadImageUrl = mImageList.get(0).mImageUrl;
                                String newUrls = "";
                                try {
                                    JSONArray newUrlJa = new JSONArray();
                                    // Puts each entry at its list index. org.json pads skipped
                                    // indices with null, so [image, video with status 4, image]
                                    // becomes [{…}, null, {…}].
                                    for (int n = 0; n < mImageList.size(); n++) {
                                        ImageReviewItem file = mImageList.get(n);
                                        if (file != null) {
                                            // Any non-video without a URL, or any null item,
                                            // aborts the submit.
                                            if (AppUtil.isEmptyString(file.mImageUrl) && !file.isVideo()) {
                                                showFailed();
                                                return;
                                            }
                                        } else {
                                            showFailed();
                                            return;
                                        }
                                        // Includes all images and every video whose mUploadStatus
                                        // is not 4.
                                        if (!file.isVideo() || (file.mUploadStatus != 4)) {
                                            JSONObject imageEntry = new JSONObject();
                                            imageEntry.put("image", file.mImageUrl);
                                            imageEntry.put("link", file.product_id);
                                            newUrlJa.put(n, imageEntry);
                                        }
                                    }
                                    // An empty array leaves newUrls as "", which drops to the
                                    // text-only request below.
                                    if (newUrlJa.length() > 0)
                                        newUrls = newUrlJa.toString();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (TextUtils.isEmpty(newUrls)) {
                                    sendRequestWithoutImage();
                                    return;
                                }
                                // Widths and heights are pipe-joined for included items, with the
                                // separator left off only at the last list index. Two images 800
                                // and 600 wide give "800|600", but if the last item is skipped the
                                // string ends in "|".
                                String imgWidth = "";
                                String imgHeight = "";
                                int mImageListSize = mImageList.size();
                                for (int n = 0; n < mImageListSize; n++) {
                                    ImageReviewItem item = mImageList.get(n);
                                    if (!item.isVideo() || (item.mUploadStatus != 4)) {
                                        if (n == mImageListSize - 1) {
                                            imgWidth = imgWidth + item.mImageWidth;
                                            imgHeight = imgHeight + item.mImageHeight;
                                        } else {
                                            imgWidth = imgWidth + item.mImageWidth + "|";
                                            imgHeight = imgHeight + item.mImageHeight + "|";
                                        }
                                    }
                                }
                                ItemReviewSubmitRequest submitReviewRequest = new ItemReviewSubmitRequest(WriteReviewActivityV2.this);
                                // The review request and the package survey are both sent before
                                // either result comes back; onSuccess joins the two results.
                                submitReviewRequest.get(mPId, mReviewId, mNameEditView.getText().toString(),
                                        (int) mRatingBar.getStar(),
                                        mReviewEditView.getText().toString(),
                                        newUrls,
                                        null,
                                        true,
                                        imgWidth,
                                        imgHeight,
                                        mOrderId,
                                        mPackageId
                                );
                                // Clears reviewSubmitSuccess and, if it sends the survey, sets
                                // hasPackageReview, which makes onSuccess wait for both results.
                                sendPackageReview();
                            } else {
                                showFailed();
                            }
                        }

                    } else {
                        // An empty image list goes straight to the text-only review plus survey.
                        sendRequestWithoutImage();
                    }
                    break;
                case R.id.yes_rl:
                    hasFees = true;
                    // Choosing yes re-enables the currency selector and the amount field that a
                    // previous no disabled.
                    mCurrencyText.setEnabled(true);
                    mCurrencyText.setClickable(true);
                    mCurrencyInput.setClickable(true);
                    mCurrencyInput.setClickable(true);
                    mYesIc.setImageResource(R.drawable.q3_y);
                    mNoIc.setImageResource(R.drawable.q3_n);
                    break;
                case R.id.no_rl:
                    hasFees = false;
                    mCurrencyText.setEnabled(false);
                    mCurrencyText.setClickable(false);
                    // Clearing the amount makes sendPackageReview send "<code>\t0" with
                    // purchaseRepeat 2 for the no answer.
                    mCurrencyInput.setText("");
                    mCurrencyInput.setClickable(false);
                    mCurrencyInput.setClickable(false);
                    mYesIc.setImageResource(R.drawable.q3_n);
                    mNoIc.setImageResource(R.drawable.q3_y);
                    break;
                case R.id.currency_text:
                    // Opens the currency picker with the current code; its result comes back under
                    // request code 3 in onActivityResult.
                    Intent intent = new Intent(WriteReviewActivityV2.this, CurrencySelectFeatureBActivity.class);
                    intent.putExtra("intent_data_savechange", false);
                    intent.putExtra("intent_data_start_currency", mCurrencyCode);
                    startActivityForResult(intent, 3);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                    break;
            }

        }
    };

    /**
     * Ignores taps on the trailing add slots. It cancels any queued task keyed by the item's video
     * path and updates the video count first, then recomputes the adapter's fixed item count and
     * the sync layout from that count.
     */
    private final WriteReviewPhotoRecyclerAdapterV2.OnPhotoDeleteListener mOnPhotoDeleteListener = new WriteReviewPhotoRecyclerAdapterV2.OnPhotoDeleteListener() {
        @Override
        public void onPhotoDelete(int deletePosition) {
            if (deletePosition < mImageCount && mImageList != null && mWriteReviewPhotoRecyclerAdapter != null) {
                //队列中如果有该资源则去除
                ThreadPoolManager.newInstance().cancelTask(mImageList.get(deletePosition).mVideoPath);
                if (mImageList.get(deletePosition).isVideo()) --mVideoCount;

                // One video in review mode shrinks the adapter's fixed item count to 1; post mode,
                // or no videos, keeps 2.
                if (mVideoCount >= 1 && !isPost) {
                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                } else {
                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
                }

                if (mVideoCount > 0) {
                    mSyncToLayout.setVisibility(View.GONE);
                } else {
                    mSyncToLayout.setVisibility(View.VISIBLE);
                }

                // Removal comes after the item was read above, so the index still points at the
                // deleted item during the cancel and video check.
                mImageList.remove(deletePosition);
                mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                mImageCount = mImageList.size();
                // Removing an item can change the post-mode picture rule and the adapter's
                // unavailable-video count, so the button is recomputed.
                updateSubmitButton();
            }
        }
    };

    private final WriteReviewPhotoRecyclerAdapterV2.OnItemClickListener mOnItemClickListener = new WriteReviewPhotoRecyclerAdapterV2.OnItemClickListener() {
        @Override
        public void onItemClick(int selectPosition) {
            //如果选择的是添加图片则跳出选择图片页面
            if (selectPosition >= mImageCount) {
                Intent intent = new Intent(WriteReviewActivityV2.this, PhotoVideoPickerActivity.class);
                intent.putExtra("source", WriteReviewActivityV2.this.getClass().getName());
                intent.putExtra("is_post", isPost);
                boolean isAdd = selectPosition == mImageCount + 1;
                intent.putExtra("bundle_extra_max_count", isPost || !isAdd ? 9 - mImageCount : 1 - mVideoCount);
                intent.putExtra("bundle_extra_key_type", isAdd ? 2 : 1);
                WriteReviewActivityV2.this.startActivityForResult(intent, ACTIVIRT_CODE_FROME_PHOTO);

            } else {
                // Tapping an existing item opens the preview with the whole list; edits there come
                // back through the "is_preview" bus event.
                Intent intent = new Intent(WriteReviewActivityV2.this, ImageReviewPreviewActivity.class);
                intent.putParcelableArrayListExtra("product_photo_list", mImageList);
                intent.putExtra("product_photo_list_index", selectPosition);
                intent.putExtra("is_post", isPost);
                WriteReviewActivityV2.this.startActivity(intent);
            }
        }
    };

    private final WriteReviewPhotoRecyclerAdapterV2.OnItemLongClickListener mOnItemLongClickListener = new WriteReviewPhotoRecyclerAdapterV2.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(WriteReviewPhotoRecyclerAdapterV2.ViewHolder itemView) {

        }
    };

    /**
     * Sends the package survey only when the package layout exists and both the order id and
     * package id are set; otherwise it only clears reviewSubmitSuccess.
     */
    private void sendPackageReview() {
        reviewSubmitSuccess = false;
        if (mPackageReviewLayout != null && !TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mPackageId)) {
            // Star values are truncated to int, so 3.5 becomes 3.
            int oderDelivery = (int) mRatingBarOD.getStar();
            int commuService = (int) mRatingBarCS.getStar();
            int overallExp = (int) mRatingBarOE.getStar();
            int recommond = (int) mRatingBarR.getStar();

            int purchaseRepeat = 1;
            if (hasFees) {
                purchaseRepeat = 1;
            } else {
                purchaseRepeat = 2;
            }

            // The Java literal "\\t" is a backslash followed by t, not a tab: code "USD" with
            // input "12.5" gives USD\t12.5. A yes answer without a numeric amount turns
            // purchaseRepeat to 0 and the fee to 0.
            String fees = "";
            double costAmount = 0;
            String yesFees = mCurrencyInput.getText().toString();
            if (!TextUtils.isEmpty(yesFees) && AppUtil.isNumric(yesFees)) {
                costAmount = Double.parseDouble(yesFees);
                fees = mCurrencyCode + "\\t" + yesFees;
            } else {
                purchaseRepeat = hasFees ? 0 : purchaseRepeat;
                fees = mCurrencyCode + "\\t0";
            }

            // Sent when any star is set, or yes with a positive amount, or no. With all stars at
            // 0, yes and an amount of "0", nothing is sent and hasPackageReview keeps its earlier
            // value.
            if ((oderDelivery > 0 || commuService > 0 || overallExp > 0 || recommond > 0) || (hasFees && costAmount > 0) || (!hasFees)) {
                hasPackageReview = true;
                packageReviewSubmitSuccess = false;
                ItemPackageReviewSubmitRequestV2 request = new ItemPackageReviewSubmitRequestV2(this);
                request.post(mPackageId, mOrderId, fees, oderDelivery, commuService, overallExp, recommond, purchaseRepeat);
                // A second request with the same fields is built with a null argument, and its
                // result is not part of the onSuccess join.
                new TicketCreateFfServeyRequest(null).post(mPackageId, mOrderId, fees, oderDelivery, commuService, overallExp, recommond, purchaseRepeat);
            }
        }
    }

    /**
     * Uses the request overload without image, width or height arguments, then sends the survey
     * the same way as the image paths do.
     */
    private void sendRequestWithoutImage() {
        ItemReviewSubmitRequest submitReviewRequest = new ItemReviewSubmitRequest(WriteReviewActivityV2.this);
        submitReviewRequest.get(mPId, mReviewId, mNameEditView.getText().toString(),
                (int) mRatingBar.getStar(),
                mReviewEditView.getText().toString(),
                true,
                mOrderId,
                mPackageId);
        sendPackageReview();
    }

    private void submitError() {
        mLoadingInfoView.hide();
        ToastUtil.showMessage(this, getString(R.string.errormsg));
    }

    /**
     * Starts the selected shares at once, then after one second shows the points toast, broadcasts
     * ACTION_REFRESH_USER_REVIEW with Rating and pid, marks the order list for refresh, returns
     * RESULT_OK with review_success true and finishes.
     */
    private void submitSuccess() {
        mLoadingInfoView.hide();
        mStatuslog.setText(getResources().getString(R.string.Success));
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            SyncShareItem shareItem = mAvailableShareItemList.get(i);
            // The shares read mReviewText, mItemLink and mFirstUploadImageUrl as left by this
            // submit.
            if ("Facebook".equals(shareItem.name) && shareItem.selected) {
                share2FBInBackground();
            }
            if ("VK".equals(shareItem.name) && shareItem.selected) {
                share2VKInBackground();
            }
        }
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
                if (points > 0) {
                    LitbPointsToast.makeText(WriteReviewActivityV2.this, "+" + points + " " + getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                }
                int rating = (int) mRatingBar.getStar();
                Intent Intent_reviewSuccess = new Intent();
                Intent_reviewSuccess.setAction("ACTION_REFRESH_USER_REVIEW");
                Intent_reviewSuccess.putExtra("Rating", rating);
                Intent_reviewSuccess.putExtra("pid", mPId);
                Intent_reviewSuccess.addCategory(Intent.CATEGORY_DEFAULT);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(Intent_reviewSuccess);
                Intent intent = new Intent();
                intent.putExtra("Rating", rating);
                intent.putExtra("pid", mPId);
                intent.putExtra("review_success", true);
                OrderListActivityV2.Companion.setOrderListRefresh(true);
                WriteReviewActivityV2.this.setResult(RESULT_OK, intent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }

        }, 1000);
    }

    /**
     * Turns an ARGB int into "#rrggbb" by dropping the two alpha digits: 0xFFE53935 gives
     * "#ffe53935", then "#e53935". It expects an alpha of at least 0x10, so that toHexString
     * returns eight digits.
     */
    public String getColorString(int color) {
        StringBuilder colorResult = new StringBuilder(("#") + Integer.toHexString(color));
        colorResult.deleteCharAt(1);
        colorResult.deleteCharAt(1);
        return colorResult.toString();
    }

    /**
     * Crops the bitmap to a centered square.
     */
    public Bitmap getViewImage(Bitmap bitmap) {
        // For 400x300 the square side is 300, x is (400-300)/2 = 50 and y is 0.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int size = width > height ? height : width;
        int x = width > height ? (width - height) / 2 : 0;
        int y = width > height ? 0 : (height - width) / 2;
        return Bitmap.createBitmap(bitmap, x, y, size, size, null, false);
    }

    /**
     * Enables the button when the trimmed text has at least 30 characters and the adapter reports
     * no unavailable videos. The alpha is decided separately with a strict greater-than and, in
     * post mode, a non-empty image list.
     */
    private void updateSubmitButton() {
        int strSize = mReviewEditView.getText().toString().trim().length();
        boolean availableAllVideo = true;
        boolean canClick = false;
        if (strSize >= MIN_REVIEW_CHARS) {
            canClick = true;
        }
        if (mWriteReviewPhotoRecyclerAdapter != null) {
            availableAllVideo = mWriteReviewPhotoRecyclerAdapter.getUnavailableVideoCount() == 0;
            canClick = canClick && availableAllVideo;
        }

        mSubmitBtn.setEnabled(canClick);
        mSubmitBtn.setClickable(canClick);

        if (isPost) {
            if (strSize > MIN_REVIEW_CHARS && mImageList.size() > 0) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        } else {
            if (strSize > MIN_REVIEW_CHARS) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        }
    }

    private void showProcessing() {
        mStatuslog.setText(getResources().getString(R.string.orderTypeProcessing));
        mStatuslog.setVisibility(View.VISIBLE);
    }

    /**
     * The hide runs two seconds later whatever message is showing by then.
     */
    private void showFailed() {
        mStatuslog.setVisibility(View.VISIBLE);
        mStatuslog.setText(getResources().getString(R.string.errormsg));
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
            }

        }, 2000);
    }

    private void showFailed(String msg) {
        mStatuslog.setVisibility(View.VISIBLE);
        mStatuslog.setText(msg);
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
            }

        }, 2000);
    }

    private void showSuccess() {
        mStatuslog.setText(getResources().getString(R.string.Success));
        mHandler.postDelayed(new Runnable() {

            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
            }

        }, 1000);
    }

    /**
     * True only when a current Facebook token exists and its granted permissions include
     * "publish_actions".
     */
    public boolean hasFBPublishPermission() {
        // get permissions
        AccessToken accessToken = AccessToken.getCurrentAccessToken();

        // check permissions
        return accessToken != null && accessToken.getPermissions().contains("publish_actions");
    }

    /**
     * Each item's last argument is its active drawable resource id. showAvailableShareIconList
     * uses that id as the icon view's id, and onClick switches on the same ids.
     */
    public void initAvailableShareIconList() {
        Resources resource = getResources();
        Drawable drawableFBActive = resource.getDrawable(R.drawable.synct_to_fb_active, null);
        Drawable drawableFBNormal = resource.getDrawable(R.drawable.synct_to_fb_normal, null);
        mAvailableShareItemList.add(new SyncShareItem("Facebook", drawableFBActive, drawableFBNormal, false, R.drawable.synct_to_fb_active));

        Drawable drawableTWActive = resource.getDrawable(R.drawable.synct_to_tw_active, null);
        Drawable drawableTWNormal = resource.getDrawable(R.drawable.synct_to_tw_normal, null);

        Drawable drawableVKActive = resource.getDrawable(R.drawable.synct_to_vk_active, null);
        Drawable drawableVKNormal = resource.getDrawable(R.drawable.synct_to_vk_normal, null);
        mAvailableShareItemList.add(new SyncShareItem("VK", drawableVKActive, drawableVKNormal, false, R.drawable.synct_to_vk_active));
    }

    /**
     * Does nothing for empty data. It inflates the stub only the first time and afterwards just
     * shows the existing layout, then rebinds the survey bars, the yes and no rows and the
     * currency controls.
     */
    public void initPackageReviewLayout(String data) {
        if (!TextUtils.isEmpty(data)) {
            if (mPackageReviewLayout != null) {
                mPackageReviewLayout.setVisibility(View.VISIBLE);
            } else {
                mPackageReviewLayout = mPackageReviewBottom.inflate();
                mPackageReviewLayout.setVisibility(View.VISIBLE);
            }
            mPurchaseDetail = (TextView) mPackageReviewLayout.findViewById(R.id.review_purchase_body);
            // Rewrites <span> tags into colored font tags for Html.fromHtml, so "<span>A</span>"
            // becomes a font tag around A using the hex color from getColorString.
            String result = data.replace("<span>", "<font color ='" + getColorString(this.getResources().getColor(R.color.littlered)) + "'>").replace("</span>", "</font>");
            mPurchaseDetail.setText(Html.fromHtml(result));
            mRatingBarOD = (LitbRatingBar) (mPackageReviewLayout.findViewById(R.id.ratingbar_order_delivery));

            mRatingBarCS = (LitbRatingBar) (mPackageReviewLayout.findViewById(R.id.ratingbar_communication_service));

            mRatingBarOE = (LitbRatingBar) (mPackageReviewLayout.findViewById(R.id.ratingbar_overall_experience));

            mRatingBarR = (LitbRatingBar) (mPackageReviewLayout.findViewById(R.id.ratingbar_recommendation));

            mYesRl = (RelativeLayout) (mPackageReviewLayout.findViewById(R.id.yes_rl));
            mNoRl = (RelativeLayout) (mPackageReviewLayout.findViewById(R.id.no_rl));
            mYesIc = (ImageView) (mPackageReviewLayout.findViewById(R.id.yes_ic));
            mNoIc = (ImageView) (mPackageReviewLayout.findViewById(R.id.no_ic));
            mCurrencyText = (TextView) (mPackageReviewLayout.findViewById(R.id.currency_text));
            mCurrencyInput = (EditText) (mPackageReviewLayout.findViewById(R.id.currency_input));
            mCurrencyCode = FileUtil.loadString("pref_currency");
            String mCurrency = AppConfigUtil.getInstance().getSymbold(mCurrencyCode);

            Drawable drawablRight = getResources().getDrawable(R.drawable.pkgreview_arrow_down);
            drawablRight.setBounds(0, 0, drawablRight.getMinimumWidth(), drawablRight.getMinimumHeight());
            String language = FileUtil.loadString("pref_language");
            // For the "ar" language the dropdown arrow goes on the left of the currency text,
            // otherwise on the right.
            if (TextUtils.equals("ar", language)) {
                mCurrencyText.setCompoundDrawables(drawablRight, null, null, null);
            } else {
                mCurrencyText.setCompoundDrawables(null, null, drawablRight, null);
            }
            // Shows the symbol and code, for example "$ USD", or the code alone when no symbol is
            // configured.
            if (!TextUtils.isEmpty(mCurrency)) {
                mCurrencyText.setText(mCurrency + " " + mCurrencyCode);
            } else {
                mCurrencyText.setText(mCurrencyCode);
            }
            mYesRl.setOnClickListener(mOnClickListener);
            mNoRl.setOnClickListener(mOnClickListener);
            mCurrencyText.setOnClickListener(mOnClickListener);
        }
    }


    /**
     * Captured on submit and read later by the Facebook and VK share methods.
     */
    private String mReviewText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel is created before the layout but only used once the views exist, to look
        // up the product's categories.
        ProductDetailViewModel viewModel = new ViewModelProvider(this, InjectorUtil.INSTANCE.getProductDetailViewModelFactory()).get(ProductDetailViewModel.class);
        setContentView(R.layout.activity_write_review_v2);

        // Registered before any views are built and unregistered in onDestroy; photo and video
        // changes arrive through onMessageEvent.
        EventBus.getDefault().register(this);

        mInflater = LayoutInflater.from(this);
        mCallbackManager = CallbackManager.Factory.create();
        findViewById(R.id.backBtn).setOnClickListener(this::onBackButtonClick);
        mSyncToLayout = (LinearLayout) findViewById(R.id.write_review_sync_to_layout);
        mSyncToContentLayout = (LinearLayout) findViewById(R.id.write_review_sync_to_content_layout);
        mDummyImage = (ImageView) findViewById(R.id.dummy_image);
        rl_rating = (RelativeLayout) findViewById(R.id.rl_rating);
        Intent intent = this.getIntent();
        // Saved state takes priority over the launch intent. A user_review must come from one of
        // them, because mUserReview is read without a null check below.
        if (savedInstanceState != null) {
            mUserReview = savedInstanceState.getParcelable("user_review");
            mImageCount = savedInstanceState.getInt("image_count", 0);
            mOrderId = savedInstanceState.getString("order_id");
            mPackageId = savedInstanceState.getString("package_id");
        } else {
            if (intent != null) {
                mUserReview = intent.getParcelableExtra("user_review");
                mImageCount = intent.getIntExtra("image_count", 0);
                mOrderId = intent.getStringExtra("order_id");
                mPackageId = intent.getStringExtra("package_id");
            }
        }

        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        mImageList = new ArrayList<ImageReviewItem>();

        mPId = mUserReview.pid;
        mReviewId = mUserReview.reviewId;

        // An empty pid or "0" means a post rather than a product review, which changes validation,
        // layout and picker limits throughout.
        if (TextUtils.isEmpty(mPId) || "0".equals(mPId)) isPost = true;

        mTitleView = (TextView) findViewById(R.id.title_text);

        mRatingBar = (LitbRatingBar) (findViewById(R.id.ratingbar_new));
        mRatingBar.setOnRatingChangeListener(mOnRatingBarChangeListener);
        float rating = mUserReview.reviewRating;
        // Only a positive stored rating is applied; in post mode a zero rating is later set to 5
        // because the rating views are hidden.
        if (rating > 0) {
            mRatingBar.setStar(rating);
        }

        productName = (TextView) findViewById(R.id.productName);
        if (!TextUtils.isEmpty(mUserReview.productDetail))
            productName.setText(mUserReview.productDetail);
        else
            productName.setText(mUserReview.item_name);

        productPrice = (TextView) findViewById(R.id.productPrice);
        // Without a preformatted price, the sale price is shown with the currency symbol saved
        // under "pref_currency".
        if (!TextUtils.isEmpty(mUserReview.productPrice)) {
            productPrice.setText(mUserReview.productPrice);
        } else {
            String symbold = FileUtil.loadString("pref_currency");
            CountryExtKt.textSymbolLeftPrice(productPrice, symbold, mUserReview.sale_price);
        }

        mNameEditView = (EditText) findViewById(R.id.nameEdit);
        mNameEditView.addTextChangedListener(mNameEditWatcher);

        mReviewEditView = (EditText) findViewById(R.id.reviewEdit);
        mReviewEditView.addTextChangedListener(mReviewEditWatcher);

        mReviewPromptView = (TextView) findViewById(R.id.reviewPrompt);

        mSubmitBtn = (TextView) findViewById(R.id.submit_btn_bottom);
        mSubmitBtn.setOnClickListener(mOnClickListener);

        mPackageReviewBottom = (ViewStub) findViewById(R.id.stub_package_review);

        // In review mode the product image is loaded. Post mode hides both rating areas and
        // switches the title and button to post wording.
        if (!isPost) {
            ImageView productIcon = (ImageView) findViewById(R.id.productIcon);
            mImageLoader.loadImage(mUserReview.productImgUrl, productIcon);
        } else {
            findViewById(R.id.rating_layout).setVisibility(View.GONE);
            rl_rating.setVisibility(View.GONE);
            if (mUserReview.reviewRating == 0) {
                mRatingBar.setStar(5);
            }
            mTitleView.setText(getResources().getString(R.string.WriteaPost));
            mSubmitBtn.setText(getResources().getString(R.string.Post));
        }

        mStatuslog = (TextView) findViewById(R.id.status_log);

        String name = mUserReview.customerName;

        // The name falls back from the review's customer name to the saved nickname, then to the
        // part of the saved email before the first "@".
        if (name == null || name.trim().equals("")) {
            name = FileUtil.loadString("pref_nickname_or_defaultname");
        }

        if ((TextUtils.isEmpty(name) || name.trim().equals(""))) {
            String prefEmail = FileUtil.loadString(this, "pref_email");
            name = prefEmail.split("@")[0];
        }

        // Setting the text fires mNameEditWatcher, which updates clickability from the current
        // mIsReviewOk.
        mNameEditView.setText(name);

        if (TextUtils.isEmpty(mUserReview.reviewText)) {
            mIsReviewOk = false;
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setClickable(false);
            mReviewPromptView.setText("0/" + MAX_REVIEW_CHARS);
        } else {
            // mIsReviewOk is set before setText, so the review watcher sees the true state and
            // clears it again if the existing text is shorter than 30 trimmed characters.
            mIsReviewOk = true;
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setClickable(true);
            mReviewEditView.setText(mUserReview.reviewText);
        }

        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.loadingInfoView);
        mRvPhoto = (RecyclerView) findViewById(R.id.ahgv_write_review_imgs);
        // The adapter receives the same mImageList instance that the rest of this class mutates.
        mWriteReviewPhotoRecyclerAdapter = new WriteReviewPhotoRecyclerAdapterV2(WriteReviewActivityV2.this, mImageList, isPost);

        String forbiddenCID = FileUtil.loadString("LITB.PAGE.ORDERFORBIDDEN_PIC_BASECID");
        // Comma-separated category ids saved under a preference key. An empty saved string splits
        // into a single "" entry.
        String[] forbiddenCIDArray = forbiddenCID.split(",");
        viewModel.fetchQueryCategoryByPid(mPId);
        viewModel.getCategoryResources().observe(WriteReviewActivityV2.this, new Observer<List<String>>() {
            @Override
            public void onChanged(List<String> categories) {
                // The last category in the product's list decides the outcome. isForbbidenPic
                // stays true, which shows the grid, unless that id is in the list. With the list
                // "12,34" and last id "34" the grid is hidden; with no categories, lastCid ""
                // matches only an empty entry.
                String lastCid = "";
                if (categories != null && !categories.isEmpty()) {
                    lastCid = categories.get(categories.size() - 1);
                }
                boolean isForbbidenPic = true;
                for (int i = 0; i < forbiddenCIDArray.length; i++) {
                    if (forbiddenCIDArray[i].equals(lastCid)) {
                        isForbbidenPic = false;
                        break;
                    }
                }
                if (isForbbidenPic) {
                    mRvPhoto.setVisibility(View.VISIBLE);
                    mRvPhoto.setLayoutManager(new GridLayoutManager(WriteReviewActivityV2.this, 4));
                    mRvPhoto.setAdapter(mWriteReviewPhotoRecyclerAdapter);
                    mRvPhoto.addItemDecoration(new WriteReviewPhotoSpacesItemDecoration(4, false));
                    mWriteReviewPhotoRecyclerAdapter.setOnItemClickListener(mOnItemClickListener);
                    mWriteReviewPhotoRecyclerAdapter.setOnPhotoDeleteListener(mOnPhotoDeleteListener);
                    mWriteReviewPhotoRecyclerAdapter.setOnItemLongClickListener(mOnItemLongClickListener);
                    // Existing review images are loaded into the list only when the grid is shown.
                    constructImageData();
                } else {
                    mRvPhoto.setVisibility(View.GONE);
                }
            }
        });

        String orderId = mOrderId;
        String packageId = mPackageId;

        // Both ids are required before the package survey is built from the stored survey text.
        if (!TextUtils.isEmpty(orderId) && !TextUtils.isEmpty(packageId)) {
            String res = FileUtil.loadString("LITB.PAGE.MY_ACCOUNTPACKAGE_SURVEY", "");
            initPackageReviewLayout(res);
            JupiterLogUtil.getInstance().sendMsgJupiterLog("packagereview/create?order_id=%s&package_id=%s", orderId, packageId, "");
        }
        // The items must be created before the icons are inflated, because
        // showAvailableShareIconList stores each icon view back into its item.
        initAvailableShareIconList();
        showAvailableShareIconList();
    }

    private void constructImageData() {
        if (mUserReview != null && mUserReview.review_imgs != null && mUserReview.review_imgs.length > 0) {
            for (int i = 0; i < mUserReview.review_imgs.length; i++) {
                // Existing server images are marked not new, so submit keeps their URLs and only
                // re-sends them when rotated.
                ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                item.mLoadBigPath = mUserReview.review_imgs[i].big_img_url;
                item.mLoadSmallPath = mUserReview.review_imgs[i].small_img_url;
                item.mImageUrl = mUserReview.review_imgs[i].img_id;
                item.currency = mUserReview.review_imgs[i].currency;
                item.price = mUserReview.review_imgs[i].price;
                item.product_id = mUserReview.review_imgs[i].product_id;
                item.product_name = mUserReview.review_imgs[i].product_name;
                item.product_img = mUserReview.review_imgs[i].product_img;
                item.mImageWidth = mUserReview.review_imgs[i].width;
                item.mImageHeight = mUserReview.review_imgs[i].height;
                item.mVideoLink = mUserReview.review_imgs[i].video;
                item.mIsNew = false;
                mImageList.add(item);
                if (item.isVideo()) {
                    mVideoCount++;
                    // In review mode a video shrinks the adapter's fixed item count to 1, as in
                    // the bus-event handlers.
                    if (!isPost) {
                        mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                    }
                }
            }
            if (mVideoCount > 0) {
                mSyncToLayout.setVisibility(View.GONE);
            } else {
                mSyncToLayout.setVisibility(View.VISIBLE);
            }
            mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
        }
        // Runs even when there are no review images, so mImageCount is reset to match the list.
        mImageCount = mImageList.size();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Uses the untrimmed length, unlike updateSubmitButton, so surrounding spaces count toward
        // the 30-character check here.
        int strSize = mReviewEditView.getText().toString().length();
        int imageSize = mImageList.size();
        if (isPost) {
            if (strSize > MIN_REVIEW_CHARS && imageSize > 0) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        } else {
            if (strSize > MIN_REVIEW_CHARS) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        }
    }

    /**
     * Only the review, image count and ids are saved. mImageList is rebuilt from user_review by
     * onCreate and constructImageData.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (outState != null) {
            outState.putParcelable("user_review", mUserReview);
            outState.putInt("image_count", mImageCount);
            outState.putString("order_id", mOrderId);
            outState.putString("package_id", mPackageId);
        }
        super.onSaveInstanceState(outState);
    }

    /**
     * Unregisters from EventBus and cancels every queued task in the shared thread pool manager.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        //释放队列资源
        ThreadPoolManager.newInstance().cancelAll();
    }

    /**
     * Dispatches on the event's content string. Each branch that changes the list updates
     * mImageCount, mVideoCount, the adapter's fixed item count and the sync layout together.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null) {
            String eventContent = event.getEventContent();
            Object dataMap = event.getDataMap();
            Object data = event.getData();
            if (TextUtils.isEmpty(eventContent)) {
                return;
            }
            switch (eventContent) {
                case "busevent_msg_review_photo_done":
                    // "is_create" adds newly picked items, marks them new so submit uploads them,
                    // and counts their videos.
                    if (dataMap != null && dataMap instanceof HashMap) {
                        HashMap<?, ?> map = (HashMap<?, ?>) dataMap;
                        if (map.containsKey("is_create")) {
                            ArrayList<ImageReviewItem> createdItems = (ArrayList<ImageReviewItem>) map.get("is_create");
                            if (createdItems != null) {
                                for (ImageReviewItem item : createdItems) {
                                    item.mIsNew = true;
                                    if (item.isVideo()) {
                                        mVideoCount++;
                                    }
                                }
                                // A single picked video goes to the front of the list; anything
                                // else is appended, so [A, B] plus one video becomes [video, A,
                                // B].
                                if (createdItems.size() == 1 && createdItems.get(0).isVideo()) {
                                    mImageList.addAll(0, createdItems);
                                } else {
                                    mImageList.addAll(createdItems);
                                }
                                mImageCount = mImageList.size();
                                if (mVideoCount >= 1 && !isPost) {
                                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                                } else {
                                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
                                }
                                if (mVideoCount > 0) {
                                    mSyncToLayout.setVisibility(View.GONE);
                                } else {
                                    mSyncToLayout.setVisibility(View.VISIBLE);
                                }
                                mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                            }
                        } else if (map.containsKey("is_preview")) {
                            ArrayList<ImageReviewItem> previewItems = (ArrayList<ImageReviewItem>) map.get("is_preview");
                            if (previewItems != null) {
                                mImageList.clear();
                                mImageList.addAll(previewItems);
                                mImageCount = mImageList.size();
                                mVideoCount = 0;
                                for (ImageReviewItem item : mImageList) {
                                    if (item.isVideo()) {
                                        mVideoCount++;
                                    }
                                }
                                if (mVideoCount >= 1 && !isPost) {
                                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                                } else {
                                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
                                }
                                if (mVideoCount > 0) {
                                    mSyncToLayout.setVisibility(View.GONE);
                                } else {
                                    mSyncToLayout.setVisibility(View.VISIBLE);
                                }
                                mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs after either branch, since both can change the unavailable videos
                        // and the post-mode picture rule.
                        updateSubmitButton();
                    }
                    break;
                case "busevent_msg_youtube_signin_finished":
                    if (mWriteReviewPhotoRecyclerAdapter != null) {
                        // Lets the adapter retry its failed video uploads once the sign-in has
                        // finished.
                        mWriteReviewPhotoRecyclerAdapter.reUploadFailedVideos();
                    }
                    break;
                case "busevent_msg_review_video_youtube_id":
                    if (data != null && data instanceof String) {
                        // Review mode puts the new video first and post mode appends it; the item
                        // is marked not new, so the submit upload loop leaves it alone.
                        ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                        item.mIsNew = false;
                        item.mVideoLink = (String) data;
                        if (!isPost) {
                            mImageList.add(0, item);
                        } else {
                            mImageList.add(item);
                        }
                        mImageCount++;
                        // The video count is incremented inside the condition, so the check sees
                        // the new total.
                        if (++mVideoCount >= 1 && !isPost) {
                            mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                        } else {
                            mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
                        }
                        if (mVideoCount > 0) {
                            mSyncToLayout.setVisibility(View.GONE);
                        } else {
                            mSyncToLayout.setVisibility(View.VISIBLE);
                        }
                        mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                    }
                    break;
                case "busevent_msg_review_video_local_path":
                    if (data != null && data instanceof String) {
                        ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                        item.mIsNew = false;
                        item.mVideoPath = (String) data;
                        if (!isPost) {
                            mImageList.add(0, item);
                        } else {
                            mImageList.add(item);
                        }
                        mImageCount++;
                        if (++mVideoCount >= 1 && !isPost) {
                            mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                        } else {
                            mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
                        }
                        if (mVideoCount > 0) {
                            mSyncToLayout.setVisibility(View.GONE);
                        } else {
                            mSyncToLayout.setVisibility(View.VISIBLE);
                        }
                        mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                        updateSubmitButton();
                    }
                    break;
                case "busevent_msg_review_refresh_submit":
                    updateSubmitButton();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onSuccess(RequestType type, Object result) {
        switch (type) {
            // A review result completes the submit at once when no survey was sent. Otherwise it
            // sets its flag, and submitSuccess runs from whichever of the two results arrives
            // second.
            case TYPE_ITEM_REVIEW_SUBMIT: {
                if (result instanceof Integer) {
                    points = (int) result;
                }
                if (hasPackageReview) {
                    reviewSubmitSuccess = true;
                    if (packageReviewSubmitSuccess) {
                        submitSuccess();
                    }
                } else {
                    submitSuccess();
                }
                break;
            }
            case TYPE_ITEM_PACKAGE_REVIEW_SUBMIT: {
                // The flag is set before the result is checked and reset below when the result is
                // "FAIL".
                packageReviewSubmitSuccess = true;
                // Only the exact string "FAIL" counts as failure; then both join flags are cleared
                // and the error is shown.
                boolean submitSucc = !(TextUtils.equals("FAIL", (String) result));
                if (reviewSubmitSuccess && submitSucc) {
                    submitSuccess();
                } else {
                    if (!submitSucc) {
                        mLoadingInfoView.hide();
                        showFailed();
                        packageReviewSubmitSuccess = false;
                        reviewSubmitSuccess = false;
                    }
                }
                break;
            }
            case TYPE_OCTET_STREAM_UPLOAD: {
                // Each upload or rotate result is counted. Earlier results only store their URLs
                // and return; the last one goes on to build the image list.
                mCurrentUploadTime++;
                if (mCurrentUploadTime < MAX_UPLOAD_TIMES) {
                    if (result != null && result instanceof HashMap<?, ?>) {
                        HashMap<String, String> resultMap = (HashMap<String, String>) result;
                        // The result map holds a "rotate" key for the rotate request and "new" for
                        // the file upload.
                        if (resultMap.containsKey("rotate")) {
                            mRotateUrls = resultMap.get("rotate");
                        } else {
                            mNewUrls = resultMap.get("new");
                        }
                    }
                    return;
                }
                if (result != null && result instanceof HashMap<?, ?>) {
                    HashMap<String, String> resultMap = (HashMap<String, String>) result;
                    if (resultMap.containsKey("rotate")) {
                        mRotateUrls = resultMap.get("rotate");
                    } else {
                        mNewUrls = resultMap.get("new");
                    }
                }
                mCurrentUploadTime = 0;
                // With no URLs from either request, only the text review is sent.
                if (TextUtils.isEmpty(mNewUrls) && TextUtils.isEmpty(mRotateUrls)) {
                    sendRequestWithoutImage();
                } else {
                    if (TextUtils.isEmpty(mFirstUploadImageUrl))
                        mFirstUploadImageUrl = mNewUrls.length() > 0 ? mNewUrls : mRotateUrls;
                    String[] newUrlsArray = mNewUrls.split("\\|");
                    String[] rotateUrlsArray = mRotateUrls.split("\\|");
                    JSONArray newUrlJa = new JSONArray();
                    String newUrls = "";
                    try {
                        int j = 0;
                        int k = 0;
                        // Walks the list in the same order as the upload loop. New images take the
                        // next new URL, rotated images the next rotated URL, and others keep their
                        // own. For [new A, rotated B, plain C], mNewUrls "a" and mRotateUrls "b"
                        // give images a, b and C's URL.
                        for (int i = 0; i < mImageList.size(); i++) {
                            JSONObject imageEntry = new JSONObject();
                            ImageReviewItem file = mImageList.get(i);
                            if (file != null) {
                                if (file.mIsNew && !file.isVideo()) {
                                    if (j < newUrlsArray.length) {
                                        imageEntry.put("link", file.product_id);
                                        imageEntry.put("image", newUrlsArray[j]);
                                        newUrlJa.put(i, imageEntry);
                                        j++;
                                    }
                                } else {
                                    if (file.mRotatedDegree % 360 != 0) {
                                        if (k < rotateUrlsArray.length) {
                                            imageEntry.put("image", rotateUrlsArray[k]);
                                            imageEntry.put("link", file.product_id);
                                            newUrlJa.put(i, imageEntry);
                                            k++;
                                        }
                                    } else {
                                        // An unrotated non-video without a URL aborts the submit.
                                        if (AppUtil.isEmptyString(file.mImageUrl) && !file.isVideo()) {
                                            showFailed();
                                            return;
                                        }
                                        if (!file.isVideo() || (file.mUploadStatus != 4)) {
                                            imageEntry.put("image", file.mImageUrl);
                                            imageEntry.put("link", file.product_id);
                                            newUrlJa.put(i, imageEntry);
                                        }
                                    }
                                }
                            } else {
                                showFailed();
                                return;
                            }
                        }
                        if (newUrlJa.length() > 0)
                            newUrls = newUrlJa.toString();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (TextUtils.isEmpty(newUrls)) {
                        // sendRequestWithoutImage
                        sendRequestWithoutImage();
                    } else {
                        // Unlike the direct path, this loop includes every list item, videos with
                        // status 4 too, in the width and height strings.
                        String imgWidth = "";
                        String imgHeight = "";
                        int mImageListSize = mImageList.size();
                        for (int n = 0; n < mImageListSize; n++) {
                            ImageReviewItem item = mImageList.get(n);
                            if (n == mImageListSize - 1) {
                                imgWidth = imgWidth + item.mImageWidth;
                                imgHeight = imgHeight + item.mImageHeight;
                            } else {
                                imgWidth = imgWidth + item.mImageWidth + "|";
                                imgHeight = imgHeight + item.mImageHeight + "|";
                            }
                        }

                        ItemReviewSubmitRequest submitReviewRequest = new ItemReviewSubmitRequest(WriteReviewActivityV2.this);
                        submitReviewRequest.get(mPId, mReviewId, mNameEditView.getText().toString(),
                                (int) mRatingBar.getStar(),
                                mReviewEditView.getText().toString(),
                                newUrls,
                                null,
                                true,
                                imgWidth,
                                imgHeight,
                                mOrderId,
                                mPackageId
                        );
                        sendPackageReview();
                    }
                }
                break;
            }
            // Builds the package survey from the returned text and logs the survey creation with
            // the order and package ids.
            case TYPE_NAMESPACE_INFO_GET: {
                String res = result.toString();
                initPackageReviewLayout(res);
                JupiterLogUtil.getInstance().sendMsgJupiterLog("packagereview/create?order_id=%s&package_id=%s", mOrderId, mPackageId, "");
                break;
            }
        }

    }

    /**
     * Any failed request clears both join flags, so a later success cannot complete the earlier
     * submit. A string error is shown as given, anything else as the generic error.
     */
    @Override
    public void onFailure(RequestType type, Object errorResult) {
        mLoadingInfoView.hide();
        if (errorResult instanceof String) {
            showFailed((String) errorResult);
        } else {
            showFailed();
        }
        packageReviewSubmitSuccess = false;
        reviewSubmitSuccess = false;
    }

    /**
     * Starts the Facebook login for "publish_actions" and registers the callback on
     * mCallbackManager; the result reaches it when onActivityResult forwards RESULT_FOR_FB_LOGIN.
     */
    public void loginWithPublishPermission(Activity activity, FacebookCallback<LoginResult> callback) {
        String[] permissions = {"publish_actions"};
        LoginManager.getInstance().logInWithPublishPermissions(activity, Arrays.asList(permissions));
        LoginManager.getInstance().registerCallback(mCallbackManager, callback);
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, final Intent data) {
        // The app's own request codes are handled only for RESULT_OK; the VK and alpha handling
        // below runs for every result.
        if (resultCode == RESULT_OK) {
            if (ACTIVIRT_CODE_FROME_PHOTO == requestCode) {
                Uri url = data.getData();
                // A "SCROP_FILE" extra takes priority; otherwise a non-empty content URI is turned
                // into a file path, and an empty result adds nothing.
                String imgPath = !TextUtils.isEmpty(data.getStringExtra("SCROP_FILE"))?data.getStringExtra("SCROP_FILE"): (url == null ||  url.toString().equals("") ? null : FilePathUtil.getRealFilePath(this, url));
                LogUtils.d("LITB_REVIEW_IMG", "url:" + url + "  >>>>>> result path:" + imgPath);
                if (!TextUtils.isEmpty(imgPath)) {
                    ImageReviewItem item = new ImageReviewItem(getCacheDir().toString(), imgPath);
                    item.mIsNew = true;
                    mImageList.add(item);
                    mImageCount++;
                    mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (RESULT_FOR_IMAGE_INDEX == requestCode) {
                if ((data != null)) {
                    mImageList.clear();
                    // Replaces the field with the returned list object after clearing the old one,
                    // then recounts the images from it.
                    mImageList = data.getParcelableArrayListExtra("product_photo_list");
                    mImageCount = mImageList.size();
                    mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (RESULT_FOR_FB_LOGIN == requestCode) {
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            } else if (3 == requestCode) {
                if (data != null) {
                    Currency currency = (Currency) data.getSerializableExtra("intent_data_currency");
                    if (currency != null && mCurrencyText != null) {
                        mCurrencyCode = currency.currency_code;
                        // Shows symbol and code when both the text and the symbol are present,
                        // otherwise the currency text alone; the code is stored either way.
                        if (!TextUtils.isEmpty(currency.currency_text) && !TextUtils.isEmpty(currency.currency_symbol)) {
                            mCurrencyText.setText(currency.currency_symbol + " " + currency.currency_code);
                        } else if (!TextUtils.isEmpty(currency.currency_text)) {
                            mCurrencyText.setText(currency.currency_text);
                        }
                    }
                }
            }
        }

        // The VK SDK checks every result; a successful VK login marks the VK share item as
        // selected and shows its active icon.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                for (int i = 0; i < mAvailableShareItemList.size(); i++) {
                    SyncShareItem shareItem = mAvailableShareItemList.get(i);
                    if ("VK".equals(shareItem.name)) {
                        shareItem.icon.setImageDrawable(shareItem.drawableActive);
                        shareItem.selected = true;
                        break;
                    }
                }
            }

            @Override
            public void onError(VKError error) {
            }
        })) {
            super.onActivityResult(requestCode, resultCode, data);
        }
        super.onActivityResult(requestCode, resultCode, data);

        // The alpha is recomputed because a returned picture can change the post-mode picture
        // requirement.
        int strSize = mReviewEditView.getText().length();
        if (isPost) {
            if (strSize > MIN_REVIEW_CHARS && mImageList.size() > 0) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        } else {
            if (strSize > MIN_REVIEW_CHARS) {
                mSubmitBtn.setAlpha(1f);
            } else {
                mSubmitBtn.setAlpha(0.4f);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Only the first key-down event is handled, so holding Back does not finish the
                // screen more than once.
                if (event.getRepeatCount() == 0) {
                    onBackButtonClick(null);
                }
        }
        return false;
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Returns RESULT_OK with review_success false, so the caller can tell a plain exit from
        // the success result set in submitSuccess.
        Intent intent = new Intent();
        intent.putExtra("review_success", false);
        this.setResult(RESULT_OK, intent);
        finish();
    }

    public void share2FBInBackground() {
        // Without an image, a feed post is made only when there is review text, with the item link
        // attached when known.
        if (TextUtils.isEmpty(mFirstUploadImageUrl)) {
            if (!TextUtils.isEmpty(mReviewText)) {
                Bundle params = new Bundle();
                params.putString("message", mReviewText);
                if (!TextUtils.isEmpty(mItemLink)) {
                    params.putString("link", mItemLink);
                }
                new GraphRequest(
                        AccessToken.getCurrentAccessToken(),
                        "/me/feed",
                        params,
                        HttpMethod.POST,
                        new GraphRequest.Callback() {
                            public void onCompleted(GraphResponse response) {
                            }
                        }
                ).executeAsync();
            }
        } else {
            // Relative image paths get the review image host prefixed before being posted as a
            // photo URL.
            if (!mFirstUploadImageUrl.startsWith("http")) {
                mFirstUploadImageUrl = MatchInterfaceFactory.getMatchInterface().getReviewImageHost() + mFirstUploadImageUrl;
            }
            Bundle params = new Bundle();
            if (!TextUtils.isEmpty(mItemLink)) {
                params.putString("caption", mReviewText + " " + mItemLink);
            } else {
                params.putString("caption", mReviewText);
            }
            params.putString("url", mFirstUploadImageUrl);
            new GraphRequest(
                    AccessToken.getCurrentAccessToken(),
                    "/me/photos",
                    params,
                    HttpMethod.POST,
                    new GraphRequest.Callback() {
                        public void onCompleted(GraphResponse response) {
                        }
                    }
            ).executeAsync();
        }
    }

    public void share2VKInBackground() {
        // Falls back to the product image in review mode; posts never fall back.
        String imgUrl = mFirstUploadImageUrl;
        if (!isPost && TextUtils.isEmpty(imgUrl)) {
            imgUrl = mUserReview.productImgUrl;
        }
        // With no image, the VK post is text only, with the item link appended when known.
        if (TextUtils.isEmpty(imgUrl)) {
            if (!TextUtils.isEmpty(mItemLink)) {
                makeVKPost(null, mReviewText + " " + mItemLink);
            } else {
                makeVKPost(null, mReviewText);
            }
        } else {
            if (!imgUrl.startsWith("http")) {
                imgUrl = MatchInterfaceFactory.getMatchInterface().getReviewImageHost() + imgUrl;
            }
            // The image is loaded as a Bitmap into the off-screen view. If loading fails nothing
            // is posted; a null bitmap still yields a text-only post.
            mImageLoader.loadImage(imgUrl, mDummyImage, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        // Uploads a JPEG at quality 0.9 to the wall of the fixed numeric id that
                        // makeVKPost also uses as its owner.
                        VKRequest request = VKApi.uploadWallPhotoRequest(new VKUploadImage(resource, VKImageParameters.jpgImage(0.9f)), 0, 60479154);
                        request.executeWithListener(new VKRequest.VKRequestListener() {

                            @Override
                            public void onComplete(VKResponse response) {
                                // The first uploaded photo becomes the post's attachment.
                                VKApiPhoto photoModel = ((VKPhotoArray) response.parsedModel).get(0);
                                if (!TextUtils.isEmpty(mItemLink)) {
                                    makeVKPost(new VKAttachments(photoModel), mReviewText + " " + mItemLink);
                                } else {
                                    makeVKPost(new VKAttachments(photoModel), mReviewText);
                                }

                            }

                            @Override
                            public void onError(VKError error) {
                                showError(error);
                            }

                        });
                    } else {
                        if (!TextUtils.isEmpty(mItemLink)) {
                            makeVKPost(null, mReviewText + " " + mItemLink);
                        } else {
                            makeVKPost(null, mReviewText);
                        }
                    }
                    return false;
                }
            });
        }
    }

    /**
     * Posts to the negative form of the same fixed id. Null attachments give a text-only post, and
     * the resulting post URL is only logged.
     */
    private void makeVKPost(VKAttachments attachments, String message) {
        VKRequest post = VKApi.wall().post(VKParameters.from(
                "owner_id",
                "-60479154",
                "attachments",
                attachments,
                "message",
                message
        ));
        post.setModelClass(VKWallPostResult.class);

        post.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                VKWallPostResult post = (VKWallPostResult) response.parsedModel;
                Log.d("VK", "post url = " + String.format("https://vk.com/wall-%d_%s", 60479154, post.post_id));
            }

            @Override
            public void onError(VKError error) {
                showError(error.apiError != null ? error.apiError : error);
            }
        });
    }

    private void showError(VKError error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
    }

    /**
     * Each icon view takes its item's id as the view id and the item as its tag, and clicks go to
     * onClick. The icon reference stored in the item lets the VK login result update it later.
     */
    public void showAvailableShareIconList() {
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            SyncShareItem shareItem = mAvailableShareItemList.get(i);
            View view = mInflater.inflate(R.layout.sync_to_icon_item_layout, null);
            view.setId(shareItem.id);
            view.setTag(shareItem);
            view.setOnClickListener(WriteReviewActivityV2.this);
            shareItem.icon = (ImageView) view.findViewById(R.id.litb_share_icon_view);
            shareItem.icon.setImageDrawable(shareItem.drawableNormal);
            mSyncToContentLayout.addView(view);
        }
    }

    /** DispatchingClickListener's case 17: a click on the screen's views, handled as onClick. */
    public static void onWriteReviewViewClick(WriteReviewActivityV2 activity, View view) {
        // Forwards to the instance onClick, so the share-icon toggles behave the same from this
        // static entry point.
        activity.onClick(view);
    }

    @Override
    public void onClick(View view) {
        View currentView;
        // View ids here are the active drawable ids that showAvailableShareIconList assigned.
        switch (view.getId()) {
            case R.drawable.synct_to_fb_active: {
                final SyncShareItem shareItem = (SyncShareItem) (view.getTag());
                if (shareItem != null) {
                    currentView = view.findViewById(R.id.litb_share_icon_view);
                    final ImageView iconView = (ImageView) currentView;
                    // Tapping a selected icon always deselects it. Selecting Facebook needs
                    // publish permission first; without it a login runs and the item is selected
                    // only in onSuccess.
                    if (shareItem.selected) {
                        shareItem.selected = !shareItem.selected;
                        iconView.setImageDrawable(shareItem.drawableNormal);
                    } else {
                        if (hasFBPublishPermission()) {
                            shareItem.selected = !shareItem.selected;
                            iconView.setImageDrawable(shareItem.drawableActive);
                        } else {
                            loginWithPublishPermission(WriteReviewActivityV2.this, new FacebookCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult loginResult) {
                                    FileUtil.saveString("pref_facebook_token", loginResult.getAccessToken().toString());
                                    shareItem.selected = !shareItem.selected;
                                    iconView.setImageDrawable(shareItem.drawableActive);
                                }

                                @Override
                                public void onCancel() {
                                    Toast.makeText(WriteReviewActivityV2.this, R.string.facebookAuthError, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onError(FacebookException exception) {
                                    Toast.makeText(WriteReviewActivityV2.this, R.string.facebookAuthError, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
                break;
            }

            case R.drawable.synct_to_vk_active: {
                SyncShareItem shareItem = (SyncShareItem) (view.getTag());
                if (shareItem != null) {
                    currentView = view.findViewById(R.id.litb_share_icon_view);
                    ImageView iconView = (ImageView) currentView;
                    if (shareItem.selected) {
                        shareItem.selected = !shareItem.selected;
                        iconView.setImageDrawable(shareItem.drawableNormal);
                    } else {
                        // Without a VK session, login starts here, and selection happens later in
                        // the VK callback inside onActivityResult.
                        if (VKSdk.isLoggedIn()) {
                            shareItem.selected = !shareItem.selected;
                            iconView.setImageDrawable(shareItem.drawableActive);
                        } else {
                            VKSdk.login(this, sMyScope);
                        }
                    }
                }
                break;
            }
        }
    }
}
