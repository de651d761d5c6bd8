/*
 * Binds daily-deal entries to RecyclerView cells that show a tab name, up to three product images
 * with sale prices, and a More link. onBindViewHolder reads the entry's first three products,
 * formats each final_price with the currency stored in preferences, and attaches an
 * ImageCoverClickListener to each slot whose product id is non-zero. An image click opens the
 * product detail screen and the More link opens the category listing. Both use a slide transition
 * and write a click record to TrackDataManager. Display records for the header and its products
 * are written on bind when the IViewVisibility state allows it.
 */
package com.zalleren.android.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.listing.ProductListActivity;
import com.zalleren.android.business.product.v1.ProductDetailWaterfallActivityV2;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.HomePagesDailyDealsBean;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.FileUtil;
import com.zalleren.android.util.GlideImageLoader;
import com.zalleren.android.util.ProductReferenceManager;

import java.util.ArrayList;
import java.util.List;

public class NewHomeDailyDealsAdapter extends RecyclerView.Adapter<NewHomeDailyDealsAdapter.DailyDealsViewHolder> implements IViewVisibility {

    public Context mContext;
    public GlideImageLoader mImageLoader;

    /**
     * addData appends to this list and clearData empties it, and both then refresh every cell.
     */
    public List<HomePagesDailyDealsBean> mDailyDealsList = new ArrayList<>();

    public int mVisibility = View.VISIBLE;
    public boolean mReAppear = false;
    public boolean mReportable = true;

    public NewHomeDailyDealsAdapter(Context context) {
        mContext = context;
        mImageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);
    }

    public void addData(List<HomePagesDailyDealsBean> list) {
        mDailyDealsList.addAll(list);
        notifyDataSetChanged();
    }

    public void clearData() {
        mDailyDealsList.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mDailyDealsList.size();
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
        // The re-appear flag becomes true only when the previous state was INVISIBLE and the new
        // one is VISIBLE.
        mReAppear = ( mVisibility == View.INVISIBLE && visibility == View.VISIBLE);
        mVisibility = visibility;
    }

    @Override
    public void onBindViewHolder(DailyDealsViewHolder holder, int position) {
        // Both branches set the start margin because a recycled holder may carry the margin from
        // another position.
        ViewGroup.MarginLayoutParams rootLp = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        if (0 == position) {
            rootLp.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        } else {
            rootLp.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
        }
        holder.rootView.setLayoutParams(rootLp);

        // There is no range guard here, so the position must be below getItemCount().
        HomePagesDailyDealsBean item = mDailyDealsList.get(position);

        String tabName = item.tab_name;
        holder.dealsContent.setText(tabName);

        //imageView 1
        String image1 = "";
        int products_id_1 = 0;
        String salePrice1 = null;
        //imageview 2
        String image2 = "";
        int products_id_2 = 0;
        String salePrice2 = null;
        //imageView 3
        String image3 = "";
        int products_id_3 = 0;
        String salePrice3 = null;

        // Each slot's image, id and price are read before the next slot. If an item has fewer than
        // three products, the first missing index throws and every later value keeps its default:
        // empty image, id 0, null price.
        try {
            image1 = item.items.get(0).product_image;
            products_id_1 = item.items.get(0).products_id;
            // final_price is turned into text with String.valueOf before it is formatted with the
            // currency.
            salePrice1 = getSalePrice(String.valueOf(item.items.get(0).final_price));

            image2 = item.items.get(1).product_image;
            products_id_2 = item.items.get(1).products_id;
            salePrice2 = getSalePrice(String.valueOf(item.items.get(1).final_price));

            image3 = item.items.get(2).product_image;
            products_id_3 = item.items.get(2).products_id;
            salePrice3 = getSalePrice(String.valueOf(item.items.get(2).final_price));
        } catch (Exception e) {
            e.printStackTrace();
        }

        //第一张图片处理
        if (AppUtil.isEmptyString(image1)) {
            // The old drawable is cleared before the placeholder is set, so a recycled view drops
            // the previous entry's image. The second and third slots follow the same rule.
            holder.mCoverImg1.setImageDrawable(null);
            holder.mCoverImg1.setImageResource(mImageLoader.getPlaceHolderResId());
        } else {
            mImageLoader.loadImage(image1, holder.mCoverImg1);
        }
        //第二张图片处理
        if (AppUtil.isEmptyString(image2)) {
            holder.mCoverImg2.setImageDrawable(null);
            holder.mCoverImg2.setImageResource(mImageLoader.getPlaceHolderResId());
        } else {
            mImageLoader.loadImage(image2, holder.mCoverImg2);
        }
        //第三张图片处理
        if (AppUtil.isEmptyString(image3)) {
            holder.mCoverImg3.setImageDrawable(null);
            holder.mCoverImg3.setImageResource(mImageLoader.getPlaceHolderResId());
        } else {
            mImageLoader.loadImage(image3, holder.mCoverImg3);
        }

        // A slot with no product passes a null price, which gives the TextView empty text, so a
        // recycled holder shows no stale price.
        holder.mSalePrice1.setText(salePrice1);
        holder.mSalePrice2.setText(salePrice2);
        holder.mSalePrice3.setText(salePrice3);

        // A listener is attached only when the product id is non-zero. Otherwise any existing
        // listener is removed, so a recycled holder does not keep an old one for an empty slot.
        if (products_id_1 != 0) {
            // The index passed to the listener is the slot number, 0 to 2, and matches the list
            // index read above.
            holder.mCoverImg1.setOnClickListener(new ImageCoverClickListener(position, item, 0));
        } else {
            holder.mCoverImg1.setOnClickListener(null);
        }
        if (products_id_2 != 0) {
            holder.mCoverImg2.setOnClickListener(new ImageCoverClickListener(position, item, 1));
        } else {
            holder.mCoverImg2.setOnClickListener(null);
        }
        if (products_id_3 != 0) {
            holder.mCoverImg3.setOnClickListener(new ImageCoverClickListener(position, item, 2));
        } else {
            holder.mCoverImg3.setOnClickListener(null);
        }

        holder.mGoToMorePages.setText(R.string.More);
        holder.mGoToMorePages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This cast and the one in ImageCoverClickListener require mContext to be an
                // Activity.
                ProductListActivity.Companion.openCategoryActivity(String.valueOf(item.category_id), mContext, item.tab_name);
                ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

                //上报埋点信息
                TrackDataManager manager = TrackDataManager.getInstance();
                // The promotion id joins the row position and category id, so position 1 and
                // category 7 give "Home_Daily Deals Header_1_7".
                manager.insertTrackData(80, "track_type_enhancement", "Home",
                        manager.generatePromotionTrackData(String.valueOf(item.category_id),
                                "Home_Daily Deals Header_" + position + "_" + item.category_id, "Daily Deals Header",String.valueOf(position), TrackDataManager.ACTION.ACTION_CLICK),
                        manager.generatePromotionLogData(String.valueOf(item.category_id),
                                "Home_Daily Deals Header_" + position + "_" + item.category_id, "Daily Deals Header",String.valueOf(position), TrackDataManager.ACTION.ACTION_CLICK));
            }
        });

        //可曝光时上报数据
        if ( reportable() && mVisibility == View.VISIBLE) {
            TrackDataManager manager = TrackDataManager.getInstance();
            // The header display record uses the same id pattern as the More click record, with
            // the display action.
            manager.insertTrackData(101, "track_type_enhancement", "Home",
                    manager.generatePromotionTrackData(String.valueOf(item.category_id),
                            "Home_Daily Deals Header_" + position + "_" + item.category_id, "Daily Deals Header", String.valueOf(position), TrackDataManager.ACTION.ACTION_DISPLAY),
                    manager.generatePromotionLogData(String.valueOf(item.category_id),
                            "Home_Daily Deals Header_" + position + "_" + item.category_id, "Daily Deals Header", String.valueOf(position), TrackDataManager.ACTION.ACTION_DISPLAY));

            // Product display records stop at the first missing product. With two products,
            // reading index 2 throws and is caught, and the two earlier records have already been
            // written.
            try {
                for( int i=0; i<3; i++ ) {
                    // Each product record carries the row position, not the slot index, and the
                    // price text comes from final_price.
                    manager.insertTrackData(101, "track_type_enhancement", "Home",
                            manager.generateProductTrackData("Home", item.items.get(i).products_id + "", item.items.get(i).products_name, null, null, null, position,
                                    "Home_Daily Deals", TrackDataManager.ACTION.ACTION_DISPLAY),
                            manager.generateProductLogData(item.items.get(i).products_id + "", item.items.get(i).products_name, null, null, null, position, item.items.get(i).final_price + "", TrackDataManager.ACTION.ACTION_DISPLAY)
                    );
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public DailyDealsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflate = LayoutInflater.from(mContext);
        View view = inflate.inflate(R.layout.item_daily_deals_detail, parent, false);
        DailyDealsViewHolder dailyDealsViewHolder = new DailyDealsViewHolder(view);
        return dailyDealsViewHolder;
    }

    /**
     * The stored currency is read on every call, which means three reads per bind. A null or empty
     * value falls back to "USD" before CountryExtKt.textSymbolLeftPrice formats the price.
     */
    private String getSalePrice(String price) {
        String currency = FileUtil.loadString("pref_currency");
        currency = TextUtils.isEmpty(currency) ? "USD" : currency;
        return CountryExtKt.textSymbolLeftPrice(price, currency);
    }


    /**
     * Each view is looked up once per inflated item_daily_deals_detail layout, and the casts must
     * match the view types in that layout.
     */
    public static class DailyDealsViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout rootView;
        public TextView dealsContent;
        public ImageView mCoverImg1;
        public TextView mSalePrice1;

        public ImageView mCoverImg2;
        public TextView mSalePrice2;

        public ImageView mCoverImg3;
        public TextView mSalePrice3;

        public TextView mGoToMorePages;

        public DailyDealsViewHolder(View itemView) {
            super(itemView);

            rootView = (LinearLayout) itemView.findViewById(R.id.layout_root_view);
            dealsContent = (TextView) itemView.findViewById(R.id.deals_content);

            mCoverImg1 = (ImageView) itemView.findViewById(R.id.cover_img_1);
            mSalePrice1 = (TextView) itemView.findViewById(R.id.sale_price_1);

            mCoverImg2 = (ImageView) itemView.findViewById(R.id.cover_img_2);
            mSalePrice2 = (TextView) itemView.findViewById(R.id.sale_price_2);

            mCoverImg3 = (ImageView) itemView.findViewById(R.id.cover_img_3);
            mSalePrice3 = (TextView) itemView.findViewById(R.id.sale_price_3);

            mGoToMorePages = (TextView) itemView.findViewById(R.id.go_to_daily_deals_more_page);
        }
    }

    /**
     * This is an inner class so onClick can use the adapter's mContext. It keeps the row position,
     * the whole deal entry and the slot index, and it looks up the product from the entry at click
     * time, not at bind time.
     */
    public class ImageCoverClickListener implements View.OnClickListener {

        public int mIndex;
        public HomePagesDailyDealsBean mItem;
        //点击项在列表中的位置
        public int mPosition;


        public ImageCoverClickListener(int position, HomePagesDailyDealsBean item, int index) {
            this.mPosition = position;
            this.mItem = item;
            this.mIndex = index;
        }

        @Override
        public void onClick(View view) {

            Intent intent = new Intent(mContext, ProductDetailWaterfallActivityV2.class);
            int productsId = mItem.items.get(mIndex).products_id;
            intent.putExtra("product_id", String.valueOf(productsId));
            // The prm_code comes from ProductReferenceManager, built from a fixed page prefix and
            // the slot index.
            final String PRM_CODE = ProductReferenceManager.getInstance().getPagePrmCode("-3.1.715.", mIndex);
            intent.putExtra("prm_code", PRM_CODE);
            mContext.startActivity(intent);
            ((Activity) mContext).overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);

            //上报埋点信息
            TrackDataManager manager = TrackDataManager.getInstance();
            // The click record uses the row position stored at bind time and the clicked product's
            // id, name and final_price.
            manager.insertTrackData(80, "track_type_enhancement", "Home",
                    manager.generateProductTrackData("Home", productsId + "", mItem.items.get(mIndex).products_name, null, null, null, mPosition, "Home_Daily Deals", TrackDataManager.ACTION.ACTION_CLICK),
                    manager.generateProductLogData(productsId + "", mItem.items.get(mIndex).products_name, null, null, null, mPosition, mItem.items.get(mIndex).final_price + "", TrackDataManager.ACTION.ACTION_CLICK));

        }
    }

}
