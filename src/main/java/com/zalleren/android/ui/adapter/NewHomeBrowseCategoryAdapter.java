/*
 * Binds a list of category entries to RecyclerView cells that show a cover image and a name, and
 * records display and click analytics through TrackDataManager. addData appends entries and
 * recomputes the longest category name. Each bound cell writes that name into its nameInvisible
 * TextView, then gives the visible name that view's measured height. A click posts a BusEvent on
 * the default EventBus, choosing the event by the entry's template id, and then writes a click
 * record. The visibility state set through the IViewVisibility methods decides whether a bind also
 * writes a display record.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.model.BusEvent;
import com.zalleren.android.model.NewHomePagesCategoriesBean;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class NewHomeBrowseCategoryAdapter extends RecyclerView.Adapter<NewHomeBrowseCategoryAdapter.BrowseCategoryViewHolder> implements IViewVisibility {

    public Context mContext;
    public GlideImageLoader mImageLoader;

    /**
     * addData appends to this list and clearData empties it, and both then refresh every bound
     * cell through notifyDataSetChanged.
     */
    public List<NewHomePagesCategoriesBean> mCategoryItemList = new ArrayList<>();

    //埋点相关
    public int mVisibility = View.VISIBLE;
    /**
     * This is true right after setViewVisibility moves the state from INVISIBLE to VISIBLE, and
     * every later call to setViewVisibility recomputes it.
     */
    public boolean mReAppear = false;
    public boolean mReportable = true;
    /**
     * This holds the longest categoryName over the whole list, rebuilt on each addData call, and
     * stays null until the first call.
     */
    public String mLongestCategoryName;

    public NewHomeBrowseCategoryAdapter(Context context) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
    }

    /**
     * The scan covers the whole list, not only the appended entries, so the result reflects every
     * entry. Null entries are skipped. Because the length test is strict, ties keep the earlier
     * name: for "Shoes" then "Dress", "Shoes" is kept.
     */
    public void addData(List<NewHomePagesCategoriesBean> list) {
        mCategoryItemList.addAll(list);
        String categoryName = "";
        for (NewHomePagesCategoriesBean item : mCategoryItemList ) {
            if(item != null && item.categoryName.length() > categoryName.length()){
                categoryName = item.categoryName;
            }

        }
        mLongestCategoryName = categoryName;
        notifyDataSetChanged();
    }

    public void clearData(){
        mCategoryItemList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mCategoryItemList.size();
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

    @Override
    public void setReportable(boolean reportable) {
        mReportable = reportable;
    }

    @Override
    public void setViewVisibility(int visibility) {
        // Only an INVISIBLE to VISIBLE change sets this to true. GONE to VISIBLE or VISIBLE to
        // VISIBLE leaves it false.
        mReAppear = mVisibility == View.INVISIBLE && visibility == View.VISIBLE;
        mVisibility = visibility;
    }

    @Override
    public void onBindViewHolder(BrowseCategoryViewHolder holder, int position) {
        NewHomePagesCategoriesBean item = null;
        // An out-of-range position is caught and logged. item then stays null, and the bind
        // returns without touching the holder.
        try {
            item = mCategoryItemList.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (item == null) {
            return;
        }

        ViewGroup.MarginLayoutParams rootLayoutParams = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        // The first cell gets a wider start margin than the rest. Both branches set it because a
        // recycled holder may still carry the other position's margin.
        if ( 0 == position ) {
            rootLayoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        } else {
            rootLayoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
        }
        holder.rootView.setLayoutParams(rootLayoutParams);

        String image = item.image;
        // For a null or empty URL, the old drawable is cleared so a recycled view shows the
        // placeholder and not a previous entry's image.
        if (TextUtils.isEmpty(image)) {
            holder.coverImg.setImageDrawable(null);
            holder.coverImg.setImageResource(mImageLoader.getPlaceHolderResId());
        } else {
            mImageLoader.loadImage(image, holder.coverImg);
        }

        holder.nameInvisible.setText(mLongestCategoryName);
        TextView nameInvisibleView = holder.nameInvisible;
        TextView nameView = holder.name;

        // Reading the measured height is posted to run later, after the new text is set. Giving
        // every name view the height of the longest name keeps the name area the same height in
        // every cell.
        nameInvisibleView.post(new Runnable() {
            @Override
            public void run() {
                int height = nameInvisibleView.getMeasuredHeight();
                nameView.setHeight(height);
            }
        });

        holder.name.setText(item.categoryName);

        // These values are copied into effectively final locals so the anonymous click listener
        // can capture them.
        String categoryId = String.valueOf(item.categoryId);
        int template_id = item.template_id;
        String categoryName = item.categoryName;
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Template 157 sends the id and name joined by "_&_", so id 12 with name "Shoes"
                // sends "12_&_Shoes". Any other template sends only the id, under a different
                // event name.
                if ( 157 == template_id ) {
                    BusEvent busEvent = new BusEvent("busevent_request_vela_secondthree_floors");
                    busEvent.setData(categoryId + "_&_" + categoryName);
                    EventBus.getDefault().post(busEvent);
                } else {
                    BusEvent busEvent = new BusEvent("busevent_request_vela_online_category_menu");
                    busEvent.setData(categoryId);
                    EventBus.getDefault().post(busEvent);
                }

                // The promotion id puts the bind-time position before the category id, so position
                // 2 and id 12 give "Home_Category_2_12".
                TrackDataManager manager = TrackDataManager.getInstance();
                manager.insertTrackData(80, "track_type_enhancement", "Home",
                        manager.generatePromotionTrackData(categoryId,
                                "Home_Category_" + position + "_" + categoryId, "Category", String.valueOf(position) + "", TrackDataManager.ACTION.ACTION_CLICK),
                        manager.generatePromotionLogData(categoryId,
                                "Home_Category_" + position + "_" + categoryId, "Category", String.valueOf(position) + "", TrackDataManager.ACTION.ACTION_CLICK));
            }
        });

        //可曝光时上报数据
        if ( reportable() && mVisibility == View.VISIBLE) {
            // This runs on every bind that passes the check, so a cell that is rebound, for
            // example after scrolling back into view, is recorded again.
            TrackDataManager manager = TrackDataManager.getInstance();
            manager.insertTrackData(101, "track_type_enhancement", "Home",
                    manager.generatePromotionTrackData(categoryId,
                            "Home_Category_" + position + "_" + categoryId, "Category", String.valueOf(position) + "", TrackDataManager.ACTION.ACTION_DISPLAY),
                    manager.generatePromotionLogData(categoryId,
                            "Home_Category_" + position + "_" + categoryId, "Category", String.valueOf(position) + "", TrackDataManager.ACTION.ACTION_DISPLAY));
        }
    }

    @Override
    public BrowseCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View view = inflate.inflate(R.layout.item_browse_category_detail, parent, false);
        BrowseCategoryViewHolder holder = new BrowseCategoryViewHolder(view);
        return holder;
    }

    /**
     * Each inflated layout has its four views looked up once. The casts must match the view types
     * declared in item_browse_category_detail.
     */
    public static class BrowseCategoryViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView coverImg;
        public TextView name;
        public TextView nameInvisible;
        public LinearLayout rootView;
        public BrowseCategoryViewHolder(View itemView) {
            super(itemView);
            coverImg = (SelectableRoundedImageView) itemView.findViewById(R.id.category_cover_img);
            name = (TextView) itemView.findViewById(R.id.category_name);
            nameInvisible = (TextView) itemView.findViewById(R.id.category_name_invisible);
            rootView = (LinearLayout) itemView.findViewById(R.id.root_view);
        }
    }
}
