/*
 * Shows flash-sale campaign cards in a RecyclerView. Each card has up to four cover images, an
 * optional corner badge, a brand title, a countdown to the campaign end and a price line with one
 * part coloured. onBindViewHolder fills a recycled FlashSaleViewHolder through initCoverImages,
 * initDiscountTipView and getTime, and resets each view it touches so nothing from an earlier item
 * remains. Tapping a card opens DealsActivity with the item's cpid and records a click. Binding
 * while the adapter is visible and reportable records a display.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zalleren.android.R;
import com.zalleren.android.analytics.TrackDataManager;
import com.zalleren.android.analytics.viewutils.IViewVisibility;
import com.zalleren.android.business.deals.DealsActivity;
import com.zalleren.android.model.HomePagesFlashSaleListItem;
import com.zalleren.android.ui.view.GroupBuyNewCountingView;
import com.zalleren.android.util.AppUtil;
import com.zalleren.android.util.GlideImageLoader;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class NewHomeFlashSaleAdapter extends RecyclerView.Adapter<NewHomeFlashSaleAdapter.FlashSaleViewHolder> implements IViewVisibility {

    /**
     * addData appends to this list, so a refresh without clearData first repeats items.
     */
    public List<HomePagesFlashSaleListItem> mFlashSalesList = new ArrayList<>();
    public Context mContext;
    public int mVisibility = 0;
    public boolean mReAppear = false;
    public boolean mReportable = true;
    /**
     * Built once with cateloading as its placeholder and shared by all rows.
     */
    public GlideImageLoader imageLoader;

    public NewHomeFlashSaleAdapter(Context context) {
        this.mContext = context;
        this.imageLoader = new GlideImageLoader(mContext, R.drawable.cateloading);

    }

    public void addData(List<HomePagesFlashSaleListItem> dinamicItemModel) {
        this.mFlashSalesList.addAll(dinamicItemModel);
        notifyDataSetChanged();
    }

    public void clearData() {
        this.mFlashSalesList.clear();
        notifyDataSetChanged();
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
        // reAppear is true only when the previous value was INVISIBLE and the new one is VISIBLE;
        // GONE to VISIBLE leaves it false.
        if (this.mVisibility == View.INVISIBLE && visibility == View.VISIBLE) {
            mReAppear = true;
        } else {
            mReAppear = false;
        }
        this.mVisibility = visibility;
    }


    @Override
    public void onBindViewHolder(FlashSaleViewHolder holder, int position) {

        final HomePagesFlashSaleListItem item = mFlashSalesList.get(position);

        // The cast requires the root view's layout params to carry margins. The first card gets
        // the 24px start margin and every other card gets 20px. Both branches set the margin
        // because a recycled holder keeps the margin from its previous position.
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.rootView.getLayoutParams();
        if (position == 0) {
            marginLayoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_24px));
        } else {
            marginLayoutParams.setMarginStart(mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_20px));
        }
        holder.rootView.setLayoutParams(marginLayoutParams);

        initCoverImages(item, holder);

        initDiscountTipView(item, holder.discountTip);

        String brandTitle = item.brandTitle;
        holder.contentView.setText(brandTitle);

        // Milliseconds left until endTime. The value is negative once that time has passed, and 0
        // if parsing fails.
        long countdownTime = getTime(item.endTime);
        holder.countingDownView.setCountingMillSeconds(countdownTime);

        String priceShow = item.discountText;
        String highlightText = item.highlightText;
        // 先恢复默认颜色，再对高亮部分着色
        holder.salePrice.setTextColor(ContextCompat.getColor(mContext, R.color.font_color));
        holder.salePrice.setText(priceShow);
        try {
            // The match is case-insensitive. For "Up to 50% off" with highlight "50%", start is 6
            // and end is 9, so only "50%" turns titlered. If nothing matches, the plain text set
            // above stays. The end clamp keeps the span inside priceShow.
            int start = priceShow.toLowerCase().indexOf(highlightText.toLowerCase());
            if (start >= 0) {
                int end = start + highlightText.length();
                if (end > priceShow.length()) {
                    end = priceShow.length();
                }
                SpannableString spannableString = new SpannableString(priceShow);
                spannableString.setSpan(
                        new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.titlered)),
                        start,
                        end,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                );
                holder.salePrice.setText(spannableString);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        //点击跳转到对应的数据页面
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item and position at bind time. Each rebind replaces
                // it, so a recycled holder opens its current item.
                Intent intent = new Intent(mContext, DealsActivity.class);
                intent.putExtra("budle_key_cpid", item.cpid);
                mContext.startActivity(intent);

                // The click is recorded after the activity starts. Position and cpid are joined
                // into the id, so position 2 with cpid 7 gives "Home_Flash Sale_2_7".
                TrackDataManager.getInstance().insertTrackData(80, "track_type_enhancement", "Home",
                        TrackDataManager.getInstance().generatePromotionTrackData(item.cpid + "", "Home_Flash Sale_" + position + "_" + item.cpid, "Flash Sale",
                                position + "", TrackDataManager.ACTION.ACTION_CLICK),
                        TrackDataManager.getInstance().generatePromotionLogData(item.cpid + "", "Home_Flash Sale_" + position + "_" + item.cpid, "Flash Sale",
                                position + "", TrackDataManager.ACTION.ACTION_CLICK)
                );
            }
        });


        // Fires on every bind while visible and reportable, so scrolling a card back into view
        // records another display.
        if (reportable() && mVisibility == View.VISIBLE) {
            TrackDataManager.getInstance().insertTrackData(101, "track_type_enhancement", "Home",
                    TrackDataManager.getInstance().generatePromotionTrackData(item.cpid + "", "Home_Flash Sale_" + position + "_" + item.cpid, "Flash Sale",
                            position + "", TrackDataManager.ACTION.ACTION_DISPLAY),
                    TrackDataManager.getInstance().generatePromotionLogData(item.cpid + "", "Home_Flash Sale_" + position + "_" + item.cpid, "Flash Sale",
                            position + "", TrackDataManager.ACTION.ACTION_DISPLAY)
            );
        }
    }

    @Override
    public FlashSaleViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_new_home_flash_sale_detail, parent, false);
        return new FlashSaleViewHolder(view);
    }

    /**
     * item.superscript must be non-null. The badge shows only when both name and text are
     * non-empty. The name picks the background case-insensitively, and an unknown name keeps
     * super_hot. Otherwise the badge is hidden so a recycled row drops its old one.
     */
    private void initDiscountTipView(final HomePagesFlashSaleListItem item, TextView textView) {
        HomePagesFlashSaleListItem.SuperscriptBean superscriptBean = item.superscript;
        String superscript = superscriptBean.name;
        String superscriptText = superscriptBean.text;
        if (!AppUtil.isEmptyString(superscript) && !AppUtil.isEmptyString(superscriptText)) {
            textView.setVisibility(View.VISIBLE);
            int bg = R.drawable.super_hot;
            if (superscript.equalsIgnoreCase("Hot")) {
                bg = R.drawable.super_hot;
            } else if (superscript.equalsIgnoreCase("New")) {
                bg = R.drawable.super_new;
            } else if (superscript.equalsIgnoreCase("Brand")) {
                bg = R.drawable.super_brand;
            } else if (superscript.equalsIgnoreCase("Clearance")) {
                bg = R.drawable.super_clearance;
            }
            textView.setText(superscriptText);
            textView.setBackgroundResource(bg);
        } else {
            textView.setVisibility(View.GONE);
        }
    }


    /**
     * Takes image_url from the first four categoryMutiImages entries and ignores any later ones. A
     * null list, a short list or a null entry leaves that slot's URL empty.
     */
    private void initCoverImages(HomePagesFlashSaleListItem item, FlashSaleViewHolder holder) {

        String image1Url = "";
        String image2Url = "";
        String image3Url = "";
        String image4Url = "";

        List<HomePagesFlashSaleListItem.CategoryImagesItem> categoryImages = item.categoryMutiImages;

        if (categoryImages != null) {

            if (categoryImages != null && categoryImages.size() > 0) {

                if (categoryImages.get(0) != null && categoryImages.get(0) != null)
                    image1Url = categoryImages.get(0).image_url
                    ;
                if (categoryImages.size() > 1 && categoryImages.get(1) != null && categoryImages.get(1) != null)
                    image2Url = categoryImages.get(1).image_url
                    ;
                if (categoryImages.size() > 2 && categoryImages.get(2) != null && categoryImages.get(2) != null)
                    image3Url = categoryImages.get(2).image_url
                    ;
                if (categoryImages.size() > 3 && categoryImages.get(3) != null && categoryImages.get(3) != null)
                    image4Url = categoryImages.get(3).image_url
                    ;
            }
        }

        // An empty slot has its drawable cleared and the loader's placeholder set, so a recycled
        // ImageView never keeps the previous card's picture.
        if (!TextUtils.isEmpty(image1Url)) {
            imageLoader.loadImage(image1Url, holder.image1);
        } else {
            holder.image1.setImageDrawable(null);
            holder.image1.setImageResource(imageLoader.getPlaceHolderResId());

        }
        if (!TextUtils.isEmpty(image2Url)) {
            imageLoader.loadImage(image2Url, holder.image2);
        } else {
            holder.image2.setImageDrawable(null);
            holder.image2.setImageResource(imageLoader.getPlaceHolderResId());

        }
        if (!TextUtils.isEmpty(image3Url)) {
            imageLoader.loadImage(image3Url, holder.image3);
        } else {
            holder.image3.setImageDrawable(null);
            holder.image3.setImageResource(imageLoader.getPlaceHolderResId());
        }
        if (!TextUtils.isEmpty(image4Url)) {
            imageLoader.loadImage(image4Url, holder.image4);
        } else {
            holder.image4.setImageDrawable(null);
            holder.image4.setImageResource(imageLoader.getPlaceHolderResId());
        }

    }


    /**
     * Computes endTime minus now, in milliseconds. Now is the Los Angeles wall-clock time,
     * formatted and then re-read in the device's default zone. endTime is read in that same zone,
     * so in effect it is compared as a Los Angeles clock time. If endTime is 90 minutes past the
     * current Los Angeles clock, the result is 5,400,000. Any failure, including a null from
     * StrToDate, is caught and leaves 0.
     */
    private long getTime(String user_time) {
        long diff = 0;
        SimpleDateFormat sd = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");    //设置时间格式

        TimeZone timeZone = TimeZone.getTimeZone("America/Los_Angeles");
        // StrToDate still parses this string despite the trailing space, because
        // SimpleDateFormat.parse(String) need not consume the whole text.
        SimpleDateFormat df = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ", Locale.US);//设置日期格式
        df.setTimeZone(timeZone);
        String dateStr = df.format(new Date(System.currentTimeMillis()));
        Date date = StrToDate(dateStr);

        try {
            Date cc = sd.parse(user_time);
            diff = cc.getTime() - date.getTime();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return diff;
    }

    /**
     * Parses in the device's default time zone and returns null when the text does not match the
     * pattern.
     */
    public static Date StrToDate(String str) {

        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(str);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }


    /**
     * Looks up the card's child views once per holder; the casts require the layout's views to be
     * of these types.
     */
    static public class FlashSaleViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout rootView;
        public ImageView image1;
        public ImageView image2;
        public ImageView image3;
        public ImageView image4;

        public TextView contentView;
        public TextView salePrice;
        //折扣
        public TextView discountTip;

        public GroupBuyNewCountingView countingDownView;

        public FlashSaleViewHolder(View view) {
            super(view);
            rootView = (LinearLayout) view.findViewById(R.id.root_view);
            image1 = (ImageView) view.findViewById(R.id.img_1);
            image2 = (ImageView) view.findViewById(R.id.img_2);
            image3 = (ImageView) view.findViewById(R.id.img_3);
            image4 = (ImageView) view.findViewById(R.id.img_4);
            contentView = (TextView) view.findViewById(R.id.content_view);
            salePrice = (TextView) view.findViewById(R.id.sale_price);
            discountTip = (TextView) view.findViewById(R.id.discount_tip);
            countingDownView = (GroupBuyNewCountingView) view.findViewById(R.id.counting_down_view);
        }
    }
}
