/*
 * Supplies a RecyclerView with one cell per member of a group buy, showing the member's avatar and
 * name, plus a badge if the member is the sponsor. The adapter itself is the click listener of
 * every cell it creates. It passes each click on to the listener set through
 * setOnRecyclerItemClickListener, if any, so that listener can be set or replaced after cells
 * exist.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.model.GroupBuyGroupInfo;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.widget.CircleImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;

public class GroupBuyGroupRecyclerViewAdapter extends RecyclerView.Adapter<GroupBuyGroupRecyclerViewAdapter.CustomInfoRecyclerViewHolder> implements View.OnClickListener{
    /**
     * Kept by reference from the constructor; null is allowed and counts as an empty list.
     */
    public ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> mData;
    public final Context mContext;
    public final LayoutInflater mLayoutInflater;
    public GlideImageLoader mImageLoader;
    public ArrayList<ProductInfo> mProductInfos;

    public OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public GroupBuyGroupRecyclerViewAdapter(Context context,ArrayList<GroupBuyGroupInfo.GroupBuyGroupCustomInfo> customInfoArrayList) {
        mData = customInfoArrayList;
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks that arrive before a listener is set are dropped.
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(view);
        }
    }

    // Interface for recycler view item click listener
    public interface OnRecyclerItemClickListener {
        /**
         * Receives the clicked cell's root view; the adapter attaches no position or tag to it.
         */
        void onItemClick(View view);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    @Override
    public void onBindViewHolder(CustomInfoRecyclerViewHolder holder, int position) {
        GroupBuyGroupInfo.GroupBuyGroupCustomInfo customInfo = mData.get(position);
        // The photo value is passed to the loader as is, with cateloading as its default image.
        mImageLoader.loadImage(customInfo.customerPhoto, holder.mHeaderView);
        if(customInfo.sponsor){
            // INVISIBLE rather than GONE keeps the badge's space in the layout, so member cells
            // line up whether or not they show it.
            holder.mSponsorView.setVisibility(View.VISIBLE);
        } else {
            holder.mSponsorView.setVisibility(View.INVISIBLE);
        }
        holder.mCustomerName.setText(customInfo.customerName);
    }

    @Override
    public CustomInfoRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate the layout, initialize the View Holder
        View v = mLayoutInflater.inflate(R.layout.group_buy_group_customer_item_layout, parent, false);
        // Set once per created cell, so rebinding a cell never adds listeners.
        v.setOnClickListener(this);
        CustomInfoRecyclerViewHolder gvh = new CustomInfoRecyclerViewHolder(v);
        return gvh;
    }

    /**
     * Looks up the avatar, badge and name views once, when the cell is created, so binds reuse
     * them.
     */
    public static class CustomInfoRecyclerViewHolder extends RecyclerView.ViewHolder {

        public CircleImageView mHeaderView;
        public ImageView mSponsorView;
        public TextView mCustomerName;

        public CustomInfoRecyclerViewHolder(View itemView) {
            super(itemView);
            mHeaderView = (CircleImageView) itemView.findViewById(R.id.group_buy_group_custom_item_circle_image);
            mSponsorView = (ImageView) itemView.findViewById(R.id.group_buy_group_custom_item_sponsor);
            mCustomerName = (TextView) itemView.findViewById(R.id.group_buy_group_custom_item_name);
        }
    }
}
