/*
 * Runs a screen for writing or editing a product review, or a standalone post when the review has
 * no product id. The review from the intent or saved state fills in the rating, name, text and
 * photo/video grid. EventBus messages and activity results then add, replace or reorder media in
 * the shared mImageList. Submitting first sends any new images and rotation changes, and counts
 * their responses in onSuccess. It then builds an image JSON for the item review request, plus a
 * package review when that section was inflated. Once the needed replies succeed, submitSuccess
 * shares to the selected Facebook or VK accounts and finishes with a result.
 */
package com.zalleren.android.business.review;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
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
import com.zalleren.android.match.MatchInterfaceFactory;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.Currency;
import com.zalleren.android.model.ImageReviewItem;
import com.zalleren.android.model.SyncShareItem;
import com.zalleren.android.model.UserReview;
import com.zalleren.android.request.RequestResultListener;
import com.zalleren.android.request.RequestType;
import com.zalleren.android.request.item.ItemPackageReviewSubmitRequest;
import com.zalleren.android.request.item.ItemReviewSubmitRequest;
import com.zalleren.android.request.review.NameSpaceGetInfoRequest;
import com.zalleren.android.request.tickets.TicketCreateFfServeyRequest;
import com.zalleren.android.request.upload.ReviewPictureRotateRequest;
import com.zalleren.android.request.upload.ReviewUploaderRequest;
import com.zalleren.android.ui.activity.CurrencySelectFeatureBActivity;
import com.zalleren.android.ui.activity.ImageReviewPreviewActivity;
import com.zalleren.android.ui.activity.PhotoVideoPickerActivity;
import com.zalleren.android.ui.adapter.WriteReviewPhotoRecyclerAdapter;
import com.zalleren.android.ui.adapter.WriteReviewPhotoSpacesItemDecoration;
import com.zalleren.android.ui.adapter.WriteReviewPhotoTouchCallback;
import com.zalleren.android.ui.view.LitbPointsToast;
import com.zalleren.android.ui.view.LitbRatingBar;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.AppConfigUtil;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.BabyTextUtil;
import com.zalleren.android.util.FilePathUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;
import com.zalleren.android.util.ToastUtil;
import com.zalleren.android.youtube.base.BaseYouTubeActivity;
import com.zalleren.android.youtube.thread.ThreadPoolManager;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKScope;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKApi;
import com.vk.sdk.api.VKApiConst;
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
 * Gets every server response through onSuccess and onFailure, keyed by RequestType. It is also the
 * click listener for the share icon views built in showAvailableShareIconList.
 */
public class WriteReviewActivity extends BaseYouTubeActivity implements RequestResultListener, View.OnClickListener {

    /**
     * Request code whose result replaces mImageList with the list returned under
     * "product_photo_list".
     */
    public static final int RESULT_FOR_IMAGE_INDEX = 10001;
    /**
     * Request code passed to PhotoVideoPickerActivity; a data Uri it returns becomes a new image
     * item in onActivityResult.
     */
    public static final int ACTIVIRT_CODE_FROME_PHOTO = 10086;
    /**
     * Key used by both the launching intent and the saved-state bundle, so onCreate reads the
     * review the same way in either case. The image count, order id and package id keys below work
     * the same way.
     */
    public static final String USRE_REVIEW = "user_review";
    public static final String IMAGE_COUNT = "image_count";
    /**
     * The review text must reach this length before mIsReviewOk turns true and updateSubmitButton
     * enables submit. The submit handler's message repeats the number 30 as literal text.
     */
    public static final int MIN_REVIEW_CHARS = 30;
    /**
     * Used only as the denominator of the character counter, e.g. "42/3000"; nothing in this class
     * stops longer input.
     */
    public static final int MAX_REVIEW_CHARS = 3000;
    public static final String ORDER_ID = "order_id";
    public static final String PACKAGE_ID = "package_id";
    /**
     * Results that come back with this request code go to mCallbackManager, which hands the
     * Facebook login outcome to the callback registered in loginWithPublishPermission.
     */
    public static final int RESULT_FOR_FB_LOGIN = 64206;
    // max image count
    public static int MAX_IMAGE_COUNT = 9;
    // review user
    public UserReview mUserReview;
    // name edit view
    public EditText mNameEditView;
    // review length prompt text
    public TextView mReviewPromptView;
    // if the review is valid
    public boolean mIsReviewOk = false;
    public RecyclerView mRvPhoto;
    // submit button
    public TextView mSubmitBtn;
    // Current review image count
    public int mImageCount;
    // Current review video count
    public int mVideoCount;
    public LoadingInfoView mLoadingInfoView;
    public ImageView mDummyImage;
    // review list
    public ArrayList<ImageReviewItem> mImageList;
    public LinearLayout mSyncToLayout;
    public LitbRatingBar mRatingBar;
    public EditText mReviewEditView;
    public TextView mStatuslog;
    // Product Id
    public String mPId;
    public String mReviewId;
    // review text
    public String mReviewText;
    //Image loader
    public GlideImageLoader mImageLoader;
    public TextView mTitleView;
    public WriteReviewPhotoRecyclerAdapter mWriteReviewPhotoRecyclerAdapter;
    public LayoutInflater mInflater;
    public final int MAX_IMAGE_ONE_LINE = 5;
    /**
     * Filled by initAvailableShareIconList with a Facebook and a VK entry. Each entry's selected
     * flag, toggled in onClick or the VK auth callback, decides in submitSuccess which shares run.
     */
    public ArrayList<SyncShareItem> mAvailableShareItemList = new ArrayList<>();
    public CallbackManager mCallbackManager;
    public TextView mPurchaseDetail;
    public LitbRatingBar mRatingBarOD;
    public LitbRatingBar mRatingBarCS;
    public LitbRatingBar mRatingBarOE;
    public LitbRatingBar mRatingBarR;
    public RelativeLayout mYesRl;
    public RelativeLayout mNoRl;
    public ImageView mYesIc;
    public ImageView mNoIc;
    public TextView mCurrencyText;
    public EditText mCurrencyInput;
    /**
     * Set true only when sendPackageReview actually sends a package request. While true, a
     * successful item review waits for the package reply before finishing.
     */
    public boolean hasPackageReview = false;
    /**
     * Answer to the yes/no fees question in the package section, defaulting to yes. When false,
     * the amount field is cleared and sendPackageReview always submits.
     */
    public boolean hasFees = true;
    public String mOrderId;
    public View mPackageReviewLayout;
    public ViewStub mPackageReviewBottom;
    public String mPackageId;
    /**
     * Together with reviewSubmitSuccess this lets the two submit replies arrive in either order.
     * Each reply sets its own flag, and whichever sees the other flag already set calls
     * submitSuccess. onFailure and a "FAIL" package reply clear both flags.
     */
    public boolean packageReviewSubmitSuccess = false;
    public boolean reviewSubmitSuccess = false;
    /**
     * Starts empty and is loaded from the saved "pref_currency" setting when the package section
     * is built. It is then replaced by the code picked in the currency screen (request code 3).
     */
    public String mCurrencyCode = "";
    /**
     * True when the review has no product id or the id "0". It hides the rating row, retitles the
     * screen, requires at least one picture, and makes added videos go last instead of first.
     */
    public boolean isPost = false;
    /**
     * Bound to the looper of the thread that constructs the activity; used to hide status text and
     * to finish after delays.
     */
    public Handler mHandler = new Handler();
    //保存更新服务器的图片张数
    public int MAX_UPLOAD_TIMES = 0;
    //保存当前服务器反馈次数
    public int mCurrentUploadTime = 0;

    //保存更新服务器完成后的新增图片的id
    public String mNewImageIds = "";
    //保存更新服务器完成后的旋转图片的id
    public String mRotateImageIds = "";
    //上传成功后用于FB分享的图片url
    public String mFirstUploadImageUrl;
    public LinearLayout mSyncToContentLayout;
    public String mItemLink;
    public ItemTouchHelper mItemTouchHelper;
    /**
     * Reward points from the item review reply; shown in a toast after success when above zero.
     */
    public int points = 0;
    /**
     * Permissions requested from VK when the user turns on VK sharing without being logged in.
     */
    public static final String[] sMyScope = new String[]{VKScope.FRIENDS, VKScope.WALL, VKScope.PHOTOS, VKScope.NOHTTPS, VKScope.MESSAGES, VKScope.DOCS};


    public LitbRatingBar.OnRatingChangeListener mOnRatingBarChangeListener = new LitbRatingBar.OnRatingChangeListener() {
        @Override
        public void onRatingChange(float ratingCount) {
            int rating = (int) ratingCount;
        }
    };

    /******************
     * Widget Listener * *******************
     */
    public TextWatcher mNameEditWatcher = new TextWatcher() {

        // Changes only clickability, not the enabled look. The button becomes clickable only when
        // the review length is already acceptable and a name is present.
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int totalWordCount = mNameEditView.getText().toString().length();
            if (mIsReviewOk && (totalWordCount > 0)) {
                mSubmitBtn.setClickable(true);
            } else {
                mSubmitBtn.setClickable(false);
            }

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    public TextWatcher mReviewEditWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Flips mIsReviewOk only when the length crosses MIN_REVIEW_CHARS. Typing the 30th
            // character sets it true and deleting back to 29 sets it false, so updateSubmitButton
            // runs on those transitions rather than on every keystroke.
            int totalWordCount = mReviewEditView.getText().toString().length();
            // Suppose we don't need to limit the max words
            if (mIsReviewOk) {
                if (totalWordCount < MIN_REVIEW_CHARS) {
                    mIsReviewOk = false;
                    updateSubmitButton();
                }
            } else {
                if (totalWordCount >= MIN_REVIEW_CHARS) {
                    mIsReviewOk = true;
                    // With an empty name the button is left as it is; the name is checked again on
                    // submit.
                    if (mNameEditView.getText().length() > 0) {
                        updateSubmitButton();
                    }
                }
            }
            // Counter shown under the field, e.g. 42 typed characters show "42/3000".
            mReviewPromptView.setText(totalWordCount + "/" + MAX_REVIEW_CHARS);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };
    public NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {

        @Override
        public void onNoDoubleClick(View v) {
            switch (v.getId()) {
                // Checks run in this order: length, name, a picture for posts, then emoji. Each
                // failure shows its message and returns before the processing text appears or any
                // request is sent.
                case R.id.submit_btn_bottom: {
                    // 如果评论不OK,也不用传参数了
                    if (!mIsReviewOk) {
                        showFailed("Please write at least 30 characters.");
                        return;
                    }
                    if (mNameEditView.getText().length() < 1) {
                        showFailed("Please enter your name.");
                        return;
                    }
                    if (isPost) {
                        if (mImageList.size() == 0) {
                            showFailed("Please add at least one pic.");
                            return;
                        }
                    }
                    // Kept in mReviewText because the Facebook and VK shares post this text after
                    // success.
                    mReviewText = mReviewEditView.getText().toString();
                    if (BabyTextUtil.containsEmoji(mReviewText)) {
                        showFailed("Emoji is not supported yet.");
                        return;
                    }
                    showProcessing();
                    // This check runs after showProcessing, so a failure here replaces the
                    // processing text with the generic error.
                    if (mImageList == null) {
                        showFailed();
                        return;
                    }
                    // The share link prefers the item's PC URL and falls back to the review's
                    // share URL; it is appended to shared text.
                    if (!TextUtils.isEmpty(mUserReview.item_url_pc)) {
                        mItemLink = mUserReview.item_url_pc;
                    }
                    if (TextUtils.isEmpty(mItemLink)) {
                        mItemLink = mUserReview.shareUrl;
                    }
                    //send request
                    if (mImageList.size() > 0) {
                        // One multipart request carries all new, non-video images; it goes out
                        // below only if at least one new image exists.
                        ReviewUploaderRequest reviewUploaderRequest = new ReviewUploaderRequest(WriteReviewActivity.this);
                        //保存旋转的图片和角度
                        StringBuilder sbImage = new StringBuilder();
                        StringBuilder sbDegree = new StringBuilder();
                        // hasNew and hasRotated decide which of the two upload requests are sent,
                        // and so how many replies onSuccess waits for.
                        boolean hasNew = false;
                        boolean hasRotated = false;
                        int index = 0;
                        int indexForRotate = 0;
                        int newImagRotate = 0;
                        // Videos and null entries are skipped, so no video file goes into this
                        // upload.
                        for (ImageReviewItem mImage : mImageList) {
                            if (mImage == null || mImage.isVideo()) {
                                continue;
                            }
                            if (mImage.mIsNew) {
                                hasNew = true;
                                // Part names number new images together with the rotations seen so
                                // far. For [rotated, new, new], the new files go out as "image2"
                                // and "image3". A new image whose file is missing adds no part but
                                // still uses up a number.
                                index++;
                                String image = mImage.mSourceImgPath;
                                // A new image with no source path, or the text "null", stops the
                                // whole submit with the generic error.
                                if (image == null || "null".equals(image)) {
                                    showFailed();
                                    return;
                                }
                                File file = new File(mImage.mSourceImgPath);
                                if (file.exists()) {
                                    reviewUploaderRequest.addFileBody(new StringBuilder().append("image").
                                            append(index + indexForRotate).toString(), file);
                                }
                            } else {
                                // An existing image turned by a multiple of 360 degrees counts as
                                // unrotated and keeps its old URL.
                                if (mImage.mRotatedDegree % 360 != 0) {
                                    int myInJavaDegree = mImage.mRotatedDegree;
                                    hasRotated = true;
                                    // Builds two comma lists in step, e.g. two rotated images give
                                    // "id1,id2" and "270,90", so each id lines up with its angle.
                                    if (indexForRotate > 0) {
                                        sbImage.append(",");
                                        sbDegree.append(",");
                                    }
                                    sbImage.append(mImage.mImageUrl);
                                    // Turns the stored angle into the opposite direction within 0
                                    // to 359. A stored 90 is sent as 270, a stored -90 as 90, and
                                    // 180 stays 180 either way. Angles that are not multiples of
                                    // 90 pass through as their remainder.
                                    switch (myInJavaDegree % 360) {
                                        case -270:
                                            newImagRotate = 270;
                                            break;
                                        case -180:
                                            newImagRotate = 180;
                                            break;
                                        case -90:
                                            newImagRotate = 90;
                                            break;
                                        case 90:
                                            newImagRotate = 270;
                                            break;
                                        case 180:
                                            newImagRotate = 180;
                                            break;
                                        case 270:
                                            newImagRotate = 90;
                                            break;
                                        default:
                                            newImagRotate = myInJavaDegree % 360;
                                            break;
                                    }
                                    sbDegree.append(newImagRotate);
                                    indexForRotate++;
                                }
                            }
                        }
                        //send image upload request
                        if (hasNew || hasRotated) {
                            // Counters are reset before sending, so onSuccess expects one reply
                            // for each request sent here: 1 or 2.
                            MAX_UPLOAD_TIMES = 0;
                            mCurrentUploadTime = 0;
                            if (hasNew) {
                                MAX_UPLOAD_TIMES++;
                                reviewUploaderRequest.send();
                            }
                            // 调用旋转接口
                            if (hasRotated) {
                                MAX_UPLOAD_TIMES++;
                                new ReviewPictureRotateRequest(WriteReviewActivity.this).send(sbImage.toString(), sbDegree.toString(), true);
                            }
                        } else {
                            //不用再调用服务器图片flag
                            if (mImageList.get(0) == null || (AppUtil.isEmptyString(mImageList.get(0).mImageUrl)
                                    && !mImageList.get(0).isVideo())) {
                                // With nothing to upload, the first item must be a video or have a
                                // URL; otherwise the submit stops with the generic error.
                                showFailed();
                                return;
                            }
                            // The first item's URL becomes the share image unless one was already
                            // set.
                            if (TextUtils.isEmpty(mFirstUploadImageUrl)) {
                                mFirstUploadImageUrl = mImageList.get(0).mImageUrl;
                            }
                            JSONArray jArray;
                            String image_json = "";
                            int size;
                            try {
                                jArray = new JSONArray();
                                // Builds [{"image": url, "link": product_id}, ...] from the
                                // existing items and leaves out videos with upload status 4.
                                // Because JSONArray.put(index, value) writes at that index, a
                                // later entry keeps its list position and the gap before it is
                                // filled.
                                for (int i = 0; i < mImageList.size(); i++) {
                                    ImageReviewItem imageItem = mImageList.get(i);
                                    if (imageItem == null || (AppUtil.isEmptyString(imageItem.mImageUrl)
                                            && !imageItem.isVideo())) {
                                        showFailed();
                                        return;
                                    }
                                    if (imageItem.isVideo() && imageItem.mUploadStatus == 4) {
                                        // videos with upload status 4 are skipped
                                    } else {
                                        JSONObject reviewImage = new JSONObject();
                                        reviewImage.put("image", imageItem.mImageUrl);
                                        reviewImage.put("link", imageItem.product_id);
                                        jArray.put(i, reviewImage);
                                    }
                                }
                                if (jArray.length() > 0) {
                                    image_json = jArray.toString();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            // An empty result, e.g. when every item is a skipped video, sends the
                            // review without images.
                            if (TextUtils.isEmpty(image_json)) {
                                sendRequestWithoutImage();
                                return;
                            }
                            // Widths and heights are sent as "|"-joined lists in list order, e.g.
                            // "800|600" and "600|800" for two images.
                            StringBuilder sb_width = new StringBuilder();
                            StringBuilder sb_height = new StringBuilder();
                            size = mImageList.size();
                            for (int i = 0; i < size; i++) {
                                ImageReviewItem imageItem = mImageList.get(i);
                                if (imageItem.isVideo() && imageItem.mUploadStatus == 4) {
                                    // videos with upload status 4 are skipped
                                } else {
                                    if (i == size - 1) {
                                        sb_width.append(imageItem.mImageWidth);
                                        sb_height.append(imageItem.mImageHeight);
                                    } else {
                                        sb_width.append(imageItem.mImageWidth).append("|");
                                        sb_height.append(imageItem.mImageHeight).append("|");
                                    }
                                }
                            }
                            // The package review is sent right after the item review, so the two
                            // replies can be paired by the success flags.
                            new ItemReviewSubmitRequest(WriteReviewActivity.this).get(mPId, mReviewId, mNameEditView.getText().toString(),
                                    (int) mRatingBar.getStar(), mReviewEditView.getText().toString(),
                                    image_json, null, true
                                    , sb_width.toString(),
                                    sb_height.toString(), mOrderId, mPackageId);
                            sendPackageReview();
                        }
                    } else {
                        sendRequestWithoutImage();
                    }
                }
                break;
                case R.id.currency_text: {
                    // Request code 3 returns a Currency handled in onActivityResult; the current
                    // code is passed so the picker can start on it.
                    Intent currencyIntent = new Intent(WriteReviewActivity.this, CurrencySelectFeatureBActivity.class);
                    currencyIntent.putExtra("intent_data_savechange", false);
                    currencyIntent.putExtra("intent_data_start_currency", mCurrencyCode);
                    startActivityForResult(currencyIntent, 3);
                    overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
                break;
                case R.id.yes_rl: {
                    // Yes enables the currency picker and the amount field and swaps the check
                    // icons.
                    hasFees = true;
                    mCurrencyText.setEnabled(true);
                    mCurrencyText.setClickable(true);
                    mCurrencyInput.setClickable(true);
                    mCurrencyInput.setClickable(true);
                    mYesIc.setImageResource(R.drawable.q3_y);
                    mNoIc.setImageResource(R.drawable.q3_n);
                }
                break;
                case R.id.no_rl: {
                    // No clears and locks the amount, so sendPackageReview submits a zero fee with
                    // answer code 2.
                    hasFees = false;
                    mCurrencyText.setEnabled(false);
                    mCurrencyText.setClickable(false);
                    mCurrencyInput.setText("");
                    mCurrencyInput.setClickable(false);
                    mCurrencyInput.setClickable(false);
                    mYesIc.setImageResource(R.drawable.q3_n);
                    mNoIc.setImageResource(R.drawable.q3_y);
                }
                break;
                default:
                    break;
            }
        }
    };
    public WriteReviewPhotoRecyclerAdapter.OnPhotoDeleteListener mOnPhotoDeleteListener = new WriteReviewPhotoRecyclerAdapter.OnPhotoDeleteListener() {
        @Override
        public void onPhotoDelete(int position) {
            // A position at or past the item count is an add tile and is ignored, as is a call
            // made before the list or adapter exists.
            if (position >= mImageCount || mImageList == null || mWriteReviewPhotoRecyclerAdapter == null) {
                return;
            }
            // Any background task keyed by this item's video path is cancelled before the item is
            // dropped.
            ThreadPoolManager.newInstance().cancelTask(mImageList.get(position).mVideoPath);
            if (mImageList.get(position).isVideo()) {
                // The video count must drop before the tiles are worked out. With a video present
                // outside post mode only one add tile shows; otherwise two show.
                mVideoCount--;
            }
            if (!((mVideoCount < 1) || isPost)) {
                mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
            } else {
                mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(2);
            }

            if (mVideoCount > 0) {
                mSyncToLayout.setVisibility(View.GONE);
            } else {
                mSyncToLayout.setVisibility(View.VISIBLE);
            }

            // Removal comes after the checks above, which read the item at this position.
            mImageList.remove(position);
            mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
            mImageCount = mImageList.size();
            updateSubmitButton();
        }
    };
    public WriteReviewPhotoRecyclerAdapter.OnItemClickListener mOnItemClickListener = new WriteReviewPhotoRecyclerAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(int position) {
            // Positions past the last item are the add tiles: mImageCount is the photo tile and
            // mImageCount + 1 is the video tile.
            if (position >= mImageCount) {
                boolean isVideoRequested = position == (mImageCount + 1);
                int imageCountRequest;
                final Intent intent = new Intent(WriteReviewActivity.this, PhotoVideoPickerActivity.class);
                intent.putExtra("source", WriteReviewActivity.this.getClass().getName());
                intent.putExtra("is_post", isPost);
                // Asks the picker for only the remaining room. With 3 items, 9 - 3 = 6 more photos
                // are allowed. A review allows 1 - mVideoCount videos, which is 0 once a video
                // exists.
                if (isPost) {
                    imageCountRequest = 9 - mImageCount;
                } else if (isVideoRequested) {
                    imageCountRequest = 1 - mVideoCount;
                } else {
                    imageCountRequest = 9 - mImageCount;
                }
                intent.putExtra("bundle_extra_max_count", imageCountRequest);
                // Type 2 asks the picker for videos, type 1 for photos.
                intent.putExtra("bundle_extra_key_type", isVideoRequested ? 2 : 1);
                startActivityForResult(intent, ACTIVIRT_CODE_FROME_PHOTO);
            } else {
                // The preview opens without a result request; its edits come back through the
                // "is_preview" EventBus message.
                Intent intent = new Intent(WriteReviewActivity.this, ImageReviewPreviewActivity.class);
                intent.putParcelableArrayListExtra("product_photo_list", mImageList);
                intent.putExtra("product_photo_list_index", position);
                intent.putExtra("is_post", isPost);
                startActivity(intent);
            }

        }
    };
    public WriteReviewPhotoRecyclerAdapter.OnItemLongClickListener mOnItemLongClickListener = new WriteReviewPhotoRecyclerAdapter.OnItemLongClickListener() {
        @Override
        public void onItemLongClick(WriteReviewPhotoRecyclerAdapter.ViewHolder holder) {
            // A long press starts a drag handled by WriteReviewPhotoTouchCallback, which was given
            // the same list and can reorder it.
            if (mItemTouchHelper != null) {
                mItemTouchHelper.startDrag(holder);
            }
        }
    };

    /**
     * update submit button when input text
     */
    private void updateSubmitButton() {
        // Unlike the watchers, this sets both the enabled look and clickability. It also blocks
        // submit while the adapter reports any unavailable videos, and it does not look at the
        // name.
        boolean ok;
        int totalWordCount = mReviewEditView.getText().toString().length();
        ok = totalWordCount >= MIN_REVIEW_CHARS;
        if (mWriteReviewPhotoRecyclerAdapter != null) {
            ok = ok && (mWriteReviewPhotoRecyclerAdapter.getUnavailableVideoCount() == 0);
        }
        mSubmitBtn.setEnabled(ok);
        mSubmitBtn.setClickable(ok);
    }

    /**
     * Construct image data from user review
     */
    private void constructImageData() {
        // Does nothing when the review or its image array is missing or empty.
        if (mUserReview == null || mUserReview.review_imgs == null || mUserReview.review_imgs.length <= 0) {
            return;
        }
        for (int i = 0; i < mUserReview.review_imgs.length; i++) {
            // Each server image becomes an item marked not new, so submit reuses its id instead of
            // uploading it, unless it was rotated.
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
                // Outside post mode a video leaves a single add tile.
                if (!isPost) {
                    mWriteReviewPhotoRecyclerAdapter.setFixedItemCount(1);
                }
            }
        }


        // The share row is shown only while the list holds no video.
        if (mVideoCount > 0) {
            mSyncToLayout.setVisibility(View.GONE);
        } else {
            mSyncToLayout.setVisibility(View.VISIBLE);
        }
        mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
    }

    /******************
     * Override function * *******************
     */

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_review);
        // Registering here and unregistering in onDestroy limits EventBus messages to this
        // activity's lifetime.
        EventBus.getDefault().register(this);
        mInflater = LayoutInflater.from(this);
        mCallbackManager = CallbackManager.Factory.create();

        findViewById(R.id.backBtn).setOnClickListener(mBackClickListener);
        mSyncToLayout = (LinearLayout) findViewById(R.id.write_review_sync_to_layout);
        mSyncToContentLayout = (LinearLayout) findViewById(R.id.write_review_sync_to_content_layout);
        // init views
        mDummyImage = (ImageView) findViewById(R.id.dummy_image);
        Intent data = getIntent();
        // Saved state takes precedence over the intent, so a recreated screen keeps the review it
        // was showing.
        if (savedInstanceState != null) {
            mUserReview = savedInstanceState.getParcelable(USRE_REVIEW);
            mImageCount = savedInstanceState.getInt(IMAGE_COUNT, 0);
            mOrderId = savedInstanceState.getString(ORDER_ID);
            mPackageId = savedInstanceState.getString(PACKAGE_ID);
        } else if (data != null) {
            mUserReview = data.getParcelableExtra(USRE_REVIEW);
            mImageCount = data.getIntExtra(IMAGE_COUNT, 0);
            mOrderId = data.getStringExtra(ORDER_ID);
            mPackageId = data.getStringExtra(PACKAGE_ID);
        }
        mImageLoader = new GlideImageLoader(this, R.drawable.cateloading);
        mImageList = new ArrayList<>();
        // know pid and review id
        mPId = mUserReview.pid;
        mReviewId = mUserReview.reviewId;
        if (TextUtils.isEmpty(mPId) || ("0".equals(mPId))) {
            isPost = true;
        }

        mTitleView = (TextView) findViewById(R.id.title_text);
        // init show views
        mRatingBar = (LitbRatingBar) findViewById(R.id.ratingbar_new);
        mRatingBar.setOnRatingChangeListener(mOnRatingBarChangeListener);
        // A rating of zero leaves the bar's own default. In post mode the star count is set to 5
        // and the rating row is hidden.
        if (mUserReview.reviewRating > 0) {
            mRatingBar.setStar(mUserReview.reviewRating);
        }
        mNameEditView = (EditText) findViewById(R.id.nameEdit);
        mNameEditView.addTextChangedListener(mNameEditWatcher);
        mReviewEditView = (EditText) findViewById(R.id.reviewEdit);
        mReviewEditView.addTextChangedListener(mReviewEditWatcher);
        mReviewPromptView = (TextView) findViewById(R.id.reviewPrompt);
        mSubmitBtn = (TextView) findViewById(R.id.submit_btn_bottom);
        mSubmitBtn.setOnClickListener(mOnClickListener);
        mPackageReviewBottom = (ViewStub) findViewById(R.id.stub_package_review);
        if (!isPost) {
            ImageView productIcon = (ImageView) findViewById(R.id.productIcon);
            mImageLoader.loadImage(mUserReview.productImgUrl, productIcon);
        } else {
            findViewById(R.id.rating_layout).setVisibility(View.GONE);
            if (mUserReview.reviewRating == 0.0f) {
                mRatingBar.setStar(5);
            }
            mTitleView.setText(getResources().getString(R.string.WriteaPost));
            mSubmitBtn.setText(getResources().getString(R.string.Post));
        }
        mStatuslog = (TextView) findViewById(R.id.status_log);
        // update name
        String name = mUserReview.customerName;
        if ((name == null) || name.trim().equals("")) {
            name = FileUtil.loadString("pref_nickname_or_defaultname");
        }
        if (TextUtils.isEmpty(name) || name.trim().equals("")) {
            String email = FileUtil.loadString(this,
                    "pref_email");
            name = email.split("@")[0];
        }
        mNameEditView.setText(name);

        // update review text
        if (TextUtils.isEmpty(mUserReview.reviewText)) {
            mIsReviewOk = false;
            mSubmitBtn.setEnabled(false);
            mSubmitBtn.setClickable(false);
            mReviewPromptView.setText("0/" + MAX_REVIEW_CHARS);
        } else {
            mIsReviewOk = true;
            mSubmitBtn.setEnabled(true);
            mSubmitBtn.setClickable(true);
            mReviewEditView.setText(mUserReview.reviewText);
        }

        // The package section is fetched only when both an order id and a package id are present;
        // its reply arrives as TYPE_NAMESPACE_INFO_GET.
        if (!TextUtils.isEmpty(mOrderId) && !TextUtils.isEmpty(mPackageId)) {
            new NameSpaceGetInfoRequest(this).get();
        }


        mLoadingInfoView = (LoadingInfoView) findViewById(R.id.loadingInfoView);
        mRvPhoto = (RecyclerView) findViewById(R.id.ahgv_write_review_imgs);
        // The adapter, the touch callback and this activity all share mImageList, so each change
        // here is followed by notifyDataSetChanged.
        mWriteReviewPhotoRecyclerAdapter = new WriteReviewPhotoRecyclerAdapter(this, mImageList, isPost);
        mRvPhoto.setLayoutManager(new GridLayoutManager(this, 4));
        mRvPhoto.setAdapter(mWriteReviewPhotoRecyclerAdapter);
        mRvPhoto.addItemDecoration(new WriteReviewPhotoSpacesItemDecoration(4, false));
        mWriteReviewPhotoRecyclerAdapter.setOnItemClickListener(mOnItemClickListener);
        mWriteReviewPhotoRecyclerAdapter.setOnPhotoDeleteListener(mOnPhotoDeleteListener);
        mItemTouchHelper = new ItemTouchHelper(new WriteReviewPhotoTouchCallback(mWriteReviewPhotoRecyclerAdapter, mImageList, isPost));
        mItemTouchHelper.attachToRecyclerView(mRvPhoto);
        mWriteReviewPhotoRecyclerAdapter.setOnItemLongClickListener(mOnItemLongClickListener);

        // Must run after the adapter exists, because it adds server images to the shared list and
        // sets the adapter's tile count.
        constructImageData();

        initAvailableShareIconList();
        showAvailableShareIconList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Cancels every task in the shared pool, including video uploads started from this screen.
        ThreadPoolManager.newInstance().cancelAll();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The review, the item count and the order and package ids are saved here.
        if (outState != null) {
            // mImageList itself is not stored; after recreation onCreate rebuilds it from the
            // review's server images only.
            outState.putParcelable(USRE_REVIEW, mUserReview);
            outState.putInt(IMAGE_COUNT, mImageCount);
            outState.putString(ORDER_ID, mOrderId);
            outState.putString(PACKAGE_ID, mPackageId);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onSuccess(RequestType type, Object t) {
        switch (type) {
            case TYPE_NAMESPACE_INFO_GET:
                // The info text is HTML that fills the package section.
                initPackageReviewLayout(t.toString());
                break;
            case TYPE_ITEM_REVIEW_SUBMIT:
                // The reply may carry reward points as an Integer.
                if (t instanceof Integer) {
                    points = (Integer) t;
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
            // Every reply of this type lands here. Replies before the last one only store their
            // ids and return, so only the final reply builds the submit. With both new and rotated
            // images MAX_UPLOAD_TIMES is 2, so the first reply just stores its ids.
            case TYPE_OCTET_STREAM_UPLOAD:
                //图片更新服务器反馈
                mCurrentUploadTime++;
                //当反馈次数小于服务器更新图片张数时，保存服务器的反馈图片id
                if (mCurrentUploadTime < MAX_UPLOAD_TIMES) {
                    if (t != null && t instanceof HashMap<?, ?>) {
                        HashMap<String, String> map = (HashMap<String, String>) t;
                        // A map with a "rotate" key carries rotated-image ids; any other map's
                        // "new" value is taken as the new-image ids.
                        if (map.containsKey("rotate")) {
                            mRotateImageIds = map.get("rotate");
                        } else {
                            mNewImageIds = map.get("new");
                        }
                    }
                    return;
                }
                if (t != null && t instanceof HashMap<?, ?>) {
                    HashMap<String, String> map = (HashMap<String, String>) t;
                    if (map.containsKey("rotate")) {
                        mRotateImageIds = map.get("rotate");
                    } else {
                        mNewImageIds = map.get("new");
                    }
                }
                //反馈后重置计数器
                mCurrentUploadTime = 0;
                // When neither request returned ids, the review goes out without images.
                if (TextUtils.isEmpty(mNewImageIds) && TextUtils.isEmpty(mRotateImageIds)) {
                    sendRequestWithoutImage();
                    return;
                } else {
                    if (TextUtils.isEmpty(mFirstUploadImageUrl)) {
                        // The share image falls back to the raw new-id string, or the rotated one,
                        // when no URL was set earlier.
                        mFirstUploadImageUrl = mNewImageIds.length() > 0 ? mNewImageIds : mRotateImageIds;
                    }
                    int ind_new = 0, ind_rotate = 0;
                    // Ids arrive "|"-joined, e.g. "a|b", and are used in list order: the n-th new
                    // photo takes the n-th new id and the n-th rotated item takes the n-th rotated
                    // id. Items with no matching id are left out of the JSON.
                    String[] mNewImageIdsArray = mNewImageIds.split("\\|");
                    String[] mRotateImageIdsArray = mRotateImageIds.split("\\|");
                    JSONArray jArray;
                    String image_json = "";
                    try {
                        jArray = new JSONArray();
                        for (int i = 0; i < mImageList.size(); i++) {
                            JSONObject reviewImage = new JSONObject();
                            ImageReviewItem image = mImageList.get(i);
                            if (image == null) {
                                showFailed();
                                return;
                            }
                            if (image.mIsNew && !image.isVideo()) {
                                if (ind_new < mNewImageIdsArray.length) {
                                    reviewImage.put("link", image.product_id);
                                    reviewImage.put("image", mNewImageIdsArray[ind_new]);
                                    jArray.put(i, reviewImage);
                                    ind_new++;
                                }
                            } else if (image.mRotatedDegree % 360 != 0) {
                                if (ind_rotate < mRotateImageIdsArray.length) {
                                    reviewImage.put("image", mRotateImageIdsArray[ind_rotate]);
                                    reviewImage.put("link", image.product_id);
                                    jArray.put(i, reviewImage);
                                    ind_rotate++;
                                }
                            } else {
                                // Unchanged items reuse their URL; a non-video item without one
                                // stops the submit with the generic error.
                                if (AppUtil.isEmptyString(image.mImageUrl) && !image.isVideo()) {
                                    showFailed();
                                    return;
                                }
                                if (image.isVideo() && image.mUploadStatus == 4) {
                                    // videos with upload status 4 are skipped
                                } else {
                                    reviewImage.put("image", image.mImageUrl);
                                    reviewImage.put("link", image.product_id);
                                    jArray.put(i, reviewImage);
                                }
                            }
                        }
                        if (jArray.length() > 0) {
                            image_json = jArray.toString();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    if (TextUtils.isEmpty(image_json)) {
                        sendRequestWithoutImage();
                    } else {
                        int size = mImageList.size();
                        StringBuilder sb_width = new StringBuilder();
                        StringBuilder sb_height = new StringBuilder();
                        // Every item in the list adds a width and height here, "|"-joined in list
                        // order.
                        for (int i = 0; i < size; i++) {
                            ImageReviewItem imageItem = mImageList.get(i);
                            if (i == size - 1) {
                                sb_width.append(imageItem.mImageWidth);
                                sb_height.append(imageItem.mImageHeight);
                            } else {
                                sb_width.append(imageItem.mImageWidth).append("|");
                                sb_height.append(imageItem.mImageHeight).append("|");
                            }
                        }
                        new ItemReviewSubmitRequest(this).get(mPId, mReviewId, mNameEditView.getText().toString(),
                                (int) mRatingBar.getStar(), mReviewEditView.getText().toString(),
                                image_json, null, true
                                , sb_width.toString(),
                                sb_height.toString(), mOrderId, mPackageId);
                        sendPackageReview();
                    }
                }
                break;
            case TYPE_ITEM_PACKAGE_REVIEW_SUBMIT:
                // The flag is set before the reply is checked. A "FAIL" string reply clears both
                // flags and shows the error instead.
                packageReviewSubmitSuccess = true;
                boolean flag = !TextUtils.equals("FAIL", (String) t);
                if (reviewSubmitSuccess && flag) {
                    submitSuccess();
                } else {
                    if (!flag) {
                        mLoadingInfoView.hide();
                        showFailed();
                        packageReviewSubmitSuccess = false;
                        reviewSubmitSuccess = false;
                    }
                }
                break;
        }
    }

    /**
     * Runs for each BusEvent posted to the default bus; only events with a non-empty content
     * string are handled.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event == null) {
            return;
        }
        String eventContent = event.getEventContent();
        Object eventDataMap = event.getDataMap();
        Object eventData = event.getData();
        if (TextUtils.isEmpty(eventContent)) {
            return;
        }

        switch (eventContent) {
            case "busevent_msg_review_photo_done": {
                if (eventDataMap != null && eventDataMap instanceof HashMap<?, ?>) {
                    HashMap<String, Object> map = (HashMap<String, Object>) eventDataMap;
                    // Newly picked items are flagged new so that submit uploads them. A single
                    // video goes to the front of the list; anything else is appended.
                    if (map.containsKey("is_create")) {
                        // new create
                        ArrayList<ImageReviewItem> array = (ArrayList<ImageReviewItem>) map.get("is_create");
                        if (array != null) {
                            for (ImageReviewItem item : array) {
                                item.mIsNew = true;
                                if (item.isVideo()) {
                                    mVideoCount++;
                                }
                            }
                            if (array.size() == 1 && array.get(0).isVideo()) {
                                mImageList.addAll(0, array);
                            } else {
                                mImageList.addAll(array);
                            }
                            mImageCount = mImageList.size();
                            // Same tile rule as on delete: one add tile when a video is present
                            // outside post mode, otherwise two.
                            if (!((mVideoCount < 1) || isPost)) {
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
                        // from the preview
                        ArrayList<ImageReviewItem> array = (ArrayList<ImageReviewItem>) map.get("is_preview");
                        if (array != null) {
                            // must clear first
                            mImageList.clear();

                            mImageList.addAll(array);
                            mImageCount = mImageList.size();
                            mVideoCount = 0;
                            for (ImageReviewItem item : mImageList) {
                                if (item.isVideo()) {
                                    mVideoCount++;
                                }
                            }
                            if (!((mVideoCount < 1) || isPost)) {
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
                    updateSubmitButton();
                }
                break;
            }
            case "busevent_msg_review_video_local_path": {
                if (eventData != null && eventData instanceof String) {
                    String path = (String) eventData;
                    // A locally recorded video is added as a non-new item holding its file path;
                    // it goes first in a review and last in a post.
                    ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                    item.mIsNew = false;
                    item.mVideoPath = path;
                    if (!isPost) {
                        mImageList.add(0, item);
                    } else {
                        mImageList.add(item);
                    }

                    mImageCount++;

                    mVideoCount++;
                    if (!((mVideoCount < 1) || isPost)) {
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
            }
            case "busevent_msg_review_video_youtube_id": {
                if (eventData != null && eventData instanceof String) {
                    String id = (String) eventData;
                    // A video known by its YouTube id is added the same way, with the id as its
                    // link; the submit button is not refreshed in this branch.
                    ImageReviewItem item = new ImageReviewItem(getCacheDir().toString());
                    item.mIsNew = false;
                    item.mVideoLink = id;
                    if (!isPost) {
                        mImageList.add(0, item);
                    } else {
                        mImageList.add(item);
                    }

                    mImageCount++;

                    mVideoCount++;
                    if (!((mVideoCount < 1) || isPost)) {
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
            }
            case "busevent_msg_youtube_signin_finished": {
                if (mWriteReviewPhotoRecyclerAdapter != null) {
                    // After sign-in finishes, the adapter is asked to reUploadFailedVideos.
                    mWriteReviewPhotoRecyclerAdapter.reUploadFailedVideos();
                }
                break;
            }
            case "busevent_msg_review_refresh_submit": {
                updateSubmitButton();
            }
        }
    }

    @Override
    public void onFailure(RequestType type, Object result) {
        // dismiss progress bar
        mLoadingInfoView.hide();
        if (result instanceof String) {
            showFailed((String) result);
        } else {
            showFailed();
        }
        packageReviewSubmitSuccess = false;
        reviewSubmitSuccess = false;
    }

    private void submitError() {
        // Shows the generic error as a toast instead of in the status line.
        mLoadingInfoView.hide();
        ToastUtil.showMessage(this
                , WriteReviewActivity.this
                        .getString(R.string.errormsg));
    }

    private void submitSuccess() {
        mLoadingInfoView.hide();
        mStatuslog.setText(getResources().getString(R.string.Success));
        // Shares start at once and run in the background; each reads mReviewText, mItemLink and
        // mFirstUploadImageUrl as set during submit.
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            SyncShareItem share = mAvailableShareItemList.get(i);
            if ("Facebook".equals(share.name) && share.selected) {
                share2FBInBackground();
            }
            if ("VK".equals(share.name) && share.selected) {
                share2VKInBackground();
            }
        }
        // After one second the status line hides and any points are announced. The local
        // ACTION_REFRESH_USER_REVIEW broadcast then carries the rating and pid, the same values
        // are returned as the activity result, and the screen finishes.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
                if (points > 0) {
                    LitbPointsToast.makeText(WriteReviewActivity.this, "+" + points + " " + WriteReviewActivity.this.getString(R.string.points).toLowerCase(), Toast.LENGTH_SHORT).show();
                }
                int rating = (int) mRatingBar.getStar();
                //send broadcast to tell myreview refresh product
                Intent intent = new Intent();
                intent.setAction("ACTION_REFRESH_USER_REVIEW");
                intent.putExtra("Rating", rating);
                intent.putExtra("pid", mPId);
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                BoxApplication.getLocalBroadcastManager().sendBroadcast(
                        intent);

                Intent resultIntent = new Intent();
                resultIntent.putExtra("Rating", rating);
                resultIntent.putExtra("pid", mPId);

                setResult(Activity.RESULT_OK, resultIntent);
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        }, 1000);
    }


    private void sendRequestWithoutImage() {
        new ItemReviewSubmitRequest(this).get(mPId, mReviewId, mNameEditView.getText().toString(),
                (int) mRatingBar.getStar(), mReviewEditView.getText().toString(),
                true, mOrderId, mPackageId);
        sendPackageReview();
    }

    /**
     * 传递品牌正装评论
     */
    private void sendPackageReview() {
        // Resets the item-review flag for this round; the TYPE_ITEM_REVIEW_SUBMIT reply sets it
        // again.
        reviewSubmitSuccess = false;
        // Without the inflated section and both ids, no package request is sent and
        // hasPackageReview keeps its value.
        if (mPackageReviewLayout == null || TextUtils.isEmpty(mOrderId) || TextUtils.isEmpty(mPackageId)) {
            return;
        }
        int ratingOD = 0;
        int ratingCS = 0;
        int ratingOE = 0;
        int ratingR = 0;
        ratingOD = (int) mRatingBarOD.getStar();
        ratingCS = (int) mRatingBarCS.getStar();
        ratingOE = (int) mRatingBarOE.getStar();
        ratingR = (int) mRatingBarR.getStar();
        String fees = "";
        // Fee answer code: 1 for yes, 2 for no, and 0 for yes with no valid amount entered.
        int anyFixIssue = hasFees ? 1 : 2;
        String feesInput = mCurrencyInput.getText().toString();
        double feesValue = 0;
        if (!TextUtils.isEmpty(feesInput) && AppUtil.isNumric(feesInput)) {
            feesValue = Double.parseDouble(feesInput);
            // "\\t" in Java source is a backslash followed by t, not a tab character. An amount of
            // 12.5 in USD therefore becomes USD\t12.5, with those two characters in the middle.
            fees = mCurrencyCode + "\\t" + feesInput;
        } else {
            fees = mCurrencyCode + "\\t0";
            feesValue = 0;
            if (hasFees) {
                anyFixIssue = 0;
            }
        }

        // Sent when any rating is above zero, when yes comes with a positive amount, or when the
        // answer is no. All ratings at zero with yes and no amount skips it.
        if (ratingOD > 0 || ratingCS > 0 || ratingOE > 0 || ratingR > 0 || (hasFees && feesValue > 0) || !hasFees) {
            hasPackageReview = true;
            packageReviewSubmitSuccess = false;
            new ItemPackageReviewSubmitRequest(this)
                    .post(mPackageId, mOrderId, fees, ratingOD, ratingCS, ratingOE, ratingR, anyFixIssue);
            // The same values go to a second request built with null rather than this activity.
            new TicketCreateFfServeyRequest(null).post(mPackageId, mOrderId, fees, ratingOD, ratingCS, ratingOE, ratingR, anyFixIssue);
        }
    }

    //初始化品牌正装评论界面
    public void initPackageReviewLayout(String data) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        // A ViewStub can inflate only once, so later calls reuse the view already built.
        if (mPackageReviewLayout != null) {
            mPackageReviewLayout.setVisibility(View.VISIBLE);
        } else {
            mPackageReviewLayout = mPackageReviewBottom.inflate();
            mPackageReviewLayout.setVisibility(View.VISIBLE);
        }

        mPurchaseDetail = (TextView) mPackageReviewLayout.findViewById(R.id.review_purchase_body);
        // Server <span> tags become <font> tags in the littlered color so that Html.fromHtml can
        // color them.
        String temp = data.replace("<span>", "<font color ='" + getColorString(getResources().getColor(R.color.littlered)) + "'>")
                .replace("</span>", "</font>");
        mPurchaseDetail.setText(Html.fromHtml(temp));
        mRatingBarOD = (LitbRatingBar) mPackageReviewLayout.findViewById(R.id.ratingbar_order_delivery);
        mRatingBarCS = (LitbRatingBar) mPackageReviewLayout.findViewById(R.id.ratingbar_communication_service);
        mRatingBarOE = (LitbRatingBar) mPackageReviewLayout.findViewById(R.id.ratingbar_overall_experience);
        mRatingBarR = (LitbRatingBar) mPackageReviewLayout.findViewById(R.id.ratingbar_recommendation);

        mYesRl = (RelativeLayout) mPackageReviewLayout.findViewById(R.id.yes_rl);
        mNoRl = (RelativeLayout) mPackageReviewLayout.findViewById(R.id.no_rl);
        mYesIc = (ImageView) mPackageReviewLayout.findViewById(R.id.yes_ic);
        mNoIc = (ImageView) mPackageReviewLayout.findViewById(R.id.no_ic);
        mCurrencyText = (TextView) mPackageReviewLayout.findViewById(R.id.currency_text);
        mCurrencyInput = (EditText) mPackageReviewLayout.findViewById(R.id.currency_input);
        mCurrencyCode = FileUtil.loadString("pref_currency");
        String currencySymbol = AppConfigUtil.getInstance().getSymbold(mCurrencyCode);
        Drawable nav_up = getResources().getDrawable(R.drawable.pkgreview_arrow_down);
        // 这一步必须要做,否则不会显示.
        nav_up.setBounds(0, 0, nav_up.getMinimumWidth(), nav_up.getMinimumHeight());
        if (TextUtils.equals("ar", FileUtil.loadString("pref_language"))) {
            mCurrencyText.setCompoundDrawables(nav_up, null, null, null); // 设置左图标
        } else {
            mCurrencyText.setCompoundDrawables(null, null, nav_up, null);
        }
        // With a known symbol the label reads like "$ USD"; otherwise it shows just the code.
        if (!TextUtils.isEmpty(currencySymbol)) {
            mCurrencyText.setText(currencySymbol + " " + mCurrencyCode);
        } else {
            mCurrencyText.setText(mCurrencyCode);
        }

        mYesRl.setOnClickListener(mOnClickListener);
        mNoRl.setOnClickListener(mOnClickListener);
        mCurrencyText.setOnClickListener(mOnClickListener);
    }

    /**
     * 颜色转换
     */
    public String getColorString(int color) {
        // Turns an ARGB int into an HTML color by dropping the alpha digits: 0xFFE53935 gives
        // "#ffe53935", and removing index 1 twice leaves "#e53935".
        StringBuilder sb = new StringBuilder("#" + Integer.toHexString(color));
        sb.deleteCharAt(1);
        sb.deleteCharAt(1);
        return sb.toString();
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

    private void showFailed(String msg) {
        // Error text shows for two seconds, while the processing text from showProcessing stays
        // until something replaces it.
        mStatuslog.setVisibility(View.VISIBLE);
        mStatuslog.setText(msg);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mStatuslog.setVisibility(View.GONE);
            }
        }, 2000);
    }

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

    private void showProcessing() {
        mStatuslog.setText(getResources().getString(R.string.orderTypeProcessing));
        mStatuslog.setVisibility(View.VISIBLE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled per request code; the VK auth check below runs for
        // every result.
        if (resultCode == Activity.RESULT_OK) {
            if (ACTIVIRT_CODE_FROME_PHOTO == requestCode) {
                Uri result = data.getData();
                if ((result != null) && (!result.toString().equals(""))) {
                    // A picked photo becomes a new item from its real file path. It is appended
                    // and counted, but the tile count and submit button are not refreshed here.
                    String path = FilePathUtil.getRealFilePath(this, result);
                    ImageReviewItem item = new ImageReviewItem(getCacheDir().toString(), path);
                    item.mIsNew = true;
                    mImageList.add(item);
                    mImageCount++;
                    mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (RESULT_FOR_IMAGE_INDEX == requestCode) {
                // from bigimg page
                if (data != null) {
                    mImageList.clear();
                    mImageList = data.getParcelableArrayListExtra("product_photo_list");
                    mImageCount = mImageList.size();
                    mWriteReviewPhotoRecyclerAdapter.notifyDataSetChanged();
                }
            } else if (RESULT_FOR_FB_LOGIN == requestCode) {
                // Forwards the login result so that the FacebookCallback registered in
                // loginWithPublishPermission fires.
                mCallbackManager.onActivityResult(requestCode, resultCode, data);
            } else if (3 == requestCode && data != null) {
                // Currency picker result: updates the code and label, and falls back to the
                // currency text when there is no symbol.
                Currency currency = (Currency) data.getSerializableExtra("intent_data_currency");
                if (currency != null && mCurrencyText != null) {
                    mCurrencyCode = currency.currency_code;
                    if (!TextUtils.isEmpty(currency.currency_text) && !TextUtils.isEmpty(currency.currency_symbol)) {
                        mCurrencyText.setText(currency.currency_symbol + " " + currency.currency_code);
                    } else if (!TextUtils.isEmpty(currency.currency_text)) {
                        mCurrencyText.setText(currency.currency_text);
                    }
                }
            }
        }
        // VKSdk.onActivityResult returns false when the result was not a VK login. On successful
        // auth the VK share entry turns active and selected.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                // User passed Authorization
                for (int i = 0; i < mAvailableShareItemList.size(); i++) {
                    SyncShareItem share = mAvailableShareItemList.get(i);
                    if ("VK".equals(share.name)) {
                        share.icon.setImageDrawable(share.drawableActive);
                        share.selected = true;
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
    }

    // 返回的view为一个长X宽长度目的正方形，相当于是从原视图中剪切了一张正方形的新视图
    public Bitmap getViewImage(Bitmap bitmap) {
        // Center square crop. For 400x300 the side is 300 and the x offset is (400-300)/2 = 50;
        // for a portrait bitmap the offset moves to y.
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int small = width > height ? height : width;
        return Bitmap.createBitmap(bitmap, width > height ? (width - height) / 2 : 0, width > height ? 0 : (height - width) / 2, small, small, null, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The share views use their drawable resource id as view id, set in
            // showAvailableShareIconList, and carry their SyncShareItem as tag.
            case R.drawable.synct_to_fb_active: {
                SyncShareItem fb = (SyncShareItem) v.getTag();
                if (fb != null) {
                    ImageView iconView = (ImageView) v.findViewById(R.id.litb_share_icon_view);
                    if (!fb.selected) {
                        // Selecting Facebook needs publish permission. Without it a login starts,
                        // and the entry is selected only if that login succeeds. Deselecting needs
                        // no check.
                        if (hasFBPublishPermission()) {
                            // set unselected to selected and set selected image;
                            fb.selected = !fb.selected;
                            iconView.setImageDrawable(fb.drawableActive);
                        } else {
                            loginWithPublishPermission(WriteReviewActivity.this, new FacebookCallback<LoginResult>() {
                                @Override
                                public void onSuccess(LoginResult loginResult) {
                                    // Saves the new token's string form to preferences before
                                    // selecting the entry.
                                    FileUtil.saveString("pref_facebook_token", loginResult.getAccessToken().toString());
                                    fb.selected = !fb.selected;
                                    iconView.setImageDrawable(fb.drawableActive);
                                }

                                @Override
                                public void onCancel() {
                                    Toast.makeText(WriteReviewActivity.this, R.string.facebookAuthError, Toast.LENGTH_LONG).show();
                                }

                                @Override
                                public void onError(FacebookException e) {
                                    Toast.makeText(WriteReviewActivity.this, R.string.facebookAuthError, Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    } else {
                        fb.selected = !fb.selected;
                        iconView.setImageDrawable(fb.drawableNormal);
                    }
                }
                break;
            }
            case R.drawable.synct_to_vk_active: {
                SyncShareItem vk = (SyncShareItem) v.getTag();
                if (vk != null) {
                    ImageView iconView = (ImageView) v.findViewById(R.id.litb_share_icon_view);
                    if (!vk.selected) {
                        // When VK is not logged in, this only starts a login; the entry is
                        // selected later by the VKSdk callback in onActivityResult.
                        if (VKSdk.isLoggedIn()) {
                            vk.selected = !vk.selected;
                            iconView.setImageDrawable(vk.drawableActive);
                        } else {
                            VKSdk.login(this, sMyScope);
                        }
                    } else {
                        vk.selected = !vk.selected;
                        iconView.setImageDrawable(vk.drawableNormal);
                    }
                }
                break;
            }
            default:
                break;
        }
    }

    public boolean hasFBPublishPermission() {
        AccessToken token = AccessToken.getCurrentAccessToken();
        // True only when a current token exists and lists "publish_actions".
        return token != null && token.getPermissions().contains("publish_actions");
    }

    public void initAvailableShareIconList() {
        Drawable activeFB = null;
        Drawable normalFB = null;
        // From Lollipop on, the two-argument getDrawable with a null theme is used; the
        // single-argument form is used before that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activeFB = getResources().getDrawable(R.drawable.synct_to_fb_active, null);
            normalFB = getResources().getDrawable(R.drawable.synct_to_fb_normal, null);
        } else {
            activeFB = getResources().getDrawable(R.drawable.synct_to_fb_active);
            normalFB = getResources().getDrawable(R.drawable.synct_to_fb_normal);
        }
        // Each entry stores its active drawable's resource id, which later becomes its view id.
        mAvailableShareItemList.add(new SyncShareItem("Facebook", activeFB, normalFB, false, R.drawable.synct_to_fb_active));

        Drawable activeTW = null;
        Drawable normalTW = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activeTW = getResources().getDrawable(R.drawable.synct_to_tw_active, null);
            normalTW = getResources().getDrawable(R.drawable.synct_to_tw_normal, null);
        } else {
            activeTW = getResources().getDrawable(R.drawable.synct_to_tw_active);
            normalTW = getResources().getDrawable(R.drawable.synct_to_tw_normal);
        }

        Drawable activeVK = null;
        Drawable normalVK = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activeVK = getResources().getDrawable(R.drawable.synct_to_vk_active, null);
            normalVK = getResources().getDrawable(R.drawable.synct_to_vk_normal, null);
        } else {
            activeVK = getResources().getDrawable(R.drawable.synct_to_vk_active);
            normalVK = getResources().getDrawable(R.drawable.synct_to_vk_normal);
        }
        mAvailableShareItemList.add(new SyncShareItem("VK", activeVK, normalVK, false, R.drawable.synct_to_vk_active));
    }

    public void showAvailableShareIconList() {
        for (int i = 0; i < mAvailableShareItemList.size(); i++) {
            SyncShareItem shareWay = mAvailableShareItemList.get(i);
            // Each share icon is inflated, tagged with its entry and wired to onClick. The icon
            // view is stored on the entry so the VK auth callback can swap its image.
            View shareView = mInflater.inflate(R.layout.sync_to_icon_item_layout, null);
            shareView.setId(shareWay.id);
            shareView.setTag(shareWay);
            shareView.setOnClickListener(this);
            shareWay.icon = (ImageView) shareView.findViewById(R.id.litb_share_icon_view);
            shareWay.icon.setImageDrawable(shareWay.drawableNormal);
            mSyncToContentLayout.addView(shareView);
        }
    }

    /**
     * 分享到Facebook
     */
    public void share2FBInBackground() {
        // With no image, a text post with an optional link goes to /me/feed, and only when the
        // review text is non-empty; the response is ignored.
        if (TextUtils.isEmpty(mFirstUploadImageUrl)) {
            if (!TextUtils.isEmpty(mReviewText)) {
                Bundle params = new Bundle();
                params.putString("message", mReviewText);
                if (!TextUtils.isEmpty(mItemLink)) {
                    params.putString("link", mItemLink);
                }
                GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/feed", params, HttpMethod.POST, new GraphRequest.Callback() {
                    @Override
                    public void onCompleted(GraphResponse graphResponse) {
                    }
                });
                request.executeAsync();
            }

        } else {
            // A relative image id gets the review image host from the match interface put in front
            // of it. It is then shared as a photo with a caption.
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
            GraphRequest request = new GraphRequest(AccessToken.getCurrentAccessToken(), "/me/photos", params, HttpMethod.POST, new GraphRequest.Callback() {
                @Override
                public void onCompleted(GraphResponse graphResponse) {
                }
            });
            request.executeAsync();
        }
    }

    /**
     * VK分享
     */
    public void share2VKInBackground() {
        String imageUrl = mFirstUploadImageUrl;
        // A review with no uploaded image falls back to the product picture; a post does not.
        if (!isPost && TextUtils.isEmpty(imageUrl)) {
            imageUrl = mUserReview.productImgUrl;
        }
        if (TextUtils.isEmpty(imageUrl)) {
            //没有图片的分享
            if (!TextUtils.isEmpty(mItemLink)) {
                makeVKPost(null, mReviewText + " " + mItemLink);
            } else {
                makeVKPost(null, mReviewText);
            }
        } else {
            if (!imageUrl.startsWith("http")) {
                imageUrl = MatchInterfaceFactory.getMatchInterface().getReviewImageHost() + imageUrl;
            }
            // The image is loaded through Glide into the hidden dummy view to get a bitmap. A
            // failed load returns false and posts nothing.
            mImageLoader.loadImage(imageUrl, mDummyImage, new RequestListener<Bitmap>() {
                @Override
                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                    if (resource != null) {
                        // Uploads the bitmap as a JPEG wall photo at 0.9 quality, tied to the same
                        // numeric id that makeVKPost uses negated as owner id. The returned photo
                        // is attached to the post.
                        VKRequest request = VKApi.uploadWallPhotoRequest(new VKUploadImage(resource, VKImageParameters.jpgImage(0.9f)), 0L, 60479154);
                        request.executeWithListener(new VKRequest.VKRequestListener() {
                            @Override
                            public void onComplete(VKResponse response) {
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

    public void loginWithPublishPermission(Activity activity, FacebookCallback<LoginResult> loginResultFacebookCallback) {
        // Requests publish permission and registers the callback on mCallbackManager; the outcome
        // arrives through onActivityResult.
        List<String> permissionNeeds = Arrays.asList("publish_actions");

        LoginManager facebookLogin = LoginManager.getInstance();
        facebookLogin.logInWithPublishPermissions(activity, permissionNeeds);
        facebookLogin.registerCallback(mCallbackManager, loginResultFacebookCallback);
    }

    private void showError(VKError error) {
        Toast.makeText(this, error.toString(), Toast.LENGTH_LONG).show();
    }

    private void makeVKPost(VKAttachments attachments, String text) {
        // Posts the text, with the photo attachment when one is given, to the wall of owner id
        // "-60479154".
        VKRequest post = VKApi.wall().post(VKParameters.from(VKApiConst.OWNER_ID, "-60479154",
                VKApiConst.ATTACHMENTS, attachments, VKApiConst.MESSAGE, text));
        post.setModelClass(VKWallPostResult.class);
        post.executeWithListener(new VKRequest.VKRequestListener() {
            @Override
            public void onComplete(VKResponse response) {
                VKWallPostResult post = (VKWallPostResult) response.parsedModel;
                // Logs the post URL built from the fixed id and the returned post_id.
                Log.d("VK", "post url = " + String.format("https://vk.com/wall-%d_%s", 60479154, post.post_id));
            }

            @Override
            public void onError(VKError error) {
                // Shows the API error detail when VK supplies one, else the whole error.
                showError(error.apiError != null ? error.apiError : error);
            }
        });
    }
}
