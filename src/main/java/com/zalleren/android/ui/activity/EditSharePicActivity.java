/*
 * Lets the user arrange selected product images into a collage and then edit and submit a share
 * poster built from them. The boolean intent extra picks the mode: collage mode lays the 2, 3 or 4
 * image URLs into a chosen template of zoomable image views that can be swapped by dragging, while
 * poster mode shows the poster view with its price. Saving a collage draws the collage container
 * into a bitmap on the main thread, turns it into a Uri on a worker thread, and handler message
 * 4097 stores that Uri as the poster cover and switches to poster mode. Submitting does the same
 * with the poster view, and message 4098 posts the updated data on the EventBus and finishes.
 * Every collage change goes through initCollageView, which rebuilds the template strip, the
 * template view and the drop-target rectangles from the shared list, template index and frame
 * flag.
 */
package com.zalleren.android.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.ui.fragment.EditSharePicPopWindow;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.ui.view.ZoomImageView;
import com.zalleren.android.ui.widget.LoadingInfoView;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Started with a parcelable "product_share_data" and a boolean
 * "extra_poster_share_images_collage". onNewIntent reads the same two extras again, so a running
 * instance can be reused with new data.
 */
public class EditSharePicActivity extends SwipeBackBaseActivity {
    private ImageView mBtnBack;
    private TextView mTitleText;
    private TextView mBtnCollage;
    private TextView mSubmitBtn;
    private TextView mEditBtn;
    private LoadingInfoView mLoadingView;
    private RelativeLayout mBottomFooterLayout;
    private EditSharePicPopWindow mEditSharePicPopWindow;
    private ProductSharePosterData mProductSharePosterData;
    private ProductSharePosterView mProductSharePosterView;
    private View mLayoutEditPosterPrice;
    private View mLayoutCollagePosterShareImg;
    private TextView mSaveCollagePosterShareImg;
    private ImageView mIconCollageFrame;
    private TextView mLabelCollageFrame;
    private LinearLayout mLayoutCollageFrameSelection;
    private LinearLayout mLayoutPosterCollageSelectionTemplate;
    private RelativeLayout mLayoutPosterShareCollageImagesContainer;
    private LinearLayout mLayoutCollageImagesDisplay;
    private Context mContext;
    /**
     * True while the collage editor is shown. It is set false when a collage is saved, and
     * onNewIntent replaces it.
     */
    private boolean mCollagePosterShowImages;
    /**
     * Index i of each icon array is template i. The two-image family has 6 templates, the
     * three-image family 7 and the four-image family 8. Each selected array runs parallel to its
     * unselected array, and the template layout name uses i + 1.
     */
    private final int[] mIconPosterCollageTwoImagesUnselectedArray = new int[]{
            R.drawable.icon_poster_collage_two_img_unselected_1,
            R.drawable.icon_poster_collage_two_img_unselected_2,
            R.drawable.icon_poster_collage_two_img_unselected_3,
            R.drawable.icon_poster_collage_two_img_unselected_4,
            R.drawable.icon_poster_collage_two_img_unselected_5,
            R.drawable.icon_poster_collage_two_img_unselected_6};
    private final int[] mIconPosterCollageTwoImagesSelectedArray = new int[]{
            R.drawable.icon_poster_collage_two_img_selected_1,
            R.drawable.icon_poster_collage_two_img_selected_2,
            R.drawable.icon_poster_collage_two_img_selected_3,
            R.drawable.icon_poster_collage_two_img_selected_4,
            R.drawable.icon_poster_collage_two_img_selected_5,
            R.drawable.icon_poster_collage_two_img_selected_6};
    private final int[] mIconPosterCollageThreeImagesUnselectedArray = new int[]{
            R.drawable.icon_poster_collage_three_img_unselected_1,
            R.drawable.icon_poster_collage_three_img_unselected_2,
            R.drawable.icon_poster_collage_three_img_unselected_3,
            R.drawable.icon_poster_collage_three_img_unselected_4,
            R.drawable.icon_poster_collage_three_img_unselected_5,
            R.drawable.icon_poster_collage_three_img_unselected_6,
            R.drawable.icon_poster_collage_three_img_unselected_7};
    private final int[] mIconPosterCollageThreeImagesSelectedArray = new int[]{
            R.drawable.icon_poster_collage_three_img_selected_1,
            R.drawable.icon_poster_collage_three_img_selected_2,
            R.drawable.icon_poster_collage_three_img_selected_3,
            R.drawable.icon_poster_collage_three_img_selected_4,
            R.drawable.icon_poster_collage_three_img_selected_5,
            R.drawable.icon_poster_collage_three_img_selected_6,
            R.drawable.icon_poster_collage_three_img_selected_7};
    private final int[] mIconPosterCollageFourImagesUnselectedArray = new int[]{
            R.drawable.icon_poster_collage_four_img_unselected_1,
            R.drawable.icon_poster_collage_four_img_unselected_2,
            R.drawable.icon_poster_collage_four_img_unselected_3,
            R.drawable.icon_poster_collage_four_img_unselected_4,
            R.drawable.icon_poster_collage_four_img_unselected_5,
            R.drawable.icon_poster_collage_four_img_unselected_6,
            R.drawable.icon_poster_collage_four_img_unselected_7,
            R.drawable.icon_poster_collage_four_img_unselected_8};
    private final int[] mIconPosterCollageFourImagesSelectedArray = new int[]{
            R.drawable.icon_poster_collage_four_img_selected_1,
            R.drawable.icon_poster_collage_four_img_selected_2,
            R.drawable.icon_poster_collage_four_img_selected_3,
            R.drawable.icon_poster_collage_four_img_selected_4,
            R.drawable.icon_poster_collage_four_img_selected_5,
            R.drawable.icon_poster_collage_four_img_selected_6,
            R.drawable.icon_poster_collage_four_img_selected_7,
            R.drawable.icon_poster_collage_four_img_selected_8};
    /**
     * Running counter used while walking a template. Each ZoomImageView met in depth-first child
     * order gets the next list entry. It is reset to 0 before each walk.
     */
    private int mImageUrlIndex = 0;
    /**
     * Written by GetProductCoverUriThread on its worker thread and read on the main thread when
     * message 4097 is handled.
     */
    private Uri mProductCoverUri = null;
    /**
     * Zero-based template index within the current image-count family. It is reset to 0 only when
     * the number of images changes.
     */
    private int mSelectedTemplateIndex = 0;
    private boolean mShowCollageFrame = false;
    /**
     * Local copy of the poster data's selectedImgUrlList, so drag swaps reorder this copy. Its
     * size (2, 3 or 4) picks the template family; any other size leaves the template strip empty.
     */
    private final List<String> mSelectedProductCoverImgList = new ArrayList<>();
    /**
     * Screen rectangles of the current ZoomImageViews, used to find the drop target when a drag is
     * released. They are filled later by posted runnables, after layout.
     */
    private final List<ZoomImageViewCoordinate> mImageViewCoordinateList = new ArrayList<>();

    /**
     * Shared by every button here and also handed to EditSharePicPopWindow, so the popup's clicks
     * arrive in this same switch.
     */
    private final NoDoubleClickListener mOnClickListener = new NoDoubleClickListener() {
        @Override
        public void onNoDoubleClick(View view) {
            int id = view.getId();
            switch (id) {
                case R.id.backBtn:
                    onBackEventListener();
                    break;
                case R.id.btn_collage:
                    // Opens the image selection screen with startEditPriceActivity set true. This
                    // activity is not finished here.
                    Intent intent = new Intent(getBaseContext(), PosterShareImageSelectActivity.class);
                    mProductSharePosterData.startEditPriceActivity = true;
                    intent.putExtra("product_share_data", mProductSharePosterData);
                    startActivity(intent);
                    break;
                case R.id.submit_text:
                    // Back and submit stay disabled while the worker thread runs; handling message
                    // 4098 enables them again.
                    mBtnBack.setEnabled(false);
                    mSubmitBtn.setEnabled(false);
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.showLoading();
                    BusEvent busEvent = new BusEvent("busevent_finish_notification_activity");
                    EventBus.getDefault().post(busEvent);
                    // The poster bitmap is taken here on the main thread; only the conversion to a
                    // Uri runs on the worker thread.
                    Bitmap viewBitmap = mProductSharePosterView.getSharePosterViewBitmap();
                    new GetSharePosterViewUriThread(viewBitmap).start();
                    break;
                case R.id.edit_btn_bottom:
                    showEditPopup();
                    break;
                // This id comes from the popup, because the popup was built with this listener; a
                // tap there only dismisses it.
                case R.id.edit_price_pop_up_space_container:
                    if (mEditSharePicPopWindow != null) {
                        mEditSharePicPopWindow.dismiss();
                    }
                    break;
                case R.id.layout_collage_frame_selection:
                    String collageFrame;
                    // Toggles frame mode. initCollageView then rebuilds the template so that the
                    // template's TextViews are shown or hidden.
                    if (mShowCollageFrame) {
                        mShowCollageFrame = false;
                        mIconCollageFrame.setBackgroundResource(R.drawable.icon_poster_collage_none);
                        collageFrame = getString(R.string.None);
                    } else {
                        mShowCollageFrame = true;
                        mIconCollageFrame.setBackgroundResource(R.drawable.icon_poster_collage_frame);
                        collageFrame = getString(R.string.Frame);
                    }
                    mLabelCollageFrame.setText(collageFrame);
                    initCollageView();
                    break;
                case R.id.save_collage_poster_share_img:
                    // Leaves collage mode. Creating GetProductCoverUriThread draws the collage at
                    // once on this thread, and only the Uri conversion happens after start().
                    mCollagePosterShowImages = false;
                    mBtnBack.setEnabled(false);
                    mSaveCollagePosterShareImg.setEnabled(false);
                    mLoadingView.setVisibility(View.VISIBLE);
                    mLoadingView.showLoading();
                    new GetProductCoverUriThread().start();
                    break;
            }
        }
    };

    // 4097: collage cover image stored, 4098: poster image stored
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 4097:
                    // The cover is replaced only when a Uri was produced; a null Uri leaves the
                    // previous coverUri in place.
                    if (null != mProductCoverUri && null != mProductSharePosterData) {
                        mProductSharePosterData.coverUri = mProductCoverUri;
                    }

                    mBtnBack.setEnabled(true);
                    mSaveCollagePosterShareImg.setEnabled(true);
                    mLoadingView.setVisibility(View.GONE);
                    // Shows the poster mode, which now uses the new cover.
                    displayProductSharePoster();
                    break;
                case 4098:
                    // The data sent here already holds the sharePosterCustomUri that the worker
                    // thread wrote before it sent 4098.
                    BusEvent busEvent = new BusEvent("busevent_msg_update_shareform_dis");
                    busEvent.setData(mProductSharePosterData);
                    EventBus.getDefault().post(busEvent);
                    mBtnBack.setEnabled(true);
                    mSubmitBtn.setEnabled(true);
                    mLoadingView.setVisibility(View.GONE);
                    finish();
                    break;
            }

            // Returning false lets the Handler's own handleMessage run afterwards; it has no
            // override, so nothing more happens.
            return false;
        }
    });

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        EventBus.getDefault().register(this);
        setContentView(R.layout.edit_share_pic_activity);
        setSwipeBackEnable(false);
        mProductSharePosterData = getIntent().getParcelableExtra("product_share_data");
        mCollagePosterShowImages = getIntent().getBooleanExtra("extra_poster_share_images_collage", false);
        initView();
        initListener();
        initPage();
    }

    private void initView() {
        mBtnBack = (ImageView) findViewById(R.id.backBtn);
        mTitleText = (TextView) findViewById(R.id.title_text);
        mBtnCollage = (TextView) findViewById(R.id.btn_collage);
        mSubmitBtn = (TextView) findViewById(R.id.submit_text);
        mEditBtn = (TextView) findViewById(R.id.edit_btn_bottom);
        mLoadingView = (LoadingInfoView) findViewById(R.id.loading_view);
        mBottomFooterLayout = (RelativeLayout) findViewById(R.id.footer);
        // The footer is hidden, but it still serves as the anchor view for showing the edit popup.
        mBottomFooterLayout.setVisibility(android.view.View.GONE);
        mProductSharePosterView = (ProductSharePosterView) findViewById(R.id.main_product_share_poster);
        mLayoutEditPosterPrice = findViewById(R.id.layout_edit_poster_price);
        mLayoutCollagePosterShareImg = findViewById(R.id.layout_collage_poster_share_img);
        mSaveCollagePosterShareImg = (TextView) findViewById(R.id.save_collage_poster_share_img);
        mIconCollageFrame = (ImageView) findViewById(R.id.icon_collage_frame);
        mLabelCollageFrame = (TextView) findViewById(R.id.label_collage_frame);
        mLayoutCollageFrameSelection = (LinearLayout) findViewById(R.id.layout_collage_frame_selection);
        mLayoutPosterCollageSelectionTemplate = (LinearLayout) findViewById(R.id.layout_poster_collage_selection_template);
        mLayoutPosterShareCollageImagesContainer = (RelativeLayout) findViewById(R.id.layout_poster_share_collage_images_container);
    }

    private void initListener() {
        mBtnBack.setOnClickListener(mOnClickListener);
        mBtnCollage.setOnClickListener(mOnClickListener);
        mSubmitBtn.setOnClickListener(mOnClickListener);
        mEditBtn.setOnClickListener(mOnClickListener);
        mSaveCollagePosterShareImg.setOnClickListener(mOnClickListener);
        mLayoutCollageFrameSelection.setOnClickListener(mOnClickListener);
    }

    /**
     * Shared by onCreate and onNewIntent.
     */
    private void initPage() {
        changePosterShareImgCollageStatus();
    }

    /**
     * Holds the inflated wrapper view. That wrapper's position among the strip's children is the
     * template index, so tapping the third icon selects index 2 and the layout ending in "_3".
     */
    public class CollageSelectionTemplateListener implements View.OnClickListener {
        private final View mView;

        public CollageSelectionTemplateListener(View view) {
            this.mView = view;
        }

        @Override
        public void onClick(View view) {
            int index = mLayoutPosterCollageSelectionTemplate.indexOfChild(mView);
            // The upper bound is the family's icon count minus one: 5 for two images, 6 for three,
            // 7 for four.
            int maxTemplateIndex = 5;
            if (mSelectedProductCoverImgList.size() == 3) {
                maxTemplateIndex = 6;
            }
            if (mSelectedProductCoverImgList.size() == 4) {
                maxTemplateIndex = 7;
            }

            // indexOfChild returns -1 for a wrapper that is no longer in the strip, so a tap from
            // a stale listener changes nothing.
            if (index >= 0 && index <= maxTemplateIndex) {
                mSelectedTemplateIndex = index;
                initCollageView();
            }
        }
    }

    private void addSelectionTemplateView(int posterListRes) {
        // Inflated without attaching so that the parent's layout params apply; addView then puts
        // it at the end, which keeps the child order equal to the array order.
        View posterCollageTemplateView = LayoutInflater.from(getBaseContext()).inflate(R.layout.image_collage_template, mLayoutPosterCollageSelectionTemplate, false);
        ImageView collageSelectionTemplate = (ImageView) posterCollageTemplateView.findViewById(R.id.collage_selection_template);
        collageSelectionTemplate.setBackgroundResource(posterListRes);
        mLayoutPosterCollageSelectionTemplate.addView(posterCollageTemplateView);
        collageSelectionTemplate.setOnClickListener(new CollageSelectionTemplateListener(posterCollageTemplateView));
    }

    private void onImagesCollageTemplateSelected(String collageImagesType) {
        // The collage layout is looked up by name from the image count and the 1-based template index
        String collageImagesTypeTemplate = "layout_poster_share_collage_%s_images_%s";
        // For example, type "three" with mSelectedTemplateIndex 1 gives
        // "layout_poster_share_collage_three_images_2".
        String collageImagesTypeTemplateFormatted = String.format(Locale.getDefault(), collageImagesTypeTemplate, collageImagesType, mSelectedTemplateIndex + 1);
        int identifier = getResources().getIdentifier(collageImagesTypeTemplateFormatted, "layout", getPackageName());
        View collageTemplateView = LayoutInflater.from(this).inflate(identifier, mLayoutPosterShareCollageImagesContainer, false);
        // Reassigned on every template change. loadZoomImageViewByUrl walks this view, and
        // GetProductCoverUriThread draws it.
        mLayoutCollageImagesDisplay = collageTemplateView.findViewById(R.id.layout_collage_images_display);
        // The container holds only one template at a time.
        mLayoutPosterShareCollageImagesContainer.removeAllViews();
        mLayoutPosterShareCollageImagesContainer.addView(collageTemplateView);
    }

    /**
     * Runs after every collage change: at page setup, on a frame toggle, on a template tap and on
     * a swap. It redraws the icon strip with the current template highlighted, inflates that
     * template, then binds images to it.
     */
    private void initCollageView() {
        int selectedImgUrlListSize = mSelectedProductCoverImgList.size();
        mLayoutPosterCollageSelectionTemplate.removeAllViews();

        if (selectedImgUrlListSize == 2) {
            for (int i = 0; i < mIconPosterCollageTwoImagesUnselectedArray.length; i++) {
                int posterListRes = mIconPosterCollageTwoImagesUnselectedArray[i];
                // The selected template uses the highlighted icon.
                if (i == mSelectedTemplateIndex) {
                    posterListRes = mIconPosterCollageTwoImagesSelectedArray[i];
                }
                addSelectionTemplateView(posterListRes);
            }
            onImagesCollageTemplateSelected("two");
        } else if (selectedImgUrlListSize == 3) {
            for (int i = 0; i < mIconPosterCollageThreeImagesUnselectedArray.length; i++) {
                int posterListRes = mIconPosterCollageThreeImagesUnselectedArray[i];
                if (i == mSelectedTemplateIndex) {
                    posterListRes = mIconPosterCollageThreeImagesSelectedArray[i];
                }
                addSelectionTemplateView(posterListRes);
            }
            onImagesCollageTemplateSelected("three");
        } else if (selectedImgUrlListSize == 4) {
            for (int i = 0; i < mIconPosterCollageFourImagesUnselectedArray.length; i++) {
                int posterListRes = mIconPosterCollageFourImagesUnselectedArray[i];
                if (i == mSelectedTemplateIndex) {
                    posterListRes = mIconPosterCollageFourImagesSelectedArray[i];
                }
                addSelectionTemplateView(posterListRes);
            }
            onImagesCollageTemplateSelected("four");
        }

        // Reset before the walk so that the first ZoomImageView gets list entry 0 and rectangles
        // from the replaced template are dropped.
        mImageUrlIndex = 0;
        mImageViewCoordinateList.clear();
        loadZoomImageViewByUrl(mLayoutCollageImagesDisplay);
    }

    /**
     * ZoomImageView is tested before ViewGroup, and nested groups are walked recursively. In a
     * template, image slots are numbered in depth-first child order.
     */
    private void loadZoomImageViewByUrl(ViewGroup getChildAtViewGroup) {
        for (int i = 0; i < getChildAtViewGroup.getChildCount(); i++) {
            View getChildAtView = getChildAtViewGroup.getChildAt(i);
            if (getChildAtView instanceof ZoomImageView) {
                // Copied to a local so that the listener and the posted runnable keep this slot's
                // index while the field keeps counting.
                int imageIndex = mImageUrlIndex;
                ZoomImageView zoomImageView = (ZoomImageView) getChildAtView;
                zoomImageView.setOnMoveEventListener(new ZoomImageTouchListener(zoomImageView, imageIndex));
                String imgUrl = mSelectedProductCoverImgList.get(mImageUrlIndex);
                Glide.with(mContext).load(imgUrl).into(zoomImageView);
                mImageUrlIndex++;

                // The posted runnable runs after the view is laid out, so the screen position and
                // measured size are real. The rectangle is in screen coordinates, which matches
                // the getRawX/getRawY used on release.
                zoomImageView.post(new Runnable() {
                    @Override
                    public void run() {
                        ZoomImageViewCoordinate zoomImageViewCoordinate = new ZoomImageViewCoordinate();
                        int[] location = new int[2];
                        zoomImageView.getLocationOnScreen(location);
                        zoomImageViewCoordinate.left = location[0];
                        zoomImageViewCoordinate.right = location[0] + zoomImageView.getMeasuredWidth();
                        zoomImageViewCoordinate.top = location[1];
                        zoomImageViewCoordinate.bottom = location[1] + zoomImageView.getMeasuredHeight();
                        zoomImageViewCoordinate.imageView = zoomImageView;
                        zoomImageViewCoordinate.imageIndex = imageIndex;
                        mImageViewCoordinateList.add(zoomImageViewCoordinate);
                    }
                });
            } else if (getChildAtView instanceof ViewGroup) {
                loadZoomImageViewByUrl((ViewGroup) getChildAtView);
            } else if (getChildAtView instanceof TextView) {
                // TextViews in the template are shown only in frame mode.
                if (mShowCollageFrame) {
                    getChildAtView.setVisibility(View.VISIBLE);
                } else {
                    getChildAtView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Switches the screen to poster mode. isShowQRCode is set false before the data reaches the
     * view.
     */
    private void displayProductSharePoster() {
        mTitleText.setText(R.string.AgentPoster);
        mLayoutCollagePosterShareImg.setVisibility(View.GONE);
        mSaveCollagePosterShareImg.setVisibility(View.GONE);
        mLayoutEditPosterPrice.setVisibility(View.VISIBLE);
        mSubmitBtn.setVisibility(View.VISIBLE);

        if (mProductSharePosterData != null) {
            mProductSharePosterData.isShowQRCode = false;
            mProductSharePosterView.setSharePosterData(mProductSharePosterData);
        }
    }

    private void changePosterShareImgCollageStatus() {
        // Template indices differ by family, so the choice is kept only when the image count is
        // the same. For example, three images on index 6 followed by two images resets to 0, since
        // the two-image family ends at 5.
        if (mSelectedProductCoverImgList.size() != mProductSharePosterData.selectedImgUrlList.size()) {
            mSelectedTemplateIndex = 0;
        }
        mSelectedProductCoverImgList.clear();
        mSelectedProductCoverImgList.addAll(mProductSharePosterData.selectedImgUrlList);

        if (mCollagePosterShowImages) {
            mTitleText.setText(R.string.Collage);
            mLayoutCollagePosterShareImg.setVisibility(View.VISIBLE);
            mSaveCollagePosterShareImg.setVisibility(View.VISIBLE);
            mLayoutEditPosterPrice.setVisibility(View.GONE);
            mSubmitBtn.setVisibility(View.GONE);
            initCollageView();
        } else {
            displayProductSharePoster();
        }
    }

    /**
     * Attached to each ZoomImageView with its slot index. Only the release of a drag acts: it is
     * checked against the stored rectangles to swap two images.
     */
    public class ZoomImageTouchListener implements ZoomImageView.OnMoveEventListener {
        private final ZoomImageView mImageView;
        private final int mImageUrlIndex;

        public ZoomImageTouchListener(ZoomImageView zoomImageView, int index) {
            this.mImageView = zoomImageView;
            this.mImageUrlIndex = index;
        }

        @Override
        public void onReleaseEvent(MotionEvent motionEvent) {
            float moveX = motionEvent.getRawX();
            float moveY = motionEvent.getRawY();
            ZoomImageView endTouchImgView = null;
            // Stops at the first rectangle that holds the release point. Releasing over the same
            // view breaks without a swap, and releasing outside every rectangle changes nothing.
            for (ZoomImageViewCoordinate imageViewCoordinate : mImageViewCoordinateList) {
                if (imageViewCoordinate.inside(moveX, moveY)) {
                    endTouchImgView = imageViewCoordinate.imageView;
                }

                if (endTouchImgView != null) {
                    if (mImageView != endTouchImgView) {
                        // Swaps the two URLs and rebuilds, so the images change slots. Dragging
                        // slot 0 onto slot 2 turns [a, b, c] into [c, b, a].
                        Collections.swap(mSelectedProductCoverImgList, mImageUrlIndex, imageViewCoordinate.imageIndex);
                        initCollageView();
                    }
                    break;
                }
            }
        }

        /**
         * Movement during a drag is ignored; only the release is handled.
         */
        @Override
        public void onMoveEvent(MotionEvent motionEvent) {
        }
    }

    /**
     * Triggered by the EventBus price-update event. It redraws only the price from priceType and
     * customerPrice.
     */
    private void updatePrice() {
        if (mProductSharePosterView != null && mProductSharePosterData != null) {
            mProductSharePosterView.setProductPrice(mProductSharePosterData.priceType, mProductSharePosterData.customerPrice);
        }
    }

    /**
     * Finishes with a slide-right animation, then reopens the selection screen with
     * startEditPriceActivity set false.
     */
    private void onBackEventListener() {
        finish();
        overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
        Intent intent = new Intent(getBaseContext(), PosterShareImageSelectActivity.class);
        mProductSharePosterData.startEditPriceActivity = false;
        intent.putExtra("product_share_data", mProductSharePosterData);
        startActivity(intent);
    }

    private void showEditPopup() {
        mEditSharePicPopWindow = new EditSharePicPopWindow(this, mOnClickListener);
        mEditSharePicPopWindow.initGroupBuyGuideData(mProductSharePosterData);
        mEditSharePicPopWindow.showAtLocation(mBottomFooterLayout, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The back key first launches the selection screen with the current data; super.onKeyDown then
     * applies the default back behaviour. Any other key goes straight to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getBaseContext(), PosterShareImageSelectActivity.class);
            mProductSharePosterData.startEditPriceActivity = false;
            intent.putExtra("product_share_data", mProductSharePosterData);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Replaces the data and the mode and then reruns initPage. The template choice survives when
     * the image count is unchanged.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mProductSharePosterData = intent.getParcelableExtra("product_share_data");
        mCollagePosterShowImages = intent.getBooleanExtra("extra_poster_share_images_collage", false);
        initPage();
    }

    /**
     * The popup is dismissed first, then the EventBus registration from onCreate is undone before
     * super.onDestroy.
     */
    @Override
    public void onDestroy() {
        if (mEditSharePicPopWindow != null) {
            mEditSharePicPopWindow.dismiss();
            mEditSharePicPopWindow = null;
        }
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * No threadMode is given, so EventBus's default delivers on the posting thread. Only the
     * price-update content is acted on; null events and empty content are ignored.
     */
    @Subscribe
    public void onMessageEvent(BusEvent event) {
        if (event != null) {
            String eventContent = event.getEventContent();
            if (TextUtils.isEmpty(eventContent)) {
                return;
            }
            switch (eventContent) {
                case "busevent_msg_update_edit_product_share_price":
                    updatePrice();
                    break;
            }
        }
    }

    /**
     * A view's screen rectangle with its slot index. Edges are inclusive: with left 100 and right
     * 300, x = 300 counts as inside.
     */
    public static class ZoomImageViewCoordinate {
        public float left;
        public float right;
        public float top;
        public float bottom;
        public ZoomImageView imageView;
        public int imageIndex;

        /**
         * Private, so only code in this activity creates these records.
         */
        private ZoomImageViewCoordinate() {
        }

        public boolean inside(float x, float y) {
            return x >= left && x <= right && y >= top && y <= bottom;
        }
    }

    /**
     * Takes a bitmap already drawn on the main thread. run() writes sharePosterCustomUri into the
     * poster data and only then sends 4098, so the handler reads the finished field.
     */
    public class GetSharePosterViewUriThread extends Thread {
        private final Bitmap mBitmap;

        public GetSharePosterViewUriThread(Bitmap viewBitmap) {
            this.mBitmap = viewBitmap;
        }

        @Override
        public void run() {
            super.run();
            mProductSharePosterData.sharePosterCustomUri = mProductSharePosterView.getSharePosterViewUri(mBitmap);
            mHandler.obtainMessage(4098).sendToTarget();
        }
    }


    /**
     * The collage bitmap is drawn in the constructor; run() converts it to a Uri, stores it in
     * mProductCoverUri and then sends 4097 for the main thread.
     */
    public class GetProductCoverUriThread extends Thread {
        private final Bitmap mBitmap;

        private GetProductCoverUriThread() {
            // This draws the view on the creating (main) thread using its measured size. A zero
            // width or height, as with an unlaid-out layout, makes createBitmap throw.
            mBitmap = Bitmap.createBitmap(mLayoutCollageImagesDisplay.getMeasuredWidth(), mLayoutCollageImagesDisplay.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(mBitmap);
            mLayoutCollageImagesDisplay.draw(canvas);
        }

        @Override
        public void run() {
            super.run();
            mProductCoverUri = ProductSharePosterView.getPosterShareCoverUri(mBitmap);
            mHandler.obtainMessage(4097).sendToTarget();
        }
    }
}
