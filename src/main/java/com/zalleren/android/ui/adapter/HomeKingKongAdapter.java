/*
 * Drives a ViewPager of category icon pages. Each page is a grid built in code, filled from one
 * list in mData.kingkongPageDatas and laid out with mData.columns columns. The nested
 * HomeKingKongPageAdapter draws each icon and title and logs a display event, while the grid's
 * click listener opens the target screen and logs a click event. A tap goes to the new-products
 * screen for id "-400", to the category listing for any id AppUtil.isEmptyString does not treat as
 * empty, and otherwise to a deep link built from jumpUrl and posted on the EventBus. setData only
 * swaps the data; pages are rebuilt once notifyDataSetChanged is called, because getItemPosition
 * always answers POSITION_NONE.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.telnedor.litbcore.glide.EzGlideKt;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.search.NewProductsV2WaterfallActivity;
import com.zalleren.android.deeplink.ParseDeepLinkActivity;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.request.HomeKingkongRequest;
import com.zalleren.android.ui.view.MultiLineEllipsizeTextView;
import com.zalleren.android.ui.widget.InbuildGridView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.Constants;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Home Kingkong ViewPager Adapter
 */
public class HomeKingKongAdapter extends PagerAdapter {

    public Context mContext;
    /**
     * May be null; getCount then reports no pages.
     */
    public HomeKingkongRequest.HomeKingKongResult mData;

    public HomeKingKongAdapter(Context context, HomeKingkongRequest.HomeKingKongResult data) {
        this.mContext = context;
        this.mData = data;
    }

    @Override
    public int getCount() {
        if (mData != null && mData.kingkongPageDatas != null) {
            return mData.kingkongPageDatas.length;
        }
        return 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // instantiateItem returns the grid itself as the page key, so an identity comparison is
        // enough.
        return view == o;
    }

    /**
     * A new grid is built for each page that is instantiated; the ViewPager calls destroyItem to
     * drop pages it no longer keeps.
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        GridView gridView = new InbuildGridView(mContext); //新建一个GridView，并设置属性
        ViewPager.LayoutParams lp = new ViewPager.LayoutParams();
        lp.width = ViewPager.LayoutParams.MATCH_PARENT;
        lp.height = ViewPager.LayoutParams.WRAP_CONTENT;

        gridView.setLayoutParams(lp);
        gridView.setHorizontalSpacing(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_10px));
        gridView.setVerticalSpacing(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_10px));
        gridView.setSelector(R.color.transparent);
        // Items flow row by row: ten icons with columns set to 5 give two rows of five.
        gridView.setNumColumns(mData.columns);
        gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        gridView.setScrollBarSize(0);
        // Each page gets its own list adapter over the list at the same index.
        gridView.setAdapter(new HomeKingKongPageAdapter(mContext, mData.kingkongPageDatas[position]));

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                // The item is looked up at click time from mData, using the page position captured
                // at build time and the grid position pos.
                HomeKingkongRequest.HomeKingKongResult.HomeKingKongItem item = mData.kingkongPageDatas[position].get(pos);
                String categoryId = item.jumpCategoryId;
                String url = item.jumpUrl;
                // The tracking label defaults to the category id; the new-products and deep-link
                // branches switch it to iconTitle.
                String tempTags = categoryId;
                if ("-400".equals(categoryId)) { //-400 为新品的ID
                    tempTags = item.iconTitle;
                    Intent intent = new Intent(mContext, NewProductsV2WaterfallActivity.class);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                } else if (!AppUtil.isEmptyString(categoryId)) {
                    // A failure to open the listing is printed and swallowed, so the click
                    // tracking below still runs.
                    try {
                        ProductListActivity.Companion.openCategoryActivity(categoryId, mContext, null);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{    //H5
                    tempTags = item.iconTitle;
                    // Reached when the category id counts as empty: jumpUrl is parsed into
                    // deep-link parameters and handed to an EventBus subscriber through a
                    // "busevent_jumpto_deeplink" event.
                    String[] params = ParseDeepLinkActivity.parseUri(Uri.parse(url));
                    Intent intent = new Intent();
                    intent.putExtra("deep_link_data", params);
                    BusEvent event = new BusEvent("busevent_jumpto_deeplink");
                    event.setData(intent);
                    EventBus.getDefault().post(event);
                }

                String creative = "Category";
                // The stored first-visit status defaults to -1. A value of 0 or 1 maps to
                // new_user, 2 maps to old_user, and anything else, including the default, maps to
                // all_user.
                String user_group = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, -1) + "";
                switch (user_group) {
                    case "0":
                    case "1":
                        user_group = "new_user";
                        break;
                    case "2":
                        user_group = "old_user";
                        break;
                    default:
                        user_group = "all_user";
                        break;
                }
                // Example: a tap at pos 3 with label "Shoes" by a new user logs the name "Home
                // 2.0_Category_3_Shoes" together with "3_new_user".
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(tempTags, "Home 2.0_Category" + "_" + pos + "_" + tempTags, creative, pos + "_" + user_group, TrackDataManager.ACTION.ACTION_CLICK), TrackDataManager.getInstance().generatePromotionLogData(tempTags, "Home 2.0_Category" + "_" + pos + "_" + tempTags, creative, pos + "_" + user_group, TrackDataManager.ACTION.ACTION_CLICK));
            }
        });

        // The grid must be added to the container here; returning it makes it the key that is
        // later passed to isViewFromObject and destroyItem.
        container.addView(gridView);
        return gridView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages read mData when built and clicked, so every page is rebuilt after a data change.
        return POSITION_NONE;
    }

    public void setData(HomeKingkongRequest.HomeKingKongResult data) {
        // Does not notify the pager; callers must call notifyDataSetChanged so the pages are
        // rebuilt from the new data.
        this.mData = data;
    }

    /**
     * Binds one page's items to grid cells, and reports no cells when the list is null.
     */
    public static final class HomeKingKongPageAdapter extends BaseAdapter {

        public ArrayList<HomeKingkongRequest.HomeKingKongResult.HomeKingKongItem> mItems;
        public Context mContext;
        public GlideImageLoader mImageLoader;

        public HomeKingKongPageAdapter(Context context, ArrayList<HomeKingkongRequest.HomeKingKongResult.HomeKingKongItem> list) {
            this.mContext = context;
            this.mItems = list;
            mImageLoader = new GlideImageLoader(mContext);
        }

        @Override
        public int getCount() {
            if (mItems != null) {
                return mItems.size();
            }
            return 0;
        }

        @Override
        public HomeKingkongRequest.HomeKingKongResult.HomeKingKongItem getItem(int position) {
            if (mItems != null) {
                return mItems.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder vh = null;
            if (convertView == null) {
                // Inflating against parent without attaching gives the cell the grid's layout
                // params.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_item_home_kingkong, parent, false);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            final HomeKingkongRequest.HomeKingKongResult.HomeKingKongItem item = getItem(position);
            if (item != null) {
                vh.mMletvTitle.setText(item.iconTitle);
                EzGlideKt.loadImage8888(vh.mIvImg, mContext, item.iconUrl);

                String creative = "Category";
                // Uses the same first-visit mapping as the click handler: 0 or 1 is new_user, 2 is
                // old_user, and anything else is all_user.
                String user_group = FileUtil.loadInt(AppUtil.getAppContext(), Constants.JUPITER_FIRST_VISIT_STATUS, -1) + "";
                switch (user_group) {
                    case "0":
                    case "1":
                        user_group = "new_user";
                        break;
                    case "2":
                        user_group = "old_user";
                        break;
                    default:
                        user_group = "all_user";
                        break;
                }
                // Display events use jumpCategoryId as the label, whereas the click handler uses
                // iconTitle for new-products and deep-link items. A display event is logged on
                // each getView, including when a recycled cell is rebound.
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Home 2.0", TrackDataManager.getInstance().generatePromotionTrackData(item.jumpCategoryId, "Home 2.0_Category" + "_" + position + "_" + item.jumpCategoryId, creative, position + "_" + user_group, TrackDataManager.ACTION.ACTION_DISPLAY), TrackDataManager.getInstance().generatePromotionLogData(item.jumpCategoryId, "Home 2.0_Category" + "_" + position + "_" + item.jumpCategoryId, creative, position + "_" + user_group, TrackDataManager.ACTION.ACTION_DISPLAY));
            }

            return convertView;
        }
    }

    /**
     * Caches the icon and title views of one cell; it is stored as the cell's tag for reuse.
     */
    public static final class ViewHolder {
        public ImageView mIvImg;
        public MultiLineEllipsizeTextView mMletvTitle;

        public ViewHolder(View itemView) {
            mIvImg = (ImageView) itemView.findViewById(R.id.fsiv_item_home_kingkong_img);
            mMletvTitle = (MultiLineEllipsizeTextView) itemView.findViewById(R.id.tv_item_home_kingkong_title);
        }
    }

}
