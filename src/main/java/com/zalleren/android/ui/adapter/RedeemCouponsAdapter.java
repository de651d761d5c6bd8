/*
 * Binds RedeemCouponsModel campaigns to rows of a BaseAdapter. Each row shows a coupon value, its
 * points cost, a minimum-order line and the products or categories the coupon is limited to. A
 * row's redeem button is enabled only when mCurrentPoint, set through setCurrentPoint, is known
 * and covers the campaign's point cost. Both click listeners come from the caller, which can
 * identify the row from the view tags: campaignKey on the redeem button and position on the
 * show-more button. Expanded or collapsed restriction text follows the model's isShowAllInfo and
 * hasThreeLine flags. Steps that need measured heights are posted to run after layout, and the
 * last of them stretches the dash strip to the redeem layout's height.
 */
package com.zalleren.android.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ViewLogHelpers;
import com.zalleren.android.R;
import com.zalleren.android.extensions.CountryExtKt;
import com.zalleren.android.model.RedeemCouponsModel;
import com.zalleren.android.util.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class RedeemCouponsAdapter extends BaseAdapter {

    private final Context mContext;
    /**
     * Owned by the caller and read by reference; null counts as zero rows.
     */
    private final List<RedeemCouponsModel> mDatas;
    private final LayoutInflater mInflater;
    /**
     * -1 means the balance is not yet known; while it holds, every redeem button is disabled, even
     * for a campaign costing 0 points.
     */
    private int mCurrentPoint = -1;
    /**
     * Attached to the redeem button of each row that has coupons; the button's tag carries the
     * campaign key.
     */
    private final View.OnClickListener mRedeemNowOnClickListener;
    /**
     * Attached to the show-more toggle of each row that has coupons; the toggle's tag carries the
     * row position.
     */
    private final View.OnClickListener mShowAllOnClickListener;

    public RedeemCouponsAdapter(Context context, List<RedeemCouponsModel> datas, View.OnClickListener redeemNowOnClickListener, View.OnClickListener showAllOnClickListener) {
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDatas = datas;
        mRedeemNowOnClickListener = redeemNowOnClickListener;
        mShowAllOnClickListener = showAllOnClickListener;
    }

    @Override
    public int getCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public Object getItem(int index) {
        // An index outside 0..size-1 or a null list yields null, which getView treats as nothing
        // to bind.
        if (mDatas != null && (index >= 0 && index < mDatas.size())) {
            return mDatas.get(index);
        }
        return null;
    }

    @Override
    public long getItemId(int index) {
        return index;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // New rows inflate the layout and cache every child view in a ViewHolder tag. Recycled
        // rows reuse that holder and keep whatever the previous row set until a branch below
        // overwrites it.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.redeem_coupons_item, null);
            holder = new ViewHolder();
            holder.priceText = (TextView) convertView.findViewById(R.id.price_text);
            holder.amountOfPoints = (TextView) convertView.findViewById(R.id.amountOfPoints);
            holder.useCategoryText = (TextView) convertView.findViewById(R.id.use_category_text);
            holder.useConditionText = (TextView) convertView.findViewById(R.id.use_condtion_text);
            holder.redeemNowBtn = (TextView) convertView.findViewById(R.id.redeem_now_btn);
            holder.couponsIcon = (ImageView) convertView.findViewById(R.id.couponsIc);
            holder.redeemLayout = (RelativeLayout) convertView.findViewById(R.id.redeem_layout);
            holder.dashLayout = (RelativeLayout) convertView.findViewById(R.id.dash_rl);
            holder.limitDetailText = (TextView) convertView.findViewById(R.id.limit_detail_tv);
            holder.showMoreBtn = (TextView) convertView.findViewById(R.id.show_more_btn);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        RedeemCouponsModel redeemCouponsModel = (RedeemCouponsModel) getItem(position);
        // A null model leaves the recycled view as it was.
        if (redeemCouponsModel != null) {

            List<RedeemCouponsModel.CouponOutSideNameValuePairs> couponList = redeemCouponsModel.coupons;
            // Items with no coupons clear the recycled view's texts and disable its button.
            if (couponList != null && couponList.size() > 0) {
                holder.dashLayout.setVisibility(View.VISIBLE);
                // Reset to WRAP_CONTENT so a recycled row first measures by its own content; a
                // posted step later copies redeemLayout's height into it.
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) holder.dashLayout.getLayoutParams();
                layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                holder.dashLayout.setLayoutParams(layoutParams);
                // The currency comes from the stored pref_currency preference, not from the model.
                CountryExtKt.textSymbolLeftPrice(holder.priceText, FileUtil.loadString("pref_currency"), redeemCouponsModel.couponTotalAmount);
                holder.amountOfPoints.setText(String.valueOf(redeemCouponsModel.point));
                // Only the first coupon's minimumOrder is shown, even when the campaign holds
                // several coupons.
                String minimumOrderStr = CountryExtKt.textSymbolLeftPrice(redeemCouponsModel.coupons.get(0).minimumOrder, FileUtil.loadString("pref_currency"));
                holder.useConditionText.setText(String.format(mContext.getString(R.string.use_coupon_condition), minimumOrderStr));
                holder.redeemNowBtn.setTag(redeemCouponsModel.campaignKey);
                holder.redeemNowBtn.setOnClickListener(mRedeemNowOnClickListener);
                // Example: a 300-point campaign with mCurrentPoint 500 is enabled and coloured.
                // With 200, or with -1, it gets the disabled background, grey texts and icon, and
                // cannot be clicked.
                if (redeemCouponsModel.point <= mCurrentPoint && mCurrentPoint != -1) {
                    holder.redeemNowBtn.setBackground(mContext.getResources().getDrawable(R.drawable.redeem_now_bg));
                    ViewLogHelpers.setTextColorRes(mContext, R.color.like_color, holder.priceText);
                    holder.couponsIcon.setImageResource(R.drawable.icon_redeem_coupons_point);
                    ViewLogHelpers.setTextColorRes(mContext, R.color.register_hint, holder.amountOfPoints);
                    holder.redeemNowBtn.setEnabled(true);
                    holder.redeemNowBtn.setClickable(true);
                } else {
                    holder.redeemNowBtn.setBackground(mContext.getResources().getDrawable(R.drawable.redeem_now_disable_bg));
                    ViewLogHelpers.setTextColorRes(mContext, R.color.dividecolor, holder.priceText);
                    holder.couponsIcon.setImageResource(R.drawable.icon_redeem_coupons_point_disabled);
                    ViewLogHelpers.setTextColorRes(mContext, R.color.dividecolor, holder.amountOfPoints);
                    holder.redeemNowBtn.setEnabled(false);
                    holder.redeemNowBtn.setClickable(false);
                }
                // The boxed position tells the show-all listener which row was tapped.
                holder.showMoreBtn.setTag(Integer.valueOf(position));
                holder.showMoreBtn.setOnClickListener(mShowAllOnClickListener);

                // Prefix put before the joined restriction names in both the summary text and the
                // detail text.
                final String canBeUsed = mContext.getString(R.string.canBeUsedOn);
                boolean hasPName = false;
                boolean hasCName = false;
                /***产品和种类的名称 有值 则有限制条件 需要设置取消展开布局*/
                if (redeemCouponsModel.restrictPNames != null && redeemCouponsModel.restrictPNames.size() > 0) {
                    hasPName = true;
                }
                if (redeemCouponsModel.restrictCNames != null && redeemCouponsModel.restrictCNames.size() > 0) {
                    hasCName = true;
                }
                // With no product or category restriction, the row says it applies to everything
                // and hides both the detail text and the toggle.
                if (!hasPName && !hasCName) {
                    holder.limitDetailText.setVisibility(View.GONE);
                    holder.showMoreBtn.setVisibility(View.GONE);
                    holder.useCategoryText.setText(mContext.getString(R.string.can_be_used_all));
                    holder.limitDetailText.setVisibility(View.GONE);
                    // Runs after layout so getHeight returns a real value, then gives the dash
                    // strip exactly the redeem layout's height; every branch below ends with this
                    // same step.
                    holder.redeemLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            int redeemLayoutHeight = holder.redeemLayout.getHeight();
                            holder.dashLayout.setVisibility(View.VISIBLE);
                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.dashLayout.getLayoutParams();
                            layoutParams1.height = redeemLayoutHeight;
                            holder.dashLayout.setLayoutParams(layoutParams1);
                        }
                    });
                } else {
                    ArrayList<String> limitNameList = null;
                    // Category names take precedence; product names are used only when there are
                    // no category names.
                    if (hasCName) {
                        limitNameList = redeemCouponsModel.restrictCNames;
                    } else if (hasPName) {
                        limitNameList = redeemCouponsModel.restrictPNames;
                    }
                    StringBuffer sb = new StringBuffer();
                    // Joins the names with commas, then drops the last comma, so ["Shoes","Bags"]
                    // gives "Shoes,Bags". The list is non-empty here, so there is always a comma
                    // to delete.
                    for (int i = 0; i < limitNameList.size(); i++) {
                        sb.append(limitNameList.get(i) + ",");
                    }
                    sb.deleteCharAt(sb.lastIndexOf(","));
                    // Expanded state: the summary stays at one line, the full text goes into
                    // limitDetailText, and the toggle shows the collapse icon.
                    if (redeemCouponsModel.isShowAllInfo) {
                        holder.useCategoryText.setMaxLines(1);
                        holder.useCategoryText.setText(canBeUsed + sb);
                        holder.showMoreBtn.setVisibility(View.VISIBLE);
                        holder.limitDetailText.setVisibility(View.VISIBLE);
                        holder.limitDetailText.setText(canBeUsed + sb);
                        // Bounds are set by hand because setCompoundDrawables, unlike
                        // setCompoundDrawablesWithIntrinsicBounds, does not size the drawable.
                        int imgSize = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_30px);
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_redeem_coupons_collapse);
                        drawable.setBounds(0, 0, imgSize, imgSize);
                        // When pref_language is "ar" the icon goes to the left of the toggle text;
                        // for any other value it goes to the right.
                        if ("ar".equals(FileUtil.loadString("pref_language"))) {
                            holder.showMoreBtn.setCompoundDrawables(drawable, null, null, null);
                        } else {
                            holder.showMoreBtn.setCompoundDrawables(null, null, drawable, null);
                        }
                        holder.redeemLayout.post(new Runnable() {
                            @Override
                            public void run() {
                                int redeemLayoutHeight = holder.redeemLayout.getHeight();
                                holder.dashLayout.setVisibility(View.VISIBLE);
                                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.dashLayout.getLayoutParams();
                                layoutParams1.height = redeemLayoutHeight;
                                holder.dashLayout.setLayoutParams(layoutParams1);
                            }
                        });
                    } else {
                        // Collapsed state: the full text is set first, then the line count decides
                        // whether a toggle is needed.
                        holder.useCategoryText.setText(canBeUsed + sb);
                        /********点击取消展开 默认隐藏 ********/
                        holder.limitDetailText.setVisibility(View.GONE);
                        if (redeemCouponsModel.hasThreeLine) {//已经确认有三行的 直接展示展开
                            holder.useCategoryText.setMaxLines(1);
                            int imgSize = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_30px);
                            Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_redeem_coupons_expand);
                            drawable.setBounds(0, 0, imgSize, imgSize);
                            if ("ar".equals(FileUtil.loadString("pref_language"))) {
                                holder.showMoreBtn.setCompoundDrawables(drawable, null, null, null);
                            } else {
                                holder.showMoreBtn.setCompoundDrawables(null, null, drawable, null);
                            }
                            holder.showMoreBtn.setVisibility(View.VISIBLE);
                            holder.redeemLayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    int redeemLayoutHeight = holder.redeemLayout.getHeight();
                                    holder.dashLayout.setVisibility(View.VISIBLE);
                                    RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.dashLayout.getLayoutParams();
                                    layoutParams1.height = redeemLayoutHeight;
                                    holder.dashLayout.setLayoutParams(layoutParams1);
                                }
                            });
                        } else {
                            holder.useCategoryText.setMaxLines(3);//text每行高度确定 判断text行数 大于两行显示/展开
                            // Posted so the text has been laid out with up to three lines before
                            // its height is read.
                            holder.useCategoryText.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Integer division of content height by line height counts the
                                    // visible lines. A 150px-high text with no padding and 45px
                                    // lines gives 3, so it is cut to one line and the expand
                                    // toggle is shown; at 90px high it gives 2 and the toggle is
                                    // hidden.
                                    if ((holder.useCategoryText.getHeight() - holder.useCategoryText.getPaddingTop() - holder.useCategoryText.getPaddingBottom()) / holder.useCategoryText.getLineHeight() > 2) {
                                        holder.useCategoryText.setMaxLines(1);
                                        int imgSize = mContext.getResources().getDimensionPixelSize(R.dimen.dip_size_30px);
                                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_redeem_coupons_expand);
                                        drawable.setBounds(0, 0, imgSize, imgSize);
                                        if ("ar".equals(FileUtil.loadString("pref_language"))) {
                                            holder.showMoreBtn.setCompoundDrawables(drawable, null, null, null);
                                        } else {
                                            holder.showMoreBtn.setCompoundDrawables(null, null, drawable, null);
                                        }
                                        holder.showMoreBtn.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.showMoreBtn.setVisibility(View.GONE);
                                        holder.limitDetailText.setVisibility(View.GONE);
                                    }
                                    // Posted again because setMaxLines above changes the row
                                    // height, which is only final after the next layout pass.
                                    holder.redeemLayout.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            int redeemLayoutHeight = holder.redeemLayout.getHeight();
                                            holder.dashLayout.setVisibility(View.VISIBLE);
                                            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) holder.dashLayout.getLayoutParams();
                                            layoutParams1.height = redeemLayoutHeight;
                                            holder.dashLayout.setLayoutParams(layoutParams1);
                                        }
                                    });

                                }
                            });

                        }
                    }
                }
            } else {
                // Rows with no coupons still show the points cost and keep the campaign key on the
                // button, but are always disabled whatever mCurrentPoint holds.
                holder.priceText.setText("");
                holder.amountOfPoints.setText(String.valueOf(redeemCouponsModel.point));
                holder.useConditionText.setText("");
                holder.useCategoryText.setText("");
                holder.limitDetailText.setVisibility(View.GONE);
                holder.showMoreBtn.setVisibility(View.GONE);
                holder.redeemNowBtn.setTag(redeemCouponsModel.campaignKey);
                holder.redeemNowBtn.setBackground(mContext.getResources().getDrawable(R.drawable.redeem_now_disable_bg));
                holder.couponsIcon.setImageResource(R.drawable.icon_redeem_coupons_point_disabled);
                holder.redeemNowBtn.setEnabled(false);
                holder.redeemNowBtn.setClickable(false);
            }
        }

        return convertView;
    }

    /**
     * Does not refresh the list; rows use the new balance the next time getView binds them.
     */
    public void setCurrentPoint(int currentPoint) {
        mCurrentPoint = currentPoint;
    }

    /**
     * An inner class with a private constructor, so holders are created only inside this adapter.
     */
    public class ViewHolder {
        public TextView priceText, amountOfPoints;
        public TextView useCategoryText;
        public TextView useConditionText;
        public TextView redeemNowBtn;
        public ImageView couponsIcon;
        public RelativeLayout redeemLayout, dashLayout;
        public TextView limitDetailText;
        public TextView showMoreBtn;

        private ViewHolder() {}
    }

}
