/*
 * Shows a list of flash-sale models in a RecyclerView: a model flagged isFooter gets a footer
 * holder, and every other model gets a product item holder. addData appends and clearData empties,
 * and both redraw the whole list. The IViewVisibility members hold visibility and reportable state
 * that is set from outside. onBindViewHolder reads that state to decide whether binding a row also
 * records a display event with TrackDataManager. The mIsA04843 flag is passed to footer holders
 * only, at the moment they are created.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.model.NewHomeFeatureFlashSaleModel;
import com.zalleren.android.ui.adapter.viewholder.flashSale.BaseFlashSaleViewHolder;
import com.zalleren.android.ui.adapter.viewholder.flashSale.FlashSaleFooterViewHolder;
import com.zalleren.android.ui.adapter.viewholder.flashSale.FlashSaleNewHomeItemHolder;

import java.util.ArrayList;
import java.util.List;

public class NewHomeFeatureFlashSaleAdapter extends RecyclerView.Adapter<BaseFlashSaleViewHolder> implements IViewVisibility {

    /**
     * Backing list: the bind position indexes straight into it, and the same position is sent to
     * tracking.
     */
    public List<NewHomeFeatureFlashSaleModel> mFlashSalesList = new ArrayList<>();
    public LayoutInflater mInflater;
    public Context mContext;
    /**
     * Starts at 0, which is View.VISIBLE, so a new adapter reports displays until it is told
     * otherwise.
     */
    public int mVisibility = 0;
    public boolean mReAppear = false;
    public boolean mReportable = true;
    public boolean mIsA04843 = false;

    public NewHomeFeatureFlashSaleAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(mContext);
    }

    /**
     * Appends rather than replaces, so loading the same page twice without clearData shows each
     * entry twice.
     */
    public void addData(List<NewHomeFeatureFlashSaleModel> dinamicItemModel) {
        this.mFlashSalesList.addAll(dinamicItemModel);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mFlashSalesList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // The -1 and 1 values must match the check in onCreateViewHolder, where -1 picks the
        // footer layout.
        if (mFlashSalesList.get(position).isFooter)
            return -1;
        else
            return 1;
    }

    @Override
    public int getItemCount() {
        return mFlashSalesList.size();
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
        this.mReportable = reportable;
    }

    @Override
    public void setViewVisibility(int visibility) {
        // reAppear becomes true only on an INVISIBLE-to-VISIBLE change. INVISIBLE then VISIBLE
        // gives true, while GONE then VISIBLE or VISIBLE then VISIBLE gives false.
        if (this.mVisibility == View.INVISIBLE && visibility == View.VISIBLE) {
            mReAppear = true;
        } else {
            mReAppear = false;
        }
        this.mVisibility = visibility;
    }

    /**
     * Only onCreateViewHolder reads this flag, so holders that already exist keep the old value. A
     * null argument throws when it is unboxed.
     */
    public void setmIsA04843(Boolean mIsA04843) {
        this.mIsA04843 = mIsA04843;
    }

    @Override
    public void onBindViewHolder(BaseFlashSaleViewHolder holder, int position) {
        final NewHomeFeatureFlashSaleModel flashSaleModel = mFlashSalesList.get(position);
        holder.showFlashSalesDetail(position, flashSaleModel);
        // Runs on every bind, so a row that is scrolled out and back in is reported again while
        // the adapter stays visible and reportable.
        if (reportable() && mVisibility == View.VISIBLE) {
            // Footer rows are logged as a promotion whose id contains the position; position 5
            // gives "Home 2.0_FlashSale_5_More".
            if (flashSaleModel.isFooter) {
                TrackDataManager.getInstance().insertTrackData(
                        80,
                        "track_type_enhancement",
                        "Home 2.0",
                        TrackDataManager.getInstance().generatePromotionTrackData(
                                "Flash Sale_More",
                                "Home 2.0_FlashSale_" + position + "_More",
                                "Flash Sale_More",
                                position + "",
                                TrackDataManager.ACTION.ACTION_DISPLAY
                        ),
                        TrackDataManager.getInstance().generatePromotionLogData(
                                "Flash Sale_More",
                                "Home 2.0_FlashSale_" + position + "_More",
                                "Flash Sale_More",
                                position + "",
                                TrackDataManager.ACTION.ACTION_DISPLAY
                        )
                );
            } else {
                // When product is null, product rows fall back to categoryId and an empty brand.
                // The logged price is group_buying_price when is_group_buying is set, otherwise
                // sale_price, turned into a string. Without a product it is an empty string.
                TrackDataManager.getInstance().insertTrackData(
                        101,
                        "track_type_enhancement",
                        "Home 2.0",
                        TrackDataManager.getInstance().generateProductTrackData(
                                "Home 2.0",
                                flashSaleModel.productId, flashSaleModel.productName,
                                flashSaleModel.product != null
                                        ? flashSaleModel.product.mCategoryName
                                        : flashSaleModel.categoryId,
                                flashSaleModel.product != null ? flashSaleModel.product.brand_name : "",
                                null,
                                position,
                                "Home 2.0_Flash Sale Best Seller",
                                TrackDataManager.ACTION.ACTION_DISPLAY),
                        TrackDataManager.getInstance().generateProductLogData(
                                flashSaleModel.productId, flashSaleModel.productName,
                                flashSaleModel.product != null
                                        ? flashSaleModel.product.mCategoryName
                                        : flashSaleModel.categoryId,
                                flashSaleModel.product != null ? flashSaleModel.product.brand_name : "",
                                null,
                                position,
                                flashSaleModel.product != null ? (flashSaleModel.product.is_group_buying ?
                                        flashSaleModel.product.group_buying_price.doubleValue() :
                                        flashSaleModel.product.sale_price) + "" : "",
                                TrackDataManager.ACTION.ACTION_DISPLAY
                        )
                );
            }

        }

    }

    @Override
    public BaseFlashSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseFlashSaleViewHolder holder;
        // Matches getItemViewType; any other type gets the product item layout.
        if (viewType == -1) {
            View footerView = mInflater.inflate(R.layout.layout_item_home_flashsale_footer, parent, false);
            holder = new FlashSaleFooterViewHolder(footerView, mContext);
            ((FlashSaleFooterViewHolder) holder).setmIsA04843(mIsA04843);
        } else {
            View mView = mInflater.inflate(R.layout.layout_item_home_flashsale_detail, parent, false);
            holder = new FlashSaleNewHomeItemHolder(mView, mContext);
        }
        return holder;
    }

}
