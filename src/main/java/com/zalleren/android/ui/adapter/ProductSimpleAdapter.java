/*
 * Renders ProductInfo entries as product cards showing an image, a price and a name inside a
 * RecyclerView, through the onCreate and onBind hooks of BaseRecyclerViewAdapter. onCreate
 * inflates add_link_product_item into a viewHolder. The ProductInfo overload of onBind fills that
 * holder, tags the row with its ProductInfo and routes clicks through this adapter's onClick to an
 * optional OnRecyclerItemClickListener. The DealsDetailsItemModel and ReviewAllPhotosItemData
 * overloads bind nothing.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.entity.deals.DealsDetailsItemModel;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.ProductInfo;
import com.zalleren.android.model.ReviewAllPhotosItemData;
import com.zalleren.android.util.GlideImageLoader;

public class ProductSimpleAdapter extends BaseRecyclerViewAdapter implements View.OnClickListener {

    private final String mItemShape = "square";//使用方形的图片
    private final Context mContext;
    private final GlideImageLoader mImageLoader;
    /**
     * Optional; while it is null, clicks on rows are ignored.
     */
    private OnRecyclerItemClickListener mOnRecyclerItemClickListener;

    public ProductSimpleAdapter(Context context) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ProductInfo productInfo) {
        // Holders of any other type are left untouched.
        if (holder instanceof viewHolder) {
            //清空上一个viewType的占位图
            mImageLoader.setPlaceHolderResId(R.drawable.cateloading);
            //商品图片
            String imageUrl = productInfo.cateShapeImgs.get("grid").getImgUrl(mItemShape);
            // An empty URL shows the placeholder directly instead of calling the loader, so a
            // recycled row does not keep the previous product's picture.
            if (!TextUtils.isEmpty(imageUrl)) {
                mImageLoader.loadImage(imageUrl, ((viewHolder) holder).mProductPic);
            } else {
                //先清除图片
                ((viewHolder) holder).mProductPic.setImageDrawable(null);
                //使用默认图片
                ((viewHolder) holder).mProductPic.setImageResource(mImageLoader.getPlaceHolderResId());
            }
            // Passes the price view, the product's own currency and its sale price to
            // CountryExtKt.textSymbolLeftPrice.
            CountryExtKt.textSymbolLeftPrice(((viewHolder) holder).mProductPrice, productInfo.currency, productInfo.sale_price);
            ((viewHolder) holder).mProductName.setText(productInfo.item_name);
            ((viewHolder) holder).itemView.setTag(productInfo);
            ((viewHolder) holder).itemView.setOnClickListener(this);
        }

    }

    @Override
    public void onClick(View v) {
        // Passes the clicked row view itself; the listener reads the product from its tag.
        if (mOnRecyclerItemClickListener != null) {
            mOnRecyclerItemClickListener.onItemClick(v);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreate(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.add_link_product_item, parent, false);
        return new viewHolder(v);
    }

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener onRecyclerItemClickListener) {
        mOnRecyclerItemClickListener = onRecyclerItemClickListener;
    }

    /**
     * No-op, because this adapter only draws ProductInfo rows.
     */
    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, DealsDetailsItemModel dealsDetailItemModel) {

    }

    @Override
    public void onBind(RecyclerView.ViewHolder holder, int position, ReviewAllPhotosItemData reviewAllPhotosItemData) {

    }


    /**
     * Wraps the three views of add_link_product_item, looked up once when the holder is created.
     */
    public class viewHolder extends Holder {

        public TextView mProductName;
        public ImageView mProductPic;
        public TextView mProductPrice;

        public viewHolder(View v) {
            super(v);
            mProductPic = (ImageView) v.findViewById(R.id.product_img);
            mProductName = (TextView) v.findViewById(R.id.product_name);
            mProductPrice = (TextView) v.findViewById(R.id.product_price);
        }
    }

    public interface OnRecyclerItemClickListener {
        void onItemClick(View v);
    }

}
