/*
 * Renders a list of user question-and-answer entries, each row showing a product title, a product
 * thumbnail and a nested question list, and opens the product detail screen when the product area
 * is tapped. getCount and getItem tolerate a null list and out-of-range positions, and getView
 * skips binding when getItem returns null. Row views are reused through a ViewHolder stored as the
 * view's tag.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalleren.android.R;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.model.UserQa;
import com.zalleren.android.ui.view.MyQAListView;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.NoDoubleClickListener;

import java.util.ArrayList;

public class MyQasAdapter extends BaseAdapter {
    public ArrayList<UserQa> mDatas;
    public LayoutInflater mInflater;
    public Context mContext;
    public GlideImageLoader mImageLoader;

    public MyQasAdapter(Context context,ArrayList<UserQa> mDatas) {
        this.mContext = context;
        mInflater = LayoutInflater.from(mContext);
        this .mDatas = mDatas;

        mImageLoader = new GlideImageLoader(context, R.drawable.cateloading);
    }

    @Override
    public int getCount() {
        // Treats a null list as empty, so the list view shows no rows instead of failing.
        return mDatas == null?0:mDatas.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for a null list or a position outside 0 to size-1; getView relies on this
        // to skip binding.
        return mDatas != null && position>=0 && position < mDatas.size()?mDatas.get(position):null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        View view = null;
        if(convertView == null){
            holder = new ViewHolder();
            view   = mInflater.inflate(R.layout.my_qa_item,null);

            holder.product_title = (TextView) view.findViewById(R.id.product_title);
            holder.productIcon   = (ImageView)view.findViewById(R.id.productIcon);
            holder.product_item_layout = (RelativeLayout)view.findViewById(R.id.product_item_layout);

            holder.myQAListView = (MyQAListView)view.findViewById(R.id.qa_list_item);
            view.setTag(holder);
        }else{
            view  = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // When the entry is null, the row keeps whatever a recycled view last showed and gets no
        // new click listener.
        final UserQa userQa = (UserQa)getItem(position);
        if(userQa!=null) {

            holder.product_title.setText(userQa.productDetail);

            mImageLoader.loadImage(userQa.productSmallImageUrl,holder.productIcon);

            holder.myQAListView.setData(userQa.mQAItem);
            // A new listener is attached on each bind so it captures this row's entry; reusing the
            // old one would open the previously bound product.
            holder.product_item_layout.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onNoDoubleClick(View v) {
                    Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
                    // The product id is taken from the entry's question item, so mQAItem must be
                    // non-null for the click to work; the context must also be an Activity for the
                    // transition cast below.
                    intent.putExtra("product_id", userQa.mQAItem.item_id);
                    mContext.startActivity(intent);
                    ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
                }
            });
        }
        return view;
    }

    /**
     * Holds the looked-up views for one row; being a non-static inner class, each instance also
     * keeps a reference to its adapter.
     */
    public class ViewHolder{
        public MyQAListView myQAListView;
        public TextView product_title;
        public ImageView productIcon;
        public RelativeLayout product_item_layout;
    }
}
