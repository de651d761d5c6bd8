/*
 * Binds flash-sale items to RecyclerView rows that show an image, a brand title, discount text and
 * a countdown. Each bound row view gets the item's cpid as its tag and this adapter as its click
 * listener. onClick passes the tapped view to the registered OnRecyclerItemClickListener, which
 * can read the cpid back from the tag. The holder remembers which cpid its countdown was started
 * for, so rebinding a row to the same item leaves a running countdown alone.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.FlashSaleModel;
import com.zalleren.android.ui.view.FixedShapeImageView;
import com.zalleren.android.ui.widget.xlistview.LightningCountingView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class FlashSaleRecyclerAdapter extends RecyclerView.Adapter<FlashSaleRecyclerAdapter.flashHolder> implements View.OnClickListener {

    /**
     * One loader shared by all rows; its placeholder is set back to the loading drawable before
     * each bind.
     */
    public GlideImageLoader mImageLoader;
    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    public ArrayList<FlashSaleModel.FlashSaleItem> mFlashSaleList = new ArrayList<FlashSaleModel.FlashSaleItem>();
    public final Context mContext;
    public final LayoutInflater mLayoutInflater;

    public FlashSaleRecyclerAdapter(Context context, ArrayList<FlashSaleModel.FlashSaleItem> odFlashSaleList) {
        // The passed list is kept by reference and replaces the empty default; a null list gives
        // zero items.
        mFlashSaleList = odFlashSaleList;
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mFlashSaleList == null ? 0 : mFlashSaleList.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks that arrive before a listener is set are dropped.
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    @Override
    public void onBindViewHolder(flashHolder holder, int position) {
        FlashSaleModel.FlashSaleItem info = mFlashSaleList.get(position);

        mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
        // Without an image URL the old drawable is cleared first, so a recycled row does not keep
        // another item's image, and then the placeholder is shown.
        if (!TextUtils.isEmpty(info.prodImgSrc)) {
            mImageLoader.loadImage(info.prodImgSrc, holder.product_item_image);
        } else {
            holder.product_item_image.setImageDrawable(null);
            holder.product_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
        }

        // The countdown is started while its text is empty or when the holder shows another item.
        // Rebinding a holder to the same item does not restart it.
        Integer countingCpid = Integer.valueOf(info.cpid);
        if("".equals(holder.item_counting_view.getText()) || !countingCpid.equals(holder.counting_cpid)) {
            holder.item_counting_view.setCountingSeconds(info.timeseconds);
            holder.counting_cpid = countingCpid;
        }
        holder.item_full_title.setText(info.brandTitleFull);
        holder.item_display_text.setText(info.discountText);

        // The listener receives only the view, so this Integer tag is how it identifies the tapped
        // item.
        holder.itemView.setTag(Integer.valueOf(info.cpid));
        holder.itemView.setOnClickListener(this);
    }

    @Override
    public flashHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives RecyclerView layout params
        // and leaves attaching to RecyclerView; mLayoutInflater is not used here.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_flash_item, parent, false);
        return new flashHolder(view);
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v);
    }

    public static class flashHolder extends RecyclerView.ViewHolder {
        public FixedShapeImageView product_item_image;
        public TextView item_display_text;
        public LightningCountingView item_counting_view;
        public TextView item_full_title;
        /**
         * Cpid the countdown was last started for. It is null until the first bind, which makes
         * the check in onBindViewHolder start the countdown.
         */
        Integer counting_cpid;

        public flashHolder(View itemView) {
            super(itemView);
            product_item_image = itemView.findViewById(R.id.flashsale_img);
            item_full_title = itemView.findViewById(R.id.flashsale_title);
            item_display_text = itemView.findViewById(R.id.display_text);
            item_counting_view = itemView.findViewById(R.id.lightning_counting_tv);
        }
    }

}
