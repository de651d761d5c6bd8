/*
 * Supplies a photo pager with one page per photo item and inflates each page once. Pages are kept
 * in a position-keyed weak cache that getTopImageViewByIndex also reads. Each photo's image_scale
 * sets its page width and its container and image scale. The first page keeps its first bitmap as
 * a drawable and, when storage permission is granted, saves it as a PNG and hands the file's URI
 * to the hosting activity before loading the large image. Pages marked as video snapshots show a
 * play control that opens a video screen, or an error dialog when the device is offline with
 * nothing cached.
 */
package com.zalleren.android.ui.adapter;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailABActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.ProductPhotoItem;
import com.zalleren.android.ui.view.AdjustFrameLayout;
import com.zalleren.android.ui.view.AdjustImageView;
import com.zalleren.android.ui.view.CustomDialog;
import com.zalleren.android.ui.view.ProductSharePosterView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FilePathUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.LitbVideoCache;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.WeakHashMap;

import tv.danmaku.ijk.media.example.activities.VideoActivity;

public class ProductDetailNewTopImgPagerAdapter extends PagerAdapter {

    /**
     * Lower bound for the scale applied to a page's container and image. Photos with image_scale
     * at or below it use exactly 1.0.
     */
    public static final float DETAULT_SCALE = 1.0f;

    public final ArrayList<ProductPhotoItem> mDataList;
    public Context mContext;
    public LayoutInflater mLayoutInflater;
    /**
     * Page views keyed by position. Because this is a WeakHashMap, an entry can be dropped, and
     * instantiateItem then inflates the page again.
     */
    public WeakHashMap<Integer, View> mViewPagerCache = new WeakHashMap<Integer, View>();
    public GlideImageLoader mImageLoader;
    /**
     * Drawable built from the first bitmap delivered to page 0. It is set once and passed to the
     * later loads of that page.
     */
    public Drawable mFirstBitmapCache = null;

    public OnGalleryItemClickListener mItemClickListener;

    public interface OnGalleryItemClickListener {

        public void onItemClicked(View v, int position);
    }

    public ProductDetailNewTopImgPagerAdapter(Context context, ArrayList<ProductPhotoItem> dataList,
                                              OnGalleryItemClickListener itemClickListener) {
        mContext = context;

        mLayoutInflater = LayoutInflater.from(context);
        mDataList = dataList;
        mItemClickListener = itemClickListener;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
    }

    public static class ViewHolder {

        public RelativeLayout mVideoController;
        public AdjustImageView mBackgroundImg;
        public AdjustFrameLayout mContainer;
        public ImageView mVideoPlayImg;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only detaches the page; its view stays in mViewPagerCache for reuse when the position
        // comes back.
        container.removeView((View) object);
    }

    /**
     * Returns null for a null list or an out-of-range position, so callers must check the result
     * before reading the item.
     */
    private ProductPhotoItem getItem(int position) {
        if (null != mDataList) {
            if (position >= 0 && position < mDataList.size()) {
                return mDataList.get(position);
            }
        }
        return null;
    }

    @Override
    public int getCount() {
        return null == mDataList ? 0 : mDataList.size();
    }

    @Override
    public float getPageWidth(int position) {
        float scale = 1.0f;
        ProductPhotoItem photoItem = getItem(position);
        if (null != photoItem) {
            float originalScale = photoItem.reviewImg.image_scale;
            if (originalScale >= 1.0f) {
                scale = 1 / originalScale;
            }
        }
        return scale;
    }

    /**
     * Returns null when the page at that index was never instantiated or its cache entry is gone.
     */
    public AdjustImageView getTopImageViewByIndex(int index) {
        AdjustImageView imageView = null;
        View view = mViewPagerCache.get(index);
        if (null != view) {
            ViewHolder holder = (ViewHolder) view.getTag();
            imageView = holder.mBackgroundImg;
        }
        return imageView;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        final ViewHolder holder;
        // Reuses the cached view for this position when one exists, so the holder read from its
        // tag already points at its child views.
        View view = mViewPagerCache.get(position);
        if (null == view) {
            holder = new ViewHolder();
            view = mLayoutInflater.inflate(R.layout.item_product_new_detail_top,
                    container, false);

            holder.mContainer = (AdjustFrameLayout) view.findViewById(
                    R.id.baby_detail_top_layout);
            holder.mVideoPlayImg = (ImageView) view.findViewById(R.id.baby_detail_video_play);
            holder.mVideoController = (RelativeLayout) view.findViewById(R.id.baby_detail_video_controller);
            holder.mBackgroundImg = (AdjustImageView) view.findViewById(R.id.baby_detail_top_img);

            view.setTag(holder);
            mViewPagerCache.put(position, view);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // The view is attached on every call, whether new or reused. destroyItem detaches it, so
        // the same cached view can be added again later.
        container.addView(view);

        final ProductPhotoItem photoItem = getItem(position);
        if (null != photoItem) {
            holder.mBackgroundImg.setSpecificWidth(AppUtil.getScreenWidth());
            if (photoItem.reviewImg.image_scale > DETAULT_SCALE) {
                holder.mContainer.setScale(photoItem.reviewImg.image_scale);
                holder.mBackgroundImg.setScale(photoItem.reviewImg.image_scale);
            } else {
                holder.mContainer.setScale(DETAULT_SCALE);
                holder.mBackgroundImg.setScale(DETAULT_SCALE);
            }
            // Pages after the first that show a wide photo get a small left padding; the first
            // page never does.
            if (position > 0 && photoItem.reviewImg.image_scale > 1.0f) {
                holder.mContainer.setPadding(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_6px), 0, 0, 0);
            }

            String imgUrl = null;
            // The first page loads a small image first and swaps to the large one once it arrives;
            // a rebind after that loads the large one at once.
            if (position == 0) {
                // Without a server path, a rebind after the large image has loaded uses bigimage,
                // and any other bind uses smallimage. With a server path, the URL joins host,
                // scale text, a slash and the path. It stays null when the scale text is null.
                if (TextUtils.isEmpty(photoItem.reviewImg.server_image_url)) {
                    imgUrl = photoItem.isBigImageLoaded ? photoItem.reviewImg.bigimage : photoItem.reviewImg.smallimage;
                } else if (photoItem.reviewImg.image_scale_text != null) {
                    imgUrl = photoItem.reviewImg.server_image_host
                            + photoItem.reviewImg.image_scale_text + "/"
                            + photoItem.reviewImg.server_image_url;
                }
                final ViewHolder holderRef = holder;
                mImageLoader.loadImage(imgUrl, holder.mBackgroundImg, new RequestListener<Bitmap>() {
                    @Override
                    public boolean onLoadFailed(@androidx.annotation.Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                        // Only the first bitmap to arrive is kept; later deliveries leave the
                        // cached drawable unchanged.
                        if (null == mFirstBitmapCache) {
                            mFirstBitmapCache = new BitmapDrawable(mContext.getResources(), resource);
                        }
                        // The flag is set before the save and the second load, so these steps run
                        // once per item even if the page is bound again.
                        if (!photoItem.isBigImageLoaded) {
                            photoItem.isBigImageLoaded = true;
                            // Without write permission the save is skipped and only logged, but
                            // the large image is still loaded below.
                            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                Log.e("ProductTopImgAdapter", "write storage permission denied");
                            } else {
                                Log.e("ProductTopImgAdapter", "write storage permission granted");
                                try {
                                    File shareImgPath = FilePathUtil.getDetailSharePath();
                                    // mkdir creates only the last directory level, not any missing
                                    // parents.
                                    if (!shareImgPath.exists()) {
                                        shareImgPath.mkdir();
                                    }
                                    String shareImageName = mContext.getString(R.string.app_name) + "_share_image_cover.png";
                                    //file 不可能为null
                                    File file = new File(shareImgPath, shareImageName);
                                    // The older cover is removed first, so the share file holds
                                    // the bitmap from this load.
                                    if (file.exists()) {
                                        file.delete();
                                    }
                                    FileOutputStream fos = new FileOutputStream(file);
                                    resource.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                    fos.flush();
                                    fos.close();

                                    // Chooses the update call by the host activity's type; any
                                    // other context receives no URI.
                                    Uri imageUri = ProductSharePosterView.getUri(file, mContext);

                                    if (mContext instanceof ProductDetailABActivity) {
                                        ((ProductDetailABActivity) mContext).updateShareImageUri(imageUri);
                                    } else if (mContext instanceof ProductDetailWaterfallActivityV2) {
                                        ((ProductDetailWaterfallActivityV2) mContext).updateShareImageUri(imageUri, resource);
                                    } else if (mContext instanceof ProductDetailWaterfallActivityV2) {
                                        ((ProductDetailWaterfallActivityV2) mContext).updateShareImageUri(imageUri, resource);
                                    }
                                } catch (Exception e) {
                                    // Any failure while writing or publishing the file is printed
                                    // and ignored, so the large image load below still runs.
                                    e.printStackTrace();
                                }
                            }
                            // Chosen the same way as the first URL, except that an empty server
                            // path always selects bigimage.
                            String firstImgLargeUrl = null;
                            if (TextUtils.isEmpty(photoItem.reviewImg.server_image_url)) {
                                firstImgLargeUrl = photoItem.reviewImg.bigimage;
                            } else if (photoItem.reviewImg.image_scale_text != null) {
                                firstImgLargeUrl = photoItem.reviewImg.server_image_host
                                        + photoItem.reviewImg.image_scale_text + "/"
                                        + photoItem.reviewImg.server_image_url;
                            }
                            // No listener is attached, so this load does not repeat the save or
                            // trigger another load.
                            mImageLoader.loadImage(firstImgLargeUrl, holderRef.mBackgroundImg, null, mFirstBitmapCache, false);
                            // Returning true tells Glide the result is handled, so Glide does not
                            // set this bitmap on the view itself; the load just above fills the
                            // view instead.
                            return true;
                        }
                        // On later binds Glide sets the large image normally.
                        return false;
                    }
                }, mFirstBitmapCache, false);
            } else {
                // User review photos always use bigimage, even when a server path exists.
                if (TextUtils.isEmpty(photoItem.reviewImg.server_image_url)
                        || photoItem.isUserReviewPhoto) {
                    imgUrl = photoItem.reviewImg.bigimage;
                } else if (photoItem.reviewImg.image_scale_text != null) {
                    imgUrl = photoItem.reviewImg.server_image_host
                            + photoItem.reviewImg.image_scale_text + "/"
                            + photoItem.reviewImg.server_image_url;
                }
                Log.d("instantiateItem", "image position = " + position + ", imgUrl = " + imgUrl);
                mImageLoader.loadImage(imgUrl, holder.mBackgroundImg);
            }
            if (photoItem.isVideoSnapshot) {
                // The proxy URL is fetched at bind time and captured by the click listener, so a
                // click uses the URL from the latest bind.
                String proxyUrl = LitbVideoCache.getSingleton().getProxyUrl(photoItem.videoUri, false);
                holder.mVideoController.setVisibility(View.VISIBLE);

                holder.mVideoPlayImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The error dialog appears only when the device is offline and the video
                        // is not cached; if either condition is false, playback starts.
                        if (!AppUtil.isNetworkAvailable(mContext)
                                && !LitbVideoCache.getSingleton().isCached(photoItem.videoUri)) {
                            showNetworkError(ProductDetailNewTopImgPagerAdapter.this, mContext
                                    .getString(R.string.video_loading_failed));
                        } else {
                            Intent intent = new Intent(mContext, VideoActivity.class);
                            intent.putExtra("videoPath", proxyUrl);
                            mContext.startActivity(intent);
                        }
                    }
                });
            }
        }
        // Set even when the item is null, so every page reports clicks along with its position.
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (null != mItemClickListener) {
                    mItemClickListener.onItemClicked(v, position);
                }
            }
        });
        return view;
    }

    /**
     * Static entry point that forwards to the private dialog method of the given adapter instance.
     */
    public static void showNetworkError(ProductDetailNewTopImgPagerAdapter viewPagerAdapter, String string) {
        viewPagerAdapter.showNetworkErrorMessage(string);
    }

    private void showNetworkErrorMessage(String title) {
        // Inflates the dialog body without a parent and puts the message in its info text view.
        // The single OK button only dismisses the dialog.
        View contentView = LayoutInflater.from(mContext).inflate(
                R.layout.place_order_reson_dialog, null);
        ((TextView) contentView.findViewById(R.id.info_tv)).setText(title);

        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setContentView(contentView);
        builder.setPositiveButton(R.string.OK,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        builder.create().show();
    }

    /**
     * Also clears the list passed to the constructor, since the adapter holds that same list
     * rather than a copy; getCount then returns 0.
     */
    public void clearResource() {
        mViewPagerCache.clear();
        if (null != mDataList) {
            mDataList.clear();
        }
    }
}
