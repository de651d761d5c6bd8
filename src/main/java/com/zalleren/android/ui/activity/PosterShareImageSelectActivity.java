/*
 * Lets the user pick one to four product images for a share poster, then hands the choice to the
 * poster editor. Tapping a grid cell adds its URL to mSelectedImgList and a thumbnail to a strip,
 * and the strip's child order must match the list order so that deleting by index stays in step.
 * Start copies the list into the parcelable data. With exactly one image, Glide loads it as a
 * bitmap, a worker thread writes the cover file, and mHandler opens the editor on the main thread;
 * with more, the editor opens at once in collage mode.
 */
package com.zalleren.android.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.telnedor.litbcore.glide.EzGlideApp;
import com.zalleren.android.R;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.ProductSharePosterData;
import com.zalleren.android.ui.adapter.PosterShareImageSelectAdapter;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.ui.widget.LoadingInfoView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PosterShareImageSelectActivity extends SwipeBackBaseActivity {

    private ImageView mBtnBack;

    /**
     * Written by DownloadImageThread on its worker thread and read by mHandler after the ready
     * message arrives, so it is set before that message is sent.
     */
    private Uri mCoverImageUri = null;

    private TextView mBtnStart;

    private GridView mProductCoverImgSelectView;

    private LoadingInfoView mLoadingView;

    private LayoutInflater mInflater;

    /**
     * A quarter of the strip's measured width; it stays 0 until the runnable posted in initView
     * has run.
     */
    private int mSelectedPosterShareImgItemWidth;

    private LinearLayout mLayoutPosterShareImgSelected;

    private ProductSharePosterData mProductSharePosterData;

    /**
     * Holds the chosen URLs in the order their thumbnails appear in mLayoutPosterShareImgSelected;
     * index i in this list is child i of the strip.
     */
    private final List<String> mSelectedImgList = new ArrayList<String>();

    /**
     * Filled from the same source list as the grid adapter, so a grid position indexes this list
     * directly.
     */
    private final List<String> mProductCoverImgUrlList = new ArrayList<String>();

    @Override
    public void onCreate(Bundle saveInstanceState) {
        super.onCreate(saveInstanceState);
        setContentView(R.layout.activity_poster_share_image_select);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // Read before initView, which both fills the grid from this object and restores any
        // earlier selection from it.
        mProductSharePosterData = getIntent().getParcelableExtra("product_share_data");
        mInflater = LayoutInflater.from(this);
        initView();
        initListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    private void initListener() {
        mProductCoverImgSelectView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Duplicates are not checked, so the same URL can be chosen more than once as long
                // as the count stays under four.
                if (mSelectedImgList.size() >= 4) {
                    //只能选四张
                    return;
                }
                String productCoverUrl = mProductCoverImgUrlList.get(position);
                mSelectedImgList.add(productCoverUrl);
                onProductCoverSelected(productCoverUrl);
            }
        });
        mBtnStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToEditSharePicActivity();
            }
        });
        mBtnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
            }
        });
    }

    private void goToEditSharePicActivity() {
        // Assumes mProductSharePosterData and its selectedImgUrlList are non-null. Clearing before
        // addAll replaces any selection that came in with the intent.
        mProductSharePosterData.selectedImgUrlList.clear();
        mProductSharePosterData.selectedImgUrlList.addAll(mSelectedImgList);
        // The Start button is disabled while nothing is selected, so this branch sees one to four
        // images. Only the single-image case needs a local cover file.
        if (mSelectedImgList.size() == 1) {
            // This blocks a second tap while the bitmap loads and the cover file is written; the
            // handler, or a failed load, enables the button again.
            mBtnStart.setEnabled(false);
            mLoadingView.setVisibility(View.VISIBLE);
            mLoadingView.showLoading();
            String imageUrl = mSelectedImgList.get(0);
            //将原图下载到本地
            EzGlideApp.with(getBaseContext()).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    // Writing the file runs on a separate thread so the Glide callback, which runs
                    // on the main thread, is not blocked.
                    DownloadImageThread downloadImageThread = new DownloadImageThread(resource);
                    downloadImageThread.start();
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    mBtnStart.setEnabled(true);
                    mLoadingView.setVisibility(View.GONE);
                }
            });
        } else {
            Intent intent = new Intent(getBaseContext(), EditSharePicActivity.class);
            intent.putExtra("product_share_data", mProductSharePosterData);
            intent.putExtra("extra_poster_share_images_collage", true);
            startActivity(intent);
            // Closing this screen keeps it from staying under the editor; the one-image path does
            // the same in mHandler.
            finish();
        }
    }

    /**
     * Keeps the enabled state and the background drawable in step, so callers change both with one
     * call.
     */
    private void changeStartButtonBg(boolean isEnable) {
        mBtnStart.setEnabled(isEnable);
        if (isEnable) {
            mBtnStart.setBackgroundResource(R.drawable.shape_poster_share_image_selected);
        } else {
            mBtnStart.setBackgroundResource(R.drawable.shape_poster_share_image_unselected);
        }
    }

    private void initView() {
        mBtnBack = (ImageView) findViewById(R.id.btn_back);
        TextView selectPhotoTip = (TextView) findViewById(R.id.select_photos_tip);
        String mPleaseSelectSomePhotos = getString(R.string.PleaseSelectSomePhotos);
        // The format string gets the range text "1-4", which matches the limit of four checked in
        // onItemClick.
        selectPhotoTip.setText(String.format(Locale.getDefault(), mPleaseSelectSomePhotos, "1-4"));
        mProductCoverImgSelectView = (GridView) findViewById(R.id.product_cover_image_select_view);
        mLayoutPosterShareImgSelected = (LinearLayout) findViewById(R.id.layout_poster_share_img_selected);
        mLoadingView = (LoadingInfoView) findViewById(R.id.loading_view);
        mBtnStart = (TextView) findViewById(R.id.btn_start);
        changeStartButtonBg(false);
        PosterShareImageSelectAdapter posterShareImageSelectAdapter = new PosterShareImageSelectAdapter(this);
        mProductCoverImgSelectView.setAdapter(posterShareImageSelectAdapter);
        if (mProductSharePosterData != null) {
            if (mProductSharePosterData.productCoverImgUrlList != null && mProductSharePosterData.productCoverImgUrlList.size() > 0) {
                mProductCoverImgUrlList.clear();
                mProductCoverImgUrlList.addAll(mProductSharePosterData.productCoverImgUrlList);
                // Adapter and mProductCoverImgUrlList get the same list in the same order, which
                // keeps grid positions and list indexes aligned.
                posterShareImageSelectAdapter.addData(mProductSharePosterData.productCoverImgUrlList);
            }
        }
        // Posted so it runs after layout, when getMeasuredWidth returns a real value. For example,
        // a 1080-pixel strip gives 270-pixel slots, and the strip's height becomes 270 minus the
        // dip_size_20px dimension.
        mLayoutPosterShareImgSelected.post(new Runnable() {
            @Override
            public void run() {
                mSelectedPosterShareImgItemWidth = mLayoutPosterShareImgSelected.getMeasuredWidth() / 4;
                //微跳 宽高
                int offset = getResources().getDimensionPixelSize(R.dimen.dip_size_20px);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLayoutPosterShareImgSelected.getLayoutParams();
                layoutParams.height = mSelectedPosterShareImgItemWidth - offset;
                mLayoutPosterShareImgSelected.setLayoutParams(layoutParams);
                if (mProductSharePosterData != null && mProductSharePosterData.selectedImgUrlList != null && mProductSharePosterData.selectedImgUrlList.size() > 0) {
                    //刷新
                    mSelectedImgList.clear();
                    // Items restored from the incoming data are laid out here, once the slot width
                    // is known, rather than in onCreate.
                    mSelectedImgList.addAll(mProductSharePosterData.selectedImgUrlList);
                    for (String img : mSelectedImgList) {
                        onProductCoverSelected(img);
                    }
                }
            }
        });
    }

    private void onProductCoverSelected(String img) {
        // Passing the parent with attachToRoot false gives the item LinearLayout params without
        // adding it, so its width can be set before addView.
        final View layoutProductCoverItem = mInflater.inflate(R.layout.item_poster_share_image_selected, mLayoutPosterShareImgSelected, false);
        RelativeLayout rootView = (RelativeLayout) layoutProductCoverItem.findViewById(R.id.root_view);
        ImageView iconDelete = (ImageView) layoutProductCoverItem.findViewById(R.id.icon_delete_poster_share_img);
        iconDelete.setOnClickListener(new RemoveSelectedCoverImgListener(layoutProductCoverItem));
        LinearLayout.LayoutParams rootViewLayoutParams = (LinearLayout.LayoutParams) rootView.getLayoutParams();
        rootViewLayoutParams.width = mSelectedPosterShareImgItemWidth;
        rootView.setLayoutParams(rootViewLayoutParams);
        ImageView imageView = (ImageView) layoutProductCoverItem.findViewById(R.id.poster_share_selected_img);
        Glide.with(getBaseContext()).load(img).placeholder(R.drawable.cateloading).centerCrop().into(imageView);
        // Appending at the end keeps the child order equal to the order of mSelectedImgList, since
        // every caller adds the URL to the list first.
        mLayoutPosterShareImgSelected.addView(layoutProductCoverItem);
        // Callers add to mSelectedImgList before this call, so the size is at least 1 here and the
        // button becomes active.
        int selectedListSize = mSelectedImgList.size();
        if (selectedListSize > 0) {
            changeStartButtonBg(true);
        }
    }

    /**
     * Message 4097 means the cover URI is ready. The handler closes this screen and opens the
     * editor with coverUri set, unless the user has left the screen meanwhile.
     */
    private final Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message message) {
            switch (message.what) {
                case 4097:
                    if (isFinishing()) {
                        break;
                    }
                    mBtnStart.setEnabled(true);
                    mLoadingView.setVisibility(View.GONE);
                    // Unlike the collage path, this intent carries no collage flag and sets
                    // coverUri instead.
                    finish();
                    mProductSharePosterData.coverUri = mCoverImageUri;
                    Intent intent = new Intent(getBaseContext(), EditSharePicActivity.class);
                    intent.putExtra("product_share_data", mProductSharePosterData);
                    startActivity(intent);
                    break;
            }
            // Returning false reports that the Callback did not fully handle the message.
            return false;
        }
    });

    /**
     * Each delete icon holds its own item view, so it finds the current index at click time rather
     * than an index stored when the item was added.
     */
    public class RemoveSelectedCoverImgListener implements View.OnClickListener {
        private final View mRootView;

        public RemoveSelectedCoverImgListener(View rootView) {
            mRootView = rootView;
        }

        @Override
        public void onClick(View view) {
            // For example, with [A, B, C] selected, deleting B finds index 1, removes that child,
            // and leaves the list as [A, C].
            int pos = mLayoutPosterShareImgSelected.indexOfChild(mRootView);
            // indexOfChild gives -1 once the view is gone, so a repeated tap on an item that was
            // already removed changes nothing.
            if (pos >= 0 && pos < mLayoutPosterShareImgSelected.getChildCount()) {
                mLayoutPosterShareImgSelected.removeViewAt(pos);
                // pos is an int, so this calls remove by index, not remove by value. Removing by
                // value would drop the first matching URL, which can be the wrong one when
                // duplicates exist.
                mSelectedImgList.remove(pos);
            }
            // When the last image is removed, the button goes back to its disabled look, so Start
            // cannot run with an empty selection.
            int selectedListSize = mSelectedImgList.size();
            if (selectedListSize <= 0) {
                changeStartButtonBg(false);
            }
        }
    }


    /**
     * poster share select cover image
     */
    public class DownloadImageThread extends Thread {
        private final Bitmap mImageBitmap;

        public DownloadImageThread(Bitmap mBitmap) {
            mImageBitmap = mBitmap;
        }

        @Override
        public void run() {
            // Converts the bitmap to a cover URI off the main thread and then signals mHandler
            // with the ready message.
            super.run();
            mCoverImageUri = ProductSharePosterView.getPosterShareCoverUri(mImageBitmap);
            mHandler.obtainMessage(4097).sendToTarget();
        }
    }

    @org.greenrobot.eventbus.Subscribe
    public void onMessageEvent(BusEvent busEvent) {
        String strEventCode;
        if (busEvent == null || TextUtils.isEmpty(strEventCode = busEvent.getEventContent())) {
            return;
        }
        switch (strEventCode) {
            case "busevent_finish_notification_activity":
                finish();
                break;
        }
    }
}
