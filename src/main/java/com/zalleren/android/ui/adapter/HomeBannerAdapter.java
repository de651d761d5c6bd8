/*
 * Feeds a looping home-page banner. For two or more ads, getCount reports 2000 times the real
 * count and getItem wraps a position with modulo, so scrolling looks endless. Each bind sizes a
 * new row's image from the screen width, loads a GIF or a static image, sets the click callback
 * and logs a promotion display event. It also reports visibility state through IViewVisibility,
 * marking a reappearance when the view turns visible again after being invisible.
 */
package com.zalleren.android.ui.adapter;

import app.text.PathStringHelpers;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telnedor.litbcore.glide.EzGlideKt;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.model.Advertisement;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;

public class HomeBannerAdapter extends BaseAdapter implements IViewVisibility {
    public interface OnBitmapReadyListener {
        void onBitmapReady(int position, Bitmap bitmap);
    }

    public interface OnItemClickListener {

        void onItemClicked(int position, Advertisement.AdvertisementItem advertisementItem);
    }

    /**
     * May be null, which counts as zero items.
     */
    private ArrayList<Advertisement.AdvertisementItem> mItemList;
    private boolean mIsFlashSale;
    private final OnItemClickListener mOnItemClickListener;
    /**
     * -1 means the height is derived from the width at a 380:752 ratio.
     */
    private int mImageHeight = -1;
    private final Context mContext;
    private boolean mIsScrolling = false;
    private int mVisibility = 0;
    private boolean mReAppear = false;
    private boolean mReportable = true;
    private OnBitmapReadyListener mOnBitmapReadyListener;

    public HomeBannerAdapter(Context context, ArrayList<Advertisement.AdvertisementItem> itemlist, OnItemClickListener onItemClickListener) {
        this.mContext = context;
        this.mItemList = itemlist;
        this.mOnItemClickListener = onItemClickListener;
        mImageHeight = -1;
    }

    /**
     * For example, 3 ads give 6000 positions and 1 ad gives 1, so a single banner does not loop.
     */
    @Override
    public int getCount() {
        if (mItemList == null)
            return 0;
        int size = mItemList.size();

        // 少于两个时直接返回 size
        if (size < 2)
            return size;

        return 2000 * size;
    }

    @Override
    public Object getItem(int position) {
        if (mItemList == null) {
            return null;
        }
        // Maps a virtual position to a real index, for example position 4 with 3 ads gives index
        // 1.
        int j = position % mItemList.size();
        return mItemList.get(j);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public ArrayList<Advertisement.AdvertisementItem> getItemList() {
        return mItemList;
    }

    public int getRealCount() {
        if (mItemList == null) {
            return 0;
        }
        return mItemList.size();
    }

    /**
     * The size is set only when a row is inflated, so setImageHeight must be called before rows
     * are created. For example, a screen width of 1080 with margins of 20 and 20 gives a width of
     * 1040 and a height of 1040 * 380 / 752 = 525.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ImageView image;
        if (rowView == null) {
            rowView = LayoutInflater.from(mContext).inflate(R.layout.home_banner_item, null);
            image = rowView.findViewById(R.id.trip_iv_item);
            RelativeLayout.LayoutParams cartParams = (RelativeLayout.LayoutParams) rowView
                    .findViewById(R.id.cartView).getLayoutParams();
            ViewGroup.LayoutParams params = image.getLayoutParams();
            params.width = AppUtil
                    .getScreenWidth()
                    - cartParams.leftMargin
                    - cartParams.rightMargin;
            if (mImageHeight >= 0) {
                params.height = mImageHeight;
            } else {
                params.height = params.width * 380 / 752;
            }
            image.setLayoutParams(params);
            rowView.setTag(image);
        } else {
            image = (ImageView) rowView.getTag();
        }
        final Advertisement.AdvertisementItem item = (Advertisement.AdvertisementItem) getItem(position);
        // The GIF URL wins when it is non-empty and not the text "null" (in any case); otherwise
        // the static image URL is loaded.
        boolean isGift = !TextUtils.isEmpty(item.ad_gif_url) && !"null".equalsIgnoreCase(item.ad_gif_url);
        Pair<Boolean, String> data = new Pair<>(isGift, isGift ? item.ad_gif_url : item.ad_img_url);
        EzGlideKt.loadImage(image,
                mContext,
                data.second);

        // The listener is replaced on each bind, so a recycled row reports its current virtual
        // position and item.
        rowView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClicked(position, item);
                }
            }
        });
        // User type comes from the stored first-visit status: 2 means old user, 0 or 1 means new
        // user, and anything else, including the -1 default, means all users.
        int virseTypeInt = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, -1);
        String userType;
        switch (virseTypeInt) {
            case 2:
                userType = "old_user";
                break;
            case 0:
            case 1:
                userType = "new_user";
                break;
            default:
                userType = "all_user";
        }
        // Tracking uses the real index, so every loop of the same ad logs the same slot. A display
        // event is logged on every bind.
        int visibilityPosition = position % getRealCount();
        int type = 80;
        TrackDataManager.getInstance().insertTrackData(type,
                "track_type_enhancement",
                "home",
                TrackDataManager.getInstance().generatePromotionTrackData(
                        item.unique_id,
                        PathStringHelpers.newBuilderFromParts("home_Banner_", visibilityPosition, "_").append(item.unique_id).toString(),
                        "Banner", visibilityPosition + "_" + userType,
                        TrackDataManager.ACTION.ACTION_DISPLAY),
                TrackDataManager.getInstance().generatePromotionLogData(
                        item.unique_id,
                        PathStringHelpers.newBuilderFromParts("home_Banner_", visibilityPosition, "_").append(item.unique_id).toString(),
                        "Banner",
                        visibilityPosition + "_" + userType,
                        TrackDataManager.ACTION.ACTION_DISPLAY));
        return rowView;
    }

    @Override
    public int getViewVisibility() {
        return mVisibility;
    }

    @Override
    public boolean reAppear() {
        return mReAppear;
    }

    @Override
    public boolean reportable() {
        return mReportable;
    }

    public void setImageHeight(int height) {
        mImageHeight = height;
    }

    /**
     * Invalidates rather than just notifying a change, so views built from the old list are
     * dropped.
     */
    public void setItems(ArrayList<Advertisement.AdvertisementItem> itemlist) {
        this.mItemList = itemlist;
        notifyDataSetInvalidated();
    }

    public void setOnBitmapReadyListener(
            OnBitmapReadyListener onBitmapReadyListener) {
        mOnBitmapReadyListener = onBitmapReadyListener;
    }

    @Override
    public void setReportable(boolean reportable) {
        this.mReportable = reportable;
    }

    public void setScrolling(boolean isScrolling) {
        this.mIsScrolling = isScrolling;
    }

    @Override
    public void setViewVisibility(int visibility) {
        // reAppear is true only on a change from 4 to 0, and any other change clears it.
        mReAppear = mVisibility == 4 && visibility == 0;
        this.mVisibility = visibility;
    }

    public void setmIsFlashSale(boolean mIsFlashSale) {
        this.mIsFlashSale = mIsFlashSale;
    }

}
