/*
 * Binds products into a horizontal RecyclerView strip, each cell showing an image and a
 * currency-formatted sale price. onBindViewHolder chooses an image URL, stores the product in the
 * item view's tag and the position in its id, routes clicks through the adapter's own onClick to
 * the registered OnRecyclerItemClickListener, and logs a display event. setSection should be
 * called before binding because the section name is part of the tracking label.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.CateShapImg;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.ui.view.SelectableRoundedImageView;
import com.zalleren.android.util.GlideImageLoader;

import java.util.ArrayList;
import java.util.Map;

public class NewArrivalHorizontalRecyclerViewAdapter extends RecyclerView.Adapter<NewArrivalHorizontalRecyclerViewAdapter.NewArrivalRecyclerViewHolder> implements View.OnClickListener {


    private Context mContext;
    private ArrayList<ProductInfo> mProductInfos;
    private LayoutInflater mLayoutInflater;
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;
    private GlideImageLoader mImageLoader;
    private String mSection;

    /**
     * Receives the clicked item view; the product is available from its tag and the position from
     * its id.
     */
    public interface OnRecyclerItemClickListener {
        void onItemClick(View view);
    }

    public NewArrivalHorizontalRecyclerViewAdapter(Context context, ArrayList<ProductInfo> data) {
        this.mProductInfos = data;
        this.mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
        mLayoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mProductInfos == null ? 0 : mProductInfos.size();
    }

    @Override
    public void onClick(View v) {
        // Clicks before a listener is registered are ignored.
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mOnRecyclerItemClickListener = listener;
    }

    public void setSection(String section) {
        mSection = section;
    }

    @Override
    public void onBindViewHolder(NewArrivalRecyclerViewHolder holder,final  int position) {
        ProductInfo productInfo = mProductInfos.get(position);
        String bigImageUrl = null;
        // A negative image_scale selects the shaped-image map, using the "grid" entry's "square"
        // URL when the map is non-empty; otherwise the URL is host, scale text, "/" and path
        // joined, e.g. host "h/", scale text "x2" and path "p.jpg" give "h/x2/p.jpg".
        if (productInfo.image_scale < 0.0f) {
            "rectangle".equals(productInfo.item_img_shape);
            if (productInfo.cateShapeImgs != null && !productInfo.cateShapeImgs.isEmpty()) {
                CateShapImg cateShapImg = productInfo.cateShapeImgs.get("grid");
                bigImageUrl = cateShapImg.getImgUrl("square");
            }
        } else {
            if (productInfo.server_image_url != null) {
                bigImageUrl = productInfo.server_image_host + productInfo.image_scale_text + "/" + productInfo.server_image_url;
            }
        }

        // With no URL the image is cleared and set to the loader's placeholder, so a recycled cell
        // does not keep the previous product's picture.
        if (TextUtils.isEmpty(bigImageUrl)) {
            holder.new_arrival_item_image.setImageDrawable(null);
            holder.new_arrival_item_image.setImageResource(mImageLoader.getPlaceHolderResId());
        } else {
            mImageLoader.loadImage(bigImageUrl, holder.new_arrival_item_image);
        }


        CountryExtKt.textSymbolLeftPrice(holder.new_arrival_item_price, productInfo.currency, productInfo.sale_price);


        holder.itemView.setTag(productInfo);
        // The view id is overwritten with the position so the click listener can recover it; the
        // adapter itself is the click listener for every cell.
        holder.itemView.setId(position);
        holder.itemView.setOnClickListener(NewArrivalHorizontalRecyclerViewAdapter.this);
        // A display event (code 101) is logged on every bind, labelled "product.detail_" plus
        // mSection; if setSection was never called, Java string concatenation yields
        // "product.detail_null".
        Map<String, String> map = TrackDataManager.getInstance().generateProductTrackData("product.detail", productInfo.item_id, productInfo.item_name
                , productInfo.mCategoryName, productInfo.brand_name
                , null, position, "product.detail_" + mSection
                , TrackDataManager.ACTION.ACTION_DISPLAY);

        TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "product.detail",
                map, TrackDataManager.getInstance().generateProductLogData(productInfo.item_id, productInfo.item_name
                , productInfo.mCategoryName, productInfo.brand_name
                , null, position, ViewLogHelpers.appendPrice(new StringBuilder(), productInfo.is_group_buying ? productInfo.group_buying_price.doubleValue() : productInfo.sale_price, ""), TrackDataManager.ACTION.ACTION_DISPLAY));

    }

    @Override
    public NewArrivalRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new NewArrivalRecyclerViewHolder(mLayoutInflater.inflate(R.layout.new_arrival_item_layout,parent,false));
    }

    /**
     * Looks up the image and price views once when the holder is created.
     */
    public static class NewArrivalRecyclerViewHolder extends RecyclerView.ViewHolder {
        public SelectableRoundedImageView new_arrival_item_image;
        public TextView new_arrival_item_price;

        public NewArrivalRecyclerViewHolder(View itemView) {
            super(itemView);
            new_arrival_item_image = (SelectableRoundedImageView) itemView.findViewById(R.id.new_arrival_item_image);
            new_arrival_item_price = (TextView) itemView.findViewById(R.id.new_arrival_item_price);
        }
    }

}
